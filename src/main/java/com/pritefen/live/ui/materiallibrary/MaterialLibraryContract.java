/*
 * Contract between the material library screen and its presenter. The Presenter starts the loads,
 * and the View receives each result through the complete method that matches it. For the paged
 * lists, isAdd is passed back to the View unchanged, so the View can tell a restart from a next
 * page.
 */
package com.pritefen.live.ui.materiallibrary;

import com.pritefen.live.protocol.entity.resp.RespMaterialListEntity;
import com.pritefen.live.protocol.entity.resp.RespMaterialOfficialEntity;
import com.pritefen.live.protocol.entity.resp.RespMaterialTopicListEntity;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

import java.util.List;

public class MaterialLibraryContract {

    public interface View extends BaseView<Presenter> {

        void completeMaterialTopicList(List<RespMaterialTopicListEntity.TopicList> datas);

        /**
         * isAdd is the flag from the matching load call; on failure count is 0 and response is
         * null.
         */
        void completeMaterialList(boolean isAdd,int count,RespMaterialListEntity response );

        void completeMaterialCollection();

        /**
         * count comes from response.data.count on success, and is 0 with a null response when
         * there is no data or the call fails.
         */
        void completeMaterialOfficialCollection(boolean isAdd,int count, RespMaterialOfficialEntity response);

        void completeMaterialShare();
    }

    public interface Presenter extends BasePresenter {

        void loadMaterialTopicList();

        /**
         * isAdd true restarts at page 1, false requests the next page; the three strings are
         * passed into the request without change.
         */
        void loadMaterialList(boolean isAdd,String category,String topic_ids,String keyword_ids);

        void loadMaterialCollection(int id);

        void loadMaterialShare(int id);

        void loadMaterialOfficialCollection(boolean isAdd);

    }


}
