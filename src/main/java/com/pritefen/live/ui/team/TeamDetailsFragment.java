/*
 * Shows one team member's detail records for a given date in a pull-to-refresh paging list.
 * newInstance packs the user id and date into arguments, onCreate reads them back, and
 * onCreateView binds the views and then runs initData. initData wires the refresh and paging
 * gestures to load and issues the first request. load asks the presenter for details, and the
 * reply comes back through the TeamContract.View callbacks: completeTeamDetails fills the adapter
 * or shows an empty prompt, and showErrorView shows an error prompt. setPresenter must be called
 * before the view is created, because the first load dereferences mPresenter.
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
import com.pritefen.live.ui.team.adapter.TeamsDetailsAdapter;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pagingListView.PagingListView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

public class TeamDetailsFragment extends BaseFragment implements TeamContract.View{
    @BindView(R.id.team_layout_pulltorefreshpaginglistview)
    PullToRefreshPagingListView mPullToRefresh;
    private PagingListView mPagingListView;

    @BindView(R.id.loading_view)
    LoadingView mLoadingView;


    /**
     * Created with no rows in initData; a refresh replaces its contents and a page appends to
     * them.
     */
    private TeamsDetailsAdapter mTeamsAdapter;
    private TeamContract.Presenter mPresenter;

    private LayoutInflater mInflater;
    private Unbinder bind;
    /**
     * Both are read from the arguments in onCreate, and every load sends them unchanged.
     */
    private String mUserId;
    private String mDate;

    /**
     * The keys "id" and "date" must match the ones onCreate reads, and onCreate expects these
     * arguments to be present.
     */
    public static TeamDetailsFragment newInstance(String userId, String date) {
        TeamDetailsFragment newsFragment = new TeamDetailsFragment();
        Bundle args = new Bundle();
        args.putString("id",userId);
        args.putString("date",date);
        newsFragment.setArguments(args);
        return newsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUserId = getArguments().getString("id");
        mDate = getArguments().getString("date");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_team_layout,container,false);
        mInflater = inflater;
        // Binding must come before initData, which uses mPullToRefresh and mLoadingView straight
        // away.
        bind = ButterKnife.bind(this, view);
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
                // The overlay's button reloads only when it shows the refresh label; any other
                // label falls through and does nothing.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load(true);
                    return;
                }
            }
        });
        mPagingListView = mPullToRefresh.getRefreshableView();
        PullToRefreshHelper.setLoadingDrawable(mPullToRefresh , getResources());
        // A pull reloads from the first page (swipe true), while reaching the end of the list asks
        // for the next page (swipe false).
        mPullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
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
        mPagingListView.setSelector(R.color.transparent);
        // Paging stays off until a response reports more rows through completeTeamDetails or
        // completeGetTeams.
        mPagingListView.setHasMore(false);

        mTeamsAdapter = new TeamsDetailsAdapter(getActivity(),null);
        mPagingListView.setAdapter(mTeamsAdapter);

        // The loading overlay stays up until a completion callback hides it or replaces it with an
        // empty or error prompt.
        mLoadingView.prepareLoading().show();

        setOnScroControlImageLoader(mPagingListView);

        load(true);

    }

    /**
     * swipe true asks for a fresh first page whose result replaces the list; false asks for the
     * next page, which is appended.
     */
    public void load(boolean swipe) {
        mPresenter.getTeamDetails(mDate , mUserId, swipe);
    }

    /**
     * The reply arrives in completeTeamUser, which does nothing with it.
     */
    public void loadHeader(){
        mPresenter.getTeamDetailsUerInfo(mUserId);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            default:
                break;
        }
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
        getLoadingDialog().hide();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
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
    public void alertMessage(String title, String content, String cancle, String conform) {

    }

    @Override
    public void showErrorView() {
        // The guard covers a response that arrives after onDestroyView, when unbind has set
        // mLoadingView to null.
        if (isAdded() && mLoadingView != null) {
            mLoadingView.prepareIOErrPrompt().show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views before the presenter is detached, so any later callback
        // has to cope with null views.
        bind.unbind();
        detach();
    }

    @Override
    public void completeMyteamAmount(RespMyTemamountEntity.TemamountEntity entity) {
        mLoadingView.hide();
        hideLoadingView();
    }

    @Override
    public void completeGetTeams(boolean swipe , boolean hasMore, RespTeamsEntity data) {
        if(isAdded()) {
            hideLoadingView();
            mPagingListView.setHasMore(hasMore);
            mPullToRefresh.onRefreshComplete();
        }
    }

    @Override
    public void completeTeamBillMonth(boolean swipe, boolean hasMore, RespRecommendMonthiEntity.RecommendMonthiEntity entity) {

    }

    @Override
    public void completeTeamUser(RespTeamUserInfoEntity.TeamUserEntity entity) {
        if(isAdded()){
            
        }
    }

    /**
     * On a refresh (swipe true), a non-empty entity.data replaces the adapter's rows with those
     * RespTeamDetailsEntity.builder derives. An empty or null entity.data shows the empty prompt
     * only if the adapter holds nothing, so earlier rows stay visible. A page (swipe false)
     * appends the rows and hides the overlay. Example: a first refresh with 0 rows gives the empty
     * prompt, but a later refresh with 0 rows after 10 are shown leaves those 10 in place. A null
     * entity shows the empty prompt only when the list is empty.
     */
    @Override
    public void completeTeamDetails(boolean swipe, boolean paging, RespTeamDetailsEntity.TeamDetailsEntity entity) {

        if(isAdded()){
            if(entity != null) {
                if (swipe) {
                    if (entity.data != null&&entity.data.size()>0) {
                        mTeamsAdapter.update(RespTeamDetailsEntity.builder(entity));
                        mLoadingView.hide();
                    } else {
                        if (mTeamsAdapter == null || mTeamsAdapter.getCount() == 0) {
                            mLoadingView.prepareEmptyPrompt(R.drawable.mymember_order_pic_none,
                                    R.string.team_details_bill_empty).show();
                        }
                    }
                } else {
                    mLoadingView.hide();
                    mTeamsAdapter.addAll(RespTeamDetailsEntity.builder(entity));
                }
            }else{
                if (mTeamsAdapter == null || mTeamsAdapter.getCount() == 0) {
                    mLoadingView.prepareEmptyPrompt(R.drawable.mymember_order_pic_none,
                            R.string.team_details_bill_empty).show();
                }
            }

            // These steps run for every outcome while the fragment is added: the dialog closes,
            // paging follows the paging flag, and the pull animation ends.
            hideLoadingView();
            mPagingListView.setHasMore(paging);
            mPullToRefresh.onRefreshComplete();
        }
    }
}
