/*
 * Renders a file chat message. Each bind puts the first body's filename and formatted length into
 * two text views, and for sent messages calls handleSendMessage, which this class extends to show
 * or hide the percentage. A bubble click hands the body's url to whatever app handles ACTION_VIEW.
 * A missing payload, a null filename or an unparsable length all end as empty text rather than an
 * error.
 */
package com.pritefen.live.ui.chat.history.widget.chatrow;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.util.TextFormater;
import com.pritefen.live.R;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.ui.chat.history.entity.YHDXBaseMessage;
import com.pritefen.live.ui.chat.history.entity.YHDXPayloadMessage;

/**
 * Chat row for a file message: file name and size in the bubble, a click opens the file's url.
 * The video row builds on it.
 */
public class EaseChatRowFile extends EaseChatRow {

    private TextView fileNameView;
    private TextView fileSizeView;

    public EaseChatRowFile(Context context, YHDXBaseMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(message.direct() == YHDXBaseMessage.Direct.RECEIVE ?
                R.layout.ease_row_received_file : R.layout.ease_row_sent_file, this);
    }

    @Override
    protected void onFindViewById() {
        fileNameView = findViewById(R.id.tv_file_name);
        fileSizeView = findViewById(R.id.tv_file_size);
        // percentageView is an inherited field that is assigned here so that handleSendMessage
        // below can toggle it. It stays null in a layout without that id, which is why the
        // override checks it.
        percentageView = findViewById(R.id.percentage);
    }

    @Override
    protected void onSetUpView() {
        YHDXPayloadMessage payload = message.getBodys();
        String name = "";
        String size = "";
        if (payload != null && payload.bodies != null && payload.bodies.length > 0) {
            name = payload.bodies[0].filename == null ? "" : payload.bodies[0].filename;
            try {
                // file_length arrives as a string. A non-numeric value such as "12kb" throws
                // NumberFormatException, which is logged and leaves size empty, so the row still
                // binds.
                if (!TextUtils.isEmpty(payload.bodies[0].file_length)) {
                    size = TextFormater.getDataSize(Long.parseLong(payload.bodies[0].file_length));
                }
            } catch (NumberFormatException e) {
                Logger.exception(e);
            }
        }
        fileNameView.setText(name);
        fileSizeView.setText(size);
        if (message.direct() == YHDXBaseMessage.Direct.SEND) {
            handleSendMessage();
        }
    }

    /**
     * Adds the percentage, shown only while the file is on its way.
     */
    @Override
    protected void handleSendMessage() {
        super.handleSendMessage();
        // INVISIBLE rather than GONE keeps the percentage's space in the layout once the message
        // is no longer in progress.
        if (percentageView != null) {
            percentageView.setVisibility(message.status() == EMMessage.Status.INPROGRESS ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    protected void onBubbleClick() {
        YHDXPayloadMessage payload = message.getBodys();
        if (payload == null || payload.bodies == null || payload.bodies.length == 0 || TextUtils.isEmpty(payload.bodies[0].url)) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(payload.bodies[0].url));
            // Without an activity the start goes through a plain context, which Android only
            // allows with FLAG_ACTIVITY_NEW_TASK.
            if (activity == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            // No app on the device can open the file.
            Logger.exception(e);
        }
    }
}
