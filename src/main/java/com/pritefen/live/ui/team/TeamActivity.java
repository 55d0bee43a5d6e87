/*
 * Shows the team screen: a header with team totals above a pager of team-member tabs, one for
 * valid members and, when there are any, one for closed members. Each tab is a TeamManagerFragment
 * with its own TeamPresenter. On start the activity shows a loading view and asks its own
 * presenter for the totals. completeMyteamAmount then fills the header and builds the tabs, the
 * pager adapter, the tab strip and the pull-to-refresh wiring. Pull-to-refresh, the status filter
 * dialog and the multiple-select text all act on the fragment of the current page, and a page
 * change swaps the filter bar and moves the sticky-scroll container to the new page.
 */
package com.pritefen.live.ui.team;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.BaseActivity;
import com.pritefen.live.BaseSrollabFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.protocol.entity.resp.RespMyTemamountEntity;
import com.pritefen.live.protocol.entity.resp.RespRecommendMonthiEntity;
import com.pritefen.live.protocol.entity.resp.RespTeamDetailsEntity;
import com.pritefen.live.protocol.entity.resp.RespTeamUserInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespTeamsEntity;
import com.pritefen.live.utils.SelectMapsUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.SelectDialogFragment;
import com.pritefen.live.view.scrollableLayout.ScrollableLayout;
import com.pritefen.live.view.stickyheaderviewpager.tab.SlidingTabLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 团队列表
 */

public class TeamActivity extends BaseActivity implements PtrHandler, ViewPager.OnPageChangeListener, TeamContract.View, SelectDialogFragment.SelectDialogListener {
    /**
     * Status codes passed to TeamManagerFragment.newInstance and getTeams. CLOSE is also compared
     * with userCloseTotal to tell whether there are no closed members.
     */
    public static final String VALID = "1", CLOSE = "0";
    @BindView(R.id.id_stickynavlayout_topview)
    TeamComponent mTopview;
    @BindView(R.id.stl_stick)
    SlidingTabLayout mStlStick;
    @BindView(R.id.vp_scroll)
    ViewPager mVpScroll;
    @BindView(R.id.sl_root)
    ScrollableLayout mSlRoot;
    @BindView(R.id.pfl_root)
    PtrClassicFrameLayout mPflRoot;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;

    /**
     * Presenter for the header totals; it is created in reseView and detached in onDestroy.
     */
    private TeamContract.Presenter mPresenter;
    /**
     * Pages of the pager in tab order: index 0 is the valid tab and index 1, when present, is the
     * closed tab. The adapter, onPageSelected and onRefreshBegin all read it.
     */
    private final List<BaseSrollabFragment> fragmentList = new ArrayList<>();
    /**
     * Kept apart from fragmentList so clicks and filter choices can reach each tab directly. Both
     * stay null until completeMyteamAmount builds the tabs.
     */
    private TeamManagerFragment teamManagerFragmentIng;
    private TeamManagerFragment teamManagerFragmentClose;
    @BindView(R.id.team_close_layout)
    View mTeamCloseLayout;//已关闭
    @BindView(R.id.team_status_layout)
    View mTeamStatusLayout;//有效
    @BindView(R.id.team_status_tv)
    TextView mTeamStatusText;
    @BindView(R.id.team_multiple_tv)
    TextView mTeamMultipleText;
    @BindView(R.id.team_status_top_layout)
    RelativeLayout mTeamStatusTopLayout;//筛选状态栏

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate, so the bound fields are
        // already filled when the base class's onCreate runs.
        setContentView(R.layout.activity_team_user_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        mHeadView.setTitle(R.string.team_title);
    }

