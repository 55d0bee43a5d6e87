/*
 * Header for an after-sale record that shows a status title, a tips line and a progress link.
 * changeAfterSaleStatus picks one of three states from serviceStatus: pending hides the tips and
 * progress link, handled shows the compensation kind and amount, and rejected shows the reason
 * when one is given. Taps on the progress link go to the listener set through
 * setOnSheduleClickListener, which is checked for null at click time.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.protocol.entity.resp.ResPaySuborderState;
import com.pritefen.live.protocol.entity.resp.RespAfterSaleInfo;
import com.pritefen.live.utils.StringUtils;

public class AfterSaleHeaderView extends LinearLayout {

    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_schedule)
    TextView tvSchedule;

    //进度点击回调
    public interface OnScheduleClickListener {
        void onScheduleClick(View view);
    }

    private OnScheduleClickListener onScheduleClickListener;

    public AfterSaleHeaderView(Context context) {
        this(context, null);
    }

    public AfterSaleHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here. Listeners are wired after binding because tvSchedule is null
     * until ButterKnife.bind runs.
     */
    public AfterSaleHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initListeners();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_aftersale_header, this);
        ButterKnife.bind(this, view);
    }

    private void initListeners() {
        tvSchedule.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read on each click, so it may be set or changed after
                // construction.
                if (onScheduleClickListener != null) {
                    onScheduleClickListener.onScheduleClick(view);
                }
            }
        });
    }

    /**
     * 改变售后状态
     *
     * @param respAfterSaleInfo
     */
    public void changeAfterSaleStatus(RespAfterSaleInfo respAfterSaleInfo) {
        int serviceStatus = respAfterSaleInfo.serviceStatus;
        ResPaySuborderState resPaySuborderState = respAfterSaleInfo.paySuborderCompenstate;
        // Any other serviceStatus leaves the header exactly as it was.
        switch (serviceStatus) {
            case 1://待审核---1
                pendingStatus();
                break;
            case 2://已处理---2
                dealSuccess(resPaySuborderState);
                break;
            case 3://已驳回---3
                rejectStatus(respAfterSaleInfo.rejectedReason);
                break;
        }
    }

    /**
     * 已处理
     */
    private void dealSuccess(ResPaySuborderState resPaySuborderState) {
        // Without compensation info, a handled record leaves the title, tips and progress link
        // untouched.
        if(resPaySuborderState == null)return;
        int state = resPaySuborderState.compensateType;
        String value = resPaySuborderState.compensateFee;
        tvTipsVisibility(View.VISIBLE);
        tvStatus.setText("已赔付");
        // The progress link is hidden first and shown again only for compensateType 1.
        tvScheduleVisibility(View.GONE);
        if (state == 1) {
            // For example, compensateType 1 with compensateFee "10" gives a two-line cash text for
            // 10 yuan with an arrival note, and the progress link becomes visible.
            setTvStatusContent("现金赔付：" + value + "元\r\n" + "微信处理预计1-3天到账");
            tvScheduleVisibility(View.VISIBLE);
        } else if (state == 2) {
            setTvStatusContent("友市优惠券：" + value + "元");
        } else if (state == 3) {
            setTvStatusContent("友市礼品卡：" + value + "元");
        } else {
            // Unknown types clear the tips text but leave the tips line visible.
            setTvStatusContent("");
        }
    }

    /**
     * 待审核
     */
    private void pendingStatus() {
        tvStatus.setText("待审核");
        tvTipsVisibility(View.GONE);
        tvScheduleVisibility(View.GONE);
    }

    /**
     * 已驳回
     */
    private void rejectStatus(String reason) {
        tvStatus.setText("已驳回");
        if (!TextUtils.isEmpty(reason)) {
            tvTipsVisibility(View.VISIBLE);
            tvTips.setText("驳回原因:" + reason);
        } else {
            tvTipsVisibility(View.GONE);
        }
        tvScheduleVisibility(View.GONE);
    }

    private void tvTipsVisibility(int visibility) {
        tvTips.setVisibility(visibility);
    }

    private void tvScheduleVisibility(int visibility) {
        tvSchedule.setVisibility(visibility);
    }

    private void setTvStatusContent(String content) {
        tvTips.setText(StringUtils.getString(content));
    }

    /**
     * Passing null makes progress taps do nothing.
     */
    public void setOnSheduleClickListener(OnScheduleClickListener onScheduleClickListener) {
        this.onScheduleClickListener = onScheduleClickListener;
    }
}
