/*
 * Drives product search and group-buy create and close requests for one SearchContract.View. The
 * constructor stores the view and registers itself on it; search pages results by keyword and
 * reports them through complete. Create and close requests in this class start from GoupMsg events
 * whose tag matches the view's hash code. Search requests are tagged with the keyword so a stale
 * one can be cancelled by it, while group requests are tagged with the view, which is the tag
 * detach cancels before deactivating this presenter's event subscriptions.
 */
package com.pritefen.live.ui.search;

import android.text.TextUtils;

import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.GoupMsg;
import com.pritefen.live.common.event.msg.GroupCloseRefreshMsg;
import com.pritefen.live.common.event.msg.GroupRefreshMsg;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqClosegrouponEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqCreategrouponEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqSearchProductEntity;
import com.pritefen.live.protocol.entity.resp.RespClosegrouponEntity;
import com.pritefen.live.protocol.entity.resp.RespCreategrouponEntity;
import com.pritefen.live.protocol.entity.resp.RespSearchProductEntity;
import com.pritefen.live.utils.BusinessUtils;

public class SearchPresenter implements SearchContract.Presenter{
    /**
     * Compared with each new keyword to decide whether paging restarts.
     */
    private String mKeyword;

    public SearchPresenter(SearchContract.View searchView) {
        this.mSearchView = searchView;
        mSearchView.setPresenter(this);
    }
    private SearchContract.View mSearchView;

    /**当前请求的页数*/
    private int mSelectPageIndex = 0;

    @Override
    public void start() {

    }

    @Override
    public void search(int search_type, int content_type, final String content) {
        // Paging restarts at 1 when the keyword equals mKeyword or mKeyword is empty, and
        // otherwise moves on one page.
        if(TextUtils.equals(mKeyword,content) || TextUtils.isEmpty(mKeyword)){
            mSelectPageIndex = 1;
        }else{
            mSelectPageIndex++;
        }
        // The keyword is passed as the request tag, matching the fragment's
        // cancalTag(mLastKeyword) call before each new search.
        RequestHandler.searchProduct(new ReqSearchProductEntity(content, content_type, mSelectPageIndex,
                search_type), new HttpTaskListener<RespSearchProductEntity>(RespSearchProductEntity.class) {
            @Override
            public void onResponse(final RespSearchProductEntity resp, ResponseStatus status) {
                mSearchView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if(resp!=null && resp.data!=null && resp.data.size()>0){
                        // mSelectPageIndex is read when the response arrives, so page 1 replaces
                        // the list and a later page is appended; missing or empty data is reported
                        // as a replacing empty result, which the fragment shows as its empty
                        // prompt.
                        mSearchView.complete(mSelectPageIndex == 1,resp.data);
                    }else{
                        mSearchView.complete(true,null);
                    }
                } else {
                    // A failed later page rolls the counter back so the next call asks for the
                    // same page again, e.g. a failed page 3 leaves it at 2 and the next call
                    // requests 3 again.
                    if(mSelectPageIndex!=1){
                        mSelectPageIndex--;
                    }
                    mSearchView.showErrorView();
                    mSearchView.showMessage(resp.msg);
                }
            }
        }, content);
    }

    public void cancel(String tag){
        RequestHandler.cancalTag(tag);
    }

    @Override
    public void detach() {
        RequestHandler.cancalTag(mSearchView);
        EventHub.deactivate(this);
    }

    /**
     * On success it toasts, hands the group id as a string plus the copy link to the view, and
     * publishes a GroupRefreshMsg for other listeners. In share mode every failure is silent;
     * otherwise the server message is toasted.
     */
    public void creategroupon(final String from, String groupId, final String mid, final boolean isShare) {
        mSearchView.showLoadingView();
        RequestHandler.creategroupon(new ReqCreategrouponEntity(groupId, mid), new HttpTaskListener<RespCreategrouponEntity>(RespCreategrouponEntity.class) {
            @Override
            public void onResponse(RespCreategrouponEntity resp, ResponseStatus status) {
                mSearchView.hideLoadingView();
                if(ResponseStatus.isSucceed(status)){
                    if(resp.code == Constants.COMPLETE){
                        if(resp!=null && resp.data!=null){
                            BusinessUtils.createSucceedToast();
                            mSearchView.completeCreategroupon(isShare,mid, String.valueOf(resp.data.grouponid),resp.data.copyurl);
                            /** 拼团集中通知 */
                            new GroupRefreshMsg(resp.data.grouponid,mid).publish();
                        }else{
                            if(!isShare){
                                ToastUtils.showToast(resp.msg);
                            }
                        }
                    }else{
                        if(!isShare){
                            ToastUtils.showToast(resp.msg);
                        }
                    }
                }else{
                    if(!isShare){
                        ToastUtils.showToast(resp.msg);
                    }
                }
            }
        }, mSearchView);
    }

    /**
     * A success code tells the view with the original from tag and publishes GroupCloseRefreshMsg,
     * any other code shows the close-failure toast, and a failed request shows the response
     * message through the view.
     */
    public void closegroupon(final String from, final String groupId, final String merchandiseId) {
        mSearchView.showLoadingView();
        RequestHandler.closegroupon(new ReqClosegrouponEntity(groupId, merchandiseId),
                new HttpTaskListener<RespClosegrouponEntity>(RespClosegrouponEntity.class) {
            @Override
            public void onResponse(final RespClosegrouponEntity resp, ResponseStatus status) {
                mSearchView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if(resp.code == Constants.COMPLETE){
                        BusinessUtils.closeSucceedToast();
                        mSearchView.completeClosegroupon(from, merchandiseId);
                        /** 拼团自动移除集中通知 */
                        new GroupCloseRefreshMsg(merchandiseId).publish();
                    }else {
                        BusinessUtils.closeFailToast();
                    }
                } else {
                    mSearchView.showMessage(resp.msg);
                }
            }
        }, mSearchView);
    }

    private EventHub.Subscriber<GoupMsg> mGoupMsg = new EventHub.Subscriber<GoupMsg>(){
        @Override
        public void onPublish(GoupMsg msg) {
            // Events for other screens are dropped: the tag must be this view's hash code as a
            // string, the same value the fragment compares in completeClosegroupon.
            if(!TextUtils.equals(msg.tag, String.valueOf(mSearchView.hashCode())))return;
            // 0：创建拼团，1：关闭拼团
            switch (msg.status){
                case 0:
                    // msg.tag travels on as the "from" value, and msg.groupId is sent as the
                    // request's groupId. Statuses other than 0 and 1 are ignored.
                    creategroupon(msg.tag,msg.groupId,msg.merchandiseid,msg.isShare);
                    break;
                case 1:
                    closegroupon(msg.tag,msg.groupId,msg.merchandiseid);
                    break;
            }
        }
    }.subsribe();
}
