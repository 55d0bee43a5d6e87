/*
 * Polls the server every two seconds for the result of a VIP purchase until it reports success.
 * After each unsuccessful poll it publishes a BuyVipResultMsg of BUY_DREDGEING, and BUY_SUCCEED
 * once the purchase succeeds. searchResult resets the state and sends the first request. Each
 * non-success response schedules the next pollResult through mHandler, which runs on the looper of
 * the thread that first created the singleton. Polling stops when mFinsh is set, either by a
 * success or by finshPoll, or when mRequestCount reaches 10.
 */
package com.pritefen.live.engine;

import android.os.Handler;
import android.os.Message;

import com.pritefen.live.common.event.BuyVipResultMsg;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqPayOrderGetVipResultEntity;
import com.pritefen.live.protocol.entity.resp.RespPayGetResultEntity;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BuyResultEngine {

    private static final String TAG = BuyResultEngine.class.getName();

    private static volatile BuyResultEngine mInstante;

    private ExecutorService mCachedThreadPool = Executors.newCachedThreadPool();
    private Timer mTimerManager = new Timer();
    private TimerTask mTimerTask = null;

    public static BuyResultEngine getInstante() {
        if (BuyResultEngine.mInstante == null) {
            synchronized (BuyResultEngine.class) {
                if (BuyResultEngine.mInstante == null) {
                    BuyResultEngine.mInstante = new BuyResultEngine();
                }
            }
        }
        return BuyResultEngine.mInstante;
    }

    private volatile boolean mPollingStatuls;
    private volatile boolean mFinsh;
    /**
     * Incremented before each request and reset by every succeeded transport status. Reaching 10
     * blocks further polls.
     */
    private volatile int mRequestCount = 0;

    /**
     * Every message, whatever its content, triggers one more poll. Returning false lets the
     * Handler's own handleMessage run as well.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            pollResult();
            return false;
        }
    });

    private BuyResultEngine() {
        super();
    }

    /**
     * Clears the stop flag and the counter, so a new purchase can be polled after an earlier one
     * finished or hit the limit.
     */
    public void searchResult() {
        mFinsh = false;
        mRequestCount = 0;
        pollResult();
    }

    private void sendMessageDelayed() {
            Message message = new Message();
            mHandler.sendMessageDelayed(message, 2 * 1000);
    }

    /**
     * Setting both the flag and the counter to the limit turns any pending delayed message into a
     * no-op when it fires. The message itself stays queued.
     */
    public void finshPoll() {
        mFinsh = true;
        mRequestCount = 10;
    }

    public void pollResult() {
        if (mFinsh) {
            return;
        }
        //请求上限10次，每次间隔2秒
        if (mRequestCount == 10) {
            return;
        }
        mRequestCount++;

        RequestHandler.payVIPGetResult(new ReqPayOrderGetVipResultEntity(), new HttpTaskListener<RespPayGetResultEntity>(RespPayGetResultEntity.class) {
            @Override
            public void onResponse(RespPayGetResultEntity resp, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    // Any succeeded transport status resets the counter, so the cap of 10 counts
                    // only consecutive failed requests. For example, ten failures in a row make
                    // the eleventh pollResult return without sending anything.
                    mRequestCount = 0;
                    if (resp.code == Constants.COMPLETE) {
                        // Only buyResult 1 counts as success; any other value keeps polling.
                        if (resp == null || resp.data == null || resp.data.buyResult != 1) {
                            sendMessageDelayed();
                            new BuyVipResultMsg(BuyVipResultMsg.BUY_DREDGEING).publish();
                        } else {
                            mPollingStatuls = false;
                            mFinsh = true;
                            if (mTimerManager != null) {
                                // Cancels the Timer; a cancelled Timer cannot schedule tasks
                                // again.
                                mTimerManager.cancel();
                            }
                            mTimerTask = null;
                            new BuyVipResultMsg(BuyVipResultMsg.BUY_SUCCEED).publish();
                        }
                    } else {
                        sendMessageDelayed();
                        new BuyVipResultMsg(BuyVipResultMsg.BUY_DREDGEING).publish();
                    }
                } else {
                    sendMessageDelayed();
                    new BuyVipResultMsg(BuyVipResultMsg.BUY_DREDGEING).publish();
                }
            }
        }, null);
    }
}
