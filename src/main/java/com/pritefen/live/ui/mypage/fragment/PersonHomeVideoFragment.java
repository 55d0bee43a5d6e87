/*
 * Shows one user's videos in a two-column staggered grid with pull-to-refresh and paged load-more,
 * fetching each page through an AttentionVideoPresenter. onCreateView binds the views and calls
 * initSet, which wires the loading view, the refresh callbacks and the adapter, then reads the
 * "user_id" argument and starts the first request through setUserId. Replies arrive in
 * completeAttentionVideoList, which clears the list on page 1, appends later pages, switches
 * between the grid and the empty text, publishes a video count message and advances mPage. mPage
 * and mUserId are shared by every request path, so pull-down refresh, a user change and
 * refreshData each reset mPage to 1 before requesting again.
 */
package com.pritefen.live.ui.mypage.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.AttentionUserNotifyNumMsg;
import com.pritefen.live.common.event.msg.BottomMainMsg;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.resp.RespAttentionLiveEntity;
import com.pritefen.live.protocol.entity.resp.RespUserVideoListEntity;
import com.pritefen.live.ui.MainActivity;
import com.pritefen.live.ui.live.adapter.DiscoverVideoRecyclerViewAdapter;
import com.pritefen.live.ui.live.contract.AttentionVideoContract;
import com.pritefen.live.ui.live.presenter.AttentionVideoPresenter;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

import java.util.ArrayList;

/**
 * 修改主页 视频tab
 */
public class PersonHomeVideoFragment extends BaseFragment implements AttentionVideoContract.View {

    @BindView(R.id.loading_view)
    public LoadingView loadingView;
    @BindView(R.id.fragment_attention_video_recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.fragment_attention_video_pullToRefreshView)
    PullToRefreshView refreshLayout;
    @BindView(R.id.person_home_video_rl)
    RelativeLayout rlRootView;
    @BindView(R.id.fragment_attention_video_empty)
    public TextView tvVideoEmpty;


    private AttentionVideoContract.Presenter mPresenter;
    private DiscoverVideoRecyclerViewAdapter mAdapter;
    private String mUserId;
    /**
     * Number of the next page to request; it starts at 1 and is incremented only at the end of
     * completeAttentionVideoList.
     */
    private int mPage = 1;

