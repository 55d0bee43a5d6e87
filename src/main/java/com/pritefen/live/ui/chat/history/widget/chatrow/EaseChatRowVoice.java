package com.pritefen.live.ui.chat.history.widget.chatrow;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritefen.live.R;
import com.pritefen.live.ui.chat.history.entity.YHDXBaseMessage;
import com.pritefen.live.ui.chat.history.entity.YHDXPayloadMessage;

import java.util.List;

/**
 * Chat row for a voice message: the voice icon and the length in seconds. A click plays or stops
 * the clip through EaseChatRowVoicePlayClickListener.
 */
public class EaseChatRowVoice extends EaseChatRow {

    private ImageView voiceImageView;
    private TextView voiceLengthView;
    private List<YHDXBaseMessage> messageList;

    public EaseChatRowVoice(Context context, YHDXBaseMessage message, int position, BaseAdapter adapter, List<YHDXBaseMessage> messageList) {
        super(context, message, position, adapter);
        this.messageList = messageList;
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(message.direct() == YHDXBaseMessage.Direct.RECEIVE ?
                R.layout.ease_row_received_voice : R.layout.ease_row_sent_voice, this);
    }

    @Override
    protected void onFindViewById() {
        voiceImageView = findViewById(R.id.iv_voice);
        voiceLengthView = findViewById(R.id.tv_length);
    }

    @Override
    protected void onSetUpView() {
        // getBodys fills message.body, which the play listener reads.
        YHDXPayloadMessage payload = message.getBodys();
        String length = "";
        if (payload != null && payload.bodies != null && payload.bodies.length > 0 && !TextUtils.isEmpty(payload.bodies[0].length)) {
            length = payload.bodies[0].length + "\"";
        }
        voiceLengthView.setText(length);

        boolean receive = message.direct() == YHDXBaseMessage.Direct.RECEIVE;
        // A recycled row may show the clip that is playing now; it keeps the animation.
        if (EaseChatRowVoicePlayClickListener.isPlaying && message.getMsgId() != null
                && message.getMsgId().equals(EaseChatRowVoicePlayClickListener.playMsgId)) {
            voiceImageView.setImageResource(receive ? R.anim.voice_from_icon : R.anim.voice_to_icon);
            Drawable drawable = voiceImageView.getDrawable();
            if (drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).start();
            }
        } else {
            voiceImageView.setImageResource(receive ? R.drawable.ease_chatfrom_voice_playing : R.drawable.row_voice_right);
        }
        if (!receive) {
            handleSendMessage();
        }
    }

    @Override
    protected void onBubbleClick() {
        // Playback needs an activity for the audio service and the permission prompt.
        if (activity == null) {
            return;
        }
        new EaseChatRowVoicePlayClickListener(message, voiceImageView, null, adapter, activity, messageList, position)
                .onClick(bubbleLayout);
    }
}
