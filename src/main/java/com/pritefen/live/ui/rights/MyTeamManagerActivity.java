/*
 * Shows a team summary header (member count, order count, total income) above a pull-to-refresh
 * list of team members. initData wires the views and creates PresenterTeamVip, which fetches the
 * team info. The presenter then calls completeMyTeamInfo to fill the header and adapter, or
 * showErrorView and showMessage on failure. The first load, pull-to-refresh, load-more and the
 * error view's refresh button all go through load(true). The list never pages on: hasMore is
 * cleared after setup and again in each completeMyTeamInfo call.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.protocol.entity.resp.RespInvitedMemberInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespInvitedRecordEntity;
import com.pritefen.live.protocol.entity.resp.RespMyTeamInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespMyVipEntity;
import com.pritefen.live.ui.rights.adapter.TeamManagerAdapter;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pagingListView.PagingListView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

public class MyTeamManagerActivity extends BaseActivity implements MyTeamContract.View {
    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;
    @BindView(R.id.lv_team_info)
    PullToRefreshPagingListView mPullToRefreshPagingListView;//团队列表
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    private TeamManagerAdapter mTeamManagerAdapter;
    private MyTeamContract.Presenter mPresenter;
    private View headerView;
    private TextView tv_team_num;//团队人数
    private TextView tv_order_num;//团队订单数
    private TextView tv_income_amount;//团队总收入
    private PagingListView mPagingListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout is set and views are bound before super.onCreate, so initView and initData find
        // the @BindView fields filled if the base class invokes them from onCreate.
        setContentView(R.layout.activity_team_manager_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {
        super.initView();
    }

    private void initHeaderView(){
        // The header is inflated with no parent so it can be handed to the list as a header view.
        // Its three TextViews are cached in fields for setHeaderData.
        LayoutInflater flater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        headerView = flater.inflate(R.layout.view_team_info_header, null);
        tv_team_num = (TextView) headerView.findViewById(R.id.tv_team_total);
        tv_order_num = (TextView) headerView.findViewById(R.id.tv_order_amount);
        tv_income_amount = (TextView) headerView.findViewById(R.id.tv_income_amount);
    }
    @Override
    protected void initData() {
        super.initData();
        initHeaderView();
        commonHeadView.setTitle(R.string.rights_team_title);
        commonHeadView.setLayoutColor(R.color.color_ffe46f);
        // The presenter's constructor calls back setPresenter, which stores nothing here, so
        // mPresenter comes from this assignment.
        mPresenter = new PresenterTeamVip(this);
        // The full-screen loading state stays up until completeMyTeamInfo hides it or
        // showErrorView replaces it with the I/O error prompt.
        mLoadingView.prepareLoading().show();
        mPagingListView = mPullToRefreshPagingListView.getRefreshableView();
        PullToRefreshHelper.setLoadingDrawable(mPullToRefreshPagingListView,getResources());

        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action button reloads only while its label is the refresh text; any other
                // label leaves the click without effect.
                if (TextUtils.equals(mLoadingView.getActionText(),
                        getString(R.string.common_refresh_btn_text))) {
                    load(true);
                }
            }
        });
        // The adapter starts with no list; completeMyTeamInfo supplies teamList through update.
        mTeamManagerAdapter = new TeamManagerAdapter(MyTeamManagerActivity.this,null);
        // The header is added before setAdapter is called on the list.
        if(headerView != null){
            mPagingListView.addHeaderView(headerView); //添加顶部
        }
        mPagingListView.setAdapter(mTeamManagerAdapter);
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
                load(true);
            }
        });
        load(true);
    }
    /**
     * All reload triggers pass through here. It does nothing until initData has created the
     * presenter.
     */
    private void load(boolean lookMore){
        if(mPresenter != null) {
            mPresenter.loadMyTeamInfo(lookMore);
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setPresenter(MyTeamContract.Presenter presenter) {

    }

    @Override
    public Context contextView() {
        return null;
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

    /**
     * Replaces the loading state with the I/O error prompt, whose refresh button leads back to
     * load(true), and stops the pull-to-refresh spinner. Both views are null-checked first.
     */
    @Override
    public void showErrorView() {
        if(mLoadingView != null){
            mLoadingView.prepareIOErrPrompt().show();
        }
        if(mPullToRefreshPagingListView != null){
            mPullToRefreshPagingListView.onRefreshComplete();
        }
    }
    /**
     * Each value is written only when non-empty, so an empty value keeps whatever the header
     * showed before. Example: orderNum "12" shows as "12单", and teamRebate is placed into the
     * money_symbol format string.
     */
    private void setHeaderData(RespMyTeamInfoEntity.MyTeamInfoEntity data){
        if(!TextUtils.isEmpty(data.orderNum)){
            tv_order_num.setText(data.orderNum + "单");
        }
        if(!TextUtils.isEmpty(data.teamNum)){
            tv_team_num.setText(data.teamNum);
        }
        if(!TextUtils.isEmpty(data.teamRebate)){
            tv_income_amount.setText(YHDXUtils.getFormatResString(R.string.money_symbol,data.teamRebate));
        }
    }

    @Override
    public void completeMyTeamInfo(boolean empty, RespMyTeamInfoEntity entity) {
        mLoadingView.hide();
        // When empty is true (the reply had no data payload), only the loading view is hidden and
        // the spinner stopped. Otherwise both the header and the list are replaced from
        // entity.data.
        if(!empty){
            setHeaderData(entity.data);
            mTeamManagerAdapter.update(entity.data.teamList);
        }
        mPagingListView.setHasMore(false);
        mPullToRefreshPagingListView.onRefreshComplete();
    }

    @Override
    public void completeMyVipInfo(boolean empty, RespMyVipEntity entity) {

    }

    @Override
    public void alertMessage(String dialogTitleText, String dialogShowText, String leftNoticeText, String rightNoticeText) {

    }

    @Override
    public void completeInvitedRecord(boolean empty, RespInvitedRecordEntity entity) {

    }


    @Override
    public void completeInvitedListInfo(boolean empty, RespInvitedMemberInfoEntity entity) {
    }

    @Override
    public void detach() {

    }

    /**
     * Opens this screen from another activity with a plain intent carrying no extras.
     */
    public static void gotoActivty(Activity activity){
        Intent intent = new Intent(activity,MyTeamManagerActivity.class);
        activity.startActivity(intent);
    }
}