    /**
     * super is not called, so no view or fragment state is written to outState.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void initData() {
        super.initData();
        // Shows the loading view, creates the presenter and requests the totals.
        reseView();
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action button reloads the header only when its text is the common refresh
                // label; buttons of other prompts do nothing here.
                if (TextUtils.equals(mLoadingView.getActionText(), TeamActivity.this
                        .getString(R.string.common_refresh_btn_text))) {
                    loadHeader();
                }
            }
        });
    }

    private void reseView() {
        mLoadingView.prepareLoading().show();
        mPresenter = new TeamPresenter(this);
        loadHeader();
    }

    //团队标题
    public void loadHeader() {
        // The answer comes back through completeMyteamAmount.
        mPresenter.getMyteamAmount();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        // The status bar opens the status selection, with this activity passed in as the
        // SelectDialogListener that receives onDialogSelectClick.
        if (id == R.id.team_status_layout) {
            SelectMapsUtils.teamItem(this, this);
        } else if (id == R.id.team_multiple_tv) {
            // Page 0 is the valid tab and any other page is the closed tab. The null checks cover
            // clicks made before the tabs exist.
            if (mVpScroll.getCurrentItem() == 0) {
                if (teamManagerFragmentIng == null) return;
                teamManagerFragmentIng.setBsetir();
            } else {
                if (teamManagerFragmentClose == null) return;
                teamManagerFragmentClose.setBsetir();
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches only the header presenter; the presenters of the tab fragments are not touched
        // here.
        mPresenter.detach();
    }

    public static void gotoActivity(Activity activity) {
        activity.startActivity(new Intent(activity, TeamActivity.class));
    }

    public void hideSelctBar() {
        mTeamStatusTopLayout.setVisibility(View.GONE);
    }

    @Override
    public void completeMyteamAmount(RespMyTemamountEntity.TemamountEntity temamount) {
        // refreshData gets temamount even when it is null. The tabs are built only when the
        // response has a non-empty userCloseTotal; otherwise the pager is left without an adapter.
        mTopview.refreshData(temamount);
        mLoadingView.hide();
        hideLoadingView();
        if(temamount!=null&&!TextUtils.isEmpty(temamount.userCloseTotal)){
            final List<String> listTitles = new ArrayList<>();
            // Each tab gets its own presenter, wired in explicitly through setPresenter.
            teamManagerFragmentIng = TeamManagerFragment.newInstance(VALID);
            teamManagerFragmentClose = TeamManagerFragment.newInstance(CLOSE);
            TeamPresenter mPresenterIng = new TeamPresenter(teamManagerFragmentIng);
            TeamPresenter mPresenterClose = new TeamPresenter(teamManagerFragmentClose);
            teamManagerFragmentIng.setPresenter(mPresenterIng);
            teamManagerFragmentClose.setPresenter(mPresenterClose);
            // A userCloseTotal of "0" means no closed members, so only the valid tab is added and
            // the tab strip is hidden. Any other value, such as "3", gives two tabs, the second
            // titled with that count through the team_tab_finish format.
            if (TextUtils.equals(CLOSE,temamount.userCloseTotal)){
                listTitles.add(YHDXUtils.getResString(R.string.team_tab_ing));
                fragmentList.add(teamManagerFragmentIng);
                mStlStick.setVisibility(View.GONE);
            }else {
                listTitles.add(YHDXUtils.getResString(R.string.team_tab_ing));
                listTitles.add(YHDXUtils.getFormatResString(R.string.team_tab_finish,temamount.userCloseTotal));
                fragmentList.add(teamManagerFragmentIng);
                fragmentList.add(teamManagerFragmentClose);
            }
            mStlStick.setTitle(listTitles);
            mSlRoot.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
                @Override
                public void onScroll(int currentY, int maxY) {

                }
            });
            // Pull-to-refresh is set up only once the tabs exist, because checkCanDoRefresh and
            // onRefreshBegin read the pager and fragmentList.
            mPflRoot.setEnabledNextPtrAtOnce(true);
            //刷新下拉时间显示
            mPflRoot.setLastUpdateTimeRelateObject(this);
            //刷新时间控件处理
            mPflRoot.setPtrHandler(this);
            mPflRoot.setKeepHeaderWhenRefresh(true);
            CommonFragementPagerAdapter fragementPagerAdapter = new CommonFragementPagerAdapter(getSupportFragmentManager());
            mVpScroll.setAdapter(fragementPagerAdapter);
            // The sticky scroll layout starts by tracking the first page; onPageSelected moves it
            // when the page changes.
            mSlRoot.getHelper().setCurrentScrollableContainer(fragmentList.get(0));
            mStlStick.setViewPager(mVpScroll);
            // Page changes reach this activity through the tab strip's listener, which drives
            // onPageSelected.
            mStlStick.setOnPageChangeListener(this);
            mTeamStatusLayout.setOnClickListener(this);
            mTeamMultipleText.setOnClickListener(this);
        }
    }

    @Override
    public void completeGetTeams(boolean isOpen, boolean hasMore, RespTeamsEntity teams) {

    }

    @Override
    public void completeTeamDetails(boolean isOpen, boolean hasMore, RespTeamDetailsEntity.TeamDetailsEntity teams) {

    }

    @Override
    public void completeTeamUser(RespTeamUserInfoEntity.TeamUserEntity teams) {

    }

    @Override
    public void completeTeamBillMonth(boolean isOpen, boolean hasMore, RespRecommendMonthiEntity.RecommendMonthiEntity teams) {

    }

    @Override
    public void setPresenter(TeamContract.Presenter presenter) {
        mPresenter = presenter;

    }

    @Override
    public void showLoadingView() {
        if (mLoadingView != null) {
            mLoadingView.prepareLoading().show();
        }
    }

    @Override
    public void hideLoadingView() {
        if (mLoadingView != null) {
            mLoadingView.hide();
        }
    }

    @Override
    public void showMessage(String message) {
        // Besides the toast, the inline loading view switches to the error prompt, whose action
        // button reaches the retry listener set in initData.
        ToastUtils.showToast(message);
        if (mLoadingView != null) {
            mLoadingView.prepareIOErrPrompt().show();
        }
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void detach() {

    }

    @Override
    public Context contextView() {
        return null;
    }

    @Override
    public void alertMessage(String title, String message, String positiveText, String negativeText) {

    }

    /**
     * Serves the pages straight from fragmentList.
     */
    public class CommonFragementPagerAdapter extends FragmentPagerAdapter {
        public CommonFragementPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // A position outside the list gives null instead of throwing.
            return getCount() > position ? fragmentList.get(position) : null;
        }

