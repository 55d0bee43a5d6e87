/*
 * Plays a live room's FLV or RTMP stream through a shared TXLivePlayer and overlays the room's
 * chat, likes, pinned product, cart and coupon entry points. onCreate runs initSet, which prepares
 * the player and asks the presenter for room info. completeLiveRoomInfoData then derives the
 * stream addresses, starts playback, joins the IM group and loads the product list that fills the
 * pinned-product card. Incoming group messages are parsed into CommonImType items, and
 * handleTextMsg dispatches them by type code to the chat list, heart layout, purchase banner,
 * pinned product, mute state or end-of-live screen. One LiveHandler carries the repeating heart
 * tick and the delayed tasks, and EventHub subscribers registered as fields react to follow,
 * coupon, floating-window permission and IM failure events.
 */
package com.pritefen.live.ui.live;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.immersionbar.ImmersionBar;
import com.lzf.easyfloat.permission.PermissionUtils;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.FloatViewLiveMsg;
import com.pritefen.live.common.event.msg.FocusOneMsg;
import com.pritefen.live.common.event.msg.IMExceptionMsg;
import com.pritefen.live.common.event.msg.IdentityMsg;
import com.pritefen.live.common.event.msg.LiveCouponDataMsg;
import com.pritefen.live.common.event.msg.LiveCouponIconShowMsg;
import com.pritefen.live.common.event.msg.PermissionFloatViewMsg;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.LiveShareMaterialEngine;
import com.pritefen.live.engine.LiveUtilsEngine;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.engine.TrackUMEngine;
import com.pritefen.live.engine.YiGuanAnalysisEngine;
import com.pritefen.live.engine.hwpush.common.ThreadUtil;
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
import com.pritefen.live.protocol.entity.resp.RespLiveRoomInfoEntity;
import com.pritefen.live.ui.dialog.ImExceptionDialog;
import com.pritefen.live.ui.dialog.builder.DialogProductController;
import com.pritefen.live.ui.dialog.builder.OnItemClickListener;
import com.pritefen.live.ui.dialog.liveshare.ShareDialogUtils;
import com.pritefen.live.ui.live.contract.LiveRecordingContract;
import com.pritefen.live.ui.live.dialog.FloatViewDialogFragment;
import com.pritefen.live.ui.live.dialog.LiveCouponDialogFragment;
import com.pritefen.live.ui.live.dialog.TCInputTextMsgDialog;
import com.pritefen.live.ui.live.presenter.LiveRecordingPresenter;
import com.pritefen.live.ui.live.util.FocusUtil;
import com.pritefen.live.ui.live.util.LiveUtil;
import com.pritefen.live.ui.live.view.LivePlayLeftTopView;
import com.pritefen.live.ui.live.view.TXPlayVisibleLogView;
import com.pritefen.live.ui.live.view.like.TCHeartLayout;
import com.pritefen.live.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.live.ui.productlive.LiveRelatedProductDialog;
import com.pritefen.live.ui.productlive.bean.ReqLiveRoomProductEntity;
import com.pritefen.live.ui.productlive.bean.ReqProductEntity;
import com.pritefen.live.ui.productlive.bean.RespProductEntity;
import com.pritefen.live.ui.productlive.bean.RespProductRelatedEntity;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.GsonUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.LoadingView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LivePlayerActivity extends BaseActivity
		implements ITXLivePlayListener, LiveRecordingContract.View, TCInputTextMsgDialog.OnTextSendListener,
		IMMessageMgr.IMMessageListener, IMTouchListener {

	private static final String TAG = LivePlayerActivity.class.getSimpleName();
	/**
	 * Cache strategy codes passed to setCacheStrategy. Zero, the initial mCacheStrategy, matches
	 * none of them, so the first call always applies a config.
	 */
	private static final int CACHE_STRATEGY_FAST = 1;  //快速
	private static final int CACHE_STRATEGY_SMOOTH = 2;  //流畅
	private static final int CACHE_STRATEGY_AUTO = 3;  //自动

	/**
	 * Cache times in seconds handed to TXLivePlayConfig. FAST pins the cache at 1 s, SMOOTH at 5
	 * s, and AUTO lets it float between the two.
	 */
	private static final float CACHE_TIME_FAST = 1.0f;
	private static final float CACHE_TIME_SMOOTH = 5.0f;


	/**
	 * Static, so a value set by one instance of this activity is still seen by the next one.
	 * onResume uses it to decide whether to start playback, and checkPlayUrl validates it.
	 */
	private static String playUrl;//播放地址
	/**
	 * The high address is kept exactly as received. The LDT and SDT addresses are derived from it
	 * in completeLiveRoomInfoData by rewriting the .flv suffix.
	 */
	private String playUrlHDT;//直播高清模式地址
	private String playUrlLDT;//直播流畅模式地址
	/**
	 * Standard-definition address. startPlay always starts this one, and the quality picker in
	 * onClickView switches among the three.
	 */
	private String playUrlSDT;
	/**
	 * Static and public so it is readable outside this class; set from the live_room_id intent
	 * extra in initSet.
	 */
	public static String mRoomId;//直播房间id
	/**
	 * A single player shared by every instance of this activity. initSet creates it only while it
	 * is still null, and stopPlay stops it and detaches the listener without clearing the field.
	 */
	public static TXLivePlayer mLivePlayer = null;//直播控件

	@BindView(R.id.video_view)
	TXCloudVideoView mPlayerView;//直播控件

	@BindView(R.id.btnHWDecode)
	Button mBtnHWDecode;//硬件解码开关

	@BindView(R.id.btnLog)
	Button mBtnLog;

	@BindView(R.id.btnRenderMode)
	Button mBtnRenderMode;

	@BindView(R.id.btnOrientation)
	Button mBtnRenderRotation;

	@BindView(R.id.loadingImageView)
	ImageView loadingImageView;

	@BindView(R.id.loading_view)
	LoadingView loadingView;

	@BindView(R.id.play_product_sdv)
	SimpleDraweeView draweeViewProduct;

	@BindView(R.id.play_product_rl_tv_price)
	TextView tvProductPrice;

	@BindView(R.id.live_recording_left_top_view)
	LivePlayLeftTopView leftTopView;

	@BindView(R.id.view_unread)
	ImUnReadMessageView viewUnread;

	@BindView(R.id.lv_comments)
	ListView lvComments;

	@BindView(R.id.view_im_special)
	ImSpecialBuyItemView viewImSpecial;

	@BindView(R.id.live_recording_error)
	RelativeLayout rlError;

	//右下角购物车
	@BindView(R.id.live_recording_right_bottom_cart)
	SimpleDraweeView sdvLiveCart;

	//优惠券浮动icon
	@BindView(R.id.live_play_coupon_iv_float)
	SimpleDraweeView sdvCoupon;

	//购物车商品数量
	@BindView(R.id.live_recording_right_bottom_cart_num)
	TextView tvCartNum;

	@BindView(R.id.live_play_tv_comment)
	TextView tvComment;

	@BindView(R.id.live_play_heart_layout)
	TCHeartLayout heartLayout;

	@BindView(R.id.play_product_ll_root)
	LinearLayout llProductView;


	@BindView(R.id.layoutCacheStrategy)
	LinearLayout mLayoutCacheStrategy;

	@BindView(R.id.live_stream_setting_ll)
	LinearLayout llStreamRootView;

	@BindView(R.id.live_play_stream_set)
	TextView tvStreamSet;

	@BindView(R.id.live_stream_high)
	TextView tvStreamHigh;

	@BindView(R.id.live_stream_middle)
	TextView tvStreamMiddle;

	@BindView(R.id.live_stream_low)
	TextView tvStreamLow;
	@BindView(R.id.live_stream_setting)
	LinearLayout llLiveStreamSetting;

	@BindView(R.id.visibleLogView)
	TXPlayVisibleLogView mPlayVisibleLogView;

	/**
	 * Render mode and rotation are reapplied to the player on every startPlay, so the toggles
	 * survive a restart.
	 */
	private int mCurrentRenderMode;
	private int mCurrentRenderRotation;
	/**
	 * True only after startPlay returned success, and reset by stopPlay. The hardware-decode
	 * toggle and the reconnect message read it to decide whether a stop is needed.
	 */
	private boolean mIsPlaying;
	/**
	 * Rewritten by checkPlayUrl from the URL scheme before each start.
	 */
	private int mPlayType = TXLivePlayer.PLAY_TYPE_LIVE_RTMP;
	private boolean mHWDecode = false;
	private int mCacheStrategy = 0;
	/**
	 * Set when a start succeeds. PLAY_EVT_PLAY_BEGIN measures the time to first render against it.
	 */
	private long mStartPlayTS = 0; //start play timestamp

	private Activity mContext;
	private LiveRecordingContract.Presenter mPresenter;//p层

	private TXLivePlayConfig mPlayConfig;
	private ImMessageAdapter messageAdapter;
	/**
	 * Backing list of the chat adapter. notifyNormalMessage changes it only inside a runnable
	 * posted to lvComments, and trims it once it grows past 150 entries.
	 */
	private ArrayList<CommonImType> mCommonItemList = new ArrayList<>();//接收到要显示的评论消息列表

	private TCInputTextMsgDialog mInputTextMsgDialog;//弹出评论对话框

	private String mVideoUserId = "";//主播id
	private String mGroupId = "";//直播房间组id

	private LiveRelatedProductDialog liveRelatedProductDialog;//右下角弹出默认直播加车对话框
	/**
	 * Products of the room loaded by getProductList. setTopProduct looks up the pinned item here
	 * before falling back to a single-product request.
	 */
	private List<RespProductRelatedEntity.merchandiseItem> merchandiseList;//获取商品列表
	/**
	 * Id of the product currently on the pinned card; clickProduct opens it when the card is
	 * tapped.
	 */
	private String mTopProductId;//置顶商品id

	/**
	 * -1 means unread counting is off. onStartScrollStatus turns it to 0, and showUnReadMsg
	 * increments it while isStartCount is true.
	 */
	private int unReadCount = -1;//未读消息数量
	private boolean isStartCount = false; //是否开始统计数量
	/**
	 * Evaluated once when the activity object is built, and empty when no user is logged in.
	 * handleTextMsg compares it with the sender of share messages.
	 */
	private String mUserId = LoginEngine.getUser() == null ? "" : "" + LoginEngine.getUser().userid;//用户id

	/**
	 * Runs the repeating heart message 0 and hosts the postDelayed work of this activity. Clearing
	 * it with removeCallbacksAndMessages(null) stops all of that at once.
	 */
	private LiveHandler liveHandler = new LiveHandler(this);//定时显示爱心

	private DialogProductController imSpecialExceptionDialog; //购买异常

	private DialogProductController imSpecialFailedDialog; //购买异常提示

	/**
	 * Time of the last chat message actually sent. onTextSend compares currentTime against it for
	 * a 3-second throttle, and because it starts at 0 the first message always goes out.
	 */
	long beforeTime;

	long currentTime;

	/**
	 * Holds the activity only weakly, so pending messages do not keep it alive. Each message 0
	 * adds a heart and schedules itself again one second later, so a single
	 * sendEmptyMessageDelayed(0, …) starts a loop that runs until message 0 is removed or the
	 * activity is gone.
	 */
	private static class LiveHandler extends Handler {

		private WeakReference<LivePlayerActivity> contextWeakReference;

		public LiveHandler(LivePlayerActivity activity) {
			contextWeakReference = new WeakReference<LivePlayerActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			if (contextWeakReference.get() != null) {
				contextWeakReference.get().heartLayout.addFavorWeak();
				sendEmptyMessageDelayed(0, 1000);
			}
		}
	}

	/**
	 * ButterKnife.bind must run before initSet, which touches the bound views. mContext keeps the
	 * activity for dialogs, intents and contextView.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_play);
		ButterKnife.bind(this);
		mContext = this;
		initSet();
		Log.e("zly", "onCreate  " + playUrl);
	}

	/**
	 * Playback restarts on every resume. While playUrl is still empty this does nothing, and
	 * completeLiveRoomInfoData starts the stream once room info arrives.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (TextUtils.isEmpty(playUrl)) {
			return;
		}
		mIsPlaying = startPlay();
	}

	/**
	 * Does the same stop and FloatViewLiveMsg(0) publish as the close button, but leaves the heart
	 * loop to onDestroy.
	 */
	@Override
	public void onBackPressed() {
		stopPlay();
		new FloatViewLiveMsg(0).publish();
		super.onBackPressed();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Sends the same IM statistic as initSet's join in initImService, with 1 in place of 0.
		// The event id is the user id followed by the current millis.
		LiveUtil.sendImStatistic(mRoomId, mGroupId, 1, 2, BusinessUtils.getUserID() + System.currentTimeMillis());

		// The shared player is only stopped here. The view is destroyed and nulled, and the IM
		// listener is cleared so later room messages no longer reach this instance.
		stopPlay();
		//销毁直播控件
		if (mPlayerView != null) {
			mPlayerView.onDestroy();
			mPlayerView = null;
		}

		TxRoomImManager.getInstance().setImMessageListener(null);
		liveHandler.removeMessages(0);
		Log.d("zly", "onDestroy  liveplayer ");
	}

	@Override
	public void detach() {

	}

	@Override
	public void initImmersionBar() {

	}

	@Override
	public void alertMessage(String title, String message, String positive, String negative) {

	}

	/**
	 * 初始化设置
	 */
	private void initSet() {
		// Order matters in initSet: the player must exist before setCacheStrategy at the next step
		// calls setConfig on it.
		mCurrentRenderMode = TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION;
		mCurrentRenderRotation = TXLiveConstants.RENDER_ROTATION_PORTRAIT;

		mPlayConfig = new TXLivePlayConfig();


		// Reused across instances, and built with the application context rather than this
		// activity.
		if (mLivePlayer == null) {
			mLivePlayer = new TXLivePlayer(getApplicationContext());
		}

		mPlayerView.showLog(false);

		mIsPlaying = false;

		// The button shows alpha 100 while hardware decoding is off and 255 while it is on, the
		// same rule the toggle in onClickView applies.
		mBtnHWDecode.getBackground().setAlpha(mHWDecode ? 255 : 100);

		// Starts in AUTO. Because mCacheStrategy starts at 0, this call is not skipped by the
		// early return.
		setCacheStrategy(CACHE_STRATEGY_AUTO);

		// Tapping anywhere on the root view hides the cache strategy panel.
		mPlayerView.getRootView().setOnClickListener(v -> mLayoutCacheStrategy.setVisibility(View.GONE));

		// Requests storage and camera permissions up front when they are not yet granted.
		checkPublishPermission();



		//开始时保持屏幕唤醒状态
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		immersionBarInit();

		//创建评论对话框
		mInputTextMsgDialog = new TCInputTextMsgDialog(this, R.style.InputDialog);
		mInputTextMsgDialog.setmOnTextSendListener(this);

		//获取直播房间id
		mRoomId = getIntent().getStringExtra("live_room_id");
		// Without a room id nothing can load, so the activity finishes before the presenter is
		// created.
		if (TextUtils.isEmpty(mRoomId)) {
			finish();
			return;
		}

		mPresenter = new LiveRecordingPresenter(this);//初始化p层

		loadingView.prepareLoading().show();

		//点击加载失败，重新加载数据
		loadingView.setActionOnClickListener(v -> {
			if (mPresenter != null) {
				mPresenter.getLiveRoomInfoData(mRoomId);
			}
		});

		//购物车动图
		ImageLoader.loadGifRes(AppContext.getApp(), R.drawable.icon_live_cart, sdvLiveCart);

		//获取直播房间信息
		mPresenter.getLiveRoomInfoData(mRoomId);
	}

	/**
	 * 初始化IM相关服务
	 *
	 * @param groupId
	 */
	private void initImService(String groupId) {
		// Sets the group, initialises room IM and registers this activity as listener, then builds
		// the chat adapter. The adapter has to exist before sendPublicNoticeMessage, because its
		// items go through notifyNormalMessage, which calls notifyDataSetChanged.
		TxRoomImManager.getInstance().setGroupId(groupId);

		TxRoomImManager.getInstance().initTxIm(groupId);

		TxRoomImManager.getInstance().setImMessageListener(LivePlayerActivity.this);

		// The adapter and lvComments share mCommonItemList, and a new adapter is created every
		// time this method runs.
		messageAdapter = new ImMessageAdapter(this, mCommonItemList, lvComments);
		lvComments.setAdapter(messageAdapter);
		sendPublicNoticeMessage();

		LiveUtil.sendImStatistic(mRoomId, groupId, 0, 2, BusinessUtils.getUserID() + System.currentTimeMillis());

		messageAdapter.setImTouchListener(LivePlayerActivity.this);
		// Reacts to taps on chat items. Type 6 opens the share dialog tagged "comment". Type 7
		// tracks the click and follows the anchor unless that item is already marked followed. A
		// null item or any other type does nothing.
		messageAdapter.setOnShareFocuseListner((type) -> {
			if (type == null) {
				return;
			}

			if (type.type == 6) {
				LiveShareMaterialEngine.getInstance().setLivepattern_var("comment");
				ShareDialogUtils.showLiveRoomDialog(mContext, mRoomId, 1000);
				return;
			} else if (type.type == 7) {
				if (type.isFocuse) {
					return;
				}
				HashMap<String, Object> param = new HashMap<String, Object>();
				param.put("liveid_var", mRoomId);
				param.put("anchorfoucs_var", "comment");
				YiGuanAnalysisEngine.getInstance().trackEvent(AppContext.getApp(), "anchorfoucs_event", param);
				new FocusUtil<>().focusOne(mVideoUserId, type);
			}
		});
	}

	/**
	 * One handler covers every bound click id, and the switch picks the action by view id.
	 */
	@OnClick({
			R.id.live_play_stream_set, R.id.live_stream_setting_top, R.id.live_stream_high,
			R.id.live_stream_middle, R.id.live_stream_low, R.id.btnLog,
			R.id.radio_btn_fast, R.id.radio_btn_smooth, R.id.radio_btn_auto, R.id.live_recording_right_bottom_share, R.id.live_recording_right_bottom_camera, R.id.live_recording_right_bottom_cart,
			R.id.play_product_ll_root, R.id.live_play_tv_comment, R.id.live_recording_iv_right_close, R.id.view_unread, R.id.live_play_coupon_iv_float,
			R.id.btnHWDecode, R.id.btnRenderMode, R.id.btnOrientation, R.id.btnCacheStrategy})
	public void onClickView(View view) {
		switch (view.getId()) {
			// Close stops playback and every queued handler task, publishes FloatViewLiveMsg(0),
			// then finishes.
			case R.id.live_recording_iv_right_close:
				stopPlay();
				liveHandler.removeCallbacksAndMessages(null);
				new FloatViewLiveMsg(0).publish();
				finish();
				break;
			case R.id.live_recording_right_bottom_share:
				LiveShareMaterialEngine.getInstance().setLivepattern_var("livebar");
				LiveShareMaterialEngine.getInstance().setSharetype_var("live");
				ShareDialogUtils.showLiveRoomDialog(mContext, mRoomId, 1000);
				break;
			//点赞
			case R.id.live_recording_right_bottom_camera:
				//发送点赞消息
				TxRoomImManager.getInstance().sendPraiseAction();
				// The praise goes to the room through IM, and a heart is also shown locally at
				// once.
				handlePraiseMsg();
				break;
			//点击购物车
			case R.id.live_recording_right_bottom_cart:
				showLiveDialog();//出现商品列表对话框
				break;
			//点击置顶商品图标
			case R.id.play_product_ll_root:
				clickProduct(mTopProductId);//点击置顶商品
				break;
			case R.id.live_play_tv_comment:
				// The mute state is read back from the bar's own text, which
				// completeLiveRoomInfoData or message types 20 and 21 set. While it shows the
				// muted text, tapping opens no dialog.
				if (tvComment.getText().equals("禁言中…")) {
					return;
				}
				showInputMsgDialog();
				break;

			case R.id.live_play_stream_set:
				//点击切换流按钮，出现切换界面
				llStreamRootView.setVisibility(View.VISIBLE);
				break;
			case R.id.live_stream_setting_top:
				llStreamRootView.setVisibility(View.GONE);
				break;
			// Each quality choice colours its own label red, turns the other two white, switches
			// the running stream and closes the picker. High plays the address as received, middle
			// the _SDT one, and low the _LDT one.
			case R.id.live_stream_high:
				tvStreamSet.setText("高清");//修改按钮的文字
				tvStreamHigh.setTextColor(Color.parseColor("#FF4444"));//修改选中的文字颜色
				tvStreamLow.setTextColor(Color.WHITE);
				tvStreamMiddle.setTextColor(Color.WHITE);
				mLivePlayer.switchStream(playUrlHDT);//切换流到高清模式
				llStreamRootView.setVisibility(View.GONE);//切换完成隐藏界面
				break;
			case R.id.live_stream_middle:
				tvStreamSet.setText("标清");
				tvStreamMiddle.setTextColor(Color.parseColor("#FF4444"));
				tvStreamLow.setTextColor(Color.WHITE);
				tvStreamHigh.setTextColor(Color.WHITE);
				mLivePlayer.switchStream(playUrlSDT);
				llStreamRootView.setVisibility(View.GONE);
				break;
			case R.id.live_stream_low:
				tvStreamSet.setText("流畅");
				tvStreamLow.setTextColor(Color.parseColor("#FF4444"));
				tvStreamMiddle.setTextColor(Color.WHITE);
				tvStreamHigh.setTextColor(Color.WHITE);
				mLivePlayer.switchStream(playUrlLDT);
				llStreamRootView.setVisibility(View.GONE);
				break;
			case R.id.view_unread:
				stopUnReadRightNow();
				break;

			case R.id.live_play_coupon_iv_float://点击展开优惠券列表
				LiveUtil.getLiveCouponData(mRoomId);
				break;
			// A decode change only takes effect on a fresh start, so a playing stream is stopped
			// and restarted. When nothing is playing, the next startPlay picks up the new flag.
			case R.id.btnHWDecode:
				mHWDecode = !mHWDecode;
				mBtnHWDecode.getBackground().setAlpha(mHWDecode ? 255 : 100);
				if (mHWDecode) {
					Toast.makeText(getApplicationContext(),
							"已开启硬件解码加速，切换会重启播放流程!",
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(getApplicationContext(),
							"已关闭硬件解码加速，切换会重启播放流程!",
							Toast.LENGTH_SHORT).show();
				}
				if (mIsPlaying) {
					stopPlay();
					mIsPlaying = startPlay();
				}
				break;
			// Cycles through three log states by the view's count modulo 3. n = 1 shows the
			// visible log view, n = 2 hides both logs and switches to the show icon, and n = 0
			// shows the player's built-in log. The visible log is hidden first each time, so only
			// the chosen one stays on.
			case R.id.btnLog:
				mPlayVisibleLogView.show(false);
				mPlayVisibleLogView.countUp();
				int n = mPlayVisibleLogView.getCount() % 3;
				if (0 == n) {
					mBtnLog.setBackgroundResource(R.drawable.log_hidden);
					mPlayerView.showLog(true);
				} else if (1 == n) {
					mBtnLog.setBackgroundResource(R.drawable.log_hidden);
					mPlayVisibleLogView.show(true);
					mPlayerView.showLog(false);
				} else if (2 == n) {
					mBtnLog.setBackgroundResource(R.drawable.log_show);
					mPlayerView.showLog(false);
				}
				break;
			// Toggles between fill-screen and adjust-resolution. Any other current mode is left as
			// it is but still reapplied to the player.
			case R.id.btnRenderMode:
				if (null == mLivePlayer)
					return;
				if (mCurrentRenderMode == TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN) {
					mBtnRenderMode.setBackgroundResource(R.drawable.fill_mode);
					mCurrentRenderMode = TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION;
				} else if (mCurrentRenderMode == TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION) {
					mBtnRenderMode.setBackgroundResource(R.drawable.adjust_mode);
					mCurrentRenderMode = TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN;
				}
				mLivePlayer.setRenderMode(mCurrentRenderMode);

				break;
			// Toggles between portrait and landscape in the same way, and the value is also kept
			// for the next startPlay.
			case R.id.btnOrientation:
				if (null == mLivePlayer) {
					return;
				}
				if (mCurrentRenderRotation == TXLiveConstants.RENDER_ROTATION_PORTRAIT) {
					mBtnRenderRotation.setBackgroundResource(R.drawable.portrait);
					mCurrentRenderRotation = TXLiveConstants.RENDER_ROTATION_LANDSCAPE;
				} else if (mCurrentRenderRotation == TXLiveConstants.RENDER_ROTATION_LANDSCAPE) {
					mBtnRenderRotation.setBackgroundResource(R.drawable.landscape);
					mCurrentRenderRotation = TXLiveConstants.RENDER_ROTATION_PORTRAIT;
				}
				mLivePlayer.setRenderRotation(mCurrentRenderRotation);
				break;
			// Radio choices apply the strategy and close the panel. setCacheStrategy pushes the
			// config to the player immediately.
			case R.id.radio_btn_auto:
				setCacheStrategy(CACHE_STRATEGY_AUTO);
				mLayoutCacheStrategy.setVisibility(View.GONE);
				break;
			case R.id.radio_btn_smooth:
				setCacheStrategy(CACHE_STRATEGY_SMOOTH);
				mLayoutCacheStrategy.setVisibility(View.GONE);
				break;
			case R.id.radio_btn_fast:
				setCacheStrategy(CACHE_STRATEGY_FAST);
				mLayoutCacheStrategy.setVisibility(View.GONE);
				break;
			case R.id.btnCacheStrategy:
				mLayoutCacheStrategy.setVisibility(mLayoutCacheStrategy.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
				break;
			default:
				break;
		}
	}

	/**
	 * mImmersionBar is inherited from the base activity. The status bar area maps to
	 * live_recording_top_view, the navigation bar is transparent and the layout is full screen.
	 */
	public void immersionBarInit() {
		mImmersionBar = ImmersionBar.with(this);
		mImmersionBar.statusBarView(R.id.live_recording_top_view)
				.navigationBarColor(R.color.transparent)
				.fullScreen(true)
				.addTag("PicAndColor").init();
	}

	/**
	 * The loading image's drawable must be an AnimationDrawable or the cast throws. The null check
	 * covers only the view itself.
	 */
	private void startLoadingAnimation() {
		if (loadingImageView != null) {
			loadingImageView.setVisibility(View.VISIBLE);
			((AnimationDrawable) loadingImageView.getDrawable()).start();
		}
	}

	private void stopLoadingAnimation() {
		if (loadingImageView != null) {
			loadingImageView.setVisibility(View.GONE);
			((AnimationDrawable) loadingImageView.getDrawable()).stop();
		}
	}


	private boolean checkPlayUrl(final String playUrl) {
		if (TextUtils.isEmpty(playUrl)
				|| (!playUrl.startsWith("http://")
				&& !playUrl.startsWith("https://")
				&& !playUrl.startsWith("rtmp://")
				&& !playUrl.startsWith("/"))) {
			Toast.makeText(getApplicationContext(),
					"播放地址不合法，直播目前仅支持rtmp,flv播放方式!",
					Toast.LENGTH_SHORT).show();
			return false;
		}

		if (playUrl.startsWith("rtmp://")) {
			mPlayType = TXLivePlayer.PLAY_TYPE_LIVE_RTMP;
		} else if ((playUrl.startsWith("http://") || playUrl.startsWith("https://"))
				&& playUrl.contains(".flv")) {
			mPlayType = TXLivePlayer.PLAY_TYPE_LIVE_FLV;
		} else {
			Toast.makeText(getApplicationContext(),
					"播放地址不合法，直播目前仅支持rtmp,flv播放方式!",
					Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	/**
	 * Validates the static playUrl but starts playUrlSDT, which is derived from it. The visible
	 * log gets one code for a failed check and another before the start. setPlayListener must be
	 * repeated on each start because stopPlay clears it. Decode, rotation, mode and config are
	 * also pushed onto the shared player each time. A non-zero result from startPlay means failure
	 * and leaves the loading animation off.
	 */
	private boolean startPlay() {
		if (!checkPlayUrl(playUrl)) {
			Bundle bundle = new Bundle();
			bundle.putString(TXLiveConstants.EVT_DESCRIPTION, "检查地址合法性");
			mPlayVisibleLogView.setLogText(null, bundle, 998);
			return false;
		}
		Bundle bundle = new Bundle();
		bundle.putString(TXLiveConstants.EVT_DESCRIPTION, "检查地址合法性");
		mPlayVisibleLogView.setLogText(null, bundle, 999);
		mLivePlayer.setPlayerView(mPlayerView);
		mLivePlayer.setPlayListener(this);
		mLivePlayer.enableHardwareDecode(mHWDecode);
		mLivePlayer.setRenderRotation(mCurrentRenderRotation);
		mLivePlayer.setRenderMode(mCurrentRenderMode);
		mLivePlayer.setConfig(mPlayConfig);
		int result = mLivePlayer.startPlay(playUrlSDT, mPlayType);
		if (result != 0) {
			return false;
		}
		startLoadingAnimation();
		// Example: if the start succeeds at 1000 ms and PLAY_EVT_PLAY_BEGIN arrives at 1850 ms,
		// onPlayEvent logs a cost of 850.
		mStartPlayTS = System.currentTimeMillis();

		return true;
	}

	/**
	 * The listener is removed before stopPlay(true), so events raised while the player stops no
	 * longer reach onPlayEvent. mIsPlaying is reset even when the player is null.
	 */
	private void stopPlay() {
		mPlayVisibleLogView.clear();
		stopLoadingAnimation();
		if (mLivePlayer != null) {
			mLivePlayer.stopRecord();
			mLivePlayer.setPlayListener(null);
			mLivePlayer.stopPlay(true);
		}
		mIsPlaying = false;
	}

	/**
	 * Every event is mirrored to the visible log view. Begin and first I-frame hide the loading
	 * animation and the error layout, and loading shows the animation again. A network disconnect
	 * or play end stops the player and shows the error layout. Since stopPlay detaches the
	 * listener, that layout stays up until some later startPlay produces new events.
	 */
	@Override
	public void onPlayEvent(int event, Bundle param) {
		String playEventLog = "receive event: " + event + ", " + param.getString(TXLiveConstants.EVT_DESCRIPTION);
		Log.d(TAG, playEventLog);

		mPlayVisibleLogView.setLogText(null, param, event);

		if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
			stopLoadingAnimation();
			if (rlError.getVisibility() == View.VISIBLE) {
				rlError.setVisibility(View.GONE);
			}
			long playConsumeTS = System.currentTimeMillis() - mStartPlayTS;
			Log.d("AutoMonitor", "PlayFirstRender,cost=" + (playConsumeTS));
		} else if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT || event == TXLiveConstants.PLAY_EVT_PLAY_END) {
			stopPlay();
			rlError.setVisibility(View.VISIBLE);
		} else if (event == TXLiveConstants.PLAY_EVT_PLAY_LOADING) {
			startLoadingAnimation();
		} else if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
			stopLoadingAnimation();
			if (rlError.getVisibility() == View.VISIBLE) {
				rlError.setVisibility(View.GONE);
			}
		} else if (event == TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION) {
			Log.d(TAG, "size " + param.getInt(TXLiveConstants.EVT_PARAM1) + "x" + param.getInt(TXLiveConstants.EVT_PARAM2));
		} else if (event == TXLiveConstants.PLAY_EVT_CHANGE_ROTATION) {
			return;
		}
	}

	/**
	 * Periodic stats from the player are logged and passed to the visible log view as its status
	 * bundle.
	 */
	@Override
	public void onNetStatus(Bundle status) {
		Log.d(TAG, "Current status, CPU:" + status.getString(TXLiveConstants.NET_STATUS_CPU_USAGE) +
				", RES:" + status.getInt(TXLiveConstants.NET_STATUS_VIDEO_WIDTH) + "*" + status.getInt(TXLiveConstants.NET_STATUS_VIDEO_HEIGHT) +
				", SPD:" + status.getInt(TXLiveConstants.NET_STATUS_NET_SPEED) + "Kbps" +
				", FPS:" + status.getInt(TXLiveConstants.NET_STATUS_VIDEO_FPS) +
				", ARA:" + status.getInt(TXLiveConstants.NET_STATUS_AUDIO_BITRATE) + "Kbps" +
				", VRA:" + status.getInt(TXLiveConstants.NET_STATUS_VIDEO_BITRATE) + "Kbps");

		mPlayVisibleLogView.setLogText(status, null, 0);
	}

	/**
	 * Below API 23 there is nothing to request at runtime. Otherwise any missing storage and
	 * camera permissions are requested together with request code 100, and the method returns
	 * false while that request is pending.
	 */
	private boolean checkPublishPermission() {
		if (Build.VERSION.SDK_INT < 23) {
			return true;
		}

		List<String> permissions = new ArrayList<>();

		if (PackageManager.PERMISSION_GRANTED != ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
			// 如果没有写sd卡权限
			permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

		}

		if (PackageManager.PERMISSION_GRANTED != ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)) {
			permissions.add(Manifest.permission.CAMERA);

		}

		if (permissions.size() != 0) {
			ActivityCompat.requestPermissions(this,
					permissions.toArray(new String[0]),
					100);
			return false;
		}

		return true;
	}

	/**
	 * Returns early when the strategy is unchanged, and an unknown code is stored but changes
	 * nothing. FAST auto-adjusts with min and max both 1 s, SMOOTH turns auto-adjust off at 5 s,
	 * and AUTO auto-adjusts between 1 and 5 s. Every branch hands the config to mLivePlayer at
	 * once, so the player must already exist.
	 */
	public void setCacheStrategy(int nCacheStrategy) {
		if (mCacheStrategy == nCacheStrategy) {
			return;
		}

		mCacheStrategy = nCacheStrategy;

		switch (nCacheStrategy) {
			case CACHE_STRATEGY_FAST:
				mPlayConfig.setAutoAdjustCacheTime(true);
				mPlayConfig.setMaxAutoAdjustCacheTime(CACHE_TIME_FAST);
				mPlayConfig.setMinAutoAdjustCacheTime(CACHE_TIME_FAST);
				mLivePlayer.setConfig(mPlayConfig);
				break;
			case CACHE_STRATEGY_SMOOTH:
				mPlayConfig.setAutoAdjustCacheTime(false);
				mPlayConfig.setMaxAutoAdjustCacheTime(CACHE_TIME_SMOOTH);
				mPlayConfig.setMinAutoAdjustCacheTime(CACHE_TIME_SMOOTH);
				mLivePlayer.setConfig(mPlayConfig);
				break;
			case CACHE_STRATEGY_AUTO:
				mPlayConfig.setAutoAdjustCacheTime(true);
				mPlayConfig.setMaxAutoAdjustCacheTime(CACHE_TIME_SMOOTH);
				mPlayConfig.setMinAutoAdjustCacheTime(CACHE_TIME_FAST);
				mLivePlayer.setConfig(mPlayConfig);
				break;
			default:
				break;

		}
	}

	/**
	 * 获取直播房间信息后，处理播放
	 *
	 * @param result
	 * @param status
	 */
	@Override
	public void completeLiveRoomInfoData(RespLiveRoomInfoEntity result, ResponseStatus status) {
		// Room info is usable only with a non-empty FLV address. Otherwise the loading view
		// switches to its error prompt, whose retry action was set in initSet.
		if (result != null && result.data != null && !TextUtils.isEmpty(result.data.flvRoomAddress)) {
			if (loadingView != null) {
				loadingView.hide();
			}

			leftTopView.setLiveid(mRoomId);
			leftTopView.initData(result);

			// String.replace rewrites every ".flv", so "…/room.flv" becomes "…/room_SDT.flv" and
			// "…/room_LDT.flv". The high address stays as received.
			playUrl = result.data.flvRoomAddress;
			playUrlHDT = playUrl;
			playUrlSDT = playUrlHDT.replace(".flv", "_SDT.flv");
			playUrlLDT = playUrl.replace(".flv", "_LDT.flv");

			tvCartNum.setText(result.data.liveTotalCount + "");

			// Stops before starting, so a retry or a second room-info response restarts the player
			// cleanly.
			stopPlay();
			mIsPlaying = startPlay();

			mVideoUserId = result.data.videoUserId;

			// With a valid IM token the group is joined at once. Otherwise a token is requested
			// and the join runs 1 s later on liveHandler, whether or not the token has arrived by
			// then.
			if (TxRoomImManager.getInstance().isImValidToken()) {
				initImService(result.data.groupId);
			} else {
				TxRoomImManager.getInstance().getSignToken();
				liveHandler.postDelayed(() -> {
					initImService(result.data.groupId);
				}, 1000);
			}

			// onYouShiGroupMessage drops any message whose group differs from this id.
			mGroupId = result.data.groupId;

			// wasMute 0 enables the comment bar; any other value shows the muted text in grey.
			if (result.data.wasMute == 0) {
				tvComment.setText("我想问主播…");
				tvComment.setTextColor(Color.WHITE);
			} else {
				tvComment.setText("禁言中…");
				tvComment.setTextColor(Color.parseColor("#999999"));
			}

			if (TextUtils.isEmpty(result.data.couponImgUrl)) {
				sdvCoupon.setVisibility(View.GONE);
			} else {
				sdvCoupon.setVisibility(View.VISIBLE);
				ImageLoader.loadImageOrGifByDynamicHeight(sdvCoupon, result.data.couponImgUrl, "", "", YHDXUtils.dip2px(60));
			}

			// Starts the one-second heart loop of LiveHandler after 3 s.
			liveHandler.sendEmptyMessageDelayed(0, 3000);
			YiGuanAnalysisEngine.getInstance().pageView("live");
			// The follow state is applied only when the chat adapter already exists at this point.
			if (messageAdapter != null && result.data.isAttention == 1) {
				messageAdapter.setFocuseStatus(true);
			}
			// Loads the products next, and the first one is pinned via setTopProduct("").
			getProductList();
		} else {
			if (loadingView != null) {
				loadingView.prepareIOErrPrompt().show();
			}
		}

	}

	/**
	 * 设置父 接口
	 *
	 * @param presenter
	 */
	@Override
	public void setPresenter(LiveRecordingContract.Presenter presenter) {
		mPresenter = presenter;
	}

	@Override
	public void showLoadingView() {
	}

	/**
	 * 隐藏
	 */
	@Override
	public void hideLoadingView() {
		if (loadingView != null) {
			loadingView.hide();
		}
	}

	/**
	 * 显示信息
	 *
	 * @param message
	 */
	@Override
	public void showMessage(String message) {
		ToastUtils.showToast(message);
	}

	/**
	 * Returns the activity stored in onCreate.
	 */
	@Override
	public Context contextView() {
		return mContext;
	}

	/**
	 * 提示加载失败
	 */
	@Override
	public void showErrorView() {
		if (loadingView != null) {
			loadingView.prepareIOErrPrompt().show();
		}
	}

	/**
	 * 显示输入框
	 */
	private void showInputMsgDialog() {
		// Stretches the dialog to the display width, lets it close on an outside touch and asks
		// for the soft keyboard to show with it.
		WindowManager windowManager = getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		WindowManager.LayoutParams lp = mInputTextMsgDialog.getWindow().getAttributes();
		lp.width = display.getWidth();
		mInputTextMsgDialog.getWindow().setAttributes(lp);
		mInputTextMsgDialog.setCancelable(true);
		mInputTextMsgDialog.setCanceledOnTouchOutside(true);
		mInputTextMsgDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		mInputTextMsgDialog.show();
	}

	/**
	 * 发送评论
	 *
	 * @param msg
	 */
	@Override
	public void onTextSend(String msg, boolean tanmuOpen) {
		mInputTextMsgDialog.hideKeyboard();//隐藏键盘

		mInputTextMsgDialog.dismiss();//隐藏输入框
		if (msg.length() == 0) {//没有内容，直接返回
			return;
		}
		CommonImType commonItem = new CommonImType();
		commonItem.type = 4;
		commonItem.typeDes = "消息";
		if (LoginEngine.getUser() == null) {
			commonItem.name = "游客";
		} else {
			commonItem.name = LoginEngine.getUser().nickname;
		}

		commonItem.msg = msg;
		currentTime = System.currentTimeMillis();
		// 三秒内的消息只在本地显示，不发送
		if (currentTime - beforeTime < 3000) {
			notifyNormalMessage(commonItem);//显示消息
		} else {
			beforeTime = currentTime;
			// A sent message appears in the list only on success. On error the code and info are
			// tracked and nothing is shown.
			TxRoomImManager.getInstance().sendMultTypeMessage(4, commonItem, new IMMessageMgr.Callback() {
				@Override
				public void onError(int code, String errorInfo) {
					TrackUMEngine.getInstante().sendMessageTrack(code, errorInfo, false);
				}

				@Override
				public void onSuccess(Object... args) {
					notifyNormalMessage(commonItem);//显示消息
				}
			});
		}

	}

	@Override
	public void closeInputView() {
		mInputTextMsgDialog.hideKeyboard();
	}

	/**
	 * 点击购物车事件，弹出对话框
	 */
	private void showLiveDialog() {
		// Each tap reports the cart action, creates the dialog once and fetches the room's
		// products again. The dialog appears only if that fetch returns a non-empty list.
		LiveUtil.liveGoShopping(mRoomId);
		if (liveRelatedProductDialog == null) {
			liveRelatedProductDialog = new LiveRelatedProductDialog(this);
			getDialogData(mRoomId, mVideoUserId);
		} else {
			getDialogData(mRoomId, mVideoUserId);
		}

		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("liveid_var", mRoomId);
		YiGuanAnalysisEngine.getInstance().trackEvent(mContext, "livecart_event", param);
	}

	/**
	 * 获取商品列表数据
	 *
	 * @param roomId
	 * @param videoId
	 */
	private void getDialogData(String roomId, String videoId) {
		// On a good response the dialog is shown first and filled 300 ms later on liveHandler.
		// Exceptions from showing it are caught and printed.
		ReqLiveRoomProductEntity reqLiveRoomProductEntity = new ReqLiveRoomProductEntity(roomId, videoId);
		RequestHandler.getLiveRoomProductList(reqLiveRoomProductEntity, new HttpTaskListener<RespProductRelatedEntity>(RespProductRelatedEntity.class) {
			@Override
			public void onResponse(RespProductRelatedEntity result, ResponseStatus status) {
				if (ResponseStatus.isSucceed(status) && result.code == Constants.COMPLETE && result.data != null && result.data.merchandiseList != null && result.data.merchandiseList.size() > 0) {
					//填充数据
					try {
						liveRelatedProductDialog.dialogShow();
						liveHandler.postDelayed(() -> {
							liveRelatedProductDialog.fillData(result);
							liveRelatedProductDialog.initData(roomId);
						}, 300);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}, this);
	}

	/**
	 * 同时登录其他设备
	 */
	@Override
	public void onForceOffline() {
		// Runs when the account signs in on another device. It tracks, toasts, stops playback and
		// queued handler work, finishes, then publishes IdentityMsg with AUTH_CHECK, and any
		// exception is printed and swallowed.
		try {
			TrackUMEngine.getInstante().forceOfflineTrack();
			ToastUtils.showToast("相同账号登录其他设备");
			stopPlay();
			liveHandler.removeCallbacksAndMessages(null);
			finish();
			new IdentityMsg(Constants.AUTH_CHECK).publish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 群消息回调，解析后交给 handleTextMsg 处理
	 *
	 * @param groupId
	 * @param senderId
	 * @param senderNick
	 * @param extra
	 * @param content
	 */
	@Override
	public void onYouShiGroupMessage(String groupId, String senderId, String senderNick, String extra, String content) {

		// Messages from any group other than mGroupId are ignored.
		if (!TextUtils.equals(groupId, mGroupId)) {
			return;
		}
		Logger.d(TAG, "PlayerLive Comments " + senderNick + ": " + content);

		CommonImType commonItem = new CommonImType();

		// Content is JSON for CommonImType, and empty content is ignored. An item is dropped when
		// parsing yields null or when name, msg or typeDes is null or empty. Parse errors are
		// printed and swallowed.
		if (!TextUtils.isEmpty(content)) {
			try {
				commonItem = GsonUtils.fromJson(CommonImType.class, content);
				if (commonItem == null) {
					return;
				}
				if (commonItem.name == null || commonItem.msg == null || commonItem.typeDes == null) {
					return;
				} else {
					if (TextUtils.isEmpty(commonItem.name) || TextUtils.isEmpty(commonItem.msg) || TextUtils.isEmpty(commonItem.typeDes)) {
						return;
					}
				}

				handleTextMsg(commonItem, "");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * This activity takes room chat through onYouShiGroupMessage and leaves these listener
	 * callbacks empty.
	 */
	@Override
	public void onGroupTextMessage(String sender, String info, String name, String extra, String text) {

	}

	@Override
	public void onGroupMemberEnter(String group, ArrayList<TIMUserProfile> users) {

	}

	@Override
	public void onGroupMemberExit(String group, ArrayList<TIMUserProfile> users) {

	}

	@Override
	public void onGroupDestroyed(String groupId) {

	}

	@Override
	public void onGroupCustomMessage(String groupId, String userId, String s) {

	}

	@Override
	public void onC2CCustomMessage(String sender, String nickname, String customString) {

	}

	@Override
	public void onPusherChanged() {

	}

	@Override
	public void onConnected() {

	}

	@Override
	public void onDisconnected() {

	}

	@Override
	public void onDebugLog(String line) {

	}

	/**
	 * 初始化公告，和房间信息
	 */
	public void sendPublicNoticeMessage() {

		// Builds notice items of type 1001. The first notice is added to the chat list, followed
		// by the member-enter item held by TxRoomImManager.
		CommonImType commonItem = new CommonImType();
		CommonImType commonItem1 = new CommonImType();
		CommonImType commonItem2 = new CommonImType();

		//公告
		commonItem.type = 1001;
		commonItem.typeDes = "公告";
		commonItem.name = "";
		commonItem.msg = getString(R.string.live_publice_notice_first);
		commonItem1.type = 1001;
		commonItem1.typeDes = "公告";
		commonItem1.name = "";
		commonItem1.msg = getString(R.string.live_publice_notice_second);
		commonItem2.type = 1001;
		commonItem2.typeDes = "公告";
		commonItem2.name = "";
		commonItem2.msg = getString(R.string.live_publice_notice_third);

		notifyNormalMessage(commonItem);

		notifyNormalMessage(TxRoomImManager.getInstance().getmMemberEnter());
	}

	/**
	 * Dispatches a parsed item by its type code. Share messages (type 6) sent by the current user
	 * are skipped, so the user's own shares are not echoed back.
	 */
	public void handleTextMsg(CommonImType commonItem, String groupId) {
		if (commonItem == null) {
			return;
		}

		if (commonItem.type == 6 && TextUtils.equals(commonItem.userId, mUserId)) {
			return;
		}

		// Types 1, 4, 6 and 7 go to the chat list and bump the unread badge. Types 2, 3 and 5 go
		// to the purchase-status view, 11 pins a product, 12 shows a heart and 13 updates the
		// person count. Type 14 requests coupons, 15 hides the coupon icon, and 20 and 21 mute and
		// unmute the comment bar. Type 90 reconnects the stream, 99 ends the live, and unknown
		// types are ignored.
		switch (commonItem.type) {
			case 12://点赞
				handlePraiseMsg();
				break;

			case 1:
			case 4://文字消息
			case 6:
			case 7:
				notifyNormalMessage(commonItem);
				showUnReadMsg(unReadCount);
				break;

			case 2:
			case 3:
			case 5:
				notifySpecialStatus(commonItem);
				break;
			case 11:
				notifyProductTop(commonItem);
				break;
			case 13:
				setLiveMermberNum(commonItem.msg);
				break;
			//视频播放结束
			case 99:
				Log.e("zly", "直播结束");
				// Publishes the same FloatViewLiveMsg(0) as closing the room, then leaves for the
				// finish screen.
				new FloatViewLiveMsg(0).publish();
				notifyLiveEnd();
				break;
			//重新拉流
			case 90:
				notifyReconnectStream();
				break;
			case 14:
				LiveUtil.getLiveCoupon(mRoomId);
				break;
			case 15:
				sdvCoupon.setVisibility(View.GONE);
				break;
			case 20:
				tvComment.setText("禁言中…");
				tvComment.setTextColor(Color.parseColor("#999999"));
				break;
			case 21:
				tvComment.setText("我想问主播…");
				tvComment.setTextColor(Color.WHITE);
				break;
			default:
				break;
		}
	}

	private void setLiveMermberNum(String num) {
		// The count string from the message is passed through unchanged.
		leftTopView.setPersonNum(num);
	}

	/**
	 * 通知结束
	 */
	private void notifyLiveEnd() {
		// Stops playback and all queued handler work before opening LiveFinishAudienceActivity and
		// finishing, so no hearts or delayed tasks run afterwards.
		stopPlay();
		liveHandler.removeCallbacksAndMessages(null);
		Intent intent = new Intent(mContext, LiveFinishAudienceActivity.class);
		mContext.startActivity(intent);
		finish();
	}

	/**
	 * 重新拉流
	 */
	private void notifyReconnectStream() {
		// Restarts for type 90. It stops only when playing, then starts again with the current
		// addresses; with no address yet it stays stopped.
		if (mIsPlaying) {
			stopPlay();
		}

		if (TextUtils.isEmpty(playUrl)) {
			return;
		}

		boolean result = startPlay();
		mIsPlaying = result;

	}

	/**
	 * 通知后服务端置顶
	 *
	 * @param commonItem
	 */
	private void notifyProductTop(CommonImType commonItem) {


		// Every outcome is tracked under stick_product_event, with common_im_type_null marking
		// whether the message was missing. Only a non-empty product id goes on to setTopProduct.
		if (commonItem == null) {
			Map<String, Object> param = new HashMap<String, Object>();
			param.put("common_im_type_null", "true");//如果为true， 表示置顶消息为空
			param.put("room_id", mRoomId);
			TrackUMEngine.getInstante().track("stick_product_event", param);
			return;
		}

		String productId = commonItem.msg;

		if (TextUtils.isEmpty(productId)) {
			Map<String, Object> param = new HashMap<String, Object>();
			param.put("common_im_type_null", "true");//如果为true， 表示置顶消息为空
			param.put("room_id", mRoomId);
			param.put("product_id", "无商品id");
			TrackUMEngine.getInstante().track("stick_product_event", param);
			return;
		}
		try {
			Map<String, Object> param = new HashMap<String, Object>();
			param.put("common_im_type_null", "false");//如果为true， 表示置顶消息为空
			param.put("product_id", productId);
			param.put("room_id", mRoomId);
			TrackUMEngine.getInstante().track("stick_product_event", param);
			setTopProduct(productId);
		} catch (Exception e) {
			Logger.d(TAG, e.toString());
		}
	}

	/**
	 * 添加评论等数据，刷新显示
	 *
	 * @param commonImType
	 */
	private void notifyNormalMessage(CommonImType commonImType) {
		// Posting to lvComments runs the change on the UI thread whatever thread calls this. Once
		// the size exceeds 150, the oldest entries are dropped down to 100: 151 becomes 100, and
		// the new item makes 101. This keeps the list bounded without trimming on every add.
		// messageAdapter must already be set by initImService.
		lvComments.post(new Runnable() {
			@Override
			public void run() {

				if (mCommonItemList.size() > 150) {
					while (mCommonItemList.size() > 100) {
						mCommonItemList.remove(0);
					}
				}

				mCommonItemList.add(commonImType);
				messageAdapter.notifyDataSetChanged();
			}
		});
	}

	/**
	 * 添加购买状态
	 *
	 * @param commonItem
	 */
	public void notifySpecialStatus(CommonImType commonItem) {
		viewImSpecial.handleMessage(commonItem);
	}

	/**
	 * 点击商品
	 *
	 * @param productId
	 */
	private void clickProduct(String productId) {
		// An empty id does nothing. With the floating-window permission it opens product details
		// and publishes FloatViewLiveMsg(1). Without it, the first tap shows
		// FloatViewDialogFragment once per app instance through AppContext's flag, and later taps
		// open details without that message. Tracking and the shopping report run for every
		// non-empty id.
		if (TextUtils.isEmpty(productId)) return;
		if (PermissionUtils.checkPermission(this)) {
			LiveUtilsEngine.getInstante().setLiveAttribute("live", mRoomId, "live", mRoomId);
			ProductDetailThirdActivity.gotoActivity(mContext, productId, mRoomId, true);
			new FloatViewLiveMsg(1).publish();
		} else {
			if (!AppContext.getApp().isShowPermissionDialog) {
				AppContext.getApp().isShowPermissionDialog = true;
				FloatViewDialogFragment liveCouponDialogFragment = new FloatViewDialogFragment();
				liveCouponDialogFragment.show(getSupportFragmentManager(), "FloatViewDialogFragment");
			} else {
				LiveUtilsEngine.getInstante().setLiveAttribute("live", mRoomId, "live", mRoomId);
				ProductDetailThirdActivity.gotoActivity(mContext, productId, mRoomId, true);
			}
		}

		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("productid_var", productId);
		YiGuanAnalysisEngine.getInstance().trackEvent(mContext, "addtolivecart_event", param);
		LiveUtil.liveGoShopping(mRoomId);
	}

	/**
	 * 设置置顶商品
	 *
	 * @param productId
	 */
	private void setTopProduct(String productId) {
		// The card is hidden first and shown again only when a product is found. An empty
		// productId takes the first list item, the initial pin from getProductList, and otherwise
		// the item with the same merchandiseId is used. No match, or no list yet, falls back to
		// getProductItem, which fetches the product by id.
		llProductView.setVisibility(View.GONE);

		if (merchandiseList != null && merchandiseList.size() > 0) {

			for (RespProductRelatedEntity.merchandiseItem item : merchandiseList) {
				//产品id为空，取第一个
				if (TextUtils.isEmpty(productId)) {
					mTopProductId = item.merchandiseId;
					ImageLoader.loadRoundImageView(item.coverImage, draweeViewProduct,
							YHDXUtils.dip2px(2), "!/fw/280", R.drawable.default_product_home, 75, 75);
					SpannableString spannableStringPrices = new SpannableString(YHDXUtils.getFormatResString(R.string.share_prices, item.vipPrice));
					// Shrinks the first character of the formatted price to 9 dp.
					spannableStringPrices.setSpan(new AbsoluteSizeSpan(9, true), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
					tvProductPrice.setText(spannableStringPrices);
					if (llProductView.getVisibility() == View.GONE) {
						llProductView.setVisibility(View.VISIBLE);
					}

					Map<String, Object> param = new HashMap<String, Object>();
					param.put("common_im_type_null", "false");//如果为true， 表示置顶消息为空
					param.put("product_id", "首次置顶");
					param.put("room_id", mRoomId);
					param.put("success", "true");
					TrackUMEngine.getInstante().track("stick_product_event", param);
					return;
				} else if (!TextUtils.isEmpty(item.merchandiseId) && item.merchandiseId.equals(productId)) {
					mTopProductId = productId;
					ImageLoader.loadRoundImageView(item.coverImage, draweeViewProduct,
							YHDXUtils.dip2px(2), "!/fw/280", R.drawable.default_product_home, 75, 75);
					SpannableString spannableStringPrices = new SpannableString(YHDXUtils.getFormatResString(R.string.share_prices, item.vipPrice));
					spannableStringPrices.setSpan(new AbsoluteSizeSpan(9, true), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
					tvProductPrice.setText(spannableStringPrices);
					if (llProductView.getVisibility() == View.GONE) {
						llProductView.setVisibility(View.VISIBLE);
					}

					Map<String, Object> param = new HashMap<String, Object>();
					param.put("common_im_type_null", "false");//如果为true， 表示置顶消息为空
					param.put("product_id", productId);
					param.put("room_id", mRoomId);
					param.put("success", "true");
					TrackUMEngine.getInstante().track("stick_product_event", param);
					return;
				}
			}

			Map<String, Object> param = new HashMap<String, Object>();
			param.put("common_im_type_null", "false");//如果为true， 表示置顶消息为空
			param.put("product_id", productId);
			param.put("room_id", mRoomId);
			param.put("success", "false");
			param.put("error_info", "未从列表中遍历到数据");
			TrackUMEngine.getInstante().track("stick_product_event", param);
			getProductItem(productId);

		} else {
			getProductItem(productId);
		}

	}

	/**
	 * 直接获取商品数据
	 *
	 * @param productId
	 */
	private void getProductItem(String productId) {

		//请求商品数据
		ReqProductEntity reqLiveRoomProductEntity = new ReqProductEntity(productId);
		// A successful response with a merchandise id fills the card like a list match and becomes
		// mTopProductId. Failures are only tracked, so the card stays hidden as setTopProduct left
		// it.
		RequestHandler.getProduct(reqLiveRoomProductEntity, new HttpTaskListener<RespProductEntity>(RespProductEntity.class) {
			@Override
			public void onResponse(RespProductEntity result, ResponseStatus status) {
				if (ResponseStatus.isSucceed(status) && result.code == Constants.COMPLETE && result.data != null && !TextUtils.isEmpty(result.data.merchandiseId)) {

					mTopProductId = productId;

					ImageLoader.loadRoundImageView(result.data.coverImage, draweeViewProduct,
							YHDXUtils.dip2px(2), "!/fw/280", R.drawable.default_product_home, 75, 75);
					SpannableString spannableStringPrices = new SpannableString(YHDXUtils.getFormatResString(R.string.share_prices, result.data.vipPrice));
					spannableStringPrices.setSpan(new AbsoluteSizeSpan(9, true), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
					tvProductPrice.setText(spannableStringPrices);
					if (llProductView.getVisibility() == View.GONE) {
						llProductView.setVisibility(View.VISIBLE);
					}

					Map<String, Object> param = new HashMap<String, Object>();
					param.put("common_im_type_null", "false");//如果为true， 表示置顶消息为空
					param.put("product_id", productId);
					param.put("room_id", mRoomId);
					param.put("success", "true");
					TrackUMEngine.getInstante().track("stick_product_event", param);

				} else {

					Map<String, Object> param = new HashMap<String, Object>();
					param.put("common_im_type_null", "false");//如果为true， 表示置顶消息为空
					param.put("product_id", productId);
					param.put("room_id", mRoomId);
					param.put("error_info", "url : /live-broadcast/get-livemerch  "
							+ ";;  " + "code : " + status.code + " "
							+ ";; status.msg : " + status.msg);
					TrackUMEngine.getInstante().track("stick_product_event", param);

				}
			}
		}, null);
	}

	/**
	 * 获取商品列表
	 */
	private void getProductList() {
		//请求商品数据
		ReqLiveRoomProductEntity reqLiveRoomProductEntity = new ReqLiveRoomProductEntity(mRoomId, mVideoUserId);
		// On success it stores the list and pins its first item. A failed or empty response is
		// tracked and leaves merchandiseList as it was.
		RequestHandler.getLiveRoomProductList(reqLiveRoomProductEntity, new HttpTaskListener<RespProductRelatedEntity>(RespProductRelatedEntity.class) {
			@Override
			public void onResponse(RespProductRelatedEntity result, ResponseStatus status) {
				if (ResponseStatus.isSucceed(status) && result.code == Constants.COMPLETE && result.data != null && result.data.merchandiseList != null && result.data.merchandiseList.size() > 0) {
					merchandiseList = result.data.merchandiseList;
					setTopProduct("");
				} else {
					Map<String, Object> param = new HashMap<String, Object>();
					param.put("common_im_type_null", "false");//如果为true， 表示置顶消息为空
					param.put("room_id", mRoomId);
					param.put("error_info", "url : /live-broadcast/merchandiseListLive  "
							+ ";;  " + "code : " + status.code + " "
							+ ";; status.msg : " + status.msg);
					TrackUMEngine.getInstante().track("stick_product_event", param);
				}

			}
		}, null);
	}


	/**
	 * 点赞处理，显示爱心
	 */
	public void handlePraiseMsg() {
		if (heartLayout != null) {
			heartLayout.addFavor();
		}
	}

	/**
	 * 开始滚动的 回调方法
	 */
	@Override
	public void onStartScrollStatus() {
		// Scrolling starts unread counting. Any pending auto-hide is cancelled, the adapter is put
		// into its unread mode, and the count starts at 0 unless counting was already under way.
		liveHandler.removeCallbacks(mStopUnReadRunnableView);
		isStartCount = true;
		setAdapterStatus(true);
		if (unReadCount == -1) {
			unReadCount = 0;
		}
		Logger.d(TAG, "开始显示数量：" + unReadCount);
	}

	/**
	 * 停止滚动的回调方法，十秒后收起未读提示
	 */
	@Override
	public void onStopScrollStatus() {
		// When scrolling stops, the badge is cleared after 10 s unless scrolling starts again or
		// the list reaches the bottom first.
		liveHandler.postDelayed(mStopUnReadRunnableView, 10000);
		Logger.d(TAG, "发送十秒钟 的数量：" + unReadCount);
	}

	/**
	 * 已经滚动到最底部
	 */
	@Override
	public void onBootomEdge() {
		// Reaching the bottom clears the badge at once and cancels the pending 10 s clear.
		liveHandler.removeCallbacks(mStopUnReadRunnableView);
		stopUnReadRightNow();
		Logger.d(TAG, "已经滚动到底： " + unReadCount);
	}

	/**
	 * Runs for each chat message but acts only while counting. It increments the count and shows
	 * the badge, sliding it in when it was hidden. Example: a scroll starts at 0, and three
	 * messages later the badge shows 3.
	 */
	private void showUnReadMsg(int currentUnReadCount) {
		if (!isStartCount) {
			return;
		}

		if (unReadCount != -1) {
			unReadCount++;
			Logger.d(TAG, "加法后的数量：" + unReadCount);
		}

		if (viewUnread.getVisibility() == View.GONE) {
			viewUnread.setVisibility(View.VISIBLE);
			Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.im_left_in_animation);
			viewUnread.setAnimation(animation);
		}

		Logger.d(TAG, "当前 显示的数量：" + unReadCount);

		viewUnread.setData(unReadCount);
	}

	/**
	 * 十秒钟终止
	 */
	private void stopUnReadView() {
		// Delayed path: ShowHideUtils animates the badge away and mHideAction sets it GONE 500 ms
		// later. Counting is then reset to -1 and the list is redrawn without unread marks.
		liveHandler.removeCallbacks(mStopUnReadRunnableView);//停止线程
		setAdapterStatus(false);
		ShowHideUtils.setLeftHide(viewUnread);
		liveHandler.postDelayed(mHideAction, 500);

		isStartCount = false;
		unReadCount = -1;

		messageAdapter.notifyDataSetChanged();
		Logger.d(TAG, "线程滚动到底：" + unReadCount);
	}

	/**
	 * 立刻终止
	 */
	private void stopUnReadRightNow() {
		// Immediate path, used when the badge is tapped or the bottom is reached. It hides the
		// badge without animation and resets counting the same way.
		liveHandler.removeCallbacks(mStopUnReadRunnableView);

		setAdapterStatus(false);
		viewUnread.setVisibility(View.GONE);
		isStartCount = false;
		unReadCount = -1;

		messageAdapter.notifyDataSetChanged();
		Logger.d(TAG, "立即滚动到底：" + unReadCount);
	}

	/**
	 * The adapter is null until IM is initialised, so calls before that are ignored.
	 */
	private void setAdapterStatus(boolean status) {
		if (messageAdapter != null) {
			messageAdapter.setUnReadShow(status);
		}
	}

	/**
	 * Kept as a field so removeCallbacks can cancel the same instance that postDelayed queued.
	 */
	private Runnable mStopUnReadRunnableView = new Runnable() {
		@Override
		public void run() {
			stopUnReadView();
		}
	};

	private Runnable mHideAction = new Runnable() {
		@Override
		public void run() {
			viewUnread.setVisibility(View.GONE);
		}
	};


	/**
	 * Marks every type 7 item as followed so its follow action in initImService returns early,
	 * then refreshes the list. Exceptions while posting are printed and swallowed.
	 */
	private void setDataRefresh() {
		try {
			liveHandler.post(new Runnable() {
				@Override
				public void run() {
					// The focus flag is updated on liveHandler, which was created on the thread
					// that built this activity. The adapter refresh is posted back to it.
					if (messageAdapter.dataSetReference != null && messageAdapter.dataSetReference.size() > 0) {
						for (int i = 0; i < messageAdapter.dataSetReference.size(); i++) {
							if (messageAdapter.dataSetReference.get(i).type == 7) {
								messageAdapter.dataSetReference.get(i).isFocuse = true;
							}
						}
						liveHandler.post(new Runnable() {
							@Override
							public void run() {
								messageAdapter.notifyDataSetChanged();
							}
						});
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 关注成功回调
	 */
	private EventHub.Subscriber<FocusOneMsg> focusOneMsg = new EventHub.Subscriber<FocusOneMsg>() {
		// Registered through subsribe() when the activity object is created. On a successful
		// follow it refreshes the top view, sends type 7 for the room, toasts and marks the chat's
		// follow items done; a failed follow changes nothing.
		@Override
		public void onPublish(FocusOneMsg msg) {
			if (msg.isSuccessed) {
				if (leftTopView != null) {
					leftTopView.refreshFocusStatus();
				}
				LiveUtil.sendShareFocuse(7, mRoomId);
				ToastUtils.showToast("关注成功");

				if (messageAdapter != null) {
					messageAdapter.setFocuseStatus(true);
					setDataRefresh();
				}
			}
		}
	}.subsribe();

	/**
	 * 显示优惠券icon
	 */
	private EventHub.Subscriber<LiveCouponIconShowMsg> liveCouponIconShowMsg = new EventHub.Subscriber<LiveCouponIconShowMsg>() {
		@Override
		public void onPublish(LiveCouponIconShowMsg msg) {
			// Shows and loads the coupon icon only when showCouponIcon is 1; other values leave it
			// as it is.
			if (msg.showCouponIcon == 1) {
				sdvCoupon.setVisibility(View.VISIBLE);
				ImageLoader.loadImageOrGifByDynamicHeight(sdvCoupon, msg.couponImgUrl, "", "", YHDXUtils.dip2px(60));
			}

		}
	}.subsribe();

	/**
	 * 优惠券对话框
	 */
	private EventHub.Subscriber<LiveCouponDataMsg> liveCouponDataMsg = new EventHub.Subscriber<LiveCouponDataMsg>() {
		@Override
		public void onPublish(LiveCouponDataMsg msg) {
			// A null entity or null data is ignored. Otherwise the dialog gets the room id, source
			// page "live" and the entity as JSON, with arguments set before show so the fragment
			// can read them.
			if (msg.entity == null || msg.entity.data == null) {
				return;
			}

			LiveCouponDialogFragment liveCouponDialogFragment = new LiveCouponDialogFragment();
			Bundle bundle = new Bundle();
			bundle.putSerializable("live_coupon", mRoomId);
			bundle.putSerializable("from_page", "live");
			bundle.putSerializable("live_coupon_data", GsonUtils.toJson(msg.entity));
			liveCouponDialogFragment.setArguments(bundle);
			liveCouponDialogFragment.show(getSupportFragmentManager(), "LiveCouponDialogFragment");
		}
	}.subsribe();

	/**
	 * 悬浮窗是否可用
	 */
	private EventHub.Subscriber<PermissionFloatViewMsg> permissionFloatViewMsg = new EventHub.Subscriber<PermissionFloatViewMsg>() {
		@Override
		public void onPublish(PermissionFloatViewMsg msg) {
			// Code 1 opens the product named in the message, code 2 requests the floating-window
			// permission with an empty result callback, and other codes are ignored.
			if (msg.getCode() == 1) {
				LiveShareMaterialEngine.getInstance().setLive_type("live");
				clickProduct(msg.merchandiseId);
			} else if (msg.getCode() == 2) {
				PermissionUtils.requestPermission(LivePlayerActivity.this, granted -> {
				});
			}

		}
	}.subsribe();

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * 监听im消息问题
	 */
	private EventHub.Subscriber<IMExceptionMsg> imExceptionMsg = new EventHub.Subscriber<IMExceptionMsg>() {
		@Override
		public void onPublish(IMExceptionMsg msg) {
			// Only type 2 acts: it toasts, stops playback and all queued handler work, and
			// finishes.
			if (msg.type == 2) {
				try {
					ToastUtils.showToast("直播间消息获取失败，退出直播间重新进入");
					stopPlay();
					liveHandler.removeCallbacksAndMessages(null);
					finish();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}.subsribe();

	/**
	 * Builds a new ImExceptionDialog each call, and the "already_know" action dismisses it. The
	 * controller is assigned before the dialog is shown, so the click handler finds it.
	 */
	private void showImExceptionDialog() {
		imSpecialExceptionDialog = new DialogProductController().construct(mContext,
				new ImExceptionDialog().isFullScreen(false).cancelAble(true).
						setClickListener(new OnItemClickListener() {
							@Override
							public void onItemClick(String action, Object object, int pos) {
								if (TextUtils.equals(action, "already_know")) {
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


}
