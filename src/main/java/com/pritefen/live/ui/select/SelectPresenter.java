/*
 * Drives a product-selection screen: it loads paged merchandise lists (overall and per category),
 * the category navigation and merchandise details, and creates or closes group buys, pushing every
 * result to the bound view. Each request goes through RequestHandler with the view passed as its
 * last argument, and detach hands that same view to cancalTag and unsubscribes the event listener.
 * Group-buy actions arrive as GoupMsg events, are filtered to this view's hash-code tag, and
 * mGoupOptionIng blocks a second action until the first response returns. Page counters move
 * forward before each request and are stepped back when the request fails.
 */
package com.pritefen.live.ui.select;

import android.text.TextUtils;

import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.GoupMsg;
import com.pritefen.live.common.event.msg.GoupOtherMsg;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.CategoryPageEntity;
import com.pritefen.live.protocol.entity.ProductLine;
import com.pritefen.live.protocol.entity.reqeust.ReqClosegrouponEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqCreategrouponEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqMerchandiseCategoryEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqMerchandiseEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqMerchdetailEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqNavigationEntity;
import com.pritefen.live.protocol.entity.resp.RespClosegrouponEntity;
import com.pritefen.live.protocol.entity.resp.RespCreategrouponEntity;
import com.pritefen.live.protocol.entity.resp.RespMerchandiseCategoryEntity;
import com.pritefen.live.protocol.entity.resp.RespMerchandiseEntity;
import com.pritefen.live.protocol.entity.resp.RespMerchdetailEntity;
import com.pritefen.live.protocol.entity.resp.RespNavigationEntity;
import com.pritefen.live.ui.seek.ProductSelectCategoryFragment;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.YHDXUtils;

import java.util.HashMap;

public class SelectPresenter implements SelectContract.Presenter {

    /**
     * Receives all results and loading/error state; the constructor also registers this presenter
     * with it.
     */
    private SelectContract.View         mSelectView;
    /**
     * Page of the overall list last requested: 0 before any load, 1 after a refresh, then one more
     * per load-more call.
     */
    private int                         mSelectPageIndex = 0;
    /**
     * Total from the last successful overall response; more pages are reported while the index is
     * below it, e.g. total 3 and index 2 gives true, index 3 gives false.
     */
    private int                         mTotalPage = 0;
    /**
     * Set when a create or close request starts and cleared in its response; while it is true,
     * further GoupMsg events are dropped.
     */
    private boolean                     mGoupOptionIng = false;
    /**
     * Per-category paging state keyed by category id, created on a category's first load and
     * replaced on refresh.
     */
    private HashMap<Integer, CategoryPageEntity> mCategoryPageMap = new HashMap<>();

    public SelectPresenter(SelectContract.View selectView) {
        mSelectView = selectView;
        mSelectView.setPresenter(this);
    }

    /**
     * Returns the current page of the overall list, not of any category.
     */
    public int getPage() {
        return mSelectPageIndex;
    }

    @Override
    public void start() {

    }

    /**
     * Built and registered as soon as the presenter exists, since subsribe returns the subscriber;
     * detach unregisters it.
     */
    private EventHub.Subscriber<GoupMsg> mGoupMsg = new EventHub.Subscriber<GoupMsg>() {
        @Override
        public void onPublish(GoupMsg event) {
            // Events whose tag is not this view's hash code as a string belong to another screen
            // and are ignored.
            if (!TextUtils.equals(event.tag, String.valueOf(mSelectView.hashCode()))) return;
            if (mGoupOptionIng) return;
            // status 0 creates a groupon, status 1 closes it
            switch (event.status) {
                // Any status other than 0 or 1 matches no case and leaves the guard flag unset.
                case 0:
                    mGoupOptionIng = true;
                    creategroupon(event.tag, event.groupId, event.merchandiseid, event.isShare);
                    break;
                case 1:
                    mGoupOptionIng = true;
                    closegroupon(event.tag, event.groupId, event.merchandiseid);
                    break;
            }
        }
    }.subsribe();

    @Override
    public void detach() {
        mGoupMsg.unsubscribe();
        // Every request below passes mSelectView as its last argument, so this call targets all of
        // them.
        RequestHandler.cancalTag(mSelectView);
    }

