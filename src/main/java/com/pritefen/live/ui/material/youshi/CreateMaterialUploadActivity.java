/*
 * Screen for creating or editing an image or video material post: it collects a description and
 * picked media, shows them in a grid, and submits them through CreateUploadMaterialPresent.
 * gotoActivity packs the launch extras, onCreate reads them into fields, initData builds the first
 * grid contents, and initListeners wires the submit button, grid clicks and deletes. entityList is
 * the shared model for the grid: it holds real media entries and "add" placeholder entries, and it
 * is rebuilt around picker results and deletions. Presenter callbacks update the video entry's
 * upload progress, finish the screen after a commit, and re-check whether submitting is allowed.
 */
package com.pritefen.live.ui.material.youshi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.GiftCardRefreshMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.enviroment.LocalActivityManager;
import com.pritefen.live.protocol.entity.resp.HomeProductBean;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.evaluate.CreateEvaluateActivity;
import com.pritefen.live.ui.material.youshi.adapter.CreateMaterialAdapter;
import com.pritefen.live.ui.material.youshi.bean.MaterialApplyEntity;
import com.pritefen.live.ui.material.youshi.bean.RespMaterialYsEntity;
import com.pritefen.live.ui.material.youshi.view.ProductDataView;
import com.pritefen.live.ui.product.GalleryActivity;
import com.pritefen.live.utils.PictureSelectUtil;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class CreateMaterialUploadActivity extends BaseActivity implements CreateMaterialContract.View {

    /**
     * Set in initData to 8 in image mode and 1 in video mode; startPhotoAlbum subtracts the
     * picture count from it to size the picker. Being static, it holds whatever the most recently
     * initialised instance set.
     */
    private static int MAX_PICTURE;
    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;
    @BindView(R.id.iv_product_img)
    SimpleDraweeView ivProductImg;
    @BindView(R.id.tv_product_title)
    TextView tvProductTitle;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.tv_evaluate_tip)
    TextView tvEvaluateTip;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.gridView)
    MyGridView gridView;
    @BindView(R.id.tv_material_note)
    TextView tvMaterialNote;
    @BindView(R.id.tv_bonus)
    TextView tvBonus;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.view_product)
    ProductDataView viewProduct;
    private HomeProductBean productEntity;
    /**
     * Rebuilt from entityList on every getUrlList call, so it reflects the list as of the last
     * call, not a snapshot per caller.
     */
    private ArrayList<String> urlList;
    private boolean isImageType;
    /**
     * Ordered grid contents, also handed to the adapter. Type codes as this class uses them: 0
     * album picture, 4 picture from existing material, 2 picked video, 1 picture plus, 3 video
     * plus.
     */
    private List<MaterialApplyEntity> entityList;
    private CreateMaterialAdapter mAdapter;
    private Activity act;
    /**
     * Scratch list reused by every delete helper; each helper clears it before collecting entries
     * to remove.
     */
    private List<MaterialApplyEntity> deleteList;
    /**
     * Written only by the description TextWatcher, so it stays null until the text first changes.
     */
    private String story_Content;

    //拍摄 或者选择文件后的时长
    private int duration;
    private String TAG;
    //视频上传是否完成的标志
    private boolean upLoadVideoComplete = true;

    /**
     * The placeholders are created lazily once and reused, so the same objects are re-added each
     * time the list is rebuilt.
     */
    private MaterialApplyEntity publishPic;//原始  图片加号
    private MaterialApplyEntity publishVideo;//原始  视频加号
    private MaterialApplyEntity continuePublishPic; // 加号
    private CreateUploadMaterialPresent mPresent;
    private RespMaterialYsEntity.ItemEntity materialInfo;//素材信息

    public final int PICTURE = 1;//图片
    public final int VIDEO = 2;//视频
    private String merchandiseId = "";
    private String title = "";
    private String coverUrl = "";
    /**
     * Set true by an image commit, by showLoadingView and by completeCommitInfo, and false by
     * hideLoadingView; the image submit path returns early while it is true. Volatile so writes
     * are visible to other threads.
     */
    private volatile boolean isUpLoading = false;
    //当前是更新操作
    private boolean isEdit = false;
    //是否是来自订单列表跳转过来的
    private boolean isFromOrder = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_upload_material_layout);
        ButterKnife.bind(this);
        act = this;
        TAG = CreateEvaluateActivity.class.getSimpleName();
        isImageType = getIntent().getBooleanExtra("key_images", false);
        isEdit = getIntent().getBooleanExtra("edit", false);
        merchandiseId = getIntent().getStringExtra("key_id");
        title = getIntent().getStringExtra("key_title");
        coverUrl = getIntent().getStringExtra("key_url");
        materialInfo = (RespMaterialYsEntity.ItemEntity) getIntent().getSerializableExtra("material");
        isFromOrder = getIntent().getBooleanExtra("from_order", false);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Builds the initial list. Editing an image post with 3 files gives three type-4 entries
        // followed by the picture plus. With 8 or more files, no plus is added. A new video post
        // starts as [video plus, picture plus].
        super.initData();
        mPresent = new CreateUploadMaterialPresent(this, isFromOrder);
        mHeadView.setTitle(isImageType ? "图片素材" : "视频素材");
        entityList = new ArrayList<>();
        tvCommit.setEnabled(false);
        // Every edit re-evaluates the submit button, so its state follows the text as well as the
        // media.
        etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = etDesc.getText().toString();
                story_Content = string;
                if (isImageType) {//图片类型 检查图片
                    // Image mode enables submit only with non-empty text and at least one URL of
                    // type 0, 2 or 4.
                    if (TextUtils.isEmpty(string) || getUrlList().size() == 0) {
                        tvCommit.setBackgroundResource(R.drawable.shape_commit_gray_evaluate);
                        tvCommit.setEnabled(false);
                    } else {
                        tvCommit.setBackgroundResource(R.drawable.shape_commit_evaluate);
                        tvCommit.setEnabled(true);
                    }
                } else {
                    checkVideoStatus();
                }
            }
        });
        if (materialInfo != null) {
            // setText fires afterTextChanged, which stores story_Content. entityList is still
            // empty at this point, so the button stays disabled until media is present.
            etDesc.setText(materialInfo.storyBody == null ? "" : materialInfo.storyBody);
            etDesc.setSelection(etDesc.getText().length());
            int count = materialInfo.file != null ? materialInfo.file.size() : 0;
            if (materialInfo.file != null && count > 0 && isImageType) {
                if (count < 8) {
                    //加号
                    for (int i = 0; i < count; i++) {
                        entityList.add(new MaterialApplyEntity(materialInfo.file.get(i).imgUrl, 4, 0));
                    }
                    entityList.add(getPublishPic());
                    MAX_PICTURE = 8;
                } else {
                    for (int i = 0; i < count; i++) {
                        entityList.add(new MaterialApplyEntity(materialInfo.file.get(i).imgUrl, 4, 0));
                    }
                }
            } else if (isImageType) {
                entityList.add(getPublishPic());
            } else {
                entityList.add(getPublishVideo());
                entityList.add(getPublishPic());
            }
            // Overrides the value chosen in the branches above, so every edit path ends with 8 for
            // images and 1 for video.
            MAX_PICTURE = isImageType ? 8 : 1;
        } else {
            if (isImageType) {
                entityList.add(getPublishPic());
                MAX_PICTURE = 8;
            } else {
                entityList.add(getPublishVideo());
                entityList.add(getPublishPic());
                MAX_PICTURE = 1;
            }
        }

        productEntity = (HomeProductBean) getIntent().getSerializableExtra("key_entity");

        mAdapter = new CreateMaterialAdapter(act, entityList);
        gridView.setAdapter(mAdapter);

        // The product card is shown only when both cover URL and title were passed in.
        if (TextUtils.isEmpty(coverUrl) || TextUtils.isEmpty(title)) {
            viewProduct.setVisibility(View.GONE);
        } else {
            viewProduct.setVisibility(View.VISIBLE);
            viewProduct.setData(coverUrl, title);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful picker results are handled; cancelled pickers leave the list untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureSelectUtil.REQUEST_ALBUM) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                updateList(selectList, PICTURE);
            } else if (requestCode == PictureSelectUtil.REQUEST_VIDEO) {
                List<LocalMedia> selectVideoList = PictureSelector.obtainMultipleResult(data);
                updateList(selectVideoList, VIDEO);
                // The first picked item supplies the upload path. When YHDXUtils.IS_VERSION_Q()
                // returns true, the path from getAndroidQToPath replaces getPath.
                LocalMedia localMedia = selectVideoList.get(0);
                String compressPath = localMedia.getCompressPath();
                String realPath = localMedia.getPath();
                if(YHDXUtils.IS_VERSION_Q()){
                    // Android Q 使用 getAndroidQToPath
                    realPath = localMedia.getAndroidQToPath();
                }

                long durationTime = localMedia.getDuration();
                startUpLoadVideo(realPath);


            }
        }
    }

    /**
     * Does nothing if the presenter is absent. Otherwise it marks the upload incomplete before
     * handing the path to the presenter.
     */
    private void startUpLoadVideo(String path) {
        if (mPresent != null) {
            upLoadVideoComplete = false;
            mPresent.uploadVideo(path);
        }
    }

    /**
     * 添加到list 中
     *
     * @param selectList
     * @param type
     */
    private void updateList(List<LocalMedia> selectList, int type) {
        // Null or empty picker results are ignored, so the tip and placeholders stay as they were.
        if (selectList == null || selectList.size() == 0) {
            return;
        }

        //隐藏素材提示
        tvEvaluateTip.setVisibility(View.GONE);

        // Placeholders are stripped first so new media lands before them. addAddType then puts
        // them back at the right positions.
        deleteAddType();// 先删除再添加

        for (LocalMedia media : selectList) {
            if (type == PICTURE) {
                // Pictures are appended in picker order. The picked video is inserted at index 0,
                // which the progress callbacks rely on.
                MaterialApplyEntity entity = new MaterialApplyEntity(YHDXUtils.GET_VIDEO_IMG_PATH(media), 0, 0);
                entityList.add(entity);
            } else {
                MaterialApplyEntity entity = new MaterialApplyEntity(YHDXUtils.GET_VIDEO_IMG_PATH(media), 2, 1);
                // The duration is divided by 1000 and truncated, e.g. 15300 becomes 15, and also
                // kept in the field for the screen.
                int duration = (int) (media.getDuration() / 1000);
                entity.setDuration(duration);
                this.duration = duration;
                entityList.add(0, entity);
            }
        }

        // After re-adding placeholders, the adapter is refreshed and the mode-specific check
        // updates the submit button.
        addAddType();

        mAdapter.update(entityList);
        if (isImageType) {
            checkImageStatus();
        } else {
            checkVideoStatus();
        }
    }


    /**
     * The picture and video placeholders carry a drawable resource instead of a URL and are built
     * only on first use.
     */
    private MaterialApplyEntity getPublishPic() {
        if (publishPic == null) {
            //默认增加图片 加号的类型
            publishPic = new MaterialApplyEntity(R.drawable.evaluate_publish_picture, 1, 1);
        }
        return publishPic;
    }

    private MaterialApplyEntity getPublishVideo() {
        if (publishVideo == null) {
            publishVideo = new MaterialApplyEntity(R.drawable.evaluate_publish_vedio, 3, 1);
        }
        return publishVideo;
    }

    private MaterialApplyEntity getContinuePublishPic() {
        if (continuePublishPic == null) {
            //默认增加图片 加号的类型
            continuePublishPic = new MaterialApplyEntity(R.drawable.evaluate_publish_picture, 1, 1);
        }
        return continuePublishPic;
    }


    @Override
    public void initListeners() {
        super.initListeners();

        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //提交数据
                if (isImageType) {
                    // Descriptions longer than 1000 characters are rejected before any upload
                    // state changes.
                    int ts = story_Content.length();
                    if (ts > 1000) {
                        ToastUtils.showToast("");
                        return;
                    }
                    // Blocks repeat commits while a commit or loading dialog is in progress; the
                    // flag is set right after handing off to the presenter.
                    if (isUpLoading) return;

                    for (String url : urlList) {
                        Logger.d("testupload", "本地上传腾讯云:" + url + "\n");
                    }
                    // The storyId of the material being edited is passed; a new post passes an
                    // empty string.
                    mPresent.commitInfo(merchandiseId, story_Content, getUrlList(), PICTURE, materialInfo != null ? materialInfo.storyId : "");
                    isUpLoading = true;
                } else {
                    // Video mode uses the other commitInfo overload without the isUpLoading guard.
                    mPresent.commitInfo(merchandiseId, story_Content, getUrlList(), true);
                }
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MaterialApplyEntity item = mAdapter.getItem(position);
                if (item == null) return;
                switch (item.type) {
                    case 0:
                    case 4:
                        //点击图片预览
                        int contains = getUrlList().indexOf(item.url);
                        GalleryActivity.gotoActivity(act, getUrlList(), contains, true, "");
                        break;
                    case 1: //点击选择
                        startPhotoAlbum();
                        break;

                    case 2: //点击预览视频
                        PictureSelectUtil.video(act, "file://" + item.url);
                        break;
                    case 3: //点击选择 视频
                        startVideo();
                        break;
                }
            }
        });

        mAdapter.setOnItemDeleteListener(new CreateMaterialAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete(int position) {
                //删除
                if (entityList == null) return;
                // Stale positions beyond the list size are ignored.
                if (entityList.size() > position) {
                    MaterialApplyEntity remove = entityList.remove(position);
                    // Removing the video entry resets the stored duration and tells the
                    // presenter to drop the video upload.
                    if (remove.type == 2 && mPresent != null) {
                        duration = 0;//删除视频 时长设置为0
                        //取消视频上传
                        mPresent.clearVideo();
                    }
                    // Placeholders are stripped and re-added so that at most one picture plus sits
                    // after the remaining items.
                    deleteAddType();
                    addAddType();
                    mAdapter.update(entityList);


                    // Runs in both modes and may add the picture plus again after the re-add
                    // above.
                    checkImageStatus(); //保证图片状态及时更新

                    //视频类型时，把位于第 0 位的图片加号换成视频加号，位于第 1 位的图片加号移到末尾
                    if (!isImageType) {
                        for (int i = 0; i < entityList.size(); i++) {
                            if (entityList.get(i).type == 1 && i == 0) {
                                entityList.remove(0);
                                entityList.add(0, getPublishVideo());
                            }
                            if (entityList.get(i).type == 1 && i == 1) {
                                entityList.remove(1);
                                entityList.add(getPublishPic());
                            }
                        }
                    }
                }
            }
        });
    }

    public void startVideo() {
        PictureSelectUtil.toVideo(act, true, true);
    }

    public void startPhotoAlbum() {
        // Example: with MAX_PICTURE 8 and 3 pictures in the grid, the album picker allows 5 more.
        int length = MAX_PICTURE - getValidCount();
        PictureSelectUtil.toAlbum(act, length, false, true);
    }


    public int getValidCount() {
        // Counts picture types 0 and 4 in the adapter's own list rather than entityList.
        List<MaterialApplyEntity> dataSetReference = mAdapter.dataSetReference;
        int count = 0;
        if (dataSetReference != null) {
            for (MaterialApplyEntity entity : dataSetReference) {
                if (entity.type == 0 || entity.type == 4) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * 删除所有图片加号类型
     */
    private void deleteLastPicType() {
        if (deleteList == null) {
            deleteList = new ArrayList<>();
        } else {
            deleteList.clear();
        }
        // Matches are collected first and removed afterwards with removeAll, avoiding modification
        // of entityList while iterating it.
        for (MaterialApplyEntity entity : entityList) {
            if (entity.type == 1) {
                deleteList.add(entity);
            }
        }

        if (deleteList.size() > 0) {
            entityList.removeAll(deleteList);
        }
    }

    /**
     * 删除类型为 0 和 3 的条目
     */
    private void deletePicType() {
        if (deleteList == null) {
            deleteList = new ArrayList<>();
        } else {
            deleteList.clear();
        }
        for (MaterialApplyEntity entity : entityList) {
            if (entity.type == 0 || entity.type == 3) {
                deleteList.add(entity);
            }
        }

        if (deleteList.size() > 0) {
            entityList.removeAll(deleteList);
        }
    }

    /**
     * 删除所有 图片+视频加号类型
     */
    private void deleteAddType() {
        if (deleteList == null) {
            deleteList = new ArrayList<>();
        } else {
            deleteList.clear();
        }
        // Removes both kinds of placeholder in one pass; the picked video (type 2) is kept.
        for (MaterialApplyEntity entity : entityList) {
            if (entity.type == 1 || entity.type == 3) {
                deleteList.add(entity);
            }
        }

        if (deleteList.size() > 0) {
            entityList.removeAll(deleteList);
        }
    }

    /**
     * 添加图片+视频加号类型
     */
    private void addAddType() {

        //添加了视频时，视频占一个位置，允许 等于
        if ((hasAddVideo() && entityList.size() <= MAX_PICTURE) || (!hasAddVideo() && entityList.size() < MAX_PICTURE)) {
            // Reached when a picture slot is free. With a video present, the list may equal
            // MAX_PICTURE, e.g. [video] with MAX 1 becomes [video, plus]. Without a video it must
            // be below it, e.g. 8 pictures with MAX 8 gets no plus. An empty list gets publishPic,
            // otherwise continuePublishPic.
            if (entityList.size() == 0) {
                entityList.add(getPublishPic());
            } else {
                entityList.add(getContinuePublishPic());
            }
        }

        //视频类型且没有视频时，在首位添加视频加号
        if (!isImageType && !hasAddVideo()) {
            // In video mode without a picked video, the video plus is placed first so the video
            // slot stays at index 0.
            entityList.add(0, getPublishVideo());
        }

    }

    /**
     * 是否只剩视频和图片加号
     *
     * @return
     */
    private boolean hasAddVideoAnCover() {
        // True only when the list is exactly one picked video plus one picture plus. In video
        // mode, submit therefore requires that no pictures accompany the video.
        if (entityList == null) return false;
        //list size 为2，且包含 视频+图片加号 ，返回true
        return entityList.size() == 2 && hasAddVideo() && hasAddPic();
    }

    private boolean hasAddPic() {
        for (MaterialApplyEntity entity : entityList) {
            if (entity.type == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks for a picked video (type 2), not the video placeholder (type 3).
     */
    private boolean hasAddVideo() {
        for (MaterialApplyEntity entity : entityList) {
            if (entity.type == 2) {
                return true;
            }
        }
        return false;
    }

    private List<String> getUrlList() {
        if (urlList == null) {
            urlList = new ArrayList<>();
        } else {
            urlList.clear();
        }
        // Collects URLs of real media only (types 0, 2, 4) in grid order; placeholders are
        // skipped.
        for (MaterialApplyEntity entity : entityList) {
            if (entity.type == 0 || entity.type == 2 || entity.type == 4) {
                urlList.add(entity.url);
            }
        }
        return urlList;
    }

    public static void gotoActivity(Activity act, String id, String coverUrl, String title, boolean isImageText, RespMaterialYsEntity.ItemEntity materialInfo, boolean isEdit, boolean isFromOrder) {
        // The extra keys must match those read in onCreate. Pass null materialInfo for a new post
        // and the existing item when editing.
        Intent intent = new Intent(act, CreateMaterialUploadActivity.class);
        intent.putExtra("key_id", id);
        intent.putExtra("key_images", isImageText);
        intent.putExtra("key_url", coverUrl);
        intent.putExtra("key_title", title);
        intent.putExtra("material", materialInfo);
        intent.putExtra("edit", isEdit);
        intent.putExtra("from_order", isFromOrder);
        act.startActivity(intent);
    }

    @Override
    public void completeCommitInfo() {
        //不再允许 点击提交
        isUpLoading = true;
        new GiftCardRefreshMsg(true).publish(); //发通知刷新
        //关闭发布页
        if (LocalActivityManager.getActivity(PublishMaterialYsActivity.class)) {
            LocalActivityManager.finishActivity(PublishMaterialYsActivity.class);
        }
        finish();
    }

    @Override
    public void completeUploadImgFile(String serverUrl) {

    }

    @Override
    public void completeUploadVideoFile(String url) {

    }

    @Override
    public void completeUpLoadVideoProgress() {
        // Logs the callback thread against the main thread name.
        Logger.e(TAG, "当前线程：：" + Thread.currentThread().getName() + "，，主线程：：" + Looper.getMainLooper().getThread().getName());
        upLoadVideoComplete = true;
        //更新视频条目的上传状态
        List<MaterialApplyEntity> dataSetReference = mAdapter.dataSetReference;
        // Assumes the video sits at index 0, as updateList inserts it. The entry is marked 100
        // percent and its source is set to 0 before the item view is redrawn and the button
        // rechecked.
        MaterialApplyEntity entity = dataSetReference.get(0);
        if (entity.type == 2) {
            entity.setCurProgress(100);
            entity.setSource(0);
            mAdapter.updateItemView(gridView);
            checkVideoStatus();
        }
    }

    @Override
    public void updateUpLoadVideoProgress(int progress) {
        // Updates index 0 without checking its type, relying on the video being first during an
        // upload.
        MaterialApplyEntity entity = mAdapter.dataSetReference.get(0);
        entity.setCurProgress(progress);
        mAdapter.updateItemView(gridView);
    }

    @Override
    public void upLoadVideoFailure() {

    }

    @Override
    public void updateUploadVideoProgress(int progress) {

    }

    /**
     * 检查图片状态，补充加号并更新提交按钮
     */
    private void checkImageStatus() {
        // count holds only real media URLs. In video mode the video URL is included in it.
        List<MaterialApplyEntity> dataSetReference = mAdapter.dataSetReference;
        int count = getUrlList().size();
        Logger.d(TAG, "current count : " + count);

        // This also removes any video placeholder; only the picture plus is re-added below.
        deleteAddType();

        // With exactly 8 URLs no plus is added, e.g. 8 pictures leave the grid full.
        if (count != 8) {
            entityList.add(getPublishPic());
            mAdapter.update(entityList);
        }

        if (isImageType) {
            //图片类型 检查图片
            //1.图片地址不为空
            //2.描述不能为空
            if (TextUtils.isEmpty(story_Content) || getUrlList().size() == 0) {
                tvCommit.setBackgroundResource(R.drawable.shape_commit_gray_evaluate);
                tvCommit.setEnabled(false);
            } else {
                tvCommit.setBackgroundResource(R.drawable.shape_commit_evaluate);
                tvCommit.setEnabled(true);
            }
        }

    }

    /**
     * 视频状态判断
     */
    private void checkVideoStatus() {
        // Does nothing in image mode; image checks live in checkImageStatus and the TextWatcher.
        if (!isImageType) {
            //视频类型
            //1.描述不为空
            //2.视频存在，且只剩视频和图片加号
            if (!TextUtils.isEmpty(story_Content)
                    && hasAddVideo()
                    && hasAddVideoAnCover()) {
                tvCommit.setBackgroundResource(R.drawable.shape_commit_evaluate);
                tvCommit.setEnabled(true);
            } else {
                tvCommit.setBackgroundResource(R.drawable.shape_commit_gray_evaluate);
                tvCommit.setEnabled(false);
            }
        }
    }

    @Override
    public void setPresenter(BasePresenter presenter) {

    }

    @Override
    public void showLoadingView() {
        // isUpLoading changes only when a loading dialog exists, so without one the submit guard
        // is unaffected.
        if (getLoadingDialog() != null) {
            getLoadingDialog().show();
            isUpLoading = true;
        }
    }

    @Override
    public void hideLoadingView() {
        if (getLoadingDialog() != null) {
            getLoadingDialog().hide();
            isUpLoading = false;
        }
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void alertMessage(String tv, String msg, String negative, String positive) {

    }

    @Override
    protected void onDestroy() {
        // Destruction also detaches the presenter, through the detach method of this view.
        super.onDestroy();
        detach();
    }

    @Override
    public void detach() {
        // Any exception from the presenter's detach is caught and ignored, so onDestroy finishes.
        try {
            Logger.d("detach", "取消上传");
            if (mPresent != null) {
                mPresent.detach();
            }
        } catch (Exception e) {
        }
    }

    @Override

    public Context contextView() {
        // Returns the activity reference stored in onCreate.
        return act;
    }
}
