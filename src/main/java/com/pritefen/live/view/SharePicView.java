/*
 * Builds a shareable order poster. setData takes an order response, picks the one-item or
 * many-item branch, and fills the avatar, product image, texts, prices and a QR code generated
 * from the item's short URL. setDataInfo re-fills the same views for another item and records its
 * index, which the save and share handlers later use to name the snapshot file. The three action
 * buttons draw rl_share_layout into a bitmap, write it to the share image folder and register it
 * with the gallery, then either show a toast or hand the path to WechatUtils; each of these paths
 * ends by finishing ShareActivity.Instance. The close button only notifies the
 * OnFinishClickListener, if one is set.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.AppConfig;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.InformationStatisticsEngine;
import com.pritefen.live.protocol.entity.resp.ReseOrderMerchandiseEntity;
import com.pritefen.live.ui.share.ShareActivity;
import com.pritefen.live.utils.GalleryUtils;
import com.pritefen.live.utils.QRCodeUtils;
import com.pritefen.live.utils.SDCardUtil;
import com.pritefen.live.utils.WechatUtils;
import com.pritefen.live.utils.YHDXUtils;

import java.util.ArrayList;
import java.util.List;

public class SharePicView extends LinearLayout {
    private Context mContext;
    private BaseActivity Instance;
    @BindView(R.id.iv_share_avatar)
    SimpleDraweeView ivShareAvatar;
    @BindView(R.id.tv_share_user_name)
    TextView tvShareUserName;
    @BindView(R.id.tv_share_action_time)
    TextView tvShareActionTime;
    @BindView(R.id.tv_share_type_info)
    TextView tvShareTypeInfo;
    @BindView(R.id.rl_share_top)
    RelativeLayout rlShareTop;
    @BindView(R.id.tv_share_product_note)
    TextView tvShareProductNote;
    @BindView(R.id.iv_share_product_img)
    SimpleDraweeView ivShareProductImg;
    @BindView(R.id.iv_share_qrcode)
    SimpleDraweeView ivShareQrcode;
    @BindView(R.id.tv_share_vip_price)
    TextView tvShareVipPrice;
    @BindView(R.id.tv_share_vip_note)
    TextView tvShareVipNote;
    @BindView(R.id.iv_share_save_img)
    SimpleDraweeView ivShareSaveImg;
    @BindView(R.id.ll_share_save_img)
    LinearLayout llShareSaveImg;
    @BindView(R.id.iv_share_circle)
    SimpleDraweeView ivShareCircle;
    @BindView(R.id.ll_share_circle)
    LinearLayout llShareCircle;
    @BindView(R.id.iv_share_wechat)
    SimpleDraweeView ivShareWechat;
    @BindView(R.id.ll_share_wechat)
    LinearLayout llShareWechat;
    @BindView(R.id.iv_share_close)
    ImageView ivShareClose;
    @BindView(R.id.rl_share_layout)
    RelativeLayout rlShareLayout;
    @BindView(R.id.tv_share_origin_price)
    TextView tvShareOriginPrice;
    /**
     * Replaced by setData. fillData, setDataInfo and the save handlers all read
     * mEntity.data.itemList, so they rely on setData having run with a non-empty list.
     */
    ReseOrderMerchandiseEntity mEntity = new ReseOrderMerchandiseEntity();
    /**
     * After setData this is the same list as mEntity.data.itemList, so index i names the same item
     * in both.
     */
    private List<ReseOrderMerchandiseEntity.Images> mShareEntityList = new ArrayList<ReseOrderMerchandiseEntity.Images>();
    private int type = 0; //1 一个商品 2多个商品
    /**
     * Index of the item currently shown. It stays 0 until setDataInfo is called, and it selects
     * whose shareUrl names the saved snapshot.
     */
    private int mCurrentPosition = 0;
    /**
     * Path of the last snapshot written by saveImage(boolean), which is then passed to
     * WechatUtils.shareImage.
     */
    private String mShareImagePath;


    public SharePicView(Context context) {
        super(context);
        this.mContext = context;
        // initView must run before setListener, because the listeners are attached to fields that
        // exist only after ButterKnife binding.
        initView();
        setListener();
    }


    public SharePicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
        setListener();
    }


    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated layout as children of this LinearLayout,
        // so the returned view is this view itself.
        View view = inflater.inflate(R.layout.activity_aftersale_share, this);
        ButterKnife.bind(this, view);
    }

    private void setListener() {
        ivShareClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap on close does nothing.
                if (onFinishClickListener != null)
                    onFinishClickListener.finishClick();
            }
        });
        llShareSaveImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImage();
                // This is logged after saveImage returns, which has already asked ShareActivity to
                // finish. finish() does not interrupt this callback, so the event is still
                // recorded.
                InformationStatisticsEngine.getInstante().selectSharePV(YHDXUtils.getResString(R.string.track_share_order_poster), YHDXUtils.getResString(R.string.share_save_img));
            }
        });
        llShareWechat.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                InformationStatisticsEngine.getInstante().selectSharePV(YHDXUtils.getResString(R.string.track_share_order_poster), YHDXUtils.getResString(R.string.track_share_wechat));
                // This button passes false and the circle button passes true. The flag is
                // forwarded unchanged to WechatUtils.shareImage.
                saveImage(false);
            }
        });
        llShareCircle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                InformationStatisticsEngine.getInstante().selectSharePV(YHDXUtils.getResString(R.string.track_share_order_poster), YHDXUtils.getResString(R.string.track_share_circle));
                saveImage(true);
            }
        });
    }

    public void setData(ReseOrderMerchandiseEntity data, BaseActivity activity) {
        Instance = activity;
        // If the storage check fails, the share activity is finished and no view is filled.
        if (!activity.checkScrdStorage()) {
            ShareActivity.Instance.finish();
            return;

        }
        this.mEntity = data;
        // For example, a list of 3 items gives type 2. A null or empty list returns early, leaving
        // the views as inflated and mShareEntityList at its previous value.
        if (mEntity.data.itemList != null && mEntity.data.itemList.size() == 1) {
            mShareEntityList = mEntity.data.itemList;
            type = 1;
        } else if (mEntity.data.itemList != null && mEntity.data.itemList.size() > 1) {
            mShareEntityList = mEntity.data.itemList;
            type = 2;
        } else {
            return;
        }
        fillData(type);
    }

    /**
     * Both branches render item 0 the same way; type only chooses the branch, and any value other
     * than 1 or 2 leaves the views untouched. Each field is set only when it is non-empty, so a
     * missing value keeps whatever the layout or an earlier call put there.
     */
    public void fillData(int type) {
        switch (type) {
            case 1:
                if (!TextUtils.isEmpty(mEntity.data.avatar)) {
                    ImageLoader.loadCircleImageView(mEntity.data.avatar, ivShareAvatar, "!/fw/120", R.drawable.default_icon, 40, 40);
                }
                if (!TextUtils.isEmpty(mShareEntityList.get(0).squareCoverImage)) {
                    ImageLoader.loadGallryItem(mShareEntityList.get(0).squareCoverImage, ivShareProductImg);
                }
                if (!TextUtils.isEmpty(mEntity.data.nickName)) {
                    tvShareUserName.setText(mEntity.data.nickName);
                }
                if (!TextUtils.isEmpty(mShareEntityList.get(0).slogon)) {
                    tvShareProductNote.setText(mShareEntityList.get(0).slogon);
                }
                if (!TextUtils.isEmpty(mEntity.data.orderDateText)) {
                    tvShareActionTime.setText(mEntity.data.orderDateText);
                }
                if (!TextUtils.isEmpty(mShareEntityList.get(0).abbreviation)) {
                    tvShareTypeInfo.setText(mShareEntityList.get(0).abbreviation);
                }
                // Here mEntity.data.itemList and mShareEntityList are the same list, so get(0)
                // reads the same item either way.
                if (!TextUtils.isEmpty(mEntity.data.itemList.get(0).shortUrl)) {
                    loadQrcode(mEntity.data.itemList.get(0).shortUrl, ivShareQrcode);
                }
                if (!TextUtils.isEmpty(mEntity.data.itemList.get(0).grouponPrice)) {
                    // grouponPrice is inserted into the share_price format string, while price
                    // below gets a fixed ¥ prefix instead.
                    tvShareVipPrice.setText(YHDXUtils.getFormatResString(R.string.share_price, mEntity.data.itemList.get(0).grouponPrice));
                }
                if (!TextUtils.isEmpty(mEntity.data.itemList.get(0).price)) {
                    tvShareOriginPrice.setText("¥" + mEntity.data.itemList.get(0).price);
                    // setFlags replaces the paint's whole flag set, so strike-through is combined
                    // with the existing flags.
                    tvShareOriginPrice.getPaint().setFlags(tvShareOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }

                break;
            case 2:
                if (!TextUtils.isEmpty(mEntity.data.avatar)) {
                    ImageLoader.loadCircleImageView(mEntity.data.avatar, ivShareAvatar, "!/fw/120", R.drawable.default_icon, 40, 40);
                }
                if (!TextUtils.isEmpty(mShareEntityList.get(0).squareCoverImage)) {
                    ImageLoader.loadGallryItem(mShareEntityList.get(0).squareCoverImage, ivShareProductImg);
                }
                if (!TextUtils.isEmpty(mEntity.data.nickName)) {
                    tvShareUserName.setText(mEntity.data.nickName);
                }
                if (!TextUtils.isEmpty(mShareEntityList.get(0).slogon)) {
                    tvShareProductNote.setText(mShareEntityList.get(0).slogon);
                }
                if (!TextUtils.isEmpty(mEntity.data.orderDateText)) {
                    tvShareActionTime.setText(mEntity.data.orderDateText);
                }
                if (!TextUtils.isEmpty(mShareEntityList.get(0).abbreviation)) {
                    tvShareTypeInfo.setText(mShareEntityList.get(0).abbreviation);
                }
                if (!TextUtils.isEmpty(mEntity.data.itemList.get(0).shortUrl)) {
                    loadQrcode(mEntity.data.itemList.get(0).shortUrl, ivShareQrcode);
                }
                if (!TextUtils.isEmpty(mEntity.data.itemList.get(0).grouponPrice)) {
                    tvShareVipPrice.setText(YHDXUtils.getFormatResString(R.string.share_price, mEntity.data.itemList.get(0).grouponPrice));
                }
                if (!TextUtils.isEmpty(mEntity.data.itemList.get(0).price)) {
                    tvShareOriginPrice.setText("¥" + mEntity.data.itemList.get(0).price);
                    tvShareOriginPrice.getPaint().setFlags(tvShareOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }

                break;
        }
    }

    /**
     * The caller must pass an index within itemList, otherwise get throws
     * IndexOutOfBoundsException. The product image is loaded with loadCarouselItem, unlike
     * fillData's loadGallryItem. Empty fields are skipped, not cleared, so values from the
     * previously shown item remain.
     */
    public void setDataInfo(int postion) {
        // Stored first so that a later save or share names the file after this item's shareUrl.
        mCurrentPosition = postion;
        if (!TextUtils.isEmpty(mEntity.data.avatar)) {
            ImageLoader.loadCircleImageView(mEntity.data.avatar, ivShareAvatar, "!/fw/120", R.drawable.default_icon, 40, 40);
        }
        if (!TextUtils.isEmpty(mShareEntityList.get(postion).squareCoverImage)) {
            ImageLoader.loadCarouselItem(mShareEntityList.get(postion).squareCoverImage, ivShareProductImg);
        }
        if (!TextUtils.isEmpty(mEntity.data.nickName)) {
            tvShareUserName.setText(mEntity.data.nickName);
        }
        if (!TextUtils.isEmpty(mShareEntityList.get(postion).slogon)) {
            tvShareProductNote.setText(mShareEntityList.get(postion).slogon);
        }
        if (!TextUtils.isEmpty(mEntity.data.orderDateText)) {
            tvShareActionTime.setText(mEntity.data.orderDateText);
        }
        if (!TextUtils.isEmpty(mShareEntityList.get(postion).abbreviation)) {
            tvShareTypeInfo.setText(mShareEntityList.get(postion).abbreviation);
        }
        if (!TextUtils.isEmpty(mEntity.data.itemList.get(postion).shortUrl)) {
            loadQrcode(mEntity.data.itemList.get(postion).shortUrl, ivShareQrcode);
        }
        if (!TextUtils.isEmpty(mEntity.data.itemList.get(postion).grouponPrice)) {
            tvShareVipPrice.setText(YHDXUtils.getFormatResString(R.string.share_price, mEntity.data.itemList.get(postion).grouponPrice));
        }
        if (!TextUtils.isEmpty(mEntity.data.itemList.get(postion).price)) {
            tvShareOriginPrice.setText("¥" + mEntity.data.itemList.get(postion).price);
            tvShareOriginPrice.getPaint().setFlags(tvShareOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    /**
     * The file name comes from data.hashCode(), so the same URL always maps to the same file and
     * repeat calls rewrite it. For example, data "a" has hashCode 97 and gives ".../97.jpg", and a
     * negative hash yields a name such as "-42.jpg".
     */
    public void loadQrcode(final String data, final SimpleDraweeView draweeView) {
        String path = AppConfig.getInstant().getShareQrImagePath() + "/" + data.hashCode() + ".jpg";

        try {
            // The directory is created before the file inside it.
            SDCardUtil.createDir(AppConfig.getInstant().getShareQrImagePath());
            SDCardUtil.createFile(AppConfig.getInstant().getShareQrImagePath(), data.hashCode() + ".jpg");
            boolean b = QRCodeUtils.createQRImage(data, null, path);
            // Only a successful write is displayed. A false result leaves the QR view unchanged
            // with no message, while any exception shows a failure toast.
            if (b) {
                ImageLoader.loadQRcodeFile(path, draweeView);
            }

        } catch (Exception e) {
            ToastUtils.showToast("生成二维码失败");
        }

    }

    private void saveImage() {
        boolean flag = false;
        String file = "";
        String fileName = "";
        // Disabled during the capture and re-enabled in both finally branches.
        llShareSaveImg.setEnabled(false);
        try {
            // Setting the background before drawing puts that colour behind the snapshot, since
            // the new ARGB_8888 bitmap starts fully transparent.
            rlShareLayout.setBackgroundResource(R.color.color_f2f2f2);
            // If the layout has not been measured, width or height is 0, so createBitmap throws
            // IllegalArgumentException and the catch reports failure.
            Bitmap bitmap = Bitmap.createBitmap(rlShareLayout.getWidth(), rlShareLayout.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            rlShareLayout.draw(canvas);
            if (bitmap != null) {
                // Named after the current item's shareUrl hash, so saving the same item again
                // overwrites the earlier file. A null shareUrl throws and ends in the failure
                // toast.
                fileName = mEntity.data.itemList.get(mCurrentPosition).shareUrl.hashCode() + ".jpg";
                file = AppConfig.getInstant().getShareImagePath() + "/" + fileName;
                SDCardUtil.saveBitmap(file, bitmap);
                flag = true;
            }
        } catch (Exception ex) {
            flag = false;
            Logger.exception(ex);
        } finally {
            if (flag) {
                GalleryUtils.insertMedia(file, fileName);
                GalleryUtils.refreshGallery(AppConfig.getInstant().getShareImagePath());
                ToastUtils.showToast(R.string.product_save_succeed);
                llShareSaveImg.setEnabled(true);
            } else {
                ToastUtils.showToast(R.string.product_save_fail);
                llShareSaveImg.setEnabled(true);
            }
            // The activity is finished on both success and failure, so the share screen closes
            // after every save attempt that reaches this point.
            ShareActivity.Instance.finish();
        }
    }

    /**
     * Performs the same capture as saveImage(), but on success the file is shared through
     * WechatUtils with isShare passed on, instead of showing the saved toast.
     */
    private void saveImage(final boolean isShare) {
        boolean flag = false;
        String file = "";
        String fileName = "";
        llShareSaveImg.setEnabled(false);
        try {
            rlShareLayout.setBackgroundResource(R.color.color_f2f2f2);
            Bitmap bitmap = Bitmap.createBitmap(rlShareLayout.getWidth(), rlShareLayout.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            rlShareLayout.draw(canvas);
            if (bitmap != null) {
                fileName = mEntity.data.itemList.get(mCurrentPosition).shareUrl.hashCode() + ".jpg";
                file = AppConfig.getInstant().getShareImagePath() + "/" + fileName;
                SDCardUtil.saveBitmap(file, bitmap);
                // Set only on a successful write, so a failed attempt leaves the previous path in
                // the field.
                mShareImagePath = file;
                flag = true;
            }
        } catch (Exception ex) {
            flag = false;
            Logger.exception(ex);
        } finally {
            // Every path built above contains "/" and ".jpg", so the digit check passes whenever
            // flag is true.
            if (flag && !TextUtils.isDigitsOnly(mShareImagePath)) {
                GalleryUtils.insertMedia(file, fileName);
                GalleryUtils.refreshGallery(AppConfig.getInstant().getShareImagePath());
                WechatUtils.shareImage(mShareImagePath, isShare);
                llShareSaveImg.setEnabled(true);
            } else {
                ToastUtils.showToast(R.string.product_save_fail);
                llShareSaveImg.setEnabled(true);
            }
            ShareActivity.Instance.finish();
        }
    }

    /**
     * Passes the current item's abbreviation, shareUrl, squareCoverImage and slogon, in that
     * order, plus isShare, to WechatUtils.shareWeb.
     */
    private void shareWeb(boolean isShare) {
        WechatUtils.shareWeb(mEntity.data.itemList.get(mCurrentPosition).abbreviation, mEntity.data.itemList.get(mCurrentPosition).shareUrl,
                mEntity.data.itemList.get(mCurrentPosition).squareCoverImage, mEntity.data.itemList.get(mCurrentPosition).slogon, isShare);
    }

    /**
     * Public, and also settable through setOnFinishClickListener; only the close button handler
     * reads it.
     */
    public OnFinishClickListener onFinishClickListener;

    public void setOnFinishClickListener(OnFinishClickListener l) {
        onFinishClickListener = l;
    }

    /**
     * Lets the host decide how to close the poster; on close, the view itself finishes nothing.
     */
    public interface OnFinishClickListener {
        void finishClick();
    }
}
