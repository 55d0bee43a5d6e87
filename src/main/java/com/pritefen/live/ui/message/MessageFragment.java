/*
 * Shows the user's message list, with pull-to-refresh and paging at the bottom. onCreateView binds
 * the views and runs initData, which builds the adapter and requests the first page through the
 * presenter. Results come back through completeMessageLists, showErrorView and the loading
 * callbacks. load(true) restarts from the first page and load(false) asks for the next one. Each
 * batch is handed to MessageCountEngine before it reaches the adapter. The presenter must be set
 * before the view is created, and its requests are cancelled when the view is destroyed.
 */
package com.pritefen.live.ui.message;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.engine.MessageCountEngine;
import com.pritefen.live.protocol.entity.resp.RespMessageListsEntity;
import com.pritefen.live.protocol.entity.resp.RespMessageTypelistsEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerStoryEntity;
import com.pritefen.live.ui.message.adapter.MessageAdapter;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pagingListView.PagingListView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

public class MessageFragment extends BaseFragment implements MessageContract.View{

    @BindView(R.id.team_layout_pulltorefreshpaginglistview)
    PullToRefreshPagingListView mPullToRefresh;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    private Unbinder bind;
    private MessageAdapter mMessageAdapter;
    private LayoutInflater mInflater;
    private MessageContract.Presenter mPresenter;

    private PagingListView mPagingListView;
    private String mUserId;

    public static MessageFragment newInstance(){
        MessageFragment fragment = new MessageFragment();
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_message_layout, container, false);
        mInflater = inflater;
        bind = ButterKnife.bind(this, view);

        initData();
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        mPagingListView = mPullToRefresh.getRefreshableView();

        mLoadingView.setActionOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Reloads from the first page, but only while the button shows the refresh label.
                if(TextUtils.equals(mLoadingView.getActionText(),getString(R.string.common_refresh_btn_text)))
                    load(true);
            }
        });

        mPagingListView = mPullToRefresh.getRefreshableView();
        PullToRefreshHelper.setLoadingDrawable(mPullToRefresh, getResources());
        mPullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>()
        {
            @Override
            public void onRefresh(PullToRefreshBase<PagingListView> refreshView)
            {
                load(true);
            }
        });

        // Reaching the end of the list asks for the next page; hasMore starts false here and is
        // set from each response in completeMessageLists.
        mPagingListView.setPagingableListener(new PagingListView.Pagingable()
        {
            @Override
            public void onLoadMoreItems()
            {
                load(false);
            }
        });

        mPagingListView.setSelector(R.color.transparent);
        mPagingListView.setHasMore(false);
        mMessageAdapter = new MessageAdapter(getActivity(), null);
        setOnScroControlImageLoader(mPagingListView);
        mPagingListView.setAdapter(mMessageAdapter);
        // The loading prompt stays up until a response hides it or replaces it.
        mLoadingView.prepareLoading().show();
        load(true);
    }

    public void load(boolean isLoad) {
       // The presenter owns the page counter; this only says whether to restart it.
       mPresenter.loadMessageLists(isLoad);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){

        }

    }


    @Override
    public Context contextView() {
        return getContext();
    }


    @Override
    public void setPresenter(MessageContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }


    @Override
    public void showLoadingView() {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        if(!isAdded()){
            return;
        }
        getLoadingDialog().hide();
        // mLoadingView is null once onDestroyView has released the bindings.
        if(mLoadingView != null)
            mLoadingView.hide();
    }

    public void detach() {
        if(mPresenter != null)
            mPresenter.detach();
    }

    @Override
    public void showErrorView() {
        // The error prompt is shown even when rows are listed. An exception from these view calls
        // is logged, not thrown.
        try{
            if(!isAdded())
                return;
            if(mLoadingView != null)
                mLoadingView.prepareIOErrPrompt().show();

        }catch (Exception e){
            Logger.exception(e);
        }

    }

    @Override
    public void alertMessage(String buttonName, String msg, String money, String alertMessage) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bind.unbind();
        // Cancels the presenter's requests that carry this view as their tag.
        detach();
    }

    @Override
    public void completeMessageLists(boolean refresh, boolean hasmore, RespMessageListsEntity.RespMessage messagelists) {
        if(!isAdded())
            return;
        // Hidden first; the empty branches below show the prompt again.
        mLoadingView.hide();
        if(messagelists != null){
            if(refresh){
                if(messagelists.data != null && messagelists.data.size() > 0){
                    // Message status is recorded in MessageCountEngine before rows are shown, on
                    // the first page and on later pages alike.
                    MessageCountEngine.getInstante().setMessageStatus(messagelists.data);
                    mMessageAdapter.update(messagelists.data);
                }else{
                    mLoadingView.prepareEmptyPrompt(R.drawable.weixin_empty, R.string.binding_empty).show();
                }
            }else{
                mLoadingView.hide();
                MessageCountEngine.getInstante().setMessageStatus(messagelists.data);
                // Later pages are appended with addAll, while the first page goes through update.
                mMessageAdapter.addAll(messagelists.data);
            }
        }else{
            // null comes from an empty page or a failed lookup. A refresh drops the old rows; the
            // empty prompt only replaces an empty list.
            if(refresh && mMessageAdapter != null)
                mMessageAdapter.clear();
            if(mMessageAdapter == null || mMessageAdapter.getCount() == 0){
                mLoadingView.prepareEmptyPrompt(R.drawable.weixin_empty, R.string.binding_empty).show();
            }

        }
        // The presenter's plain list call passes false on every branch, so paging is switched off
        // after each response.
        mPagingListView.setHasMore(hasmore);
        // Runs after every branch, so the refresh animation always stops.
        mPullToRefresh.onRefreshComplete();
    }

    @Override
    public void completeMessageListsDetails(boolean refresh, boolean hasmore, RespMessageTypelistsEntity.ResMessageTypelists messagelists) {

    }

    @Override
    public void completeSellerStory(boolean refresh, boolean hasmore, RespSellerStoryEntity.ResSellerStory messagelists) {

    }
}
