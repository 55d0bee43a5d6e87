/*
 * Shows the user's gold total in a list header and a paged, pull-to-refresh list of gold trade
 * history below it. During initData the activity inflates the header, creates a GoldPresent that
 * registers itself back through setPresenter, wires pull-to-refresh, paging and the loading view's
 * action button to load, then loads once with refresh set. Each load asks the presenter for both
 * the history page and the total. Results come back through completeGoldDetailInfo and
 * completeGoldTotalAmount, which fill the adapter and header text and then hide the loading view
 * or turn it into an error prompt. Destroying the activity calls detach so the presenter can
 * cancel its requests.
 */
package com.pritefen.live.ui.gold;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.protocol.entity.resp.RespGoldDetailEntity;
import com.pritefen.live.ui.gold.adapter.GoldTradeHistoryAdapter;
import com.pritefen.live.ui.order.DialogOrderGoldRuleActivity;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pagingListView.PagingListView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

public class GoldInfoActivity extends BaseActivity implements GoldContract.View {

    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;
    @BindView(R.id.lv_gold_income_out)
    PullToRefreshPagingListView mPullToRefreshPagingListView;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    private View headview;
    TextView tvGoldAmount;
    ImageView ivGoldProblem;
    TextView tvGoldGuide;
    RelativeLayout rlGoldCard;
    TextView tvGoldBalanceTitle;
    private GoldTradeHistoryAdapter mGoldTradeHistoryAdapter;
    private PagingListView mPagingListView;
    private GoldContract.Presenter mPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and bindings are set up before super.onCreate, so anything the base class runs
        // from there already sees the bound views.
        setContentView(R.layout.activity_goldcard_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }


    /**
     * 初始化头布局
     */
    protected void initHeaderView() {
        // The header comes from its own layout, so its views are looked up on the inflated header
        // rather than bound by ButterKnife.
        headview = LayoutInflater.from(this).inflate(R.layout.view_gold_head, null);
        tvGoldAmount= (TextView) headview.findViewById(R.id.tv_gold_amount);
        ivGoldProblem= (ImageView) headview.findViewById(R.id.iv_gold_problem);
        tvGoldGuide= (TextView) headview.findViewById(R.id.tv_gold_guide);
        rlGoldCard= (RelativeLayout) headview.findViewById(R.id.rl_gold_card);
        tvGoldBalanceTitle= (TextView) headview.findViewById(R.id.tv_gold_balance_title);
    }

    @Override
    protected void initView() {

        super.initView();
    }

    /**
     * 初始化其他控件
     */
    @Override
    protected void initData() {
        super.initData();
        // Must run before addHeaderView and setListener, which use the header and the views found
        // in it.
        initHeaderView();
        commonHeadView.setTitle(R.string.gold_title);
        // The GoldPresent constructor already calls setPresenter(this), so this assignment stores
        // the same object.
        mPresenter = new GoldPresent(this);
        mPagingListView = mPullToRefreshPagingListView.getRefreshableView();
        // The loading view stays up until the first history response hides it or swaps it for an
        // error prompt.
        mLoadingView.prepareLoading().show();
        PullToRefreshHelper.setLoadingDrawable(mPullToRefreshPagingListView, getResources());
        mGoldTradeHistoryAdapter = new GoldTradeHistoryAdapter(this, null);
        mPagingListView.addHeaderView(headview);
        mPagingListView.setAdapter(mGoldTradeHistoryAdapter);
        mPagingListView.setDividerHeight(0);
        mPagingListView.setDivider(null);
        mPullToRefreshPagingListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
                    @Override
                    public void onRefresh(PullToRefreshBase<PagingListView> refreshView) {
                        // Pulling down reloads from the first page.
                        load(true);
                    }
                });
        mPagingListView.setPagingableListener(new PagingListView.Pagingable() {

            @Override
            public void onLoadMoreItems() {
                // Reaching the end of the list asks for the next page.
                load(false);
            }
        });
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads only when the action button's text matches the refresh label; any other
                // action text is ignored.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load(true);
                }
            }
        });
        load(true);
        setListener();
    }

    /**
     * 加载数据
     *
     * @param refresh
     */
    protected void load(boolean refresh) {
        // Does nothing before initData creates the presenter. Both requests run on every load, so
        // loading another page also refetches the total.
        if (null != mPresenter) {
            mPresenter.loadGoldDetailInfo(refresh);
            mPresenter.loadGoldTotalAmount(refresh);
        }
    }


    private void setListener(){
        // The guide text and the question icon both open the same gold rule screen.
        tvGoldGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoGoldRule();
            }
        });
        ivGoldProblem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoGoldRule();
            }
        });
    }


    public void gotoGoldRule(){
        DialogOrderGoldRuleActivity.gotoActivity(this);
    }

    @Override
    public void setPresenter(GoldContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        // Any exception from the loading dialog is swallowed, so a failed show never reaches the
        // caller.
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
    public Context contextView() {
        return this;
    }

    @Override
    public void alertMessage(String msg, String title, String c, String d) {

    }

    @Override
    public void detach() {
        // The null check covers destruction before initData assigned a presenter.
        if (null != mPresenter) {
            mPresenter.detach();
        }
    }

    @Override
    public void showErrorView() {
        if (null != mLoadingView) {
            mLoadingView.prepareIOErrPrompt().show();
        }
    }

    /**
     * 金币明细数据请求完成
     *
     * @param data
     */
    @Override
    public void completeGoldDetailInfo(boolean isRefresh, boolean hasMore, boolean isEmpty, RespGoldDetailEntity.GoldDetail data) {
        // With items, a refresh replaces the list and a load-more appends, e.g. 10 shown rows plus
        // a 10-row page gives 20. An empty page only hides the loading view when nothing is listed
        // yet. A null page with an empty list shows the error prompt, while a null page with rows
        // already shown leaves them untouched.
        if (null != data) {
            if (null != data.data && data.data.size()>0) {
                if (isRefresh) {
                    mGoldTradeHistoryAdapter.update(data.data);
                } else {
                    mGoldTradeHistoryAdapter.addAll(data.data);
                }
                mLoadingView.hide();
            } else if (mGoldTradeHistoryAdapter == null || mGoldTradeHistoryAdapter.getCount() == 0) {
                mLoadingView.hide();
            }
        } else if (mGoldTradeHistoryAdapter == null || mGoldTradeHistoryAdapter.getCount() == 0) {
            mLoadingView.hide();
            mLoadingView.prepareIOErrPrompt().show();
        }
        // Runs on every outcome that reaches this method, so paging learns whether more pages
        // exist and the pull-to-refresh indicator is released even for empty or null pages.
        mPagingListView.setHasMore(hasMore);
        mPullToRefreshPagingListView.onRefreshComplete();
    }

    @Override
    public void completeGoldTotalAmount(boolean isError, int totalGold) {
        // On error the header shows 0 instead of keeping the previous total.
        if (isError) {
            tvGoldAmount.setText("0");
        } else {
            tvGoldAmount.setText(totalGold + "");
        }
    }

    /**
     * 跳转GoldInfoActivity
     * @param context
     */
    public static void gotoActivity(Activity context){
        Intent intent=new Intent(context,GoldInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Base teardown runs first, then detach hands over to the presenter so its requests for
        // this view can be cancelled.
        super.onDestroy();
        detach();
    }

}
