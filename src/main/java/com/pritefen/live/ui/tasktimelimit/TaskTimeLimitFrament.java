/*
 * Shows the paged list of time-limited tasks in a pull-to-refresh list and redraws the rows'
 * countdowns once a second. onCreateView binds the views, creates a TaskPresenter and starts the
 * first load. Pulling down reloads page 1, and reaching the end loads the next page. Results
 * arrive in completeTaskLimits, which fills the adapter, starts the countdown timer when the
 * adapter needs one, and can scroll to a task named by a PushTaskInfoMsg event. The timer pauses
 * while the user drags or the fragment is paused, and it is dropped in onDestroyView.
 */
package com.pritefen.live.ui.tasktimelimit;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.PushTaskInfoMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.engine.InformationStatisticsEngine;
import com.pritefen.live.protocol.entity.resp.ReseTaskSaleLimitTimeEntity;
import com.pritefen.live.protocol.entity.resp.RespTaskListOderEntity;
import com.pritefen.live.protocol.entity.resp.RespTasklimitEntity;
import com.pritefen.live.ui.tasktimelimit.adapter.TaskTimeLimitAdapter;
import com.pritefen.live.utils.ExpirationDiary;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pagingListView.PagingListView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

public class TaskTimeLimitFrament extends BaseFragment implements TaskContract.View{

    private static final String TAG = TaskTimeLimitFrament.class.getName();
    @BindView(R.id.common_head_view)
    CommonHeadView mHeadView;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    @BindView(R.id.listview)
    PullToRefreshPagingListView mPullToRefresh;
    private TaskContract.Presenter mPresenter;

    private PagingListView mPagingListView;
    private TaskTimeLimitAdapter mAdapter;
    /**
     * Created at most once by countTimerHandler. It is set to null in onDestroyView and before a
     * jump reload, so a fresh one can be made later.
     */
    protected CountDownTimer mPromotionCountDownTimer;
    private Unbinder bind;
    /**
     * Becomes true on the first completeTaskLimits; onResume and onPause touch the timer only
     * after that.
     */
    private boolean mIsLoad;
    /**
     * Full timer span, 60 * 60 * 1000 = 3,600,000 ms (one hour); onFinish does nothing, so ticks
     * stop until the timer is started again.
     */
    private long mMaxCountDownTimer = 60 * 60 * 1000;
    /**
     * Tick interval of 1000 ms, so rows redraw once a second.
     */
    private long mIllisUntilFinished = 1000;
    private boolean isCreateView = false;
    private boolean isLoad = false;

