/*
 * Fetches three paged lists for a MessageContract view: the message list, one message type's
 * details, and a seller story. Each load method moves its own page counter and sends a request
 * through RequestHandler, tagged with the view. Its callback then passes data, a null result or an
 * error back to the view. Counters step back when a page fails, and for the first two lists also
 * when a page comes back empty, so the next call asks for the same page again.
 */
package com.pritefen.live.ui.message;

import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqMessageListEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqMessageTypelistsEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqStorydetailEntity;
import com.pritefen.live.protocol.entity.resp.RespMessageListsEntity;
import com.pritefen.live.protocol.entity.resp.RespMessageTypelistsEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerStoryEntity;

public class MessagePresenter implements MessageContract.Presenter{

    private MessageContract.View mMessageContractView;
    /**
     * Separate counters keep the three lists' paging independent of one another.
     */
    private int mMessageIndexPage = 0;
    private int mMessageDetailsIndexPage = 0;
    private int mloadSellerStoryPageIndex;

    /**
     * Registers itself on the view at once, so the view can call load as soon as it is created.
     */
    public MessagePresenter(MessageContract.View mainContractView){
        mMessageContractView = mainContractView;
        mMessageContractView.setPresenter(this);
    }

    @Override
    public void start() {

    }



    @Override
    public void detach() {
        // Every request made here passes the view as its tag, so this cancels all of them.
        RequestHandler.cancalTag(mMessageContractView);
    }

    @Override
    public void loadMessageLists(final boolean isLoad) {
        // true restarts at page 1; false moves on by one.
        if(isLoad){
            mMessageIndexPage = 1;
        }else{
            ++mMessageIndexPage;
        }
        ReqMessageListEntity entity = new ReqMessageListEntity();

        RequestHandler.messagelist(entity, new HttpTaskListener<RespMessageListsEntity>(RespMessageListsEntity.class){
            @Override
            public void onResponse(RespMessageListsEntity response, ResponseStatus status) {
                if(ResponseStatus.isSucceed(status)){
                    if(response.code == Constants.COMPLETE) {
                        if(response != null && response.data != null && response.data.data != null && response.data.data.size() > 0){

                            // hasmore is false on every branch of this call.
                            mMessageContractView.completeMessageLists(isLoad, false, response.data);
                        }else{
                            mMessageIndexPage--;
                            mMessageContractView.completeMessageLists(isLoad, false, null);
                        }
                    }else{
                        mMessageContractView.showErrorView();
                        mMessageIndexPage--;
                        mMessageContractView.showMessage(status.msg);
                    }
                }else{
                    mMessageIndexPage--;
                    mMessageContractView.showErrorView();
                    mMessageContractView.showMessage(response.msg);
                }
            }
        }, mMessageContractView);
    }

    @Override
    public void loadMessageLists(final boolean isLoad, String type, String messageid) {
        // here a false flag starts from the first page, true moves on to the next one
        if(!isLoad){
            mMessageDetailsIndexPage = 1;
        }else{
            ++mMessageDetailsIndexPage;
        }
        // The page number is sent in the request together with the type and the message id.
        ReqMessageTypelistsEntity entity = new ReqMessageTypelistsEntity(type, messageid, mMessageDetailsIndexPage);

        RequestHandler.messageTypelists(entity, new HttpTaskListener<RespMessageTypelistsEntity>(RespMessageTypelistsEntity.class){
            @Override
            public void onResponse(RespMessageTypelistsEntity response, ResponseStatus status) {
                if(ResponseStatus.isSucceed(status)){
                    if(response.code == Constants.COMPLETE) {
                        if(response != null && response.data != null && response.data.data != null && response.data.data.size() > 0){

                            // hasmore compares the page just loaded with total: page 2 of 5 gives
                            // true, and page 5 of 5 gives false.
                            mMessageContractView.completeMessageListsDetails(isLoad, mMessageDetailsIndexPage < response.data.total, response.data);
                        }else{
                            // Example: if page 3 comes back empty, the counter falls back to 2, so
                            // the next call for the next page asks for page 3 again.
                            mMessageDetailsIndexPage--;
                            mMessageContractView.completeMessageListsDetails(isLoad, false, null);
                        }
                    }else{
                        mMessageDetailsIndexPage--;
                        mMessageContractView.showErrorView();
                        mMessageContractView.showMessage(status.msg);
                    }
                }else{
                    mMessageDetailsIndexPage--;
                    mMessageContractView.showErrorView();
                    mMessageContractView.showMessage(response.msg);
                }
            }
        }, mMessageContractView);
    }

    @Override
    public void loadSellerStory(final boolean isLoad, String messageid) {
        if(isLoad){
            mloadSellerStoryPageIndex = 1;
        }else{
            ++mloadSellerStoryPageIndex;
        }
        ReqStorydetailEntity entity = new ReqStorydetailEntity(messageid, mloadSellerStoryPageIndex);
        RequestHandler.storydetail(entity, new HttpTaskListener<RespSellerStoryEntity>(RespSellerStoryEntity.class){

            @Override
            public void onResponse(RespSellerStoryEntity response, ResponseStatus status) {
                if(ResponseStatus.isSucceed(status)){
                    if(response.code == Constants.COMPLETE) {
                        if(response.data != null && response.data.data != null && response.data.data.size() != 0){

                            // hasmore is worked out the same way, from the page index and total.
                            mMessageContractView.completeSellerStory(isLoad, mloadSellerStoryPageIndex < response.data.total, response.data);
                        }else{
                            // An empty story page leaves the counter unchanged, unlike the two
                            // calls above.
                            mMessageContractView.completeSellerStory(isLoad, false, null);
                        }
                    }else{
                        mloadSellerStoryPageIndex--;
                        mMessageContractView.showErrorView();
                        mMessageContractView.showMessage(response.msg);
                    }
                }else{
                    mloadSellerStoryPageIndex--;
                    mMessageContractView.showErrorView();
                    mMessageContractView.showMessage(response.msg);
                }
            }
        }, mMessageContractView);

    }
}
