/*
 * Wraps common playback steps for the Tencent on-demand player. Each method acts on the player
 * passed in, not on this instance.
 */
package com.pritefen.live.ui.live.util;

import android.content.Context;

import com.tencent.rtmp.TXPlayerAuthBuilder;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class BaseVideoPlayerControl extends TXVodPlayer {
    public BaseVideoPlayerControl(Context context) {
        super(context);
    }


    public void startVideoPlay(TXVodPlayer mTVideoPlayer, TXPlayerAuthBuilder mTXPlayerAuthBuilder, TXCloudVideoView mPlayerView, boolean isPreloading) {
        // When the flag is true, the view is bound and playback starts once loaded. When it is
        // false, the player loads without a view and waits, so startPreloadVideoPlay can later
        // bind the view and resume.
        if (isPreloading) {
            mTVideoPlayer.setPlayerView(mPlayerView);
        }
        mTVideoPlayer.setAutoPlay(isPreloading);
        mTVideoPlayer.startPlay(mTXPlayerAuthBuilder);
    }

    public void startPreloadVideoPlay(TXVodPlayer mVideoPlayer, TXCloudVideoView mPlayerView) {
        mVideoPlayer.setPlayerView(mPlayerView);
        mVideoPlayer.resume();
    }


    public void pauseVideoPlay(TXVodPlayer mVideoPlayer) {
        mVideoPlayer.pause();
    }

    public void resumeVideoPlay(TXVodPlayer mVideoPlayer) {
        mVideoPlayer.resume();
    }

    public void stopVideoPlay(TXVodPlayer mVideoPlayer, TXCloudVideoView mPlayerView) {
        mVideoPlayer.stopPlay(true);
        // stopPlay(true) also clears the last frame, and the view is released only when one is
        // given.
        if (mPlayerView != null) {
            mPlayerView.onDestroy();
        }
    }

}
