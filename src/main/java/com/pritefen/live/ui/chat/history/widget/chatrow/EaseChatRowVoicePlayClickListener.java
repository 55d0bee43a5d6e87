/*
 * Handles taps on a voice message row: it toggles playback, plays a local mp3 when present, and
 * downloads it first otherwise. The local file is voicepath/MD5(body url).mp3, and the downloader
 * saves under the same name, so a later tap finds it. The static fields currentPlayListener,
 * isPlaying and playMsgId are shared by every instance, which lets a tap stop whichever clip is
 * playing before another starts. playVoice routes audio to speaker or earpiece and starts the icon
 * animation. Completion or stopPlayVoice restores the icon, the audio mode and the static flags.
 */
package com.pritefen.live.ui.chat.history.widget.chatrow;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.controller.EaseUI;
import com.pritefen.live.AppConfig;
import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.ui.chat.ChatActivity;
import com.pritefen.live.ui.chat.history.entity.YHDXBaseMessage;
import com.pritefen.live.utils.MD5Utils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.List;

import okhttp3.Call;

public class EaseChatRowVoicePlayClickListener implements View.OnClickListener {

    private static final String TAG = "VoicePlayClickListener";
    /**
     * Set only after prepare succeeds in playVoice, and used by onClick to stop the clip that is
     * playing, whichever row owns it.
     */
    public static EaseChatRowVoicePlayClickListener currentPlayListener = null;
    public static boolean isPlaying = false;
    MediaPlayer mediaPlayer = null;
    ImageView iv_read_status;
    Activity activity;
    YHDXBaseMessage message;
    ImageView voiceIconView;
    public int position;
    private BaseAdapter adapter;
    private YHDXBaseMessage.ChatType chatType;
    private AnimationDrawable voiceAnimation = null;

    /**
     * The id of the message being played. onClick compares it with its own message to decide
     * whether a tap toggles playback off. stopPlayVoice clears it.
     */
    public static String playMsgId;


    public List<YHDXBaseMessage> messageList;

    public EaseChatRowVoicePlayClickListener(YHDXBaseMessage message, ImageView v, ImageView iv_read_status,
                                             BaseAdapter adapter, Activity context, List<YHDXBaseMessage> messageList, int position) {
        this.message = message;
        this.iv_read_status = iv_read_status;
        this.adapter = adapter;
        voiceIconView = v;
        activity = context;
        chatType = message.getChatType();
        this.messageList = messageList;
        this.position = position;

    }


