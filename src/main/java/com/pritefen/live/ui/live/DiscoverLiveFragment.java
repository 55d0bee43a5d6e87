/*
 * Shows a discovery page: a banner and top-live header above a two-column grid of live rooms, with
 * pull-to-refresh and pull-up paging. A full load, first or by refresh, starts with the banner;
 * its answer fills the header and then requests the list for page mPage, whose answer appends rows
 * and advances mPage. Load more goes straight to the list. isRefresh marks a pull-down so the list
 * answer clears old rows first, and the loading view serves as both the empty and the error
 * screen, its action label choosing between a tab switch and a reload.
 */
package com.pritefen.live.ui.live;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hyphenate.easeui.utils.ScreenUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.DiscoverSwitchTabMsg;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.im.TxRoomImManager;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.resp.RespLiveBannerEntity;
import com.pritefen.live.protocol.entity.resp.RespLiveListEntity;
import com.pritefen.live.ui.live.adapter.LiveTwoColumnAdapter;
import com.pritefen.live.ui.live.contract.DiscoverLiveFragmentContract;
import com.pritefen.live.ui.live.presenter.DiscoverLiveFragmentPresenter;
import com.pritefen.live.ui.live.view.DiscoverLiveHeaderView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

/**
 * 发现页面
 */

public class DiscoverLiveFragment extends BaseFragment implements DiscoverLiveFragmentContract.View {

    @BindView(R.id.fragment_discover_live_pullToRefreshView)
    public PullToRefreshView pullToRefreshView;
    @BindView(R.id.live_fragment_rl)
    RecyclerView recyclerView;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    private String TAG = DiscoverLiveFragment.class.getSimpleName();

    private LiveTwoColumnAdapter mAdapter;
    private Activity mContext;
    private DiscoverLiveFragmentContract.Presenter mPresenter;

    private DiscoverLiveHeaderView headerView;
    private RespLiveBannerEntity bannerEntity;
    /**
     * Next page to request. Reset to 1 by refresh and increased only after a page with data is
     * shown.
     */
    private int mPage = 1;//列表翻页

