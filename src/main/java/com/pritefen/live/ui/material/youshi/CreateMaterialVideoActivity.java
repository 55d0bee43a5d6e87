/*
 * Screen for publishing a video material for a product, or for editing an existing one passed in
 * as "material". Its state is a local video path and its uploaded URL, a local cover path and its
 * uploaded URL, and an upload-in-progress flag; checkCommitStatus recomputes the commit button
 * from them after every change. Picking a video starts its upload at once through the presenter,
 * whose callbacks move the video item through progress, complete or failure. On commit the cover
 * is uploaded first if it has no URL yet, and only then is the material submitted. Success
 * refreshes gift cards and closes this screen and the publish list.
 */
package com.pritefen.live.ui.material.youshi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.GiftCardRefreshMsg;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.enviroment.LocalActivityManager;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.material.youshi.bean.ReqUploadMaterialEntity;
import com.pritefen.live.ui.material.youshi.bean.RespMaterialYsEntity;
import com.pritefen.live.ui.material.youshi.view.ProductDataView;
import com.pritefen.live.ui.ugcupload.OnClickUgcItem;
import com.pritefen.live.ui.ugcupload.view.UgcItemView;
import com.pritefen.live.ui.video.VideoActivity;
import com.pritefen.live.utils.PictureSelectUtil;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.CommonHeadView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 发布(或修改)视频素材: 一个视频、一张封面和一段描述。视频选好即上传, 封面在提交时上传,
 * 然后提交素材。图片素材见 CreateMaterialUploadActivity。
 */
public class CreateMaterialVideoActivity extends BaseActivity implements CreateMaterialContract.View {

