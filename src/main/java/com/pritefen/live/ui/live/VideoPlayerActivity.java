/*
 * Shows a vertically paged list of product videos that snaps to one item at a time, and plays the
 * item that settles in view through a shared player instance. onCreate reads the intent, binds the
 * views, builds the audio focus request and then calls initSet, which sets up the player, the list
 * and the presenter and asks for the detail of the starting video. The first detail reply puts one
 * item in the adapter and, when paging is allowed, requests the first list page; later pages are
 * requested as the user scrolls near the end. When scrolling stops, the snapped view goes to
 * startPlayVideoNoPreLoad, which stops the previous view, starts or holds the new one and
 * refreshes its detail. Player events are published as event-bus messages, and this activity's own
 * subscribers use them to mark broken sources and report play time.
 */
package com.pritefen.live.ui.live;

import android.app.Activity;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.LoginStatusUpdate;
import com.pritefen.live.common.event.msg.NetStateChangeMsg;
import com.pritefen.live.common.event.msg.VideoPlayDoneMsg;
import com.pritefen.live.common.event.msg.VideoPlayDownloadMsg;
import com.pritefen.live.common.event.msg.VideoPlayFileDismissMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.save.SharedPreferencesUtils;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.YiGuanAnalysisEngine;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.resp.RespVideoItemEntity;
import com.pritefen.live.protocol.entity.resp.RespVideoListEntity;
import com.pritefen.live.ui.dialog.NetStateDialogFragment;
import com.pritefen.live.ui.live.adapter.VideoPlayerAdapter;
import com.pritefen.live.ui.live.contract.VideoPlayerContract;
import com.pritefen.live.ui.live.presenter.VideoPlayerPresenter;
import com.pritefen.live.ui.live.util.VideoPlayerControl;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

import java.util.HashMap;

/**
 * 商品视频界面
 */

public class VideoPlayerActivity extends BaseActivity implements VideoPlayerContract.View, ITXVodPlayListener {

    @BindView(R.id.video_player_pullToRefreshView) PullToRefreshView refreshView;
    @BindView(R.id.video_player_recycler) RecyclerView recyclerView;
    @BindView(R.id.loading_view) LoadingView loadingView;

    private String videoId;  //视频ID
    private Activity mContext;
    private String merchandiseId;  //商品ID
    private RespVideoItemEntity videoItem;
    private VideoPlayerAdapter mAdapter;
    private VideoPlayerContract.Presenter mPresenter;

    /**
     * Stays -1 until the first scroll-idle selects an item; the subscribers and lifecycle methods
     * check for -1 before indexing the adapter data.
     */
    private int mCurrentPosition = -1;   //播放的视频position
    /**
     * Next list page to request; it advances only after a non-empty page arrives.
     */
    private int page = 1;
    /**
     * Prevents duplicate list requests: set before the first detail request and on each
     * scroll-triggered request, and cleared in completeVideoList.
     */
    private boolean isLoadingList;
    private boolean mCanLoadMore; //是否可以下拉加载
    private LinearLayoutManager mLinearLayoutManager;
    private SnapHelper mSnapHelper;

    private int lastVisibleItem; //最后一个可见view的下标
    /**
     * A downward scroll requests a page once the item count is at most the last visible index plus
     * this value, e.g. 10 items with index 5 visible gives 10 <= 10.
     */
    private int visibleThreshold = 5;  //预加载数量

    private TXCloudVideoView superPlayerViewCurrent;  //当前播放的view
    /**
     * Kept so the next switch can stop the view that is still playing.
     */
    private TXCloudVideoView superPlayerViewBefore;  // 之前播放的view
    /**
     * Set on the first position switch; after that, detail replies update the item at
     * mCurrentPosition instead of index 0.
     */
    private boolean useForRefresh;  //是否刷新用

    /**
     * Public and static; onPause, onResume and onDestroy call it directly, so initSet must have
     * run before any of them.
     */
    public static VideoPlayerControl videoPlayerControlA;  //视频播放器实例

    private AudioManager audioManager = (AudioManager) AppContext.getApp().getSystemService(Context.AUDIO_SERVICE);
    private AudioFocusRequest request;
    /**
     * Ignores focus changes; it identifies the focus request when focus is abandoned before
     * Android 8.0.
     */
    private AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener = focusChange -> {};

