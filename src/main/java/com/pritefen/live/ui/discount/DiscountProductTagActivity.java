/*
 * Shows the products that one coupon tag applies to, in pages of 20, with pull-to-refresh and
 * load-more. The tag id, title and selected discount arrive as intent extras. initData wires a
 * DiscountProductTagPresent, which requests pages and answers through completeDiscountTagInfo or
 * showErrorView, while index tracks the page last asked for. The cart button asks the presenter
 * for the product's spec type and then opens either a multi-item or a single-spec dialog; tapping
 * a row logs a statistics event and opens the product detail page. Closing the screen publishes a
 * DiscountRefreshMsg.
 */
package com.pritefen.live.ui.discount;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.DiscountRefreshMsg;
import com.pritefen.live.engine.DataStatisticsEngine;
import com.pritefen.live.protocol.entity.LabelsEntity;
import com.pritefen.live.protocol.entity.resp.RespDiscountInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespDiscountTagEntity;
import com.pritefen.live.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.live.ui.dialog.NewSingleSpecSelectDialog;
import com.pritefen.live.ui.discount.adapter.DiscountProductTagAdapter;
import com.pritefen.live.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.live.ui.shopdialog.ShopMultItemDialog;
import com.pritefen.live.ui.shopdialog.view.ShopDialogBottomView;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

