/*
 * Summary screen for a live broadcast that has ended. It shows the anchor's name and avatar, order
 * count, sales, duration, audience count, and a ranked merchandise list for the room. onCreate
 * reads the room id, user id and audience count from the intent and finishes at once if either id
 * is empty; otherwise it creates LiveRecordingFinishPresenter and asks it for the close info. The
 * presenter reports back through the contract's view methods. completeLiveRecordingFinishData
 * fills the views. showErrorView or an empty result shows a retry prompt, and its button repeats
 * the same request. Pull-to-refresh stays in the layout with refresh and load-more turned off.
 */
package com.pritefen.live.ui.authentication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.immersionbar.ImmersionBar;
import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.imlog.IMLogServer;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.resp.RespLiveRoomCloseInfoEntity;
import com.pritefen.live.ui.live.adapter.LiveFinishProductRankingAdapter;
import com.pritefen.live.ui.live.contract.LiveRecordingFinishContract;
import com.pritefen.live.ui.live.presenter.LiveRecordingFinishPresenter;
import com.pritefen.live.ui.mypage.PersonHomeActivity;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

public class LiveFinishRecordingActivity extends BaseActivity implements LiveRecordingFinishContract.View {

    @BindView(R.id.ivportrait)
    SimpleDraweeView ivportrait;
    @BindView(R.id.tvNickname)
    TextView tvNickname;
    @BindView(R.id.tvAudience)
    TextView tvAudience;
    @BindView(R.id.llWeacht)
    LinearLayout llWeacht;
    @BindView(R.id.tvOrder)
    TextView tvOrder;
    @BindView(R.id.llNum)
    LinearLayout llNum;
    @BindView(R.id.tvMarket)
    TextView tvMarket;
    @BindView(R.id.tvLiveDuration)
    TextView tvDuration;
    @BindView(R.id.llbg)
    RelativeLayout llbg;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.finish_live_pullToRefreshView)
    public PullToRefreshView pullToRefreshView;
    @BindView(R.id.live_finish_rl)
    RecyclerView recyclerView;

    @BindView(R.id.finish_live_ll_product)
    LinearLayout llProductEmpty;

    /**
     * Set to this activity in initSet; it is used for the layout manager and navigation, and is
     * returned by contextView.
     */
    private Activity mContext;
    private LiveFinishProductRankingAdapter mAdapter;
    private LiveRecordingFinishContract.Presenter mPresenter;

    private String mRoomId;

    private String mVideoUserId;
    /**
     * Arrives as text and is shown only when it parses to at least 1.
     */
    private String mPeopleNum;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_finsh_layout);
        ButterKnife.bind(this);
        immersionBarInit();
        initSet();
    }

    private void initSet(){
        mContext = this;

        mRoomId = getIntent().getStringExtra("live_room_id");
        mVideoUserId = getIntent().getStringExtra("live_user_id");
        mPeopleNum = getIntent().getStringExtra("live_people_num");
        // finish only schedules the close. Because the setup sits in the else branch, no adapter,
        // presenter or request is created for a screen opened without ids.
        if(TextUtils.isEmpty(mRoomId) || TextUtils.isEmpty(mVideoUserId)){
            finish();
        }else{
            loadingView.prepareLoading().show();
            // Retry reuses the stored ids. The null check covers a click that lands before the
            // presenter is created below.
            loadingView.setActionOnClickListener(view -> {
                if(mPresenter != null){
                    mPresenter.getLiveRecordingFinishData(mRoomId,mVideoUserId);
                }
            });
            pullToRefreshView.setOverScrollBottomShow(false);
            pullToRefreshView.setAutoLoadMore(false);
            pullToRefreshView.setEnableLoadmore(false);
            pullToRefreshView.setEnableRefresh(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // The adapter starts with no rows; completeLiveRecordingFinishData appends them.
            mAdapter = new LiveFinishProductRankingAdapter(R.layout.item_live_finish_ranking_layout,null);
            recyclerView.setAdapter(mAdapter);
            mPresenter = new LiveRecordingFinishPresenter(this);
            mPresenter.getLiveRecordingFinishData(mRoomId,mVideoUserId);
            // For "25" the audience text becomes 25. For "0" or an empty extra, the layout's own
            // text stays.
            if(!TextUtils.isEmpty(mPeopleNum) && Integer.valueOf(mPeopleNum) >= 1){
                tvAudience.setText(mPeopleNum);
            }
        }
    }

    /**
     * Overridden with an empty body, so nothing is set up through this hook. immersionBarInit runs
     * after setContentView instead, because statusBarView looks up live_finish_top_view in the
     * layout.
     */
    @Override
    public void initImmersionBar() {

    }

    public void immersionBarInit() {
        // mImmersionBar is an inherited field; the chain sets a transparent navigation bar and
        // full-screen mode.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarView(R.id.live_finish_top_view).
                navigationBarColor(R.color.transparent).
                fullScreen(true).
                addTag("PicAndColor").init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventHub.deactivate(this);
    }

    /**
     * The three extras are stored under the keys that initSet reads back; an empty room or user id
     * makes the new screen close itself.
     */
    public static void gotoActivity(Activity activity,String roomId,String userId,String peopleNum) {
        Intent intent = new Intent(activity, LiveFinishRecordingActivity.class);
        intent.putExtra("live_room_id",roomId);
        intent.putExtra("live_user_id",userId);
        intent.putExtra("live_people_num",peopleNum);
        activity.startActivity(intent);
        //恢复上传日志
        IMLogServer.start(AppContext.getApp());
    }

    @OnClick({R.id.ivportrait, R.id.live_finish_iv_right_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivportrait:
                // The portrait opens the home page of the logged-in user, not of the anchor in the
                // response; nothing happens when that user id is empty.
                if(!TextUtils.isEmpty(LoginEngine.getUserInfo().userid))
                    PersonHomeActivity.goToActivity(mContext,LoginEngine.getUserInfo().userid,"livereview");
                break;
            case R.id.live_finish_iv_right_close:
                //进入主播中心
                LiveManagerActivity.gotoActivity(this);
                // Finishing after starting the manager screen means Back does not return to this
                // summary.
                finish();
                break;
        }
    }

    @Override
    public void setPresenter(LiveRecordingFinishContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void alertMessage(String title, String msg, String okDesc, String calcelDesc) {

    }

    @Override
    public void showLoadingView() {
    }

    @Override
    public void hideLoadingView() {
        if(loadingView != null){
            loadingView.hide();
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public Context contextView() {
        return mContext;
    }



    @Override
    public void detach() {
    }

    @Override
    public void showErrorView() {
        if(loadingView != null){
            loadingView.prepareIOErrPrompt().show();
        }
    }

    @Override
    public void completeLiveRecordingFinishData(RespLiveRoomCloseInfoEntity entity, ResponseStatus status) {
        // Success needs both the entity and its data; otherwise the error prompt is shown. The
        // status argument is not consulted.
        if(entity != null && entity.data != null){
            if(loadingView != null){
                loadingView.hide();
            }
            // Each text is replaced only when the value is non-empty, so a missing value keeps the
            // layout's default text.
            if(!TextUtils.isEmpty(entity.data.anchorName)){
                tvNickname.setText(entity.data.anchorName);
            }
            if(!TextUtils.isEmpty(entity.data.orderNum)){
                tvOrder.setText(entity.data.orderNum);
            }
            if(!TextUtils.isEmpty(entity.data.anchorSales)){
                tvMarket.setText(entity.data.anchorSales);
            }
            // Loads the avatar as a circle sized to 49dp in both directions, with default_icon as
            // the fallback.
            ImageLoader.loadCircleImageView(entity.data.anchorAvatar, ivportrait,"!/fw/120", R.drawable.default_icon,YHDXUtils.dip2px(49),YHDXUtils.dipToPixels(49));
            // addData appends to the adapter's rows. A null or empty list shows the empty-products
            // layout instead.
            if(entity.data.merchandiseList != null && entity.data.merchandiseList.size() != 0){
                mAdapter.addData(entity.data.merchandiseList);
                llProductEmpty.setVisibility(View.GONE);
            }else{
                llProductEmpty.setVisibility(View.VISIBLE);
            }
            if(!TextUtils.isEmpty(entity.data.liveDuration)){
                tvDuration.setText(entity.data.liveDuration);
            }
        }else{
            if(loadingView != null){
                loadingView.prepareIOErrPrompt().show();
            }
        }
    }

}
