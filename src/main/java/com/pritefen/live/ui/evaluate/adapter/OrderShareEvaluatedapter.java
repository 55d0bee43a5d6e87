/*
 * Fills a grid of thumbnails for a shared order's media files, where a file type of 1 is shown as
 * an image and any other type as a video with its duration overlaid. Each cell is inflated once,
 * and its views are held in a ViewHolder stored as the view's tag. Every bind resets size, image,
 * overlay and click handler, so a recycled cell shows only the current item. A tap on an image
 * opens the gallery over the images alone, and a tap on a video plays its video URL.
 */
package com.pritefen.live.ui.evaluate.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.protocol.entity.resp.RespOderShareEntity;
import com.pritefen.live.ui.product.GalleryActivity;
import com.pritefen.live.utils.PictureSelectUtil;
import com.pritefen.live.utils.TimeUtil;
import com.pritefen.live.utils.YHDXUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderShareEvaluatedapter extends AbstractAdapter<RespOderShareEntity.ShareOrderFileResults> {

    private int mCount;
    private String tag;
    public List<RespOderShareEntity.ShareOrderFileResults> all = new ArrayList<>();

    public OrderShareEvaluatedapter(Context context, List<RespOderShareEntity.ShareOrderFileResults> data, String tag) {
        super(context, data);
        this.tag = tag;
        this.mCount = 9;
    }

    public OrderShareEvaluatedapter(Context context, List<RespOderShareEntity.ShareOrderFileResults> data,
            String tag, int count) {
        super(context, data);
        this.tag = tag;
        this.mCount = count;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only new cells inflate the layout; a recycled cell gets its holder back from the tag it
        // was given here.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_evaluate_image, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ViewGroup.LayoutParams layoutParams = holder.mImage.getLayoutParams();
        final RespOderShareEntity.ShareOrderFileResults fileResults = dataSetReference.get(position);
        // Every cell is forced to 99 x 100 dp, converted to pixels for the screen density.
        layoutParams.height = YHDXUtils.dip2px(100);
        layoutParams.width = YHDXUtils.dip2px(99);
        holder.mImage.setLayoutParams(layoutParams);
        ImageLoader.loadGridItem(fileResults.url, holder.mImage);
        // Both branches set visibility, because a recycled cell may still show the overlay from a
        // video it held before.
        if (fileResults.carouselFileType == 1) {
            holder.rlTime.setVisibility(View.GONE);
        } else {
            holder.rlTime.setVisibility(View.VISIBLE);
            holder.tvTime.setText(TimeUtil.formatTimeVideo(fileResults.duration));
        }
        // The listener is replaced on each bind so that it captures this position's item, not the
        // one the cell showed earlier.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fileResults.carouselFileType == 1) {
                    // The gallery only gets image URLs, but position counts every item. The
                    // gallery index counts only the images before the tapped one. For
                    // example, with a video at 0, tapping the image at 2 opens gallery index 1.
                    int index = 0;
                    List<String> imgList = new ArrayList<>();
                    for (RespOderShareEntity.ShareOrderFileResults result : dataSetReference) {
                        if (result.carouselFileType == 1) {
                            // Items are matched by reference. If the same object appears twice,
                            // the last image occurrence sets the index.
                            if (result == fileResults) {
                                index = imgList.size();
                            }
                            imgList.add(result.url);
                        }
                    }
                    // The adapter's context must be an Activity, or this cast throws
                    // ClassCastException.
                    GalleryActivity.gotoActivity((Activity) mContext, imgList, index, tag);
                } else {
                    // A playback failure is logged and a toast is shown instead of ending the app.
                    try {
                        PictureSelectUtil.video((Activity) mContext, fileResults.videoUrl);
                    } catch (Exception e) {
                        Logger.exception(e);
                        ToastUtils.showToast("播放异常");
                    }
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_product_image)
        SimpleDraweeView mImage;
        @BindView(R.id.rlTime)
        LinearLayout rlTime;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.rlLayout)
        RelativeLayout rlLayout;
        @BindView(R.id.view)
        View view;

        ViewHolder(View view) {
            // Binding must come first, since rlTime is null until it runs. An alpha of 125 out of
            // 255 leaves the overlay background about half transparent.
            ButterKnife.bind(this, view);
            //设置透明度
            rlTime.getBackground().setAlpha(125);
        }
    }


}
