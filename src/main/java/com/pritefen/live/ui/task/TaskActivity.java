/*
 * Shows task topics as tabs above a ViewPager of task pages. initData creates a TaskPresenter and
 * asks it for the topic list. getTaskTitleListSuccess stores the topics and message list, then
 * fillTabLayout builds one TaskFragment, each with its own TaskPresenter, per topic, links pager
 * and tabs, and swaps in custom tab views. Tab selection, TaskMsg events and results from task
 * detail screens all address a page by position, so dataList, fragments and tabs must keep the
 * same order. Each tab view has a selected or unselected text style and a red dot that is hidden
 * once the tab is selected.
 */
package com.pritefen.live.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.TaskMsg;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.resp.RespCompleteTaskEntity;
import com.pritefen.live.protocol.entity.resp.RespTaskListEntity;
import com.pritefen.live.protocol.entity.resp.RespTaskTitleEntity;
import com.pritefen.live.protocol.entity.resp.TaskListBean;
import com.pritefen.live.protocol.entity.resp.TaskTitleBean;
import com.pritefen.live.ui.message.adapter.FragmentAdapter;
import com.pritefen.live.ui.task.activity.AbstractBaseTaskActivity;
import com.pritefen.live.ui.task.contract.TaskContract;
import com.pritefen.live.ui.task.entity.TaskAnswerInfoBean;
import com.pritefen.live.ui.task.fragment.AbstractTaskFragment;
import com.pritefen.live.ui.task.presenter.TaskPresenter;
import com.pritefen.live.utils.GsonUtils;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.view.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class TaskActivity extends AbstractBaseTaskActivity implements TaskContract.View {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private LoadingView loadingView;
    private FrameLayout flBack;

    private TaskContract.Presenter presenter;

    //第几个有数据的fragment要被选中
    private int whichTab = 0;

    /**
     * Topics from the last title-list response; tab i, fragments.get(i) and presenterList.get(i)
     * all belong to dataList.get(i).
     */
    private List<TaskTitleBean> dataList;
    private List<String> msglist;


    private List<BaseFragment> fragments;
    /**
     * One presenter per fragment, kept only so onDestroy can detach each of them.
     */
    private List<TaskPresenter> presenterList;

    /**
     * 做任务页面返回之后 更新taskFragment  OnActivityResult
     */
    public int REQUEST_CODE_GO_TASK_DETAIL_QUESTION = 0;
    public int REQUEST_CODE_GO_TASK_DETAIL_BROWSWER = 106;


    /**
     * Registered when the activity instance is built, not in a lifecycle callback. Type 1 only
     * shows the red dot on the target tab; any other type restyles that tab as selected and
     * scrolls the pager to it.
     */
    private EventHub.Subscriber<TaskMsg> taskMsgSubscriber = new EventHub.Subscriber<TaskMsg>() {
        @Override
        public void onPublish(TaskMsg taskMsg) {
            int type = taskMsg.type;
            // The event names the next tab, not the one it came from: curIndex 0 targets tab 1. A
            // missing tab, for example past the last one, is ignored.
            int index = taskMsg.curIndex + 1;
            TabLayout.Tab tab = tabLayout.getTabAt(index);
            if (tab == null)return;
            if (type == 1){
                showReqView(tab);
            }else {
                getCustomViewByTab(tab, true);
                viewPager.setCurrentItem(tab.getPosition(), true);
            }
        }
    }.subsribe();

    @Override
    protected int getContentView() {
        return R.layout.activity_task;
    }

    @Override
    protected void initView() {
        super.initView();
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        loadingView = (LoadingView) findViewById(R.id.loading_view);
        flBack = (FrameLayout) findViewById(R.id.fl_back);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        loadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same action button may show other texts; only the refresh text triggers a
                // reload of the topic list.
                if (TextUtils.equals(loadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    reqLoad();
                }
            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab == null) {
                    return;
                }
                // Restyles the tab, hides its red dot and keeps the pager page in step with the
                // tab.
                getCustomViewByTab(tab, true);
                viewPager.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
             getCustomViewByTab(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Applies the selected or unselected text style to the tab's title. Only a selected tab also
     * hides its red dot, so unselecting never brings a dot back.
     */
    private void getCustomViewByTab(TabLayout.Tab tab,boolean isSelected){
        View customViews = tab.getCustomView();
        if(customViews == null){
            return ;
        }
        TextView tv_title = (TextView) customViews.findViewById(R.id.tv_title);

        if (isSelected)
            changeStatus(tv_title,isSelected);
        else
            changeStatus(tv_title,isSelected);
        if(isSelected)
            redViewInVisible(customViews);

    }
    public void showReqView(TabLayout.Tab tab){
        View customViews = tab.getCustomView();
        if(customViews == null){
            return ;
        }
        View red = customViews.findViewById(R.id.red_view);
        red.setVisibility(View.VISIBLE);
    }


    /**
     * getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid scaling
     * it a second time. Unselected titles are also dimmed to 70% alpha.
     */
    private void changeStatus(TextView textView,boolean isSelected){
        if (isSelected){
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.task_text_size_selected));
            textView.setAlpha(1f);
        }else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.task_text_size_common));
            textView.setAlpha(0.7f);
        }
    }

    private void redViewInVisible(View customViews){
        if(customViews == null){
            return ;
        }
        View red = customViews.findViewById(R.id.red_view);
        red.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initData() {
        super.initData();
        presenter = new TaskPresenter(this);
        reqLoad();
    }

    /**
     * Guarded because presenter is set only in initData or setPresenter.
     */
    private void reqLoad() {

        if (presenter != null) {
            presenter.getTaskTitleList();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public int fragmentLayoutId() {
        return -1;
    }

    @Override
    public void enableGetTask() {

    }

    @Override
    protected void onBackPressedNotice(List<AbstractTaskFragment> workableFragment) {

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
        loadingView.hide();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void showErrorView() {
        loadingView.prepareEmptyPrompt().show();
    }

    @Override
    public void getReceiveAwardSuccess(RespCompleteTaskEntity respCompleteTaskEntity, ResponseStatus responseStatus, int awardType, String getCount) {

    }

    @Override
    public void getTaskListSuccess(RespTaskListEntity data, ResponseStatus status) {

    }


    /**
     * Order matters. The fragments must exist before the adapter is made, whichTab must be chosen
     * before the custom tabs are built, and the custom tabs replace the plain ones that
     * setupWithViewPager creates.
     */
    private void fillTabLayout() {
        generateFragments();
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // Keeps up to five pages on each side of the current one alive, so nearby topics are not
        // rebuilt on swipe.
        viewPager.setOffscreenPageLimit(5);
        tabLayout.setupWithViewPager(viewPager);
        getChooseTab();//determine which tab will be selected
        generateTabView();

    }


    /**
     * Rebuilds every tab with the item_tab_task layout, in dataList order. Only the tab at
     * whichTab is added as selected, so it gets the bold style and becomes current.
     */
    private void generateTabView() {
        tabLayout.removeAllTabs();
        for (int i = 0; i < dataList.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(R.layout.item_tab_task);
            View customViews = tab.getCustomView();
            if (customViews != null) {
               String tabText = dataList.get(i).title;
                TextView tv_title = (TextView) customViews.findViewById(R.id.tv_title);
                tv_title.setText(StringUtils.getString(tabText));
                if (i == whichTab) {
                    changeStatus(tv_title,true);
                    tabLayout.addTab(tab, true);
                }else {
                    changeStatus(tv_title,false);
                    tabLayout.addTab(tab, false);
                }
            }
        }
    }
    /**
     * Reuses the existing lists so that a reload replaces the old fragments and presenters instead
     * of adding to them.
     */
    private void generateFragments(){
        if (fragments == null){
            fragments = new ArrayList<>();
        }else {
            fragments.clear();
        }
        if (presenterList == null){
            presenterList = new ArrayList<>();
        }else {
            presenterList.clear();
        }
        for (int i = 0; i < dataList.size(); i++) {
            String currentType = "";
            String theme = "";
            TaskTitleBean bean = dataList.get(i);
            // A null topic still gets a page, with an empty type and theme, so page indexes stay
            // aligned with dataList.
            if (bean != null) {
                currentType = bean.id;
                theme = bean.title;

            }
            TaskFragment fragment = TaskFragment.newInstance(currentType, i, theme);
            fragments.add(fragment);
            // Each presenter is built with its fragment as the view it serves.
            TaskPresenter taskPresenter = new TaskPresenter(fragment);
            presenterList.add(taskPresenter);
        }
    }

    /**
     * Detaches the activity's presenter and every page presenter so that late responses are not
     * delivered to destroyed views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
        }
        if (fragments != null) {
            fragments.clear();
        }
        if (presenterList != null) {
            for (TaskPresenter presenter : presenterList) {
                if (presenter != null) {
                    presenter.detach();
                }
            }
            presenterList.clear();
        }
    }

    public static void gotoActivity(Activity activity) {
        gotoActivity(activity, 0);
    }

    /**
     * Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK. sceneType
     * is not put into the intent.
     */
    public static void gotoActivity(Context context, int sceneType) {
        Intent intent = new Intent(context, TaskActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void completeTaskSuccess(RespCompleteTaskEntity respCompleteTaskEntity, String taskId) {

    }

    /**
     * A null response, null data, or an empty or missing topic list leaves the existing tabs
     * unchanged. msglist is still replaced when data is present.
     */
    @Override
    public void getTaskTitleListSuccess(RespTaskTitleEntity respTaskTitleEntity) {
        if (respTaskTitleEntity == null) return;
        RespTaskTitleEntity.DataBean data = respTaskTitleEntity.data;
        if (data == null) return;
        dataList = data.topic;
        msglist = data.msglist;
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        fillTabLayout();

    }

    public List<String> getMsglist() {
        return msglist;
    }

    /**
     * Returns the title at currentPosition, or an empty string when it is out of range. With three
     * topics, position 2 gives the third title and position 3 gives an empty string.
     */
    public String getNextTaskThemeName(int currentPosition) {
        String theme = "";
        if (dataList.size() > currentPosition) {
            theme = dataList.get(currentPosition).title;
        }
        return theme;
    }

    /**
     * True only for the final index: with four topics, position 3 gives true.
     */
    public boolean isLastTheme(int currentPosition) {

        return currentPosition == (dataList.size() - 1);

    }

    /**
     * Picks the first topic whose status is TASK_STATUS_NORMAL. For statuses 2, 2, 0, -1 that is
     * index 2. If none matches, whichTab is not reset and keeps its earlier value, initially 0.
     */
    public void getChooseTab() {
        if (dataList == null) return;
        for (int i = 0; i < dataList.size(); i++) {
            TaskTitleBean tt = dataList.get(i);
            if (tt != null) {
                if (tt.status == TaskConfig.TASK_STATUS_NORMAL) {
                    whichTab = i;
                    break;
                }
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when one of the two detail request codes comes back with the completed-dialog
        // result code; every other result is left to the base class.
        if ((requestCode == REQUEST_CODE_GO_TASK_DETAIL_QUESTION || requestCode == REQUEST_CODE_GO_TASK_DETAIL_BROWSWER) && resultCode == TaskConfig.RESULT_CODE_SHOW_COMPLETED_DIALOG) {
            String json = data.getStringExtra(TaskConfig.COMPLETE_TASK_RESULT);
            //当前做完的题的taskId
            String taskId = data.getStringExtra(TaskConfig.TASK_ID);
            // Parses the completion result from its JSON extra and passes it to the page now
            // showing. fragments and pager items share indexes because the adapter was built from
            // the same list.
            RespCompleteTaskEntity completeTaskResult = GsonUtils.fromJson(RespCompleteTaskEntity.class, json);
            TaskFragment taskFragment = (TaskFragment) fragments.get(viewPager.getCurrentItem());
            taskFragment.completeTaskSuccess(completeTaskResult,taskId);
        }
    }

    @Override
    public void alertMessage(String title, String detail, String confirm, String cancel) {

    }

    @Override
    public void getQuestionInfoSuccess(TaskListBean taskItem, TaskAnswerInfoBean data) {

    }

    @Override
    public Context contextView() {
        return this;
    }

    @Override
    public void detach() {
    }
}
