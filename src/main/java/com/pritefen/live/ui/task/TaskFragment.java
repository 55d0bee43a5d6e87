/*
 * Shows the task list for one task theme inside the host TaskActivity and turns taps on a task's
 * button into detail screens, completion requests or award claims. reqLoad asks the TaskContract
 * presenter for the theme's list, and getTaskListSuccess fills the adapter and passes the previous
 * and current rate beans to the list header. Claiming an award sets receiveAwardImg and calls
 * presenter.receiveAward; on success the award overlay animates, and its end reloads the list and
 * may show the theme-complete dialog. The first load happens once, when the fragment has its views
 * and is visible; setUserVisibleHint and initData share the first flag for this. Two EventHub
 * subscribers reload the list when the previous theme completes and request completion after a
 * question task finishes.
 */
package com.pritefen.live.ui.task;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.CompleteQuetionTaskMsg;
import com.pritefen.live.common.event.msg.TaskMsg;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.logger.LogDecorator;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.resp.RespCompleteTaskEntity;
import com.pritefen.live.protocol.entity.resp.RespTaskListEntity;
import com.pritefen.live.protocol.entity.resp.RespTaskTitleEntity;
import com.pritefen.live.protocol.entity.resp.TaskListBean;
import com.pritefen.live.ui.dialog.TaskProcessDialog;
import com.pritefen.live.ui.task.activity.NativeTaskDetailActivity;
import com.pritefen.live.ui.task.adapter.TaskAdapter;
import com.pritefen.live.ui.task.contract.TaskContract;
import com.pritefen.live.ui.task.entity.TaskAnswerInfoBean;
import com.pritefen.live.utils.GsonUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

import java.util.List;

