/*
 * Renders an image chat message. Each bind loads the first body's thumbnail, or its url when thumb
 * is empty, into the bubble and, for sent messages, calls handleSendMessage. A bubble click opens
 * the full url in GalleryActivity as a one-image list. That path needs an activity and a non-empty
 * url; otherwise the click does nothing.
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
import com.pritefen.live.ui.product.GalleryActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat row for an image message. The bubble shows the thumbnail (or the image when there is no
 * thumbnail); a click opens the full image in the gallery.
 */
public class EaseChatRowImage extends EaseChatRow {

    private SimpleDraweeView imageView;

    public EaseChatRowImage(Context context, YHDXBaseMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(message.direct() == YHDXBaseMessage.Direct.RECEIVE ?
                R.layout.ease_row_received_picture : R.layout.ease_row_sent_picture, this);
    }

    @Override
    protected void onFindViewById() {
        imageView = findViewById(R.id.imageView);
    }

    @Override
    protected void onSetUpView() {
        String thumb = "";
        YHDXPayloadMessage payload = message.getBodys();
        if (payload != null && payload.bodies != null && payload.bodies.length > 0) {
            // For example, thumb "" with url "u" loads "u". A non-empty thumb wins here, even
            // though the click later opens url.
            thumb = TextUtils.isEmpty(payload.bodies[0].thumb) ? payload.bodies[0].url : payload.bodies[0].thumb;
        }
        ImageLoader.loadImageView(thumb, imageView, "!/fw/360", R.drawable.img_product_default1, 120, 120);
        if (message.direct() == YHDXBaseMessage.Direct.SEND) {
            handleSendMessage();
        }
    }

    @Override
    protected void onBubbleClick() {
        YHDXPayloadMessage payload = message.getBodys();
        // GalleryActivity.gotoActivity takes an activity, so a row built without one ignores
        // clicks instead of opening the gallery.
        if (activity == null || payload == null || payload.bodies == null || payload.bodies.length == 0
                || TextUtils.isEmpty(payload.bodies[0].url)) {
            return;
        }
        List<String> images = new ArrayList<>();
        images.add(payload.bodies[0].url);
        // Index 0 selects the only entry, and "chat" is passed through unchanged.
        GalleryActivity.gotoActivity(activity, images, 0, "chat");
    }
}