    @Override
    public void loadMerchandise(boolean isRefresh) {
        // A refresh restarts at page 1; otherwise the next page is used, so a first non-refresh
        // call from 0 also requests page 1.
        if(isRefresh){
            mSelectPageIndex = 1;
        }else {
            mSelectPageIndex++;
        }
        RequestHandler.activesaler(new ReqMerchandiseEntity(mSelectPageIndex), new HttpTaskListener<RespMerchandiseEntity>(RespMerchandiseEntity.class) {
            @Override
            public void onResponse(RespMerchandiseEntity s, ResponseStatus ex) {
                mSelectView.hideLoadingView();
                if(ResponseStatus.isSucceed(ex)){
                    if (s != null && s.data != null) {
                        mTotalPage = s.data.total;
                        // First-page flag is index == 1; the more-pages flag compares the index
                        // with the total just received.
                        mSelectView.completeMerchandise(mSelectPageIndex == 1, mSelectPageIndex < mTotalPage, ProductLine.builder(s));
                    }else{
                        // Stepping back lets the next load-more request the same page again; the
                        // check keeps the index from dropping below 0.
                        if(mSelectPageIndex > 0){
                            mSelectPageIndex--;
                        }
                        mSelectView.showErrorView();
                        mSelectView.showMessage(ex.msg);
                    }
                }else {
                    if(mSelectPageIndex > 0){
                        mSelectPageIndex--;
                    }
                    mSelectView.showErrorView();
                    mSelectView.showMessage(s.msg);
                }
            }
        }, mSelectView);
    }

    @Override
    public void loadMerchandise(final int categoryId, final boolean refresh) {
        CategoryPageEntity entity;
        // A category seen for the first time, or a refresh, gets a fresh entity (1, 1); otherwise
        // the stored entity's page is incremented in place and stored again.
        if(mCategoryPageMap.get(categoryId) == null){
            entity = new CategoryPageEntity(1, 1);
            mCategoryPageMap.put(categoryId, entity);
        }else{
            if(refresh){
                entity = new CategoryPageEntity(1, 1);
                mCategoryPageMap.put(categoryId, entity);
            }else{
                entity = mCategoryPageMap.get(categoryId);
                entity.page++;
                mCategoryPageMap.put(categoryId, entity);
            }
        }
        ReqMerchandiseCategoryEntity reqEntity;
        // The third request value is 1 when the view is a ProductSelectCategoryFragment and 0 for
        // any other view.
        if(mSelectView instanceof ProductSelectCategoryFragment){
            reqEntity = new ReqMerchandiseCategoryEntity(entity.page, categoryId, 1);
        }else{
            reqEntity = new ReqMerchandiseCategoryEntity(entity.page, categoryId, 0);
        }
        RequestHandler.activesalerCategory(reqEntity, new HttpTaskListener<RespMerchandiseCategoryEntity>(RespMerchandiseCategoryEntity.class) {
            @Override
            public void onResponse(RespMerchandiseCategoryEntity s, ResponseStatus ex) {
                mSelectView.hideLoadingView();
                if(ResponseStatus.isSucceed(ex)){
                    if (s != null && s.data != null) {
                        // The refresh flag marks the first page, and more pages are always
                        // reported as true, so the list end is not taken from this response.
                        mSelectView.completeMerchandise(refresh, true, ProductLine.builder(s.data.data));
                    }else{
                        // Undoes the page increment made before the request through reducePage, so
                        // the next load retries that page.
                        mCategoryPageMap.get(categoryId).reducePage();
                        mSelectView.showMessage(ex.msg);
                    }
                }else {
                    mCategoryPageMap.get(categoryId).reducePage();
                    mSelectView.showErrorView();
                    mSelectView.showMessage(s.msg);
                }
            }
        }, mSelectView);
    }

