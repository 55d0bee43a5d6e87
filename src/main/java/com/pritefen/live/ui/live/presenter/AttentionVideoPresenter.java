/*
 * Loads a followed user's video list and live data for the attention video view. The constructor
 * registers the presenter with the view, and every request is tagged with the view so detach
 * cancels the pending ones. Video list results reach the view only when the call succeeds and the
 * code is COMPLETE; otherwise the response message and the error view are shown. Live data is
 * passed to the view unchecked, with its status.
 */
package com.pritefen.live.ui.live.presenter;

import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqUserAttentionLiveEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqUserListEntity;
import com.pritefen.live.protocol.entity.resp.RespAttentionLiveEntity;
import com.pritefen.live.protocol.entity.resp.RespUserVideoListEntity;
import com.pritefen.live.ui.live.contract.AttentionVideoContract;

/**
 * 视频关注页面Presenter
 */

public class AttentionVideoPresenter implements AttentionVideoContract.Presenter {
    private final String TAG = AttentionVideoPresenter.class.getSimpleName();
    private AttentionVideoContract.View view;

    public AttentionVideoPresenter(AttentionVideoContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void detach() {
        // Cancels every pending request tagged with this view.
        RequestHandler.cancalTag(view);
    }

    @Override
    public void start() {

    }

    @Override
    public void getAttentionVideoList(int action, int page, String uid) {
        // action, page and uid are passed through along with the fixed values 10 and 1.
        RequestHandler.getUserVideos(new ReqUserListEntity(action, 10, 1, page, uid),
                new HttpTaskListener<RespUserVideoListEntity>(RespUserVideoListEntity.class) {
                    @Override
                    public void onResponse(RespUserVideoListEntity object, ResponseStatus errorInfo) {
                        if (ResponseStatus.isSucceed(errorInfo)) {
                            if (object.code == Constants.COMPLETE) {
                                view.completeAttentionVideoList(object, errorInfo);
                            } else {
                                view.showMessage(object.msg);
                                view.showErrorView();
                            }
                        } else {
                            view.showMessage(object.msg);
                            view.showErrorView();
                        }
                    }
                }, view);
    }

    @Override
    public void getAttentionLiveData(String uid) {
        RequestHandler.getAttentionLiveData(new ReqUserAttentionLiveEntity(uid), new HttpTaskListener<RespAttentionLiveEntity>
                (RespAttentionLiveEntity.class) {
            @Override
            public void onResponse(RespAttentionLiveEntity object, ResponseStatus errorInfo) {
                // Unlike the video list, the live data is forwarded without checking status or
                // code, so the view must handle failures itself.
                view.completeAttentionLiveData(object, errorInfo);
            }
        },view);
    }
}
