/*
 * Shows a paged list of invited super VIP records under a header built from the total amount and
 * invited count passed in the launch intent. gotoActivity puts the two strings into the intent,
 * onCreate reads them, and initData builds the header, list and adapter and creates a
 * PresenterTeamVip before the first load. Pull-to-refresh, reaching the list end and the loading
 * view's refresh button all go through load, which records whether the request is a refresh before
 * asking the presenter. The presenter answers through completeInvitedRecord or showErrorView,
 * which fill the adapter, decide whether more pages exist and end the pull animation. onDestroy
 * detaches the presenter.
 */
package com.pritefen.live.ui.rights;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.protocol.entity.resp.RespInvitedMemberInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespInvitedRecordEntity;
import com.pritefen.live.protocol.entity.resp.RespMyTeamInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespMyVipEntity;
import com.pritefen.live.ui.rights.adapter.MyInvitedVipAdapter;
import com.pritefen.live.ui.rights.view.InternShipStatusUtils;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pagingListView.PagingListView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

import java.util.List;

/**
 * 全部超级VIP邀请记录：头部显示累计收益和邀请人数(由邀请页传入)，下面分页列出邀请记录。
 */
public class MyInvitedVipAcitivity extends BaseActivity implements MyTeamContract.View {

    /** 每页条数，与 ReqInvitedSuperVipEntity 的 size 相同 */
    private static final int PAGE_SIZE = 5;

    private CommonHeadView commonHeadView;
    private PullToRefreshPagingListView mPullToRefreshPagingListView;
    private LoadingView mLoadingView;
    private PagingListView mPagingListView;

