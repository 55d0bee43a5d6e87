/*
 * Shows a paged two-column grid of live streams with a close button, acting as the view that the
 * discover-live presenter reports back to. onCreate binds the views, then initSet routes the
 * loading view's action click, pull-up load-more and the first load to the same getLiveList(mPage,
 * 2) request. completeLiveList appends the results and advances mPage. mPage is the shared page
 * cursor: it starts at 1 and grows only after a response with items, so an error or retry asks for
 * the same page again. Load-more is switched off once a response has both lists empty.
 */
package com.pritefen.live.ui.live;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.resp.RespLiveBannerEntity;
import com.pritefen.live.protocol.entity.resp.RespLiveListEntity;
import com.pritefen.live.ui.live.adapter.LiveTwoColumnAdapter;
import com.pritefen.live.ui.live.contract.DiscoverLiveFragmentContract;
import com.pritefen.live.ui.live.presenter.DiscoverLiveFragmentPresenter;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

public class LiveFinishAudienceActivity extends BaseActivity implements DiscoverLiveFragmentContract.View {

    @BindView(R.id.finish_live_pullToRefreshView)
     public PullToRefreshView pullToRefreshView;
    @BindView(R.id.live_finish_rl)
    RecyclerView recyclerView;
    @BindView(R.id.loading_view)
    LoadingView loadingView;

    private DiscoverLiveFragmentContract.Presenter mPresenter;
    private LiveTwoColumnAdapter mAdapter;
    private Activity mContext;
    /**
     * Page 1 is also the only page whose topHomeLiveList items are shown.
     */
    private int mPage = 1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_finish_audience_layout);
        // Binding must come before initSet, which dereferences loadingView, pullToRefreshView and
        // recyclerView straight away.
        ButterKnife.bind(this);
        mContext = this;
        immersionBarInit();
        initSet();

    }

    private void initSet() {
        // The spinner stays until the first response hides it. The action click re-requests the
        // current page, which a failed load left unchanged.
        loadingView.prepareLoading().show();
        loadingView.setActionOnClickListener(v -> {
            if (mPresenter != null) mPresenter.getLiveList(mPage, 2);
        });
        pullToRefreshView.setOverScrollBottomShow(true);
        // Refresh is disabled and auto load-more is off, so new pages arrive only through a manual
        // pull-up.
        pullToRefreshView.setAutoLoadMore(false );
        pullToRefreshView.setEnableLoadmore(true);
        pullToRefreshView.setEnableRefresh(false);
        pullToRefreshView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                if (mPresenter != null) mPresenter.getLiveList(mPage, 2);
            }
        });

        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        // The adapter starts without data. Every page is appended through addData.
        mAdapter = new LiveTwoColumnAdapter(R.layout.item_discover_live_fragment_two_column_layout, null);
        mAdapter.setPageFrom("live_finish_audience");
        recyclerView.setAdapter(mAdapter);
        // The presenter is created after the adapter exists, so that a response reaching
        // completeLiveList finds mAdapter set.
        mPresenter = new DiscoverLiveFragmentPresenter(this);
        mPresenter.getLiveList(mPage, 2);
    }


    public void immersionBarInit() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarView(R.id.live_finish_top_view).navigationBarColor(R.color.transparent).fullScreen(true)
                .addTag("PicAndColor")
                .init();
    }

    @OnClick(R.id.live_finish_iv_right_close)
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.live_finish_iv_right_close:
                finish();
                break;
        }

    }

    @Override
    public void completeLiveList(RespLiveListEntity entity, ResponseStatus status) {
        // Ends the load-more animation whatever the response holds.
        pullToRefreshView.finishLoadmore();
        if (entity != null && entity.data != null ) {

            if (loadingView != null) loadingView.hide();
            // With both lists null or empty there is nothing further to fetch, so load-more is
            // disabled and mPage stays as it is.
            if ((entity.data.data == null || entity.data.data.size() == 0) && (entity.data.topHomeLiveList == null || entity.data.topHomeLiveList.size() == 0)) {
                pullToRefreshView.setEnableLoadmore(false);
            } else {
                // Example: page 1 returns 3 top items and 10 regular ones, so the grid shows 13
                // items with the top ones first and mPage becomes 2. Later pages skip
                // topHomeLiveList.
                if (mPage == 1 && entity.data.topHomeLiveList != null && entity.data.topHomeLiveList.size() > 0) {
                    mAdapter.addData(entity.data.topHomeLiveList);
                }
                if (entity.data.data != null && entity.data.data.size() > 0) {
                        mAdapter.addData(entity.data.data);
                }
                // Advances whenever either list had items, even on a later page where only
                // topHomeLiveList was non-empty and nothing was added.
                mPage++;
            }


        } else {
            // A null entity or null data shows the error prompt, and its action click retries the
            // same page.
            if (loadingView != null) loadingView.prepareIOErrPrompt().show();
        }

    }

    @Override
    public void setPresenter(DiscoverLiveFragmentContract.Presenter presenter) {
        // Replaces the presenter built in initSet. Later load-more and retry clicks go to this
        // one.
        this.mPresenter = presenter;

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void hideLoadingView() {
        if (loadingView != null) loadingView.hide();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);

    }

    @Override
    public void alertMessage(String title, String messageContent, String rightBtnText, String leftBtnText) {

    }

    @Override
    public Context contextView() {
        // Returns the activity assigned in onCreate, so it is null before onCreate runs.
        return mContext;
    }

    @Override
    public void showErrorView() {
        // Handles the error the same way as the null-response branch of completeLiveList: stop the
        // load-more animation and show the retry prompt.
        pullToRefreshView.finishLoadmore();
        if (loadingView != null) loadingView.prepareIOErrPrompt().show();

    }

    @Override
    public void completeLiveBanner(RespLiveBannerEntity entity, ResponseStatus status) {

    }

    @Override
    public void detach() {

    }

}
