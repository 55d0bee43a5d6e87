/*
 * Backs a list of order-evaluation share cards and turns the most recently rendered card into a
 * saved or shared image. getView inflates or reuses a row, fills it through loadViewHolder and
 * remembers that row's holder, while loadViewHolder records the item's first show image as
 * pathname. Both saveImage methods draw the remembered holder's rlLayout into a bitmap, write it
 * under the share image directory with a name taken from pathname, and register it with the
 * gallery. They need getView to have bound at least one row first, because they read mglobalHolder
 * before their try block.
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

public class EvaluateOrderShareAdapter extends AbstractAdapter<RespOderShareEntity.Share> {

    /**
     * Holder of the row that most recently went through getView. In a scrolling list this is
     * whichever row the list drew last, and it is the view that both saveImage methods capture.
     */
    private ViewHolder mglobalHolder = null;
    /**
     * Path of the last image written by saveImage(boolean). It is kept across calls and passed to
     * the share call.
     */
    private String mSharePath;
    /**
     * First show image of the last bound item that had one. It stays unchanged when an item has no
     * images, and its hashCode names the saved card file.
     */
    private String pathname = "";

    public EvaluateOrderShareAdapter(Context context, List<RespOderShareEntity.Share> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_order_ealuate_layout, parent, false);
            holder = new ViewHolder(convertView, mContext);
            // The holder is stored under the R.id.picture key rather than the plain tag, so the
            // lookup in the else branch must use the same key.
            convertView.setTag(R.id.picture, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.id.picture);
        }
        loadViewHolder(holder, position);
        mglobalHolder = holder;
        return convertView;
    }

    private void init(RatingBar ratingBar) {
    }

    private void loadViewHolder(ViewHolder holder, int position) {
        RespOderShareEntity.Share data = getItem(position);
        if (data != null && data.showImageList != null && !data.showImageList.isEmpty()) {
            pathname = data.showImageList.get(0);
        }
        ImageLoader.loadAvatar(data.avatar, holder.ivPortrait);
        holder.tvNickName.setText(data.nickName);
        holder.tvBuy.setText(YHDXUtils.getFormatResString(R.string.evaluate_shares_buy, data.orderCount));
        holder.tvTitle.setText(data.abbreviation);
        holder.tvInfo.setText(data.shareComment);
        if (data.showImageList != null && data.showImageList.size() > 0)
            ImageLoader.loadOrderShare(data.showImageList.get(0), holder.ivShow);
        priceStyle(holder.tvPrice, data.grouponPrice);
        holder.tvOriginal.setText(YHDXUtils.getFormatResString(R.string.price_unit, data.price));
        // grade arrives as a string. For example, "4" sets progress 4 against the max of 5 set in
        // initRater, replacing the initial full rating. A non-numeric grade throws
        // NumberFormatException here.
        holder.ratingBar.setProgress(Integer.valueOf(data.grade));
        // Only the images after the first go to the grid, since the first one is shown in ivShow.
        holder.mImageAdapter.setData(getImages(data.showImageList));
        // OR-ing the flag keeps the paint's other flags, so binding a recycled row again changes
        // nothing.
        holder.tvOriginal.getPaint().setFlags(holder.tvOriginal.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The QR code for the item's short URL is regenerated on every bind, and no downloaded
        // image path is passed.
        loadQrcode(null, data.shortUrl, holder.ivQrcode);
    }

    /**
     * Fills tvPrice with the group price, formatted through the price_unit string.
     */
    public void priceStyle(TextView tvPrice, String groupPrice) {
        try {
            tvPrice.setText(YHDXUtils.getFormatResString(R.string.price_unit, groupPrice));
        } catch (Exception e) {
            Logger.exception(e);
            tvPrice.setText(YHDXUtils.getFormatResString(R.string.price_unit, groupPrice));
        }
    }

    /**
     * Returns a new list holding every path except the first. For example, [a, b, c] gives [b, c],
     * while null, empty or one-element input gives an empty list, never null.
     */
    public List<String> getImages(List<String> path) {
        List<String> listPath = new ArrayList<>();
        if (path != null && path.size() > 1) {
            for (int i = 1; i < path.size(); i++) {
                listPath.add(path.get(i));
            }
            return listPath;
        } else {
            return listPath;
        }
    }

    /**
     * Downloads the share image into the share image directory under a name from the URL's
     * hashCode. It then builds the QR code either way: with the downloaded file's path on success,
     * or with null on error.
     */
    private void loadQrcodeJob(String shareImageUrl, final String url, final SimpleDraweeView iv) {
        String dir = AppConfig.getInstant().getShareImagePath();
        final File file = new File(dir, String.valueOf(shareImageUrl.hashCode()) + ".jpg");
        String path = ImageLoaderConfig.originalWatermarkUnification(shareImageUrl);
        RequestHandler.donwloadFile(path, new FileCallBack(dir, file.getName()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadQrcode(null, url, iv);
            }

            @Override
            public void onResponse(File response, int id) {
                loadQrcode(response.getPath(), url, iv);
            }
        });
    }

    /**
     * Encodes url as a QR image file in the share QR directory, named by url's hashCode. The file
     * is shown in iv only when QRCodeUtils reports success, and any exception from directory, file
     * or QR creation ends in a toast instead of propagating.
     */
    public void loadQrcode(String imagePath, String url, SimpleDraweeView iv) {
        if (iv == null) {
            return;
        }
        String filePath = AppConfig.getInstant().getShareQrImagePath() + "/" + url.hashCode() + ".jpg";
        try {
            SDCardUtil.createDir(AppConfig.getInstant().getShareQrImagePath());
            SDCardUtil.createFile(AppConfig.getInstant().getShareQrImagePath(), url.hashCode() + ".jpg");
            if (QRCodeUtils.createQRImage(url, null, filePath)) {
                ImageLoader.loadQRcodeFile(filePath, iv);
            }
        } catch (Exception e) {
            ToastUtils.showToast("生成二维码失败");
        }
    }

    /**
     * Captures the remembered row and saves it to the gallery. Once the try starts, the finally
     * block always shows a success or failure toast, publishes ShareSaveImgMsg(false) and records
     * the statistics event.
     */
    public void saveImage() {
        boolean saveFlag = false;
        String path = "";
        String filename = "";
        View view;
        view = mglobalHolder.rlLayout;
        try {
            Bitmap b;
            // Painting the background first gives the captured bitmap an opaque color_f2f2f2 fill
            // behind the card instead of transparent pixels.
            view.setBackgroundColor(mContext.getResources().getColor(R.color.color_f2f2f2));
            // A view with zero width or height makes createBitmap throw. That lands in the catch,
            // and the finally block shows product_save_fail.
            b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            view.draw(c);
            if (b != null) {
                filename = pathname.hashCode() + ".jpg";
                path = AppConfig.getInstant().getShareImagePath() + "/" + filename;
                SDCardUtil.saveBitmap(path, b);
                saveFlag = true;
            }
        } catch (Exception e) {
            Logger.exception(e);
        } finally {
            if (saveFlag) {
                GalleryUtils.insertMedia(path, filename);
                GalleryUtils.refreshGallery(AppConfig.getInstant().getShareImagePath());
                ToastUtils.showToast(R.string.product_save_succeed);
            } else {
                ToastUtils.showToast(R.string.product_save_fail);
            }
            ShareSaveImgMsg msg = new ShareSaveImgMsg(false);
            msg.publish();
            InformationStatisticsEngine.getInstante().selectSharePV(YHDXUtils.getResString(R.string.track_share_aftersale_click_name)
                    , YHDXUtils.getResString(R.string.share_save_img));
        }
    }

    /**
     * Makes the same capture as saveImage(). On success the file goes to WechatUtils.shareImage
     * with isMoments instead of a success toast; failure still shows the failure toast.
     * ShareSaveImgWechatMsg(false, false) is published either way.
     */
    public void saveImage(boolean isMoments) {
        boolean saveFlag = false;
        String path = "";
        String filename = "";
        View view;
        view = mglobalHolder.rlLayout;
        try {
            Bitmap b;
            view.setBackgroundColor(mContext.getResources().getColor(R.color.color_f2f2f2));
            b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            view.draw(c);
            if (b != null) {
                filename = pathname.hashCode() + ".jpg";
                path = AppConfig.getInstant().getShareImagePath() + "/" + filename;
                SDCardUtil.saveBitmap(path, b);
                // Recorded so that the finally block and the share call use the file just written.
                mSharePath = path;
                saveFlag = true;
            }
        } catch (Exception e) {
            Logger.exception(e);
        } finally {
            if (saveFlag && !TextUtils.isEmpty(mSharePath)) {
                GalleryUtils.insertMedia(path, filename);
                GalleryUtils.refreshGallery(AppConfig.getInstant().getShareImagePath());
                WechatUtils.shareImage(mSharePath, isMoments);
            } else {
                ToastUtils.showToast(R.string.product_save_fail);
            }
            ShareSaveImgWechatMsg msg = new ShareSaveImgWechatMsg(false, false);
            msg.publish();
            InformationStatisticsEngine.getInstante().selectSharePV(YHDXUtils.getResString(R.string.track_share_aftersale_click_name)
                    , YHDXUtils.getResString(R.string.share_save_img));
        }
    }

    /**
     * Holds one row's views, which ButterKnife binds through the generated binding class, plus the
     * grid adapter that shows the extra images.
     */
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
        /**
         * Created once per row and refilled through setData on each bind, so a recycled row keeps
         * its adapter.
         */
        OrderShareImageAdapter mImageAdapter;

        ViewHolder(View view, Context context) {
            // This must run first, because the annotated fields are null until bound and initRater
            // and the grid setup read them.
            ButterKnife.bind(this, view);
            initRater();
            gvList.setNumColumns(3);
            mImageAdapter = new OrderShareImageAdapter(context, null, "评价分享", 3);
            gvList.setAdapter(mImageAdapter);
        }

        private void initRater() {
            // A max of 5 with a rating of 5 shows a full score until loadViewHolder sets the
            // item's grade.
            ratingBar.setMax(5);
            ratingBar.setRating(5f);
        }

        /**
         * Loads url, after ImageLoaderConfig.backgroundStyle rewrites it, and resizes the view
         * once the final image arrives. The width becomes maxWidth and the height keeps the
         * image's aspect ratio.
         */
        public static void setControllerListener(final SimpleDraweeView simpleDraweeView, String url, int maxWidth) {
            final android.view.ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();
            final int imageWidth = maxWidth;
            BaseControllerListener<ImageInfo> baseControllerListener = new BaseControllerListener<ImageInfo>() {

                @Override
                public void onFinalImageSet(String id,
                                            ImageInfo imageInfo,
                                            Animatable anim) {
                    if (imageInfo == null) {
                        return;
                    }
                    int realHeight = imageInfo.getHeight();
                    int realWidth = imageInfo.getWidth();
                    layoutParams.width = imageWidth;
                    // For example, maxWidth 300 and a 600x400 image give 300*400/600 = 200 pixels
                    // of height. The product is computed in int before the float division.
                    layoutParams.height = (int) ((float) (imageWidth * realHeight) / realWidth);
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
            Uri uri = Uri.parse(ImageLoaderConfig.backgroundStyle(url));
            simpleDraweeView.setController(Fresco.newDraweeControllerBuilder()
                    .setControllerListener(baseControllerListener)
                    .setUri(uri)
                    .build());
        }
    }
}
