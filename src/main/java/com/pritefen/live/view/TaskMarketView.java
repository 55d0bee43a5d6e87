/*
 * Renders one time-limited task's amount, details and reward panel, choosing among pending award,
 * red packet, coupon, in-progress and finished displays from the task's status fields. setStatus
 * stores the entity and formats the amount through setSumStyle, which puts a 24dp span on the
 * decimals. It then maps actionStatus, prize type and grantStatus to one of the ITEM_ constants
 * and passes that to setAwardMode, which sets each panel's visibility for the state. setAwardMode
 * and the amount click listener both read the stored entity. initView runs in each constructor and
 * binds every view before any of these can run.
 */
package com.pritefen.live.view;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.protocol.entity.resp.RespTasklimitEntity;
import com.pritefen.live.ui.tasktimelimit.TaskOrderDetailsActivity;
import com.pritefen.live.utils.DateUtils;
import com.pritefen.live.utils.YHDXUtils;

/***
 *我的主营市场
 */
public class TaskMarketView extends LinearLayout {

    @BindView(R.id.tvmarket)
    TextView tvmarket;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.tvDetails)
    TextView tvDetails;
    @BindView(R.id.ivAward)
    ImageView ivAward;
    @BindView(R.id.tvAward)
    TextView tvAward;
    @BindView(R.id.rlAward)
    RelativeLayout rlAward;
    @BindView(R.id.ivredpacket)
    ImageView ivredpacket;
    @BindView(R.id.tvredpacket)
    TextView tvredpacket;
    @BindView(R.id.rlredpacket)
    RelativeLayout rlredpacket;
    @BindView(R.id.tvAwardDate)
    TextView tvAwardDate;
    @BindView(R.id.ivFinsh)
    ImageView ivFinsh;
    @BindView(R.id.rlCoupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.tvCoupon)
    TextView tvCoupon;
    @BindView(R.id.tvCouponCount)
    TextView tvCouponCount;
    @BindView(R.id.tvCouponDate)
    TextView tvCouponDate;

    /**
     * State codes for setAwardMode; 0, which setStatus can also produce, matches none of them.
     */
    public static final int ITEM_AWARD_DELAY = 1;//奖励待发放
    public static final int ITEM_REDPACKET = 2;//发送红包
    public static final int ITEM_FINISH = 3;//未获得奖励
    public static final int ITEM_PROGRESS = 4;//进行中
    public static final int ITEM_COUPON = 5;//发送优惠券
    public static final int ITEM_COUPON_DELAY = 6;//优惠券待发放

    private Context mContext;

    private RespTasklimitEntity.TaskEntity mTaskEntity;


    public TaskMarketView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public TaskMarketView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View in = inflater.inflate(R.layout.view_task_market_layout, this);
        // Inflating with this view as the parent returns this view, so binding against it covers
        // the whole inflated layout.
        ButterKnife.bind(this, in);
    }

    public void setStatus(RespTasklimitEntity.TaskEntity entity) {
        try {
            mTaskEntity = entity;
            ivMore.setVisibility(View.VISIBLE);
            // This writes back into the caller's entity: an empty amounts becomes "0", which
            // setSumStyle then shows as "00.00".
            if (TextUtils.isEmpty(mTaskEntity.amounts)){
                mTaskEntity.amounts = "0";
            }
            setSumStyle(tvMoney,mTaskEntity.amounts);
            tvDetails.setText(mTaskEntity.prizeText);
            // Mapping: actionStatus 0 gives ITEM_PROGRESS. Otherwise prize type 1 picks a coupon
            // state and type 4 a cash state: grantStatus 0 with actionStatus 1 is pending,
            // grantStatus 1 with actionStatus 1 is sent, and anything else is ITEM_FINISH. For
            // example, actionStatus 1, type 4 and grantStatus 1 give ITEM_REDPACKET.
            int actionStatus = entity.actionStatus;
            // A missing prizeJson counts as type 0, which ends in ITEM_FINISH whenever
            // actionStatus is non-zero.
            int prizeType = entity.prizeJson == null ? 0 : entity.prizeJson.type;
            int grantStatus = mTaskEntity.grantStatus;//0:待发放 1:已发放
            // state stays 0 for a non-zero actionStatus with a prize type other than 0, 1 or 4,
            // and setAwardMode then leaves every panel as it was.
            int state = 0;
            // The listener reads mTaskEntity at click time, so it always uses the latest entity
            // given here.
            tvMoney.setOnClickListener(mGotoClick);
            if (actionStatus == 0) {
                state = ITEM_PROGRESS;
            } else {
                if (prizeType == 1) {
                    if (grantStatus == 0 && actionStatus == 1) {
                        state = ITEM_COUPON_DELAY;
                    } else if (grantStatus == 1 && actionStatus == 1) {
                        state = ITEM_COUPON;
                    } else if (actionStatus == 0){
                        state = ITEM_PROGRESS;
                    }else {
                        state = ITEM_FINISH;
                    }
                } else if (prizeType == 4) {
                    if (grantStatus == 0 && actionStatus == 1) {
                        state = ITEM_AWARD_DELAY;
                    } else if (grantStatus == 1 && actionStatus == 1) {
                        state = ITEM_REDPACKET;
                    } else if (actionStatus == 0){
                        state = ITEM_PROGRESS;
                    }else {
                        state = ITEM_FINISH;
                    }
                } else if (prizeType == 0) {
                    state = ITEM_FINISH;
                }


            }
            setAwardMode(state);
        } catch (Exception e) {
            // A null entity fails at the amounts check and ends here, after the more icon has
            // already been made visible.
            Logger.exception(e);
        }
    }

    /***
     * 按状态切换奖励展示
     *
     * @param state
     */
    public void setAwardMode(int state) {
        // Each case except ITEM_PROGRESS sets the visibility of the award, red packet, award date,
        // finished image, coupon and coupon date views, so a new state hides what an earlier one
        // showed; ITEM_PROGRESS leaves the coupon date as it was, and unknown values change
        // nothing. The award, red packet and coupon cases read mTaskEntity.prizeJson, so they rely
        // on setStatus having stored an entity with prize data.
        switch (state) {
            case ITEM_AWARD_DELAY://奖励待发放

                rlAward.setVisibility(VISIBLE);
                rlredpacket.setVisibility(GONE);
                // Cash strings of four or more characters use 12dp and shorter ones use 16dp:
                // "1000" gets 12dp, "50" gets 16dp.
                if (mTaskEntity != null && mTaskEntity.prizeJson != null
                        && !TextUtils.isEmpty(mTaskEntity.prizeJson.cash)
                        && mTaskEntity.prizeJson.cash.length() >= 4) {
                    tvAward.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
                } else {
                    tvAward.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
                }
                // The cash text goes through formatMoney unchanged and into the money-unit format
                // string.
                tvAward.setText(YHDXUtils.getFormatResString(R.string.task_timelimit_money_unit, formatMoney(mTaskEntity.prizeJson.cash)));

                tvAwardDate.setVisibility(VISIBLE);
                tvAwardDate.setText(mContext.getString(R.string.task_timelimit_money_date, DateUtils.longFormatDateHH(mTaskEntity.expectTime)));
                ivFinsh.setVisibility(GONE);
                // Resource 0 clears the drawable that ITEM_FINISH sets, so a later ITEM_FINISH
                // loads it again.
                ivFinsh.setImageResource(0);

                rlCoupon.setVisibility(GONE);
                // Background 0 removes the drawable that the coupon states put on tvCoupon.
                tvCoupon.setBackgroundResource(0);
                tvCouponDate.setVisibility(GONE);
                break;
            case ITEM_REDPACKET://发送红包
                rlAward.setVisibility(GONE);
                rlredpacket.setVisibility(VISIBLE);
                if (mTaskEntity != null && mTaskEntity.prizeJson != null
                        && !TextUtils.isEmpty(mTaskEntity.prizeJson.cash)
                        && mTaskEntity.prizeJson.cash.length() >= 4) {
                    tvredpacket.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
                } else {
                    tvredpacket.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
                }
                tvredpacket.setText(YHDXUtils.getFormatResString(R.string.task_timelimit_money_unit, formatMoney(mTaskEntity.prizeJson.cash)));
                tvAwardDate.setVisibility(GONE);
                ivFinsh.setVisibility(GONE);
                ivFinsh.setImageResource(0);

                rlCoupon.setVisibility(GONE);
                tvCoupon.setBackgroundResource(0);
                tvCouponDate.setVisibility(GONE);
                break;
            case ITEM_FINISH://未获得奖励

                rlAward.setVisibility(GONE);
                rlredpacket.setVisibility(GONE);
                tvAwardDate.setVisibility(GONE);
                ivFinsh.setVisibility(VISIBLE);
                ivFinsh.setImageResource(R.drawable.weihuodejiangli_mianli_img);

                rlCoupon.setVisibility(GONE);
                tvCoupon.setBackgroundResource(0);
                tvCouponDate.setVisibility(GONE);
                break;
            case ITEM_PROGRESS://进行中

                rlAward.setVisibility(GONE);
                rlredpacket.setVisibility(GONE);
                tvAwardDate.setVisibility(GONE);
                ivFinsh.setVisibility(GONE);
                ivFinsh.setImageResource(0);

                rlCoupon.setVisibility(GONE);
                tvCoupon.setBackgroundResource(0);
                break;
            case ITEM_COUPON://发送优惠券

                rlCoupon.setVisibility(View.VISIBLE);
                // The coupon states show prizeJson.money and couponnumber rather than cash. The
                // sent state uses the youhiuquan_tiliang_ic drawable with color_ffd100 text.
                tvCoupon.setText(YHDXUtils.getFormatResString(R.string.task_timelimit_money_unit, formatMoney(mTaskEntity.prizeJson.money)));
                tvCouponCount.setText(YHDXUtils.getFormatResString(R.string.task_timelimit_money_unit_count, mTaskEntity.prizeJson.couponnumber));
                tvCoupon.setBackgroundResource(R.drawable.youhiuquan_tiliang_ic);
                tvCoupon.setTextColor(mContext.getResources().getColor(R.color.color_ffd100));

                rlAward.setVisibility(GONE);
                rlredpacket.setVisibility(GONE);
                tvAwardDate.setVisibility(GONE);
                ivFinsh.setVisibility(GONE);
                ivFinsh.setImageResource(0);
                tvCouponDate.setVisibility(GONE);
                break;
            case ITEM_COUPON_DELAY://优惠券待发放

                rlCoupon.setVisibility(View.VISIBLE);
                tvCoupon.setText(YHDXUtils.getFormatResString(R.string.task_timelimit_money_unit, formatMoney(mTaskEntity.prizeJson.money)));
                tvCouponCount.setText(YHDXUtils.getFormatResString(R.string.task_timelimit_money_unit_count, mTaskEntity.prizeJson.couponnumber));
                // The pending state uses a different drawable and color_999999 text, and also
                // shows the expected time through the coupon date view.
                tvCoupon.setBackgroundResource(R.drawable.youhiuquan_zhihiu_ic);
                tvCoupon.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                tvCouponDate.setText(YHDXUtils.getFormatResString(R.string.task_timelimit_money_date, DateUtils.longFormatDateHH(mTaskEntity.expectTime)));

                rlAward.setVisibility(GONE);
                rlredpacket.setVisibility(GONE);
                tvCouponDate.setVisibility(VISIBLE);
                tvAwardDate.setVisibility(GONE);
                ivFinsh.setVisibility(GONE);
                ivFinsh.setImageResource(0);
                break;
        }
    }

    /**
     * Returns its argument unchanged, so amounts are shown exactly as the entity holds them.
     */
    public String formatMoney(String money){
        return money;
    }

    /**
     * Normalises content so that it always has a decimal part, then sizes everything after the dot
     * with a span.
     */
    public void setSumStyle(TextView textView, String content) {
        try {
            // Empty or "0" becomes "00.00", so the span covers "00".
            if (TextUtils.isEmpty(content) || TextUtils.equals("0", content)) {
                content = "00.00";
            }
            int length;
            int indexDot = content.indexOf(".");
            // With no dot, "12" becomes "12.00" and indexDot is found again at 2, so the span runs
            // from index 3 to 5.
            if (indexDot == -1) {
                content = content + ".00";
                indexDot = content.indexOf(".");
            } else {
                try {
                    // str starts at the dot, so length 2 means one decimal digit: "12.5" becomes
                    // "12.50"; "12." and "12.345" are left as they are.
                    String str = content.substring(indexDot, content.length());
                    if (str.length() == 2) {
                        content = content + 0;
                    }
                } catch (Exception e) {

                }

            }
            SpannableString ss = new SpannableString(content);
            length = content.length();
            AbsoluteSizeSpan aboutTitleSpan = new AbsoluteSizeSpan(24, true);
            // With dip set to true the decimals are drawn at 24dp, while the integer part keeps
            // the TextView's own size.
            ss.setSpan(aboutTitleSpan, indexDot + 1, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(ss);
        } catch (Exception e) {
            // On failure the text falls back to whatever content holds by then, shown without a
            // span.
            Logger.exception(e);
            textView.setText(content);
        }
    }
    //跳转任务订单详情
    private View.OnClickListener mGotoClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Does nothing until setStatus has stored an entity; the cast requires the view to
            // have been built with an Activity context.
            if (mTaskEntity == null) return;
            TaskOrderDetailsActivity.gotoActivity((Activity) mContext, mTaskEntity.salerId, 0, mTaskEntity.startTime, mTaskEntity.endTime, mTaskEntity.taskId);
        }
    };
}
