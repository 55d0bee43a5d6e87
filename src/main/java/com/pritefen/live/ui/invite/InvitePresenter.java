/*
 * Fetches the invite list and passes each outcome to the view. Constructing the presenter
 * registers it on the view through setPresenter, which is what lets the view's load calls reach
 * loadInvites. detach cancels pending requests tagged with the view. Every response ends in
 * completeInvites, carrying the caller's isfresh flag and hasMore false, whether the request
 * succeeded or not.
 */
package com.pritefen.live.ui.invite;

import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqInviteVIPListEntity;
import com.pritefen.live.protocol.entity.resp.RespInviteListEntity;

public class InvitePresenter implements InviteContract.Presenter {

    private InviteContract.View mInviteView;

    /**
     * Page counter, moved before each request and moved back when a request fails.
     */
    private int mListIndex = 0;

    public InvitePresenter(InviteContract.View inviteView) {
        mInviteView = inviteView;
        mInviteView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {
        RequestHandler.cancalTag(mInviteView);
    }

    @Override
    public void loadInvites(boolean isfresh) {
        if(!isfresh) {
            mListIndex = 1;
        }else {
            mListIndex++;
        }
        ReqInviteVIPListEntity reqInviteVIPListEntity = new ReqInviteVIPListEntity();
        // The listener captures isfresh, so the view learns whether the answer belongs to a
        // refresh or to a page load.
        HttpTaskListener httpTaskListener = new HttpTaskListener<RespInviteListEntity>(RespInviteListEntity.class) {
            @Override
            public void onResponse(RespInviteListEntity obj, ResponseStatus status) {
                // A transport success with a COMPLETE code passes the entity, or null when data is
                // missing. A success with any other code shows the server message and passes null.
                // A transport failure passes null, shows the message and switches the view to its
                // error prompt.
                if (ResponseStatus.isSucceed(status)) {
                    if (obj.code == Constants.COMPLETE) {
                        if(obj.data!=null) {
                            mInviteView.completeInvites(isfresh, false, obj);
                        }else {
                            mInviteView.completeInvites(isfresh, false, null);
                        }
                    } else {
                        mListIndex--;
                        mInviteView.showMessage(obj.msg);
                        mInviteView.completeInvites(isfresh,false,null);
                    }
                }else {
                    mListIndex--;
                    mInviteView.completeInvites(isfresh, false, null);
                    mInviteView.showMessage(obj.msg);
                    mInviteView.showErrorView();
                }
            }
        };
        // The view is passed as the request tag, and detach later cancels requests by that same
        // tag.
        RequestHandler.inviteVIPList(reqInviteVIPListEntity, httpTaskListener, mInviteView);
    }

}
