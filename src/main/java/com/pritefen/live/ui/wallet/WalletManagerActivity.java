/*
 * Shows the wallet screen: a header with balance, income and expenditure above a pull-to-refresh,
 * paged history list. initData builds the header, wires the list, adapter and listeners, then
 * calls load(true). load asks WalletManagerPresenter for the first page plus the summary on
 * refresh, or only the next page when paging, and the presenter answers through
 * completeWalletInfoList and completeWalletSummary. Tapping withdraw sets isCreated so the next
 * onResume reloads everything, and a floating banner stays hidden for the rest of any day on which
 * it was dismissed.
 */
package com.pritefen.live.ui.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.save.SharedPreferencesUtils;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.InformationStatisticsEngine;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.MyPageEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqGoldAmount;
import com.pritefen.live.protocol.entity.resp.RespBalanceNote;
import com.pritefen.live.protocol.entity.resp.RespWalletDetailEntity;
import com.pritefen.live.protocol.entity.resp.RespWalletSummaryEntity;
import com.pritefen.live.ui.wallet.adapter.WalletManagerAdapter;
import com.pritefen.live.ui.withdrawdeposit.WithdrawManagerActivity;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pagingListView.PagingListView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 钱包明细界面
 */

public class WalletManagerActivity extends BaseActivity implements WalletContract.View {

    private WalletContract.Presenter mPresenter;

    @BindView(R.id.loading_view)
    LoadingView mLoadingView;

    @BindView(R.id.lv_wallet_info)
    PullToRefreshPagingListView mPullToRefreshPagingListView;

    /**
     * tv_wallet_discount_amount comes from the activity layout; the other assigned views come from
     * the inflated list header.
     */
    private TextView tv_wallet_income, tv_wallet_outcome, tv_wallet_cash_flow, tv_wallet_info,tv_wallet_discount_amount;

    private PagingListView mPagingListView;

    private WalletManagerAdapter mWalletManagerAdapter;

    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;

    /**
     * rl_wallet_withdraw sits in the list header, while rl_wallet_float is the banner in the
     * activity layout.
     */
    private RelativeLayout rl_wallet_withdraw,rl_wallet_float;

    /**
     * currentTime is today's yyyy-MM-dd string set by isShowTopView and saved later by the
     * banner's click listener, so isShowTopView must have run before that click.
     */
    private String historyTime,currentTime;
    /**
     * Null until pullNoteData gets a COMPLETE response.
     */
    private RespBalanceNote.BalanceNote mBalanceNoteEntity;

    private View headview;
    /**
     * Set when withdraw is tapped; onResume then reloads once and clears it, so returning from the
     * withdraw screen refreshes the data.
     */
    private boolean isCreated = false;