    /**
     * Set by a pull-down and cleared when its list answer or an error arrives; tells
     * completeLiveList to clear old rows and which gesture to finish.
     */
    private boolean isRefresh;
    private Unbinder bind;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        View view = inflater.inflate(R.layout.fragment_discover_live, container, false);
        bind = ButterKnife.bind(this, view);
        initSet();
        return view;
    }

    /**
     * 初始化数据信息
     */
    private void initSet() {
        TxRoomImManager.getInstance().getSignToken();
        loadingView.prepareLoading().show();
        loadingView.setActionOnClickListener(view -> {
            // The label tells the prompts apart: the empty prompt sets this same label and
            // publishes a switch to tab 1, while the refresh label restarts loading from the
            // banner.
            if (loadingView.getActionText().equals("去友市逛逛")) {
                //去逛逛
                new DiscoverSwitchTabMsg(1).publish();

            }else if (loadingView.getActionText().equals(mContext.getString(R.string.common_refresh_btn_text))) {
                if (mPresenter != null) {
                    mPresenter.getLiveBanner();
                }
            }
        });
        pullToRefreshView.setOverScrollBottomShow(true);
        // Load more runs only on an explicit pull-up; it is turned off once the last page has
        // arrived and turned back on by refresh.
        pullToRefreshView.setAutoLoadMore(false);
        pullToRefreshView.setEnableLoadmore(true);
        pullToRefreshView.setEnableRefresh(true);
        pullToRefreshView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                //刷新
                mPage = 1;
                isRefresh = true;
                pullToRefreshView.setEnableLoadmore(true);
                if (mPresenter != null) {
                    mPresenter.detach();
                    mPresenter.getLiveBanner();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                //加载更多
                if (mPresenter != null) {
                    // Load more skips the banner and asks for page mPage directly.
                    mPresenter.getLiveList(mPage, 1);
                }
            }
        });
        headerView = new DiscoverLiveHeaderView(getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.addItemDecoration(new SpaceItemDecoration());
        mAdapter = new LiveTwoColumnAdapter(R.layout.item_discover_live_fragment_two_column_layout, null);
        mAdapter.setPageFrom("live_discover");
        // The header takes adapter position 0, which SpaceItemDecoration leaves without spacing.
        mAdapter.addHeaderView(headerView);
        recyclerView.setAdapter(mAdapter);

        mPresenter = new DiscoverLiveFragmentPresenter(this);
        mPresenter.getLiveBanner();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bind.unbind();
    }

    /**
     * banner
     * 直播
     *
     * @param entity
     */
    @Override
    public void completeLiveBanner(RespLiveBannerEntity entity, ResponseStatus status) {
        if (isRefresh) {
            //清空banner数据
            headerView.setHeaderBannerData(null);
        }
        //设置banner数据
        headerView.setHeaderBannerData(entity);
        // The list is requested only after the banner answer, with mPage, which a refresh has
        // already reset to 1.
        mPresenter.getLiveList(mPage,1);
        bannerEntity = entity;
    }

    @Override
    public void completeLiveList(RespLiveListEntity entity, ResponseStatus status) {
        // On refresh, old rows and the header's top lives are cleared before the new page is added
        // and the pull-down is finished; otherwise the pull-up is finished.
        if (isRefresh) {
            mAdapter.setNewData(null);
            headerView.setHeaderBottomData(null);
            isRefresh = false;
            if (pullToRefreshView != null) {
                pullToRefreshView.finishRefreshing();
            }
        } else {
            if (pullToRefreshView != null) {
                pullToRefreshView.finishLoadmore();
            }
        }
        // mPage is still the page just received here. Example: with 3 total pages, page 3 arrives
        // with mPage 3, so 3 >= 3 turns load more off; pages 1 and 2 leave it on.
        if (entity.data != null && mPage >= entity.data.totalPages) {
            pullToRefreshView.setEnableLoadmore(false);
        }
        // Missing data shows the network error prompt and leaves mPage unchanged, so the next
        // pull-up asks for the same page again.
        if (entity.data == null) {
            if (loadingView != null) {
                loadingView.prepareIOErrPrompt().show();
            }
            return;
        }

        // The empty prompt shows only when the banner, the first page's rows and the top-live list
        // are all missing or empty. On later pages an empty row list falls through to the else
        // branch and still advances mPage.
        if ((bannerEntity == null || bannerEntity.data == null || bannerEntity.data.size() == 0) && (mPage == 1 && (entity.data.data == null || entity.data.data.size() == 0)) && (entity.data.topHomeLiveList == null || entity.data.topHomeLiveList.size() == 0)){
            //没有数据
            loadingView.prepareEmptyPrompt(R.drawable.icon_live, R.string.live_empty, 20, "去友市逛逛").show();
        } else {
            //有数据
            if (loadingView != null) {
                loadingView.hide();
            }
            if (mPage == 1) {
                // The top-live list goes to the header only with the first page.
                headerView.setHeaderBottomData(entity.data.topHomeLiveList);
            }
            if (entity.data.data != null && entity.data.data.size() != 0) {
                mAdapter.addData(entity.data.data);

            }
            mPage++;

        }
    }

    /**
     * 设置展示的presenter
     *
     * @param presenter
     */
    @Override
    public void setPresenter(DiscoverLiveFragmentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
    }

    @Override
    public void hideLoadingView() {
        if (loadingView != null) {
            loadingView.hide();
        }
    }

    @Override
    public void showMessage(String mes) {
        ToastUtils.showToast(mes);
    }

    @Override
    public Context contextView() {
        return mContext;
    }

    /**
     * Ends whichever gesture is running: a refresh is finished and its flag cleared; anything else
     * is treated as a load more.
     */
    @Override
    public void showErrorView() {
        if (loadingView != null) {
            loadingView.prepareIOErrPrompt().show();
        }
        if (isRefresh) {
            isRefresh = false;
            pullToRefreshView.finishRefreshing();
        } else {
            pullToRefreshView.finishLoadmore();
        }
    }

    @Override
    public void alertMessage(String title, String msg, String okTxt, String noTxt) {

    }

    /**
     * 自定义分割线
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Position 0 is the header and gets no inset. Example: position 1 gets a 5dp left
            // inset and position 2 a 5dp right inset. A view with no adapter position (-1) gives
            // -1 for % 2, so it matches neither test and gets no inset.
            if (parent.getChildAdapterPosition(view) != 0) {
                if (parent.getChildAdapterPosition(view) % 2 == 0) {
                    outRect.right = ScreenUtils.dip2px(mContext, 5);
                } else if (parent.getChildAdapterPosition(view) % 2 == 1) {
                    outRect.left = ScreenUtils.dip2px(mContext, 5);
                }
            }

        }
    }

    @Override
    public void detach() {

    }
}
