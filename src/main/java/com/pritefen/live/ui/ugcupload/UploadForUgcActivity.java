/*
 * Publishes a review video for the product passed in the intent. The screen shows the product and
 * lets the user pick a video and a cover, and each is uploaded through UgcUploadPresenter as soon
 * as it is picked. The presenter reports back through the contract callbacks, which check
 * mVideoPath or mImagePath and drop results for an item the user has since removed. commit
 * proceeds only when both uploads have produced URLs and a title is entered. It then sets
 * isPublishing, which makes the same success and failure callbacks refer to the publish request
 * instead of the video upload.
 */
package com.pritefen.live.ui.ugcupload;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.protocol.entity.resp.RespProductChooseEntity;
import com.pritefen.live.ui.ugcupload.view.UgcItemView;
import com.pritefen.live.ui.video.VideoActivity;
import com.pritefen.live.utils.PictureSelectUtil;
import com.pritefen.live.utils.YHDXUtils;

import java.util.List;
import java.util.Locale;

/**
 * 为一个已选商品发布测评视频: 选视频(上传到云存储)、选封面(上传)、填标题, 提交后进入发布成功页。
 */
public class UploadForUgcActivity extends BaseActivity implements UgcUploadContract.View {

    /**
     * Intent extra key under which gotoActivity stores the product and onCreate reads it back.
     */
    private static final String KEY_ENTITY = "key_entity";
    /**
     * onActivityResult routes a picker result by comparing its request code with these two values;
     * any other code is ignored.
     */
    private static final int REQUEST_VIDEO = 376;
    private static final int REQUEST_IMAGE = 188;

    private SimpleDraweeView ivProductImg;
    private TextView tvProductTitle;
    private TextView tvProductPrice;
    private TextView tvBonus;
    private EditText etDesc;
    private UgcItemView itemUploadVideo;
    private UgcItemView itemUploadImg;
    private TextView tvCommit;

