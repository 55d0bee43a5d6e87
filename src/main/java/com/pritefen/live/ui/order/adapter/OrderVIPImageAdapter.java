/*
 * Shows a list of image URLs in a list view, one full-width image per row. getView reuses a row's
 * ViewHolder through the view tag, whose ivLoop ButterKnife fills. It then hands the item's URL to
 * setControllerListener. That method starts a Fresco load and, once the final image arrives,
 * resizes the view so its height follows the image's aspect ratio at width
 * YHDXUtils.m_widthPixels.
 */
package com.pritefen.live.ui.order.adapter;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.common.imageloader.ImageLoaderConfig;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.utils.YHDXUtils;

import java.util.List;

public class OrderVIPImageAdapter extends AbstractAdapter<String> {

    public OrderVIPImageAdapter(Context cxt, List<String> list) {
        super(cxt, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup root) {
        ViewHolder holder = null;
        // A row is inflated and tagged with its holder only when there is no view to recycle; a
        // recycled view already carries the holder from that earlier setTag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_vip_loop_layout, root, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String item = getItem(position);

        setControllerListener(holder.ivLoop, item, YHDXUtils.m_widthPixels);

        return convertView;
    }


    static class ViewHolder {

        @BindView(R.id.ivLoop)
        SimpleDraweeView ivLoop;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Static, so it needs no adapter instance; the view is resized later, in the listener
     * callback, not during this call.
     */
    public static void setControllerListener(final SimpleDraweeView simpleDraweeView, String url, final int imageWidth) {

        // The view's existing layout params are captured once here and changed inside the
        // callback, so the view must already have layout params when this is called.
        final ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();

        BaseControllerListener mController = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                if (imageInfo == null) {
                    return;
                }

                // scale the height to keep the image's aspect ratio at the given width
                int width = imageWidth;
                // For example, a 750x1000 image at imageWidth 1080 gives 1000*1080/750 = 1440; the
                // product is taken in int before the float cast, and the cast truncates toward
                // zero.
                int height = (int) ((float) (imageInfo.getHeight() * width) / imageInfo.getWidth());
                layoutParams.width = width;
                layoutParams.height = height;
                simpleDraweeView.setLayoutParams(layoutParams);
            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                Logger.d("TAG", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
            }
        };

        // The request URI comes from the string ImageLoaderConfig.loadCarouselItemStyless returns
        // for url, not from url itself.
        Uri uri = Uri.parse(ImageLoaderConfig.loadCarouselItemStyless(url));

        DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setControllerListener(mController)
                .setUri(uri)
                .build();

        simpleDraweeView.setController(draweeController);
    }

}
