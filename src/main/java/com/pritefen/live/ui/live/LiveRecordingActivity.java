/*
 * Runs the anchor side of a live broadcast. It fetches room info for the room id given in the
 * intent, pushes camera video to the returned RTMP address with a Tencent TXLivePusher, and joins
 * the room's IM group to show chat, likes, viewer counts and special notices. The settings,
 * more-options and troubleshooting dialog fragments call back into this activity to change the
 * pusher config, which is applied at once while pushing or picked up by the next startRTMPPush.
 * Phone calls, lifecycle callbacks and the system rotation setting pause, resume or reorient that
 * same pusher. Closing goes through stopTheAction, and a LiveHandler loop adds a heart every
 * second.
 */
package com.pritefen.live.ui.live;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLiveBase;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.IMExceptionMsg;
import com.pritefen.live.common.event.msg.IdentityMsg;
import com.pritefen.live.common.event.msg.LiveCloseMsg;
import com.pritefen.live.common.event.msg.LiveCreateMsg;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.engine.TrackUMEngine;
import com.pritefen.live.engine.YiGuanAnalysisEngine;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.im.IMMessageMgr;
import com.pritefen.live.im.TxRoomImManager;
import com.pritefen.live.im.adapter.ImMessageAdapter;
import com.pritefen.live.im.bean.CommonImType;
import com.pritefen.live.im.callback.IMTouchListener;
import com.pritefen.live.im.utils.ShowHideUtils;
import com.pritefen.live.im.view.ImSpecialBuyItemView;
import com.pritefen.live.im.view.ImUnReadMessageView;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqCloseLiveEntity;
import com.pritefen.live.protocol.entity.resp.ResCloseLive;
import com.pritefen.live.protocol.entity.resp.RespLiveRoomInfoEntity;
import com.pritefen.live.ui.authentication.LiveFinishRecordingActivity;
import com.pritefen.live.ui.dialog.ImExceptionDialog;
import com.pritefen.live.ui.dialog.ImExceptionFailedDialog;
import com.pritefen.live.ui.dialog.builder.DialogProductController;
import com.pritefen.live.ui.dialog.builder.OnItemClickListener;
import com.pritefen.live.ui.dialog.liveshare.ShareDialogUtils;
import com.pritefen.live.ui.live.contract.LiveRecordingContract;
import com.pritefen.live.ui.live.dialog.LiveCloseByNetDialogFragment;
import com.pritefen.live.ui.live.dialog.LiveCloseDialogFragment;
import com.pritefen.live.ui.live.presenter.LiveRecordingPresenter;
import com.pritefen.live.ui.live.util.LiveUtil;
import com.pritefen.live.ui.live.util.TCUtils;
import com.pritefen.live.ui.live.view.BeautySettingPannel;
import com.pritefen.live.ui.live.view.LiveRecordingDownTime;
import com.pritefen.live.ui.live.view.LiveRecordingToHomePageView;
import com.pritefen.live.ui.live.view.like.TCHeartLayout;
import com.pritefen.live.ui.productlive.LiveRelatedProductTopDialog;
import com.pritefen.live.ui.productlive.bean.ReqLiveRoomProductEntity;
import com.pritefen.live.ui.productlive.bean.RespProductRelatedEntity;
import com.pritefen.live.utils.GsonUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.LoadingView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The activity is its own callback target for five sources: the pusher settings and more-options
 * fragments, the push SDK's event and status stream, the beauty panel, and the IM manager and chat
 * adapter. The handlers below therefore all work on the same mLivePusher and mLivePushConfig
 * fields.
 */
