/*
 * Renders a video chat message as a list row. It chooses the received or sent layout by message
 * direction, binds its views, then fills them from the first body of the message payload: the
 * thumbnail, the length text and a hidden size label. Any error while filling is logged, not
 * thrown. Tapping the bubble opens VideoActivity with that body's url and thumb. A private helper
 * shows a thumbnail from EaseImageCache, or decodes it on a background thread and caches it.
 */
package com.pritefen.live.ui.chat.history.widget.chatrow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.EaseImageCache;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.util.EMLog;
import com.hyphenate.util.ImageUtils;
import com.hyphenate.util.TextFormater;
import com.pritefen.live.R;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.ui.chat.history.entity.YHDXBaseMessage;
import com.pritefen.live.ui.chat.history.entity.YHDXPayloadMessage;
import com.pritefen.live.ui.video.VideoActivity;
import com.pritefen.live.utils.YHDXUtils;

import java.io.File;

public class EaseChatRowVideo extends EaseChatRowFile {

    private ImageView imageView;
    private TextView sizeView;
    private TextView timeLengthView;

    public EaseChatRowVideo(Context context, YHDXBaseMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // Received messages use ease_row_received_video and every other direction uses the sent
        // layout. Passing this as root attaches the inflated children to this row.
        inflater.inflate(message.direct() == YHDXBaseMessage.Direct.RECEIVE ?
                R.layout.ease_row_received_video : R.layout.ease_row_sent_video, this);
    }

    @Override
    protected void onFindViewById() {
        imageView = findViewById(R.id.chatting_content_iv);
        sizeView = findViewById(R.id.chatting_size_iv);// yhdx 视频消息不显示大小
        timeLengthView = findViewById(R.id.chatting_length_iv);
        ImageView statusButton = findViewById(R.id.chatting_status_btn);
        // percentageView is not declared here, so this assigns a field inherited from
        // EaseChatRowFile.
        percentageView = findViewById(R.id.percentage);
    }

    @Override
    protected void onSetUpView() {
        // A null payload, an empty bodies array or any other runtime error lands in the outer
        // catch, so the row stays partly bound instead of breaking the list.
        try {
            YHDXPayloadMessage payloadMessage = message.getBodys();
            String thumbnailUrl = payloadMessage.bodies[0].thumb;
            if (thumbnailUrl != null) {
                showImage(thumbnailUrl);
            }
            // 视频时长
            String chatLength = payloadMessage.bodies[0].length;
            // Length is shown only when it is non-empty and not "0". For example "15" or "015"
            // parses to 15 and is shown as "15". Non-numeric text such as "1.5" throws
            // NumberFormatException, which is swallowed and leaves the view's text unchanged.
            if (!TextUtils.isEmpty(chatLength)) {
                if (!TextUtils.equals(chatLength, "0")) {
                    try {
                        int time = Integer.valueOf(payloadMessage.bodies[0].length);
                        timeLengthView.setText(String.valueOf(time));
                    } catch (Exception ignored) {
                    }

                }
            }


            if (message.direct() == YHDXBaseMessage.Direct.RECEIVE) {
                if (!TextUtils.isEmpty(chatLength)) {
                    if (TextUtils.equals(chatLength, "0")) {//视频时长 如果视频时长是0 表示视频不是通过录制的消息
                        // 视频大小
                        try {

                            String size = TextFormater.getDataSize(Integer.valueOf(payloadMessage.bodies[0].length));
                            sizeView.setText(size);
                            // The size text is set but the view is INVISIBLE, so it keeps its
                            // layout space without being seen.
                            sizeView.setVisibility(View.INVISIBLE);
                        } catch (Exception ignored) {
                        }

                    }
                }
            } else if (payloadMessage.bodies[0].url != null && new File(payloadMessage.bodies[0].url).exists()) {
                String size = TextFormater.getDataSize(new File(payloadMessage.bodies[0].url).length());
                sizeView.setText(size);
                sizeView.setVisibility(View.INVISIBLE);
            }

            if (message.direct() == YHDXBaseMessage.Direct.RECEIVE) {
                // Received rows first get a default drawable, so nothing from an earlier bind
                // shows while the thumbnail is requested. Sent rows go to the inherited
                // handleSendMessage.
                imageView.setImageResource(R.drawable.img_product_default1);
                if (thumbnailUrl != null) {
                    showImage(thumbnailUrl);
                }
            } else {
                handleSendMessage();
            }
        }
        catch (Exception e)
        {
            Logger.exception(e);
        }

    }

    @Override
    protected void onBubbleClick() {
        EMLog.d(TAG, "video view is on click");
        VideoActivity.gotoActivity((Activity) context, message.payload.bodies[0].url,message.payload.bodies[0].thumb, 0);
    }


    /**
     * load video thumbnail
     *
     * @param thumbernailPath
     * @param iv
     */
    private void showVideoThumbView(final String thumbernailPath, final ImageView iv, String localThumb, final YHDXBaseMessage message) {
        // first check if the thumbnail image already loaded into cache
        Bitmap bitmap = EaseImageCache.getInstance().get(thumbernailPath);
        // On a cache hit, a portrait bitmap (height greater than width) gets a 70 dp wide by 125
        // dp high box. Any other bitmap, square ones included, gets 125 dp by 70 dp, converted
        // through YHDXUtils.dip2px.
        if (bitmap != null) {
            // thumbnail image is already loaded, reuse the drawable
            if (bitmap.getHeight() > bitmap.getWidth()) {
                ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
                //CHECKSTYLE:OFF
                layoutParams.height = YHDXUtils.dip2px(125);
                layoutParams.width = YHDXUtils.dip2px(70);
                //CHECKSTYLE:ON
                iv.setLayoutParams(layoutParams);
            } else {
                ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
                //CHECKSTYLE:OFF
                layoutParams.height = YHDXUtils.dip2px(70);
                layoutParams.width = YHDXUtils.dip2px(125);
                //CHECKSTYLE:ON
                iv.setLayoutParams(layoutParams);
            }
            iv.setImageBitmap(bitmap);
        } else {

            // On a cache miss the file is decoded off the main thread within 480 by 480 bounds. A
            // missing file yields null.
            new AsyncTask<Void, Void, Bitmap>() {

                @Override
                protected Bitmap doInBackground(Void... params) {
                    if (new File(thumbernailPath).exists()) {
                        return ImageUtils.decodeScaleImage(thumbernailPath, 480, 480);
                    } else {
                        return null;
                    }
                }

                @Override
                protected void onPostExecute(Bitmap image) {
                    super.onPostExecute(image);
                    if (image != null) {
                        // The bitmap is cached under its path, so the next bind takes the cache
                        // branch, which also sizes the box. This branch leaves the layout size
                        // untouched.
                        EaseImageCache.getInstance().put(thumbernailPath, image);
                        iv.setImageBitmap(image);

                    } else {
                        if (message.status() == EMMessage.Status.FAIL) {
                            EaseCommonUtils.isNetWorkConnected(activity);
                        }
                    }
                }
            }.execute();
        }
    }

    public void showImage(String img) {

    }

}
