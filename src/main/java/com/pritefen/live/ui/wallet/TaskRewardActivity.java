/*
 * Shows the details of one wallet task reward. It takes an account id from the launching intent
 * and asks a RevenueDetailsPresenter for the revenue details. It then fills the header amounts and
 * a limited-task card from the first log entry. The presenter reports back through
 * completeRevenueDetailsInfo, which hides loading and then either renders the data or shows the
 * server message as a toast. The loading view's refresh action sends the same request again.
 */
package com.pritefen.live.ui.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.InformationStatisticsEngine;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.entity.resp.RespRevenueDetailsEntity;
import com.pritefen.live.protocol.entity.resp.RespTasklimitEntity;
import com.pritefen.live.ui.web.WebViewActivity;
import com.pritefen.live.utils.DateUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.TaskMarketView;

public class TaskRewardActivity extends BaseActivity implements RevenueDetailsContract.View {

    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;
    @BindView(R.id.tv_task_revenue_amount)
    TextView tvTaskRevenueAmount;
    @BindView(R.id.tv_task_revenue_balance)
    TextView tvTaskRevenueBalance;
    @BindView(R.id.tv_task_revenue_note)
    TextView tvTaskRevenueNote;
    @BindView(R.id.rl_task_revenue_header)
    RelativeLayout rlTaskRevenueHeader;
    @BindView(R.id.rl_task_revenue_content)
    RelativeLayout rlTaskRevenueContent;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvRule)
    TextView tvRule;
    @BindView(R.id.taskmarket)
    TaskMarketView taskmarket;
    @BindView(R.id.ivStatus)
    ImageView ivStatus;
    /**
     * Comes from the intent extra. When it is null or empty, load sends no request.
     */
    private String AccountId;

    /**
     * Created in initData. detach forwards to it.
     */
    private RevenueDetailsContract.Presenter mPresent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set, the views are bound and the extra is read before super.onCreate.
        // Anything BaseActivity's onCreate calls therefore already sees the views and the account
        // id.
        setContentView(R.layout.activity_task_reward_layout);
        ButterKnife.bind(this);

        //首先埋点一下
        InformationStatisticsEngine.getInstante().clickTrack(getString(R.string.track_wallet_details_click));
        // This key must match the one gotoActivity writes.
        AccountId = getIntent().getStringExtra("key_wallet_account_id");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        commonHeadView.setTitle(getString(R.string.wallet_task_revenue));

        mPresent = new RevenueDetailsPresenter(this);

        // Only reloads when the action text equals the refresh label. Any other action text makes
        // the click do nothing.
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String actionTxt = mLoadingView.getActionText();
                if (TextUtils.equals(actionTxt, getString(R.string.common_refresh_btn_text))) {
                    load();
                }
            }
        });
        load();
    }

    private void load() {
        // Skips the request for a null or empty id and leaves the loading view as it is.
        if (!TextUtils.isEmpty(AccountId)) {
            mPresent.getRevenueDetailsInfo(AccountId);
        }
    }

    /**
     * The entity is captured so a tap on the rule text opens its remark in a web page titled with
     * the rule string. The tap is also recorded as a click event.
     */
    private void setListener(final RespTasklimitEntity.TaskEntity entity){
        tvRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The web page is launched from the app's current activity rather than from this
                // one.
                Activity activity = AppContext.getApp().getcurrentActivity();
                WebViewActivity.gotoActivity(activity,entity.remark,YHDXUtils.getResString(R.string.task_timelimit_rule));
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.task_timelimit_rule_click));

            }
        });
    }

    private void setData(RespRevenueDetailsEntity entity) {
        // Only the first log entry's limitTask is shown. completeRevenueDetailsInfo has already
        // checked that logDetails is non-empty. The header is filled even when limitTask is null,
        // but the card and the rule listener are skipped.
        RespTasklimitEntity.TaskEntity detailInfo  = entity.data.logDetails.get(0).limitTask;
        setCommonData(entity);
        if (detailInfo != null){
            setDetailInfo(detailInfo);
            setListener(detailInfo);

        }
    }

    private void setCommonData(RespRevenueDetailsEntity entity){
        // The amount view is always made visible. The red colour and the "add" format are applied
        // only when an amount is present; otherwise the text from the layout stays.
        tvTaskRevenueAmount.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(entity.data.amount)) {
            tvTaskRevenueAmount.setTextColor(getResources().getColor(R.color.color_ed5252));
            tvTaskRevenueAmount.setText(YHDXUtils.getFormatResString(R.string.wallet_add, entity.data.amount));
        }
        // Each of these fields keeps its earlier text when its value is empty.
        if (!TextUtils.isEmpty(entity.data.balance))
            tvTaskRevenueBalance.setText(YHDXUtils.getFormatResString(R.string.wallet_balance, entity.data.balance));
        if (!TextUtils.isEmpty(entity.data.actionTime)) {
            tvTaskRevenueNote.setText(YHDXUtils.getFormatResString(R.string.wallet_task_note, entity.data.actionTime));
        }
    }

    private void setDetailInfo(RespTasklimitEntity.TaskEntity entity) {
        if (!TextUtils.isEmpty(entity.title)) {
            tvTitle.setText(entity.title);
        }
        // The date range is set only when both ends are present. Each end is formatted by
        // DateUtils.longFormatDate and the two are joined with "-".
        if (!TextUtils.isEmpty(entity.startTime) && !TextUtils.isEmpty(entity.endTime)) {
            tvDate.setText(DateUtils.longFormatDate(entity.startTime) + "-" + DateUtils.longFormatDate(entity.endTime));
        }
        if (!TextUtils.isEmpty(String.valueOf(entity.grantStatus))) {
            // grantStatus 1 shows the ended text and 0 shows the in-progress text. Any other value
            // leaves tvTime unchanged.
            if (entity.grantStatus == 1) {
                tvTime.setText("已结束");
            }else if (entity.grantStatus == 0){
                tvTime.setText("进行中");
            }
        }
        taskmarket.setStatus(entity);
        // The image is visible by default, and the branches below decide what it shows.
        // actionStatus 0 hides it, and in that case prizeJson.type is never read. With a nonzero
        // prize type, grantStatus 0 shows daifafang_ic and grantStatus 1 shows yifafang_ic.
        // Everything else hides the image. For example, actionStatus 1, type 2 and grantStatus 1
        // show yifafang_ic.
        ivStatus.setVisibility(View.VISIBLE);
        if (entity.actionStatus == 0){//未达标
            ivStatus.setVisibility(View.GONE);
        }else if (entity.prizeJson.type != 0 && entity.grantStatus == 0){
            ivStatus.setImageResource(R.drawable.daifafang_ic);
        }else if (entity.prizeJson.type != 0 && entity.grantStatus == 1){
            ivStatus.setImageResource(R.drawable.yifafang_ic);
        }else if (entity.grantStatus == 2){//失败
            ivStatus.setVisibility(View.GONE);
        }else {
            ivStatus.setVisibility(View.GONE);
        }

    }

    @Override
    public void showLoadingView() {
        // The loading view is prepared before it is shown.
        mLoadingView.prepareLoading().show();
    }

    @Override
    public void hideLoadingView() {
        mLoadingView.hide();
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showMessage(String messgae) {
        ToastUtils.showToast(messgae);
    }

    @Override
    public void alertMessage(String title, String content, String cancel, String confirm) {

    }

    @Override
    public Context contextView() {
        return null;
    }

    @Override
    public void setPresenter(RevenueDetailsContract.Presenter presenter) {

    }

    @Override
    public void detach() {
        // Forwards to the presenter so it can let go of this view.
        mPresent.detach();
    }

    @Override
    public void completeRevenueDetailsInfo(RespRevenueDetailsEntity entity) {
        // Renders only when the code equals Constants.COMPLETE and logDetails is non-empty. Every
        // other case hides loading and shows entity.msg as a toast. showErrorView is empty, so the
        // toast is the only sign of an error.
        if (entity.code == Constants.COMPLETE) {
            if (entity.data != null && entity.data.logDetails!=null && !entity.data.logDetails.isEmpty()) {
                hideLoadingView();
                mLoadingView.hide();
                setData(entity);
            } else {
                hideLoadingView();
                mLoadingView.hide();
                showMessage(entity.msg);
                showErrorView();
            }
        } else {
            hideLoadingView();
            mLoadingView.hide();
            showMessage(entity.msg);
            showErrorView();
        }
    }
    /**
     * FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start this screen. The id is
     * stored under the key that onCreate reads.
     */
    public static void gotoActivity(Context context, String accountId) {
        Intent intent = new Intent(context, TaskRewardActivity.class);
        intent.putExtra("key_wallet_account_id", accountId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
