/*
 * A RelativeLayout that shows a cover image over a SurfaceView and plays one video URL through a
 * single MediaPlayer, with play/pause and mute buttons and a progress bar. initVideo sets the
 * cover and URL, then either autoplays or waits for a tap. doPlayVideo resets the player and
 * prepares it asynchronously, and a fresh prepare starts playback only in the prepared callback. A
 * Handler refreshes progress every 100 ms and also runs releases, which the event subscriber,
 * stopMediaPlayer and surface destruction post to it rather than call directly. The playing,
 * autoplay and prepared flags, plus a saved position, are shared by the button handlers, player
 * callbacks and lifecycle methods, and the mute button changes the device's music stream volume
 * rather than the player's own.
 */
package com.pritefen.live.view.stickynavlistview;

import android.content.Context;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.VideoStatusMsg;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.save.SharedPreferencesUtils;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.utils.DisplayMetricsUtils;
import com.pritefen.live.utils.YHDXUtils;

/**
 * The layout must contain the six bound views, since every constructor ends in initView, which
 * binds them.
 */
public class ProductMediaPlayerView extends RelativeLayout {
    @BindView(R.id.iv_video_info)
    SimpleDraweeView ivVideoInfo;
    @BindView(R.id.surface_view_video)
    SurfaceView surfaceViewVideo;
    @BindView(R.id.iv_play_status)
    ImageView ivPlayStatus;
    @BindView(R.id.rl_top_play)
    RelativeLayout rlTopPlay;
    @BindView(R.id.iv_play_sound)
    ImageView ivPlaySound;
    @BindView(R.id.progress_video)
    ProgressBar progressVideo;
    //播放器
    private MediaPlayer mMediaPlayer;
    //播放器的Holder
    private SurfaceHolder mSurfaceHolder;

    private MediaPlayer.OnBufferingUpdateListener mMediaPlayerUpdateListener;//视频进度监听事件
    private MediaPlayer.OnPreparedListener mMediaplayerPreparedListener;//播放状态监听事件
    private MediaPlayer.OnVideoSizeChangedListener mMediaPlayerOnVideoSizeListner;//播放时候屏幕大小改造改事件事件

    private SurfaceHolderCallBack mSurfaceHolderCallBack;//播放状态事件

    private String videoUrl;//视频地址
    private String imgUrl;//视频封面

    public static final String TAG = "Product_Media";

    private Context mContext;
    /**
     * -1 means no saved position. stopMediaPlayer stores the current position in ms, and
     * onPrepared seeks to it once and then sets it back to -1.
     */
    private int mMediaPosition = -1;//mediaplay当前的执行位置
    private boolean mSurfaceIsReady = false;//视频是否可以播放
    /**
     * Drives the play button's toggle: when true a tap pauses, when false it restarts.
     * onResumeMediaPlayer also acts only while it is true.
     */
    private boolean mIsPlayingVideo = false;//当前视频是否在播放
    /**
     * True only when initVideo starts playback on its own. onPrepared then mutes the stream again,
     * and any tap on the play button clears it, so a play the user asked for keeps its sound.
     */
    private boolean isAutoPlay = false;//是否被动播放
    /**
     * Set only in onPrepared. releaseMediaPlayer resets the player before releasing it only once a
     * prepare has completed.
     */
    private boolean isStartPlay = false;//是否被触发播放

    /**
     * Message codes for mHandler: 100 is a progress tick and 101 a release, so releases requested
     * from callbacks run later on the handler's thread.
     */
    public static final int EVENT_REFRESH_PROGRESS = 100;
    public static final int EVENT_RELEASE_VIDEO = 101;
    /**
     * Duration in ms, read from the player in onPrepared. updateProgress divides by it and does
     * nothing while it is 0 or less.
     */
    public int MaxDuration;//最大时间

