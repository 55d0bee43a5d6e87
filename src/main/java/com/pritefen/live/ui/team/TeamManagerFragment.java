/*
 * Lists team members in a paging list whose rows and requests depend on a status argument, a
 * current code and an optional bestir filter. initData, run from onCreateView, sets the adapter
 * mode from the status ("1" gives "ing", anything else "close"), sets the code to 4 and issues the
 * first load. load, setBsetir and getTeams all call presenter.getTeams, and the reply arrives in
 * completeGetTeams. The list's own pull gesture is disabled, so refreshes come from the host
 * through pullToRefresh, and a TeamActivity host is told the outcome through refreshComplete and
 * hideSelectBar. setPresenter must run before the view is created.
 */
package com.pritefen.live.ui.team;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.live.BaseSrollabFragment;
import com.pritefen.live.R;
import com.pritefen.live.protocol.entity.resp.RespMyTemamountEntity;
import com.pritefen.live.protocol.entity.resp.RespRecommendMonthiEntity;
import com.pritefen.live.protocol.entity.resp.RespTeamDetailsEntity;
import com.pritefen.live.protocol.entity.resp.RespTeamUserInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespTeamsEntity;
import com.pritefen.live.ui.team.adapter.TeamsAdapter;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pagingListView.PagingListView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

public class TeamManagerFragment extends BaseSrollabFragment implements TeamContract.View{
    @BindView(R.id.team_layout_pulltorefreshpaginglistview)
    PullToRefreshPagingListView mPullToRefresh;
    private PagingListView mPagingListView;

    @BindView(R.id.loading_view)
    LoadingView mLoadingView;


    private TeamsAdapter mTeamsAdapter;
    private TeamContract.Presenter mPresenter;

    private LayoutInflater mInflater;
    private Unbinder bind;
    /**
     * Null until setBsetir sets it to "bestir"; load then passes it to both the adapter and the
     * presenter.
     */
    private String mBestir;
    private String mStatus;
    /**
     * Both are set by the host; whenever non-null data arrives, this text view is reset to
     * mSelectLastText.
     */
    private TextView mSelectTextView;
    private String mSelectLastText;
    /**
     * Code sent with every getTeams request; initData sets it to 4, and setCurrentCode or getTeams
     * change it for later loads.
     */
    private int mCurrentCode;
    private View mInflate;

    public static TeamManagerFragment newInstance(String status) {
        TeamManagerFragment newsFragment = new TeamManagerFragment();
        Bundle args = new Bundle();
        args.putString("status",status);
        newsFragment.setArguments(args);
        return newsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mStatus = getArguments().getString("status");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mInflate = inflater.inflate(R.layout.fragment_team_layout,container,false);
        mInflater = inflater;
        bind = ButterKnife.bind(this, mInflate);
        initData();
        return mInflate;
    }

    public void setmSelectLastText(String mSelectLastText) {
        this.mSelectLastText = mSelectLastText;
    }

    public void setmSelectTextView(TextView mSelectTextView) {
        this.mSelectTextView = mSelectTextView;
    }

    /**
     * Entry point for refreshes the host starts, since initData disables the list's own pull
     * gesture.
     */
    @Override
    public void pullToRefresh(){
        load(true);
    }

    @Override
    public void refreshComplete() {
        // Only a TeamActivity host is notified; under TeamManagerActivity this does nothing.
        if (getActivity() != null && getActivity() instanceof TeamActivity) {
            ((TeamActivity) getActivity()).refreshComplete();
        }
    }