    //登录更新通知
    private EventHub.Subscriber<LoginStatusUpdate> mLoginStatusUpdate = new EventHub.Subscriber<LoginStatusUpdate>() {
        @Override
        public void onPublish(LoginStatusUpdate loginStatusUpdate) {
            // Reloads detail for the id from the intent. Once the list holds items, the result
            // can only update subscriberStatus of the current item (the first before any switch).
            mPresenter.getVideoDetail(videoId);
        }
    }.subsribe();

    /**
     * State 1 shows the success toast and state 2 the failure toast; any other state shows
     * nothing.
     */
    private EventHub.Subscriber<VideoPlayDownloadMsg> videoPalyDownloadMsg = new EventHub.Subscriber<VideoPlayDownloadMsg>() {
        @Override
        public void onPublish(VideoPlayDownloadMsg msg) {
            if (msg.state == 1){
                ToastUtils.showToast(R.string.wx_card_save_success);
            }else if (msg.state == 2){
                ToastUtils.showToast(R.string.wx_card_save_fail);
            }
        }
    }.subsribe();

    //视频源损坏
    private EventHub.Subscriber<VideoPlayFileDismissMsg> videoPlayFileDismiss = new EventHub.Subscriber<VideoPlayFileDismissMsg>() {
        @Override
        public void onPublish(VideoPlayFileDismissMsg msg) {
            // Marks the current item as broken and redraws it; the flag is cleared again when the
            // user moves to another item.
            if (msg.state == 1){
                if (mAdapter.getData() == null || mCurrentPosition < 0) return;
                mAdapter.getData().get(mCurrentPosition).isVideoDismiss = true;
                mAdapter.notifyItemChanged(mCurrentPosition);
            }
        }
    }.subsribe();

    //视频源重新加载完成
    private EventHub.Subscriber<VideoPlayDoneMsg> videoPlayDoneMsd = new EventHub.Subscriber<VideoPlayDoneMsg>() {
        @Override
        public void onPublish(VideoPlayDoneMsg msg) {
            // Ignored until a position has been selected, because the report below indexes the
            // data by mCurrentPosition.
            if (mCurrentPosition < 0) return;
            if (msg.state == 1){
                if (mAdapter != null && mAdapter.getItemCount()-1 >= mCurrentPosition) {
                    if (mAdapter.getData() == null) return;
                    videoItem = mAdapter.getData().get(mCurrentPosition);
                    // Reports a full play by passing the duration as both the total time and the
                    // played time.
                    statisticEvent(videoItem.videoId,videoItem.merchandise.merchandiseId
                            ,videoPlayerControlA.getDuration(),videoPlayerControlA.getDuration()
                            ,videoItem.special.specialId,1);
                }
            }
        }
    }.subsribe();

