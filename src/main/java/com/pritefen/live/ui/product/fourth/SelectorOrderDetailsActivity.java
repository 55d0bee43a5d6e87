/*
 * Shows a paged, pull-to-refresh list of order details for one merchandise, with a header that
 * shows the total amount passed in. The merchandise id and amount come from intent extras that
 * gotoActivity writes. initData builds the header, presenter, adapter and listeners, then does the
 * first load. Pull-down, reaching the end of the list and the retry button all call load, which
 * asks the presenter for details. The presenter answers through completeSelectorOrderDetails,
 * which replaces or appends rows and updates paging state; the other callbacks of the shared
 * product-detail contract are empty here.
 */
package com.pritefen.live.ui.product.fourth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.protocol.entity.resp.RespDeliveryIntro;
import com.pritefen.live.protocol.entity.resp.RespPCDEntity;
import com.pritefen.live.protocol.entity.resp.RespProductDetailBasicEntity;
import com.pritefen.live.protocol.entity.resp.RespProductDetailMaterialEntity;
import com.pritefen.live.protocol.entity.resp.RespProductDetailsComments;
import com.pritefen.live.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.live.protocol.entity.resp.RespSelectorOrderDetailsEntity;
import com.pritefen.live.protocol.entity.resp.RespSelectorOrderNumEntity;
import com.pritefen.live.ui.material.youshi.bean.RespRushiShuoEntity;
import com.pritefen.live.ui.product.adapter.SelectorOrderItemAdapter;
import com.pritefen.live.ui.product.third.PresenterProductDetails;
import com.pritefen.live.ui.product.third.ProductDetailContract;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pagingListView.PagingListView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

/**
 * 精选订单详情类
 */
public class SelectorOrderDetailsActivity extends BaseActivity implements ProductDetailContract.View {
    /**
     * Bound fields are not private because the generated binding class assigns them directly.
     */
    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;
    @BindView(R.id.lv_product_order_details)
    PullToRefreshPagingListView mPullToRefreshPagingListView;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;

