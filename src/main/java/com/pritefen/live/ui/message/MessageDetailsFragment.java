/*
 * Shows the detail entries of one message in a pull-to-refresh list, using the id and type given
 * to newInstance. onCreate reads those arguments. onCreateView binds the views and runs initData,
 * which builds the adapter and asks the presenter for the first page. The presenter answers
 * through completeMessageListsDetails, showErrorView and the loading callbacks. A presenter must
 * be set through setPresenter before the view is created, because initData calls load at once.
 * Each pull fetches one more page, and its rows go in front of the rows already shown.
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
import com.pritefen.live.protocol.entity.resp.RespMessageListsEntity;
import com.pritefen.live.protocol.entity.resp.RespMessageTypelistsEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerStoryEntity;
import com.pritefen.live.ui.message.adapter.MessageDetailsAdapter;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pagingListView.PagingListView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

import java.util.ArrayList;
import java.util.List;

public class MessageDetailsFragment extends BaseFragment implements MessageContract.View{

    @BindView(R.id.team_layout_pulltorefreshpaginglistview)
    PullToRefreshPagingListView mPullToRefresh;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    private Unbinder bind;
    private MessageDetailsAdapter mMessageAdapter;
    private LayoutInflater mInflater;
    private MessageContract.Presenter mPresenter;

    private PagingListView mPagingListView;
    private String mId;
    private String mType;

    /**
     * Both values travel in the arguments bundle, which Android restores when it recreates the
     * fragment, so onCreate can always read them back.
     */
    public static MessageDetailsFragment newInstance(String id, String type){
        MessageDetailsFragment fragment = new MessageDetailsFragment();

        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("type", type);

        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires creation through newInstance, because getArguments() returns null when no
        // bundle was set.
        mId = getArguments().getString("id");
        mType = getArguments().getString("type");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_message_details_layout, container, false);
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
                // The action button reloads only while it shows the refresh label, not the empty
                // or loading text; false asks the presenter for the first page again.
                if(TextUtils.equals(mLoadingView.getActionText(),getString(R.string.common_refresh_btn_text)))
                    load(false);
            }
        });

        mPagingListView = mPullToRefresh.getRefreshableView();
        PullToRefreshHelper.setLoadingDrawable(mPullToRefresh, getResources());
        mPullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>()
        {
            @Override
            public void onRefresh(PullToRefreshBase<PagingListView> refreshView)
            {
                // With this presenter's flag, true means the next page, so each pull loads one
                // more page.
                load(true);
            }
        });

        mPagingListView.setSelector(R.color.transparent);
        // No paging listener is attached and hasMore stays false, so pages after the first arrive
        // only by pulling down.
        mPagingListView.setHasMore(false);
        mMessageAdapter = new MessageDetailsAdapter(getActivity(), null);
        // The adapter is given the same id and type that the requests use.
        mMessageAdapter.initData(mId, mType);
        setOnScroControlImageLoader(mPagingListView);
        mPagingListView.setAdapter(mMessageAdapter);
        // The loading prompt stays up until a response hides it or replaces it with the empty or
        // error prompt.
        mLoadingView.prepareLoading().show();
        load(false);
    }

    /**
     * Passes the flag on with mType and mId; the presenter keeps the page counter, so this class
     * does not track a page.
     */
    public void load(boolean isLoad) {
        mPresenter.loadMessageLists(isLoad, mType, mId);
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
    public void completeMessageLists(boolean refresh, boolean hasmore,
                                     RespMessageListsEntity.RespMessage messagelists) {

    }

    @Override
    public void completeMessageListsDetails(boolean refresh, boolean hasmore,
                                            RespMessageTypelistsEntity.ResMessageTypelists messagelists) {
        // A response can arrive after the fragment has been removed, and in that case it returns
        // before touching any views or resources.
        if(!isAdded())
            return;
        if(messagelists != null){
            if(refresh){
                // older messages are put in front of the ones already shown
                mLoadingView.hide();
                // Example: with 10 rows shown and 5 arriving, the list holds the 5 new rows
                // followed by the 10 old ones, index becomes 10, and position 10 of the 15 is
                // selected.
                List<RespMessageTypelistsEntity.MessageTypelists> list = new ArrayList<RespMessageTypelistsEntity.MessageTypelists>();
                list.addAll(messagelists.data);
                // -1 means there were no earlier rows, so no selection is made.
                int index = -1;
                if(mMessageAdapter.getData() != null){
                    index = mMessageAdapter.getCount();
                    list.addAll(mMessageAdapter.getData());
                }
                // The adapter is cleared and refilled with the merged list instead of being
                // prepended in place.
                mMessageAdapter.clear();
                mMessageAdapter.update(list);
                if(index != -1)
                    mPagingListView.setSelection(index);

            }else{
                // First page: the rows are added and the selection goes to the position equal to
                // the row count, the end of the list. An empty page shows the empty prompt
                // instead.
                if(messagelists.data != null && messagelists.data.size() > 0){
                    mMessageAdapter.update(messagelists.data);
                    mPagingListView.setSelection(mMessageAdapter.getCount());
                    mLoadingView.hide();
                }else{
                    mLoadingView.prepareEmptyPrompt().show();
                }
            }
        }else{
            // A null result, from an empty page or a failed lookup, shows the empty prompt only
            // when nothing is listed, so rows already shown survive an empty pull.
            if(mMessageAdapter == null || mMessageAdapter.getCount() == 0){
                mLoadingView.hide();
                mLoadingView.prepareEmptyPrompt().show();
            }
        }
        // Runs after every branch, so the refresh animation always stops.
        mPullToRefresh.onRefreshComplete();
    }

    @Override
    public void completeSellerStory(boolean refresh, boolean hasmore, RespSellerStoryEntity.ResSellerStory messagelists) {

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
        mLoadingView.hide();
    }

    public void detach() {

    }


    @Override
    public void showErrorView() {
        if(!isAdded())
            return;
        // The error prompt covers the list only when it has no rows; with rows shown, only the
        // presenter's toast appears.
        if(mMessageAdapter == null || mMessageAdapter.getCount() <= 0){
            if(mLoadingView != null)
                mLoadingView.prepareIOErrPrompt().show();
        }

    }

    @Override
    public void alertMessage(String buttonName, String msg, String money, String alertMessage) {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets both bound view fields to null; a second unbind on the same binding throws.
        bind.unbind();
    }
}