    public void stopPlayVoice() {
        // voiceAnimation is assigned only in showAnimation, so this expects playback to have
        // started on this same instance.
        voiceAnimation.stop();
        if (message.direct() == YHDXBaseMessage.Direct.RECEIVE) {
            voiceIconView.setImageResource(R.drawable.ease_chatfrom_voice_playing);
        } else {
            voiceIconView.setImageResource(R.drawable.row_voice_right);
        }
        // stop play voice
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).setMode(AudioManager.MODE_NORMAL);
        isPlaying = false;
        playMsgId = null;
    }

    public void playVoice(String filePath) {
        File file = new File(filePath);
        // A missing file returns at once and leaves the shared state unchanged.
        if (!file.exists()) {
            return;
        }



        playMsgId = message.getMsgId();
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        mediaPlayer = new MediaPlayer();
        // With the speaker setting on, audio uses normal mode, speakerphone and the ring stream.
        // With it off, in-call mode with the voice-call stream sends sound to the earpiece.
        if (EaseUI.getInstance().getSettingsProvider().isSpeakerOpened()) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
        } else {
            audioManager.setSpeakerphoneOn(false);
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
        }
        try {
            mediaPlayer.setDataSource(filePath);
            // prepare is synchronous, so start can follow directly.
            mediaPlayer.prepare();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    // At natural end the player is released and nulled, then stopPlayVoice resets
                    // the icon, the audio mode and the static flags.
                    mediaPlayer.release();
                    mediaPlayer = null;
                    stopPlayVoice(); // stop animation
                }

            });
            isPlaying = true;
            currentPlayListener = this;
            mediaPlayer.start();
            showAnimation();

        } catch (Exception e) {
            // isPlaying and currentPlayListener are set only after prepare, so a failure here
            // leaves them as they were. Only the player and the audio mode are reset.
            mediaPlayer.release();
            mediaPlayer = null;
            audioManager.setMode(AudioManager.MODE_NORMAL);

            System.out.println();

        }
    }

    private void showAnimation() {
        // play voice, and start animation
        if (message.direct() == YHDXBaseMessage.Direct.RECEIVE) {
            voiceIconView.setImageResource(R.anim.voice_from_icon);
        } else {
            voiceIconView.setImageResource(R.anim.voice_to_icon);
        }
        // The cast relies on the anim resource inflating to an AnimationDrawable.
        voiceAnimation = (AnimationDrawable) voiceIconView.getDrawable();
        voiceAnimation.start();
    }

    @Override
    public void onClick(View v) {
        // Example: if clip A is playing and A is tapped again, the ids match, so A stops and the
        // method returns. If B is tapped instead, A stops and B goes on to load.
        if (isPlaying) {
            if (playMsgId != null && playMsgId.equals(message.getMsgId())) {
                currentPlayListener.stopPlayVoice();
                return;
            }
            currentPlayListener.stopPlayVoice();
        }

        String netUrl = message.body.bodies[0].url;
        File currentAudio = new File(AppConfig.getInstant().getVoicepath(), MD5Utils.getMd5(message.body.bodies[0].url) + ".mp3");
        // A sent message with a local copy plays straight away. Otherwise the status decides.
        // SUCCESS plays the cached file, or checks permission and then downloads. INPROGRESS only
        // shows a toast. FAIL shows a toast and downloads without the permission check or the
        // loading dialog.
        if (message.direct() == YHDXBaseMessage.Direct.SEND && currentAudio.exists()) {
            playVoice(currentAudio.getAbsolutePath());
        } else {
            if (message.status() == EMMessage.Status.SUCCESS) {
                if (currentAudio.exists() && currentAudio.isFile()) {
                    playVoice(currentAudio.getAbsolutePath());

                } else {
                    // When a permission is missing, the request is issued and this tap does
                    // nothing more, so the user taps again after granting it.
                    if (checkScrdStorage()) {
                        if (activity != null && activity instanceof Activity) {
                            if (activity instanceof ChatActivity) {
                                ((ChatActivity) activity).getLoadingDialog().show();
                            }
                            donwloadFile(netUrl);
                        }
                    }
                }
            } else if (message.status() == EMMessage.Status.INPROGRESS) {
                Toast.makeText(activity, "正在下载语音，稍后点击", Toast.LENGTH_SHORT).show();
            } else if (message.status() == EMMessage.Status.FAIL) {
                Toast.makeText(activity, "正在下载语音，稍后点击", Toast.LENGTH_SHORT).show();

                donwloadFile(netUrl);


            }

        }
    }

    /**
     * Returns true below API 23, where storage permission is granted at install time. From API 23,
     * write permission is checked first (request code 225), then read (226), and each call
     * requests at most one of them.
     */
    public boolean checkScrdStorage() {
        /** 6.0 动态获取存储读写权限 */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 语音
            if (ContextCompat.checkSelfPermission(AppContext.getApp(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 225);
                return false;
            } else if (ContextCompat.checkSelfPermission(AppContext.getApp(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 226);
                return false;
            }
        }
        return true;
    }

    private void donwloadFile(String url) {
        // The file name comes from the message's body url, which is the same value onClick passes
        // as url.
        RequestHandler.donwloadFile(url, new FileCallBack(AppConfig.getInstant().getVoicepath(), MD5Utils.getMd5(message.body.bodies[0].url) + ".mp3") {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure the user sees a toast and the loading dialog from onClick is hidden.
                ToastUtils.showToast("语音下载失败");
                if (activity instanceof ChatActivity) {
                    ((ChatActivity) activity).getLoadingDialog().hide();
                }

            }

            @Override
            public void onResponse(File response, int id) {
                // The loading dialog shown in onClick is hidden on this success path and in onError.
                if (response != null && response.exists()) {
                    if (activity != null && activity instanceof Activity) {
                        if (activity instanceof ChatActivity) {
                            ((ChatActivity) activity).getLoadingDialog().hide();
                        }
                    }
                    // A successful download plays at once, so the user does not need to tap again.
                    playVoice(response.getAbsolutePath());
                }

            }
        });
    }

}
