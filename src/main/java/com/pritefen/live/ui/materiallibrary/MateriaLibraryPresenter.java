/*
 * Presenter for the material library screen: each load method builds a request entity, sends it
 * through RequestHandler with an anonymous HttpTaskListener, and passes the result or message back
 * to the single view given to the constructor. The topic, collection and share calls report
 * results only. The list and official-collection calls also keep their own page counters, which
 * move forward before a request is sent and move back when it fails. A null response is dropped
 * without any view call. A failed status or a code other than Constants.COMPLETE shows
 * response.msg.
 */
package com.pritefen.live.ui.materiallibrary;

import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqMaterialListEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqMaterialOfficialCollectionEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqNullEntity;
import com.pritefen.live.protocol.entity.resp.ReqMaterialCollectionEntity;
import com.pritefen.live.protocol.entity.resp.RespMaterialListEntity;
import com.pritefen.live.protocol.entity.resp.RespMaterialOfficialEntity;
import com.pritefen.live.protocol.entity.resp.RespMaterialTopicListEntity;
import com.pritefen.live.protocol.entity.resp.RespNullEntity;

/**
 * Binds itself to the view at construction, so every callback below reaches the view passed in
 * there.
 */
public class MateriaLibraryPresenter implements MaterialLibraryContract.Presenter {

    private MaterialLibraryContract.View mMaterialView;

    /**
     * Page number last requested by loadMaterialList; it is sent in ReqMaterialListEntity.
     */
    private int mMaterialListIndex = 0;
    /**
     * Page number last requested by loadMaterialOfficialCollection, kept separate from
     * mMaterialListIndex so the two lists page on their own.
     */
    private int mMaterialOfficialIndex = 0;


