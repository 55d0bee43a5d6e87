/*
 * Plays back a recorded live-room video whose room id arrives in the intent, alongside the room's
 * product cart, coupon and share actions. onCreate binds the views, then initSet either finishes
 * (no room id) or shows a loading view and asks the presenter for room info. The presenter answers
 * through completeLiveRoomInfoData, which starts the shared VideoPlayerControl on the record's
 * fileId, fills the header, starts the heart loop in LiveHandler and opens the product dialog.
 * Player callbacks in onPlayEvent drive the loading spinner, the first-frame cover and the seek
 * bar. EventHub subscribers react to explain-seek, coupon-data and permission messages from the
 * dialogs.
 */
package com.pritefen.live.ui.live;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.immersionbar.ImmersionBar;
import com.lzf.easyfloat.permission.PermissionUtils;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.FloatViewLiveMsg;
import com.pritefen.live.common.event.msg.LiveCouponDataMsg;
import com.pritefen.live.common.event.msg.LiveShowExplainMsg;
import com.pritefen.live.common.event.msg.PermissionFloatViewMsg;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.LiveShareMaterialEngine;
import com.pritefen.live.engine.LiveUtilsEngine;
import com.pritefen.live.engine.YiGuanAnalysisEngine;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.im.TxRoomImManager;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.resp.RespLiveRoomInfoEntity;
import com.pritefen.live.ui.dialog.liveshare.ShareDialogUtils;
import com.pritefen.live.ui.dialog.liveshare.ShareManager;
import com.pritefen.live.ui.live.contract.LiveRecordingContract;
import com.pritefen.live.ui.live.dialog.FloatViewDialogFragment;
import com.pritefen.live.ui.live.dialog.LiveCouponDialogFragment;
import com.pritefen.live.ui.live.presenter.LiveRecordingPresenter;
import com.pritefen.live.ui.live.util.LiveUtil;
import com.pritefen.live.ui.live.util.VideoPlayerControl;
import com.pritefen.live.ui.live.view.LivePlayLeftTopView;
import com.pritefen.live.ui.live.view.like.TCHeartLayout;
import com.pritefen.live.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.live.ui.productlive.LiveRelatedProductDialog;
import com.pritefen.live.ui.productlive.PromotionEntity;
import com.pritefen.live.ui.productlive.bean.ReqLiveRoomProductEntity;
import com.pritefen.live.ui.productlive.bean.RespProductRelatedEntity;
import com.pritefen.live.utils.GsonUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.LoadingView;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

public class LivePlayBackActivity extends BaseActivity implements LiveRecordingContract.View, ITXVodPlayListener {

    /**
     * This activity itself; contextView returns it, and it is the context used to open share
     * dialogs and the product detail screen.
     */
    private Activity mContext;
    private String mRoomId;
    /**
     * Empty until room info arrives and is then sent with every product-list request, so a cart
     * tap before loading finishes sends an empty user id.
     */
    private String mVideoUserId = "";

    private LiveRecordingContract.Presenter mPresenter;
    /**
     * Static and taken from VideoPlayerControl.getInstance(), so every instance of this screen
     * drives the same player, reconfigured in initVideoPlayControl.
     */
    private static VideoPlayerControl videoPlayerControl;
    @BindView(R.id.video_view)
    TXCloudVideoView mPlayerView;

    @BindView(R.id.live_play_coupon_iv_float)
    SimpleDraweeView sdvCoupon;

    @BindView(R.id.play_back_duration)
    TextView tvDuration;
    @BindView(R.id.play_back_progress)
    TextView tvProgress;
    @BindView(R.id.play_back_status)
    ImageView ivPlayStatus;
    @BindView(R.id.live_play_back_pause)
    ImageView ivPause;
    @BindView(R.id.live_play_back_progress_bar)
    SeekBar seekBar;
    @BindView(R.id.live_play_back_sdv)
    SimpleDraweeView sdvFirstFrame;
    @BindView(R.id.live_recording_right_bottom_cart)
    SimpleDraweeView sdvLiveCart;


