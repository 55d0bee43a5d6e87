/*
 * Adapter for a list of order-share entries that fills one item view per entry and can export that
 * view as an image. getView reuses or creates a ViewHolder, and loadViewHolder copies the entry's
 * avatar, texts, prices, rating and images into it. It then writes a QR code for the entry's short
 * URL to disk and loads that file. Binding and export share two mutable fields: pathname and
 * mglobalHolder, both set by the last bind. Both saveImage variants render mglobalHolder.rlLayout
 * to a file named after pathname's hash, so they need at least one getView first.
 */
package com.pritefen.live.ui.evaluate.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.pritefen.live.AppConfig;
import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.common.event.msg.ShareSaveImgMsg;
import com.pritefen.live.common.event.msg.ShareSaveImgWechatMsg;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.imageloader.ImageLoaderConfig;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.InformationStatisticsEngine;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.entity.resp.RespOderShareEntity;
import com.pritefen.live.utils.GalleryUtils;
import com.pritefen.live.utils.QRCodeUtils;
import com.pritefen.live.utils.SDCardUtil;
import com.pritefen.live.utils.WechatUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.MyGridView;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class EvaluateOrderSucceedAdapter extends AbstractAdapter<RespOderShareEntity.Share> {

    /**
     * Path of the image last written by saveImage(boolean) and handed to WechatUtils. It stays
     * null until that method first saves successfully.
     */
    private String mSharePath;

    public EvaluateOrderSucceedAdapter(Context context, List<RespOderShareEntity.Share> objects) {
        super(context, objects);
    }

    /**
     * Seed for the exported file name: the first show image of the most recently bound entry that
     * has any images. Entries without images leave the previous value in place.
     */
    private String pathname = "";

    /**
     * The holder is stored under the R.id.picture tag key, so only views created here carry it
     * when recycled. Every call also makes the bound holder the one that saveImage exports.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_order_ealuate_layout, parent, false);
            holder = new ViewHolder(convertView, mContext);
            convertView.setTag(R.id.picture, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.id.picture);
        }
        loadViewHolder(holder, position);
        mglobalHolder = holder;
        return convertView;
    }

    /**
     * The grid only receives images when there are two or more (see getImages), while ivShow
     * always gets the first one. A single image therefore appears only in ivShow.
     */
    private void loadViewHolder(ViewHolder holder, int position) {
        RespOderShareEntity.Share entity = getItem(position);
        if (entity != null && entity.showImageList != null && !entity.showImageList.isEmpty()) {
            pathname = entity.showImageList.get(0);
        }
        ImageLoader.loadAvatar(entity.avatar, holder.ivPortrait);
        holder.tvNickName.setText(entity.nickName);
        holder.tvBuy.setText(YHDXUtils.getFormatResString(R.string.evaluate_shares_buy, entity.orderCount));
        holder.tvTitle.setText(entity.abbreviation);
        holder.tvInfo.setText(entity.shareComment);
        if (entity.showImageList != null && entity.showImageList.size() > 0) {
            ImageLoader.loadOrderShare(entity.showImageList.get(0), holder.ivShow);
        }
        priceStyle(holder.tvPrice, entity.grouponPrice);
        holder.tvOriginal.setText(YHDXUtils.getFormatResString(R.string.price_unit, entity.price));
        // grade is a string parsed to an int, and a non-numeric value throws out of getView.
        // Progress uses the 0..5 range set by initRater, so a grade of "4" gives progress 4 of 5.
        holder.ratingBar.setProgress(Integer.valueOf(entity.grade));
        holder.mImageAdapter.setData(getImages(entity.showImageList));
        // OR-ing in the strike-through bit keeps the paint's other flags. Re-binding a recycled
        // row just sets the bit again.
        holder.tvOriginal.getPaint().setFlags(holder.tvOriginal.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // No background path is passed, and the QR file is regenerated on every bind of the row.
        loadQrcode(null, entity.shortUrl, holder.ivQrcode);
    }

    private void init(RatingBar ratingBar) {
    }

    /**
     * Formats the price with the price_unit resource. On an exception it logs and formats the same
     * way once more, so a repeated failure propagates to the caller.
     */
    public void priceStyle(TextView tvPrice, String price) {
        try {
            tvPrice.setText(YHDXUtils.getFormatResString(R.string.price_unit, price));
        } catch (Exception e) {
            Logger.exception(e);
            tvPrice.setText(YHDXUtils.getFormatResString(R.string.price_unit, price));
        }
    }

    /**
     * Returns a new list that copies every entry only when the input has at least two. A null,
     * empty or one-element input yields an empty list.
     */
    public List<String> getImages(List<String> list) {
        List<String> images = new ArrayList<>();
        if (list != null && list.size() > 1) {
            for (int i = 0; i < list.size(); i++) {
                images.add(list.get(i));
            }
        }
        return images;
    }

    /**
     * Downloads the background URL, passed through the watermark helper, into the share directory
     * as <hash of backgroud>.jpg. It then builds the QR code in both outcomes: with the downloaded
     * file's path on success, or with no background on error. backgroud must be non-null, since
     * its hashCode names the file.
     */
    private void loadQrcodeJob(String backgroud, final String qrCodeContent, final SimpleDraweeView ivQrcode) {
        String qrCodePath = AppConfig.getInstant().getShareImagePath();
        final File file = new File(qrCodePath, backgroud.hashCode() + ".jpg");
        RequestHandler.donwloadFile(ImageLoaderConfig.originalWatermarkUnification(backgroud), new FileCallBack(qrCodePath, file.getName()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                loadQrcode(null, qrCodeContent, ivQrcode);
            }

            @Override
            public void onResponse(File response, int id) {
                loadQrcode(response.getPath(), qrCodeContent, ivQrcode);
            }
        });
    }

    /**
     * Writes a QR image for qrcodeTxt into the QR directory as <hash>.jpg and loads it into
     * ivQrCode. The same text maps to the same file, so each bind overwrites it. A null qrcodeTxt
     * throws at hashCode before the try block, so that exception escapes this method.
     */
    public void loadQrcode(String pathName, String qrcodeTxt, SimpleDraweeView ivQrCode) {
        if (ivQrCode == null) {
            return;
        }
        String qrcodePath = AppConfig.getInstant().getShareQrImagePath() + "/" + qrcodeTxt.hashCode() + ".jpg";
        try {
            // Directory and file are created first so that createQRImage has a target. If it
            // returns false, the view keeps whatever image it had.
            SDCardUtil.createDir(AppConfig.getInstant().getShareQrImagePath());
            SDCardUtil.createFile(AppConfig.getInstant().getShareQrImagePath(), qrcodeTxt.hashCode() + ".jpg");
            boolean created = QRCodeUtils.createQRImage(qrcodeTxt, null, qrcodePath);
            if (created) {
                ImageLoader.loadQRcodeFile(qrcodePath, ivQrCode);
            }
        } catch (Exception e) {
            // Any failure in creating or encoding ends in a toast only, and the view is left
            // unchanged.
            ToastUtils.showToast("生成二维码失败");
        }
    }

    static class ViewHolder {
        @BindView(R.id.ivPortrait)
        SimpleDraweeView ivPortrait;
        @BindView(R.id.tvNickName)
        TextView tvNickName;
        @BindView(R.id.tvBuy)
        TextView tvBuy;
        @BindView(R.id.tvTag)
        TextView tvTag;
        @BindView(R.id.rlHeader)
        RelativeLayout rlHeader;
        @BindView(R.id.ratingBar)
        RatingBar ratingBar;
        @BindView(R.id.rlStar)
        LinearLayout rlStar;
        @BindView(R.id.tvInfo)
        TextView tvInfo;
        @BindView(R.id.ivShow)
        SimpleDraweeView ivShow;
        @BindView(R.id.gvList)
        MyGridView gvList;
        @BindView(R.id.rlShow)
        RelativeLayout rlShow;
        @BindView(R.id.ivQrcode)
        SimpleDraweeView ivQrcode;
        OrderShareImageAdapter mImageAdapter;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvOriginal)
        TextView tvOriginal;
        @BindView(R.id.rlQrcode)
        LinearLayout rlQrcode;
        @BindView(R.id.rlLayout)
        RelativeLayout rlLayout;
        @BindView(R.id.tvTitle)
        TextView tvTitle;

        ViewHolder(View convertView, Context context) {
            ButterKnife.bind(this, convertView);
            initRater();
            // Three columns, matching the column count passed to OrderShareImageAdapter.
            gvList.setNumColumns(3);
            mImageAdapter = new OrderShareImageAdapter(context, null, "评价分享", 3);
            gvList.setAdapter(mImageAdapter);
        }

        /**
         * Max 5 with rating 5.0 shows a full bar until loadViewHolder sets the entry's grade.
         */
        private void initRater() {
            ratingBar.setMax(5);
            ratingBar.setRating((float) 5.0);
        }

        /**
         * Loads url (run through backgroundStyle) into the view. Once the final image arrives, it
         * resizes the view to imageWidth with the image's aspect ratio: a 400x300 image at
         * imageWidth 200 gives a height of 200*300/400 = 150.
         */
        public static void setControllerListener(final SimpleDraweeView simpleDraweeView, String url, final int imageWidth) {
            final ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();
            BaseControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                    // Without ImageInfo the size is unknown, so the layout params stay as they
                    // were.
                    if (imageInfo == null) {
                        return;
                    }
                    int imageHeight = imageInfo.getHeight();
                    int originalImageWidth = imageInfo.getWidth();
                    layoutParams.width = imageWidth;
                    // imageWidth * imageHeight is multiplied as int before the cast to float.
                    layoutParams.height = (int) ((float) (imageWidth * imageHeight) / originalImageWidth);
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
            simpleDraweeView.setController(
                    Fresco.newDraweeControllerBuilder()
                            .setControllerListener(controllerListener)
                            .setUri(Uri.parse(ImageLoaderConfig.backgroundStyle(url)))
                            .build());

        }

    }

    /**
     * Holder of the row bound most recently by getView. It is null until the first bind, and both
     * saveImage methods read it directly.
     */
    private ViewHolder mglobalHolder = null;

    /**
     * Renders rlLayout into an ARGB_8888 bitmap of its laid-out size and saves it as <pathname
     * hash>.jpg in the share directory. The finally block then registers the file with the gallery
     * and toasts success, or toasts failure. In every outcome it also publishes
     * ShareSaveImgMsg(false) and records a share-save statistic.
     */
    public void saveImage() {
        String imagePath = "";
        View rlLayout = mglobalHolder.rlLayout;
        boolean isSucceed = true;
        String fileName = "";
        try {
            // The background is set before drawing so the saved image has an opaque grey backdrop.
            // It remains set on the live view afterwards.
            rlLayout.setBackgroundColor(mContext.getResources().getColor(R.color.color_f2f2f2));
            // createBitmap throws when the width or height is 0, such as before layout. The catch
            // turns that into the failure toast.
            Bitmap bitmap = Bitmap.createBitmap(rlLayout.getWidth(), rlLayout.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            rlLayout.draw(canvas);
            if (bitmap != null) {
                fileName = pathname.hashCode() + ".jpg";
                imagePath = AppConfig.getInstant().getShareImagePath() + "/" + fileName;
                SDCardUtil.saveBitmap(imagePath, bitmap);
            } else {
                fileName = "";
                isSucceed = false;
            }
        } catch (Exception e) {
            isSucceed = false;
            Logger.exception(e);
        } finally {
            if (isSucceed) {
                GalleryUtils.insertMedia(imagePath, fileName);
                GalleryUtils.refreshGallery(AppConfig.getInstant().getShareImagePath());
                ToastUtils.showToast(R.string.product_save_succeed);
            } else {
                ToastUtils.showToast(R.string.product_save_fail);
            }
            new ShareSaveImgMsg(false).publish();
            InformationStatisticsEngine.getInstante().selectSharePV(YHDXUtils.getResString(R.string.track_share_aftersale_click_name), YHDXUtils.getResString(R.string.share_save_img));
        }
    }

    /**
     * Renders and saves the same way as saveImage(). On success it passes the saved path and
     * isMoments to WechatUtils.shareImage instead of toasting success. It always publishes
     * ShareSaveImgWechatMsg(false, false) and records the statistic.
     */
    public void saveImage(boolean isMoments) {
        String imagePath = "";
        View rlLayout = mglobalHolder.rlLayout;
        boolean isSucceed = true;
        String fileName = "";
        try {
            rlLayout.setBackgroundColor(mContext.getResources().getColor(R.color.color_f2f2f2));
            Bitmap bitmap = Bitmap.createBitmap(rlLayout.getWidth(), rlLayout.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            rlLayout.draw(canvas);
            if (bitmap != null) {
                fileName = pathname.hashCode() + ".jpg";
                imagePath = AppConfig.getInstant().getShareImagePath() + "/" + fileName;
                SDCardUtil.saveBitmap(imagePath, bitmap);
                // Assigned only after saveBitmap returns, so an exception while saving leaves the
                // earlier value in place. isSucceed is false in that case anyway, so nothing is
                // shared.
                mSharePath = imagePath;
            } else {
                fileName = "";
                isSucceed = false;
            }
        } catch (Exception e) {
            isSucceed = false;
            Logger.exception(e);
        } finally {
            if (isSucceed && !TextUtils.isEmpty(mSharePath)) {
                GalleryUtils.insertMedia(imagePath, fileName);
                GalleryUtils.refreshGallery(AppConfig.getInstant().getShareImagePath());
                WechatUtils.shareImage(mSharePath, isMoments);
            } else {
                ToastUtils.showToast(R.string.product_save_fail);
            }
            // Published on every outcome, after either the share call or the failure toast.
            new ShareSaveImgWechatMsg(false, false).publish();
            InformationStatisticsEngine.getInstante().selectSharePV(YHDXUtils.getResString(R.string.track_share_aftersale_click_name), YHDXUtils.getResString(R.string.share_save_img));
        }
    }

}
