/*
 * Runs the waiting screen shown after a VIP payment and switches it to a confirmed screen once the
 * payment succeeds. initView starts a Timer that moves a looping progress bar every 100 ms and
 * asks BuyResultEngine to search for the result. An EventHub subscriber, created along with the
 * activity, handles each BuyVipResultMsg. A BUY_SUCCEED message replaces the progress UI with the
 * success text and back link, cancels the timer and writes VIP state into the LoginEngine user;
 * any other status keeps the waiting UI. onDestroy cancels the timer and task, calls finshPoll and
 * passes the activity to EventHub.deactivate.
 */
package com.pritefen.live.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.BuyVipResultMsg;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.engine.BuyResultEngine;
import com.pritefen.live.engine.CheckExpirationEngine;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.enviroment.LocalActivityManager;
import com.pritefen.live.ui.MainActivity;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.view.CommonHeadView;

import java.util.Timer;
import java.util.TimerTask;

public class BuySucceedActivity extends BaseActivity {
    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;
    /**
     * Left button of the base class head view, taken in initView. It stays invisible while
     * waiting, so the header offers no way back until the success message arrives.
     */
    private FrameLayout getLeftBtn;
    @BindView(R.id.ivBuy)
    ImageView ivBuy;
    @BindView(R.id.tvBuy)
    TextView tvBuy;
    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.activity_main)
    RelativeLayout activityMain;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvBuying)
    TextView tvBuying;

    /**
     * Drives the progress animation and is cancelled both on success and in onDestroy; a cancelled
     * java.util.Timer cannot schedule again, so the animation runs once per activity instance.
     */
    private Timer mTimerManager = new Timer();
    private TimerTask mTimerTask = null;
    /**
     * Written on the timer thread and read on the UI thread inside runOnUiThread; it cycles
     * through 1..100.
     */
    private int mProgressIng = 0;
    /**
     * Value of the key_from extra (0 when absent); the back link passes it to
     * BusinessUtils.checkBuyVIPFrom.
     */
    private int mFrom;

    private boolean mBackIng;
    //监听状态
    private EventHub.Subscriber<BuyVipResultMsg> mBuyVipResultMsg = new EventHub.Subscriber<BuyVipResultMsg>() {
        @Override
        public void onPublish(BuyVipResultMsg msg) {
            // The subscriber is registered by subsribe() in the field initializer, so messages can
            // arrive as soon as the activity object exists. Any status other than BUY_SUCCEED goes
            // to the else branch and keeps waiting.
            if (msg.status == BuyVipResultMsg.BUY_SUCCEED) {//支付成功
                mBackIng = true;
                getLeftBtn.setVisibility(View.VISIBLE);
                mHeadView.setTitle(R.string.buyvip_titles);
                if (tvBuying != null) {
                    tvBuying.setVisibility(View.GONE);
                }
                if (progressBar != null) {
                    progressBar.setProgress(100);
                    progressBar.setVisibility(View.GONE);
                }
                tvBuy.setText(R.string.buyvip_tips);
                tvBuy.setVisibility(View.VISIBLE);
                tvBack.setVisibility(View.VISIBLE);
                // Stops the animation so the timer no longer sets progress on the hidden bar.
                if (mTimerManager != null) {
                    mTimerManager.cancel();
                    mTimerTask.cancel();
                }

                //更新VIP和用户信息
                CheckExpirationEngine.getInstante().checkTime(CheckExpirationEngine.getInstante().FOMR_OTHER);
                // Group 12 is the value BuyVIPActivity checks to show renewal wording instead of
                // first purchase; the same user object is modified and then passed back through
                // setUser.
                LoginEngine.setValid("1");
                LoginEngine.getUser().usergroupid = String.valueOf(12);
                LoginEngine.setUser(LoginEngine.getUser());
                //支付成功激活JPush推送
                JPushInterface.resumePush(AppContext.getApp());
            } else {//未成功，继续等待
                if (tvBuying != null) {
                    tvBuying.setVisibility(View.VISIBLE);
                }
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                // Restores the waiting texts and bar and hides the back link, matching the state
                // set up in initView.
                tvBuy.setText(R.string.buyvip_pay);
                tvBuying.setText(R.string.buyvip_ing);
                tvBuy.setVisibility(View.VISIBLE);
                tvBack.setVisibility(View.GONE);
            }
        }
    }.subsribe();

    /**
     * Empty and without a call to super, so no view state is written to the bundle.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before the base onCreate runs, so anything the
        // base class triggers from there finds the fields filled.
        setContentView(R.layout.activity_buyvip_succeed_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        mFrom = getIntent().getIntExtra("key_from", 0);
        Logger.d("BuySucceedActivity", "from  status =" + mFrom);
        mHeadView.setTitle(R.string.buyvip_pay);
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In both branches every activity except MainActivity is finished; only when
                // checkBuyVIPFrom accepts mFrom is MainActivity also started again.
                if (BusinessUtils.checkBuyVIPFrom(mFrom)) {
                    //进来完成支付提示，回到MainActivity
                    LocalActivityManager.finishNotTragetActivity(MainActivity.class);
                    MainActivity.gotoActivity(BuySucceedActivity.this);
                } else {
                    LocalActivityManager.finishNotTragetActivity(MainActivity.class);
                }
            }
        });
        getLeftBtn = mHeadView.getLeftBtn();
        // INVISIBLE rather than GONE keeps the button's space in the header, so the title does not
        // shift when it appears on success.
        getLeftBtn.setVisibility(View.INVISIBLE);
        tvBuying.setText(R.string.buyvip_ing);
        tvBuy.setText(R.string.buyvip_pay);
        tvBack.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // After the 100th tick the value is 100; the next tick resets it to 0 and then
                // increments it to 1, so the bar loops 1..100.
                if (mProgressIng == 100) {
                    progressBar.setProgress(0);
                    mProgressIng = 0;
                }
                mProgressIng++;
                // The increment happens on the timer thread, while the view update is posted to
                // the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setProgress(mProgressIng);
                    }
                });

            }
        };
        // Zero delay and a 100 ms period give a full 1..100 sweep in about 10 seconds; polling
        // through BuyResultEngine starts right after.
        mTimerManager.schedule(mTimerTask, 0, 100);

        //轮询检查
        BuyResultEngine.getInstante().searchResult();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the searchResult call made in initView.
        BuyResultEngine.getInstante().finshPoll();
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        if (mTimerManager != null) {
            mTimerManager.cancel();
        }

        EventHub.deactivate(this);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start in its own task; the from value comes back in
     * initView through the key_from extra.
     */
    public static void gotoActivity(Activity activity, int from) {
        Intent intent = new Intent(activity, BuySucceedActivity.class);
        intent.putExtra("key_from", from);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
