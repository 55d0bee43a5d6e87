/*
 * Shows a two-column, paged grid of goods for one promotion. The promotion id comes from the
 * "promote_id" intent extra, and a header row shows the promotion's tag text. initData creates the
 * presenter and asks for the first page. Pull-to-refresh asks for a page that replaces the list,
 * and load-more asks for a page that is appended. Each page comes back through
 * completeWithReduceGoodsData, which also turns load-more on or off from the page's isNext flag.
 * onDestroy detaches the presenter and cancels requests tagged with this activity.
 */
package com.pritefen.live.ui.shoppingcart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.entity.LabelsEntity;
import com.pritefen.live.protocol.entity.resp.ResWithReduceGoodsEntity;
import com.pritefen.live.ui.shoppingcart.adapter.WithReduceGoodsAdapter;
import com.pritefen.live.utils.NetworkUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

public class WithReducedGoodsActivity extends BaseActivity implements WithReduceGoodsConTract.View {
    /**
     * Starts empty and is overwritten from the intent in initData; every page request sends it.
     */
    private String promoteId = "";
    /**
     * Header row built in code, not inflated; its height and text change only on the refresh path
     * of completeWithReduceGoodsData.
     */
    private TextView tvPromotionInfo;

    @BindView(R.id.with_reduce_recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.with_reduce_pullToRefresh)
    public PullToRefreshView refreshView;