    /**
     * 进度（时间）更新handler
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case EVENT_REFRESH_PROGRESS:
                    updateProgress();
                    break;
                case EVENT_RELEASE_VIDEO:
                    releaseMediaPlayer();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 视频状态消息：0 播放，1 暂停，2 释放
     */
    private EventHub.Subscriber<VideoStatusMsg> mVideoMsg = new EventHub.Subscriber<VideoStatusMsg>() {
        @Override
        public void onPublish(VideoStatusMsg msg) {
            if (msg.status == 1) {
                mIsPlayingVideo = false;
                doPause();
            } else if (msg.status == 2) {
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(EVENT_RELEASE_VIDEO);
                }
                mIsPlayingVideo = false;
            } else if (msg.status == 0) {
                mIsPlayingVideo = true;
                doPlayVideo(videoUrl);
            }
        }
    }.subsribe();

    public ProductMediaPlayerView(Context context) {
        this(context, null);
    }

    public ProductMediaPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here. mContext must be set before initView, which uses it to get the
     * inflater.
     */
    public ProductMediaPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        // Inflates with this view as the root, so the layout's children are attached to this
        // RelativeLayout, and the annotated fields are bound from them.
        View inflate = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_product_player_media, this);
        ButterKnife.bind(this, inflate);
        // Keeps the video surface behind the window's own views, so the overlaid buttons and cover
        // can still be drawn over it.
        surfaceViewVideo.setZOrderMediaOverlay(true);
        setListener();
    }

    private void setListener() {
        //静音按钮
        ivPlaySound.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Volume();
            }
        });
        //点击视频中的btn播放
        ivPlayStatus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles on mIsPlayingVideo: it pauses when the flag is set and otherwise resumes
                // or starts. Both paths clear isAutoPlay, so onPrepared will not mute a play the
                // user started.
                if (mIsPlayingVideo) {
                    isAutoPlay = false;
                    doPause();
                } else {
                    isAutoPlay = false;
                    restart();
                    // When netState is 1 and the saved 4G_2G_auto_play setting is off, a network
                    // warning toast is shown. The app-wide isShowNetToast flag is set first, so
                    // the toast shows only while that flag is still false.
                    if (AppContext.getApp().netState == 1 && !SharedPreferencesUtils.getParam("4G_2G_auto_play", false) && !AppContext.getApp().isShowNetToast) {
                        AppContext.getApp().isShowNetToast = true;
                        ToastUtils.showToast(mContext.getString(R.string.common_net_warning));
                    }
                }
            }
        });
    }


    /**
     * 放音
     */
    private void AloudVolume() {
        // Shows the aloud icon and sets the device-wide music stream to the fixed index 4.
        // FLAG_PLAY_SOUND plays the system volume-change tone.
        ivPlaySound.setImageResource(R.drawable.play_aloud);
        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            clickSound(false);
            // 4 is an absolute index on STREAM_MUSIC, so how loud it is depends on the device's
            // maximum, and it changes the volume for every app using that stream.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 4, AudioManager.FLAG_PLAY_SOUND);
        }
    }

    /**
     * 不放音
     */
    private void SilentVolume() {
        // Mutes by setting the device-wide music stream to 0, not the player's own volume, so
        // other audio on that stream is silenced too. It runs when initVideo loads a URL and when
        // an autoplay is prepared.
        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            clickSound(true);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, AudioManager.FLAG_PLAY_SOUND);

        }
    }

    /**
     * 切换静音
     */
    private void Volume() {
        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            // Any nonzero volume counts as sound on: 0 becomes 7 with the aloud icon, and anything
            // else becomes 0 with the silent icon. For example, volume 3 becomes 0, and a second
            // tap makes it 7, not 3.
            int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (streamVolume == 0) {
                clickSound(false);
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 7, AudioManager.FLAG_PLAY_SOUND);
            } else {
                clickSound(true);
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, AudioManager.FLAG_PLAY_SOUND);
            }
        }
    }


    /*********************************************btn操作****************************************/

    /**
     * 点击播放按钮
     *
     * @param playstate
     */
    private void clickPlay(boolean playstate) {
        // true shows the pause icon and resumes through restart. false only swaps the icon to play
        // and leaves the player as it is.
        if (playstate) {
            ivPlayStatus.setImageResource(R.drawable.play_pause);
            restart();
        } else {
            ivPlayStatus.setImageResource(R.drawable.play_start);
        }
    }

    /**
     * 点击静音按钮
     *
     * @param isSlient
     */
    private void clickSound(boolean isSlient) {
        if (isSlient) {
            ivPlaySound.setImageResource(R.drawable.play_silent);
        } else {
            ivPlaySound.setImageResource(R.drawable.play_aloud);
        }
    }


    private void reStartVideo() {
        // Only re-registers the surface callback on the current holder, and only for a non-empty
        // URL. It does not touch the player.
        if (!TextUtils.isEmpty(videoUrl)) {
            mSurfaceHolder = surfaceViewVideo.getHolder();
            if (mSurfaceHolderCallBack == null) {
                mSurfaceHolderCallBack = new SurfaceHolderCallBack();
            }
            mSurfaceHolder.addCallback(mSurfaceHolderCallBack);
        }
    }

    /**
     * 初始化视频
     */
    public void initVideo(String videoUrl, String imgUrl) {
        // Sets the cover, or hides it when imgUrl is empty. A null videoUrl leaves the stored URL
        // and the player untouched.
        this.imgUrl = imgUrl;
        if (!TextUtils.isEmpty(this.imgUrl)) {
            ivVideoInfo.setVisibility(View.VISIBLE);
            ImageLoader.loadCarouselItemXy(imgUrl, ivVideoInfo);
        } else {
            ivVideoInfo.setVisibility(View.GONE);
        }
        // An empty string is stored too, but doPlayVideo returns early on it. Loading a URL mutes
        // the device music stream first.
        if (videoUrl != null) {
            this.videoUrl = videoUrl;
            SilentVolume();
            mSurfaceHolder = surfaceViewVideo.getHolder();
            mSurfaceHolder.setFormat(PixelFormat.TRANSLUCENT);
            // Autoplay is tried only when no surface callback exists yet. Later calls, such as
            // from onResumeMediaPlayer, start nothing unless releaseMediaPlayer has cleared the
            // callback in between.
            if (mSurfaceHolderCallBack == null) {
                mSurfaceHolderCallBack = new SurfaceHolderCallBack();
                mSurfaceHolder.addCallback(mSurfaceHolderCallBack);
                // Autoplay runs when the user enabled 4G_2G_auto_play or when netState is anything
                // other than 1. Otherwise the cover stays and the user must tap play.
                if (SharedPreferencesUtils.getParam("4G_2G_auto_play", false) || AppContext.getApp().netState != 1) {
                    isAutoPlay = true;
                    doPlayVideo(videoUrl);
                    ivVideoInfo.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 暂停mediacplayer
     */
    private void doPause() {
        // Without a player nothing changes, including the icon. Otherwise the progress ticks are
        // stopped before pausing, so no refresh runs on the paused player.
        if (mMediaPlayer != null) {
            mHandler.removeMessages(EVENT_REFRESH_PROGRESS);
            mMediaPlayer.pause();
            mIsPlayingVideo = false;
            //修改状态
            ivPlayStatus.setImageResource(R.drawable.play_start);
        }
    }

    /**
     * 重新播放mediaplay
     */
    private void restart() {
        // Sets the playing flag and pause icon before the outcome is known. With a player, it
        // re-attaches the display and resumes at once. Without one, it prepares a new player, and
        // the early tick ends on its own while MaxDuration is 0 or less, until onPrepared starts
        // it again.
        mIsPlayingVideo = true;
        //修改状态
        ivPlayStatus.setImageResource(R.drawable.play_pause);
        if (mMediaPlayer != null) {
            if (mSurfaceHolder != null) {
                mMediaPlayer.setDisplay(mSurfaceHolder);
                mMediaPlayer.start();
            } else {
                mSurfaceHolder = surfaceViewVideo.getHolder();
                mMediaPlayer.setDisplay(mSurfaceHolder);
                mMediaPlayer.start();
            }
            ivVideoInfo.setVisibility(View.GONE);
            // Resuming an existing player always turns device sound back on to index 4, even after
            // the user muted it.
            AloudVolume();
            startUpdateThread();
        } else {
            doPlayVideo(videoUrl);
            startUpdateThread();
        }

    }

    /**
     * Reuses the existing player. reset() returns it to the idle state, which setDataSource
     * requires. The listeners are created once and reused. Playback starts only in onPrepared
     * after prepareAsync. Any exception, such as a bad URL, is printed and the view is shown as
     * not playing.
     */
    private void doPlayVideo(String videoUrl) {
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        }
        try {
            mMediaPlayer.reset();
            // The holder is fetched lazily, and a callback is added only when none is stored, so
            // repeated plays do not stack callbacks on the holder.
            if (mSurfaceHolder == null) {
                mSurfaceHolder = surfaceViewVideo.getHolder();
                mSurfaceHolder.setFormat(PixelFormat.TRANSLUCENT);
            }
            if (mSurfaceHolderCallBack == null) {
                mSurfaceHolderCallBack = new SurfaceHolderCallBack();
                mSurfaceHolder.addCallback(mSurfaceHolderCallBack);
            }
            if (mMediaplayerPreparedListener == null) {
                mMediaplayerPreparedListener = new PlayerListenerCallBack();
            }
            if (mMediaPlayerUpdateListener == null) {
                mMediaPlayerUpdateListener = new PlayerProgressListener();
            }
            if (mMediaPlayerOnVideoSizeListner == null) {
                mMediaPlayerOnVideoSizeListner = new PlayerSizeListner();
            }
            mMediaPlayer.setOnVideoSizeChangedListener(mMediaPlayerOnVideoSizeListner);
            mMediaPlayer.setOnBufferingUpdateListener(mMediaPlayerUpdateListener);
            // This listener is a field set up while the view is constructed, so it is already
            // non-null here.
            mMediaPlayer.setOnCompletionListener(mMediaPlayerOnCompleteListener);
            mMediaPlayer.setOnPreparedListener(mMediaplayerPreparedListener);
            mMediaPlayer.setDataSource(videoUrl);
            mMediaPlayer.setScreenOnWhilePlaying(true);
            // Returns at once. onPrepared later attaches the display, seeks to any saved position
            // and starts playback.
            mMediaPlayer.prepareAsync();

        } catch (Exception e) {
            e.printStackTrace();
            mIsPlayingVideo = false;
            ivPlayStatus.setImageResource(R.drawable.play_start);
        }
    }

    /**
     * 暂停视频
     */
    public void stopMediaPlayer() {
        // Acts only while the view is marked as playing, so a second call does nothing. The
        // position is saved only if the player is really playing. That value is not cleared by the
        // release, so the next onPrepared seeks to it.
        if (mIsPlayingVideo) {
            mIsPlayingVideo = false;
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPosition = mMediaPlayer.getCurrentPosition();
            }
            doPause();
            // The release is posted, not called, so it runs after this method returns and after
            // any messages already queued.
            mHandler.sendEmptyMessage(EVENT_RELEASE_VIDEO);
        }
    }

    /**
     * @dec 暂定视频后.重新启动时调用
     */
    public void onResumeMediaPlayer() {
        if (mIsPlayingVideo && !TextUtils.isEmpty(videoUrl)) {
            initVideo(videoUrl, imgUrl);
            startUpdateThread();
        }
    }

    /**
     * 释放player~~~~~~~~~~~
     */
    public void releaseMediaPlayer() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            try {
                mHandler.removeMessages(EVENT_REFRESH_PROGRESS);
                mHandler.removeMessages(EVENT_RELEASE_VIDEO);
                // Passing null removes every pending message and callback on this handler,
                // including any other queued release.
                mHandler.removeCallbacksAndMessages(null);
                mSurfaceHolder.removeCallback(mSurfaceHolderCallBack);
                // Clearing the reference lets the next initVideo register a new callback and try
                // autoplay again.
                mSurfaceHolderCallBack = null;
                cancelUpdateThread();
                progressVideo.setVisibility(View.GONE);
                mIsPlayingVideo = false;
                if (isStartPlay && mMediaPlayer != null) {
                    mMediaPlayer.reset();
                    mMediaPlayer.release();
                } else if (mMediaPlayer != null) {
                    mMediaPlayer.release();
                }
                mMediaPlayer = null;
                EventHub.deactivate(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Without a player, only the progress ticks, the handler queue and the surface
            // callback are cleaned up.
            cancelUpdateThread();
            mHandler.removeMessages(EVENT_REFRESH_PROGRESS);
            mHandler.removeMessages(EVENT_RELEASE_VIDEO);
            mHandler.removeCallbacksAndMessages(null);
            if (mSurfaceHolder != null) {
                mSurfaceHolder.removeCallback(mSurfaceHolderCallBack);
            }
            mSurfaceHolderCallBack = null;
            mMediaPlayer = null;
            EventHub.deactivate(this);
        }
    }

    /**
     * 更新进度
     */
    private void updateProgress() {
        if (mMediaPlayer != null) {
            if (MaxDuration > 0) {
                // Integer percent of the play position: 45300 ms of 90600 ms gives 45300*100/90600
                // = 50. The product fits in an int only for positions up to about 21.4 million ms.
                int percent = mMediaPlayer.getCurrentPosition() * 100 / MaxDuration;
                progressVideo.setProgress(percent);
                // The next tick is posted before the check, so the removal below cancels it once
                // the percent reaches 99 or 100, ending the loop near the end of the video.
                mHandler.sendEmptyMessageDelayed(EVENT_REFRESH_PROGRESS, 100);
                if (percent == 100 || percent == 99) {
                    //刷新不出来了
                    mHandler.removeMessages(EVENT_REFRESH_PROGRESS);
                }
                Logger.i(TAG, "The Buffering Update progress is " + percent);
            }
        }
    }

    /**
     * 当播放视频时启动更新线程，
     */
    private void startUpdateThread() {
        if (mHandler != null) {
            // Shows the bar and posts the first tick after 100 ms. Each tick reschedules itself,
            // so calling this twice leaves two tick chains running.
            progressVideo.setVisibility(View.VISIBLE);
            mHandler.sendEmptyMessageDelayed(EVENT_REFRESH_PROGRESS, 100);
        }
    }

    /**
     * 点击暂停时取消更新线程
     */
    private void cancelUpdateThread() {
        if (mHandler != null) {
            mHandler.removeMessages(EVENT_REFRESH_PROGRESS);
        }
    }

    /**
     * 播放器准备完成监听
     */
    private final class PlayerListenerCallBack implements MediaPlayer.OnPreparedListener {
        @Override
        public void onPrepared(MediaPlayer mp) {
            Logger.i(TAG, "Media player prepared.");
            // Works on the mMediaPlayer field rather than mp. If the field is already null, the
            // no-player cleanup in releaseMediaPlayer runs.
            try {
                if (mMediaPlayer != null) {
                    if (mSurfaceHolder != null) {
                        mMediaPlayer.setDisplay(mSurfaceHolder);
                    } else {
                        mSurfaceHolder = surfaceViewVideo.getHolder();
                        mMediaPlayer.setDisplay(mSurfaceHolder);
                    }
                } else {
                    mMediaPlayer = null;
                    releaseMediaPlayer();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            progressVideo.setVisibility(View.VISIBLE);
            // The seek comes before start, so playback resumes where stopMediaPlayer saved it, and
            // the value is used only once.
            if (mMediaPosition != -1) {//播放回播位置
                mMediaPlayer.seekTo(mMediaPosition);
                mMediaPosition = -1;
            }
            if (mMediaPlayer != null) {
                // MaxDuration feeds updateProgress, and isStartPlay marks the player as prepared
                // for releaseMediaPlayer.
                MaxDuration = mMediaPlayer.getDuration();
                ivVideoInfo.setVisibility(View.GONE);
                mMediaPlayer.start();
                startUpdateThread();
                mIsPlayingVideo = true;
                ivPlayStatus.setImageResource(R.drawable.play_pause);
                isStartPlay = true;
                // Only an autoplay is muted again here. A play the user started keeps whatever
                // volume is set.
                if (isAutoPlay) {
                    SilentVolume();
                }
            }
        }
    }

    /**
     * Surface状态监听 创建，改变，销毁
     */
    private final class SurfaceHolderCallBack implements SurfaceHolder.Callback {

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format,
                                   int width, int height) {
            Logger.i(TAG, "Surface is changed, holder = " + holder);
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            Logger.i(TAG, "Surface is created, holder = " + holder);
            mSurfaceIsReady = true;
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            Logger.i(TAG, "Surface is destroyed, holder = " + holder);
            // Losing the surface, for example when the SurfaceView is hidden or detached, ends
            // playback: the flag is cleared and a release is posted, so the player is not kept
            // once its display is gone.
            mSurfaceIsReady = false;
            mIsPlayingVideo = false;
            progressVideo.setVisibility(View.GONE);
            mHandler.sendEmptyMessage(EVENT_RELEASE_VIDEO);
            cancelUpdateThread();
        }
    }

    /**
     * mediaPlayer缓冲进度监听
     */
    private final class PlayerProgressListener implements MediaPlayer.OnBufferingUpdateListener {

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
        }
    }

    /**
     * 视频播放完成监听
     */
    private MediaPlayer.OnCompletionListener mMediaPlayerOnCompleteListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // Only resets the flag, hides the bar and shows the play icon. The player is kept, so
            // a later tap's restart calls start on the completed player, which plays again from
            // the beginning.
            mIsPlayingVideo = false;
            progressVideo.setVisibility(View.GONE);
            ivPlayStatus.setImageResource(R.drawable.play_start);
        }
    };

    /**
     * 视频播放size监听
     */
    private final class PlayerSizeListner implements MediaPlayer.OnVideoSizeChangedListener {

        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            // Fits the video inside a box as wide as the screen and 230 dp tall while keeping its
            // aspect ratio. max is the larger of the two scale factors, and both sides are divided
            // by it and rounded up. Example: 1920x1080 on a 1080 px screen with 230 dp = 690 px
            // gives max(1.778, 1.565) = 1.778, so about 1080x608. A 0x0 report makes max 0, and
            // both sides become 0.
            int width2 = mp.getVideoWidth();
            int height2 = mp.getVideoHeight();
            float max = Math.max((float) width2 / (float) DisplayMetricsUtils.getWidthPixels(), (float) height2 / (float) YHDXUtils.dip2px(230.0F));
            width2 = (int) Math.ceil((float) width2 / max);
            height2 = (int) Math.ceil((float) height2 / max);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) surfaceViewVideo.getLayoutParams();
            layoutParams = new RelativeLayout.LayoutParams(width2, height2);
            // New params drop any rules from the layout file, so CENTER_IN_PARENT is added again
            // to centre the resized surface.
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            surfaceViewVideo.setLayoutParams(layoutParams);
        }
    }

}
