/*
 * Shows a fan-count header above a pull-to-refresh list of fans, reusing the team screen's layout.
 * initData sets up the views and creates PresenterTeamVip, which fetches VIP info. The presenter
 * reports back through completeMyVipInfo, or through showErrorView and showMessage on failure. The
 * first load, pull-to-refresh and the loading view's refresh button all call load(true). No
 * load-more listener is set, and hasMore is cleared after setup and in each completeMyVipInfo
 * call.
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
import com.pritefen.live.ui.rights.adapter.MyVipManagerAdapter;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pagingListView.PagingListView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

public class MyVipManagerActivity extends BaseActivity implements MyTeamContract.View{
    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;
    @BindView(R.id.lv_team_info)
    PullToRefreshPagingListView mPullToRefreshPagingListView;//团队列表
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    private MyTeamContract.Presenter mPresenter;
    private View headerView;
    private TextView tv_fan_num;//粉丝人数
    private PagingListView mPagingListView;
    private MyVipManagerAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Uses the same layout as MyTeamManagerActivity, so the bound ids match; only the header
        // and adapter differ. Views are bound before super.onCreate so that base-class setup run
        // from it sees them.
        setContentView(R.layout.activity_team_manager_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    private void initHeaderView(){
        // The header is inflated without a parent and added to the list before its adapter. Only
        // the fan-count TextView is kept.
        headerView = LayoutInflater.from(this).inflate(R.layout.view_vip_info_header, null);
        tv_fan_num = (TextView) headerView.findViewById(R.id.tv_fan_num);
    }
    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
        initHeaderView();
        commonHeadView.setTitle(R.string.rights_vip_title);
        commonHeadView.setLayoutColor(R.color.color_ffe46f);
        // The presenter's constructor calls setPresenter, which stores the same instance this line
        // assigns.
        mPresenter = new PresenterTeamVip(this);
        mLoadingView.prepareLoading().show();
        mPagingListView = mPullToRefreshPagingListView.getRefreshableView();
        PullToRefreshHelper.setLoadingDrawable(mPullToRefreshPagingListView,getResources());

        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads only when the action label equals the refresh text; other labels are
                // ignored.
                if (TextUtils.equals(mLoadingView.getActionText(),
                        getString(R.string.common_refresh_btn_text))) {
                    load(true);
                }
            }
        });
         // The adapter starts with no list; completeMyVipInfo fills it from fansList.
         adapter = new MyVipManagerAdapter(MyVipManagerActivity.this,null);
        if(headerView != null){
            mPagingListView.addHeaderView(headerView); //添加顶部
        }
        mPagingListView.setAdapter(adapter);
        mPagingListView.setHasMore(false);
        mPagingListView.setDivider(null);
        mPagingListView.setDividerHeight(0);
        mPullToRefreshPagingListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<PagingListView> refreshView) {
                load(true);
            }
        });

        load(true);
    }
    /**
     * Does nothing before initData has assigned the presenter.
     */
    private void load(boolean lookMore){
        if(mPresenter != null) {
            mPresenter.loadMyVipInfo(lookMore);
        }
    }

    @Override
    public void setPresenter(MyTeamContract.Presenter presenter) {
        this.mPresenter = presenter;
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
     * Null checks cover the empty case, where entity.data is null. An empty fansNum leaves the
     * previous text in place.
     */
    private void setHeaderData(RespMyVipEntity entity){
        if(entity != null && entity.data != null){
            if(tv_fan_num != null && !TextUtils.isEmpty(entity.data.fansNum)){
                tv_fan_num.setText(entity.data.fansNum);
            }
        }
    }

    @Override
    public void completeMyTeamInfo(boolean empty, RespMyTeamInfoEntity entity) {

    }

    @Override
    public void completeMyVipInfo(boolean empty, RespMyVipEntity entity) {
        mLoadingView.hide();
        // Both branches refresh the header, relying on setHeaderData's null checks when empty is
        // true. Only a non-empty reply replaces the list, so an empty reply keeps the fans shown
        // before.
        if(empty){
            setHeaderData(entity);
        }else{
            setHeaderData(entity);
            adapter.update(entity.data.fansList);
        }
        mPagingListView.setHasMore(false);
        mPullToRefreshPagingListView.onRefreshComplete();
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
     * Only stops the pull-to-refresh spinner; the loading view is left unchanged.
     */
    @Override
    public void showErrorView() {
        if(mPullToRefreshPagingListView != null){
            mPullToRefreshPagingListView.onRefreshComplete();
        }
    }

    /**
     * Opens this screen with a plain intent carrying no extras.
     */
    public static void gotoActivty(Activity activity){
        Intent intent = new Intent(activity,MyVipManagerActivity.class);
        activity.startActivity(intent);
    }
}
