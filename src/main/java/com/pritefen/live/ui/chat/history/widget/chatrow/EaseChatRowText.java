/*
 * Renders a text chat message. Each bind puts the first body's msg into tv_content of the sent or
 * received layout and, for sent messages, calls handleSendMessage. The big-expression row extends
 * this class but replaces the layout and setup, so it inherits only the empty click handler below.
 */
package com.pritefen.live.ui.chat.history.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pritefen.live.R;
import com.pritefen.live.ui.chat.history.entity.YHDXBaseMessage;
import com.pritefen.live.ui.chat.history.entity.YHDXPayloadMessage;

/**
 * Chat row for a text message. The text is the msg of the first body.
 */
public class EaseChatRowText extends EaseChatRow {

    private TextView contentView;

    public EaseChatRowText(Context context, YHDXBaseMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(message.direct() == YHDXBaseMessage.Direct.RECEIVE ?
                R.layout.ease_row_received_message : R.layout.ease_row_sent_message, this);
    }

    @Override
    protected void onFindViewById() {
        contentView = findViewById(R.id.tv_content);
    }

    @Override
    protected void onSetUpView() {
        YHDXPayloadMessage payload = message.getBodys();
        String text = "";
        // A null payload, empty bodies or a null msg all yield "", so setText is always called
        // with a non-null string.
        if (payload != null && payload.bodies != null && payload.bodies.length > 0 && payload.bodies[0].msg != null) {
            text = payload.bodies[0].msg;
        }
        contentView.setText(text);
        if (message.direct() == YHDXBaseMessage.Direct.SEND) {
            handleSendMessage();
        }
    }

    @Override
    protected void onBubbleClick() {
        // A text bubble has nothing to open; a long press offers copying.
    }
}
