/*
 * Renders a location chat message as text. The first body's msg goes into tv_location of the sent
 * or received layout, and sent messages then go on to handleSendMessage.
 */
package com.pritefen.live.ui.chat.history.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pritefen.live.R;
import com.pritefen.live.ui.chat.history.entity.YHDXBaseMessage;
import com.pritefen.live.ui.chat.history.entity.YHDXPayloadMessage;

/**
 * Chat row for a location message. History bodies carry only the address text (msg), no
 * coordinates, so the row shows the address and a click opens nothing.
 */
public class EaseChatRowLocation extends EaseChatRow {

    private TextView locationView;

    public EaseChatRowLocation(Context context, YHDXBaseMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(message.direct() == YHDXBaseMessage.Direct.RECEIVE ?
                R.layout.ease_row_received_location : R.layout.ease_row_sent_location, this);
    }

    @Override
    protected void onFindViewById() {
        locationView = findViewById(R.id.tv_location);
    }

    @Override
    protected void onSetUpView() {
        YHDXPayloadMessage payload = message.getBodys();
        String address = "";
        // Any missing link (no payload, no bodies, or a null msg) leaves the address as "", so
        // setText always runs and never receives null.
        if (payload != null && payload.bodies != null && payload.bodies.length > 0 && payload.bodies[0].msg != null) {
            address = payload.bodies[0].msg;
        }
        locationView.setText(address);
        if (message.direct() == YHDXBaseMessage.Direct.SEND) {
            handleSendMessage();
        }
    }

    /**
     * Overrides the base click with a no-op, so tapping the bubble has no effect.
     */
    @Override
    protected void onBubbleClick() {
    }
}
