/*
 * Shows a purchase-limit panel. Given a maximum and a current count, it fills a start text and an
 * end text, and after a short delay it toggles host views set through setters (a margin view, a
 * view to hide, a go-to-buy view and a push view) and reports to a PushStatusCallBack. setData
 * cancels the update it posted last time before posting a new one, so only the latest call's state
 * takes effect. addOption and reduceOption re-run setData with current moved by one. An optional
 * close button hides the panel and keeps it hidden in later updates.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.ui.dialog.PushStatusCallBack;
import com.pritefen.live.utils.YHDXUtils;

/**
 *
 * 已参加or参加
 */
public class BuyConditionView extends LinearLayout {


    private View gotoView;


    public void setPushStatusCallBack(PushStatusCallBack mPushStatusCallBack) {
        this.mPushStatusCallBack = mPushStatusCallBack;
    }

    private PushStatusCallBack mPushStatusCallBack;

    public void setmPush(View mPush) {
        this.mPush = mPush;
    }

    private View mPush;


    @BindView(R.id.tvSaleitemStart)
    TextView tvSaleitemStart;
    @BindView(R.id.tvSaleitemEnd)
    TextView tvSaleitemEnd;
    @BindView(R.id.llLayout)
    RelativeLayout llLayout;
    @BindView(R.id.rlClose)
    RelativeLayout rlClose;
    /**
     * The last values passed to setData, reused by addOption and reduceOption.
     */
    private int mMax;
    private int mCurrent;
    private boolean mClose;
    private View mMarginView;//竖向margin
    private Runnable mPendingRunnable;

    public BuyConditionView(Context context) {
        this(context, null);
    }
    public BuyConditionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public BuyConditionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();

    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_buy_condition, this);
        ButterKnife.bind(this);
    }

    /**
     * Set when the close button is tapped and never cleared in this class, so every later update
     * keeps llLayout invisible.
     */
    private boolean mClickClose;

    /**
     * Each call with true sets a fresh listener on rlClose. A call with false only hides the
     * button and leaves any earlier tap in effect.
     */
    public void setClose(boolean close) {
        this.mClose = close;
        if(mClose){
            rlClose.setVisibility(View.VISIBLE);
            rlClose.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {

                    mClickClose = true;
                    llLayout.setVisibility(View.INVISIBLE);
                }
            });
        }else{
            rlClose.setVisibility(View.GONE);
        }
    }
    /**
     * Only clears the flag; rlClose's visibility and the remembered close tap stay as they are.
     */
    public void reset(){
        mClose = false;
    }


    private View hideView;


    public void setHideView(View hiddenView) {
        this.hideView = hiddenView;
    }

    public void setgotoBuyView(View gotoBuyView) {
        this.gotoView = gotoBuyView;
    }


    public void setMarginView(View marginView) {
        this.mMarginView = marginView;
    }


    public void setData(final int max, final int current) {
        this.mMax = max;
        this.mCurrent = current;
        // Removing the pending runnable first means quick successive calls, such as repeated
        // addOption, do not apply stale states one after another.
        tvSaleitemStart.removeCallbacks(mPendingRunnable);
        // There are three states. Current 0 shows the go-to-buy view after 10 ms. Current reaching
        // max hides it and reports true. Anything in between shows the remaining count.
        if (current == 0) {
            tvSaleitemStart.postDelayed(mPendingRunnable = new Runnable() {
                @Override
                public void run() {
                    if (mMarginView != null)
                        mMarginView.setVisibility(VISIBLE);
                    if (hideView != null)
                        hideView.setVisibility(View.GONE);

                    if (gotoView != null)
                        gotoView.setVisibility(View.VISIBLE);
                    if (mPushStatusCallBack != null)
                        mPushStatusCallBack.change(false);

                    if (llLayout != null) {
                        if (mClickClose) {
                            llLayout.setVisibility(INVISIBLE);
                        } else {
                            llLayout.setVisibility(VISIBLE);
                        }
                    }


                }
            }, 10);
            tvSaleitemStart.setText(YHDXUtils.getFormatResString(R.string.order_saleitem_start, String.valueOf(max)));
            tvSaleitemEnd.setText(YHDXUtils.getFormatResString(R.string.order_saleitem_end, String.valueOf(max)));
        } else {
            tvSaleitemStart.setText(YHDXUtils.getFormatResString(R.string.order_saleitem_start, String.valueOf(max)));
            // For example, max 5 and current 2 give 3 remaining, which is shown in the end text.
            // Current 5 or 6 gives 0 or less and takes the limit branch.
            final int result = max - current;
            if (result <= 0) {
                tvSaleitemStart.postDelayed(mPendingRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (mMarginView != null)
                            mMarginView.setVisibility(GONE);
                        if (hideView != null)
                            hideView.setVisibility(View.GONE);
                        // mPush is made clickable only when a go-to-buy view is also set.
                        if (gotoView != null) {
                            if (mPush != null)
                                mPush.setClickable(true);
                            gotoView.setVisibility(View.GONE);
                        }

                        // The callback receives true only in this branch, where the limit is
                        // reached; the other two branches pass false.
                        if (mPushStatusCallBack != null)
                            mPushStatusCallBack.change(true);

                        if(llLayout != null)
                            llLayout.setVisibility(View.INVISIBLE);


                    }
                }, 200);

            } else {

                tvSaleitemStart.postDelayed(mPendingRunnable = new Runnable() {
                    @Override
                    public void run() {
                        tvSaleitemEnd.setText(YHDXUtils.getFormatResString(R.string.order_saleitem_end, String.valueOf(result)));
                        if (hideView != null)
                            hideView.setVisibility(View.VISIBLE);
                        if (mMarginView != null)
                            mMarginView.setVisibility(VISIBLE);

                        if(mPushStatusCallBack != null)
                            mPushStatusCallBack.change(false);

                        if (llLayout != null) {
                            if (mClickClose) {
                                llLayout.setVisibility(INVISIBLE);
                            } else {
                                llLayout.setVisibility(View.VISIBLE);
                            }
                        }
                        if (gotoView != null) {
                            if (max == 0 && current > 0) {
                                gotoView.setVisibility(View.GONE);
                            } else {
                                gotoView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }, 200);
            }
        }
    }

    /**
     * For example, max 4 and current 1 drop to 0, which switches to the zero state with its 10 ms
     * update.
     */
    public void reduceOption() {
        setData(mMax, mCurrent - 1);
    }

    /**
     * For example, max 3 and current 2 become 3, so the next update hides the go-to-buy view and
     * reports true.
     */
    public void addOption() {

        setData(mMax, mCurrent + 1);
    }
}
