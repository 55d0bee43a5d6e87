/*
 * Shows a pull-to-refresh paging list titled "直播红人" that uses IntroduceAdapter. A pull, the
 * loading view's refresh action and reaching the end of the list all call load. load passes a
 * refresh or append flag to the presenter, and only when a presenter is set. Among the view
 * contract methods, the loading ones show or hide the base activity's loading dialog.
 * showErrorView shows an error prompt only when the list is empty and always ends the refresh
 * animation. Two static methods start the page, either from an activity or from the application
 * context in a new task.
 */
package com.pritefen.live.ui.authentication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.protocol.entity.resp.ResCloseLive;
import com.pritefen.live.protocol.entity.resp.ResGetTralBroadcastEntity;
import com.pritefen.live.protocol.entity.resp.ResStartReminder;
import com.pritefen.live.protocol.entity.resp.ReseAuthenticationEntity;
import com.pritefen.live.protocol.entity.resp.ReseCommodityEntity;
import com.pritefen.live.protocol.entity.resp.ReseDeleteLiveEntity;
import com.pritefen.live.protocol.entity.resp.ReseIntrorduceEntity;
import com.pritefen.live.protocol.entity.resp.ReseLiveBannerEntity;
import com.pritefen.live.protocol.entity.resp.ReseLiveCreateanchorEntity;
import com.pritefen.live.protocol.entity.resp.ReseLiveFindanchorEntity;
import com.pritefen.live.protocol.entity.resp.ReseLiveManagerEntity;
import com.pritefen.live.protocol.entity.resp.ReseNewLiveEntity;
import com.pritefen.live.protocol.entity.resp.ReseStartLiveManagerEntity;
import com.pritefen.live.ui.authentication.adapter.IntroduceAdapter;
import com.pritefen.live.ui.conference.ConferenceContract;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pagingListView.PagingListView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

/**
 * 直播红人介绍页
 */
public class IntroduceActivity extends BaseActivity implements AuthLiveManagerContract.View {
    @BindView(R.id.selectionfragment_layout_pulltorefreshpaginglistview)
    PullToRefreshPagingListView mPullToRefresh;
    /**
     * Taken from the pull-to-refresh container in initData; null before then.
     */
    private PagingListView mPagingListView;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    @BindView(R.id.tvPublish)
    TextView tvPublish;
    /**
     * Nothing in this class assigns it; load and onDestroy both check for null before using it.
     */
    private ConferenceContract.Presenter mPresenter;
    private IntroduceAdapter mIntroduceAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate, so the bound fields are
        // already non-null when the base onCreate runs.
        setContentView(R.layout.activity_introduce_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Runs the base setup first, because mHeadView, used next, comes from the base activity.
        super.initData();
        mHeadView.setTitle("直播红人");
        mPagingListView = mPullToRefresh.getRefreshableView();

        //配置LoadingView
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads only when the action button shows the refresh text; in any other loading
                // view state a tap is ignored.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load(true);
                }
            }
        });
        //加载信息
        mPagingListView = mPullToRefresh.getRefreshableView();
        PullToRefreshHelper.setLoadingDrawable(mPullToRefresh, getResources());
        // A pull calls load(true) to replace the data, while reaching the list's end calls
        // load(false) to append the next page.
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

        tvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        mPagingListView.setSelector(R.color.transparent);
        // The list starts with no further pages marked, and the adapter starts without data, so
        // the list is empty until results arrive.
        mPagingListView.setHasMore(false);
        mIntroduceAdapter = new IntroduceAdapter(this, null);
        mPagingListView.setAdapter(mIntroduceAdapter);
        // The loading state is shown before the first refresh is requested.
        mLoadingView.prepareLoading().show();
        load(true);
    }

    /**
     * isRefresh is true for the first load, a pull and a retry, and false for paging; nothing
     * happens while mPresenter is null.
     */
    private void load(boolean isRefresh) {
        if (mPresenter != null) {
            mPresenter.loadPresentationLists(isRefresh);
        }
    }

    public static void gotoActivity(Activity activity) {
        activity.startActivity(new Intent(activity, IntroduceActivity.class));
    }

    /**
     * 以新任务方式从应用上下文启动该页面
     */
    public static void gotoActivityNetTask() {
        Intent intent = new Intent(AppContext.getApp(), IntroduceActivity.class);
        // The application context is not an activity, and Android requires FLAG_ACTIVITY_NEW_TASK
        // to start an activity from such a context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getApp().startActivity(intent);
    }

    @Override
    public void setPresenter(AuthLiveManagerContract.Presenter presenter) {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showLoadingView() {
        // Uses the base activity's shared loading dialog; hideLoadingView hides that same dialog.
        super.getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        super.getLoadingDialog().hide();
    }

    @Override
    public void alertMessage(String title, String content, String onlyText, String otherOnlyText) {

    }

    @Override
    public void showErrorView() {
        // The full-page error prompt appears only when nothing is listed. For example, after one
        // page is shown, a failed load leaves those items visible and only stops the refresh.
        if (mIntroduceAdapter == null || mIntroduceAdapter.getCount() == 0) {
            if (mLoadingView != null) {
                mLoadingView.prepareIOErrPrompt().show();
            }
        }
        if (mPullToRefresh != null) {
            // The pull-to-refresh indicator is stopped whether or not the prompt was shown, so it
            // does not keep spinning after an error.
            mPullToRefresh.onRefreshComplete();
        }
    }

    @Override
    public Context contextView() {
        return null;
    }

    @Override
    public void detach() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached after the base cleanup, and only if one was set.
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    /**
     * This and the remaining contract callbacks have empty bodies, so any result delivered to them
     * has no effect on this screen.
     */
    @Override
    public void completeFindanchor(ReseLiveFindanchorEntity entity) {

    }

    @Override
    public void completeCreateanchor(ReseLiveCreateanchorEntity entity) {

    }

    @Override
    public void completeStartLiveManager(ReseStartLiveManagerEntity entity) {

    }

    @Override
    public void completeliveClose(ResCloseLive entity) {

    }

    @Override
    public void completeDeleteLiveManager(ReseDeleteLiveEntity entity) {

    }

    @Override
    public void completeliveCommodityManager(ReseCommodityEntity entity) {

    }

    @Override
    public void completeReminder(ResStartReminder entity) {

    }

    @Override
    public void completeIntroduce(ReseIntrorduceEntity entity) {

    }

    @Override
    public void completeLiveBannerManager(ReseLiveBannerEntity entity) {

    }

    @Override
    public void completeUpLoadVideoProgress(String token) {

    }

    @Override
    public void updateUpLoadVideoProgress(int progress) {

    }

    @Override
    public void upLoadVideoFailure() {

    }

    @Override
    public void completeNewLiveManager(ReseNewLiveEntity entity) {

    }

    @Override
    public void completeTrialBroadcastExistence(ResGetTralBroadcastEntity entity) {

    }

    @Override
    public void completeAuthentication(ReseAuthenticationEntity entity) {

    }

    @Override
    public void completeLiveManager(boolean append, boolean isAdd, ReseLiveManagerEntity entity) {

    }
}