    private WithReduceGoodsConTract.Presenter mPresenter;
    private WithReduceGoodsAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views are bound before super.onCreate, so anything the base class
        // runs during creation can already reach recyclerView and refreshView.
        setContentView(R.layout.activity_with_reduced_goods_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        tvPromotionInfo = new TextView(this);
        tvPromotionInfo.setGravity(Gravity.CENTER);
        tvPromotionInfo.setPadding(YHDXUtils.dip2px(4), YHDXUtils.dip2px(16), YHDXUtils.dip2px(4), YHDXUtils.dip2px(18));
        tvPromotionInfo.setTextColor(getResources().getColor(R.color.color_333333));
        tvPromotionInfo.setTextSize(14);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        refreshView.setOverScrollBottomShow(false);
        refreshView.setAutoLoadMore(true);
        refreshView.setEnableLoadmore(true);
        refreshView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // With no network the spinner must still be finished, otherwise the pull indicator
                // stays open with no request behind it.
                if (!NetworkUtils.isOpenNetwork()) {
                    ToastUtils.showToast(getString(R.string.error_network_page));
                    refreshView.finishRefreshing();
                    return;
                }
                if (mPresenter != null) {
                    // The presenter is detached before the new request, and load-more is enabled
                    // again because an earlier last page may have switched it off. Passing true
                    // puts the result on the replace path.
                    mPresenter.detach();
                    refreshView.setOverScrollBottomShow(false);
                    refreshView.setAutoLoadMore(true);
                    refreshView.setEnableLoadmore(true);
                    mPresenter.getWithReduceGoodsData(true, promoteId);
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Passing false puts the result on the append path.
                mPresenter.getWithReduceGoodsData(false, promoteId);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        showLoadingView();
        mHeadView.setTitle(R.string.with_reduce_goods_tile);
        // A missing or empty id closes the screen before any presenter or adapter is created.
        promoteId = getIntent().getStringExtra("promote_id");
        if (TextUtils.isEmpty(promoteId)) {
            finish();
            return;
        }
        mPresenter = new WithReduceGoodsPresenter(this);
        // The first request passes false, so its page goes through the append path into the empty
        // adapter, and the header text is only set by a later refresh.
        mPresenter.getWithReduceGoodsData(false, promoteId);
        mAdapter = new WithReduceGoodsAdapter(R.layout.item_with_reduce_goods, null);
        //添加头布局
        mAdapter.addHeaderView(tvPromotionInfo);
        // A TextView created in code has null layout params until it is added to a parent, so this
        // must come after addHeaderView.
        ViewGroup.LayoutParams layoutParams = tvPromotionInfo.getLayoutParams();
        layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT;
        tvPromotionInfo.setLayoutParams(layoutParams);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the event registration, the presenter and any in-flight requests tagged with
        // this activity.
        EventHub.deactivate(this);
        if (mPresenter != null) {
            mPresenter.detach();
        }
        RequestHandler.cancalTag(this);
    }

    public static void gotoActivity(Context context, String promoteId) {
        Intent intent = new Intent(context, WithReducedGoodsActivity.class);
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // Android refuses the start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("promote_id", promoteId);
        context.startActivity(intent);
    }

    @Override
    public void showLoadingView() {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        getLoadingDialog().hide();
    }


    @Override
    public void completeWithReduceGoodsData(boolean isRefresh, ResWithReduceGoodsEntity.WithReduceGoodsData data, boolean isNext) {
        // isNext from the server decides whether another page may be requested.
        if (isNext) {
            refreshView.setAutoLoadMore(true);
            refreshView.setEnableLoadmore(true);
        } else {
            refreshView.setAutoLoadMore(false);
            refreshView.setEnableLoadmore(false);
        }
        if (isRefresh) {
            // setHeight fixes both the minimum and the maximum height, so a header once pinned to
            // 18dp must have both limits reset before it can wrap new text. Example: a refresh
            // with empty tag text pins 18dp, and a later refresh with text resets min to 0 and max
            // to Integer.MAX_VALUE.
            if (!TextUtils.isEmpty(data.promoteTagText)) {
                tvPromotionInfo.setMinHeight(0);
                tvPromotionInfo.setMaxHeight(Integer.MAX_VALUE);
                tvPromotionInfo.setText(data.promoteTagText);
            } else {
                tvPromotionInfo.setHeight(YHDXUtils.dipToPixels(18));
            }
            // An empty page on the replace path clears the current list.
            if ((data.data != null) && (data.data.size() != 0)) {
                mAdapter.setTags(data.promoteTag);
                mAdapter.screenTag(data.data);
                mAdapter.setNewData(filtration(data.data));
            } else {
                mAdapter.setNewData(new ArrayList<ResWithReduceGoodsEntity.ReduceProductDataEntity>());
            }
            refreshView.finishRefreshing();
        } else {
            if ((data.data != null) && (data.data.size() != 0)) {
                mAdapter.setTags(data.promoteTag);
                mAdapter.screenTag(data.data);
                mAdapter.addData(filtration(data.data));

            } else {
                // An empty appended page switches load-more off even when isNext was true just
                // above.
                refreshView.setAutoLoadMore(false);
                refreshView.setEnableLoadmore(false);
            }
            refreshView.finishLoadmore();
        }
        // Runs on both paths, so the loading dialog shown in initData closes after the first page.
        hideLoadingView();
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void alertMessage(String title, String message, String positive, String negative) {

    }

    @Override
    public void setPresenter(WithReduceGoodsConTract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void detach() {

    }

    @Override
    public Context contextView() {
        return this;
    }

    /**
     * 过滤掉 type 为 2 的标签
     */

    private List<ResWithReduceGoodsEntity.ReduceProductDataEntity> filtration(List<ResWithReduceGoodsEntity.ReduceProductDataEntity> data) {
        // Changes each entity in place and returns the same list. Null or empty labelText is left
        // as it is. Example: labels with types 1, 2, 3 become a new list holding types 1 and 3.
        for (ResWithReduceGoodsEntity.ReduceProductDataEntity entity : data) {
            if (entity.labelText != null) {
                if (!entity.labelText.isEmpty()) {
                    List<LabelsEntity> list = new ArrayList<LabelsEntity>();
                    for (LabelsEntity en : entity.labelText) {
                        if (en.type != 2) {
                            list.add(en);
                        }
                    }
                    entity.labelText = list;
                }
            }
        }
        return data;
    }

}
