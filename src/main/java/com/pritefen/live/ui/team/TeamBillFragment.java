/*
 * Shows one team member's bill: a header with the member's avatar, name, mobile and order totals
 * above a paging list of monthly entries. newInstance stores the user id in the arguments.
 * onCreateView binds the views and runs initData, which sets up the header, adapter and
 * pull-to-refresh and then calls load at once. The presenter, supplied through setPresenter,
 * answers in completeTeamBillMonth, which fills the header and list or shows the empty prompt.
 * onDestroyView unbinds the views before detaching the presenter.
 */
package com.pritefen.live.ui.team;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.protocol.entity.resp.RespMyTemamountEntity;
import com.pritefen.live.protocol.entity.resp.RespRecommendMonthiEntity;
import com.pritefen.live.protocol.entity.resp.RespTeamDetailsEntity;
import com.pritefen.live.protocol.entity.resp.RespTeamUserInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespTeamsEntity;
import com.pritefen.live.ui.team.adapter.TeamBillAdapter;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pagingListView.PagingListView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

public class TeamBillFragment extends BaseFragment implements TeamContract.View {

    /**
     * Kept from onCreateView so initData can inflate the header component.
     */
    private LayoutInflater mInflater;
    private Unbinder bind;
    private String mUserId;
    @BindView(R.id.team_layout_pulltorefreshpaginglistview)
    PullToRefreshPagingListView mPullToRefresh;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;

    //组件
    private TeamDetailsComponent mTeamComponent;
    private PagingListView mPagingListView;
    private TeamBillAdapter mTeamsAdapter;
    private TeamContract.Presenter mPresenter;

    /**
     * The id travels in the arguments bundle under "id" and is read back in onCreate.
     */
    public static TeamBillFragment newInstance(String param) {
        TeamBillFragment fragment = new TeamBillFragment();
        Bundle args = new Bundle();
        args.putString("id", param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null unless the fragment was built through newInstance.
        mUserId = getArguments().getString("id");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_team_layout, container, false);
        mInflater = inflater;
        bind = ButterKnife.bind(this, view);
        // initData runs after binding because it needs the bound list and loading views.
        initData();
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        mPagingListView = mPullToRefresh.getRefreshableView();
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reloads only while the loading view shows the refresh label.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load(true);
                }
            }
        });
        mTeamComponent = new TeamDetailsComponent();
        mPagingListView = mPullToRefresh.getRefreshableView();
        PullToRefreshHelper.setLoadingDrawable(mPullToRefresh, getResources());
        mPullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<PagingListView> refreshView) {
                load(true);
            }
        });
        // The header is added before setAdapter, which older ListView versions require.
        mPagingListView.addHeaderView(mTeamComponent.inflate(mInflater, false));
        mPagingListView.setSelector(R.color.transparent);
        // The list starts with no further pages; each response then sets hasMore.
        mPagingListView.setHasMore(false);
        // The adapter starts without data, and completeTeamBillMonth fills it through update. It
        // also receives the user id.
        mTeamsAdapter = new TeamBillAdapter(getActivity(), null, mUserId);
        mPagingListView.setAdapter(mTeamsAdapter);
        mLoadingView.prepareLoading().show();
        mTeamComponent.initData(getActivity());
        mTeamComponent.setEmpty(R.drawable.mymember_order_pic_none, R.string.team_empty_order);
        setOnScroControlImageLoader(mPagingListView);
        // The first load happens here, so setPresenter must already have run, since it is the only
        // place mPresenter is assigned.
        load(true);
    }

    /**
     * Whatever isOpen is, each call requests the monthly list for mUserId; the result comes back
     * in completeTeamBillMonth.
     */
    public void load(boolean isOpen) {
        mPresenter.recommendmonthlist(mUserId);
    }

    public void loadHeader() {
        mPresenter.getTeamDetailsUerInfo(mUserId);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        view.getId();
    }

    @Override
    public void setPresenter(TeamContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        // Hides both the loading dialog and the inline loading view shown by initData.
        getLoadingDialog().hide();
        mLoadingView.hide();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showErrorView() {
        // isAdded guards against callbacks that arrive after the fragment has left its activity.
        if (isAdded()) {
            if(mLoadingView != null){
                mLoadingView.prepareIOErrPrompt().show();
            }

        }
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
    public Context contextView() {
        return getContext();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are unbound first, then the presenter is detached.
        bind.unbind();
        detach();
    }

    @Override
    public void completeGetTeams(boolean isOpen, boolean hasMore, RespTeamsEntity teams) {
        if (isAdded()) {
            hideLoadingView();
            mPagingListView.setHasMore(hasMore);
            mPullToRefresh.onRefreshComplete();
        }
    }

    @Override
    public void completeMyteamAmount(RespMyTemamountEntity.TemamountEntity teams) {
        mLoadingView.hide();
        hideLoadingView();
    }

    @Override
    public void completeTeamUser(RespTeamUserInfoEntity.TeamUserEntity teams) {
        if (isAdded()) {
            // This response carries only identity fields, so the order count, amount and qualified
            // fields are passed as empty strings.
            mTeamComponent.refreshData(teams.avatar, teams.nickname, teams.mobile, "", "", "");
        }
    }

    @Override
    public void completeTeamBillMonth(boolean isOpen, boolean hasMore, RespRecommendMonthiEntity.RecommendMonthiEntity teams) {
        if (isAdded()) {
            // A null response shows the empty prompt instead. Either way, the hasMore flag and the
            // refresh state are then reset.
            if (teams != null) {
                // The header reads userinfo directly, so a non-null response has to carry it. The
                // order amount is formatted by StringUtils.amount before display.
                mTeamComponent.refreshData(teams.userinfo.avatar, teams.userinfo.nickname, teams.userinfo.mobile, teams.ordernum, StringUtils.amount(teams.orderamount), teams.qualified);
                mTeamsAdapter.update(teams.data);
                mLoadingView.hide();
            } else {
                mLoadingView.prepareEmptyPrompt().show();
            }
            mPagingListView.setHasMore(hasMore);
            mPullToRefresh.onRefreshComplete();
        }

    }

    @Override
    public void completeTeamDetails(boolean isOpen, boolean hasMore, RespTeamDetailsEntity.TeamDetailsEntity teams) {
    }
}
