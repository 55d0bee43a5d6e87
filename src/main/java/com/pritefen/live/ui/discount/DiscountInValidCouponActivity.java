/*
 * Shows the user's invalid discount coupons in a pageable pull-to-refresh list, acting as the view
 * side of DiscountContract. initData wires up the list and the loading view and creates a
 * DiscountPresenter. Pull-down, reaching the end of the list and the loading view's refresh action
 * all call load, which asks the presenter for invalid coupons. The presenter answers through
 * completeInvalidDiscountInfo, which replaces or extends the adapter's rows and switches between
 * the list and the empty prompt. onDestroy detaches the presenter.
 */
package com.pritefen.live.ui.discount;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.protocol.entity.resp.RespDiscountInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespGiftCardExChangeEntity;
import com.pritefen.live.ui.discount.adapter.DiscountCouponInfoAdapter;
import com.pritefen.live.view.ClearEditText;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pagingListView.PagingListView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

public class DiscountInValidCouponActivity extends BaseActivity implements DiscountContract.View {
    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;
    @BindView(R.id.edit_discount_code)
    ClearEditText editDiscountCode;
    @BindView(R.id.btnBiding)
    Button btnBiding;
    @BindView(R.id.llBiding)
    LinearLayout llBiding;
    @BindView(R.id.btn_discount_no_use)
    Button btnDiscountNoUse;
    @BindView(R.id.lv_discount_coupon)
    PullToRefreshPagingListView mPullToRefreshPagingListView;
    @BindView(R.id.loading_view)
    LoadingView loadingView;

    /**
     * The list inside the pull-to-refresh wrapper: paging and the divider are set on it, while
     * pull-down refresh is set on the wrapper.
     */
    private PagingListView mPagingListView;
    private DiscountCouponInfoAdapter mDiscountCouponInfoAdapter;
    private DiscountContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate, so anything the base
        // class runs during its own onCreate can already use the bound fields.
        setContentView(R.layout.activity_discount_coupon_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        llBiding.setVisibility(View.GONE);
        commonHeadView.setTitle(R.string.discount_invalid_title);
        // Keeping the presenter in mPresenter here lets load reach it even if setPresenter is
        // never called.
        mPresenter = new DiscountPresenter(this);
        mPagingListView = mPullToRefreshPagingListView.getRefreshableView();

        loadingView.prepareLoading().show();
        PullToRefreshHelper.setLoadingDrawable(mPullToRefreshPagingListView, getResources());

        mDiscountCouponInfoAdapter = new DiscountCouponInfoAdapter(this, null, 0, false);
        mPagingListView.setAdapter(mDiscountCouponInfoAdapter);

        mPullToRefreshPagingListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>(){
            @Override
            public void onRefresh(PullToRefreshBase<PagingListView> refreshView) {
                load(true);
            }
        });

        mPagingListView.setDivider(null);
        //指定需要分页
        mPagingListView.setPagingableListener(new PagingListView.Pagingable() {
            @Override
            public void onLoadMoreItems() {
                load(false);
            }
        });

        loadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action only reloads while it shows the refresh label, so clicks on any other
                // prompt's action do nothing.
                if (TextUtils.equals(loadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load(true);
                }
            }
        });

        // The first load is a refresh, so the first page goes through update into the still-empty
        // adapter.
        load(true);
    }

    protected void load(boolean isRefresh) {
        // Does nothing until initData has created the presenter; refresh and paging differ only in
        // isRefresh.
        if (mPresenter != null) {
            mPresenter.loadInvalidDiscountInfo(isRefresh, 0, 0);
        }
    }

    @Override
    public void setPresenter(DiscountContract.Presenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void showLoadingView() {
        // Any exception from the loading dialog is caught and dropped, so the caller carries on
        // either way.
        try {
            getLoadingDialog().show();
        } catch (Exception e) {
        }
    }

    @Override
    public void hideLoadingView() {
        try {
            getLoadingDialog().hide();
        } catch (Exception e) {
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void alertMessage(String title, String msg, String confirmBtn, String cancelBtn) {

    }

    @Override
    public void detach() {
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    @Override
    public Context contextView() {
        return this;
    }

    @Override
    public void showErrorView() {
        if (loadingView != null) {
            loadingView.prepareIOErrPrompt().show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        detach();
    }

    public static void gotoActivity(Activity activity) {
        activity.startActivity(new Intent(activity, DiscountInValidCouponActivity.class));
    }

    @Override
    public void completeValidDiscountInfo(boolean isRefresh, boolean hasMore, boolean isAutoSelect, RespDiscountInfoEntity.DiscountInfo discountInfo) {

    }

    @Override
    public void completeInvalidDiscountInfo(boolean isRefresh, boolean hasMore, boolean isAutoSelect, RespDiscountInfoEntity.DiscountInfo discountInfo) {
        // Three cases: no result at all, a result with no items, and items to show. The empty
        // prompt is considered only when the adapter holds no rows.
        if (discountInfo == null) {
            if (mDiscountCouponInfoAdapter == null || mDiscountCouponInfoAdapter.getCount() == 0) {
                loadingView.prepareEmptyPrompt();
            }
        } else if (discountInfo.items == null || discountInfo.items.size() <= 0) {
            loadingView.hide();
            if (mDiscountCouponInfoAdapter == null || mDiscountCouponInfoAdapter.getCount() == 0) {
                loadingView.prepareEmptyPrompt(R.drawable.myreward_pic_none, R.string.discount_none).show();
            }
        } else {
            // A refresh hands the items to update and a paging load hands them to addAll, so
            // pull-down and load-more take different adapter paths.
            if (isRefresh) {
                mDiscountCouponInfoAdapter.update(discountInfo.items);
            } else {
                mDiscountCouponInfoAdapter.addAll(discountInfo.items);
            }
            loadingView.hide();
        }

        // Runs in all three cases, so paging learns whether more pages exist and the pull-down
        // state is ended even after a null or empty result.
        mPagingListView.setHasMore(hasMore);
        mPullToRefreshPagingListView.onRefreshComplete();
    }

    @Override
    public void completeBidingDiscountCode(boolean successful, RespGiftCardExChangeEntity.GiftCardExchange giftCard, String msg) {

    }
}