        @Override
        public int getCount() {
            return fragmentList == null ? 0 : fragmentList.size();
        }

        /**
         * Left empty, so a page scrolled out of range is never detached by FragmentPagerAdapter.
         * The tab fragments and their state live as long as the activity.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The status filter applies only to the valid tab, so page 0 shows the filter bar and the
        // closed tab shows the closed layout instead.
        if (position == 0) {//展示 请选择状态
            mTeamStatusLayout.setVisibility(View.VISIBLE);
            mTeamCloseLayout.setVisibility(View.GONE);
        } else {
            mTeamStatusLayout.setVisibility(View.GONE);
            mTeamCloseLayout.setVisibility(View.VISIBLE);
        }
        // Keeps the sticky header's scroll coordination on the visible page's content.
        mSlRoot.getHelper().setCurrentScrollableContainer(fragmentList.get(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Pull-down is allowed only on the first page, only when the scrollable layout says it can
        // pull to refresh, and then only if PtrDefaultHandler finds the content can be pulled
        // down.
        if (mVpScroll.getCurrentItem() == 0 && mSlRoot.isCanPullToRefresh()) {
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        } else {
            return false;
        }
    }

    /**
     * Ends the refresh animation started through onRefreshBegin; the null check covers calls after
     * the views are unbound.
     */
    public void refreshComplete() {
        if (mPflRoot != null) {
            mPflRoot.refreshComplete();
        }
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The size check guards against a page index past the list, for example before any tab
        // exists. The refresh itself is handed to the current page's fragment.
        if (fragmentList.size() > mVpScroll.getCurrentItem()) {
            fragmentList.get(mVpScroll.getCurrentItem()).pullToRefresh();
        }
    }

    /**
     * State of the last status selection, set in onDialogSelectClick.
     */
    private String mBestir;
    private int mCurrentCode;

    @Override
    public void onDialogSelectClick(CharSequence textUI, CharSequence textValue, String lastText) {
        try {
            // textValue must be a decimal integer, for example "2" gives code 2. Anything else
            // throws NumberFormatException, which the catch swallows, so the selection is ignored.
            int code = Integer.valueOf(String.valueOf(textValue));
            mBestir = "";
            mCurrentCode = code;
            // The selection acts only on the valid tab. It reloads from the start with the chosen
            // code and an empty string, then hands over the filter label view and the last text.
            if (mVpScroll.getCurrentItem() == 0 && teamManagerFragmentIng != null) {
                teamManagerFragmentIng.showLoadingView();
                teamManagerFragmentIng.getTeams(true, code, "", VALID);
                teamManagerFragmentIng.setmSelectTextView(mTeamStatusText);
                teamManagerFragmentIng.setmSelectLastText(lastText);
            }
        } catch (Exception e) {

        }
    }
}
