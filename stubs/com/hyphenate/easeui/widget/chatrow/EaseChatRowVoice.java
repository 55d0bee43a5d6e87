// Stand-in for the old EaseUI kit (com.hyphenate.easeui), built on hyphenate-chat 3.9.2.
// Does not fit: the served io.hyphenate:ease-im-kit 3.9.2 is the later EaseIMKit rewrite, without this API
// (see registry.md).
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.easeui.controller.EaseUI;

import java.io.File;
import java.io.IOException;

/**
 * Row of a voice message: play icon, length and, for a received message not yet heard, a red dot. A bubble click
 * plays the clip (downloading a received one first) or stops it when it is the one playing; only one clip plays at
 * a time. Playing a received clip marks it heard and read in {@code conversation}.
 */
public class EaseChatRowVoice extends EaseChatRow {

    private static MediaPlayer sPlayer;
    private static String sPlayingMsgId;
    private static BaseAdapter sPlayingAdapter;

    private final EMConversation conversation;
    private ImageView voiceIconView;
    private TextView lengthView;
    private View unreadView;

    public EaseChatRowVoice(Context context, EMMessage message, int position, BaseAdapter adapter, EMConversation conversation) {
        super(context, message, position, adapter);
        this.conversation = conversation;
    }

    @Override
    protected void onInflateView() {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER_VERTICAL);
        voiceIconView = new ImageView(context);
        content.addView(voiceIconView, new LinearLayout.LayoutParams(dp(24), dp(24)));
        lengthView = new TextView(context);
        lengthView.setTextColor(Color.BLACK);
        lengthView.setPadding(dp(6), 0, dp(6), 0);
        content.addView(lengthView);
        unreadView = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        unreadView.setBackground(dot);
        content.addView(unreadView, new LinearLayout.LayoutParams(dp(8), dp(8)));
        bubbleLayout.addView(content);
    }

    @Override
    protected void onSetUpView() {
        EMVoiceMessageBody body = (EMVoiceMessageBody) message.getBody();
        lengthView.setText(body.getLength() > 0 ? body.getLength() + "''" : "");
        boolean playing = message.getMsgId() != null && message.getMsgId().equals(sPlayingMsgId);
        // This stub only swaps between Android's stock play and pause icons, and only when the row
        // is bound again (the adapter refresh after playback starts or stops). The EaseUI kit
        // instead animates a voice icon of its own while the clip plays.
        voiceIconView.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        unreadView.setVisibility(message.direct() == EMMessage.Direct.RECEIVE && !message.isListened() ? VISIBLE : GONE);
    }

    @Override
    public void onBubbleClick() {
        if (message.getMsgId() != null && message.getMsgId().equals(sPlayingMsgId)) {
            stopPlayVoice();
            return;
        }
        stopPlayVoice();
        EMVoiceMessageBody body = (EMVoiceMessageBody) message.getBody();
        String localPath = body.getLocalUrl();
        boolean haveFile = localPath != null && new File(localPath).exists();
        if (message.direct() == EMMessage.Direct.SEND) {
            if (haveFile) {
                playVoice(localPath);
            }
            return;
        }
        if (haveFile && body.downloadStatus() == EMFileMessageBody.EMDownloadStatus.SUCCESSED) {
            playVoice(localPath);
        } else if (body.downloadStatus() == EMFileMessageBody.EMDownloadStatus.DOWNLOADING
                || body.downloadStatus() == EMFileMessageBody.EMDownloadStatus.PENDING) {
            Toast.makeText(context, "正在下载语音，稍后点击", Toast.LENGTH_SHORT).show();
        } else {
            downloadAndPlay();
        }
    }

    private void downloadAndPlay() {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        playVoice(((EMVoiceMessageBody) message.getBody()).getLocalUrl());
                    }
                });
            }

            @Override
            public void onError(int code, String error) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, "语音下载失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        Toast.makeText(context, "正在下载语音，稍后点击", Toast.LENGTH_SHORT).show();
        EMClient.getInstance().chatManager().downloadAttachment(message);
    }

    private void playVoice(String filePath) {
        if (filePath == null || !new File(filePath).exists()) {
            return;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        MediaPlayer player = new MediaPlayer();
        if (EaseUI.getInstance().getSettingsProvider().isSpeakerOpened()) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);
            player.setAudioStreamType(AudioManager.STREAM_RING);
        } else {
            audioManager.setSpeakerphoneOn(false);
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            player.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
        }
        try {
            player.setDataSource(filePath);
            player.prepare();
        } catch (IOException | IllegalStateException e) {
            player.release();
            return;
        }
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopPlayVoice();
            }
        });
        sPlayer = player;
        sPlayingMsgId = message.getMsgId();
        sPlayingAdapter = adapter;
        player.start();
        if (message.direct() == EMMessage.Direct.RECEIVE && !message.isListened()) {
            message.setListened(true);
            EMClient.getInstance().chatManager().setVoiceMessageListened(message);
            if (conversation != null) {
                conversation.markMessageAsRead(message.getMsgId());
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** Stops the clip that is playing, if any. */
    public static void stopPlayVoice() {
        if (sPlayer != null) {
            try {
                sPlayer.stop();
            } catch (IllegalStateException ignored) {
                // already stopped
            }
            sPlayer.release();
            sPlayer = null;
        }
        sPlayingMsgId = null;
        BaseAdapter playingAdapter = sPlayingAdapter;
        sPlayingAdapter = null;
        if (playingAdapter != null) {
            playingAdapter.notifyDataSetChanged();
        }
    }
}
