/*
 * Pairs a view that receives the loaded category list with a presenter that fetches it, matching
 * the category-list part of ClassificationContentContract.
 */
package com.pritefen.live.ui.classification;

import com.pritefen.live.protocol.entity.resp.ResClassificationEntity;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

public interface ClassificationContract {

    interface View extends BaseView<Presenter> {

        void completeCategoryList(ResClassificationEntity entity);
    }

    interface Presenter extends BasePresenter {

        void getCategoryList();
    }
}