public class DiscountProductTagActivity extends BaseActivity implements DiscountTagContract.View {
    private Activity act;

    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.pullToRefresh)
    PullToRefreshView pullToRefresh;

    private LinearLayoutManager linearLayoutManager;
    /**
     * Page number of the last request: 0 until the first load, then 1 for the first page, raised
     * by load-more and stepped back by showErrorView.
     */
    private int index = 0;
    private DiscountTagContract.Presenter mPresenter;
    private String title;
    private String couponTagId;
    /**
     * Holds only the most recently received page after label filtering, not every row the adapter
     * shows.
     */
    private List<RespDiscountTagEntity.ProductEntity> dataList;
    private DiscountProductTagAdapter mAdapter;
    private NewSingleSpecSelectDialog newSingleSpecSelectDialog;//单品弹窗
    private ShopMultItemDialog shopMultItemDialog;//套餐弹窗
    private RespDiscountInfoEntity.DiscountInfoEntity discountEntity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read and views bound before super.onCreate is called; initData reads title
        // and discountEntity and uses every bound view.
        act = this;
        title = getIntent().getStringExtra("key_title");
        couponTagId = getIntent().getStringExtra("key_couponid");
        discountEntity = (RespDiscountInfoEntity.DiscountInfoEntity) getIntent().getSerializableExtra("key_select_discount");
        setContentView(R.layout.activity_discount_product_tag_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Published on every destroy, whether or not anything changed on this screen.
        DiscountRefreshMsg msg = new DiscountRefreshMsg(true);
        msg.publish();
        super.onDestroy();
    }

    private void initRecyclerView() {
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Starts with no rows; load(true) then asks for page 1, so mPresenter has to exist before
        // this method runs.
        mAdapter = new DiscountProductTagAdapter(R.layout.item_single_product_shopping_subject, null);
        recyclerView.setAdapter(mAdapter);
        load(true);
    }

    @Override
    protected void initData() {
        super.initData();
        // Order matters: the presenter is created before initRecyclerView triggers the first load,
        // and the adapter exists before setListener attaches its callbacks.
        dataList = new ArrayList<>();
        mPresenter = new DiscountProductTagPresent(this);
        commonHeadView.setTitle(title);
        mLoadingView.prepareLoading().show();
        // Retrying from the loading view always restarts at page 1.
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load(true);
            }
        });
        initRecyclerView();
        setListener();
        if (discountEntity != null) {
            setTitle(discountEntity);
        }
        initPullToRefreshView();
        pullToRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Same request as load(true). hasMore re-enables load-more at once, and the
                // response may switch it off again when page 1 is also the last page.
                index = 1;
                mPresenter.loadDiscountTagInfo(true, couponTagId, 20, index);
                hasMore();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                load(false);
            }
        });

    }

    private void initPullToRefreshView() {
        pullToRefresh.setOverScrollBottomShow(false);
    }

    private void setTitle(RespDiscountInfoEntity.DiscountInfoEntity entity) {
        // With useLimit 1 the note stays untouched; a null entity also returns here.
        if (entity == null || entity.useLimit == 1) {//全部商品可用
            return;
        }
        String note = "以下商品可使用" + YHDXUtils.getFormatResString(R.string.discount_tag_note, entity.amount, entity.money);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString spannableString = new SpannableString(note);
        ForegroundColorSpan span = new ForegroundColorSpan(ResourcesUtil.getResourcesColor(R.color.color_ff4444));
        // The prefix "以下商品可使用" has seven characters, so the span starting at 7 colours only the
        // formatted amount text after it, through to the end.
        spannableString.setSpan(span, 7, note.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvNote.setText(spannableString);
    }


    /**
     * For example, after page 1 a load-more asks for page 2, and a refresh goes back to page 1;
     * the page size is fixed at 20.
     */
    protected void load(boolean isFresh) {
        if (isFresh) {
            index = 1;
            mPresenter.loadDiscountTagInfo(isFresh, couponTagId, 20, index);
        } else {
            index++;
            mPresenter.loadDiscountTagInfo(isFresh, couponTagId, 20, index);
        }
    }

    private void setListener() {
        mAdapter.setOnShoppingCarClickListener(new DiscountProductTagAdapter.OnShoppingCarClickListener() {
            @Override
            public void onShoppingCarClick(String productId) {
                // Empty ids are ignored; the dialog opens only after the presenter's spec-type
                // response reaches getProductDetailCacheSpcifyTypeSuccess.
                if (!TextUtils.isEmpty(productId)) {
                    mPresenter.getProductDetailCacheSpcifyType(productId);
                }
            }
        });
        mAdapter.setOnItemClickListener(new DiscountProductTagAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String productId) {
                if (!TextUtils.isEmpty(productId)) {
                    // The event is logged before navigation and carries the coupon tag id
                    // alongside the product id.
                    DataStatisticsEngine.getInstance().clickDiscountTag("eCoupon", productId, couponTagId);
                    ProductDetailThirdActivity.gotoActivity(contextView(), productId);
                }
            }
        });
    }


    /**
     * The bundle is expected to carry "key_title", "key_couponid" and "key_select_discount", which
     * onCreate reads.
     */
    public static void gotoActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, DiscountProductTagActivity.class);
        intent.putExtras(bundle);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as an application context.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public Context contextView() {
        return this;
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void alertMessage(String title, String content, String action, String negative) {

    }

    @Override
    public void completeDiscountTagInfo(boolean isFresh, boolean needLoadMore, boolean isLoggedIn, RespDiscountTagEntity.DiscountTagEntity entity) {
        // A missing body only stops the spinner that matches the request kind, leaving the list
        // and paging untouched.
        if (entity == null || entity.data == null) {
            if (isFresh) {
                pullToRefresh.finishRefreshing();
            } else {
                pullToRefresh.finishLoadmore();
            }
            return;
        }
        // An empty first page shows the empty state with the return-to-coupons button and resets
        // paging to page 1. An empty load-more page keeps the rows already shown.
        if (entity.data.size() == 0) {
            if (!isFresh) {
                pullToRefresh.finishLoadmore();
                pullToRefresh.setAutoLoadMore(needLoadMore);
                pullToRefresh.setEnableLoadmore(needLoadMore);
                return;
            }
            mLoadingView.prepareEmptyDiscountTag(0, "  返回优惠券列表  ");
            index = 1;
            pullToRefresh.finishRefreshing();
            return;
        }
        // A non-empty page replaces the rows on refresh and is appended on load-more. needLoadMore
        // then turns automatic and manual load-more on or off together.
        hideLoadingView();
        mLoadingView.hide();
        List<RespDiscountTagEntity.ProductEntity> list = filtration(entity.data);
        if (isFresh) {
            mAdapter.setNewData(list);
            pullToRefresh.finishRefreshing();
        } else {
            mAdapter.addData(list);
            pullToRefresh.finishLoadmore();
        }
        dataList = list;
        pullToRefresh.setAutoLoadMore(needLoadMore);
        pullToRefresh.setEnableLoadmore(needLoadMore);
    }

    /**
     * Edits the entities in place, swapping each non-empty labelText for a copy without type 2
     * labels, and returns the same list. Null or empty label lists are left as they are.
     */
    private List<RespDiscountTagEntity.ProductEntity> filtration(List<RespDiscountTagEntity.ProductEntity> lists) {
        for (RespDiscountTagEntity.ProductEntity entity : lists) {
            if (entity.labelText != null && !entity.labelText.isEmpty()) {
                List<LabelsEntity> newLabel = new ArrayList<>();
                for (LabelsEntity labelsEntity : entity.labelText) {//去掉类型为2的标签
                    if (labelsEntity.type != 2) {
                        newLabel.add(labelsEntity);
                    }
                }
                entity.labelText = newLabel;
            }
        }
        return lists;
    }

    /**
     * Switches on both automatic and manual load-more, so a fresh page 1 can be followed even if
     * an earlier last page switched them off.
     */
    private void hasMore() {
        pullToRefresh.setAutoLoadMore(true);
        pullToRefresh.setEnableLoadmore(true);
    }

    @Override
    public void getProductDetailCacheSpcifyTypeSuccess(RespProductSpecifyType entity) {
        // Null spec data means no dialog opens.
        if (entity.data == null) return;
        // useSizeMapInfo 1 selects the multi-item dialog and any other value the single-spec one.
        // Both get the SINGLE_CAR_NO button type, passed as its ordinal.
        if (entity.data.useSizeMapInfo == 1) {//套餐
            showCurrentShopDialog(entity, ShopDialogBottomView.ShopDialogType.SINGLE_CAR_NO.ordinal());
        } else {
            showSingleShopDialog(entity, ShopDialogBottomView.ShopDialogType.SINGLE_CAR_NO.ordinal());
        }
    }

    @Override
    public void setPresenter(DiscountTagContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        // Any exception from getting or showing the loading dialog is swallowed, so it never
        // reaches the caller.
        try {
            getLoadingDialog().show();
        } catch (Exception ex) {
        }
    }

    @Override
    public void hideLoadingView() {
        try {
            getLoadingDialog().hide();
        } catch (Exception ex) {
        }
    }

    @Override
    public void detach() {
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    @Override
    public void showErrorView() {
        // Steps back past a failed load-more so that the next one asks for the same page again. If
        // page 3 fails, index goes to 2 and load-more requests 3 again; page 1 stays 1.
        if (index > 1) {
            index--;
        }
        if (mLoadingView != null) {
            mLoadingView.prepareEmptyDiscountTag(0, "  返回优惠券列表  ");
        }
    }

    private void showCurrentShopDialog(RespProductSpecifyType spcifyType, int type) {
        // Both branches build a new dialog, and the field keeps only the latest instance. Data is
        // filled after dialogShow and before the button type is set.
        if (shopMultItemDialog == null) {
            shopMultItemDialog = new ShopMultItemDialog(this);
            shopMultItemDialog.dialogShow();
            shopMultItemDialog.fillData(spcifyType);
            shopMultItemDialog.setDialogButtonType(type, true);
        } else {
            shopMultItemDialog = new ShopMultItemDialog(this);
            shopMultItemDialog.dialogShow();
            shopMultItemDialog.fillData(spcifyType);
            shopMultItemDialog.setDialogButtonType(type, true);
        }
    }

    private void showSingleShopDialog(RespProductSpecifyType spcifyType, int type) {
        // As with the multi-item dialog, every call creates and shows a new instance built from
        // spcifyType.data.
        if (newSingleSpecSelectDialog == null) {
            newSingleSpecSelectDialog = new NewSingleSpecSelectDialog(this, spcifyType.data);
            newSingleSpecSelectDialog.showDialog();
            newSingleSpecSelectDialog.setDialogButtonType(type, true);
        } else {
            newSingleSpecSelectDialog = new NewSingleSpecSelectDialog(this, spcifyType.data);
            newSingleSpecSelectDialog.showDialog();
            newSingleSpecSelectDialog.setDialogButtonType(type, true);
        }
    }
}
