/*
 * Shows one user's products as a paged list, ten per page, loaded through a
 * PartnerProductPresenter that reports back through completePartnerProductLists. initSet sets up
 * the retry action, pull-to-refresh and load-more, the adapter and the presenter, then reads the
 * arguments and calls setUserId for the first load. mPage is shared by every path. setUserId,
 * refreshData and onRefresh reset it to 1 and call the presenter's detach before asking for page
 * 1. Load-more asks for the current mPage, and each response with data advances it. A page 1
 * response replaces the list and publishes the product count and an analytics event.
 */
package com.pritefen.live.ui.mypage.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.AttentionUserNotifyNumMsg;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.YiGuanAnalysisEngine;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.ui.partner.adapter.PartnerManagerAdapter;
import com.pritefen.live.ui.partner.bean.RespPartnerProductEntity;
import com.pritefen.live.ui.partner.presenter.PartnerProductContract;
import com.pritefen.live.ui.partner.presenter.PartnerProductPresenter;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;

public class PersonHomeProductFragment extends BaseFragment implements PartnerProductContract.View {

    @BindView(R.id.fragment_attention_video_empty)
    public TextView tvVideoEmpty;
    @BindView(R.id.fragment_attention_video_recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.fragment_attention_video_pullToRefreshView)
    PullToRefreshView refreshLayout;
    @BindView(R.id.loading_view)
    public LoadingView loadingView;
    @BindView(R.id.home_product_rl)
    RelativeLayout rlRootView;