    /**
     * 网络状态变化消息
     */
    private EventHub.Subscriber<NetStateChangeMsg> netStateChangeMsg = new EventHub.Subscriber<NetStateChangeMsg>() {
        @Override
        public void onPublish(NetStateChangeMsg netStateChangeMsg) {
            // On net state 1 without the auto-play setting, the dialog is shown once and
            // remembered in preferences; after that a toast is shown at most once, tracked by a
            // flag on the application object.
            if(netStateChangeMsg.netState == 1){//4g播放提示
                //判断是否播放过，但现在是4g/2g/3g
                if (!SharedPreferencesUtils.getParam("shared_key_net_state_dialog_fragment",false)
                        && !SharedPreferencesUtils.getParam("4G_2G_auto_play",false)){
                    SharedPreferencesUtils.setParam("shared_key_net_state_dialog_fragment",true);
                    NetStateDialogFragment dialog = new NetStateDialogFragment();
                    dialog.show(getSupportFragmentManager(), "NetStateDialogFragment");

                }else{//已提示过，再播放提示Toast
                    if(!SharedPreferencesUtils.getParam("4G_2G_auto_play",false)
                         && !AppContext.getApp().isShowNetToast){
                        AppContext.getApp().isShowNetToast = true;
                        ToastUtils.showToast(getString(R.string.common_net_warning));
                    }
                }
            }
        }
    }.subsribe();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        immersionBarInit();
        // Reads the ids before initSet uses them in the first detail and list requests.
        parseBundle();
        // Must run before initSet, which uses the bound views.
        ButterKnife.bind(this);
        initAudioManager();
        initSet();
    }

    @Override
    protected void onStart() {
        super.onStart();
        YiGuanAnalysisEngine.getInstance().pageView("videoDetail");
    }

    /**
     * The bar is set up by immersionBarInit, which onCreate calls.
     */
    @Override
    public void initImmersionBar() {

    }

    public void immersionBarInit(){
        mImmersionBar = ImmersionBar.with(this);
        // Full screen, with the top placeholder view taking the status bar height.
        mImmersionBar.statusBarView(R.id.video_player_top_view)
                .navigationBarColor(R.color.transparent)
                .fullScreen(true)
                .addTag("PicAndColor")
                .init();
    }

    /**
     * 解析参数
     */
    private void parseBundle() {
        videoId = getIntent().getStringExtra("video_id");
        if(getIntent().hasExtra("key_merchandiseId")){
            merchandiseId = getIntent().getStringExtra("key_merchandiseId");
        }
        // Paging is on when the extra is absent.
        mCanLoadMore = getIntent().getBooleanExtra("video_load_more", true);
        if (videoId == null) finish();
    }

    private void initSet() {
        mContext = this;
        //设置播放器
        videoPlayerControlA = VideoPlayerControl.getInstance();
        videoPlayerControlA.setVodListener(this);
        videoPlayerControlA.setLoop(true);
        videoPlayerControlA.setMute(false);
        videoPlayerControlA.setRenderMode(0);

        loadingView.prepareLoading().show();
        // A click reloads the detail only while the action text equals the refresh label.
        loadingView.setActionOnClickListener(onClick -> {
            if (TextUtils.equals(loadingView.getActionText(),
                    getString(R.string.common_refresh_btn_text))){
                if (mPresenter != null){
                    mPresenter.getVideoDetail(videoId);
                }
            }
        });

        refreshView.setOverScrollBottomShow(false);  //禁用下拉超过最大距离后回弹
        refreshView.setAutoLoadMore(true);
        // Pull gestures are turned off; list loading is driven by the scroll listener below.
        refreshView.setEnableLoadmore(false);
        refreshView.setEnableRefresh(false);

        mLinearLayoutManager = new LinearLayoutManager(this);
        // Lets only one item settle at a time, so findSnapView gives the single item to play.
        mSnapHelper = new PagerSnapHelper();
        mSnapHelper.attachToRecyclerView(recyclerView);

        recyclerView.setLayoutManager(mLinearLayoutManager);

        // Starts with null data, which is why later code checks getData for null.
        mAdapter = new VideoPlayerAdapter(this,null);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can trigger paging, and only while mCanLoadMore holds.
                if (dy > 0 && mCanLoadMore){ //未到分页最后一页
                    //RecyclerView总条数数量
                    int totalItemCount = mLinearLayoutManager.getItemCount();
                    //最后一个可见view的下标
                    lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
                    if (!isLoadingList && totalItemCount <= lastVisibleItem + visibleThreshold){
                        isLoadingList = true;
                        mPresenter.getVideoList(merchandiseId,videoId,page);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // On idle, the snapped child is the item to play; a position of -1 is
                        // ignored by startPlayVideoNoPreLoad.
                        View view = mSnapHelper.findSnapView(mLinearLayoutManager);
                        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
                        startPlayVideoNoPreLoad(recyclerView.getChildAdapterPosition(view),holder);
                        break;
                }
            }
        });
        recyclerView.setAdapter(mAdapter);

        mPresenter = new VideoPlayerPresenter(this);
        mPresenter.getVideoDetail(videoId);
        // Stops the scroll listener from requesting a page before the detail reply makes the first
        // list request.
        isLoadingList = true;
    }

    private void initAudioManager(){
        // Full focus gain with delayed gain allowed; before 8.0, requestAudioFocus asks for
        // transient gain on the music stream.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //8.0
            request = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                            .build())
                    .setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener(onAudioFocusChangeListener).build();
        }
    }

    /**
     * Holds the outgoing position for the posted reset below, because mCurrentPosition is
     * overwritten at the end of the switch.
     */
    private int lastPosition;

    /**
     * 视频播放 含起点的循环播放
     */
    public void startPlayVideoNoPreLoad(int position, RecyclerView.ViewHolder holder) {
        // Swiping from 0 to 1: item 0 is reported with its current playback time, its flags are
        // reset after a post, view 0 is stopped, and item 1 is started (or held on mobile data
        // without auto-play). Item 1's detail is then requested. Selecting the same position again
        // changes nothing.
        if (position == -1) return;
        if (mCurrentPosition != position) {
            if (holder != null && holder instanceof VideoPlayerAdapter.VideoPlayerViewHolder){
                superPlayerViewCurrent = ((VideoPlayerAdapter.VideoPlayerViewHolder)holder).superPlayerView;
                if (superPlayerViewBefore != null && mAdapter.getData() != null
                        && mAdapter.getData().size()-1 >= mCurrentPosition){
                    lastPosition = mCurrentPosition;

                    videoItem = mAdapter.getData().get(mCurrentPosition);
                    statisticEvent(videoItem.videoId,videoItem.merchandise.merchandiseId
                            ,videoPlayerControlA.getDuration(),videoPlayerControlA.getCurrentPlaybackTime()
                            ,videoItem.special.specialId,2);

                    //重置上一个视频的暂停与失效状态
                    recyclerView.post(() -> {
                        // Posted so the adapter change runs after the current scroll callback
                        // rather than inside it.
                        if (lastPosition <= mAdapter.getItemCount()-1 && (mAdapter.getData().get(lastPosition).isVideoDismiss
                                || mAdapter.getData().get(lastPosition).isShowVideoPause)){
                            if (mAdapter.getData().get(lastPosition).isShowVideoPause){
                                mAdapter.getData().get(lastPosition).isShowVideoPause = false;
                            }
                            if (mAdapter.getData().get(lastPosition).isVideoDismiss){
                                mAdapter.getData().get(lastPosition).isVideoDismiss = false;
                            }
                            mAdapter.notifyItemChanged(lastPosition);
                        }

                    });

                    videoPlayerControlA.stopVideoPlay(superPlayerViewBefore);
                }
                // Without auto-play on net state 1, the new item is only flagged to show the pause
                // overlay and skip preloading, and nothing starts playing.
                if (AppContext.getApp().netState == 1
                        && !SharedPreferencesUtils.getParam("4G_2G_auto_play",false)){
                    recyclerView.post(() -> {
                        mAdapter.getData().get(position).isShowVideoPause = true;
                        mAdapter.getData().get(position).notSetView = true;  //不执行startPreload
                        mAdapter.notifyItemChanged(position);
                    });
                }else {
                    videoPlayerControlA.startVideoPlay(mAdapter.getData().get(position), superPlayerViewCurrent, true);
                }
                superPlayerViewBefore = superPlayerViewCurrent;
                //触发网络接口
                mPresenter.getVideoDetail(mAdapter.getData().get(position).videoId);
                useForRefresh = true;
            }
        }
        // Updated even when the holder is not a video holder, so a later return to that position
        // does not start playback.
        mCurrentPosition = position;
    }

    /**
     * 统计时长
     * @param videosTime 视频的全部时长
     * @param videosPlayTime 本次视频播放时长
     */
    private void statisticEvent(String videoId,String merchandiseId,float videosTime,float videosPlayTime,String speaciallId,int tag){
        // Only the video id and the two times reach the map; the other parameters are not sent. A
        // null id becomes the string "null". Any exception is only printed.
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("videoID_var", videoId+"");
            map.put("videosTime_var", videosTime);
            map.put("videosPlayTime_var", videosPlayTime);
            YiGuanAnalysisEngine.getInstance().trackEvent(this, "videotDetail_event", map);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 请求获得焦点
     */
    private void requestAudioFocus(){
        // Uses the stream-based call before 8.0 and the prebuilt request from 8.0 on;
        // abandonAudioFocus mirrors the same split.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) { //判断版本适配8.0
            audioManager.requestAudioFocus(onAudioFocusChangeListener,
                    AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        } else {
            audioManager.requestAudioFocus(request);
        }
    }

    /**
     * 在合适的时候放弃焦点
     */
    private void abandonAudioFocus(){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) { //判断版本适配8.0
            audioManager.abandonAudioFocus(onAudioFocusChangeListener);
        } else {
            audioManager.abandonAudioFocusRequest(request);
        }
    }

    @OnClick(R.id.video_player_iv_right_close)
    public void onClickView(View view){
        switch (view.getId()){
            case R.id.video_player_iv_right_close:  //关闭
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //恢复
        if (mCurrentPosition >= 0 && mAdapter.getData() != null && mCurrentPosition <= mAdapter.getData().size()-1 && !mAdapter.getData().get(mCurrentPosition).isShowVideoPause){
            videoPlayerControlA.resumeVideoPlay(videoPlayerControlA);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //当前视频播放器不能为null
        videoPlayerControlA.pauseVideoPlay(); //暂停
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Reports the current video's progress each time the activity stops, once the position is
        // valid for both the item count and the data list.
        if (mCurrentPosition >= 0 && mAdapter != null && mAdapter.getItemCount()-1 >= mCurrentPosition
                && mAdapter.getData() != null && mAdapter.getData().size()-1 >= mCurrentPosition){
            videoItem = mAdapter.getData().get(mCurrentPosition);
            statisticEvent(videoItem.videoId,videoItem.merchandise.merchandiseId
                    ,videoPlayerControlA.getDuration(),videoPlayerControlA.getCurrentPlaybackTime()
                    ,videoItem.special.specialId,3);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases audio focus, stops the current view, drops this object's event subscriptions
        // and detaches the presenter.
        abandonAudioFocus();
        //当前视频播放器不能为null
        videoPlayerControlA.stopVideoPlay(superPlayerViewCurrent); //销毁
        EventHub.deactivate(this);
        if (mPresenter != null){
            mPresenter.detach();
        }
    }


    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {
        if (loadingView != null){
            loadingView.hide();
        }
    }

    @Override
    public void completeVideoDetail(RespVideoItemEntity respVideoItemEntity, ResponseStatus responseStatus) {
        // Replies go to index 0 before the first switch and to the current index after it. If the
        // list already holds an item there, only a changed subscriber status for the same video is
        // applied, and the method returns in every case. Only an empty or null list takes the
        // first-load path below.
        int refreshPosition = useForRefresh ? mCurrentPosition : 0;
        if (refreshPosition != -1 && mAdapter.getData() != null && refreshPosition < mAdapter.getData().size()){
            try {
                // A null reply or video id raises an exception here, which is logged rather than
                // thrown.
                if (respVideoItemEntity.videoId.equals(mAdapter.getData().get(refreshPosition).videoId)
                        && respVideoItemEntity.subscriberStatus != mAdapter.getData().get(refreshPosition).subscriberStatus){
                    recyclerView.post(() -> {
                        mAdapter.getData().get(refreshPosition).subscriberStatus = respVideoItemEntity.subscriberStatus;
                        mAdapter.notifyItemChanged(refreshPosition);
                    });
                }
            }catch (Exception e){
                Logger.e("VideoPlayerActivity",e.toString());
            }
            return;
        }
        // A null first reply leaves the list empty and shows the error prompt, whose refresh
        // action retries the detail.
        if (respVideoItemEntity == null){
            if (loadingView != null){
                loadingView.prepareIOErrPrompt().show();
            }
            return;
        }
        loadingView.hide();
        // The starting video becomes item 0, ahead of any list pages.
        mAdapter.addData(respVideoItemEntity);
        if (mCanLoadMore){
            //加载列表
            mPresenter.getVideoList(merchandiseId,videoId,page);
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void alertMessage(String title, String msg, String okText, String cancelText) {

    }

    @Override
    public void completeVideoList(RespVideoListEntity respVideoListEntity, ResponseStatus responseStatus) {
        if (refreshView != null){
            refreshView.finishLoadmore();
        }
        isLoadingList = false;
        // A null or empty page turns paging off for the rest of this screen.
        if (respVideoListEntity == null || respVideoListEntity.data == null || respVideoListEntity.data.size() == 0){
            //没有更多数据
            mCanLoadMore = false;
            return;
        }
        // The first entry of each page is removed before the rest is appended, so a one-item page
        // adds nothing but still advances the page.
        respVideoListEntity.data.remove(0);
        mAdapter.addData(respVideoListEntity.data);
        page++;
    }

    @Override
    public void setPresenter(VideoPlayerContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void detach() {

    }

    @Override
    public Context contextView() {
        // Null until initSet runs.
        return mContext;
    }

    @Override
    public void showErrorView() {
        if (loadingView != null){
            loadingView.prepareIOErrPrompt().show();
        }
    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        // Asks for audio focus on every player event.
        requestAudioFocus();
        // These two codes publish the broken-source message, and 2014 publishes the done message;
        // the subscribers above handle both.
        if(event == -2303
                || event == -2306){
            new VideoPlayFileDismissMsg(1).publish();
        }
        if (event == 2014){
            new VideoPlayDoneMsg(1).publish();
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {

    }

}
