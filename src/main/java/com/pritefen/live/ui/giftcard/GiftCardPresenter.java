/*
 * Drives the gift-card screens. Each public method builds a request entity and wraps the view
 * callback in an HttpTaskListener subclass for the matching response type. It then passes both to
 * a RequestHandler call, with the view as the last argument. The callback checks result.code
 * against Constants.COMPLETE, and the paged and exchange calls also check the transport status;
 * the result goes to a complete* method on the view, or to showMessage plus showErrorView. Paging
 * lives in two counters, one shared by the valid and invalid card lists and one for trade details;
 * each load moves its counter before the request is sent, and a failed load-more steps it back.
 */
package com.pritefen.live.ui.giftcard;

import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqGiftCardDetailEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqGiftCardEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqGiftCardExchangeEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqGiftCardNum;
import com.pritefen.live.protocol.entity.resp.RespGiftCardDetailEntity;
import com.pritefen.live.protocol.entity.resp.RespGiftCardEntity;
import com.pritefen.live.protocol.entity.resp.RespGiftCardExChangeEntity;
import com.pritefen.live.protocol.entity.resp.RespGiftCardNumEntity;
import com.pritefen.live.protocol.entity.resp.RespNewGiftCardIdEntity;

public class GiftCardPresenter implements GiftCardContract.Presenter {

    private GiftCardContract.View mGiftView;
    /**
     * Page number of the last valid or invalid card list request: 0 before the first load and set
     * to 1 by a refresh. Both list loaders read and write this same field.
     */
    private int mGiftCardPage = 0;
    /**
     * Same scheme for trade-detail pages, used only by loadGiftCardTradeDetails and read again
     * when its response arrives.
     */
    private int mGiftCardDetailPage = 0;

