/*
 * Plays, pauses, resumes and stops a cloud-hosted video identified by a file id. Each start call
 * builds a TXPlayerAuthBuilder with HTTPS, PLAYER_APP_ID and the file id. It then passes this
 * object to the inherited BaseVideoPlayerControl methods, which take the control as their first
 * argument.
 */
package com.pritefen.live.ui.live.util;

import android.content.Context;

import com.tencent.rtmp.TXPlayerAuthBuilder;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.pritefen.live.AppContext;
import com.pritefen.live.protocol.entity.resp.RespVideoItemEntity;

public class VideoPlayerControl extends BaseVideoPlayerControl {
    private static final int PLAYER_APP_ID = 0;

    public VideoPlayerControl(Context context) {
        super(context);
    }

    /**
     * Returns a new instance on every call, bound to the application context, so two calls never
     * share a player.
     */
    public static VideoPlayerControl getInstance() {
        return new VideoPlayerControl(AppContext.getApp());
    }

    /**
     * The entity must be non-null, since its playerVideoId is read directly. This builds the same
     * auth as the String overload.
     */
    public void startVideoPlay(RespVideoItemEntity entity, TXCloudVideoView playerView, boolean isLooping) {
        TXPlayerAuthBuilder authBuilder = new TXPlayerAuthBuilder();
        authBuilder.setHttps(true);
        authBuilder.setAppId(PLAYER_APP_ID);
        authBuilder.setFileId(entity.playerVideoId);
        startVideoPlay(this, authBuilder, playerView, isLooping);
    }

    public void startVideoPlay(String playerVideoId, TXCloudVideoView playerView, boolean isLooping) {
        TXPlayerAuthBuilder authBuilder = new TXPlayerAuthBuilder();
        authBuilder.setHttps(true);
        authBuilder.setAppId(PLAYER_APP_ID);
        authBuilder.setFileId(playerVideoId);
        startVideoPlay(this, authBuilder, playerView, isLooping);
    }

    public void pauseVideoPlay() {
        pauseVideoPlay(this);
    }

    public void resumeVideoPlay() {
        resumeVideoPlay(this);
    }

    public void stopVideoPlay(TXCloudVideoView playerView) {
        stopVideoPlay(this, playerView);
    }
}
