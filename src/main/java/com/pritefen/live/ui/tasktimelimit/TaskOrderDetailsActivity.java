/*
 * Hosts two TaskOrderDetailsFragment tabs, ITEM_VALID and ITEM_REVOCATION, added to one
 * FrameLayout. Each tab has its own TaskPresenter, and both are built from the saler id, time
 * range and task id in the launching intent. Tab clicks from the head view go to refreshStatus,
 * which shows one fragment, hides the other and sends a click statistic. initData configures
 * mHeadView and then builds and shows the fragments, so it needs the views bound first. onDestroy
 * detaches both presenters.
 */
package com.pritefen.live.ui.tasktimelimit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.engine.InformationStatisticsEngine;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.CommonTabHeadView;

//详情  有效  撤销 详情页面
public class TaskOrderDetailsActivity extends BaseActivity {


    /**
     * Tab indexes, also passed to each fragment as its payOrder. The fragment maps them to request
     * status 1 and 2 respectively.
     */
    public static final int ITEM_VALID = 0;
    public static final int ITEM_REVOCATION = 1;
    @BindView(R.id.head_view)
    CommonTabHeadView mHeadView;
    @BindView(R.id.details_activity_root_layout)
    FrameLayout mRootLayout;

    /**
     * Tab selected at start, read from the intent extra key_productg_details_index in initData; it
     * is 0 when that extra is absent.
     */
    private int mFirstIndex = 0;
    /**
     * Last index handed to refreshStatus, exposed through getpresentIndex.
     */
    private int mPresentIndex;
    private TaskOrderDetailsFragment mTaskValidFragment;
    private TaskPresenter mValidPresenter;

    private TaskOrderDetailsFragment mTaskRevocationFragment;
    private TaskPresenter mRevocationPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views bound before super.onCreate, so mHeadView and mRootLayout
        // are already assigned if the base class runs initView or initData during its onCreate.
        setContentView(R.layout.activity_task_order_details);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    protected void initView() {
        super.initView();
    }

    protected void initData() {
        super.initData();
        mHeadView.goneMiddle();
        mHeadView.setLeftRightText(YHDXUtils.getResString(R.string.task_timelimit_valid_order),YHDXUtils.getResString(R.string.task_timelimit_valid_revocation) );
        mHeadView.setRightView(4);
        mHeadView.setOnLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mHeadView.setClickCallback(new CommonTabHeadView.ClickCallback() {
            @Override
            public void onClick(int index) {
                refreshStatus(index);
            }
        });
        // Read just before initContent, which uses it to choose the first visible tab.
        mFirstIndex = getIntent().getIntExtra("key_productg_details_index", 0);
        initContent();
    }

    private void initContent() {
        initFragment();
        // The start fragment is shown first, then the head view is given the same index so both
        // agree.
        refreshStatus(mFirstIndex);
        mHeadView.change(mFirstIndex);
    }

    public int getpresentIndex(){
        return mPresentIndex;
    }
    /**
     * Both fragments get identical arguments apart from their tab index. If reading extras or
     * adding fragments throws, the activity closes instead of showing a half-built screen.
     */
    private void initFragment() {
        try {
            String salerId = getIntent().getStringExtra("key_salerId");
            String startTime = getIntent().getStringExtra("key_startTime");
            String endTime = getIntent().getStringExtra("key_endTime");
            String taskid = getIntent().getStringExtra("key_taskid");
            mTaskValidFragment = TaskOrderDetailsFragment.newInstance(ITEM_VALID,salerId,startTime,endTime,taskid);
            // Each presenter is built around its own fragment, so the two tabs request and receive
            // data independently.
            mValidPresenter = new TaskPresenter(mTaskValidFragment);

            mTaskRevocationFragment = TaskOrderDetailsFragment.newInstance(ITEM_REVOCATION,salerId,startTime,endTime,taskid);
            mRevocationPresenter = new TaskPresenter(mTaskRevocationFragment);

            // Both fragments go into the same container at once. Tabs are then switched with show
            // and hide rather than replace, so each keeps its loaded list. commitAllowingStateLoss
            // lets the commit proceed even after state has been saved.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.details_activity_root_layout, mTaskValidFragment)
                    .add(R.id.details_activity_root_layout, mTaskRevocationFragment)
                    .commitAllowingStateLoss();
        }catch (Exception e){
            finish();
        }
    }

    /**
     * The index is stored before the transaction, so getpresentIndex reflects the requested tab.
     * Any exception is logged and ends the activity.
     */
    private void refreshStatus(int index) {
        try {
            mPresentIndex = index;
            switch (index) {
                case 0:
                    getSupportFragmentManager().beginTransaction()
                            .show(mTaskValidFragment)
                            .hide(mTaskRevocationFragment)
                            .commitAllowingStateLoss();
                    InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.task_timelimit_tab_valid));
                    break;
                case 2:
                    getSupportFragmentManager().beginTransaction()
                            .show(mTaskRevocationFragment)
                            .hide(mTaskValidFragment)
                            .commitAllowingStateLoss();
                    // The second fragment does not load in its own initData, so its first load is
                    // triggered here when it is shown. initLoad does nothing once a list response
                    // has completed.
                    mTaskRevocationFragment.initLoad();
                    InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.task_timelimit_tab_revoke));
                    break;
            }
        } catch (Exception e) {
            Logger.exception(e);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the event registration and detaches each presenter that initFragment created;
        // either presenter is null if initFragment threw before creating it.
        super.onDestroy();
        EventHub.deactivate(this);
        if(mValidPresenter != null){
            mValidPresenter.detach();
        }
        if(mRevocationPresenter != null){
            mRevocationPresenter.detach();
        }
    }

    /**
     * Starts this activity with the saler id, order status, time range and task id as extras.
     * initFragment reads the saler, time and task extras back under the same keys.
     */
    public static void gotoActivity(Activity mActivity, String salerId,
                                    int orderStatus, String startTime,
                                    String endTime, String taskId) {
        Intent intent = new Intent(mActivity, TaskOrderDetailsActivity.class);
        intent.putExtra("key_salerId",salerId);
        intent.putExtra("key_orderStatus",orderStatus);
        intent.putExtra("key_startTime",startTime);
        intent.putExtra("key_endTime",endTime);
        intent.putExtra("key_taskid",taskId);
        mActivity.startActivity(intent);
    }

    @Override
    public void onDialogPositiveClick(String tag) {
        // Both dialog callbacks only match tags made for this class and take no action on a match.
        if (TextUtils.equals(tag, Logger.makeTag(TaskOrderDetailsActivity.class))) {

        }
    }

    @Override
    public void onDialogNegativeClick(String tag) {

        if (TextUtils.equals(tag, Logger.makeTag(TaskOrderDetailsActivity.class))) {

        }

    }


}
