/*
 * Shows the details of one account log entry: the id and change type arrive as intent extras, a
 * RevenueDetailsPresenter fetches the record, and the response fills a header view plus a list
 * adapter. The activity acts as the presenter's View, so the presenter calls showLoadingView,
 * hideLoadingView, showErrorView and completeRevenueDetailsInfo as the request goes on. Tapping
 * the loading view's refresh action repeats the request. onDestroy detaches the presenter, which
 * hands this activity to RequestHandler.cancalTag.
 */
package com.pritefen.live.ui.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.InformationStatisticsEngine;
import com.pritefen.live.protocol.entity.resp.AccountLogDetailsBean;
import com.pritefen.live.protocol.entity.resp.RespRevenueDetailsEntity;
import com.pritefen.live.ui.wallet.adapter.RevenueDetailAdapter;
import com.pritefen.live.view.HeaderViewRevenue;
import com.pritefen.live.view.LoadingView;

import java.util.List;

public class RevenueDetailsActivity extends BaseActivity implements RevenueDetailsContract.View {

    private Activity act;
    private RevenueDetailsContract.Presenter presenter;

    private HeaderViewRevenue headerView;
    private String accountLogId;
    private RevenueDetailAdapter revenueDetailAdapter;

    @BindView(R.id.listView) ListView listView;

    @BindView(R.id.loading_view) LoadingView loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        act = this;

        // Views are bound before super.onCreate because initView and initListeners read listView
        // and loadingView, so any setup that runs inside the base call finds them filled.
        setContentView(R.layout.activity_revenue_details);
        ButterKnife.bind(this);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        // The header is added before setAdapter. The adapter starts with null data and is filled
        // only by completeRevenueDetailsInfo.
        headerView = new HeaderViewRevenue(act);
        listView.addHeaderView(headerView);
        revenueDetailAdapter = new RevenueDetailAdapter(act, null);
        listView.setAdapter(revenueDetailAdapter);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        loadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the refresh label triggers a reload; with any other action text the tap
                // does nothing.
                if(TextUtils.equals(loadingView.getActionText(), getString(R.string.common_refresh_btn_text))){
                    reqLoad();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Order matters: initIntent sets accountLogId before the request, and the presenter must
        // exist first because reqLoad skips the call while presenter is null.
        initIntent();
        // The presenter's constructor also calls setPresenter with itself, so this assignment and
        // that callback store the same object.
        presenter = new RevenueDetailsPresenter(this);
        reqLoad();
        InformationStatisticsEngine.getInstante().clickTrack(getResources().getString(R.string.track_wallet_details_click));
    }

    private void initIntent(){
        // A missing extra gives 0, which matches no case in setActivityTitle and leaves the title
        // unchanged.
        int changeType = getIntent().getIntExtra("changeType", 0);
        accountLogId = getIntent().getStringExtra("accountLogId");
        setActivityTitle(changeType);
    }

    private void reqLoad(){
        if(presenter != null){
            presenter.getRevenueDetailsInfo(accountLogId);
        }
    }

    public static void gotoActivity(Context mContext, int changeType, String accountLogId){
        Intent intent = new Intent(mContext, RevenueDetailsActivity.class);
        intent.putExtra("changeType", changeType);
        intent.putExtra("accountLogId", accountLogId);
        // NEW_TASK lets a non-Activity context, such as an application context, start this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * set Title
     */
    private void setActivityTitle(int changeType){
        // Only types 1, 2, 3 and 6 set a title; for example 6 selects the limited-time award
        // string, while 0 or 4 fall through with no change.
        switch (changeType){
            case 1:
                mHeadView.setTitle(getResources().getString(R.string.wallet_title_select_revenue));
                break;
            case 2:
                mHeadView.setTitle(getResources().getString(R.string.wallet_title_team_revenue));
                break;
            case 3:
                mHeadView.setTitle(getResources().getString(R.string.wallet_title_new_revenue));
                break;
            case 6:
                mHeadView.setTitle(getResources().getString(R.string.wallet_title_limited_time_award));
                break;
        }
    }

    @Override
    public void setPresenter(RevenueDetailsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoadingView() {
        loadingView.prepareLoading().show();
    }

    @Override
    public void hideLoadingView() {
        loadingView.hide();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void alertMessage(String title, String message, String positiveText, String negativeText) {

    }

    @Override
    public void detach() {

    }

    @Override
    public Context contextView() {
        return act;
    }

    @Override
    public void showErrorView() {
        loadingView.prepareIOErrPrompt().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching after super.onDestroy passes this activity to RequestHandler.cancalTag, the
        // same tag its requests were sent with, so their callbacks should not reach a destroyed
        // screen.
        if(presenter != null){
            presenter.detach();
        }
    }

    @Override
    public void completeRevenueDetailsInfo(RespRevenueDetailsEntity entity) {
        // A null entity or null data returns with no change, leaving the header and list as they
        // were.
        if(entity == null){
            return;
        }
        RespRevenueDetailsEntity.DataBean data = entity.data;
        if(data == null){
            return;
        }
        int changeType = data.changeType;
        // The header is filled even when logDetails is empty. The adapter is updated only for a
        // non-empty list, so an empty response keeps any rows already shown.
        headerView.fillData(data);
        List<AccountLogDetailsBean> logDetails = data.logDetails;
        if(logDetails!= null && !logDetails.isEmpty()){
            revenueDetailAdapter.update(logDetails, changeType);
        }
    }
}