    /**
     * Value of the "page_from" argument: "personal" selects the white item layout with #333333
     * text and no black shadow, and "foucs" sets the text colour to #666666 on the default layout.
     */
    private String mPageFrom;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_person_home_video, container,false);
        // Binding has to come before initSet, because initSet dereferences the bound views
        // straight away.
        ButterKnife.bind(this,view);
        initSet();
        return view;
    }

    private void initSet(){
        loadingView.prepareLoading().show();
        // One button serves two prompts and is told apart by its current text: the refresh text
        // re-requests the current page, while the attention error text publishes a BottomMainMsg
        // for MainActivity.MainMenu.HomePage.
        loadingView.setActionOnClickListener(view -> {
            if (TextUtils.equals(loadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                if (mPresenter != null) {
                    mPresenter.getAttentionVideoList(mPage, 0, mUserId);
                }
            } else if (TextUtils.equals(loadingView.getActionText(), getString(R.string.pull_to_refresh_attention_error))) {

                new BottomMainMsg(MainActivity.MainMenu.HomePage).publish();
            }
        });
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Pull-down starts again from page 1 and turns load-more back on, since an earlier
                // short page may have switched it off; the presenter is detached before page 1 is
                // requested.
                mPage = 1;
                refreshLayout.setEnableLoadmore(true);
                if (mPresenter != null) {
                    mPresenter.detach();
                    mPresenter.getAttentionVideoList(mPage, 0, mUserId);
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // mPage already names the next unseen page, because every completed reply
                // increments it.
                if (mPresenter != null) {
                    mPresenter.getAttentionVideoList(mPage, 0, mUserId);
                }
            }
        });

        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mPresenter = new AttentionVideoPresenter(this);

        if(getArguments().containsKey("page_from")){
            mPageFrom = getArguments().getString("page_from");
        }
        if(!TextUtils.isEmpty(mPageFrom) && mPageFrom.equals("personal")){
            mAdapter = new DiscoverVideoRecyclerViewAdapter(R.layout.item_discover_video_layout_white, new ArrayList<>());
            mAdapter.setContentColor("#333333");
            mAdapter.setShowBlackShadow(false);
        }else{
            mAdapter = new DiscoverVideoRecyclerViewAdapter(R.layout.item_discover_video_layout, new ArrayList<>());
        }
        if(!TextUtils.isEmpty(mPageFrom) && mPageFrom.equals("foucs")){
            mAdapter.setContentColor("#666666");
        }
        // Paging here is driven by refreshLayout's onLoadMore, so the adapter's own load-more
        // stays off.
        mAdapter.setCanLoadMore(false);
        mAdapter.setShowAuthor(false);
        recyclerView.setAdapter(mAdapter);

        // The "enableLoadMore" flag is passed to setEnableRefresh. setUserId makes the first
        // request only when user_id differs from mUserId, which is still null here; a null user_id
        // therefore sends no request and leaves the loading view showing. Any exception while
        // reading the arguments switches to the IO error prompt.
        try {
            String user_id = getArguments().getString("user_id");
            boolean enableLoadMore = getArguments().getBoolean("enableLoadMore");
            refreshLayout.setEnableRefresh(enableLoadMore);
            setUserId(user_id);
        } catch (Exception e) {
            loadingView.prepareIOErrPrompt();
        }

    }


    @Override
    public void completeAttentionVideoList(RespUserVideoListEntity result, ResponseStatus status) {
        refreshLayout.finishLoadmore();
        // A page-1 reply stops the refresh spinner and drops the old items before the new ones are
        // added.
        if (mPage == 1) {
            refreshLayout.finishRefreshing();
            mAdapter.setNewData(null);
        }
        // A reply without a body publishes a count of 0 and shows the error prompt; mPage is not
        // advanced.
        if (result == null || result.data == null) {
            new AttentionUserNotifyNumMsg(0, "video").publish();
            loadingView.prepareIOErrPrompt().show();
            return;
        }

        // An empty first page hides the whole refresh layout and shows the empty text; an empty
        // later page falls through to the steps below.
        if ((result.data.data == null|| result.data.data.size() == 0) && mPage == 1) {
            new AttentionUserNotifyNumMsg(0, "video").publish();
            mAdapter.setNewData(null);
            tvVideoEmpty.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            loadingView.hide();
            return;
        }

        // Fewer than 10 items is taken as the last page: 7 items turn load-more off, while exactly
        // 10 leave it on, so the next request may return 0 items, which then only turns load-more
        // off and advances mPage.
        if (result.data.data == null || result.data.data.size() < 10) {
            refreshLayout.setEnableLoadmore(false);
        }
        if (mPage == 1) {
            // The total count is published only for the first page, so further pages do not send
            // it again.
            new AttentionUserNotifyNumMsg(result.data.totalCount, "video").publish();
        }

        tvVideoEmpty.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        loadingView.hide();
        if(result.data.data != null && result.data.data.size() != 0){
            mAdapter.addData(result.data.data);
        }

        // The page advances even when a later page added nothing.
        mPage++;
    }

    @Override
    public void completeAttentionLiveData(RespAttentionLiveEntity result, ResponseStatus status) {

    }

    @Override
    public void setPresenter(AttentionVideoContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void alertMessage(String title, String message, String positiveText, String negativeText) {

    }

    @Override
    public void hideLoadingView() {
        // loadingView is null until the views are bound, so the call is skipped in that case.
        if (loadingView != null) {
            loadingView.hide();
        }
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public Context contextView() {
        return getContext();
    }

    @Override
    public void showErrorView() {
        if (loadingView != null) {
            loadingView.prepareIOErrPrompt().show();
        }
    }

    @Override
    public void detach() {

    }


    /**
     * Acts only when the id changes and the views are bound; before onCreateView the call is
     * dropped without storing the id. A change resets paging, scrolls to the top, clears the
     * items, detaches the presenter, re-enables load-more and requests page 1.
     */
    public void setUserId(String userId) {
        if (!TextUtils.equals(mUserId, userId)) {
            if (recyclerView != null) {
                mUserId = userId;
                mPage = 1;
                recyclerView.scrollToPosition(0);
                mAdapter.setNewData(null);
                mPresenter.detach();
                refreshLayout.setEnableLoadmore(true);
                mPresenter.getAttentionVideoList(mPage, 0, mUserId);
            }
        }
    }

    /**
     * Reloads from page 1 for the current user and keeps the shown items until the page-1 reply
     * clears them; it does nothing before initSet has created the presenter.
     */
    public void refreshData(){
        if(mPresenter == null){
            return;
        }
        mPresenter.detach();
        mPage = 1;
        refreshLayout.setEnableLoadmore(true);
        mPresenter.getAttentionVideoList(mPage, 0, mUserId);

    }
}