    /**
     * The inner list taken from the pull-to-refresh wrapper; the header, adapter and paging
     * listener are attached to it rather than to the wrapper.
     */
    private PagingListView mPagingListView;
    /**
     * Created in initData and replaceable through setPresenter; load does nothing while it is
     * null.
     */
    private ProductDetailContract.Presenter mPresenter;
    private SelectorOrderItemAdapter mAdapter;
    private View headerView;
    /**
     * Sent with every load request, so a missing extra is passed on to the presenter as null.
     */
    private String merchandisId;
    /**
     * Shown in the header only when non-empty.
     */
    private String orderNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout, binding and extras all come before super.onCreate, so anything the base class
        // runs during onCreate already sees the bound views and both values.
        setContentView(R.layout.activity_product_details_order_list_layout);
        ButterKnife.bind(this);
        // These keys must match the ones gotoActivity writes.
        merchandisId = getIntent().getStringExtra("key_merchandiseId");
        orderNum = getIntent().getStringExtra("key_total_amount");
        super.onCreate(savedInstanceState);
    }

    private void initHeaderView() {
        // Inflated without a parent because it is later added as a list header in initData, so it
        // scrolls with the rows.
        headerView = LayoutInflater.from(this).inflate(R.layout.header_selector_order_detail_layout, null);
        TextView tvOrderNum = (TextView) headerView.findViewById(R.id.tv_total_amount);
        // When the extra is null or empty, the TextView keeps whatever text the layout gives it.
        if (!TextUtils.isEmpty(orderNum)) {
            tvOrderNum.setText(orderNum);
        }
    }

    @Override
    protected void initData() {
        super.initData();

        commonHeadView.setTitle(YHDXUtils.getResString(R.string.order_details_title));
        // The header must exist before the null check below so that it is added to the list ahead
        // of setAdapter.
        initHeaderView();

        mPresenter = new PresenterProductDetails(this);
        mPagingListView = mPullToRefreshPagingListView.getRefreshableView();
        // The full-page loading state stays up until completeSelectorOrderDetails receives a
        // non-empty page or an empty result with no rows shown.
        mLoadingView.prepareLoading().show();
        PullToRefreshHelper.setLoadingDrawable(mPullToRefreshPagingListView, getResources());

        // The adapter starts with no rows; update and addAll fill it later.
        mAdapter = new SelectorOrderItemAdapter(this, null);
        if (headerView != null) {
            mPagingListView.addHeaderView(headerView);
        }

        mPagingListView.setAdapter(mAdapter);
        // A zero height together with a null divider removes the separators between rows.
        mPagingListView.setDividerHeight(0);
        mPagingListView.setDivider(null);
        mPullToRefreshPagingListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<PagingListView> refreshView) {
                // Pulling down reloads from the start, so the rows are replaced rather than
                // appended.
                load(true);
            }
        });
        mPagingListView.setPagingableListener(new PagingListView.Pagingable() {
            @Override
            public void onLoadMoreItems() {
                // Reaching the end fires this only while setHasMore(true) is in effect, and it
                // appends the next page.
                load(false);
            }
        });
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action button acts as a retry only when its label equals the common refresh
                // text; any other label does nothing.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load(true);
                }
            }
        });
        // The first request is a refresh, so the first page goes through mAdapter.update.
        load(true);
        setListener();
    }

    /**
     * Passes the refresh flag and merchandise id to the presenter, and the result arrives in
     * completeSelectorOrderDetails.
     */
    private void load(boolean isRefresh) {
        if (mPresenter != null) {
            mPresenter.loadSelectorOrderDetails(isRefresh, merchandisId);
        }
    }

    @Override
    public void setPresenter(ProductDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public Context contextView() {
        return this;
    }

    @Override
    public void showLoadingView() {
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
    public void showMessage(String message) {
        // Presenter messages appear as toasts.
        ToastUtils.showToast(message);
    }

    @Override
    public void alertMessage(String title, String message, String okBtnText, String cancelBtnText) {

    }

    @Override
    public void detach() {
        // Forwards detach only when a presenter exists.
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    @Override
    public void completeProductDetailCommmentsInfo(RespProductDetailsComments productDetailsCommentsEntity) {

    }

    @Override
    public void completeProductDetailCommentsList(boolean isRefresh, boolean hasMore, RespProductDetailsComments productDetailsCommentsListEntity) {

    }

    @Override
    public void completeProductDetailMaterialIfo(RespProductDetailMaterialEntity productDetailsMaterialEntity) {

    }

    @Override
    public void completeProductDtailMaterialList(boolean isRefresh, boolean hasMore, RespProductDetailMaterialEntity materialListEntity) {

    }

    @Override
    public void completeProductDetailBasicInfo(RespProductDetailBasicEntity basicInfo) {

    }

    @Override
    public void completeProductDetailDelivryRegion(RespDeliveryIntro deliveryIntro) {

    }

    @Override
    public void completeAddPartnerProduct(boolean success) {

    }

    @Override
    public void completeRushiEntity(RespRushiShuoEntity entity) {

    }

    @Override
    public void showErrorView() {
        // Swaps the full-page view to the I/O error prompt; the null check keeps this from
        // throwing when the view was not bound.
        if (mLoadingView != null)
            mLoadingView.prepareIOErrPrompt().show();
    }

    @Override
    public void completeDeliverRegion(RespPCDEntity entity) {

    }

    @Override
    public void completeProductDetailSpecify(RespProductSpecifyType productSpecifyEntity) {

    }

    @Override
    public void completeSelectorOrder(boolean isRefresh, RespSelectorOrderNumEntity.SelctorOrderNumEntity selctorOrderNumEntity) {

    }

    @Override
    public void completeSelectorOrderDetails(boolean isRefresh, boolean hasMore, RespSelectorOrderDetailsEntity.SelectorOrderDetailsEntity selectorOrderDetailsEntity) {
        // A non-null entity with rows hides both loaders, then replaces the rows on a refresh and
        // appends them otherwise. For example, a refresh with 10 rows leaves 10 rows, and a
        // load-more of 10 onto those leaves 20.
        if (selectorOrderDetailsEntity != null) {
            if (selectorOrderDetailsEntity.data != null && selectorOrderDetailsEntity.data.size() > 0) {
                hideLoadingView();
                mLoadingView.hide();
                if (isRefresh) {
                    mAdapter.update(selectorOrderDetailsEntity.data);
                } else {
                    mAdapter.addAll(selectorOrderDetailsEntity.data);
                }
            } else {
                // An empty page hides the loader only if nothing is listed yet, and no empty
                // prompt is shown. If 20 rows are already shown, the list stays as it is.
                if (mAdapter == null || mAdapter.getCount() == 0)
                    mLoadingView.hide();
            }
        } else {
            // A null entity shows the error prompt only when the list is empty, so rows that are
            // already shown stay visible after a failed load-more.
            if (mAdapter == null || mAdapter.getCount() == 0) {
                mLoadingView.hide();
                mLoadingView.prepareIOErrPrompt().show();
            }
        }
        // These run in every branch: hasMore from the presenter decides whether scrolling to the
        // end loads again, and onRefreshComplete ends the pull animation.
        mPagingListView.setHasMore(hasMore);
        mPullToRefreshPagingListView.onRefreshComplete();
    }

    /**
     * Writes the two extras that onCreate reads; totalAmount is shown unchanged as header text.
     */
    public static void gotoActivity(Activity activity, String merchandId, String totalAmount) {
        Intent it = new Intent(activity, SelectorOrderDetailsActivity.class);
        it.putExtra("key_merchandiseId", merchandId);
        it.putExtra("key_total_amount", totalAmount);
        activity.startActivity(it);
    }

    private void setListener() {

    }

}