public class TaskFragment extends BaseFragment implements TaskContract.View{
    @BindView(R.id.pullToRefresh)
    PullToRefreshView pullToRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.imageView)
    SimpleDraweeView imageView;
    @BindView(R.id.tv_award)
    TextView tvAward;
    @BindView(R.id.rl_award)
    RelativeLayout rlAward;
    @BindView(R.id.loading_view)
    LoadingView loadingView;

    /**
     * Argument keys written by newInstance and read back in onCreateView.
     */
    private static final String TASK_ID = "task_id";
    private static final String TASK_INDEX = "task_index";
    private static final String TASK_THEME = "task_theme";
    private Unbinder bind;
    /**
     * Theme id sent with every presenter.getTaskList request.
     */
    private String cruThemeId;
    /**
     * Position of this theme; passed to the adapter, compared with TaskMsg indexes and used to
     * find the next theme's name.
     */
    private int taskThemeIndex;
    private String taskTheme;
    private Activity act;
    private TaskAdapter adapter;
    /**
     * Progress totals from the latest list response; read by judgeCurThemeTaskReceiveAward and
     * showTaskCompleteDialog.
     */
    private TaskListBean rateBean;
    /**
     * Amount and type from the last award response; resetData sets them to 0 and -1 so a type from
     * an earlier claim matches neither award constant.
     */
    private int curAwardAmount;
    private int curAwardType;
    private AnimationSet taskAwardAnimation;
    private Animation scaleAnimation;
    private final int AWARD_TYPE_GOLD = 1;
    private final int AWARD_TYPE_COUPON = 2;
    private String TAG = TaskActivity.class.getSimpleName();
    /**
     * Set while an award claim is in flight so a second tap on a completed-unrewarded task sends
     * nothing; reqLoad, the end of the award animation and the failure paths clear it.
     */
    private boolean receiveAwardImg = false;
    /**
     * Stays false until onCreateView sets it, so a visibility hint that arrives before the views
     * exist cannot start a load.
     */
    private boolean first;
    private final int TASK_TYPE_BROWSER = 1 ,TASK_TYPE_SHARE= 2,TASK_TYPE_TEST = 3;
    /**
     * A status of 0 (TASK_STATUS_NORMAL) is what reqCompleteTask and the question subscriber test
     * for as a literal.
     */
    private final int TASK_STATUS_LOCK = -1,TASK_STATUS_NORMAL = 0,TASK_STATUS_COMPLETED_UNREWARD = 1,TASK_STATUS_CIMPLETED = 2;
    private TaskContract.Presenter presenter;
    private HeaderViewTask headerViewTask;
    /**
     * Rate from the previous load, given to the header together with the new one; cleared on
     * pull-to-refresh.
     */
    private TaskListBean preRateBean;
    /**
     * Id of the last task whose button was tapped; reqCompleteTask completes this task.
     */
    private String taskId;
    private boolean visibleToUser;
    /**
     * Set when an unfinished task's detail screen is opened and cleared again in onResume.
     */
    private boolean goTaskDetail;
    private TaskProcessDialog dialog;
    /**
     * Blocks repeated question requests until the presenter calls enableGetTask.
     */
    private boolean enableTestBtn = true;

    private TaskListBean item;//当前点击响应的item

    /**
     * Keeps the theme id, index and name in the fragment arguments, which Android restores when it
     * recreates the fragment.
     */
    public static TaskFragment newInstance(String taskId, int index, String taskName) {
        TaskFragment fragment = new TaskFragment();
        Bundle args = new Bundle();
        args.putString(TASK_ID, taskId);
        args.putInt(TASK_INDEX, index);
        args.putString(TASK_THEME,taskName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        act = getActivity();
        if (getArguments() != null) {
            cruThemeId = getArguments().getString(TASK_ID);
            taskThemeIndex = getArguments().getInt(TASK_INDEX);
            taskTheme = getArguments().getString(TASK_THEME);
        }
        // Arms the one-time initial load that initData or setUserVisibleHint performs.
        first = true;
        View view = inflater.inflate(R.layout.fragment_task, container, false);
        bind = ButterKnife.bind(this, view);
        // initView must run before initListeners, because the adapter and taskAwardAnimation that
        // the listeners attach to are created there.
        initView();
        initListeners();
        initData();
        // The header's message list comes from the host, so this fragment must be hosted by
        // TaskActivity.
        headerViewTask.setMsgList(((TaskActivity)getActivity()).getMsglist());
        return view;
    }

    /**
     * Example: if the hint is true before onCreateView, visibleToUser becomes true but first is
     * still false, so nothing loads; onCreateView then sets first and initData performs the load.
     * If the hint comes later, this method loads instead.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.v(TAG,"isVisibleToUser::"+isVisibleToUser);
        visibleToUser = isVisibleToUser;
        if(first && this.visibleToUser){
            showLoadingView();
            reqLoad();
            first = false;
        }
    }

    private void initView() {
        initRecyclerView();
        initPullToRefreshView();
        scaleAnimation = AnimationUtils.loadAnimation(act, R.anim.task_scale_animation);
        initAwardAnimation();
        // The award overlay stays hidden until startAwardamAnimation shows it.
        rlAward.setVisibility(View.GONE);
    }

    private void initPullToRefreshView() {
        // Only pull-down refresh is used; load-more at the bottom is switched off.
        pullToRefresh.setOverScrollBottomShow(false);
        pullToRefresh.setAutoLoadMore(false);
        pullToRefresh.setEnableLoadmore(false);
    }


    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(act);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TaskAdapter(taskThemeIndex,R.layout.item_task);
        headerViewTask = new HeaderViewTask(act);
        // The header is added before the adapter is attached, so it appears as the first row.
        adapter.addHeaderView(headerViewTask);
        recyclerView.setAdapter(adapter);
    }

    private void initListeners(){
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row taps only open details for completed tasks; locked and unfinished rows do
                // nothing here.
                TaskListBean item = (TaskListBean) adapter.getItem(position);
                if(item == null){
                    return;
                }
                int status = item.status;
                String title = item.title;
                String content = item.content;
                if(status == TASK_STATUS_COMPLETED_UNREWARD || status == TASK_STATUS_CIMPLETED){
                    gotoTaskDetailsActivity(item);
                }
            }
        });

        adapter.setOnTaskViewClickListener(new TaskAdapter.OnTaskViewClickListener() {
            @Override
            public void onTaskViewClick(View v, int position) {
                // Taps that follow too closely after the previous one are ignored.
                if(YHDXUtils.isFastDoubleClick()){
                    return;
                }
                // Stored in fields because reqCompleteTask and the question subscriber act on the
                // tapped task later.
                item = adapter.getItem(position);
                if(item == null){
                    return;
                }
                int status = item.status;
                int awardType = item.awardType;
                String award = item.award;
                taskId = item.id;
                String title = item.title;
                String content = item.content;
                switch (status){
                    case TASK_STATUS_LOCK://锁定
                        break;
                    case TASK_STATUS_NORMAL://未完成
                        goTaskDetail = true;
                        gotoTaskDetailsActivity(item);
                        break;
                    case TASK_STATUS_COMPLETED_UNREWARD://完成但未领取
                        // Only one claim animates and is sent at a time; receiveAwardImg is
                        // released when the claim ends.
                        if(!receiveAwardImg){
                            receiveAwardImg = true;
                            taskButtonViewAnimation(v);
                            reqReceiveAward(taskId,awardType,award);
                        }
                        break;
                    case TASK_STATUS_CIMPLETED://完成且领取
                        gotoTaskDetailsActivity(item);
                        break;
                }
            }
        });

        taskAwardAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Runs after the claim's animation: hides the overlay, checks whether this award
                // finishes the theme, reloads the list and frees the claim guard. Example: glod
                // 80, sum_glod 100, coupon already at sum_coupon and a gold award of 20 give 80 +
                // 20 >= 100, so the dialog appears.
                rlAward.setVisibility(View.GONE);
                if (judgeCurThemeTaskReceiveAward(curAwardType,curAwardAmount)){
                    showTaskCompleteDialog();
                }
                reqLoad();
                receiveAwardImg = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        pullToRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Posted with zero delay, so the reload runs on a later pass of the current
                // thread's message loop rather than inside the refresh callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // With no previous rate, the header receives null as the old value on a
                        // manual refresh.
                        preRateBean = null;
                        reqLoad();
                    }
                },0);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only clears the flag set when an unfinished task's detail screen was opened.
        if(goTaskDetail){
            goTaskDetail = false;
        }
    }

    /**
     * The clicked view must be a TaskButtonView, otherwise the cast fails.
     */
    private void taskButtonViewAnimation(View v) {
        ((TaskButtonView) v).startAnimation(scaleAnimation);
    }

    /**
     * 去任务详情
     * @param item
     */
    private void gotoTaskDetailsActivity(TaskListBean item) {
        // Question tasks first fetch their question through the presenter; the screen opens in
        // getQuestionInfoSuccess, and further taps are ignored until enableGetTask runs.
        if(item.type == TASK_TYPE_TEST){ //到答题详情页面
            if (enableTestBtn) {
                enableTestBtn = false;
                presenter.getQuestionInfo(item);
            }
        }else {
            Bundle bundle = new Bundle();
            bundle.putString("taskList", GsonUtils.toJson(item));
            // Other task types open the detail screen directly with the task as JSON under
            // "taskList" and a request code taken from TaskActivity.
            NativeTaskDetailActivity.startActivity(getContext(),bundle,((TaskActivity)getActivity()).REQUEST_CODE_GO_TASK_DETAIL_BROWSWER);
        }
    }


    /**
     * Clears the previous award values before sending, so the animation-end check only sees
     * amounts from this claim's response.
     */
    private void reqReceiveAward(String finalTaskId, int awardType, String award) {
        if(presenter != null){
            resetData();
            showLoadingDialog();
            presenter.receiveAward(finalTaskId,awardType,award);
        }
    }

    private void resetData() {
        curAwardType = -1;
        curAwardAmount = 0;
    }

    /**
     * Called by the question-completion subscriber; both branches send the request only while the
     * tapped task is still status 0, and the second one also sends it when taskId is empty.
     */
    public void reqCompleteTask() {
        if(presenter != null && !TextUtils.isEmpty(taskId) && item != null && item.status == 0){
            showLoadingDialog();
            presenter.completeTask(taskId);
            return;
        }
        if(presenter != null && item != null && item.status == 0){
            showLoadingDialog();
            presenter.completeTask(taskId);
            return;
        }
        // Reached when no task was tapped or the tapped task is no longer unfinished.
        LogDecorator.e("____exception:  selected task item == null");
    }

    /**
     * The loading dialog comes from BaseFragment and may be null, in which case nothing is shown.
     */
    private void showLoadingDialog() {
        if(getLoadingDialog() != null){
            getLoadingDialog().show();
        }
    }

    /**
     * Same guard as setUserVisibleHint: whichever of the two runs while first and visibleToUser
     * are both true does the single initial load.
     */
    @Override
    public void initData() {
        if(first && visibleToUser){
            showLoadingView();
            first = false;
            reqLoad();
        }
    }
    /**
     * Clears the claim guard with every reload, so a new list always accepts award taps again.
     */
    private void reqLoad(){
        if(presenter != null){
            receiveAwardImg = false;
            presenter.getTaskList(cruThemeId);
        }
    }

    @Override
    public void setPresenter(TaskContract.Presenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void showLoadingView() {
        loadingView.prepareLoading().show();
    }

    @Override
    public void hideLoadingView() {
        // Hides both the inline loading view and the loading dialog opened for claims and
        // completions.
        loadingView.hide();
        if(getLoadingDialog() != null){
            getLoadingDialog().hide();
        }
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void alertMessage(String title, String message, String leftBtnTitle, String rightBtnTitle) {

    }

    /**
     * Returns the activity captured in onCreateView; before that it is null.
     */
    @Override
    public Context contextView() {
        return act;
    }

    @Override
    public void detach() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (bind != null) {
            bind.unbind();
        }
    }

    @Override
    public void getTaskTitleListSuccess(RespTaskTitleEntity entity) {
    }


    /**
     * The refresh indicator is finished on every path; only a successful status with code
     * Constants.COMPLETE hides the loading view and updates the list.
     */
    @Override
    public void getTaskListSuccess(RespTaskListEntity entity, ResponseStatus status) {
        completeRefresh();
        if(ResponseStatus.isSucceed(status)){
            if(entity.code == Constants.COMPLETE){
                hideLoadingView();
                handleTaskList(entity);
            }else{
                showErrorView();
                showMessage(entity.msg);
            }
        }else{
            showErrorView();
            showMessage(entity.msg);
        }
    }

    public void completeRefresh(){
        pullToRefresh.finishRefreshing();
    }

    /**
     * 处理任务列表：剩余钵币和剩余coupon
     * @param entity
     */
    private void handleTaskList(RespTaskListEntity entity) {
        // A response with no entity or no data leaves the list and header unchanged.
        if(entity == null){
            return;
        }
        RespTaskListEntity.DataBean data = entity.data;
        if(data == null){
            return;
        }
        List<TaskListBean> task = data.task;
        rateBean = data.rate;
        // The header gets the old and the new rate, then the new one becomes the old for the next
        // load; example: first load passes null and A, the next passes A and B.
        adapter.setNewData(task);
        headerViewTask.setData(preRateBean,rateBean);
        preRateBean = data.rate;
    }

    /**
     * Picks the toast by whether this was the last task of the last theme; if every other task in
     * the theme is done, a TaskMsg with this theme's index makes the next theme's fragment reload,
     * then this list reloads.
     */
    @Override
    public void completeTaskSuccess(RespCompleteTaskEntity entity, String taskId) {
        if(isLastTask(taskId)){
            ToastUtils.showTasktToast("任务完成","请领取奖励");
        }else {
            ToastUtils.showTasktToast("任务完成","请领取奖励 已解锁新任务");
        }
        if (judgeCurThemeTaskCompleted(taskId)){
            new TaskMsg(taskThemeIndex,1).publish();
        }
        reqLoad();
    }

    /**
     * True only when every other task in this theme is done and the host reports this theme as the
     * last one.
     */
    private boolean isLastTask(String taskId) {
        TaskActivity act = (TaskActivity) getActivity();
        return judgeCurThemeTaskCompleted(taskId) && act.isLastTheme(taskThemeIndex);
    }

    /**
     * True unless some other task in the adapter data is still locked or unfinished; the given
     * task is skipped, so its own stored status does not count, and an empty list gives true.
     */
    private boolean judgeCurThemeTaskCompleted(String taskId) {
        boolean result = true;
        List<TaskListBean> data = adapter.getData();
        for (TaskListBean item : data) {
            int status = item.status;
            if(!taskId.equals(item.id) && (status == TASK_STATUS_LOCK || status == TASK_STATUS_NORMAL)){//其他任务仍锁定或未完成
                result = false;
            }
        }
        return result;
    }

    /**
     * Hides loading first; a successful claim goes to handleReceiveAward, while a failed one or
     * any exception frees the claim guard so the task can be tapped again.
     */
    @Override
    public void getReceiveAwardSuccess(RespCompleteTaskEntity entity, ResponseStatus status,int awardType,String award) {
        try {
            hideLoadingView();
            if(ResponseStatus.isSucceed(status)){
                if(entity.code == Constants.COMPLETE){
                    handleReceiveAward(entity,awardType,award);
                }else{
                    receiveAwardImg = false;
                    showMessage(entity.msg);
                }
            }else{
                showMessage(entity.msg);
                receiveAwardImg = false;
            }
        }catch (Exception e){
            receiveAwardImg = false;
            Logger.e(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * A missing question or question content shows the loading view's error prompt instead of
     * opening the screen; otherwise both the task and the question are passed as JSON.
     */
    @Override
    public void getQuestionInfoSuccess(TaskListBean item,TaskAnswerInfoBean questionBean) {
        if(questionBean == null || questionBean.content == null){
            loadingView.prepareIOErrPrompt();
            return;
        }
        try {
            Bundle bundle = new Bundle();
            bundle.putString("taskList", GsonUtils.toJson(item));
            bundle.putString("questionBean", GsonUtils.toJson(questionBean));
            NativeTaskDetailActivity.startActivity(getContext(),bundle,((TaskActivity) getActivity()).REQUEST_CODE_GO_TASK_DETAIL_QUESTION);
        } catch (Throwable e) {
            loadingView.prepareIOErrPrompt();
            Logger.exception(e.getMessage());
        }
    }

    /**
     * Called through the presenter to allow the next question request after one has been handled.
     */
    @Override
    public void enableGetTask() {
        enableTestBtn = true;
    }

    /**
     * 处理是否奖励成功
     * @param entity
     */
    private void handleReceiveAward(RespCompleteTaskEntity entity,int awardType,String awardAmount) {
        // Without award data the list is just reloaded, which also clears the claim guard, and no
        // animation plays.
        RespCompleteTaskEntity.DataBean data = entity.data;
        if(data == null){
            reqLoad();
            return;
        }
        curAwardAmount = data.awardAmount;
        curAwardType = data.awardType;
        // The overlay's icon and colour follow the type in the response, while its text uses the
        // award string from the tapped task.
        startAwardamAnimation(this.curAwardType,awardAmount);
    }


    /**
     * Types other than gold or coupon keep whatever image and colour the overlay showed last.
     */
    private void startAwardamAnimation(int awardType,String curAwardAmount) {
        rlAward.setVisibility(View.VISIBLE);
        if (awardType == AWARD_TYPE_GOLD) {
            ImageLoader.loadGifRes(act, R.drawable.task_gold, imageView);
            tvAward.setTextColor(getResources().getColor(R.color.color_ffd516));
        } else if (awardType == AWARD_TYPE_COUPON) {
            ImageLoader.loadGifRes(act, R.drawable.task_coupon, imageView);
            tvAward.setTextColor(getResources().getColor(R.color.color_FFF17575));
        }

        tvAward.setText(YHDXUtils.getFormatResString(R.string.task_award_text,curAwardAmount));
        tvAward.setAnimation(taskAwardAnimation);
        taskAwardAnimation.start();
    }

    /**
     * The dialog is created once and reused; the coupon total is divided by 100 in integer
     * arithmetic, so 250 becomes "2", and the next theme's name is looked up at taskThemeIndex +
     * 1.
     */
    private void showTaskCompleteDialog() {
        if(dialog == null){
            dialog = new TaskProcessDialog(act);
        }
        TaskListBean item = rateBean;
        if(item == null){
            return;
        }
        String sumGold = String.valueOf(item.sum_glod);
        String sumCoupon = String.valueOf(item.sum_coupon / 100);
        int curTaskThemeIndex = taskThemeIndex + 1;
        String nextTaskThemeName = ((TaskActivity) act).getNextTaskThemeName(curTaskThemeIndex);
        dialog.dialogShow();
        dialog.fillData(sumGold,sumCoupon,taskTheme,nextTaskThemeName,taskThemeIndex);
    }

    /**
     * 判断当前任务是否已完成
     * @return
     */
    private boolean judgeCurThemeTaskReceiveAward(int awardType,int curAwardTaskAmount) {
        // Uses the rate from the list shown before the reload, adding the new award to whichever
        // counter its type names; both targets must be reached, and any other type gives false.
        if(rateBean == null){
            return false;
        }
        //当前钵币数
        int sumGold = rateBean.glod;
        //共需钵币数
        int targetSumGold = rateBean.sum_glod;
        //当前Coupon数
        int sumCoupon = rateBean.coupon;
        //共需coupon数
        int targetSumCoupon = rateBean.sum_coupon;
        if(awardType == AWARD_TYPE_GOLD){
            if(sumGold + curAwardTaskAmount >= targetSumGold && sumCoupon >= targetSumCoupon){
                return  true;
            }
        }else if(awardType == AWARD_TYPE_COUPON){
            if(sumGold >= targetSumGold && sumCoupon + curAwardTaskAmount >= targetSumCoupon){
                return  true;
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(presenter != null){
            presenter.detach();
        }
    }


    /*
     * 初始化动画
     */
    public void initAwardAnimation() {
        // Built once in initView; the set fades the award text in over 800 ms while moving it up
        // 50 dp to its place, using the text view's coordinates at that time.
        taskAwardAnimation = new AnimationSet(true);
        //设置透明度
        AlphaAnimation aa = new AlphaAnimation(0f, 1f);
        aa.setFillAfter(true);
        aa.setDuration(800);
        //设置位移

        float x = tvAward.getX();
        float y = tvAward.getY();
        TranslateAnimation ta = new TranslateAnimation(x, x, y + YHDXUtils.dip2px(50), y);
        ta.setDuration(800);
        aa.setFillAfter(true);
        taskAwardAnimation.addAnimation(aa);
        taskAwardAnimation.addAnimation(ta);
    }

    /**
     * Subscribes as the fragment is constructed; it reloads only for the theme right after the one
     * that finished, e.g. an event with curIndex 0 reloads the fragment with index 1.
     */
    private EventHub.Subscriber<TaskMsg> taskMsgSubscriber = new EventHub.Subscriber<TaskMsg>() {
        @Override
        public void onPublish(TaskMsg event) {
            int curIndex = event.curIndex + 1;
            if(taskThemeIndex == curIndex){
                showLoadingView();
                reqLoad();
            }
        }
    }.subsribe();

    /**
     * After a question task is finished elsewhere, completion is requested only if the tapped task
     * is still unfinished.
     */
    private EventHub.Subscriber<CompleteQuetionTaskMsg> taskDetailSubscribe = new EventHub.Subscriber<CompleteQuetionTaskMsg>() {
        @Override
        public void onPublish(CompleteQuetionTaskMsg msg) {
            if(!TextUtils.isEmpty(taskId) && item != null && item.status == 0){
                reqCompleteTask();
            }
        }
    }.subsribe();
}
