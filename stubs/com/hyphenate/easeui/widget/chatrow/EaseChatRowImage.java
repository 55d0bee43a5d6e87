// Stand-in for the old EaseUI kit (com.hyphenate.easeui), built on hyphenate-chat 3.9.2.
// Does not fit: the served io.hyphenate:ease-im-kit 3.9.2 is the later EaseIMKit rewrite, without this API
// (see registry.md).
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.easeui.model.EaseImageCache;
import com.hyphenate.util.ImageUtils;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Row of an image or video message: the thumbnail from the local file (sent: the image itself; received: the
 * downloaded thumbnail), decoded off the main thread and kept in {@link EaseImageCache}.
 */
public class EaseChatRowImage extends EaseChatRow {

    private static final ExecutorService DECODER = Executors.newSingleThreadExecutor();
    private static final int THUMB_SIZE = 360;

    private ImageView imageView;

    public EaseChatRowImage(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundColor(Color.LTGRAY);
        int size = dp(120);
        bubbleLayout.addView(imageView, new FrameLayout.LayoutParams(size, size));
    }

    @Override
    protected void onSetUpView() {
        String path = thumbnailPath();
        imageView.setTag(path);
        imageView.setImageDrawable(null);
        if (path == null) {
            return;
        }
        Bitmap cached = EaseImageCache.getInstance().get(path);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        final String thumbPath = path;
        DECODER.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = new File(thumbPath).exists()
                        ? ImageUtils.decodeScaleImage(thumbPath, THUMB_SIZE, THUMB_SIZE) : null;
                if (bitmap == null) {
                    return;
                }
                EaseImageCache.getInstance().put(thumbPath, bitmap);
                imageView.post(new Runnable() {
                    @Override
                    public void run() {
                        // the row may have been rebound to another message meanwhile
                        if (thumbPath.equals(imageView.getTag())) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    private String thumbnailPath() {
        if (message.getBody() instanceof EMImageMessageBody) {
            EMImageMessageBody body = (EMImageMessageBody) message.getBody();
            return message.direct() == EMMessage.Direct.SEND ? body.getLocalUrl() : body.thumbnailLocalPath();
        }
        if (message.getBody() instanceof EMVideoMessageBody) {
            return ((EMVideoMessageBody) message.getBody()).getLocalThumb();
        }
        return null;
    }

    @Override
    protected void onBubbleClick() {
    }
}