    /**
     * Task id waiting to be scrolled to; set to an empty string once the delayed scroll runs.
     */
    private String mGotoTaskID;
    private boolean isDelay  = false;
    /**
     * Set when a jump needs a reload first; completeTaskLimits checks it to retry the jump once
     * rows have arrived.
     */
    private boolean isPushGoto;
    /**
     * Marks that the retry is under way, so a second miss ends the search instead of reloading
     * again.
     */
    private boolean isFindGoto;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task_timelimit_layout, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound view fields.
        bind = ButterKnife.bind(this, view);
        initData(inflater);
        return view;
    }

    public void initData(LayoutInflater inflater) {
        // The constructor calls setPresenter on this fragment, so mPresenter ends up holding this
        // same presenter.
        mPresenter = new TaskPresenter(this);
        InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.task_timelimit_click));
        mHeadView.setTitle(R.string.task_timelimit_title);
        mHeadView.invisibleleBottom();
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads only when the prompt's action shows the refresh label; taps on the
                // prompt in any other state do nothing.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    mLoadingView.prepareLoading().show();
                    load(true);
                }
            }
        });
        mPagingListView = mPullToRefresh.getRefreshableView();
        mAdapter = new TaskTimeLimitAdapter(getContext(), mPagingListView,null);
        PullToRefreshHelper.setLoadingDrawable(mPullToRefresh, getResources());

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
        mPagingListView.setDividerHeight(YHDXUtils.dip2px (10));
        mPagingListView.setSelector(R.color.transparent);
        // Paging starts off; completeTaskLimits turns it on when the presenter reports another
        // page.
        mPagingListView.setHasMore(false);
        mPagingListView.setAdapter(mAdapter);
        mLoadingView.prepareLoading().show();

        mPagingListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Ticks stop while a finger drags the list and restart when it comes to rest; a
                // fling leaves the timer as it is.
                switch (scrollState) {
                    // 当不滚动时
                    case SCROLL_STATE_IDLE:
                        resumeCountTime();
                        break;
                    // 正在滚动时
                    case SCROLL_STATE_TOUCH_SCROLL:
                        pauseCounTime();
                        break;
                    // 手指抛动时，即手指离开屏幕后仍滚动
                    case SCROLL_STATE_FLING:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        isCreateView = true;
        load(true);
    }
    public void countTimerHandler() {
        // Runs only if the adapter has rows that need a countdown and no timer exists yet, so
        // repeated page loads never create a second timer.
        if(mAdapter.isCountTimer()&&mPromotionCountDownTimer==null) {
            mPromotionCountDownTimer = new CountDownTimer(mMaxCountDownTimer, mIllisUntilFinished) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Each tick asks the adapter to redraw its countdowns.
                    mAdapter.updateView();
                }

                @Override
                public void onFinish() {

                }
            };
            mPromotionCountDownTimer.start();
        }
    }

    /**
     * 重复上拉控制
     *
     * @return
     */
    private boolean isLoad() {
        // Checks for a 3-second (3 * 1000 ms) reservation held for this fragment; only when that
        // check fails does it take a new reservation and return false.
        if (ExpirationDiary.global(this).isReserved(3 * 1000)) {
            return true;
        }
        ExpirationDiary.global(this).reserve();
        return false;
    }


    public void pauseCounTime() {
        if (mPromotionCountDownTimer != null) {
            Logger.d(TAG,"pauseCounTime");
            // The timer is cancelled but kept, so resumeCountTime can start it again.
            mPromotionCountDownTimer.cancel();
        }
    }
    public void resumeCountTime() {

        if (mPromotionCountDownTimer != null) {
            Logger.d(TAG,"resumeCountTime");
            // CountDownTimer.start begins the full one-hour span again rather than continuing from
            // where it was cancelled.
            mPromotionCountDownTimer.start();
        }
    }


    private void load(boolean bool) {
        if (mPresenter != null) {
            mPresenter.loadTaskLimits(bool);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
    @Override
    public void onResume() {
        super.onResume();
        Logger.d(TAG,"resumeCountTime onResume");
        // Before the first load there is no timer to resume, so the adapter is asked about
        // countdown rows only once mIsLoad is set.
        if (mIsLoad && mAdapter != null && mAdapter.isCountTimer()) {
            resumeCountTime();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        Logger.d(TAG,"resumeCountTime onPause");
        if (mIsLoad && mAdapter != null && mAdapter.isCountTimer()) {
            pauseCounTime();
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bind.unbind();
        if (mPresenter != null) {
            // Cancels requests still pending for this view so their callbacks do not arrive
            // afterwards.
            mPresenter.detach();
        }
        pauseCounTime();
        // Nulling after cancel lets countTimerHandler build a new timer if the view is created
        // again.
        mPromotionCountDownTimer = null;
    }


    @Override
    public void completeTaskLimits(boolean loadFirst, boolean hasNext, RespTasklimitEntity taskInfoEntity) {
        // Ignores responses that arrive after the fragment has left its activity.
        if(isAdded()) {
            mLoadingView.hide();
            mIsLoad = true;
            if (taskInfoEntity != null) {
                if (taskInfoEntity.data != null && taskInfoEntity.data.data != null && taskInfoEntity.data.data.size() > 0) {
                    // A first page replaces the rows; a later page appends to them.
                    if (loadFirst) {
                        mAdapter.update(taskInfoEntity.data.data);
                    } else {
                        mAdapter.addAll(taskInfoEntity.data.data);
                    }
                    countTimerHandler();
                    mPagingListView.setHasMore(hasNext);
                    mPullToRefresh.onRefreshComplete();
                    // A pending jump is retried once the fresh rows are in; isFindGoto makes a
                    // second miss stop rather than reload.
                    if(isPushGoto){
                        isPushGoto = false;
                        isFindGoto = true;
                        gotoSelectItem(mGotoTaskID);
                    }
                } else {
                    // An empty page shows the empty prompt if the list has no rows yet or if this
                    // was a page-1 reload; an empty later page keeps the rows already shown.
                    if (mAdapter == null || mAdapter.getCount() == 0) {
                        emptyShow();
                    } else {
                        if (loadFirst) {
                            emptyShow();
                        }
                    }
                }
            }else {
                    // A null entity means the presenter saw an unusable response, so the error
                    // prompt is shown.
                    mLoadingView.prepareIOErrPrompt().show();
                }
            // Runs on every outcome, so the refresh spinner stops and paging follows hasNext even
            // after an empty or failed load.
            mPagingListView.setHasMore(hasNext);
            mPullToRefresh.onRefreshComplete();

        }
    }

    public void emptyShow() {
        mLoadingView.prepareEmptyPrompt(R.drawable.xiaoxi_ic_kong, R.string.task_timelimit_empty).show();
    }

    @Override
    public void completeLoadTaskDetails(boolean loadFirst, boolean hasNext, RespTaskListOderEntity taskInfoEntity) {



    }

    @Override
    public void completeTaskCountSalerLimitTime(ReseTaskSaleLimitTimeEntity taskSaleLimitTimeEntity) {

    }

    @Override
    public void detach() {

    }

    @Override
    public void alertMessage(String title, String message, String positiveText, String negativeText) {

    }

    @Override
    public void setPresenter(TaskContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        super.getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        super.getLoadingDialog().hide();
    }
    @Override
    public Context contextView() {
        return getActivity();
    }
    @Override
    public void showErrorView() {
        // Skips work once detached; mLoadingView can be null after the views are unbound.
        if(isAdded()) {
            if (mLoadingView != null) {
                mLoadingView.prepareIOErrPrompt().show();
            }
            mPullToRefresh.onRefreshComplete();
        }
    }
    @Override
    public void showMessage(String s) {

    }


    /**
     * Scrolls the list to the row for taskId, reloading first when needed. Trace: with rows
     * present and the id found, the list selects that row after 200 ms. If the id is not found,
     * the timer is dropped, isPushGoto is set and page 1 is reloaded. completeTaskLimits then sets
     * isFindGoto and calls back here. A hit scrolls to the row, and a second miss clears
     * isFindGoto and stops. With no rows at all, it sets isPushGoto and loads, then continues the
     * same way. Exceptions are logged and swallowed.
     */
    private void gotoSelectItem(String taskId){
        try {
            mGotoTaskID = taskId;
            if (mAdapter == null || mAdapter.getCount() == 0) {
                isPushGoto = true;
                load(true);
                return;
            }
            mGotoTaskID = taskId;
            final int index = mAdapter.findSelectIndex(taskId);
            if (index != -1) {
                // The 200 ms delay gives the list time to lay out before the selection moves.
                mPagingListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPagingListView.requestFocusFromTouch();
                        mPagingListView.setSelection(index);
                        mGotoTaskID = "";
                    }
                }, 200);

            }else{
                if(isFindGoto){
                    isFindGoto = false;
                    return;
                }
                isFindGoto = false;
                // The timer is dropped before the reload so countTimerHandler can create a new one
                // for the fresh rows.
                if(mPromotionCountDownTimer!=null){
                    mPromotionCountDownTimer.cancel();
                }
                mPromotionCountDownTimer = null;
                isPushGoto = true;
                load(true);
            }
        }catch (Exception e){
            Logger.exception(e);
        }
    }

    /**
     * Subscribes during field initialization, when the fragment object is created; each published
     * PushTaskInfoMsg starts a jump to its taskId.
     */
    private EventHub.Subscriber<PushTaskInfoMsg> mPushTaskInfoMsg = new EventHub.Subscriber<PushTaskInfoMsg>() {
        @Override
        public void onPublish(PushTaskInfoMsg msg) {
            gotoSelectItem(msg.taskId);
        }
    }.subsribe();


}
