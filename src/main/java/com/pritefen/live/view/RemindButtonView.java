/*
 * A reminder button for a live room that inflates its layout, binds its child views and creates
 * its own AuthLivePresenter. A click on rllayout is ignored once mStatus is "1". Otherwise it
 * shows an animated loading state, sends a ReqStartReMinderEntity for roomid through the presenter
 * and records an analytics event. The presenter answers through completeReminder, which switches
 * the look with setStatus. Callers should set roomid and the initial status before the user can
 * click, since the request carries whatever roomid holds at that moment.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.YiGuanAnalysisEngine;
import com.pritefen.live.protocol.entity.reqeust.ReqStartReMinderEntity;
import com.pritefen.live.protocol.entity.resp.ResCloseLive;
import com.pritefen.live.protocol.entity.resp.ResGetTralBroadcastEntity;
import com.pritefen.live.protocol.entity.resp.ResStartReminder;
import com.pritefen.live.protocol.entity.resp.ReseAuthenticationEntity;
import com.pritefen.live.protocol.entity.resp.ReseCommodityEntity;
import com.pritefen.live.protocol.entity.resp.ReseDeleteLiveEntity;
import com.pritefen.live.protocol.entity.resp.ReseIntrorduceEntity;
import com.pritefen.live.protocol.entity.resp.ReseLiveBannerEntity;
import com.pritefen.live.protocol.entity.resp.ReseLiveCreateanchorEntity;
import com.pritefen.live.protocol.entity.resp.ReseLiveFindanchorEntity;
import com.pritefen.live.protocol.entity.resp.ReseLiveManagerEntity;
import com.pritefen.live.protocol.entity.resp.ReseNewLiveEntity;
import com.pritefen.live.protocol.entity.resp.ReseStartLiveManagerEntity;
import com.pritefen.live.ui.authentication.AuthLiveManagerContract;
import com.pritefen.live.ui.authentication.AuthLivePresenter;
import com.pritefen.live.utils.ResourcesUtil;

import java.util.HashMap;

public class RemindButtonView extends LinearLayout implements AuthLiveManagerContract.View {

    /**
     * "0" means no reminder is set and "1" means it is set; it stays null until setStatus or a
     * reminder result assigns it.
     */
    private String mStatus;
    /**
     * Sent both in the reminder request and as the analytics event's liveid_var.
     */
    private String roomid;

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.ivLoading)
    SimpleDraweeView ivLoading;
    @BindView(R.id.rllayout)
    RelativeLayout rllayout;
    @BindView(R.id.ivremind)
    ImageView ivflag;
    @BindView(R.id.llStatus)
    LinearLayout llStatus;

    private AuthLiveManagerContract.Presenter mPresenter;


    public RemindButtonView(Context context) {
        this(context, null);
    }

    public RemindButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RemindButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_remind_button_layout, this);
        ButterKnife.bind(this, view);
        // The presenter gets this view as its callback target, so completeReminder and showMessage
        // receive its results; setPresenter can later replace it.
        mPresenter = new AuthLivePresenter(this);

    }

    @OnClick(R.id.rllayout)
    public void onViewClicked() {
        reminderView();
    }

    private void reminderView() {
        // A null mStatus does not equal "1", so a view whose status was never set still sends a
        // request.
        if (TextUtils.equals("1", mStatus))
            return;
        loading();
        if (mPresenter != null) {
            loading();
            ReqStartReMinderEntity entity = new ReqStartReMinderEntity(roomid);
            mPresenter.startReminder(entity);
            track();
        }
    }

    /**
     * Each click that passes the guard sends one liveremind_event tagged with the current roomid.
     */
    private void track() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("liveid_var", roomid);
        YiGuanAnalysisEngine.getInstance().trackEvent(AppContext.getApp(), "liveremind_event", map);
    }

    /**
     * status must be non-null, because switching on a null String throws NullPointerException. A
     * value other than "0" or "1" is stored in mStatus but leaves every view as it was.
     */
    public void setStatus(String status) {
        this.mStatus = status;
        switch (status) {
            case "0":
                tvStatus.setText("提醒我");
                tvStatus.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_FFFFFF));
                llStatus.setBackgroundResource(R.drawable.remind_bg);
                tvStatus.setVisibility(VISIBLE);
                ivLoading.setVisibility(GONE);
                ivflag.setVisibility(VISIBLE);
                ivflag.setImageResource(R.drawable.remind_icon);
                llStatus.setVisibility(VISIBLE);
                // Clears the background that loading puts on the outer layout, so only llStatus's
                // background shows.
                rllayout.setBackgroundResource(0);
                break;

            case "1":
                tvStatus.setText("已设置");
                ivflag.setVisibility(VISIBLE);
                ivflag.setImageResource(R.drawable.remind_icons);
                tvStatus.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_666666));
                llStatus.setBackgroundResource(R.drawable.fav_button_gray_bg);
                tvStatus.setVisibility(VISIBLE);
                ivLoading.setVisibility(GONE);
                llStatus.setVisibility(VISIBLE);
                rllayout.setBackgroundResource(0);
                break;
        }
    }

    /**
     * Swaps the label row for a GIF spinner. Painting remind_bg on rllayout keeps the button's
     * shape while llStatus is gone.
     */
    private void loading() {
        llStatus.setVisibility(GONE);
        tvStatus.setText("");
        tvStatus.setVisibility(GONE);
        ivLoading.setVisibility(VISIBLE);
        ImageLoader.loadGifRes(AppContext.getApp(),R.drawable.icon_focus_gif,ivLoading);
        rllayout.setBackgroundResource(R.drawable.remind_bg);
    }


    /**
     * The empty overrides satisfy AuthLiveManagerContract.View; this view acts on
     * completeReminder, showMessage and setPresenter.
     */
    @Override
    public void completeAuthentication(ReseAuthenticationEntity entity) {

    }

    @Override
    public void updateUpLoadVideoProgress(int progress) {

    }

    @Override
    public void completeFindanchor(ReseLiveFindanchorEntity entity) {

    }

    @Override
    public void completeLiveBannerManager(ReseLiveBannerEntity entity) {

    }

    @Override
    public void completeCreateanchor(ReseLiveCreateanchorEntity entity) {

    }

    @Override
    public void completeIntroduce(ReseIntrorduceEntity entity) {

    }

    @Override
    public void completeNewLiveManager(ReseNewLiveEntity entity) {

    }

    @Override
    public void completeLiveManager(boolean isLoadMore, boolean isRefresh, ReseLiveManagerEntity entity) {

    }

    @Override
    public void completeStartLiveManager(ReseStartLiveManagerEntity entity) {

    }


    @Override
    public void completeliveCommodityManager(ReseCommodityEntity entity) {

    }


    @Override
    public void completeliveClose(ResCloseLive entity) {

    }


    @Override
    public void completeUpLoadVideoProgress(String uploadUrl) {

    }

    @Override
    public void upLoadVideoFailure() {

    }

    /**
     * A non-null response marks the reminder as set, so later clicks are ignored. A null response
     * restores the "0" look through setStatus.
     */
    @Override
    public void completeReminder(ResStartReminder entity) {
        if (entity != null) {
            mStatus = "1";
            setStatus(mStatus);
            ToastUtils.showToast("提醒设置成功");
        }else {
            setStatus("0");
            ToastUtils.showToast("提醒设置失败，请稍后重试");
        }
    }

    @Override
    public void completeTrialBroadcastExistence(ResGetTralBroadcastEntity entity) {

    }

    @Override
    public void completeDeleteLiveManager(ReseDeleteLiveEntity entity) {

    }

    @Override
    public void setPresenter(AuthLiveManagerContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void detach() {

    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void alertMessage(String title, String content, String operateTitle, String operateId) {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public android.content.Context contextView() {
        return null;
    }
}