    /**
     * Registers itself with the view through setPresenter, so the view holds this presenter as
     * soon as the constructor returns.
     */
    public GiftCardPresenter(GiftCardContract.View view){
        mGiftView = view;
        mGiftView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {
        // Every request below passes mGiftView as its last argument, and this cancel call receives
        // that same object.
        RequestHandler.cancalTag(mGiftView);
    }

    @Override
    public void getGiftCardNum() {

        ReqGiftCardNum reqGiftCardNum = new ReqGiftCardNum();
        HttpTaskListener taskListener = new HttpTaskListener<RespGiftCardNumEntity>(RespGiftCardNumEntity.class) {
            @Override
            public void onResponse(RespGiftCardNumEntity result, ResponseStatus status) {
                // Transport status is not consulted here; the result code alone decides. On
                // success the first argument is true only when data is null, and data is passed
                // through either way.
                if(result.code==Constants.COMPLETE){
                    if(result.data!=null){
                        mGiftView.completeGiftCardNum(false,result.data);
                    } else{
                        mGiftView.completeGiftCardNum(true,result.data);
                    }

                } else {
                    mGiftView.showMessage(result.msg);
                    mGiftView.showErrorView();
                }
            }
        };
        RequestHandler.GiftCardNum(reqGiftCardNum,taskListener,mGiftView);
    }

    @Override
    public void getNewGiftCardId() {

        // Reuses ReqGiftCardNum as the request entity for this call.
        ReqGiftCardNum reqGiftCardNum = new ReqGiftCardNum();
        HttpTaskListener taskListener = new HttpTaskListener<RespNewGiftCardIdEntity>(RespNewGiftCardIdEntity.class) {
            @Override
            public void onResponse(RespNewGiftCardIdEntity result, ResponseStatus status) {
                if(result.code==Constants.COMPLETE){
                    // The view receives true and the whole response entity when data is present,
                    // otherwise false and null.
                    if(result.data!=null){
                        mGiftView.completeNewGiftCardId(true,result);
                    } else{
                        mGiftView.completeNewGiftCardId(false,null);
                    }

                } else {
                    mGiftView.showMessage(result.msg);
                    mGiftView.showErrorView();
                }
            }
        };
        RequestHandler.NewGiftCardId(reqGiftCardNum,taskListener,mGiftView);
    }

    @Override
    public void loadValidGiftCard(final boolean isRefresh, int type) {
        // A refresh restarts at page 1 and a load-more asks for the next page. Example: after
        // pages 1 and 2, a load-more sends page 3.
        if(isRefresh){
            mGiftCardPage = 1;
        }else{
            mGiftCardPage++;
        }

        ReqGiftCardEntity reqGiftCardEntity = new ReqGiftCardEntity(type,mGiftCardPage);
        HttpTaskListener taskListener = new HttpTaskListener<RespGiftCardEntity>(RespGiftCardEntity.class) {
            @Override
            public void onResponse(RespGiftCardEntity result, ResponseStatus status) {
                if(ResponseStatus.isSucceed(status)){
                    if(result.code==Constants.COMPLETE){
                        if(result.data!=null && result.data.items!=null && result.data.items.size()>0){
                            // hasMore compares the counter, as read when the response arrives,
                            // with totalPages: page 2 of 3 gives true, page 3 of 3 gives false.
                            // This branch is reached only with a non-empty item list.
                            mGiftView.completeValidGiftCard(isRefresh,mGiftCardPage < result.data.totalPages,result.data.items.size()==0,result.data);
                        } else{
                            // Null data or an empty item list is reported as empty with no further
                            // pages, and null is passed instead of the data.
                            mGiftView.completeValidGiftCard(isRefresh,false,true,null);
                        }
                    } else {
                        // Undoes the increment so the next load-more asks for the same page again;
                        // for example, a counter of 3 falls back to 2. A refresh keeps 1.
                        if(!isRefresh){
                            mGiftCardPage--;
                        }
                        mGiftView.showMessage(result.msg);
                        mGiftView.showErrorView();
                    }

                } else {
                    // A transport failure gets the same rollback and error display as a bad result
                    // code.
                    if(!isRefresh){
                        mGiftCardPage--;
                    }
                    mGiftView.showMessage(result.msg);
                    mGiftView.showErrorView();
                }
            }
        };
        RequestHandler.GiftCardInfo(reqGiftCardEntity,taskListener,mGiftView);
    }

    @Override
    public void loadInvalidGiftCard(final boolean isRefresh, int type) {
        // Writes the same counter as loadValidGiftCard, so loads of the two lists move one shared
        // page position.
        if(isRefresh){
            mGiftCardPage = 1;
        }else{
            mGiftCardPage++;
        }

        ReqGiftCardEntity reqGiftCardEntity = new ReqGiftCardEntity(type,mGiftCardPage);
        HttpTaskListener taskListener = new HttpTaskListener<RespGiftCardEntity>(RespGiftCardEntity.class) {
            @Override
            public void onResponse(RespGiftCardEntity result, ResponseStatus status) {
                if(ResponseStatus.isSucceed(status)){
                    if(result.code==Constants.COMPLETE){
                        if(result.data!=null && result.data.items!=null && result.data.items.size()>0){
                            mGiftView.completeInValidGiftCard(isRefresh,mGiftCardPage < result.data.totalPages,result.data.items.size()==0,result.data);
                        } else{
                            // Unlike the valid list, the empty case passes result.data through,
                            // which may be null or hold an empty item list.
                            mGiftView.completeInValidGiftCard(isRefresh,false,true,result.data);
                        }
                    } else {
                        if(!isRefresh){
                            mGiftCardPage--;
                        }
                        mGiftView.showMessage(result.msg);
                        mGiftView.showErrorView();
                    }

                } else {
                    if(!isRefresh){
                        mGiftCardPage--;
                    }
                    mGiftView.showMessage(result.msg);
                    mGiftView.showErrorView();
                }
            }
        };
        RequestHandler.GiftCardInfo(reqGiftCardEntity,taskListener,mGiftView);
    }

    @Override
    public void loadGiftCardTradeDetails(final boolean isRefresh, String couponId) {
        // Same reset-or-advance rule as the card lists, applied to the separate detail counter.
        if(isRefresh){
            mGiftCardDetailPage = 1;
        }else{
            mGiftCardDetailPage++;
        }

        ReqGiftCardDetailEntity reqGiftCardDetailEntity = new ReqGiftCardDetailEntity(couponId,mGiftCardDetailPage);
        HttpTaskListener taskListener = new HttpTaskListener<RespGiftCardDetailEntity>(RespGiftCardDetailEntity.class) {
            @Override
            public void onResponse(RespGiftCardDetailEntity result, ResponseStatus status) {
                if(ResponseStatus.isSucceed(status)){
                    if(result.code==Constants.COMPLETE){
                        if(result.data!=null){
                            // hasMore is computed from the response's totalCount by the hasMore
                            // helper, and isEmpty reflects the size of the returned list.
                            mGiftView.completeGiftCardTradeHistory(isRefresh,hasMore(result.data.totalCount,mGiftCardDetailPage,result.data.list.size()),result.data.list.size()==0,result.data);
                        } else{
                            // Null data is reported as an empty final page, and the server message
                            // is shown as well, without the error view.
                            mGiftView.completeGiftCardTradeHistory(isRefresh,false,true,result.data);
                            mGiftView.showMessage(result.msg);
                        }
                    } else {
                        if(!isRefresh){
                            mGiftCardDetailPage--;
                        }
                        mGiftView.showMessage(result.msg);
                        mGiftView.showErrorView();
                    }

                } else {
                    // The rollback keeps a failed load-more from skipping a page on the next
                    // attempt.
                    if(!isRefresh){
                        mGiftCardDetailPage--;
                    }
                    mGiftView.showMessage(result.msg);
                    mGiftView.showErrorView();
                }
            }
        };
        RequestHandler.GiftCardTradeDetail(reqGiftCardDetailEntity,taskListener,mGiftView);

    }

    @Override
    public void exChangeGiftCard(String code) {

        ReqGiftCardExchangeEntity reqGiftCardExchangeEntity = new ReqGiftCardExchangeEntity(code);
        HttpTaskListener taskListener = new HttpTaskListener<RespGiftCardExChangeEntity>(RespGiftCardExChangeEntity.class) {
            @Override
            public void onResponse(RespGiftCardExChangeEntity result, ResponseStatus status) {
                // Every outcome reaches completeExChangeGiftCard with the server message. The flag
                // is true only when the transport succeeded, the code is COMPLETE and data is
                // present, so the view alone decides how failures are shown.
                if(ResponseStatus.isSucceed(status)){
                    if(result.code==Constants.COMPLETE){
                        if(result.data!=null){
                            mGiftView.completeExChangeGiftCard(true,result.data, result.msg);
                        } else{
                            mGiftView.completeExChangeGiftCard(false,result.data, result.msg);
                        }
                    } else {
                        mGiftView.completeExChangeGiftCard(false,result.data, result.msg);
                    }
                } else {
                    mGiftView.completeExChangeGiftCard(false,result.data, result.msg);
                }
            }
        };
        RequestHandler.GiftCardExchange(reqGiftCardExchangeEntity,taskListener,mGiftView);
    }

    // Pages hold 10 items each
    public boolean hasMore(int totalCount,int curPage,int itemCount){
        // Treats every page before curPage as full and adds this page's items. Example: totalCount
        // 25 on page 2 with 10 items gives 10+10=20, which is below 25, so true; page 3 with 5
        // items gives 25, which is not greater, so false.
        return totalCount > ((curPage-1)*10)+itemCount;
    }
}