    private MyInvitedVipAdapter mAdapter;
    private MyTeamContract.Presenter mPresenter;
    private String mTotalAmount;
    private String mTotal;
    /** 本次请求是否为刷新，completeInvitedRecord 据此替换或追加 */
    private boolean isRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout, views and intent extras are set up before super.onCreate, so the fields
        // initData uses already hold their values when control passes to BaseActivity.
        setContentView(R.layout.activity_team_manager_layout);
        commonHeadView = findViewById(R.id.common_head_view);
        mPullToRefreshPagingListView = findViewById(R.id.lv_team_info);
        mLoadingView = findViewById(R.id.loading_view);
        // Either extra may be missing; initHeaderView then shows "0" in its place.
        mTotalAmount = getIntent().getStringExtra(KEY_TOTAL_AMOUNT);
        mTotal = getIntent().getStringExtra(KEY_TOTAL_MEMBER);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        commonHeadView.setLayoutColor(R.color.white);
        commonHeadView.setTitle(R.string.invite_friend);
        // The presenter is assigned directly here; setPresenter also writes this field if the
        // presenter calls it.
        mPresenter = new PresenterTeamVip(this);
        mPagingListView = mPullToRefreshPagingListView.getRefreshableView();
        PullToRefreshHelper.setLoadingDrawable(mPullToRefreshPagingListView, getResources());
        // The header is added before setAdapter, so it scrolls as the first row above the records.
        mPagingListView.addHeaderView(initHeaderView());
        // The adapter starts with no list; the first completeInvitedRecord fills it.
        mAdapter = new MyInvitedVipAdapter(this, null);
        mPagingListView.setAdapter(mAdapter);
        mPagingListView.setDivider(null);
        mPagingListView.setDividerHeight(0);
        // Paging stays off until a full page arrives, so the list cannot ask for page two before
        // page one.
        mPagingListView.setHasMore(false);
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
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button only reloads while it shows the refresh text, which is the state
                // showErrorView puts it in; clicks in any other state do nothing.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    mLoadingView.prepareLoading().show();
                    load(true);
                }
            }
        });
        // The first load shows the full-page loading view; completeInvitedRecord hides it.
        mLoadingView.prepareLoading().show();
        load(true);
    }

    private View initHeaderView() {
        View header = LayoutInflater.from(this).inflate(R.layout.header_my_invited_vip_layout, null);
        TextView tvAmount = header.findViewById(R.id.tv_amount);
        TextView tvCount = header.findViewById(R.id.tv_count);
        // An empty or null total shows as "0", for example a null count gives the
        // already_invited_count text filled with "0".
        String amount = StringUtils.getString(mTotalAmount);
        InternShipStatusUtils.setSpannableStr(tvAmount,
                YHDXUtils.getFormatResString(R.string.discount_money, TextUtils.isEmpty(amount) ? "0" : amount));
        InternShipStatusUtils.setSpannableStr(tvCount,
                YHDXUtils.getFormatResString(R.string.already_invited_count, TextUtils.isEmpty(mTotal) ? "0" : mTotal));
        return header;
    }

    /**
     * true 从第一页重新加载，false 加载下一页
     */
    private void load(boolean refresh) {
        if (mPresenter != null) {
            // The flag is set before the request so the callback knows whether to replace or
            // append; with no presenter nothing is sent and the flag stays as it was.
            isRefresh = refresh;
            mPresenter.loadInvitedRecord(refresh);
        }
    }

    /**
     * 邀请页传入的累计收益与邀请人数，只用于头部展示
     */
    public static void gotoActivity(Activity activity, String totalAmount, String total) {
        Intent intent = new Intent(activity, MyInvitedVipAcitivity.class);
        intent.putExtra(KEY_TOTAL_AMOUNT, totalAmount);
        intent.putExtra(KEY_TOTAL_MEMBER, total);
        activity.startActivity(intent);
    }

    @Override
    public void completeInvitedRecord(boolean empty, RespInvitedRecordEntity entity) {
        mLoadingView.hide();
        // Both a reported empty result and a null entity count as no rows.
        List<RespInvitedRecordEntity.FanInfo> list = (!empty && entity != null) ? entity.data : null;
        if (list != null && list.size() > 0) {
            // A refresh replaces the rows and a load-more appends them; for example a refresh with
            // 3 rows shows 3, a following load-more with 2 rows shows 5.
            if (isRefresh) {
                mAdapter.update(list);
            } else {
                mAdapter.addAll(list);
            }
        } else if (isRefresh) {
            mAdapter.clear();
        }
        // 一页不满说明已到末尾
        mPagingListView.setHasMore(list != null && list.size() >= PAGE_SIZE);
        mPullToRefreshPagingListView.onRefreshComplete();
    }

    /**
     * Left empty: this page only displays the records delivered to completeInvitedRecord.
     */
    @Override
    public void completeMyTeamInfo(boolean empty, RespMyTeamInfoEntity entity) {

    }

    @Override
    public void completeMyVipInfo(boolean empty, RespMyVipEntity entity) {

    }

    @Override
    public void completeInvitedListInfo(boolean empty, RespInvitedMemberInfoEntity entity) {

    }

    @Override
    public void setPresenter(MyTeamContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * 只有列表为空时才显示错误页
     */
    @Override
    public void showErrorView() {
        if (mAdapter == null || mAdapter.getCount() == 0) {
            mLoadingView.prepareIOErrPrompt().show();
        }
        // Paging is turned off after an error so the list stops asking for more pages until a
        // refresh succeeds.
        mPagingListView.setHasMore(false);
        mPullToRefreshPagingListView.onRefreshComplete();
    }

    @Override
    public void showLoadingView() {
        // The dialog comes from BaseActivity and may be absent; then nothing is shown or hidden.
        if (getLoadingDialog() != null) {
            getLoadingDialog().show();
        }
    }

    @Override
    public void hideLoadingView() {
        if (getLoadingDialog() != null) {
            getLoadingDialog().hide();
        }
    }

    @Override
    public Context contextView() {
        return this;
    }

    @Override
    public void alertMessage(String title, String message, String positiveText, String negativeText) {

    }

    @Override
    public void detach() {
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching lets the presenter drop its pending work for this page once it is destroyed.
        detach();
    }
}