    private Activity act;
    private RespProductChooseEntity.ProductChooseVideoItemEntity mEntity;
    private UgcUploadPresenter mPresenter;
    /**
     * Non-empty from a video pick until that video is deleted or its upload fails; while it is
     * empty, the upload callbacks are ignored.
     */
    private String mVideoPath;   // 本地视频
    /**
     * Stays null until the presenter reports the upload finished; commit treats null as still
     * uploading.
     */
    private String mVideoUrl;    // 上传后的视频地址
    /**
     * Taken from the picked media and used only for the time label; for example, 125000 becomes
     * "02:05".
     */
    private long mDuration;      // 毫秒
    private String mImagePath;   // 本地封面
    private String mCoverUrl;    // 上传后的封面地址
    /**
     * True from a commit that passes every check until the publish callback arrives. It blocks
     * repeated commits and changes what the completion and failure callbacks mean.
     */
    private boolean isPublishing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The entity is read and the content view set before super.onCreate, so anything the base
        // onCreate triggers already sees them.
        act = this;
        setContentView(R.layout.activity_upload_ugc_layout);
        mEntity = (RespProductChooseEntity.ProductChooseVideoItemEntity) getIntent().getSerializableExtra(KEY_ENTITY);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        if (mHeadView != null) {
            mHeadView.setTitle("视频发布");
        }
        ivProductImg = findViewById(R.id.iv_product_img);
        tvProductTitle = findViewById(R.id.tv_product_title);
        tvProductPrice = findViewById(R.id.tv_product_price);
        tvBonus = findViewById(R.id.tv_bonus);
        etDesc = findViewById(R.id.et_desc);
        itemUploadVideo = findViewById(R.id.item_upload_video);
        itemUploadImg = findViewById(R.id.item_upload_img);
        tvCommit = findViewById(R.id.tv_commit);
    }

    @Override
    protected void initData() {
        super.initData();
        // Without a product there is nothing to publish for, so the screen closes before the
        // presenter is created.
        if (mEntity == null) {
            finish();
            return;
        }
        mPresenter = new UgcUploadPresenter(this);
        showProduct();
        // Both items start in their empty upload state.
        itemUploadVideo.initStatus(UgcItemView.ITEM_VIDEO_UPLOAD, "");
        itemUploadImg.initStatus(UgcItemView.ITEM_IMAGE_UPLOAD, "");
    }

    private void showProduct() {
        ImageLoader.loadRoundImageView(mEntity.coverImage, ivProductImg, YHDXUtils.dip2px(2), "!/fw/220",
                R.drawable.default_icon, 60, 60);
        tvProductTitle.setText(mEntity.spuName);
        if (!TextUtils.isEmpty(mEntity.showPrice)) {
            SpannableString price = new SpannableString(YHDXUtils.getFormatResString(R.string.product_choose_item_price, mEntity.showPrice));
            // Shrinks only the first character of the formatted price to dip2px(10).
            price.setSpan(new AbsoluteSizeSpan(YHDXUtils.dip2px(10)), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvProductPrice.setText(price);
        } else {
            tvProductPrice.setText("");
        }
        // 1 现金奖励, 2 优惠券, 与选择商品页一致
        if (mEntity.representBonusType == 1 && !TextUtils.isEmpty(mEntity.representBonusMoney)) {
            // A cash bonus shows only with a non-empty amount. The coupon type shows whatever the
            // amount, and any other type hides the label.
            tvBonus.setText(YHDXUtils.getFormatResString(R.string.product_choose_item_gift_cash, mEntity.representBonusMoney));
            tvBonus.setVisibility(View.VISIBLE);
        } else if (mEntity.representBonusType == 2) {
            tvBonus.setText(YHDXUtils.getFormatResString(R.string.product_choose_item_gift_coupon, mEntity.representBonusMoney));
            tvBonus.setVisibility(View.VISIBLE);
        } else {
            tvBonus.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        itemUploadVideo.setItemListner(new OnClickUgcItem() {
            @Override
            public void onItemClick() {
                // The item's current state decides the click: empty opens the video picker, and
                // complete with a local path plays that file; any other state ignores the click.
                int type = itemUploadVideo.getItemType();
                if (type == UgcItemView.ITEM_VIDEO_UPLOAD) {
                    PictureSelectUtil.toVideo(act, true, true);
                } else if (type == UgcItemView.ITEM_VIDEO_COMPLETE && !TextUtils.isEmpty(mVideoPath)) {
                    VideoActivity.gotoActivity(act, mVideoPath, null, LoginEngine.getUser().userid);
                }
            }

            @Override
            public void onDelete() {
                // 上传中删除: 之后到达的上传结果按 mVideoPath 为空忽略
                mVideoPath = null;
                mVideoUrl = null;
                mDuration = 0;
            }
        });
        itemUploadImg.setItemListner(new OnClickUgcItem() {
            @Override
            public void onItemClick() {
                if (itemUploadImg.getItemType() == UgcItemView.ITEM_IMAGE_UPLOAD) {
                    PictureSelectUtil.toAlbum(act, 1, false, true);
                }
            }

            @Override
            public void onDelete() {
                // Clearing mImagePath makes completeVideoUpload ignore a cover result that arrives
                // later.
                mImagePath = null;
                mCoverUrl = null;
            }
        });
        tvCommit.setOnClickListener(v -> commit());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data leaves the current selection unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (selectList == null || selectList.isEmpty()) {
            return;
        }
        // Only the first selected item is used.
        LocalMedia media = selectList.get(0);
        if (requestCode == REQUEST_VIDEO) {
            // Which path field is read depends on YHDXUtils.IS_VERSION_Q(); an empty result
            // abandons the pick.
            String path = YHDXUtils.IS_VERSION_Q() ? media.getAndroidQToPath() : media.getPath();
            if (TextUtils.isEmpty(path)) {
                return;
            }
            // A new pick replaces the previous video and clears its URL first, so commit waits for
            // this upload rather than reusing the earlier one.
            mVideoPath = path;
            mVideoUrl = null;
            mDuration = media.getDuration();
            itemUploadVideo.initStatus(UgcItemView.ITEM_VIDEO_PROGRESS, path);
            itemUploadVideo.setCurrentProgress(0);
            mPresenter.uploadVideo(path);
        } else if (requestCode == REQUEST_IMAGE) {
            String path = YHDXUtils.GET_VIDEO_IMG_PATH(media);
            if (TextUtils.isEmpty(path)) {
                return;
            }
            mImagePath = path;
            mCoverUrl = null;
            // The cover item shows as complete at once with the local image while its upload runs;
            // commit still waits for mCoverUrl.
            itemUploadImg.initStatus(UgcItemView.ITEM_IMAGE_COMPLETE, path);
            mPresenter.uploadImage(path);
        }
    }

    private void commit() {
        // The checks run in a fixed order and stop at the first failure with a toast: video
        // picked, video uploaded, cover picked, cover uploaded, then a title that is non-empty
        // after trimming.
        if (isPublishing) {
            return;
        }
        String title = etDesc.getText().toString().trim();
        if (TextUtils.isEmpty(mVideoPath)) {
            ToastUtils.showToast("请上传视频");
            return;
        }
        if (TextUtils.isEmpty(mVideoUrl)) {
            ToastUtils.showToast("视频正在上传，请稍候");
            return;
        }
        if (TextUtils.isEmpty(mImagePath)) {
            ToastUtils.showToast("请上传封面图片");
            return;
        }
        if (TextUtils.isEmpty(mCoverUrl)) {
            ToastUtils.showToast("封面正在上传，请稍候");
            return;
        }
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showToast("请填写视频标题");
            return;
        }
        // Set before the request so that completeUpLoadVideoProgress and upLoadVideoFailure treat
        // the next callback as the publish result.
        isPublishing = true;
        showLoadingView();
        // 视频存在云存储, 没有点播的 fileId
        mPresenter.VideoInfo(mEntity.spuId, mEntity.spuName, title, mVideoUrl, mCoverUrl, mEntity.taskCode, "");
    }

    private static String formatDuration(long durationMs) {
        // Integer division drops the leftover milliseconds, and minutes are not capped: 3725000 ms
        // becomes 3725 s and "62:05".
        long seconds = durationMs / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * 封面上传完成
     */
    @Override
    public void completeVideoUpload(String url) {
        // A cover that was deleted or never picked drops the late result, so mCoverUrl never
        // belongs to a removed image.
        if (TextUtils.isEmpty(mImagePath)) {
            return;
        }
        mCoverUrl = url;
    }

    @Override
    public void updateUpLoadVideoProgress(int progress) {
        // Progress for a deleted video is ignored so the empty item is not redrawn.
        if (TextUtils.isEmpty(mVideoPath)) {
            return;
        }
        itemUploadVideo.setCurrentProgress(progress);
    }

    /**
     * 视频上传完成, 或发布成功
     */
    @Override
    public void completeUpLoadVideoProgress() {
        // While publishing, this callback means the publish succeeded. The dialog closes, the
        // success page opens with the cash amount (null for other bonus types), and this screen
        // finishes.
        if (isPublishing) {
            isPublishing = false;
            hideLoadingView();
            String refund = mEntity.representBonusType == 1 ? mEntity.representBonusMoney : null;
            UgcPublishSuccessActivity.gotoActivity(act, refund);
            finish();
            return;
        }
        if (TextUtils.isEmpty(mVideoPath)) {
            return;
        }
        // The finished URL is read from the presenter rather than passed in the callback.
        mVideoUrl = mPresenter.getVideoUrl();
        itemUploadVideo.initStatus(UgcItemView.ITEM_VIDEO_COMPLETE, mVideoPath);
        itemUploadVideo.setVideoTime(formatDuration(mDuration));
    }

    /**
     * 视频上传失败, 或发布失败
     */
    @Override
    public void upLoadVideoFailure() {
        // While publishing, a failure only resets the flag and closes the dialog, so commit can be
        // pressed again with the same uploads.
        if (isPublishing) {
            isPublishing = false;
            hideLoadingView();
            return;
        }
        if (TextUtils.isEmpty(mVideoPath)) {
            return;
        }
        // A failed upload clears the selection and resets the item so the user picks again.
        mVideoPath = null;
        mVideoUrl = null;
        itemUploadVideo.initStatus(UgcItemView.ITEM_VIDEO_UPLOAD, "");
        ToastUtils.showToast("视频上传失败，请重新选择");
    }

    @Override
    public void setPresenter(UgcUploadContract.Presenter presenter) {
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void showErrorView() {
    }

    @Override
    public void showLoadingView() {
        // getLoadingDialog may return null, so both show and hide are guarded.
        if (getLoadingDialog() != null) {
            getLoadingDialog().show();
        }
    }

    @Override
    public void hideLoadingView() {
        if (getLoadingDialog() != null) {
            getLoadingDialog().hide();
        }
    }

    @Override
    public Context contextView() {
        // Returns the activity saved in onCreate.
        return act;
    }

    @Override
    public void alertMessage(String title, String message, String positiveText, String negativeText) {
    }

    @Override
    public void detach() {
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter before the activity is torn down.
        detach();
        super.onDestroy();
    }

    public static void gotoActivity(Context context, RespProductChooseEntity.ProductChooseVideoItemEntity entity) {
        Intent intent = new Intent(context, UploadForUgcActivity.class);
        intent.putExtra(KEY_ENTITY, entity);
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
