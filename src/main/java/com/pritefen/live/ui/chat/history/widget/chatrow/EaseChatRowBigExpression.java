/*
 * Renders a big-expression chat message as a single image. It inflates its own sent or received
 * layout, loads the first body's image into the image view and, for sent messages only, calls
 * handleSendMessage. It extends the text row but replaces that row's inflate, lookup and setup
 * steps, so the only thing it inherits from the text row is the empty bubble click.
 */
package com.pritefen.live.ui.chat.history.widget.chatrow;

import android.content.Context;
import android.text.TextUtils;
import android.widget.BaseAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.ui.chat.history.entity.YHDXBaseMessage;
import com.pritefen.live.ui.chat.history.entity.YHDXPayloadMessage;

/**
 * Chat row for a big expression (a sticker sent as a text message marked em_is_big_expression).
 * The sticker image is the url of the first body.
 */
public class EaseChatRowBigExpression extends EaseChatRowText {

    private SimpleDraweeView imageView;

    public EaseChatRowBigExpression(Context context, YHDXBaseMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(message.direct() == YHDXBaseMessage.Direct.RECEIVE ?
                R.layout.ease_row_received_bigexpression : R.layout.ease_row_sent_bigexpression, this);
    }

    @Override
    protected void onFindViewById() {
        imageView = findViewById(R.id.imageView);
    }

    @Override
    protected void onSetUpView() {
        YHDXPayloadMessage payload = message.getBodys();
        String url = "";
        if (payload != null && payload.bodies != null && payload.bodies.length > 0) {
            // Prefers thumb and falls back to url. For example, an empty thumb with url "u" loads
            // "u". With no payload or no bodies, url stays empty.
            url = TextUtils.isEmpty(payload.bodies[0].thumb) ? payload.bodies[0].url : payload.bodies[0].thumb;
        }
        ImageLoader.loadImageView(url, imageView, "!/fw/360", R.drawable.img_product_default1, 120, 120);
        if (message.direct() == YHDXBaseMessage.Direct.SEND) {
            handleSendMessage();
        }
    }
}
