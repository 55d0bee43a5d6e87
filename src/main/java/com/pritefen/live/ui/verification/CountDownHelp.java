/*
 * Drives a 60-second "resend code" countdown on one shared Button, with all state held in static
 * fields. Callers register the button with setButton and pick a label style with setCountdownType.
 * reStartCountDown begins a fresh run only when no run is in progress, while countDown resumes an
 * interrupted run from the stored remaining time. Each tick disables the button, writes the
 * remaining seconds and records them in mRemainTime; finishing re-enables the button and resets
 * mRemainTime to the full total, which is the value both start methods test. cancelCounttimer
 * stops the timer and restores the idle state.
 */
package com.pritefen.live.ui.verification;

import android.os.CountDownTimer;
import android.widget.Button;

import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.utils.ResourcesUtil;

/**
 * <p>描述：获取验证码 倒计时辅助类 </p>
 */
public class CountDownHelp {
    /**
     * Static reference: whichever button was last passed to setButton receives every tick, and
     * while it is null the ticks only update the stored time.
     */
    private static Button mVerifyCodeButton;
    private static final long COUNTDOWN_TOTAL_TIME = 60 * 1000;// 计时总时间
    /**
     * Equals the total exactly when idle; any other value is the milliseconds left in a run that
     * was started earlier.
     */
    private static long mRemainTime = COUNTDOWN_TOTAL_TIME;
    /**
     * Copy of mRemainTime, used as the duration of the timer being built.
     */
    private static long mSecondRemailTime;
    private static CountDownTimer mCountDownTimer;
    /**
     * Selects the label text in builderTime and, in reStartCountDown, the colors; reset to 0 by
     * cancelCounttimer.
     */
    private static int mCountdownType;

    public static void setButton(Button button) {
        mVerifyCodeButton = button;
    }

    public static void countDown() {
        // Only resumes: it runs when a previous run left time, e.g. 42000 ms left gives a new
        // 42-second timer; at the full total it does nothing.
        if (mRemainTime != COUNTDOWN_TOTAL_TIME) {
            mSecondRemailTime = mRemainTime;
            // The old timer is cancelled first so that two timers never write to the button at
            // once.
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
            }
            mCountDownTimer = new CountDownTimer(mSecondRemailTime, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    if (mVerifyCodeButton != null) {
                        mVerifyCodeButton.setEnabled(false);
                        mVerifyCodeButton.setClickable(false);
                        mVerifyCodeButton.setText(builderTime(millisUntilFinished));
                    }
                    // Saved so that countDown can later resume from this point.
                    mRemainTime = millisUntilFinished;
                }

                @Override
                public void onFinish() {
                    if (mVerifyCodeButton != null) {
                        mVerifyCodeButton.setEnabled(true);
                        mVerifyCodeButton.setClickable(true);
                        mVerifyCodeButton.setText(R.string.verifytelephone_verification);
                    }
                    // Back to the idle marker, so reStartCountDown can start again.
                    mRemainTime = COUNTDOWN_TOTAL_TIME;
                }
            };
            mCountDownTimer.start();
        }
    }

    private static String builderTime(long millisUntilFinished) {
        // Seconds come from integer division, e.g. 42999 ms shows 42; types 1 to 3 insert that
        // number into a string resource, and unknown types give an empty label.
        switch (mCountdownType) {
            case 0:
                return millisUntilFinished / 1000 + "秒后重发";
            case 1:
                return AppContext.getApp().getString(R.string.verifytelephone_countdown,millisUntilFinished / 1000 + "");
            case 2:
                return AppContext.getApp().getString(R.string.verifypay_countdown,millisUntilFinished / 1000+"");
            case 3:
                return AppContext.getApp().getString(R.string.verify_password,millisUntilFinished / 1000+"");
            default:
                return "";
        }
    }

    public static void setCountdownType(int countdownType) {
        mCountdownType = countdownType;
    }

    public static void cancelCounttimer() {
        // Resets the type too, so the next run uses the type 0 label unless setCountdownType is
        // called again.
        mCountdownType = 0;
        // Restoring the total marks the helper idle; cancel does not call onFinish, so the button
        // keeps the text the last tick wrote.
        mRemainTime = COUNTDOWN_TOTAL_TIME;
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    public static void reStartCountDown(Button verifyCodeButton) {
        // Starts a full 60-second run only when idle; during a run the call is ignored.
        if (mRemainTime == COUNTDOWN_TOTAL_TIME) {
            mSecondRemailTime = mRemainTime;
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
            }
            mCountDownTimer = new CountDownTimer(mSecondRemailTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (mVerifyCodeButton != null) {
                        mVerifyCodeButton.setEnabled(false);
                        mVerifyCodeButton.setClickable(false);
                        mVerifyCodeButton.setText(builderTime(millisUntilFinished));
                        // While counting, types 3, 0 and 1 get the gray background with gray text,
                        // and every other type gets the normal background with white text.
                        if (mCountdownType == 3 || mCountdownType == 0|| mCountdownType == 1) {
                            mVerifyCodeButton.setBackgroundResource(R.drawable.verificationcode_gray_bg);
                            mVerifyCodeButton.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_999999));
                        } else {
                            mVerifyCodeButton.setBackgroundResource(R.drawable.verificationcode_bg);
                            mVerifyCodeButton.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_FFFFFF));
                        }
                    }
                    mRemainTime = millisUntilFinished;
                }

                @Override
                public void onFinish() {
                    if (mVerifyCodeButton != null) {
                        mVerifyCodeButton.setEnabled(true);
                        mVerifyCodeButton.setClickable(true);
                        // The normal background is restored for every type; only the text color
                        // depends on the type.
                        mVerifyCodeButton.setBackgroundResource(R.drawable.verificationcode_bg);
                        if (mCountdownType == 3 || mCountdownType == 0|| mCountdownType == 1) {
                            mVerifyCodeButton.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_333333));
                        } else {
                            mVerifyCodeButton.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_FFFFFF));
                        }
                        // Uses a different string resource from the one in countDown's onFinish.
                        mVerifyCodeButton.setText(R.string.verifytelephone_verifications);
                    }
                    mRemainTime = COUNTDOWN_TOTAL_TIME;
                }
            };
            mCountDownTimer.start();
        }
    }
}