    @Override
    public void initData() {
        super.initData();
        mPagingListView = mPullToRefresh.getRefreshableView();
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load(true);
                    return;
                }
            }
        });
        mPagingListView = mPullToRefresh.getRefreshableView();
        // With the mode disabled, pulling no longer triggers the refresh listener below, so
        // refreshes arrive only through pullToRefresh.
        mPullToRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
        PullToRefreshHelper.setLoadingDrawable(mPullToRefresh , getResources());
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
        mPagingListView.setHasMore(false);

        mTeamsAdapter = new TeamsAdapter(getActivity(),null);
        // Status "1" selects the adapter's "ing" mode; any other value, including empty or null,
        // selects "close".
        if(TextUtils.equals(mStatus, "1")){
            mTeamsAdapter.setMode("ing");
        }else{
            mTeamsAdapter.setMode("close");
        }
        mPagingListView.setAdapter(mTeamsAdapter);

        mLoadingView.prepareLoading().show();

        setOnScroControlImageLoader(mPagingListView);
        // Setting 4 here overrides any code set through setCurrentCode before the view was
        // created, so the first request always uses 4.
        mCurrentCode = 4;
        load(true);

    }

    public void setCurrentCode(int currentCode) {
        this.mCurrentCode = currentCode;
    }

    /**
     * The adapter receives the same bestir value that goes into the request.
     */
    public void load(boolean swipe) {

        mTeamsAdapter.setBestir(mBestir);
        mPresenter.getTeams(swipe , mCurrentCode,mBestir,mStatus);
    }


    /**
     * The reply arrives in completeMyteamAmount, which only hides the overlay and the dialog.
     */
    public void loadHeader(){
        mPresenter.getMyteamAmount();
    }

    /**
     * Sends the same request load(true) would send once the code is reset to 4, with the filter
     * set to "bestir" and the loading dialog shown first. The filter then stays in place for later
     * loads, including pages.
     */
    public void setBsetir() {
        showLoadingView();
        mBestir = "bestir";
        mCurrentCode = 4;
        mTeamsAdapter.setBestir(mBestir);
        mPresenter.getTeams(true , 4,mBestir,mStatus);
    }

    // the bestir argument is ignored; an empty one is always requested
    public void getTeams(boolean swipe, int currentCode, String bestir, String status) {
        // Without a presenter nothing happens and the code is not stored. Example: getTeams(true,
        // 2, "x", "1") stores 2 and requests code 2, while a following load(false) asks for code 2
        // with mBestir.
        if (mPresenter != null) {
            this.mCurrentCode = currentCode;
            mPresenter.getTeams(swipe, currentCode, "", status);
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
        if (isAdded() && mLoadingView != null) {
            mLoadingView.prepareIOErrPrompt().show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound views are null after unbind, and detach then releases the presenter.
        bind.unbind();
        detach();
    }

    @Override
    public void completeMyteamAmount(RespMyTemamountEntity.TemamountEntity entity) {
        if(isAdded()) {
            mLoadingView.hide();
            hideLoadingView();
        }
    }

    /**
     * Asks a TeamActivity host to hide its selection bar, only when the status is "1". Any
     * exception from that call is caught and dropped, so completeGetTeams carries on.
     */
    private void hideSelectBar(){
        try {
            if (TextUtils.equals(mStatus, "1") && getActivity() instanceof TeamActivity) {
                ((TeamActivity) getActivity()).hideSelctBar();
            }
        }catch (Exception e){

        }
    }

    /**
     * While the fragment is added, non-null data first restores the selection label. A refresh
     * with rows replaces the list and scrolls to the top; a refresh with no rows shows the empty
     * prompt and hides the select bar; a page appends its rows. data.data must be non-null
     * whenever data is. Example: a refresh returning 0 rows while 8 are shown leaves the 8 in the
     * adapter but shows the empty prompt. Null data shows the prompt only when the list is empty.
     */
    @Override
    public void completeGetTeams(boolean isRefresh, boolean hasMore, RespTeamsEntity data) {
        if(isAdded()) {
            hideLoadingView();
            if(data != null) {
                if(mSelectTextView != null){
                    mSelectTextView.setText(mSelectLastText);
                }
                if (isRefresh) {
                    if (data.data.data != null&&data.data.data.size()>0) {
                        mTeamsAdapter.update(data.data.data);
                        mPagingListView.setSelection(0);
                        mLoadingView.hide();
                    } else {
                        mLoadingView.prepareEmptyPrompt(R.drawable.myteam_pic_none,
                                R.string.team_empty).show();
                        hideSelectBar();
                    }
                } else {
                    mTeamsAdapter.addAll(data.data.data);
                    mLoadingView.hide();
                }
            }else{
                if (mTeamsAdapter == null || mTeamsAdapter.getCount() == 0) {
                    hideSelectBar();
                    mLoadingView.prepareEmptyPrompt(R.drawable.myteam_pic_none,
                            R.string.team_empty).show();
                }
            }

            // These steps run for every outcome: the dialog closes, the host's refresh ends,
            // paging is set from hasMore and the pull animation stops.
            hideLoadingView();
            if(getActivity() instanceof TeamActivity){
                ((TeamActivity) getActivity()).refreshComplete();
            }
            mPagingListView.setHasMore(hasMore);
            mPullToRefresh.onRefreshComplete();

        }
    }

    @Override
    public void completeTeamBillMonth(boolean isRefresh, boolean hasMore, RespRecommendMonthiEntity.RecommendMonthiEntity entity) {

    }

    @Override
    public void completeTeamUser(RespTeamUserInfoEntity.TeamUserEntity entity) {

    }

    @Override
    public void completeTeamDetails(boolean isRefresh, boolean hasMore, RespTeamDetailsEntity.TeamDetailsEntity entity) {

    }

    @Override
    public void completeCreategroupon(String tag,int grouponId,String merchandiseId,boolean isShare,String copyUrl) {

    }

    @Override
    public void completeClosegroupon(String tag,String merchandiseId) {

    }

    /**
     * Returns null until initData has assigned mPagingListView.
     */
    @Override
    public View getScrollableView() {
        return mPagingListView;
    }

}