    @BindView(R.id.live_recording_right_bottom_cart_num)
    TextView tvCartNum;

    @BindView(R.id.loadingImageView)
    ImageView ivLoading;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    private LiveRelatedProductDialog liveRelatedProductDialog;
    private RespProductRelatedEntity relatedEntity;

    @BindView(R.id.live_play_heart_layout)
    TCHeartLayout heartLayout;

    @BindView(R.id.live_recording_left_top_view)
    LivePlayLeftTopView leftTopView;

    /**
     * Latches after the first progress event with a positive duration, so the duration text and
     * the seek bar maximum are set only once.
     */
    private boolean isSetDuration;
    /**
     * Set only when the user pauses through controlVideo; onResume checks it, so a pause the user
     * chose survives going to background and back.
     */
    private boolean isUserPaused;
    /**
     * Runs the heart animation loop and the delayed fill of the product dialog.
     */
    private LiveHandler liveHandler = new LiveHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_back);
        ButterKnife.bind(this);
        mContext = this;
        // initSet may call finish() on a missing room id, but onCreate carries on, so the player
        // is still configured before onResume and onDestroy use it.
        initSet();
        initVideoPlayControl();
    }


    /**
     * Registers this activity as the VOD listener so onPlayEvent receives the player events;
     * looping restarts the record at its end.
     */
    private void initVideoPlayControl() {
        videoPlayerControl = VideoPlayerControl.getInstance();
        videoPlayerControl.setVodListener(this);
        videoPlayerControl.setLoop(true);
        videoPlayerControl.setMute(false);
        videoPlayerControl.setRenderMode(0);

    }


    @Override
    protected void onResume() {
        super.onResume();
        if (!isUserPaused) {
            // Only resumes if the user did not pause; onPause pauses unconditionally but leaves
            // the flag alone.
            videoPlayerControl.resumeVideoPlay();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPlayerControl.pauseVideoPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is stopped before its view is destroyed and nulled.
        videoPlayerControl.stopVideoPlay(mPlayerView);

        if (mPlayerView != null) {
            mPlayerView.onDestroy();
            mPlayerView = null;
        }
        // Clears the IM message listener on the shared TxRoomImManager.
        TxRoomImManager.getInstance().setImMessageListener(null);
        // Removes the pending heart message; without this the handler keeps rescheduling itself
        // every second until the activity is garbage collected.
        liveHandler.removeMessages(0);
    }


    private void initSet() {
        // A null or empty "live_room_id" extra closes the screen before any UI or network setup.
        mRoomId = getIntent().getStringExtra("live_room_id");

        if (TextUtils.isEmpty(mRoomId)) {
            finish();
            return;
        }

        immersionBarInit();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mPresenter = new LiveRecordingPresenter(this);

        // The loading view stays up until room info arrives; tapping it re-sends the same
        // room-info request, which is the retry path after showErrorView or a failed load.
        loadingView.prepareLoading().show();
        loadingView.setActionOnClickListener((View.OnClickListener) v -> {
            if (mPresenter != null) {
                mPresenter.getLiveRoomInfoData(mRoomId);
            }
        });

        // Only the release of the thumb acts: the text and player position update once, not on
        // every drag step. Progress uses the units of EVT_PLAY_PROGRESS, which formatDateTime
        // treats as seconds.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                tvProgress.setText(formatDateTime(seekBar.getProgress()));
                videoPlayerControl.seek(seekBar.getProgress());
            }
        });

        ImageLoader.loadGifRes(AppContext.getApp(), R.drawable.icon_live_cart, sdvLiveCart);
        // The answer comes back through completeLiveRoomInfoData.
        mPresenter.getLiveRoomInfoData(mRoomId);
    }


    /**
     * Left empty so the base class does not set up the bar; immersionBarInit runs from initSet
     * instead, after the room id check.
     */
    @Override
    public void initImmersionBar() {

    }

    /**
     * Full-screen with a transparent navigation bar; the top view is given the status bar height
     * so content sits below it.
     */
    public void immersionBarInit() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarView(R.id.live_recording_top_view)
                .navigationBarColor(R.color.transparent).fullScreen(true)
                .addTag("PicAndColor").init();
    }

    @OnClick({2131297710, 2131300300, 2131298289, 2131298287, 2131297713, 2131297720, 2131297714, 2131297697})
    public void onClickView(View view) {
        // The video surface and the status icon share one toggle. Share stores
        // "livebar"/"playback" analytics fields first and opens the dialog only when the storage
        // check passes.
        switch (view.getId()) {
            case R.id.live_recording_iv_right_close:
                finish();
                break;
            case R.id.live_recording_right_bottom_cart:
                showLiveDialog();
                break;
            case R.id.video_view:
            case R.id.play_back_status:
                controlVideo();
                break;
            case R.id.live_play_coupon_iv_float:
                LiveUtil.getLiveCouponData(mRoomId);
                break;
            case R.id.live_recording_right_bottom_share:
                LiveShareMaterialEngine.getInstance().setLivepattern_var("livebar");
                LiveShareMaterialEngine.getInstance().setSharetype_var("playback");
                if (ShareManager.getInstance().checkScrdStorage()) {
                    ShareDialogUtils.showLiveRoomDialog(mContext, mRoomId, 1000);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Chooses by the player's real state, not by isUserPaused. Pausing swaps the status icon and
     * shows the pause overlay; resuming reverses both.
     */
    private void controlVideo() {
        if (videoPlayerControl.isPlaying()) {
            ivPlayStatus.setImageResource(R.drawable.icon_live_play_back_pause);
            ivPause.setVisibility(View.VISIBLE);
            isUserPaused = true;
            videoPlayerControl.pauseVideoPlay();
        } else {
            ivPlayStatus.setImageResource(R.drawable.icon_live_play_back_playing);
            ivPause.setVisibility(View.GONE);
            isUserPaused = false;
            videoPlayerControl.resumeVideoPlay();
        }
    }


    /**
     * Records the shopping action, creates the dialog once and reuses it, and refetches products
     * on every open. Also called automatically after room info loads.
     */
    private void showLiveDialog() {
        LiveUtil.liveGoShopping(mRoomId);

        if (liveRelatedProductDialog == null) {
            liveRelatedProductDialog = new LiveRelatedProductDialog(this);
            getDialogData(mRoomId, mVideoUserId);
        } else {
            getDialogData(mRoomId, mVideoUserId);
        }
    }


    /**
     * Shows the dialog only when the request succeeds, code equals Constants.COMPLETE and the
     * merchandise list is non-empty; any other result leaves it unshown without a message.
     */
    private void getDialogData(final String roomId, String videoUserId) {
        RequestHandler.getLiveRoomProductList(new ReqLiveRoomProductEntity(roomId, videoUserId), new HttpTaskListener<RespProductRelatedEntity>(RespProductRelatedEntity.class) {
            @Override
            public void onResponse(RespProductRelatedEntity entity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status) && entity.code == Constants.COMPLETE) {
                    if (entity.data != null && entity.data.merchandiseList != null && entity.data.merchandiseList.size() > 0) {
                        relatedEntity = entity;

                        try {
                            // The dialog is shown first and filled 300 ms later on liveHandler.
                            // getSelectedEntity changes the cached entity in place before it is
                            // handed over, and exceptions are only printed.
                            liveRelatedProductDialog.dialogShow();
                            liveHandler.postDelayed(() -> {
                                liveRelatedProductDialog.fillPlayBack(getSelectedEntity(relatedEntity));
                                liveRelatedProductDialog.initData(roomId);
                            }, 300);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }, this);


    }


    /**
     * Assumes the loading image's drawable is an AnimationDrawable; the null check covers a view
     * that was never bound.
     */
    private void startLoadingAnimation() {
        if (ivLoading != null) {
            ivLoading.setVisibility(View.VISIBLE);
            ((AnimationDrawable) ivLoading.getDrawable()).start();
        }
    }

    private void stopLoadingAnimation() {
        if (ivLoading != null) {
            ivLoading.setVisibility(View.GONE);
            ((AnimationDrawable) ivLoading.getDrawable()).stop();
        }
    }


    @Override
    public void alertMessage(String title, String message, String confirmText, String cancelText) {

    }

    /**
     * Success requires a non-empty flvRoomAddress, although playback uses liveRoomRecord.fileId.
     * If the record is null the header, cart and coupon are still filled but no video starts. The
     * status argument is not examined.
     */
    @Override
    public void completeLiveRoomInfoData(RespLiveRoomInfoEntity entity, ResponseStatus status) {
        if (entity != null && entity.data != null && !TextUtils.isEmpty(entity.data.flvRoomAddress)) {
            if (loadingView != null) {
                loadingView.hide();
            }
            ImageLoader.loadNetImage(entity.data.videoMainImages, sdvFirstFrame);
            if (entity.data.liveRoomRecord != null) {
                videoPlayerControl.startVideoPlay(entity.data.liveRoomRecord.fileId, mPlayerView, true);
            }
            leftTopView.setLiveid(mRoomId);
            leftTopView.initData(entity);
            tvCartNum.setText(entity.data.liveTotalCount + "");
            mVideoUserId = entity.data.videoUserId;

            // No coupon image URL hides the floating coupon; otherwise it loads at a fixed 60 dp
            // height with its width following the image.
            if (TextUtils.isEmpty(entity.data.couponImgUrl)) {
                sdvCoupon.setVisibility(View.GONE);
            } else {
                sdvCoupon.setVisibility(View.VISIBLE);
                ImageLoader.loadImageOrGifByDynamicHeight(sdvCoupon, entity.data.couponImgUrl, "", "", YHDXUtils.dip2px(60));
            }

            // First heart after 3 s; LiveHandler then repeats every second.
            liveHandler.sendEmptyMessageDelayed(0, 3000);
            // Opens the product dialog without a tap once room info is in.
            showLiveDialog();
        } else {
            if (loadingView != null) {
                loadingView.prepareIOErrPrompt().show();
            }
        }
    }

    @Override
    public void setPresenter(LiveRecordingContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void detach() {

    }

    @Override
    public void showLoadingView() {
    }

    @Override
    public void hideLoadingView() {
        if (loadingView != null) {
            loadingView.hide();
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public Context contextView() {
        return mContext;
    }

    @Override
    public void showErrorView() {
        if (loadingView != null) {
            loadingView.prepareIOErrPrompt().show();
        }
    }

    @Override
    public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle param) {
        // 2004: play begin, 2007: loading, 2013/2014: prepared / loading end,
        // 2003: first frame received, -2301: network disconnected, 2005: progress
        if (event == 2004) {
            stopLoadingAnimation();
        } else if (event == 2007) {
            //播放loading事件
            startLoadingAnimation();
        } else if (event == 2013 || event == 2014) {
            stopLoadingAnimation();
        } else if (event == 2003) {
            sdvFirstFrame.setVisibility(View.GONE);
        } else if (event == -2301) {
            Log.e("LivePlayBack", "需要一个错误页面，网络断连,且经多次重连亦不能恢复,更多重试请自行重启播放 or 播放文件不存在,");
        }

        // Checked apart from the chain above. The seek bar and progress text follow every progress
        // event, while the duration is taken once because of isSetDuration.
        if (event == 2005) {
            seekBar.setProgress(param.getInt("EVT_PLAY_PROGRESS"));
            tvProgress.setText(formatDateTime(param.getInt("EVT_PLAY_PROGRESS")));
            if (!isSetDuration && param.getInt("EVT_PLAY_DURATION") > 0) {
                String duration = formatDateTime(param.getInt("EVT_PLAY_DURATION"));
                tvDuration.setText(duration);
                isSetDuration = true;
                seekBar.setMax(param.getInt("EVT_PLAY_DURATION"));
            }
        }
    }

    /**
     * Splits seconds into zero-padded hours, minutes and seconds. Example: 3725 gives 1 h, 2 min,
     * 5 s, so "01:02:05". Hours wrap every 86400 s, so 90000 shows as "01:00:00".
     */
    private String formatDateTime(long totalSeconds) {
        long hours = (totalSeconds % (60 * 60 * 24)) / (60 * 60);
        long minutes = (totalSeconds % (60 * 60)) / (60);
        long seconds = totalSeconds % (60);
        DecimalFormat decimalFormat = new DecimalFormat("00");
        return decimalFormat.format(hours) + ":" + decimalFormat.format(minutes) + ":" + decimalFormat.format(seconds);
    }


    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

    }

    /**
     * Merchandise id from the last explain message; while empty, the first list item is treated as
     * selected.
     */
    private String selectedId = "";


    /**
     * Walks the list with a 1-based pos. Each promotion item gets a type-101 tag inserted at the
     * front of its tags. The selected item (first item, or the one whose id equals selectedId,
     * last match winning) gets localPos and isShowRecord. It is then inserted again at index 0, so
     * it appears twice. Example: [A, B, C] with selectedId = B's id sets B.localPos = 2 and gives
     * [B, A, B, C]. A null response or missing list returns null.
     */
    private RespProductRelatedEntity getSelectedEntity(RespProductRelatedEntity response) {

        if (response != null && response.data != null && response.data.merchandiseList != null) {
            List<RespProductRelatedEntity.merchandiseItem> datas = response.data.merchandiseList;

            RespProductRelatedEntity.merchandiseItem selectedMerchandiseItem = new RespProductRelatedEntity.merchandiseItem();
            int pos = 0;
            for (RespProductRelatedEntity.merchandiseItem merchandiseItem : datas) {
                pos += 1;

                if (merchandiseItem.isPromotion == 1) {
                    PromotionEntity.TagsBean tag = new PromotionEntity.TagsBean();
                    tag.type = 101;
                    tag.text = "特卖";
                    merchandiseItem.promote_info.tags.add(0, tag);
                }

                //查找场景
                if (TextUtils.isEmpty(selectedId)) {
                    if (pos == 1) {
                        merchandiseItem.localPos = pos;
                        merchandiseItem.isShowRecord = true;
                        merchandiseItem.isShowRecord = true;

                        selectedMerchandiseItem = merchandiseItem;
                    }
                } else {
                    if (TextUtils.equals(selectedId, merchandiseItem.merchandiseId)) {
                        merchandiseItem.localPos = pos;
                        merchandiseItem.isShowRecord = true;
                        merchandiseItem.isShowRecord = true;
                        selectedMerchandiseItem = merchandiseItem;
                    }
                }
            }

            // When nothing matched, the freshly created placeholder is inserted only if its
            // merchandiseId is non-empty.
            if (!TextUtils.isEmpty(selectedMerchandiseItem.merchandiseId)) {
                datas.add(0, selectedMerchandiseItem);
            }

            return response;
        }
        return null;
    }


    /**
     * Created and passed through subsribe() while the activity object is constructed, before
     * onCreate. Seeks to the explained moment, resumes playback if paused (clearing the user
     * pause), and remembers the merchandise id so the next product list puts it first.
     */
    private EventHub.Subscriber<LiveShowExplainMsg> liveShowExplainMsg = new EventHub.Subscriber<LiveShowExplainMsg>() {
        @Override
        public void onPublish(LiveShowExplainMsg msg) {
            liveRelatedProductDialog.dismiss();
            videoPlayerControl.seek(msg.playTime);
            tvProgress.setText(formatDateTime(msg.playTime));

            if (!videoPlayerControl.isPlaying()) {
                ivPlayStatus.setImageResource(R.drawable.icon_live_play_back_playing);
                ivPause.setVisibility(View.GONE);
                isUserPaused = false;
                videoPlayerControl.resumeVideoPlay();
            }
            selectedId = msg.merchandiseId;
        }
    }.subsribe();


    /**
     * Opens the coupon dialog only when the message carries data. The fragment gets the room id
     * under "live_coupon", the page name "playback" and the whole entity as a JSON string.
     */
    private EventHub.Subscriber<LiveCouponDataMsg> liveCouponDataMsg = new EventHub.Subscriber<LiveCouponDataMsg>() {
        @Override
        public void onPublish(LiveCouponDataMsg msg) {
            if (msg.entity != null && msg.entity.data != null) {
                LiveCouponDialogFragment liveCouponDialogFragment = new LiveCouponDialogFragment();
                Bundle args = new Bundle();
                args.putSerializable("live_coupon", mRoomId);
                args.putSerializable("from_page", "playback");
                args.putSerializable("live_coupon_data", GsonUtils.toJson(msg.entity));
                liveCouponDialogFragment.setArguments(args);
                liveCouponDialogFragment.show(getSupportFragmentManager(), "LiveCouponDialogFragment");
            }
        }
    }.subsribe();


    /**
     * Code 1 opens the product; code 2 asks for the permission checked by PermissionUtils, with an
     * empty callback, so nothing follows its grant.
     */
    private EventHub.Subscriber<PermissionFloatViewMsg> permissionFloatViewMsg = new EventHub.Subscriber<PermissionFloatViewMsg>() {
        @Override
        public void onPublish(PermissionFloatViewMsg msg) {
            if (msg.getCode() == 1) {
                LiveShareMaterialEngine.getInstance().setLive_type("playback");
                clickProduct(msg.merchandiseId);
            } else if (msg.getCode() == 2) {
                PermissionUtils.requestPermission(LivePlayBackActivity.this, isOpen -> {

                });
            }
        }
    }.subsribe();


    /**
     * An empty id does nothing. With the permission, analytics fields are stored, the detail
     * screen opens and FloatViewLiveMsg(1) is published. Without it, the first time per app
     * process (flag on AppContext) only FloatViewDialogFragment shows; after that the detail opens
     * without the float message. Every non-empty id is tracked as "addtolivecart_event".
     */
    private void clickProduct(String merchandiseId) {
        if (TextUtils.isEmpty(merchandiseId)) return;

        if (PermissionUtils.checkPermission(this)) {   //需要权限
            LiveUtilsEngine.getInstante().setLivetype_var("playback");
            LiveUtilsEngine.getInstante().setLiveid_var(mRoomId);
            LiveUtilsEngine.getInstante().setPatternid_var(mRoomId);
            LiveUtilsEngine.getInstante().setLiveroompattern_var("playback");
            ProductDetailThirdActivity.gotoActivity(mContext, merchandiseId, mRoomId, true);
            new FloatViewLiveMsg(1).publish();
        } else {

            if (!AppContext.getApp().isShowPermissionDialog) {
                AppContext.getApp().isShowPermissionDialog = true;
                FloatViewDialogFragment floatViewDialogFragment = new FloatViewDialogFragment();
                floatViewDialogFragment.show(getSupportFragmentManager(), "FloatViewDialogFragment");
            } else {
                LiveUtilsEngine.getInstante().setLivetype_var("playback");
                LiveUtilsEngine.getInstante().setLiveid_var(mRoomId);
                LiveUtilsEngine.getInstante().setPatternid_var(mRoomId);
                LiveUtilsEngine.getInstante().setLiveroompattern_var("playback");
                ProductDetailThirdActivity.gotoActivity(mContext, merchandiseId, mRoomId, true);
            }
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("productid_var", merchandiseId);
        YiGuanAnalysisEngine.getInstance().trackEvent(mContext, "addtolivecart_event", params);
        LiveUtil.liveGoShopping(mRoomId);
    }

    /**
     * Static with a weak reference, so queued messages do not keep the activity in memory.
     */
    private static class LiveHandler extends Handler {

        private WeakReference<LivePlayBackActivity> contextWeakReference;

        public LiveHandler(LivePlayBackActivity activity) {
            contextWeakReference = new WeakReference<>(activity);
        }


        @Override
        public void handleMessage(Message msg) {

            // Each message adds one heart and schedules the next a second later. The loop stops
            // once the activity is collected or onDestroy removes message 0.
            if (contextWeakReference.get() != null) {
                contextWeakReference.get().heartLayout.addFavorWeak();
                sendEmptyMessageDelayed(0, 1000);
            }
        }
    }

}
