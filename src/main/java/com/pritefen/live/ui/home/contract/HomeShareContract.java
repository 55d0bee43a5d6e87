/*
 * Declares the share contract: the presenter fetches share content for a page type or product, or
 * a share link for a subject, and the view receives the result or a message.
 */
package com.pritefen.live.ui.home.contract;

import android.content.Context;

import com.pritefen.live.protocol.entity.resp.RespHomeShareEntity;
import com.pritefen.live.protocol.entity.resp.RespShareSubjectEntity;
import com.pritefen.live.ui.BasePresenter;

public class HomeShareContract {

    public interface Presenter extends BasePresenter{

        /**
         * type takes HomeSharePresenter's TYPE_MERCHANDISE to TYPE_TIMELIMIT values; an empty
         * productId leaves the id out of the request.
         */
        void getShareInfo(int type, String productId);

        void getShareSubjectUrl(int subjectId, String userPublicId);

    }

    public interface View{

        void showMessage(String id);

        Context contextView();

        void setPresenter(Presenter presenter);

        void showLoadingView();

        void hideLoadingView();

        void showErrorView();

        void detach();

        void completeShareInfo(RespHomeShareEntity entity);

        void alertMessage(String title, String message, String confirmBtn, String cancelBtn);

        void completeShareSubjectUrl(RespShareSubjectEntity entity);

    }

}