public class LiveRecordingActivity extends BaseActivity implements PusherSettingFragment.OnSettingChangeListener, PusherMoreFragment.OnMoreChangeListener, ITXLivePushListener, BeautySettingPannel.IOnBeautyParamsChangeListener, LiveRecordingContract.View, IMMessageMgr.IMMessageListener, IMTouchListener {
    private static final String TAG = LiveRecordingActivity.class.getSimpleName();
    @BindView(R.id.live_recording_left_top_view)
    LiveRecordingDownTime leftTopView;//直播间顶部左面按钮
    @BindView(R.id.live_recording_to_home_page)
    LiveRecordingToHomePageView liveRecordingToHomePageView;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.pusher_tx_cloud_view)
    TXCloudVideoView mPusherView;
    @BindView(R.id.live_recording_beauty_pannel)
    BeautySettingPannel mBeautyPannelView;
    @BindView(R.id.lv_comments)
    ListView lvComments;//im 消息
    @BindView(R.id.live_recording_heart_layout)
    TCHeartLayout heartLayout;//点赞效果
    @BindView(R.id.ive_recording_net_error_warning)
    TextView mTvNetBusyTips;//网络通知
    @BindView(R.id.live_recording_right_bottom_cart)
    SimpleDraweeView sdvLiveCart;//直播购物车
    @BindView(R.id.live_recording_right_bottom_cart_num)
    TextView tvCartNum;//商品data
    @BindView(R.id.view_unread)
    ImUnReadMessageView viewUnread;//未读消息
    @BindView(R.id.view_im_special)
    ImSpecialBuyItemView viewImSpecial;//特定的
    @BindView(R.id.live_recording_right_bottom)
    LinearLayout llBottomRightView;//右边所有底部按钮
    /**
     * The one pusher instance this screen uses. The beauty panel, the phone listener (through a
     * weak reference) and every settings callback drive this same object.
     */
    private TXLivePusher mLivePusher;
    /**
     * Starts as the config built in initPusher, but setPushScene replaces it with
     * mLivePusher.getConfig(). Later edits therefore build on whatever config the SDK holds after
     * a quality change.
     */
    private TXLivePushConfig mLivePushConfig;
    private PhoneStateListener mPhoneListener = null;
    /**
     * Becomes true only when startPusher succeeds and false again in stopRTMPPush or on the -5
     * return. onResume, onStop and stopTheAction read it to decide whether there is a stream to
     * pause, resume or stop.
     */
    private boolean mIsPushing;
    private String mRTMPURL;
    /**
     * startRTMPPush writes this into the config before it calls setPushScene, and setPushScene
     * then overwrites it. The first push therefore configures 540x960, while the value left for
     * the next push follows the chosen quality (720x1280 for super definition).
     */
    private int mCurrentVideoResolution = TXLiveConstants.VIDEO_RESOLUTION_TYPE_540_960;
    /**
     * Set to this in onCreate. It is used as the Context for dialogs, animations and analytics,
     * and is what contextView returns to the presenter.
     */
    private Activity mContext;//页面上下文
    private ActivityRotationObserver mActivityRotationObserver;
    private PusherTroubleshootingFragment mPusherTroublieshootingFragment;//辅助排错工具
    private PusherSettingFragment mPushSettingFragment;
    private PusherMoreFragment mPushMoreFragment;
    /**
     * Set from TCUtils.checkRecordPermission in onCreate and from the result for request code
     * 1001. Room info is fetched only once this is true.
     */
    private boolean isAllGranted = false;
    private LiveRecordingContract.Presenter mPresenter;
    private String mRoomId;
    /**
     * Starts as the room's onlineUser count. It is replaced only by positive type-13 counts and is
     * handed to the finish screen when the room closes.
     */
    private String mPeopleNum;
    /**
     * Read from the "live_room_test" extra. It is passed to the close dialog and sent as 1 or 0 in
     * the close request.
     */
    private boolean isTest;
    private RespLiveRoomInfoEntity mResult;
    private LiveRelatedProductTopDialog liveRelatedProductTopDialog;
    private ImMessageAdapter messageAdapter;
    /**
     * The list the chat adapter displays. It is only appended to or trimmed inside
     * lvComments.post, so changes happen on the UI thread before notifyDataSetChanged.
     */
    private ArrayList<CommonImType> mCommonItemList = new ArrayList<>();
    /**
     * Set in completeLiveRoomInfoData. onYouShiGroupMessage drops any message whose groupId does
     * not equal it, including messages that arrive while it is still null.
     */
    private String mGroupId;
    private DialogProductController imSpecialExceptionDialog;
    private DialogProductController imSpecialFailedDialog;
    /**
     * Filled from the room info's videoUserId. It is sent with product-list requests and passed to
     * the finish screen.
     */
    private String mVideoUserId = "";
    /**
     * -1 means unread counting is off. onStartScrollStatus moves it to 0, showUnReadMsg increments
     * it only while it is not -1, and both stop methods reset it to -1.
     */
    private volatile int unReadCount = -1;//未读消息的数量
    /**
     * Gates showUnReadMsg. It is true between the start of a scroll and either the 10-second
     * timeout, the bottom edge, or a tap on the unread badge.
     */
    private boolean isStartCount = false;
    /**
     * Captured once, when the activity is constructed. handleTextMsg compares it with the sender
     * of type-6 messages so that this user's own messages are not shown twice.
     */
    private String mUserId = LoginEngine.getUser().userid + "";
    /**
     * The subscription is made when the field is initialised. On an IM exception event of type 2
     * it shows a toast, stops the push, clears every pending handler task and message, then
     * finishes.
     */
    private EventHub.Subscriber<IMExceptionMsg> imExceptionMsg = new EventHub.Subscriber<IMExceptionMsg>() {
        @Override
        public void onPublish(IMExceptionMsg event) {
            // Other event types are ignored here.
            if (event.type == 2) {
                try {
                    ToastUtils.showToast("直播间消息获取失败，退出直播间重新进入");
                    stopRTMPPush();
                    liveHandler.removeCallbacksAndMessages(null);
                    LiveRecordingActivity.this.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }.subsribe();
    /**
     * Reacts to a LiveCloseMsg. Only CLOSE_BY_ANCHOR closes the room on the server and opens the
     * finish screen; any other close reason just stops the push and finishes.
     */
    private EventHub.Subscriber<LiveCloseMsg> liveCloseMsg = new EventHub.Subscriber<LiveCloseMsg>() {
        @Override
        public void onPublish(LiveCloseMsg event) {
            //1: 主播自己点击关闭按钮关闭直播间
            stopTheAction(event.closeMsg == LiveCloseDialogFragment.CLOSE_BY_ANCHOR);
        }
    }.subsribe();
    /**
     * Runs two kinds of work: what == 0 messages that drive the heart loop, and postDelayed
     * runnables (unread timeout, IM retry, product fill). Runnables are dispatched through their
     * callback and never reach LiveHandler.handleMessage.
     */
    private LiveHandler liveHandler = new LiveHandler(this);
    /**
     * Posted 10 seconds after scrolling stops and cancelled when scrolling restarts or the list
     * reaches the bottom.
     */
    private Runnable mStopUnReadRunnableView = () -> {//十秒钟之后停止晃动
        stopUnReadView();
    };
    /**
     * Posted 500 ms after stopUnReadView starts the slide-out animation, so the badge is set GONE
     * only once the animation has had time to play.
     */
    private Runnable mHideAction = new Runnable() {//延迟禁止现实未读消息
        @Override
        public void run() {
            viewUnread.setVisibility(View.GONE);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. Views must be bound before initPusher passes the beauty panel the
        // pusher, and the pusher must exist before initListener wraps it in the phone-state
        // listener.
        super.onCreate(savedInstanceState);
        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_live_recording);
        ButterKnife.bind(this);
        mContext = this;
        immersionBarInit();
        // If permissions are missing now, the room info fetch waits for
        // onRequestPermissionsResult.
        isAllGranted = TCUtils.checkRecordPermission(this);
        initPusher();
        initFragment();
        initListener();
        mBeautyPannelView.setBeautyParamsChangeListener(this);
        mPresenter = new LiveRecordingPresenter(this);
        mRoomId = getIntent().getStringExtra("live_room_id");
        isTest = getIntent().getBooleanExtra("live_room_test", false);
        // Without a room id nothing can be fetched, so the screen closes right away. The listeners
        // already registered above are removed again in onDestroy.
        if (TextUtils.isEmpty(mRoomId)) {
            finish();
            return;
        }
        ImageLoader.loadGifRes(AppContext.getApp(), R.drawable.icon_live_cart, sdvLiveCart);
        if (isAllGranted) {
            mPresenter.getLiveRoomInfoData(mRoomId);
        }
    }

    public void immersionBarInit() {
        // The top status bar placeholder view gets the status bar height, and the layout is drawn
        // full screen behind a transparent navigation bar.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarView(R.id.live_recording_top_view)
                .navigationBarColor(R.color.transparent)
                .fullScreen(true)
                .addTag("PicAndColor")
                .init();
    }

    /**
     * Creates the pusher with a GOP of 5 and the front camera. The remaining push options are
     * applied later in startRTMPPush, once the stream URL is known.
     */
    private void initPusher() {
        mLivePusher = new TXLivePusher(this);
        mLivePushConfig = new TXLivePushConfig();
        mLivePushConfig.setVideoEncodeGop(5);
        mLivePushConfig.setFrontCamera(true);
        mLivePusher.setConfig(mLivePushConfig);
        mBeautyPannelView.setPublishPusher(mLivePusher);
    }

    //----------------------------登录im服务器注册----------------------------------------
    private void initImService(String groupId) {
        TxRoomImManager.getInstance().setGroupId(groupId);
        TxRoomImManager.getInstance().initTxIm(groupId);
        TxRoomImManager.getInstance().setImMessageListener(this);
        messageAdapter = new ImMessageAdapter(this, mCommonItemList, lvComments);
        lvComments.setAdapter(messageAdapter);
        sendPublicNoticeMessage();
        messageAdapter.setImTouchListener(this);
        messageAdapter.setRecording(true);
        // The adapter reports a tapped item here. Only items of type 6 react, by opening the same
        // share dialog as the share button.
        messageAdapter.setOnShareFocuseListner(type -> {
            if (type == null) {
                return;
            }
            if (type.type == 6) {
                ShareDialogUtils.showLiveRoomDialog(mContext, mRoomId, 1000);
            }
        });
        messageAdapter.setFocuseStatus(true);
    }
    //----------------------------登录im服务器注册----------------------------------------

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1001 is the only request code handled. If grantResults is empty the loop never runs,
        // isAllSuccess stays true, and room info is fetched.
        if (requestCode == 1001) {
            boolean isAllSuccess = true;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    isAllSuccess = false;
                    break;
                }
            }
            isAllGranted = isAllSuccess;
            if (isAllGranted) {
                mPresenter.getLiveRoomInfoData(mRoomId);
            } else {
                ToastUtils.showToast("直播所需权限未授予，请重试并授予权限");
                finish();
            }
        }
    }

    /**
     * Each fragment is created at most once thanks to the null checks. The settings and
     * more-options fragments load their config and report changes back to this activity through
     * its listener methods.
     */
    private void initFragment() {
        if (mPushSettingFragment == null) {
            mPushSettingFragment = new PusherSettingFragment();
            mPushSettingFragment.loadConfig(this);
            mPushSettingFragment.setOnSettingChangeListener(this);
        }
        if (mPushMoreFragment == null) {
            mPushMoreFragment = new PusherMoreFragment();
            mPushMoreFragment.loadConfig(this);
            mPushMoreFragment.setMoreChangeListener(this);
        }
        if (mPusherTroublieshootingFragment == null) {
            mPusherTroublieshootingFragment = new PusherTroubleshootingFragment();
        }
    }

    private void initListener() {
        // The loading view is shown before room info is requested. Its action button re-runs the
        // same request, which is how showErrorView's retry works.
        loadingView.prepareLoading()
                .show();
        this.loadingView.setActionOnClickListener(v -> {
            if (mPresenter != null) {
                mPresenter.getLiveRoomInfoData(mRoomId);
            }
        });
        // The listener only holds the pusher weakly, and it is registered on the application-level
        // TelephonyManager for call-state changes.
        mPhoneListener = new TXPhoneStateListener(mLivePusher);
        TelephonyManager tm = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        tm.listen(mPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);
        // Rotation-setting changes are delivered on the main looper because onChange touches views
        // and the pusher.
        mActivityRotationObserver = new ActivityRotationObserver((new Handler(Looper.getMainLooper())));
        mActivityRotationObserver.startObserver();
    }

    /**
     * Undoes both registrations made in initListener. Passing LISTEN_NONE stops call-state
     * callbacks for this listener.
     */
    private void unInitPhoneListener() {
        TelephonyManager tm = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        tm.listen(mPhoneListener, PhoneStateListener.LISTEN_NONE);
        mActivityRotationObserver.stopObserver();
    }

    //---------------------------------未读消息点击动作处理--------------------------------------
    @OnClick({R.id.live_recording_iv_right_close,
            R.id.live_recording_right_bottom_camera,
            R.id.live_recording_right_bottom_share,
            R.id.live_recording_right_bottom_filter,
            R.id.live_recording_right_bottom_cart,
            R.id.live_recording_right_bottom_push_setting,
            R.id.live_recording_right_bottom_push_more,
            R.id.live_recording_right_bottom_push_trouble_shooting,
            R.id.view_unread
    })
    public void onClickView(View view) {
        // Each id maps to one action. Settings, more-options and troubleshooting act as toggles:
        // they dismiss the fragment if it is visible and show it otherwise.
        switch (view.getId()) {
            case R.id.live_recording_iv_right_close://右上角关闭
                clickCloseButton();
                break;
            case R.id.live_recording_right_bottom_camera://切换摄像头
                // The tag alternates with each tap: a null tag becomes false, false becomes true
                // and true becomes false. The camera switches whatever the tag is.
                if (view.getTag() != null && !(boolean) view.getTag()) {
                    view.setTag(true);
                } else {
                    view.setTag(false);
                }
                mLivePusher.switchCamera();
                break;
            case R.id.live_recording_right_bottom_share:
                ShareDialogUtils.showLiveRoomDialog(mContext, mRoomId, 1000);
                break;
            case R.id.live_recording_right_bottom_filter://美颜
                mBeautyPannelView.setVisibility(View.VISIBLE);
                break;
            case R.id.live_recording_right_bottom_cart://查看直播购物车
                showLiveDialog();
                break;
            case R.id.live_recording_right_bottom_push_setting://推流设置
                if (mPushSettingFragment.isVisible()) {
                    try {
                        // Dismissing with state loss allowed avoids an exception when the click
                        // lands after state has been saved. Any exception that still occurs is
                        // only printed.
                        mPushSettingFragment.dismissAllowingStateLoss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    mPushSettingFragment.show(getFragmentManager(), "push_setting_fragment");
                }
                break;
            case R.id.live_recording_right_bottom_push_more://其它
                if (mPushMoreFragment.isVisible()) {
                    try {
                        mPushMoreFragment.dismissAllowingStateLoss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    mPushMoreFragment.show(getFragmentManager(), "push_more_fragment");
                }
                break;
            case R.id.live_recording_right_bottom_push_trouble_shooting://推流状态和日志
                if (mPusherTroublieshootingFragment.isVisible()) {
                    try {
                        mPusherTroublieshootingFragment.dismissAllowingStateLoss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    mPusherTroublieshootingFragment.show(getFragmentManager(), "push_trouble_shooting_fragment");
                }
                break;
            case R.id.view_unread://点击消息未读,立即停止
                stopUnReadRightNow();
                break;
        }
    }

    /**
     * Shared by the close button and the back key. Nothing stops here; the dialog is told whether
     * this is a test room and takes over from there.
     */
    private void clickCloseButton() {
        LiveCloseDialogFragment liveCloseDialogFragment = new LiveCloseDialogFragment();
        liveCloseDialogFragment.isTest = isTest;
        liveCloseDialogFragment.show(getSupportFragmentManager(), "LiveCloseDialogFragment");
    }

    //----------------------------------未读消息点击动作处理-------------------------------------
    private Bitmap decodeResource(Resources resources, int id) {
        TypedValue value = new TypedValue();
        InputStream is = resources.openRawResource(id, value);
        try {
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inTargetDensity = value.density;
        return BitmapFactory.decodeResource(resources, id, opts);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPusherView != null) {
            mPusherView.onResume();
        }
        if (mIsPushing && mLivePusher != null) {
            if (!mPushMoreFragment.isPrivateMode()) {
                mLivePusher.resumePusher();
            }
            mLivePusher.resumeBGM();
        }
        hideBottomNav(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mPusherView != null) {
            mPusherView.onPause();
        }
        if (mIsPushing && mLivePusher != null) {
            if (!mPushMoreFragment.isPrivateMode()) {
                mLivePusher.pausePusher();
            }
            mLivePusher.pauseBGM();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mLivePusher.stopCameraPreview(true);
        if (mPusherView != null) {
            mPusherView.onDestroy();
        }
        leftTopView.stopTime();
        liveRecordingToHomePageView.stopCountDown();
        TxRoomImManager.getInstance().setImMessageListener(null);
        unInitPhoneListener();
        liveHandler.removeMessages(0);
    }

    //---------------------触发推流------------------------------------
    private boolean startRTMPPush() {
        if (TextUtils.isEmpty(mRTMPURL) || !(mRTMPURL.trim().toLowerCase().startsWith("rtmp://"))) {
            Toast.makeText(getApplicationContext(), "推流地址不合法，目前支持rtmp推流!", Toast.LENGTH_SHORT).show();
            Bundle bundle = new Bundle();
            bundle.putString(TXLiveConstants.EVT_DESCRIPTION, "检查地址合法性");
            // The troubleshooting log is told 998 on rejection and 999 on acceptance. Both use the
            // same description.
            mPusherTroublieshootingFragment.setLogText(null, bundle, 998);
            return false;
        }

        mPusherView.setVisibility(View.VISIBLE);
        Bundle bundle = new Bundle();
        bundle.putString(TXLiveConstants.EVT_DESCRIPTION, "检查地址合法性");
        mPusherTroublieshootingFragment.setLogText(null, bundle, 999);

        mLivePusher.setPushListener(this);
        // The bundled pause image is decoded unscaled and handed to the config. The pause flag is
        // set to pause video only.
        Bitmap bitmap = decodeResource(getResources(),
                R.drawable.live_recording_pause);
        mLivePushConfig.setPauseImg(bitmap);
        mLivePushConfig.setPauseImg(300, 5);
        mLivePushConfig.setPauseFlag(TXLiveConstants.PAUSE_FLAG_PAUSE_VIDEO);
        mLivePushConfig.setVideoResolution(mCurrentVideoResolution);

        // When system auto-rotate is allowed, the home orientation comes from the current display
        // rotation, applied before the portrait/landscape setting below.
        if (mPushMoreFragment.isActivityCanRotation(this)) {
            setRotationForActivity();
        }
        Log.i(TAG, "startRTMPPush: mPushMore = " + mPushMoreFragment.toString());
        mLivePusher.setMute(mPushMoreFragment.isMuteAudio());
        int renderRotation = 0;
        // Portrait keeps render rotation 0 with the home button down. Landscape renders at 90 with
        // the home button to the right, the same mapping onOrientationChange uses.
        if (mPushMoreFragment.isPortrait()) {
            renderRotation = 0;
            mLivePushConfig.setHomeOrientation(TXLiveConstants.VIDEO_ANGLE_HOME_DOWN);
        } else {
            renderRotation = 90;
            mLivePushConfig.setHomeOrientation(TXLiveConstants.VIDEO_ANGLE_HOME_RIGHT);
        }
        mLivePusher.setRenderRotation(renderRotation);
        mLivePusher.setMirror(mPushMoreFragment.isMirrorEnable());
        mPusherView.showLog(mPushMoreFragment.isDebugInfo());
        mLivePushConfig.setTouchFocus(mPushMoreFragment.isFocusEnable());
        mLivePushConfig.setEnableZoom(mPushMoreFragment.isZoomEnable());
        mLivePusher.setConfig(mLivePushConfig);
        // The quality is fixed at super definition here, whatever the settings fragment holds,
        // with bitrate adjustment on. setPushScene also re-applies hardware acceleration if the
        // settings ask for it.
        setPushScene(TXLiveConstants.VIDEO_QUALITY_SUPER_DEFINITION, true);
        mLivePusher.startCameraPreview(mPusherView);

        // The beauty values are fixed on every push start, after the preview begins. Changes made
        // in the beauty panel during a push are overwritten if the push restarts.
        mLivePusher.getBeautyManager().setBeautyStyle(1);
        mLivePusher.getBeautyManager().setBeautyLevel(6);
        mLivePusher.getBeautyManager().setWhitenessLevel(1);
        mLivePusher.getBeautyManager().setFaceSlimLevel(1);
        mLivePusher.getBeautyManager().setEyeScaleLevel(1);
        mLivePusher.getBeautyManager().setFilterStrength(0.5f);

        // The tracked message records a -5 return as a license check failure. The event, network
        // state and the SDK's licence info are logged, a close dialog asks the user to re-enter,
        // and mIsPushing stays false.
        if (mLivePusher.startPusher(mRTMPURL.trim()) == -5) {
            Map<String, Object> map = new HashMap<>();
            map.put("room_id", mRoomId);
            // netState 2 is reported as no network and 0 as wifi; any other value is reported as
            // 4g.
            map.put("net_status", AppContext.getApp().netState == 2 ? "无网络" : AppContext.getApp().netState == 0 ? "wifi" : "4g");
            map.put("error_info", "ret == -5  开播失败, [LiveRoom] 推流失败[license 校验失败] ," + "license 值：" + TXLiveBase.getInstance().getLicenceInfo(AppContext.getApp()));
            TrackUMEngine.getInstante().track("live_push_error", map);
            LiveCloseByNetDialogFragment liveCloseByNetDialogFragment = new LiveCloseByNetDialogFragment();
            Bundle arguments = new Bundle();
            arguments.putString("live_close_dialog_title", "开播失败，请检查网络后重新进入直播间");
            liveCloseByNetDialogFragment.setArguments(arguments);
            liveCloseByNetDialogFragment.show(getSupportFragmentManager(), "LiveCloseByNetDialogFragment");
            mIsPushing = false;
            return false;
        }
        // Reverb and voice changer are applied only after a successful start, taken from the
        // settings fragment's stored choices.
        mLivePusher.setReverb(mPushSettingFragment.getReverbIndex());
        mLivePusher.setVoiceChangerType(mPushSettingFragment.getVoiceChangerIndex());
        mIsPushing = true;
        return true;
    }

    /**
     * Maps display rotation to the SDK home orientation: 0 to DOWN, 90 to RIGHT, 180 to UP and 270
     * to LEFT, with DOWN for anything else. The render rotation is reset to 0 because the home
     * orientation now carries the angle.
     */
    private void setRotationForActivity() {
        int displayRotation = getWindowManager().getDefaultDisplay().getRotation();
        int homeOrientation = TXLiveConstants.VIDEO_ANGLE_HOME_DOWN;
        switch (displayRotation) {
            case Surface.ROTATION_0:
                homeOrientation = TXLiveConstants.VIDEO_ANGLE_HOME_DOWN;
                break;
            case Surface.ROTATION_90:
                homeOrientation = TXLiveConstants.VIDEO_ANGLE_HOME_RIGHT;
                break;
            case Surface.ROTATION_180:
                homeOrientation = TXLiveConstants.VIDEO_ANGLE_HOME_UP;
                break;
            case Surface.ROTATION_270:
                homeOrientation = TXLiveConstants.VIDEO_ANGLE_HOME_LEFT;
                break;
            default:
                homeOrientation = TXLiveConstants.VIDEO_ANGLE_HOME_DOWN;
                break;
        }
        mLivePusher.setRenderRotation(0);
        mLivePushConfig.setHomeOrientation(homeOrientation);
        // While idle, the new orientation sits in mLivePushConfig until the next setConfig. While
        // pushing, the preview is restarted so the camera picks it up, unless private mode has
        // paused the video.
        if (mLivePusher.isPushing()) {
            mLivePusher.setConfig(mLivePushConfig);
            // 非隐私模式下重启摄像头预览
            if (!mPushMoreFragment.isPrivateMode()) {
                mLivePusher.stopCameraPreview(true);
                mLivePusher.startCameraPreview(mPusherView);
            }
        }
    }

    /**
     * The push listener is removed before stopPusher, so no further SDK events reach onPushEvent
     * during teardown. The more-options fragment's private mode is closed so a later push does not
     * start paused.
     */
    private void stopRTMPPush() {
        mPusherTroublieshootingFragment.clear();
        mLivePusher.stopBGM();
        mLivePusher.setPushListener(null);
        mLivePusher.stopPusher();
        if (mPushMoreFragment != null) {
            mPushMoreFragment.closePrivateModel();
        }
        mIsPushing = false;
    }

    @Override
    public void onWaterMarkChange(boolean isWaterMarkEnable) {

    }

    /**
     * Changes only the encoder type in the config. It is pushed to the SDK at once while
     * streaming; otherwise startRTMPPush applies it with the rest of the config.
     */
    @Override
    public void onHwAccChange(boolean isHwAcc) {
        if (isHwAcc) {
            mLivePushConfig.setHardwareAcceleration(TXLiveConstants.ENCODE_VIDEO_HARDWARE);
        } else {
            mLivePushConfig.setHardwareAcceleration(TXLiveConstants.ENCODE_VIDEO_SOFTWARE);
        }
        if (mLivePusher.isPushing())
            mLivePusher.setConfig(mLivePushConfig);
    }

    @Override
    public void onAdjustBitrateChange(boolean isAdjustBitrate) {
        // Both setting callbacks re-run setPushScene with the fragment's current quality and
        // bitrate-adjust pair, so changing either one keeps the other.
        setPushScene(mPushSettingFragment.getQualityType(), mPushSettingFragment.isEnableAdjustBitrate());
    }

    @Override
    public void onQualityChange(int qualityType) {
        setPushScene(qualityType, mPushSettingFragment.isEnableAdjustBitrate());
    }

    @Override
    public void onReverbChange(int reverbType) {
        if (mLivePusher != null) {
            mLivePusher.setReverb(reverbType);
        }
    }

    @Override
    public void onVoiceChange(int voiceType) {
        if (mLivePusher != null) {
            mLivePusher.setVoiceChangerType(voiceType);
        }
    }

    /**
     * Applies an SDK quality preset and records the resolution that goes with it: standard and
     * realtime chat give 360x640, high and link-mic main give 540x960, and super gives 720x1280.
     * An unknown type changes no quality but still reloads the config and re-applies hardware
     * acceleration.
     */
    public void setPushScene(int qualityType, boolean isAdjustBitrate) {
        Log.i(TAG, "setPushScene: type = " + qualityType + " enableAdjustBitrate = " + isAdjustBitrate);
        switch (qualityType) {
            case TXLiveConstants.VIDEO_QUALITY_STANDARD_DEFINITION:
                if (mLivePusher != null) {
                    mLivePusher.setVideoQuality(TXLiveConstants.VIDEO_QUALITY_STANDARD_DEFINITION, isAdjustBitrate, false);
                    mCurrentVideoResolution = TXLiveConstants.VIDEO_RESOLUTION_TYPE_360_640;
                }
                break;
            case TXLiveConstants.VIDEO_QUALITY_HIGH_DEFINITION:
                if (mLivePusher != null) {
                    mLivePusher.setVideoQuality(TXLiveConstants.VIDEO_QUALITY_HIGH_DEFINITION, isAdjustBitrate, false);
                    mCurrentVideoResolution = TXLiveConstants.VIDEO_RESOLUTION_TYPE_540_960;
                }
                break;
            case TXLiveConstants.VIDEO_QUALITY_SUPER_DEFINITION:
                if (mLivePusher != null) {
                    mLivePusher.setVideoQuality(TXLiveConstants.VIDEO_QUALITY_SUPER_DEFINITION, isAdjustBitrate, false);
                    mCurrentVideoResolution = TXLiveConstants.VIDEO_RESOLUTION_TYPE_720_1280;
                }
                break;
            case TXLiveConstants.VIDEO_QUALITY_LINKMIC_MAIN_PUBLISHER:
                if (mLivePusher != null) {
                    mLivePusher.setVideoQuality(TXLiveConstants.VIDEO_QUALITY_LINKMIC_MAIN_PUBLISHER, isAdjustBitrate, false);
                    mCurrentVideoResolution = TXLiveConstants.VIDEO_RESOLUTION_TYPE_540_960;
                }
                break;
            case TXLiveConstants.VIDEO_QUALITY_LINKMIC_SUB_PUBLISHER:
                if (mLivePusher != null) {
                    mLivePusher.setVideoQuality(TXLiveConstants.VIDEO_QUALITY_LINKMIC_SUB_PUBLISHER, isAdjustBitrate, false);
                    mCurrentVideoResolution = 6;
                }
                break;
            case TXLiveConstants.VIDEO_QUALITY_REALTIEM_VIDEOCHAT:
                if (mLivePusher != null) {
                    mLivePusher.setVideoQuality(TXLiveConstants.VIDEO_QUALITY_REALTIEM_VIDEOCHAT, isAdjustBitrate, false);
                    mCurrentVideoResolution = TXLiveConstants.VIDEO_RESOLUTION_TYPE_360_640;
                }
                break;
            default:
                break;
        }
        // setVideoQuality changes the pusher's own config, so the field is refreshed from it
        // before any further edits. The hardware flag is then forced back on when the settings
        // request it.
        mLivePushConfig = mLivePusher.getConfig();
        if (mPushSettingFragment.isHWAcc()) {
            mLivePushConfig.setHardwareAcceleration(TXLiveConstants.ENCODE_VIDEO_HARDWARE);
            mLivePusher.setConfig(mLivePushConfig);
        }
    }

    @Override
    public void onOrientationChange(boolean isPortrait) {
        int renderRotation = 0;
        if (isPortrait) {
            mLivePushConfig.setHomeOrientation(TXLiveConstants.VIDEO_ANGLE_HOME_DOWN);
        } else {
            renderRotation = 90;
            mLivePushConfig.setHomeOrientation(TXLiveConstants.VIDEO_ANGLE_HOME_RIGHT);
        }
        if (mLivePusher.isPushing()) {
            mLivePusher.setConfig(mLivePushConfig);
            mLivePusher.setRenderRotation(renderRotation);
        }
    }

    @Override
    public void onPrivateModeChange(boolean isPrivateMode) {
        if (mLivePusher.isPushing()) {
            if (isPrivateMode) {
                mLivePusher.pausePusher();
            } else {
                mLivePusher.resumePusher();
            }
        }
    }

    @Override
    public void onMuteAudioChange(boolean isMute) {
        mLivePusher.setMute(isMute);
    }

    @Override
    public void onMirrorChange(boolean isEnable) {
        mLivePusher.setMirror(isEnable);
    }

    @Override
    public void onFlashLightChange(boolean isEnable) {
        mLivePusher.turnOnFlashLight(isEnable);
    }

    @Override
    public void onDebugInfoChange(boolean isDebugInfo) {
        mPusherView.showLog(isDebugInfo);
    }

    @Override
    public void onFocusChange(boolean isEnable) {
        mLivePushConfig.setTouchFocus(isEnable);
        if (mLivePusher.isPushing()) {
            Toast.makeText(this, "当前正在推流，启动或关闭对焦需要重新推流", Toast.LENGTH_SHORT).show();
            stopRTMPPush();
            startRTMPPush();
        }
    }

    @Override
    public void onZoomChange(boolean isEnable) {
        mLivePushConfig.setEnableZoom(isEnable);
        if (mLivePusher.isPushing()) {
            Toast.makeText(this, "当前正在推流，启动或关闭缩放需要重新推流", Toast.LENGTH_SHORT).show();
            stopRTMPPush();
            startRTMPPush();
        }
    }

    @Override
    public void onClickSnapshot() {
        if (mLivePusher != null) {
            // The callback only checks whether a push is running, so it can warn that a snapshot
            // needs an active stream.
            mLivePusher.snapshot(bitmap ->
            {
                if (!mLivePusher.isPushing()) {
                    Toast.makeText(this, "截图失败，请先发起推流", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void onForceOffline() {
        try {
            stopRTMPPush();
            liveHandler.removeCallbacksAndMessages(null);
            IdentityMsg identityMsg = new IdentityMsg(Constants.AUTH_CHECK);
            identityMsg.publish();
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onYouShiGroupMessage(String groupId, String sender, String nickName, String extraValue, String message) {
        // Messages from other groups are dropped; this includes every message received before
        // mGroupId is set.
        if (!TextUtils.equals(groupId, mGroupId)) return;
        Logger.d(TAG, "PlayerLive Comments " + nickName + ": " + message);
        CommonImType currnetItem = new CommonImType();
        // An empty message body is ignored. A body that fails to parse, or that lacks name,
        // typeDes or msg, is shown as a blank type-4 guest entry instead of being dropped.
        if (!TextUtils.isEmpty(message)) {
            currnetItem = GsonUtils.fromJson(CommonImType.class, message);
            if (currnetItem == null || currnetItem.name == null || currnetItem.typeDes == null || currnetItem.msg == null) {
                currnetItem = new CommonImType();
                currnetItem.name = "游客";
                currnetItem.msg = " ";
                currnetItem.typeDes = " ";
                currnetItem.type = 4;
            }
            handleTextMsg(currnetItem, "");
        }
    }

    /**
     * Routes each parsed message by type. Types 1, 4, 6 and 7 go into the chat list and raise the
     * unread count; 2, 3 and 5 go to the special-purchase banner; 12 adds a heart; 13 updates the
     * viewer count; 16 to 19 drive the homepage-promotion view; 99 closes the room on the server;
     * 11 and any unlisted type are ignored.
     */
    public void handleTextMsg(CommonImType mCurrentItem, String extraValue) {
        if (mCurrentItem == null) {
            return;
        }
        // Only type 6 is checked for echoes. A type-6 message whose userId equals the logged-in
        // user's id is skipped entirely.
        if (mCurrentItem.type == 6) {//忽略自己发送的消息
            if (TextUtils.equals(mCurrentItem.userId, mUserId)) return;
        }
        switch (mCurrentItem.type) {
            case 1:
            case 4:
            case 6:
            case 7:
                notifyNormalMessage(mCurrentItem);
                showUnReadMsg(unReadCount);
                break;
            case 2:
            case 3:
            case 5:
                notifySpecialStatus(mCurrentItem);
                break;
            case 11:
                break;
            case 99://直播间关闭,关闭直播间
                stopTheAction(true);
                break;
            case 12:
                handlePraiseMsg();//点赞
                break;
            case 13:
                // The displayed count takes msg as it is, but mPeopleNum keeps its old value
                // unless msg parses to a number above 0. For example, "0" shows zero while the
                // finish screen still gets the last positive count.
                if (!TextUtils.isEmpty(mCurrentItem.msg)) {
                    int wait = Integer.valueOf(mCurrentItem.msg);
                    if (wait > 0) {
                        mPeopleNum = mCurrentItem.msg;
                    }
                }
                setLiveMermberNum(mCurrentItem.msg);
                break;
            case 16:
                showToHomePageView();
                break;
            case 17:
                dismissToHomePageView();
                break;
            case 18://超时未在首页
                showTimeOutToast();
                break;
            case 19://更新大单数据
                updateHomePageViewData(mCurrentItem.msg, mCurrentItem.name);
                break;
        }
    }

    /**
     * Shows a dimmed dialog with the homepage-complete animation and hides the dynamic data on the
     * homepage view. The activity's immersive flags are re-applied because showing a dialog can
     * bring the system bars back.
     */
    private void showToHomePageView() {
        Dialog toHomePageDialog = new Dialog(this, R.style.DialogCentre);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_to_home_page_complete, null, false);
        toHomePageDialog.setContentView(view);
        toHomePageDialog.show();
        WindowManager.LayoutParams lp = toHomePageDialog.getWindow().getAttributes();
        lp.dimAmount = 0.25f;
        toHomePageDialog.getWindow().setAttributes(lp);
        toHomePageDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        toHomePageDialog.setCanceledOnTouchOutside(true);
        fullScreenImmersive(getWindow().getDecorView());
        SimpleDraweeView simpleDraweeView = view.findViewById(R.id.mSdToHomeComplete);
        Uri uri = Uri.parse("res://" + getPackageName() + "/" + R.drawable.live_to_home_page);
        // The view's tag holds the path of the image it was given, and a new controller is built
        // only when that path differs.
        if (!TextUtils.equals(String.valueOf(simpleDraweeView.getTag()), uri.getPath())) {
            simpleDraweeView.setTag(uri.getPath());
            BaseControllerListener listener = new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                    // Once the final image is set, the view is resized to a square 80% of the
                    // display width and the dialog closes itself after 1500 ms. A null imageInfo
                    // leaves the dialog open until it is touched outside.
                    if (imageInfo == null) {
                        return;
                    }
                    int height = imageInfo.getHeight();
                    int width = imageInfo.getWidth();
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) simpleDraweeView.getLayoutParams();
                    params.width = (int) (YHDXUtils.getDisplayWidth() * 0.8);
                    params.height = (int) (YHDXUtils.getDisplayWidth() * 0.8);
                    simpleDraweeView.setLayoutParams(params);
                    simpleDraweeView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            toHomePageDialog.dismiss();
                        }
                    }, 1500);

                }

                @Override
                public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                    Logger.d("TAG", "Intermediate image received");
                }

                @Override
                public void onFailure(String id, Throwable throwable) {
                    throwable.printStackTrace();
                }
            };
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(uri)
                    .setAutoPlayAnimations(true)
                    .setRetainImageOnFailure(true)
                    .setControllerListener(listener).build();
            simpleDraweeView.setController(controller);
        }

        liveRecordingToHomePageView.hiddenDynamicDataView();
    }

    private void fullScreenImmersive(View view) {
        // Needs API 19 or newer for the sticky immersive flag. Older versions keep their current
        // system UI.
        if (Build.VERSION.SDK_INT >= 19) {
            //4.4及以上的sdk版本
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION /*隐藏虚拟按键(导航栏)*/
                    | View.SYSTEM_UI_FLAG_FULLSCREEN /*隐藏状态栏*/
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            view.setSystemUiVisibility(uiOptions);
        }
    }

    private void dismissToHomePageView() {
        liveRecordingToHomePageView.hiddenDynamicDataView();
    }

    private void showTimeOutToast() {
        ToastUtils.showToast("抱歉～直播已超出上首页时间限制");
        dismissToHomePageView();
    }

    private void updateHomePageViewData(String msg, String time) {
        liveRecordingToHomePageView.updateData(msg, time);
    }

    /**
     * Seeds a fresh chat list. All three notices are built as type 1001, the first notice is
     * posted, then the member-enter item held by the IM manager. These go straight to the list and
     * skip handleTextMsg, which has no case for 1001.
     */
    public void sendPublicNoticeMessage() {
        CommonImType firstNotice = new CommonImType();
        CommonImType secondNotice = new CommonImType();
        CommonImType thirdNotice = new CommonImType();
        firstNotice.type = 1001;
        firstNotice.typeDes = "公告";
        firstNotice.name = "";
        firstNotice.msg = getString(R.string.live_publice_notice_first);
        secondNotice.type = 1001;
        secondNotice.typeDes = "公告";
        secondNotice.name = "";
        secondNotice.msg = getString(R.string.live_publice_notice_second);
        thirdNotice.type = 1001;
        thirdNotice.typeDes = "公告";
        thirdNotice.name = "";
        thirdNotice.msg = getString(R.string.live_publice_notice_third);
        notifyNormalMessage(firstNotice);
        notifyNormalMessage(TxRoomImManager.getInstance().getmMemberEnter());
    }

    private void setLiveMermberNum(String msg) {
        //更新直播间共计多少人;
        leftTopView.setPersonNum(msg);
    }

    /**
     * Work is posted to the list view so that callbacks from other threads change the adapter's
     * data only on the UI thread. Trimming happens before the add: at 151 items, the oldest 51 are
     * removed and the new one makes 101, so the list ranges between about 100 and 151.
     */
    private void notifyNormalMessage(CommonImType mCurrentItem) {
        lvComments.post(() -> {
            if (mCommonItemList.size() > 150) {
                while (mCommonItemList.size() > 100) {
                    mCommonItemList.remove(0);
                }
            }
            mCommonItemList.add(mCurrentItem);
            messageAdapter.notifyDataSetChanged();
        });
    }

    public void notifySpecialStatus(CommonImType mCurrentItem) {
        viewImSpecial.handleMessage(mCurrentItem);
    }

    //----------------直播商品相关----------
    private void showLiveDialog() {
        if (liveRelatedProductTopDialog == null) {
            liveRelatedProductTopDialog = new LiveRelatedProductTopDialog(this);
            getDialogData(mRoomId, mVideoUserId);
        } else {
            getDialogData(mRoomId, mVideoUserId);
        }
        HashMap<String, Object> eventMap = new HashMap<>();
        eventMap.put("liveid_var", mRoomId);
        YiGuanAnalysisEngine.getInstance().trackEvent(mContext, "livecart_event", eventMap);
    }

    /**
     * The dialog appears only on a successful response with code COMPLETE and at least one
     * product; otherwise the tap does nothing visible. The data is filled 300 ms after showing,
     * through liveHandler, so the dialog is on screen first.
     */
    private void getDialogData(String roomId, String video) {
        ReqLiveRoomProductEntity reqLiveRoomProductEntity = new ReqLiveRoomProductEntity(roomId, video);
        RequestHandler.getLiveRoomProductList(reqLiveRoomProductEntity, new HttpTaskListener<RespProductRelatedEntity>(RespProductRelatedEntity.class) {
            @Override
            public void onResponse(RespProductRelatedEntity entity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status) && entity.code == Constants.COMPLETE) {
                    if (entity.data == null || entity.data.merchandiseList == null || entity.data.merchandiseList.size() <= 0)
                        return;
                    try {
                        liveRelatedProductTopDialog.dialogShow();
                        liveHandler.postDelayed(() -> {
                            liveRelatedProductTopDialog.initData(roomId, video);
                            liveRelatedProductTopDialog.fillData(entity);
                        }, 300);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, this);
    }

    //---------------------im监听滚动---------------------------------
    @Override
    public void onStartScrollStatus() {//开始滚动
        // A new scroll cancels any pending timeout and turns counting on. The count moves from -1
        // to 0 only when it was off, so a scroll that restarts within the 10 seconds keeps its
        // existing count.
        liveHandler.removeCallbacks(mStopUnReadRunnableView);
        isStartCount = true;
        setAdapterStatus(true);
        if (unReadCount == -1) {
            unReadCount = 0;
        }
        Logger.d(TAG, "开始显示数量：" + unReadCount);
    }

    @Override
    public void onStopScrollStatus() {//滚动停止,发送十秒钟后停止
        // Counting keeps going for 10 seconds after a scroll stops; then mStopUnReadRunnableView
        // runs stopUnReadView. A new scroll or reaching the bottom cancels it.
        liveHandler.postDelayed(mStopUnReadRunnableView, 10000);
        Logger.d(TAG, "发送十秒钟 的数量：" + unReadCount);
    }

    @Override
    public void onBootomEdge() {//滚动到底的时候
        liveHandler.removeCallbacks(mStopUnReadRunnableView);
        stopUnReadRightNow();
        Logger.d(TAG, "已经滚动到底： " + unReadCount);
    }

    /**
     * Outside a counting window it does nothing. Inside one it adds one and shows the total. For
     * example, start a scroll (0), then receive two chat messages, and the badge reads 2; it
     * slides in only when it was GONE.
     */
    private void showUnReadMsg(int count) {
        if (!isStartCount) {//判断当前时刻是否可以显示未读消息数量
            return;
        }
        if (unReadCount != -1) {
            unReadCount++;
            Logger.d(TAG, "加法后的数量：" + unReadCount);
        }
        if (viewUnread.getVisibility() == View.GONE) {
            viewUnread.setVisibility(View.VISIBLE);
            Animation imLeftIn = AnimationUtils.loadAnimation(mContext, R.anim.im_left_in_animation);
            viewUnread.setAnimation(imLeftIn);
        }
        Logger.d(TAG, "当前 显示的数量：" + unReadCount);
        viewUnread.setData(unReadCount);
    }

    /**
     * The timed stop: the badge slides out and is set GONE 500 ms later by mHideAction. Counting
     * is reset to -1, and the adapter is refreshed so it drops its unread display.
     */
    private void stopUnReadView() {
        liveHandler.removeCallbacks(mStopUnReadRunnableView);
        setAdapterStatus(false);
        ShowHideUtils.setLeftHide(viewUnread);//viewUnread隐藏效果
        liveHandler.postDelayed(mHideAction, 500);
        isStartCount = false;
        unReadCount = -1;
        messageAdapter.notifyDataSetChanged();
        Logger.d(TAG, "线程滚动到底：" + unReadCount);
    }

    //立即停止
    private void stopUnReadRightNow() {
        liveHandler.removeCallbacks(mStopUnReadRunnableView);
        setAdapterStatus(false);
        viewUnread.setVisibility(View.GONE);
        isStartCount = false;
        unReadCount = -1;
        messageAdapter.notifyDataSetChanged();
        Logger.d(TAG, "立即滚动到底：" + unReadCount);
    }

    private void setAdapterStatus(boolean isShow) {
        if (messageAdapter != null) {
            messageAdapter.setUnReadShow(isShow);
        }
    }

    /**
     * Marks every type-7 item in the adapter's data as focused and redraws the list. An empty or
     * null data set is left alone.
     */
    private void setDataRefresh() {
        if (messageAdapter.dataSetReference != null && messageAdapter.dataSetReference.size() > 0) {
            for (int i = 0; i < messageAdapter.dataSetReference.size(); i++) {
                if (messageAdapter.dataSetReference.get(i).type == 7) {
                    messageAdapter.dataSetReference.get(i).isFocuse = true;
                }
            }
            messageAdapter.notifyDataSetChanged();
        }
    }

    //---------------------im监听滚动---------------------------------
    @Override
    public void onPushEvent(int event, Bundle param) {
        String msg = param.getString(TXLiveConstants.EVT_DESCRIPTION);
        Log.d(TAG, "receive event: " + event + ", " + msg);
        mPusherTroublieshootingFragment.setLogText(null, param, event);
        if (event == 1002) {
            TxRoomImManager.getInstance().sendReconnectStream();
            if (mPushMoreFragment.isPrivateMode()) {
                mLivePusher.pausePusher();
            }
        }
        // A network disconnect is tracked and reported with a close dialog, but the push is not
        // stopped here.
        if (event == TXLiveConstants.PUSH_ERR_NET_DISCONNECT) {
            Map<String, Object> appEntity = new HashMap<>();
            appEntity.put("room_id", mRoomId);
            appEntity.put("net_status", AppContext.getApp().netState == 2 ? "无网络" : AppContext.getApp().netState == 0 ? "wifi" : "4g");
            appEntity.put("error_info", "网络问题推流失败");
            TrackUMEngine.getInstante().track("live_push_error", appEntity);
            LiveCloseByNetDialogFragment liveCloseByNetDialogFragment = new LiveCloseByNetDialogFragment();
            liveCloseByNetDialogFragment.show(getSupportFragmentManager(), "LiveCloseByNetDialogFragment");
        } else if (event == TXLiveConstants.PUSH_ERR_OPEN_CAMERA_FAIL
                || event == TXLiveConstants.PUSH_ERR_OPEN_MIC_FAIL
                || event == -1313) {
            Map<String, Object> appEntity = new HashMap<>();
            appEntity.put("room_id", mRoomId);
            appEntity.put("net_status", AppContext.getApp().netState == 2 ? "无网络" : AppContext.getApp().netState == 0 ? "wifi" : "4g");
            // The error text joins three booleans in the order -1313, camera failure, microphone
            // failure. A camera failure, for example, gives "falsetruefalse". The push is then
            // stopped.
            appEntity.put("error_info", "其他问题推流失败, event : " + (event == -1313) + (event == TXLiveConstants.PUSH_ERR_OPEN_CAMERA_FAIL) + (event == TXLiveConstants.PUSH_ERR_OPEN_MIC_FAIL));
            TrackUMEngine.getInstante().track("live_push_error", appEntity);
            stopRTMPPush();
        } else if (event == TXLiveConstants.PUSH_WARNING_HW_ACCELERATION_FAIL) {
            // When hardware encoding fails, the SDK's description is shown and the config falls
            // back to software encoding. The hardware setting in the settings fragment is left as
            // it is.
            Toast.makeText(getApplicationContext(), param.getString(TXLiveConstants.EVT_DESCRIPTION), Toast.LENGTH_SHORT).show();
            mLivePushConfig.setHardwareAcceleration(TXLiveConstants.ENCODE_VIDEO_SOFTWARE);
            mLivePusher.setConfig(mLivePushConfig);
        } else if (event == TXLiveConstants.PUSH_EVT_CHANGE_RESOLUTION) {
            Log.d(TAG, "change resolution to " + param.getInt(TXLiveConstants.EVT_PARAM2) + ", bitrate to" + param.getInt(TXLiveConstants.EVT_PARAM1));

        } else if (event == TXLiveConstants.PUSH_EVT_CHANGE_BITRATE) {
            Log.d(TAG, "change bitrate to" + param.getInt(TXLiveConstants.EVT_PARAM1));

        } else if (event == TXLiveConstants.PUSH_WARNING_NET_BUSY) {
            ToastUtils.showToast("网络繁忙~可能会影响观众观看");
        } else if (event == TXLiveConstants.PUSH_EVT_START_VIDEO_ENCODER) {

        } else if (event == 1003) {
            mLivePusher.turnOnFlashLight(mPushMoreFragment.isFlashEnable());
        }

    }

    @Override
    public void onNetStatus(Bundle status) {
        Log.d(TAG, "Current status, CPU:" + status.getString(TXLiveConstants.NET_STATUS_CPU_USAGE) +
                ", RES:" + status.getInt(TXLiveConstants.NET_STATUS_VIDEO_WIDTH) + "*" + status.getInt(TXLiveConstants.NET_STATUS_VIDEO_HEIGHT) +
                ", SPD:" + status.getInt(TXLiveConstants.NET_STATUS_NET_SPEED) + "Kbps" +
                ", FPS:" + status.getInt(TXLiveConstants.NET_STATUS_VIDEO_FPS) +
                ", ARA:" + status.getInt(TXLiveConstants.NET_STATUS_AUDIO_BITRATE) + "Kbps" +
                ", VRA:" + status.getInt(TXLiveConstants.NET_STATUS_VIDEO_BITRATE) + "Kbps");
        mPusherTroublieshootingFragment.setLogText(status, null, 0);
    }

    /**
     * While the tip is already showing, further calls are ignored. Otherwise it appears and hides
     * itself after 5 seconds.
     */
    private void showNetBusyTips() {
        if (mTvNetBusyTips.isShown()) {
            return;
        }
        mTvNetBusyTips.setVisibility(View.VISIBLE);
        mTvNetBusyTips.postDelayed(new Runnable() {
            @Override

            public void run() {
                mTvNetBusyTips.setVisibility(View.GONE);

            }

        }, 5000);

    }

    @Override
    public void onBeautyParamsChange(BeautySettingPannel.BeautyParams params, int key) {
        if (key == 5) {
            if (mLivePusher != null) {
                mLivePusher.getBeautyManager().setFilter(params.mFilterBmp);
            }
        }
    }

    @Override
    public void completeLiveRoomInfoData(RespLiveRoomInfoEntity mResult, ResponseStatus status) {
        // A response counts as usable only when it carries data and a non-empty streamUrl;
        // anything else is tracked as a liveInfo failure and shows the retryable error prompt. On
        // success the header, cart count, stream URL and video user are set, then IM starts, the
        // push starts and the heart loop is scheduled.
        if (mResult != null && mResult.data != null && !TextUtils.isEmpty(mResult.data.streamUrl)) {
            if (loadingView != null) {
                loadingView.hide();
            }
            leftTopView.initData(mResult);
            mPeopleNum = mResult.data.onlineUser + "";
            tvCartNum.setText(mResult.data.liveTotalCount + "");
            //直播间相关参数和设置
            //--------推流设置---------------
            mRTMPURL = mResult.data.streamUrl;
            mVideoUserId = mResult.data.videoUserId;
            //---------直播间----------------
            if (TxRoomImManager.getInstance().isImValidToken()) {
                initImService(mResult.data.groupId);
            } else {
                TxRoomImManager.getInstance().getSignToken();
                liveHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initImService(mResult.data.groupId);
                    }
                }, 1000);
            }
            mGroupId = mResult.data.groupId;
            startRTMPPush();
            // The heart loop starts 3 seconds after the push starts. LiveHandler keeps re-posting
            // it every second.
            liveHandler.sendEmptyMessageDelayed(0, 3000);
            YiGuanAnalysisEngine.getInstance().pageView("live");
            this.mResult = mResult;
            liveRecordingToHomePageView.setData(mResult.data.hotOpen,
                    mResult.data.timeThreshold,
                    mResult.data.personThreshold,
                    mResult.data.orderThreshold,
                    mResult.data.orderNum,
                    mResult.data.hotPersonNum,
                    mResult.data.hotLiveType);
        } else {
            Map<String, Object> appEntity = new HashMap<>();
            appEntity.put("room_id", mRoomId);
            appEntity.put("net_status", AppContext.getApp().netState == 2 ? "无网络" : AppContext.getApp().netState == 0 ? "wifi" : "4g");
            // status.msg is appended to the tracked error, so a null status here would fail.
            appEntity.put("error_info", "/live-broadcast/liveInfo 接口报错" + status.msg);
            TrackUMEngine.getInstante().track("live_push_error", appEntity);
            if (loadingView != null) {
                loadingView.prepareIOErrPrompt().show();
            }
        }
    }

    private void testSwitchCamera() {
        if (isTest) {
            boolean isRear = LiveUtil.isRear;
        }
    }

    @Override
    public void setPresenter(LiveRecordingContract.Presenter presenter) {
        this.mPresenter = presenter;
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
    public void showMessage(String srt) {
        ToastUtils.showToast(srt);
    }

    @Override
    public Context contextView() {
        // Returns the activity stored in onCreate, so the presenter gets null if it asks before
        // then.
        return this.mContext;
    }

    @Override
    public void showErrorView() {
        if (loadingView != null) {
            loadingView.prepareIOErrPrompt().show();
        }
    }

    @Override
    public void alertMessage(String title, String context, String buttonText, String closeText) {

    }

    @Override
    public void detach() {

    }

    @Override
    public void initImmersionBar() {

    }

    public void handlePraiseMsg() {
        if (heartLayout != null) {
            heartLayout.addFavor();
        }
    }

    //关闭直播间
    private void stopTheAction(boolean closeOnServer) {
        if (mIsPushing) {
            stopRTMPPush();
        }
        // The first argument is passed as the fixed string "200", and the test flag becomes 1 for
        // a test room and 0 otherwise.
        ReqCloseLiveEntity reqCloseLiveEntity = new ReqCloseLiveEntity("200", isTest ? 1 : 0);
        if (closeOnServer) {
            RequestHandler.live_close(reqCloseLiveEntity, new HttpTaskListener<ResCloseLive>(ResCloseLive.class) {
                @Override
                public void onResponse(ResCloseLive resCloseLive, ResponseStatus status) {
                    TxRoomImManager.getInstance().sendLiveEnd();
                    LiveCreateMsg liveCreateMsg = new LiveCreateMsg();
                    liveCreateMsg.publish();
                    LiveFinishRecordingActivity.gotoActivity(LiveRecordingActivity.this, mRoomId, mVideoUserId, mPeopleNum);
                    LiveRecordingActivity.this.finish();
                }
            }, null);
        } else {
            finish();
        }
    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onDisconnected() {

    }

    @Override
    public void onPusherChanged() {

    }

    @Override
    public void onGroupMemberEnter(String txGroupId, ArrayList<TIMUserProfile> timUserProfileList) {

    }

    @Override
    public void onGroupMemberExit(String txGroupId, ArrayList<TIMUserProfile> timUserProfileList) {

    }

    @Override
    public void onGroupTextMessage(String groupId, String sender, String nickName, String extraValue, String message) {

    }

    @Override
    public void onGroupCustomMessage(String groupId, String sender, String extra) {

    }

    @Override
    public void onGroupDestroyed(String groupId) {

    }

    @Override
    public void onC2CCustomMessage(String from, String fromNickName, String message) {
    }

    @Override
    public void onDebugLog(String info) {

    }

    @Override
    public void onBackPressed() {
        clickCloseButton();
    }

    /**
     * The dialog controller is kept in a field so its own click listener can dismiss it. Only the
     * "already_know" action does anything.
     */
    private void showImExceptionDialog() {
        imSpecialExceptionDialog = new DialogProductController()
                .construct(mContext, new ImExceptionDialog()
                        .isFullScreen(false)
                        .cancelAble(true)
                        .setClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(String viewType, Object data, int position) {
                                if (TextUtils.equals(viewType, "already_know")) {//知道
                                    if (imSpecialExceptionDialog != null) {
                                        imSpecialExceptionDialog.disMissDialog();
                                    }
                                }
                            }
                        }));
        if (imSpecialExceptionDialog != null) {
            imSpecialExceptionDialog.showDialog();
        }
    }

    //连接im失败
    private void showImFailedDialog() {
        imSpecialFailedDialog = new DialogProductController()
                .construct(mContext, new ImExceptionFailedDialog()
                        .isFullScreen(false)
                        .cancelAble(true)
                        .setClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(String viewType, Object data, int position) {
                                if (TextUtils.equals(viewType, "AGREE")) {
                                    imSpecialFailedDialog.disMissDialog();
                                }
                                if (TextUtils.equals(viewType, "security_no")) {//停止直播
                                    imSpecialFailedDialog.disMissDialog();
                                    TxRoomImManager.getInstance().getSignToken();
                                    finish();
                                }
                            }
                        }));
        if (imSpecialFailedDialog != null) {
            imSpecialFailedDialog.showDialog();
        }
    }

    /**
     * Static, and holding the pusher weakly, so the telephony registration does not keep it alive.
     * Any call activity (ringing or off-hook) pauses the push, and returning to idle resumes it.
     */
    private static class TXPhoneStateListener extends PhoneStateListener {
        WeakReference<TXLivePusher> mPusher;

        public TXPhoneStateListener(TXLivePusher pusher) {
            super();
            mPusher = new WeakReference<TXLivePusher>(pusher);
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            // The pusher may already be collected, so each branch checks for null before calling
            // it.
            TXLivePusher pusher = mPusher.get();
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    if (pusher != null) {
                        pusher.resumePusher();
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                case TelephonyManager.CALL_STATE_RINGING:
                    if (pusher != null) {
                        pusher.pausePusher();
                    }
                    break;
            }
        }
    }


    /**
     * Watches the system auto-rotate setting. When rotation is allowed, the manual orientation
     * button is hidden and orientation follows the display. When it is not, the button comes back
     * and the push is reset to portrait, home down, with no render rotation.
     */
    private class ActivityRotationObserver extends ContentObserver {
        ContentResolver mResolver;

        public ActivityRotationObserver(Handler handler) {
            super(handler);
            mResolver = LiveRecordingActivity.this.getContentResolver();
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            if (mPushMoreFragment.isActivityCanRotation(LiveRecordingActivity.this)) {
                mPushMoreFragment.hideOrientationButton();
                setRotationForActivity();
            } else {
                mPushMoreFragment.showOrientationButton();
                mLivePushConfig.setHomeOrientation(TXLiveConstants.VIDEO_ANGLE_HOME_DOWN);
                mLivePusher.setRenderRotation(0);
                // The portrait reset reaches the SDK only while pushing; otherwise startRTMPPush
                // rebuilds the orientation from the settings.
                if (mLivePusher.isPushing()) {
                    mLivePusher.setConfig(mLivePushConfig);
                }
            }
        }

        public void startObserver() {
            // Only changes to the exact ACCELEROMETER_ROTATION setting URI are reported, since
            // descendants are excluded by passing false.
            mResolver.registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, this);
        }

        public void stopObserver() {
            mResolver.unregisterContentObserver(this);
        }
    }

    /**
     * Static, and holding the activity weakly, so queued delayed messages do not keep a finished
     * activity alive.
     */
    private static class LiveHandler extends Handler {
        private WeakReference<LiveRecordingActivity> contextWeakReference;

        public LiveHandler(LiveRecordingActivity context) {
            contextWeakReference = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            if (contextWeakReference.get() != null) {
                contextWeakReference.get().heartLayout.addFavorWeak();
                sendEmptyMessageDelayed(0, 1 * 1000);
            }
        }
    }

}
