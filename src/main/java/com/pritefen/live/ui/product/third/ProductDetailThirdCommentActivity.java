/*
 * Shows the user reviews for one merchandise as a pull-to-refresh, paged list. The merchandise id
 * arrives in the launching intent, initData wires the list and a presenter, and load asks the
 * presenter for either the first page or the next one. Results come back through
 * completeProductDetailCommentsList, which replaces or appends adapter rows, updates paging and
 * settles the loading and pull indicators; the other contract callbacks are not used by this
 * screen. gotoActivity is the entry point that packs the id into the intent.
 */
package com.pritefen.live.ui.product.third;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.protocol.entity.Product;
import com.pritefen.live.protocol.entity.resp.RespDeliveryIntro;
import com.pritefen.live.protocol.entity.resp.RespPCDEntity;
import com.pritefen.live.protocol.entity.resp.RespProductDetailBasicEntity;
import com.pritefen.live.protocol.entity.resp.RespProductDetailMaterialEntity;
import com.pritefen.live.protocol.entity.resp.RespProductDetailsComments;
import com.pritefen.live.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.live.protocol.entity.resp.RespSelectorOrderDetailsEntity;
import com.pritefen.live.protocol.entity.resp.RespSelectorOrderNumEntity;
import com.pritefen.live.ui.material.youshi.bean.RespRushiShuoEntity;
import com.pritefen.live.ui.product.adapter.ProductCommentsItemAdapter;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pagingListView.PagingListView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

public class ProductDetailThirdCommentActivity extends BaseActivity implements ProductDetailContract.View {

    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;

    @BindView(R.id.lv_product_comments)
    PullToRefreshPagingListView mPullToRefresh;

    @BindView(R.id.loading_view)
    LoadingView mLoadingView;

    /**
     * The list inside the pull-to-refresh wrapper; the wrapper owns pull-down refresh, and this
     * list owns load-more.
     */
    private PagingListView mPagingListView;

    private ProductCommentsItemAdapter adapter;

    private ProductDetailContract.Presenter mPresent;

    private Product mProduct;

    /**
     * Read from the "key_merchandiseId" extra that gotoActivity sets and passed to every load; it
     * is null when the extra is missing.
     */
    private String merchandiseId;//商品id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set, the views are bound and the id is read before super.onCreate, so all
        // of them are ready for anything the base class runs from there.
        setContentView(R.layout.activity_product_details_comments_layout);
        ButterKnife.bind(this);
        merchandiseId = getIntent().getStringExtra("key_merchandiseId");

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();

        commonHeadView.setLayoutColor(R.color.white);
        commonHeadView.setTitle("用户评价");