    private Context mContext;
    private PartnerProductContract.Presenter mPresenter;
    private PartnerManagerAdapter mAdapter;
    private String mUserId;
    private int mUserType;
    /**
     * The next page to request. It advances only when a response with data is applied, so after a
     * failure the next load asks for the same page again.
     */
    private int mPage = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_person_home_product, container, false);
        ButterKnife.bind(this, view);
        initSet();
        return view;
    }

    private void initSet() {
        mContext = getContext();
        loadingView.prepareLoading().show();
        // Acts only while the loading view shows the refresh button text, and re-requests the
        // current mPage.
        loadingView.setActionOnClickListener(v -> {
            String result = loadingView.getActionText();
            if (TextUtils.equals(result, getString(R.string.common_refresh_btn_text))) {
                if (mPresenter != null) {
                    mPresenter.detach();
                    mPresenter.loadProductList(false, mUserId, 10, mPage);
                }
            }
        });
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                mPage = 1;
                if (mPresenter != null) {
                    mPresenter.detach();
                    // Re-enables load-more, which a short page turned off earlier.
                    refreshLayout.setEnableLoadmore(true);
                    mPresenter.loadProductList(true, mUserId, 10, mPage);
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                if (mPresenter != null) {
                    mPresenter.loadProductList(false, mUserId, 10, mPage);
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new PartnerManagerAdapter(R.layout.item_partner_product_layout, new ArrayList<>());
        recyclerView.setAdapter(mAdapter);

        // setUserId, called just below, needs both the adapter and the presenter to exist.
        mPresenter = new PartnerProductPresenter(this);

        // Any exception, for example a null getArguments() or a bg_color that Color.parseColor
        // rejects, shows the IO error prompt and skips the first load.
        try {
            boolean isEnableLoadMore = getArguments().getBoolean("enableLoadMore");
            // The enableLoadMore value controls pull-to-refresh through setEnableRefresh, and
            // defaults to false when the key is absent.
            refreshLayout.setEnableRefresh(isEnableLoadMore);
            if (getArguments().containsKey("bg_color")) {
                String bgColor = getArguments().getString("bg_color");
                rlRootView.setBackgroundColor(Color.parseColor(bgColor));
            }
            if (getArguments().containsKey("page_from")) {
                String pageFrom = getArguments().getString("page_from");
                mAdapter.setPageFrom(pageFrom);
            }
            if (getArguments().containsKey("user_type")) {
                // When the key is absent, mUserType stays at its field default of 0.
                mUserType = getArguments().getInt("user_type", 1);
            }
            // If user_id is absent, both values are null and TextUtils.equals returns true, so no
            // request is made.
            setUserId(getArguments().getString("user_id"), mUserType);
        } catch (Exception e) {
            loadingView.prepareIOErrPrompt().show();
        }
    }

    /**
     * The same user always returns early, because there is no force flag. Unlike the attention
     * variant, the old list stays on screen and the loading view is not shown again until the page
     * 1 response clears the adapter.
     */
    public void setUserId(String userId, int userType) {
        if (TextUtils.equals(mUserId, userId)) {
            return;
        }

        // Returns before binding or after unbind, when recyclerView is null.
        if (recyclerView == null) {
            return;
        }

        mUserId = userId;
        mUserType = userType;
        mPage = 1;
        mAdapter.setUserType(mUserType);
        recyclerView.scrollToPosition(0);
        mPresenter.detach();
        refreshLayout.setEnableLoadmore(true);
        mPresenter.loadProductList(true, mUserId, 10, mPage);
    }

    /**
     * Reloads page 1 for the current user in the background. Existing items stay until the
     * response clears them.
     */
    public void refreshData() {
        if (mPresenter == null) {
            return;
        }
        mPresenter.detach();
        mPage = 1;
        refreshLayout.setEnableLoadmore(true);
        mPresenter.loadProductList(true, mUserId, 10, mPage);
    }

    @Override
    public void setPresenter(PartnerProductContract.Presenter presenter) {
        this.mPresenter = presenter;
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
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void alertMessage(String title, String msg, String confirmStr, String cancelStr) {

    }

    @Override
    public void detach() {
        // Cancels the requests registered with RequestHandler under this fragment's tag.
        RequestHandler.cancalTag(this);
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

    /**
     * The userId argument is not checked here, so every response with data is applied to the list
     * on screen. mPage decides between replacing the list on page 1 and appending to it on later
     * pages.
     */
    @Override
    public void completePartnerProductLists(boolean isSuccess, boolean isRefresh, boolean hasMore, RespPartnerProductEntity.PartnerProductEntity entity, String userId) {
        // Page 1 ends the refresh animation and empties the adapter before the new data is
        // inspected.
        if (mPage == 1) {
            refreshLayout.finishRefreshing();
            mAdapter.setNewData(null);
        }
        refreshLayout.finishLoadmore();
        if (entity != null && entity.data != null) {
            // An empty first page switches to the empty-text state and publishes a count of 0, and
            // mPage stays at 1.
            if (entity.data.size() == 0 && mPage == 1) {
                new AttentionUserNotifyNumMsg("product", 0).publish();
                tvVideoEmpty.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
                loadingView.hide();
                return;
            }

            // A short page is the last one. For example, 4 items on page 2 disables load-more. An
            // exactly full page leaves it on, and a following empty page only advances mPage.
            if (entity.data.size() < 10) {
                refreshLayout.setEnableLoadmore(false);
            }
            if (mPage == 1) {
                // Publishes the server's totalCount once for each first page, whatever the number
                // of items loaded.
                new AttentionUserNotifyNumMsg("product", entity.totalCount).publish();
            }

            tvVideoEmpty.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            loadingView.hide();
            if (entity.data != null && entity.data.size() != 0) {
                mAdapter.addData(entity.data);
            }
            if (mPage == 1) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("starid_var", mUserId);
                YiGuanAnalysisEngine.getInstance().trackEvent(getActivity(), "shopwindowshow_event", map);
            }
            // For example, after page 1 is shown mPage is 2, and the next load-more requests page
            // 2.
            mPage++;
        } else {
            // A null entity or data is treated as a failure: the count is reset to 0, the error
            // prompt is shown and mPage is not advanced.
            new AttentionUserNotifyNumMsg("product", 0).publish();
            loadingView.prepareIOErrPrompt().show();
        }
    }

    @Override
    public void completeDeleteItem(boolean isSuccess, String message, String itemId, int action) {

    }

    @Override
    public void completeStickyMerch(boolean isSuccess, String merchId, String message, int isTop) {

    }
}