    public MateriaLibraryPresenter(MaterialLibraryContract.View aboutView) {
        mMaterialView = aboutView;
        // Registers this presenter with the view, so the view does not need to store the object it
        // created.
        mMaterialView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {

        // Passes the same view object that every request in this class passes as its last
        // argument.
        RequestHandler.cancalTag(mMaterialView);
    }

    @Override
    public void loadMaterialTopicList() {

        HttpTaskListener<RespMaterialTopicListEntity> topicListTask = new HttpTaskListener<RespMaterialTopicListEntity>(RespMaterialTopicListEntity.class) {
            @Override
            public void onResponse(RespMaterialTopicListEntity response, ResponseStatus responseStatus) {
                // A null response produces no message and no completion call, so the view keeps
                // whatever loading state it already shows.
                if (null == response)
                    return;
                // On a failed status, response.msg is still read, so the response object here is
                // the one the listener parsed.
                if (!ResponseStatus.isSucceed(responseStatus)) {
                    mMaterialView.showMessage(response.msg);
                    return;
                }
                // Only Constants.COMPLETE counts as success; any other code shows the server
                // message instead of the topic list.
                if (response.code == Constants.COMPLETE)
                    mMaterialView.completeMaterialTopicList(response.data);
                else
                    mMaterialView.showMessage(response.msg);
            }
        };

        RequestHandler.getMaterialTopicList(new ReqNullEntity(), topicListTask, mMaterialView);
    }

    @Override
    public void loadMaterialList(boolean isAdd, final String category, final String topic_ids, final String keyword_ids) {

        // isAdd true restarts at page 1, and false moves to the next page; for example true,
        // false, false requests pages 1, 2 and 3.
        if (isAdd)
            mMaterialListIndex = 1;
        else
            mMaterialListIndex++;
        HttpTaskListener<RespMaterialListEntity> materialListTask = new HttpTaskListener<RespMaterialListEntity>(RespMaterialListEntity.class) {
            @Override
            public void onResponse(RespMaterialListEntity response, ResponseStatus responseStatus) {
                if (null == response)
                    return;
                if (!ResponseStatus.isSucceed(responseStatus)) {
                    // Rolls back the increment so the next call asks for the same page again; for
                    // example index 2 becomes 3, the request fails, it returns to 2, and the next
                    // call requests 3 again.
                    mMaterialListIndex--;
                    mMaterialView.showMessage(response.msg);
                    // Completion still runs with count 0 and null, so the view can end its refresh
                    // or load-more state on failure.
                    mMaterialView.completeMaterialList(isAdd, 0, null);
                    return;
                }
                // Only this branch keeps the incremented page; count comes from response.count.
                if (response.code == Constants.COMPLETE)
                    mMaterialView.completeMaterialList(isAdd, response.count, response);
                else {
                    mMaterialListIndex--;
                    mMaterialView.showMessage(response.msg);
                    mMaterialView.completeMaterialList(isAdd, 0, null);
                }
            }
        };


        // The request uses the index after the update above, so this is the page that gets rolled
        // back if the request fails.
        RequestHandler.getMaterialList(new ReqMaterialListEntity(category, topic_ids, keyword_ids, mMaterialListIndex), materialListTask, mMaterialView);
    }

    @Override
    public void loadMaterialCollection(int id) {

        HttpTaskListener<RespNullEntity> collectionTask = new HttpTaskListener<RespNullEntity>(RespNullEntity.class) {
            @Override
            public void onResponse(RespNullEntity response, ResponseStatus responseStatus) {
                if (null == response)
                    return;
                if (!ResponseStatus.isSucceed(responseStatus)) {
                    mMaterialView.showMessage(response.msg);
                    return;
                }
                if (response.code == Constants.COMPLETE)
                    mMaterialView.completeMaterialCollection();
                else
                    mMaterialView.showMessage(response.msg);
            }
        };
        // Collection sends only the material id, wrapped in ReqMaterialCollectionEntity.
        RequestHandler.getMaterialCollection(new ReqMaterialCollectionEntity(id), collectionTask, mMaterialView);
    }

    @Override
    public void loadMaterialShare(int id) {

        HttpTaskListener<RespNullEntity> shareTask = new HttpTaskListener<RespNullEntity>(RespNullEntity.class) {
            @Override
            public void onResponse(RespNullEntity response, ResponseStatus responseStatus) {
                if (null == response)
                    return;
                if (!ResponseStatus.isSucceed(responseStatus)) {
                    mMaterialView.showMessage(response.msg);
                    return;
                }
                if (response.code == Constants.COMPLETE)
                    mMaterialView.completeMaterialShare();
                else
                    mMaterialView.showMessage(response.msg);
            }
        };

        // Share uses the same request entity type as collection and differs only in the
        // RequestHandler call and the view callback.
        RequestHandler.getMaterialShare(new ReqMaterialCollectionEntity(id), shareTask, mMaterialView);

    }

    @Override
    public void loadMaterialOfficialCollection(boolean isAdd) {

        // Same paging rule as loadMaterialList: true restarts at page 1, false asks for the next
        // page.
        if (isAdd)
            mMaterialOfficialIndex = 1;
        else
            mMaterialOfficialIndex++;

        HttpTaskListener<RespMaterialOfficialEntity> officialCollectionTask = new HttpTaskListener<RespMaterialOfficialEntity>(RespMaterialOfficialEntity.class) {
            @Override
            public void onResponse(RespMaterialOfficialEntity response, ResponseStatus responseStatus) {
                if (null == response)
                    return;
                if (!ResponseStatus.isSucceed(responseStatus)) {
                    // Undoes the page step so a retry asks for the same page.
                    mMaterialOfficialIndex--;
                    mMaterialView.showMessage(response.msg);
                    mMaterialView.completeMaterialOfficialCollection(isAdd, 0, null);
                    return;
                }
                if (response.code == Constants.COMPLETE) {
                    // A COMPLETE response with no data or no mlist reports count 0 and null but
                    // keeps the advanced page, unlike the failure branches.
                    if (response.data != null && response.data.mlist != null)
                        mMaterialView.completeMaterialOfficialCollection(isAdd, response.data.count, response);
                    else
                        mMaterialView.completeMaterialOfficialCollection(isAdd, 0, null);
                } else {
                    mMaterialOfficialIndex--;
                    mMaterialView.showMessage(response.msg);
                    mMaterialView.completeMaterialOfficialCollection(isAdd, 0, null);
                }
            }
        };


        // Sends the page number as it stands after the update above.
        RequestHandler.getMaterialOfficalCollection(new ReqMaterialOfficialCollectionEntity(mMaterialOfficialIndex), officialCollectionTask, mMaterialView);
    }
}