        // Until this assignment load does nothing, because it skips the request while mPresent is
        // null.
        mPresent = new PresenterProductDetails(this);

        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action button reloads from the first page only while its label equals the
                // common refresh text; with any other label a click does nothing.
                if (TextUtils.equals(mLoadingView.getActionText(), ProductDetailThirdCommentActivity.this.getString(R.string.common_refresh_btn_text))) {
                    load(true);
                }
            }
        });

        mPagingListView = mPullToRefresh.getRefreshableView();
        PullToRefreshHelper.setLoadingDrawable(mPullToRefresh, getResources());
        // Pulling down always restarts from the first page.
        mPullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<PagingListView> refreshView) {
                load(true);
            }
        });
        // Reaching the end of the list asks for the next page.
        mPagingListView.setPagingableListener(new PagingListView.Pagingable() {
            @Override
            public void onLoadMoreItems() {
                load(false);
            }
        });

        mPagingListView.setSelector(R.color.transparent);//不变色
        // Load-more stays off until a non-empty page reports hasMore in
        // completeProductDetailCommentsList.
        mPagingListView.setHasMore(false);
        mPagingListView.setDivider(null);
        mPagingListView.setDividerHeight(0);

        adapter = new ProductCommentsItemAdapter(this, null);
        mPagingListView.setAdapter(adapter);
        setOnScroControlImageLoader(mPagingListView);
        // The full-page loading state covers the list until the first page or an error arrives.
        mLoadingView.prepareLoading().show();
        load(true);
    }

    /**
     * Passing refresh as true asks for the first page and false asks for the next; the presenter
     * gets the id from the intent each time.
     */
    private void load(boolean refresh) {
        if (null != mPresent) {
            mPresent.loadProductDetailCommentsList(refresh, merchandiseId);
        }
    }

    @Override
    public void setPresenter(ProductDetailContract.Presenter presenter) {
        mPresent = presenter;
    }

    @Override
    public void showLoadingView() {
        // Shows the base class's loading dialog; any exception while showing it is ignored, so the
        // caller carries on.
        try {
            getLoadingDialog().show();
        } catch (Exception ex) {
        }
    }

    @Override
    public void hideLoadingView() {
        mLoadingView.hide();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public Context contextView() {
        return null;
    }

    @Override
    public void detach() {
        if (null != mPresent) {
            mPresent.detach();
        }
    }

    /**
     * The check covers calls arriving after the binding's unbind has set mLoadingView to null.
     */
    @Override
    public void showErrorView() {
        if (null != mLoadingView) {
            mLoadingView.prepareIOErrPrompt().show();
        }
    }

    /**
     * Apart from the comments list, the contract callbacks from here on have empty bodies on this
     * screen.
     */
    @Override
    public void completeProductDetailCommmentsInfo(RespProductDetailsComments resp) {

    }

    @Override
    public void completeProductDtailMaterialList(boolean refresh, boolean haveMore, RespProductDetailMaterialEntity resp) {

    }

    @Override
    public void completeProductDetailBasicInfo(RespProductDetailBasicEntity resp) {

    }

    @Override
    public void completeProductDetailMaterialIfo(RespProductDetailMaterialEntity resp) {

    }

    /**
     * resp and resp.data must be non-null here. A null or empty item list takes the empty branch
     * whether it came from a refresh or a load-more; only a refresh shows the empty prompt.
     */
    @Override
    public void completeProductDetailCommentsList(boolean refresh, boolean hasMore, RespProductDetailsComments resp) {
        // For example, a refresh that returns 10 reviews replaces all rows with those 10, and a
        // following load-more with 10 more appends them for 20 rows; each time the server's
        // hasMore is copied into the list.
        if (resp.data.data != null && resp.data.data.size() > 0) {
            if (refresh) {
                adapter.update(resp.data.data);
            } else {
                adapter.addAll(resp.data.data);
            }
            if (null != mPagingListView) {
                mPagingListView.setHasMore(hasMore);
            }
            if (null != mLoadingView) {
                mLoadingView.hide();
            }
        } else {
            if (refresh) {
                // Clearing the adapter stops rows from an earlier load from showing behind the
                // empty prompt.
                adapter.update(new ArrayList<>());
                mLoadingView.prepareEmptyPrompt(R.drawable.no_person_share_order_bg, R.string.product_share_empty).show();
            } else {
                hideLoadingView();
            }
        }

        // This runs on every outcome, so the pull-down indicator is always released.
        if (null != mPullToRefresh) {
            mPullToRefresh.onRefreshComplete();
        }
    }

    @Override
    public void completeProductDetailDelivryRegion(RespDeliveryIntro resp) {

    }

    @Override
    public void completeProductDetailSpecify(RespProductSpecifyType resp) {

    }

    @Override
    public void completeDeliverRegion(RespPCDEntity resp) {

    }

    @Override
    public void completeAddPartnerProduct(boolean boo) {

    }

    @Override
    public void completeSelectorOrder(boolean refresh, RespSelectorOrderNumEntity.SelctorOrderNumEntity entity) {

    }

    @Override
    public void completeSelectorOrderDetails(boolean refresh, boolean sign, RespSelectorOrderDetailsEntity.SelectorOrderDetailsEntity entity) {

    }

    @Override
    public void alertMessage(String title, String content, String leftBtnMessage, String rightBtnMessage) {

    }

    @Override
    public void completeRushiEntity(RespRushiShuoEntity resp) {

    }


    public static void gotoActivity(Context context, String merchandiseId) {
        Intent intent = new Intent(context, ProductDetailThirdCommentActivity.class);
        intent.putExtra("key_merchandiseId", merchandiseId);
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
        // an Activity, so service and application contexts get it here.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
