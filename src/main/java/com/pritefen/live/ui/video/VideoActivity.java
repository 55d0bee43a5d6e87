/*
 * Plays one path or URL in a VideoView with a MediaController, showing a cover image until the
 * player is prepared. The path and the optional cover come from the intent extras that
 * gotoActivity writes. The playback position is saved in onPause and restored in onResume, and the
 * player is stopped in onDestroy.
 */
package com.pritefen.live.ui.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.toast.ToastUtils;

/**
 * 全屏播放一个视频(素材、聊天、故事里的视频, 网络地址或本地文件)。开始播放前显示封面。
 */
public class VideoActivity extends BaseActivity {

    private static final String KEY_VIDEO_PATH = "key_video_path";
    private static final String KEY_VIDEO_ALBUM = "key_video_album";

    private VideoView mVideoView;
    private SimpleDraweeView mCoverView;
    private ProgressBar mProgressBar;
    private String mPath;
    private int mPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video);
        mPath = getIntent().getStringExtra(KEY_VIDEO_PATH);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        mVideoView = findViewById(R.id.video_view);
        mCoverView = findViewById(R.id.video_sdv_cover);
        mProgressBar = findViewById(R.id.video_progress);
        findViewById(R.id.video_iv_close).setOnClickListener(v -> finish());

        String album = getIntent().getStringExtra(KEY_VIDEO_ALBUM);
        // 没有封面时取视频本身(本地文件)的画面
        String cover = TextUtils.isEmpty(album) ? mPath : album;
        if (!TextUtils.isEmpty(cover)) {
            // Any string starting with "http", https included, goes to the network image loader;
            // anything else is treated as a local video and loaded as a frame.
            if (cover.startsWith("http")) {
                ImageLoader.loadProductDetailsItem(cover, mCoverView);
            } else {
                ImageLoader.loadVideoImage(cover, mCoverView);
            }
        }

        // The cover is set up first, but with no path the screen shows a toast and closes without
        // creating the player.
        if (TextUtils.isEmpty(mPath)) {
            ToastUtils.showToast("视频地址无效");
            finish();
            return;
        }
        MediaController controller = new MediaController(this);
        controller.setAnchorView(mVideoView);
        mVideoView.setMediaController(controller);
        // Preparation hides both the spinner and the cover; when playback finishes, the cover
        // shows again.
        mVideoView.setOnPreparedListener(mp -> {
            mProgressBar.setVisibility(View.GONE);
            mCoverView.setVisibility(View.GONE);
        });
        mVideoView.setOnCompletionListener(mp -> mCoverView.setVisibility(View.VISIBLE));
        mVideoView.setOnErrorListener((mp, what, extra) -> {
            mProgressBar.setVisibility(View.GONE);
            ToastUtils.showToast("视频播放失败");
            // Returning true marks the error as handled, so VideoView shows no error dialog of its
            // own.
            return true;
        });
        mVideoView.setVideoPath(mPath);
        mVideoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The position is saved only while playing, so a paused or finished video is not restarted
        // on return.
        if (mVideoView != null && mVideoView.isPlaying()) {
            mPosition = mVideoView.getCurrentPosition();
            mVideoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a saved position above zero triggers the seek and restart. It is then reset so the
        // next resume does not repeat it.
        if (mVideoView != null && mPosition > 0) {
            mVideoView.seekTo(mPosition);
            mVideoView.start();
            mPosition = 0;
        }
    }

    @Override
    protected void onDestroy() {
        if (mVideoView != null) {
            // Stops playback before the activity is destroyed.
            mVideoView.stopPlayback();
        }
        super.onDestroy();
    }

    /**
     * @param path   视频地址或本地路径
     * @param album  封面(可空)
     * @param userid 打开视频的用户, 播放本身不需要
     */
    public static void gotoActivity(Activity activity, String path, String album, int userid) {
        // userid is not written into the intent; only the path and the cover are passed.
        Intent intent = new Intent(activity, VideoActivity.class);
        intent.putExtra(KEY_VIDEO_PATH, path);
        intent.putExtra(KEY_VIDEO_ALBUM, album);
        activity.startActivity(intent);
    }
}