    @Override
    public void creategroupon(final String tag, final String groupId, final String merchandiseid, final boolean isShare){
        // The guard flag is cleared at the very start of the response, whatever its outcome, so a
        // new group-buy action can follow.
        mSelectView.showLoadingView();
        RequestHandler.creategroupon(new ReqCreategrouponEntity(groupId, merchandiseid), new HttpTaskListener<RespCreategrouponEntity>(RespCreategrouponEntity.class) {

            @Override
            public void onResponse(RespCreategrouponEntity s, ResponseStatus ex) {
                mGoupOptionIng = false;
                if(mSelectView != null){
                    mSelectView.hideLoadingView();
                }
                if(ResponseStatus.isSucceed(ex)){
                    // Only a COMPLETE code with data counts as created; COMPLETE without data
                    // shows a failure toast, with the share-specific text when sharing.
                    if(s.code == Constants.COMPLETE){
                        if(s != null && s.data != null){
                            BusinessUtils.createSucceedToast();
                            // A matching tag updates this view directly; any other tag republishes
                            // the new groupon id as a string through GoupOtherMsg.startGoup.
                            if(TextUtils.equals(tag, String.valueOf(mSelectView.hashCode()))){
                                mSelectView.completeCreategroupon(tag, s.data.grouponid, merchandiseid, isShare, s.data.copyurl);
                            }else{
                                GoupOtherMsg.startGoup(tag, String.valueOf(s.data.grouponid), merchandiseid, isShare, s.data.copyurl);
                            }
                        }else {
                            if(!isShare){
                                BusinessUtils.createFailToast();
                            }else{//分享出去时提示
                                BusinessUtils.createFailToast(YHDXUtils.getResString(R.string.select_start_group_fails));
                            }
                        }
                    }else{
                        // A non-COMPLETE code shows the server message without the error view.
                        if(mSelectView != null){
                            mSelectView.showMessage(s.msg);
                        }
                    }
                }else{
                    if(mSelectView != null){
                        mSelectView.showMessage(s.msg);
                    }
                }
            }
        }, mSelectView);
    }

    @Override
    public void closegroupon(final String tag, String groupId, final String merchandiseid) {
        // Unlike create, the response code is not checked: any successful status with a response
        // body counts as closed.
        mSelectView.showLoadingView();
        RequestHandler.closegroupon(new ReqClosegrouponEntity(groupId, merchandiseid), new HttpTaskListener<RespClosegrouponEntity>(RespClosegrouponEntity.class){
            @Override
            public void onResponse(RespClosegrouponEntity s, ResponseStatus ex) {
                mSelectView.hideLoadingView();
                mGoupOptionIng = false;
                if(ResponseStatus.isSucceed(ex)){
                    if(s != null) {
                        BusinessUtils.closeSucceedToast();
                        if (TextUtils.equals(tag, String.valueOf(mSelectView.hashCode()))) {
                            mSelectView.completeClosegroupon(tag, merchandiseid);
                        } else {
                            // Another screen is told of the close with group id "0", no sharing
                            // and an empty copy URL.
                            GoupOtherMsg.closeGoup(tag, "0", merchandiseid, false, "");
                        }
                    }
                }else{
                    mSelectView.showErrorView();
                    mSelectView.showMessage(s.msg);
                }
            }
        }, mSelectView);
    }

    @Override
    public void loadMerchandiseCategory() {
        // The navigation data reaches the view only with a COMPLETE code; any other code or a
        // failed status shows the error view and message.
        RequestHandler.navigationProduct(new ReqNavigationEntity(), new HttpTaskListener<RespNavigationEntity>(RespNavigationEntity.class) {
            @Override
            public void onResponse(RespNavigationEntity s, ResponseStatus ex) {
                mSelectView.hideLoadingView();
                if(ResponseStatus.isSucceed(ex)){
                    if(s.code == Constants.COMPLETE){
                        mSelectView.completeNavigation(s.data);
                    }else{
                        mSelectView.showErrorView();
                        mSelectView.showMessage(s.msg);
                    }
                }else{
                    mSelectView.showErrorView();
                    mSelectView.showMessage(s.msg);
                }
            }
        }, mSelectView);
    }

    @Override
    public void loadMerchandiseDetails(String merchandiseId) {
        // Only failures reach the view: a failed status or a non-COMPLETE code shows the error
        // view and server message.
        RequestHandler.merchdetail(new ReqMerchdetailEntity(merchandiseId), new HttpTaskListener<RespMerchdetailEntity>(RespMerchdetailEntity.class) {
            @Override
            public void onResponse(RespMerchdetailEntity s, ResponseStatus ex) {
                mSelectView.hideLoadingView();
                if(ResponseStatus.isSucceed(ex)){
                    if(s.code != Constants.COMPLETE){
                        mSelectView.showErrorView();
                        mSelectView.showMessage(s.msg);
                    }
                }else{
                    mSelectView.showErrorView();
                    mSelectView.showMessage(s.msg);
                }
            }
        }, mSelectView);
    }
}
