/*
 * Requests pages of goods for a selected main item id and passes each result to its view.
 * Construction links view and presenter both ways. Each load moves a shared page counter and asks
 * for ten items. The callback then either delivers the page with first-page and has-more flags, or
 * rolls the counter back and shows an error.
 */
package com.pritefen.live.ui.shoppingcart;

import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqReduceEntity;
import com.pritefen.live.protocol.entity.resp.ResWithReduceGoodsEntity;

public class WithReduceGoodsPresenter implements WithReduceGoodsConTract.Presenter {

    private WithReduceGoodsConTract.View mView;
    /**
     * Starts at 0, so a first non-refresh call also requests page 1.
     */
    private int mSelectPageIndex = 0;//所选的页数
    public WithReduceGoodsPresenter(WithReduceGoodsConTract.View view) {
        this.mView = view;
        view.setPresenter(this);
    }

    public int getPage() {
        return mSelectPageIndex;
    }

    @Override
    public void getWithReduceGoodsData(boolean isRefresh, String selectMainGoodsId) {
        if (isRefresh) {
            mSelectPageIndex = 1;
        } else {
            mSelectPageIndex++;
        }
        // Captured so the callback judges the page it actually asked for, even if later calls have
        // already moved mSelectPageIndex.
        final int requestPage = mSelectPageIndex;
        ReqReduceEntity reqReduceEntity = new ReqReduceEntity(mSelectPageIndex, 10,selectMainGoodsId);
        RequestHandler.getWithReduceGoods(reqReduceEntity, new HttpTaskListener<ResWithReduceGoodsEntity>(ResWithReduceGoodsEntity.class) {

            @Override
            public void onResponse(ResWithReduceGoodsEntity resObj, ResponseStatus ex) {
                mView.hideLoadingView();
                if (ResponseStatus.isSucceed(ex)) {
                    if ((null != resObj) && (null != resObj.data)&&(resObj.data.promoteTagText!=null)) {
                        // hasMore is true only when requestPage < totalPages: page 2 of 3 gives
                        // true, page 3 of 3 gives false.
                        mView.completeWithReduceGoodsData(requestPage == 1,resObj.data,requestPage >= resObj.data.totalPages ? false : true);
                    }else {
                        // Steps back so the next load-more asks for the failed page again; for
                        // example, a failed page 3 leaves the counter at 2. Page 1 is never
                        // stepped back.
                        if(mSelectPageIndex!=1){
                            mSelectPageIndex--;
                        }
                        mView.showErrorView();
                        if (resObj != null) {
                            mView.showMessage(resObj.msg);
                        }
                    }
                } else {
                    // 请求失败时回退页码
                    if(mSelectPageIndex!=1){
                        mSelectPageIndex--;
                    }
                    mView.showErrorView();
                    if (resObj != null) {
                        mView.showMessage(resObj.msg);
                    }
                }
            }
        }, mView);
    }
    /**********************************生命周期*****************************************/

    @Override
    public void detach() {
        // Passes mView, the same object given as the last argument of each request.
        RequestHandler.cancalTag(mView);
    }

    @Override
    public void start() {
    }

}