    /**
     * Replaced in onCreate by the intent extra, so it is null when the caller passed none; the
     * withdraw click handles that case with a toast.
     */
    private MyPageEntity mMyPageEntity = new MyPageEntity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wallet_manager_layout);
        ButterKnife.bind(this);
        InformationStatisticsEngine.getInstante().clickTrack(getString(R.string.track_wallet_enter));

        mMyPageEntity = (MyPageEntity) getIntent().getSerializableExtra("key_mypageentity");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isCreated is false on the first resume, so the load already done in initData is not
        // repeated.
        if (isCreated) {
            load(true);
            isCreated = false;
        }
    }


    /**
     * Compares the saved date with today's. For example, a saved value of -1 (never dismissed) or
     * the previous day's string gives true, while a saved value equal to today's string gives
     * false. The first-time branch only sets the field and saves nothing; the date is persisted
     * only when the banner is tapped.
     */
    private boolean isShowTopView() {
        historyTime = SharedPreferencesUtils.getParam("the_float_wallet_view", "-1");
        currentTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        if (TextUtils.equals(historyTime, "-1")) {    //  判断key ：用户的第一次
            historyTime = currentTime;
            return true;
        } else {//不是第一次，就判断时间是否一样
            if (!TextUtils.equals(historyTime, currentTime)) { //不是同一天
                return true;
            } else {  //同一天
                return false;
            }
        }
    }

    protected void initHeaderView() {
        // Inflated with a null parent because it is added to the list as a header afterwards. This
        // method must run before addHeaderView and before setListener, which checks
        // rl_wallet_withdraw.
        headview = LayoutInflater.from(this).inflate(R.layout.view_wallet_head, null);
        tv_wallet_info = (TextView) headview.findViewById(R.id.tv_wallet_info);
        // These two are looked up in the activity layout, not in the header.
        rl_wallet_float = (RelativeLayout) findViewById(R.id.rl_wallet_float);
        tv_wallet_discount_amount = (TextView) findViewById(R.id.tv_wallet_discount_amount);
        rl_wallet_withdraw = (RelativeLayout) headview.findViewById(R.id.rl_withdraw_button);
        tv_wallet_income = (TextView) headview.findViewById(R.id.tv_income_number);
        tv_wallet_outcome = (TextView) headview.findViewById(R.id.tv_outcome_number);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();

        initHeaderView();

        commonHeadView.setTitle(R.string.wallet_title);
        mPresenter = new WalletManagerPresenter(this);

        // The full-screen loading view covers the page until a list or summary response hides it.
        mLoadingView.prepareLoading().show();

        mPagingListView = mPullToRefreshPagingListView.getRefreshableView();
        mPagingListView.addHeaderView(headview);

        PullToRefreshHelper.setLoadingDrawable(mPullToRefreshPagingListView, getResources());

        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load(true);
                }
            }
        });

        mWalletManagerAdapter = new WalletManagerAdapter(this, null);
        mPagingListView.setAdapter(mWalletManagerAdapter);

        // Paging stays off until a list response reports whether more pages exist.
        mPagingListView.setHasMore(false);

        mPagingListView.setDivider(null);
        mPagingListView.setDividerHeight(0);

        mPullToRefreshPagingListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<PagingListView> refreshView) {
                load(true);
            }
        });

        mPagingListView.setPagingableListener(new PagingListView.Pagingable() {
            @Override
            public void onLoadMoreItems() {
                load(false);
            }
        });

        setListener();//添加列表每项的监听

        load(true);

    }


    private void setListener() {
        mWalletManagerAdapter.setOnGetTypeClickListener(new WalletManagerAdapter.OnGetTypeClickListener() {
            @Override
            public void OnGetTypeClickListener(int type, String historyId) {
                //历史集合点击的统计
                InformationStatisticsEngine.getInstante().clickTrack(getString(R.string.track_wallet_details_list_click));
                // Items of type 3 are tracked but open nothing; every other type goes to
                // WalletUtils.dealItemClick with its history id.
                if (type == 3) {
                    return;
                } else {
                    WalletUtils.dealItemClick(type, historyId);
                }

            }
        });

        // The listener is attached only when initHeaderView found the withdraw button in the
        // header.
        if (rl_wallet_withdraw != null) {
            rl_wallet_withdraw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMyPageEntity != null) {
                        // The message dialog appears when the withdraw settings are missing or
                        // disabled and carry a non-empty msg; a null entity shows a network-error
                        // toast instead. After either branch the withdraw screen opens and
                        // isCreated is set, so the wallet reloads on return.
                        if (mMyPageEntity.withdraw == null || mMyPageEntity.withdraw.enabled == 0) {
                            if (mMyPageEntity.withdraw != null && !TextUtils.isEmpty(mMyPageEntity.withdraw.msg)) {
                                startBigVDialog(mMyPageEntity.withdraw.msg);
                            }
                        }
                    } else {
                        BusinessUtils.optionFailToast("网络异常，请重试");
                    }
                    isCreated = true;
                    InformationStatisticsEngine.getInstante().clickTrack(getString(R.string.track_wallet_withdraw_click));
                    WithdrawManagerActivity.gotoActivity(AppContext.getApp().getcurrentActivity());
                }
            });
        }


    }



    /**
     * A refresh requests the first list page and the summary; paging requests only the next list
     * page.
     */
    private void load(boolean isRefresh) {
        if (isRefresh) {
            mPresenter.loadWalletInfolist(isRefresh);
            mPresenter.loadWalletSummary();
        } else {
            mPresenter.loadWalletInfolist(isRefresh);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setPresenter(WalletContract.Presenter presenter) {
        this.mPresenter = presenter;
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
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void alertMessage(String title, String content, String btnOk, String btnCancel) {

    }

    @Override
    public void detach() {
        mPresenter.detach();
    }

    @Override
    public Context contextView() {
        return null;
    }

    @Override
    public void showErrorView() {
        // Switches the loading view to its I/O error prompt; the action listener set in initData
        // reloads only when the action text is the refresh label.
        if (mLoadingView != null) mLoadingView.prepareIOErrPrompt().show();
    }

    @Override
    public void completeWalletSummary(final boolean isRefresh, RespWalletSummaryEntity.WalletSummary walletSummary) {

        mLoadingView.hide();
        if (isRefresh) {
            setHeaderData("0.00", "0.00", "0.00");
        } else {
            setHeaderData(walletSummary.balance, walletSummary.income, walletSummary.expenditure);
        }

    }

    @Override
    public void completeWalletInfoList(final boolean isRefresh, boolean hasMore, boolean isEmpty, RespWalletDetailEntity.WalletDetail walletItemEntity) {

        // With items, a refresh replaces the adapter's contents and paging appends to them; a null
        // or empty response leaves the list unchanged.
        if (walletItemEntity != null) {
            if (walletItemEntity.data != null && walletItemEntity.data.size() > 0) {

                if (isRefresh) {
                    mWalletManagerAdapter.update(walletItemEntity.data);
                } else {
                    mWalletManagerAdapter.addAll(walletItemEntity.data);
                }
                mLoadingView.hide();
            } else {
                if (mWalletManagerAdapter == null || mWalletManagerAdapter.getCount() == 0) {
                    mLoadingView.hide();
                }
            }

        } else {
            if (mWalletManagerAdapter == null || mWalletManagerAdapter.getCount() == 0) {
                mLoadingView.hide();
            }
        }
        // Whatever the response, the loading view is hidden, paging follows hasMore and the pull
        // indicator stops, so another pull can start.
        mLoadingView.hide();
        mPagingListView.setHasMore(hasMore);
        mPullToRefreshPagingListView.onRefreshComplete();

    }

    private void pullNoteData() {
        ReqGoldAmount reqbalance = new ReqGoldAmount();
        // Requests the balance note. On a COMPLETE response it stores the data and updates the
        // banner; otherwise it toasts the response msg.
        RequestHandler.balancePayNote(reqbalance, new HttpTaskListener<RespBalanceNote>(RespBalanceNote.class) {
            @Override
            public void onResponse(RespBalanceNote t, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (t.code == Constants.COMPLETE) {
                        mBalanceNoteEntity = t.data;
                        TopViewLogic(mBalanceNoteEntity);
                    } else {
                        ToastUtils.showToast(t.msg);
                    }
                } else {
                    ToastUtils.showToast(t.msg);
                }
            }
        }, WalletManagerActivity.this);
    }

    public RespBalanceNote.BalanceNote getBalanceNoteEntity() {
        return mBalanceNoteEntity;
    }

    /**
     * Shows the banner only when isShowTopView allows it and data.message is non-empty. Tapping it
     * saves today's date under the key isShowTopView reads, which hides it for the rest of that
     * day.
     */
    private void TopViewLogic(RespBalanceNote.BalanceNote data) {
        if (isShowTopView()) {
            rl_wallet_float.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data.message)) {
                tv_wallet_discount_amount.setText(data.message);
            } else {
                rl_wallet_float.setVisibility(View.GONE);
            }

            rl_wallet_float.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //这里需要保存某个记录
                    SharedPreferencesUtils.setParam("the_float_wallet_view", currentTime);
                    rl_wallet_float.setVisibility(View.GONE);
                }
            });
        } else {
            rl_wallet_float.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the header in the order balance, income, expenditure.
     */
    private void setHeaderData(String balance, String income, String expenditure) {
        tv_wallet_info.setText(balance);
        tv_wallet_income.setText(income);
        tv_wallet_outcome.setText(expenditure);
    }


    /**
     * The extra key must match the one read in onCreate, and the entity goes in as Serializable
     * because onCreate reads it back with getSerializableExtra.
     */
    public static void gotoActivity(Activity activity, MyPageEntity mMyPageEntity) {
        Intent intent = new Intent(activity, WalletManagerActivity.class);
        intent.putExtra("key_mypageentity", mMyPageEntity);
        activity.startActivity(intent);
    }

    /**
     * Wraps startMessageDialog with fixed arguments so callers pass only the message text.
     */
    private void startBigVDialog(String msg) {
        startMessageDialog("", msg, "", "我知道了", "bigv");
    }
}