    /**
     * onActivityResult treats a result with this request code as a picked video.
     */
    private static final int REQUEST_VIDEO = 376;
    /**
     * Result code handled as a picked cover image.
     */
    private static final int REQUEST_IMAGE = 188;

    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;
    @BindView(R.id.iv_product_img)
    SimpleDraweeView ivProductImg;
    @BindView(R.id.tv_product_title)
    TextView tvProductTitle;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.item_upload_video)
    UgcItemView itemUploadVideo;
    @BindView(R.id.item_upload_img)
    UgcItemView itemUploadImg;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_bonus)
    TextView tvBonus;
    @BindView(R.id.iv_item_upload)
    ImageView ivItemUpload;
    @BindView(R.id.rl_upload_lesson)
    RelativeLayout rlUploadLesson;
    @BindView(R.id.view_product)
    ProductDataView viewProduct;
    @BindView(R.id.tv_material_note)
    TextView tvMaterialNote;

    private Activity act;
    private CreateUploadMaterialPresent mPresent;
    private String merchandiseId;
    private String title;
    private String coverUrl;
    private RespMaterialYsEntity.ItemEntity materialInfo;
    private boolean isFromOrder;

    private String mVideoPath;       // 本地视频, 修改时为空
    private String mVideoUrl;        // 已上传的视频地址
    private long mDuration;          // 毫秒
    private String mImagePath;       // 本地封面
    private String mImageUrl;        // 已上传的封面地址
    /**
     * Set while the cover upload started by commit is running; it blocks repeated commits and
     * tells completeUploadImgFile to go on and submit.
     */
    private boolean isUpLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and bound, and the extras read, before super.onCreate, so views and
        // fields are ready for whatever the base class runs there.
        setContentView(R.layout.activity_upload_material_video_layout);
        ButterKnife.bind(this);
        act = this;
        merchandiseId = getIntent().getStringExtra("key_id");
        title = getIntent().getStringExtra("key_title");
        coverUrl = getIntent().getStringExtra("key_url");
        materialInfo = (RespMaterialYsEntity.ItemEntity) getIntent().getSerializableExtra("material");
        isFromOrder = getIntent().getBooleanExtra("from_order", false);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        // Created here; detach() null-checks it for the case where this has not run.
        mPresent = new CreateUploadMaterialPresent(this, isFromOrder);
        mPresent.setMerchandiseId(merchandiseId);
        commonHeadView.setTitle("视频素材");

        // The product card needs both a cover and a title; otherwise it is hidden.
        if (TextUtils.isEmpty(coverUrl) || TextUtils.isEmpty(title)) {
            viewProduct.setVisibility(View.GONE);
        } else {
            viewProduct.setVisibility(View.VISIBLE);
            viewProduct.setData(coverUrl, title);
        }

        // Both items start empty; edit mode below may switch them to their completed state.
        itemUploadVideo.initStatus(UgcItemView.ITEM_VIDEO_UPLOAD, "");
        itemUploadImg.initStatus(UgcItemView.ITEM_IMAGE_UPLOAD, "");
        if (materialInfo != null) {
            etDesc.setText(materialInfo.storyBody == null ? "" : materialInfo.storyBody);
            etDesc.setSelection(etDesc.getText().length());
            if (materialInfo.file != null && materialInfo.file.size() > 0) {
                RespMaterialYsEntity.FileEntity file = materialInfo.file.get(0);
                // In edit mode the first file's video URL is preferred, falling back to the
                // material's own videoUrl when the file has none; mVideoPath stays null because
                // nothing local is uploaded.
                mVideoUrl = TextUtils.isEmpty(file.videoUrl) ? materialInfo.videoUrl : file.videoUrl;
                mImageUrl = file.imgUrl;
            } else {
                mVideoUrl = materialInfo.videoUrl;
            }
            if (!TextUtils.isEmpty(mVideoUrl)) {
                // The video item is shown finished, with the existing cover URL as its thumbnail.
                itemUploadVideo.initStatus(UgcItemView.ITEM_VIDEO_COMPLETE_EDIT, mImageUrl);
            }
            if (!TextUtils.isEmpty(mImageUrl)) {
                itemUploadImg.initStatus(UgcItemView.ITEM_IMAGE_COMPLETE_EDIT, mImageUrl);
            }
        }
        // Runs once so the button reflects the prefilled state, for example enabled straight away
        // when editing a material that has a description, a video and a cover.
        checkCommitStatus();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkCommitStatus();
            }
        });
        itemUploadVideo.setItemListner(new OnClickUgcItem() {
            @Override
            public void onItemClick() {
                // The tap depends on the item's state: an empty item opens the video picker, a
                // finished one plays the video.
                int type = itemUploadVideo.getItemType();
                if (type == UgcItemView.ITEM_VIDEO_UPLOAD) {
                    PictureSelectUtil.toVideo(act, true, true);
                } else if (type == UgcItemView.ITEM_VIDEO_COMPLETE || type == UgcItemView.ITEM_VIDEO_COMPLETE_EDIT) {
                    // The local file is played when one was picked, otherwise the uploaded or
                    // existing URL.
                    String path = TextUtils.isEmpty(mVideoPath) ? mVideoUrl : mVideoPath;
                    if (!TextUtils.isEmpty(path)) {
                        VideoActivity.gotoActivity(act, path, mImageUrl, LoginEngine.getUser().userid);
                    }
                }
            }

            @Override
            public void onDelete() {
                // 上传中删除: 之后到达的上传结果按 mVideoPath 为空忽略
                mVideoPath = null;
                mVideoUrl = null;
                mDuration = 0;
                mPresent.clearVideo();
                checkCommitStatus();
            }
        });
        itemUploadImg.setItemListner(new OnClickUgcItem() {
            @Override
            public void onItemClick() {
                // Only an empty cover item opens the album; a filled one reacts only to delete.
                if (itemUploadImg.getItemType() == UgcItemView.ITEM_IMAGE_UPLOAD) {
                    PictureSelectUtil.toAlbum(act, 1, false, true);
                }
            }

            @Override
            public void onDelete() {
                // Clearing both path and URL keeps commit unavailable until a new cover is picked.
                mImagePath = null;
                mImageUrl = null;
                checkCommitStatus();
            }
        });
        tvCommit.setOnClickListener(v -> commit());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results change nothing; only the first selected item is used.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (selectList == null || selectList.isEmpty()) {
            return;
        }
        LocalMedia media = selectList.get(0);
        if (requestCode == REQUEST_VIDEO) {
            // When YHDXUtils.IS_VERSION_Q() is true the Q-specific path of the media is used,
            // otherwise its plain path.
            String path = YHDXUtils.IS_VERSION_Q() ? media.getAndroidQToPath() : media.getPath();
            if (TextUtils.isEmpty(path)) {
                return;
            }
            mVideoPath = path;
            // The URL of any earlier video is cleared, so commit stays disabled until this upload
            // reports completion.
            mVideoUrl = null;
            mDuration = media.getDuration();
            // The item switches to progress at 0 before the upload starts.
            itemUploadVideo.initStatus(UgcItemView.ITEM_VIDEO_PROGRESS, path);
            itemUploadVideo.setCurrentProgress(0);
            mPresent.uploadVideo(path);
        } else if (requestCode == REQUEST_IMAGE) {
            // The cover path comes from YHDXUtils.GET_VIDEO_IMG_PATH; the file is not uploaded
            // until commit.
            String path = YHDXUtils.GET_VIDEO_IMG_PATH(media);
            if (TextUtils.isEmpty(path)) {
                return;
            }
            mImagePath = path;
            // Clearing the URL marks the cover as needing upload at commit time.
            mImageUrl = null;
            itemUploadImg.initStatus(UgcItemView.ITEM_IMAGE_COMPLETE, path);
        }
        checkCommitStatus();
    }

    /**
     * 描述、已上传的视频和封面都有才可提交
     */
    private void checkCommitStatus() {
        // A local cover is enough because commit uploads it first, whereas the video must already
        // be uploaded.
        boolean hasCover = !TextUtils.isEmpty(mImagePath) || !TextUtils.isEmpty(mImageUrl);
        // Whitespace-only text does not count as a description.
        boolean enable = !TextUtils.isEmpty(etDesc.getText().toString().trim())
                && !TextUtils.isEmpty(mVideoUrl) && hasCover;
        tvCommit.setBackgroundResource(enable ? R.drawable.shape_commit_evaluate : R.drawable.shape_commit_gray_evaluate);
        tvCommit.setEnabled(enable);
    }

    private void commit() {
        if (isUpLoading) {
            return;
        }
        // The limit is checked on the untrimmed length, so 1001 characters including spaces are
        // rejected.
        if (etDesc.getText().length() > 1000) {
            ToastUtils.showToast("描述不能超过1000字");
            return;
        }
        // Commit is only enabled with a local path or a URL for the cover, so when the URL is
        // missing, mImagePath is the file to upload.
        if (TextUtils.isEmpty(mImageUrl)) {
            // 先传封面, 完成后在 completeUploadImgFile 里提交
            isUpLoading = true;
            mPresent.uploadImage(mImagePath);
        } else {
            commitVideoInfo();
        }
    }

    private void commitVideoInfo() {
        // The request carries a single file entry that pairs the video URL with the cover URL.
        ReqUploadMaterialEntity.UploadEntity file = new ReqUploadMaterialEntity.UploadEntity();
        file.videoUrl = mVideoUrl;
        file.imgUrl = mImageUrl;
        List<ReqUploadMaterialEntity.UploadEntity> files = new ArrayList<>();
        files.add(file);
        showLoadingView();
        // An empty storyId submits a new material; an edited one sends its existing storyId.
        mPresent.commitVideoInfoReq(files, merchandiseId, etDesc.getText().toString(),
                materialInfo != null ? materialInfo.storyId : "");
    }

    private static String formatDuration(long durationMs) {
        // Whole seconds, truncated: 125 400 ms gives 125 s and "02:05". Minutes are not capped, so
        // 3 725 000 ms gives "62:05".
        long seconds = durationMs / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    public void completeUploadImgFile(String serverUrl) {
        // Kept even outside commit, so a later commit skips the cover upload.
        mImageUrl = serverUrl;
        // Only an upload started by commit goes on to submit, and the flag is cleared so a failed
        // submit can be tried again.
        if (isUpLoading) {
            isUpLoading = false;
            commitVideoInfo();
        }
    }

    @Override
    public void completeUploadVideoFile(String url) {
        // An empty local path means the video was deleted or failed in the meantime, so the late
        // URL is dropped.
        if (TextUtils.isEmpty(mVideoPath)) {
            return;
        }
        // Storing the URL is what lets checkCommitStatus enable the button.
        mVideoUrl = url;
        checkCommitStatus();
    }

    @Override
    public void updateUploadVideoProgress(int progress) {
    }

    @Override
    public void updateUpLoadVideoProgress(int progress) {
        // Same guard as completeUploadVideoFile: progress for a deleted video is ignored.
        if (TextUtils.isEmpty(mVideoPath)) {
            return;
        }
        itemUploadVideo.setCurrentProgress(progress);
    }

    @Override
    public void completeUpLoadVideoProgress() {
        if (TextUtils.isEmpty(mVideoPath)) {
            return;
        }
        // The finished item shows the local file and the picker's duration, formatted by
        // formatDuration.
        itemUploadVideo.initStatus(UgcItemView.ITEM_VIDEO_COMPLETE, mVideoPath);
        itemUploadVideo.setVideoTime(formatDuration(mDuration));
    }

    @Override
    public void upLoadVideoFailure() {
        if (TextUtils.isEmpty(mVideoPath)) {
            return;
        }
        // Both fields are reset so the user has to pick the video again, and commit is disabled.
        mVideoPath = null;
        mVideoUrl = null;
        itemUploadVideo.initStatus(UgcItemView.ITEM_VIDEO_UPLOAD, "");
        ToastUtils.showToast("视频上传失败，请重新选择");
        checkCommitStatus();
    }

    @Override
    public void completeCommitInfo() {
        hideLoadingView();
        // Other screens are told to refresh, and the publish list screen is closed when it is
        // open, together with this one.
        new GiftCardRefreshMsg(true).publish();
        if (LocalActivityManager.getActivity(PublishMaterialYsActivity.class)) {
            LocalActivityManager.finishActivity(PublishMaterialYsActivity.class);
        }
        finish();
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
    }

    @Override
    public void showLoadingView() {
        if (getLoadingDialog() != null) {
            getLoadingDialog().show();
        }
    }

    @Override
    public void hideLoadingView() {
        if (getLoadingDialog() != null) {
            getLoadingDialog().hide();
        }
        // 封面上传失败时也会走到这里, 允许再次提交
        isUpLoading = false;
    }

    @Override
    public void showErrorView() {
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void alertMessage(String title, String msg, String negative, String positive) {
    }

    @Override
    public Context contextView() {
        // act is this activity, set in onCreate.
        return act;
    }

    @Override
    public void detach() {
        // Null when initData has not run.
        if (mPresent != null) {
            mPresent.detach();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        detach();
    }

    /**
     * 参数与 CreateMaterialUploadActivity.gotoActivity 相同; isImageText 对视频素材无作用
     */
    public static void gotoActivity(Activity act, String id, String coverUrl, String title, boolean isImageText, RespMaterialYsEntity.ItemEntity materialInfo, boolean isEdit, boolean isFromOrder) {
        // Extra keys must match those read in onCreate.
        Intent intent = new Intent(act, CreateMaterialVideoActivity.class);
        intent.putExtra("key_id", id);
        intent.putExtra("key_images", isImageText);
        intent.putExtra("key_url", coverUrl);
        intent.putExtra("key_title", title);
        intent.putExtra("material", materialInfo);
        intent.putExtra("edit", isEdit);
        intent.putExtra("from_order", isFromOrder);
        act.startActivity(intent);
    }
}
