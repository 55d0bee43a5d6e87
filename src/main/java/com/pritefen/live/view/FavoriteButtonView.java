/*
 * Renders a follow toggle whose look and click action follow a status string: "1" for followed and
 * "0" for not followed. A caller sets the target with setSubscriberId and the current state with
 * setStatus. A click switches to a loading animation and asks the FansManagerPresenter created at
 * inflation to follow or unfollow. The presenter reports back through completeSubscribe or
 * completeCancelSubscribe, and both restyle the button through setStatus. Of the view contract,
 * only these callbacks, showMessage and setPresenter do any work.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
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
import com.pritefen.live.protocol.entity.resp.ReseVideoMyVideoEntity;
import com.pritefen.live.protocol.entity.resp.ReseVideoMyVideosCheckEntity;
import com.pritefen.live.protocol.entity.resp.RespListSubscribersEntity;
import com.pritefen.live.ui.fansfavorite.FansManagerContract;
import com.pritefen.live.ui.fansfavorite.FansManagerPresenter;
import com.pritefen.live.utils.ResourcesUtil;

/**
 * 关注按钮
 */

public class FavoriteButtonView extends LinearLayout implements FansManagerContract.View {
    /**
     * Last status passed to setStatus; favoriteView reads it to choose which request to send.
     */
    private String mStatus;
    private String subscriberId;
    /**
     * Built in initView with this view as its callback target; setPresenter may replace it.
     */
    private FansManagerContract.Presenter mPresenter;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.ivLoading)
    SimpleDraweeView ivLoading;
    @BindView(R.id.rllayout)
    RelativeLayout rllayout;

    public FavoriteButtonView(Context context) {
        this(context, null);
    }

    public FavoriteButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FavoriteButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with this as root attaches the layout's children directly to this view, so the
        // bind call that follows can find tvStatus, ivLoading and rllayout by id.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_favorite_button_layout, this);
        ButterKnife.bind(this, view);
        mPresenter = new FansManagerPresenter(this);
    }

    /**
     * Id sent with both follow and unfollow requests; favoriteView passes it as it stands, so it
     * should be set before the first click.
     */
    public void setSubscriberId(String subscriberId) {
        this.subscriberId = subscriberId;
    }

    /**
     * The binding class wires this to rllayout through a debouncing listener.
     */
    @OnClick(R.id.rllayout)
    public void onViewClicked() {
        favoriteView();
    }

    private void favoriteView() {
        loading();
        // "1" means followed, so a click unfollows, and "0" means a click follows; any other
        // value, including null before setStatus runs, sends no request.
        if(TextUtils.equals(mStatus,"1")){
            //取消关注
            if(mPresenter != null){
                mPresenter.cancelSubscribe(subscriberId);
            }
        }else if(TextUtils.equals(mStatus,"0")){
            //关注
            if(mPresenter != null){
                mPresenter.subscribes(subscriberId);
            }
        }
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void completeVideos(boolean isFirstPage, boolean hasMore, ReseVideoMyVideoEntity respVideoEntities) {

    }

    @Override
    public void completeVerifyVideos(boolean isFirstPage, boolean isAll, ReseVideoMyVideosCheckEntity respVideoEntities) {

    }

    @Override
    public void completeSubscribe(boolean isFirstPage, boolean hasMore, RespListSubscribersEntity entity) {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void showMessage(String msg) {
        // Messages from the presenter surface as toasts.
        ToastUtils.showToast(msg);
    }

    @Override
    public void alertMessage(String title, String msg, String leftText, String rightText) {

    }

    @Override
    public Context contextView() {
        return null;
    }

    @Override
    public void detach() {

    }

    /**
     * Stores the status, then restyles: "1" gives the gray followed look and "0" the highlighted
     * follow look, and both hide the animation that loading() showed; any other string only
     * updates the stored status.
     */
    public void setStatus(String status) {
        mStatus = status;
        switch (status) {
            case "1":
                tvStatus.setText("已关注");
                tvStatus.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_666666));
                rllayout.setBackgroundResource(R.drawable.fav_button_gray_bg);
                tvStatus.setVisibility(View.VISIBLE);
                ivLoading.setVisibility(View.GONE);
                break;
            case "0":
                tvStatus.setText("关注");
                tvStatus.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_FFFFFF));
                rllayout.setBackgroundResource(R.drawable.fav_pres);
                tvStatus.setVisibility(View.VISIBLE);
                ivLoading.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Hides the label and plays the animated icon over the highlighted background until a
     * presenter callback calls setStatus.
     */
    private void loading() {
        tvStatus.setText("");
        tvStatus.setVisibility(View.GONE);
        ivLoading.setVisibility(View.VISIBLE);
        ImageLoader.loadGifRes(AppContext.getApp(), R.drawable.icon_focus_gif, ivLoading);
        rllayout.setBackgroundResource(R.drawable.fav_pres);
    }

    /**
     * The presenter calls this after a follow request; it flips the button to the followed state
     * and shows a success toast.
     */
    @Override
    public void completeSubscribe(boolean iSuccess) {
        //关注成功
        mStatus = "1";
        setStatus("1");
        ToastUtils.showToast("关注成功");
    }

    @Override
    public void completeCancelSubscribe(boolean iSuccess) {
        //取消成功
        mStatus = "0";
        // After an unfollow request the button returns to the not-followed look, with no toast.
        setStatus("0");
    }

    @Override
    public void completeFans(boolean isFirstPage, boolean hasMore, RespListSubscribersEntity entity) {

    }

    @Override
    public void setPresenter(FansManagerContract.Presenter presenter) {
        // Later clicks go to this presenter instead of the one built in initView.
        mPresenter = presenter;
    }
}
