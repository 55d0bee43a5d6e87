/*
 * Lets a user rate a purchased item, write a description of at least five characters, attach
 * pictures capped by MAX_PICTURE plus a video, and submit all of it through EvaluatePresenter.
 * Launch extras written by gotoStartActivity are read in initIntent, then initData builds the
 * media grid and initListeners wires its clicks. Picker results come back through onActivityResult
 * into updateList, and a picked video is uploaded by the presenter, which reports progress,
 * completion or failure through the EvaluateContract.View callbacks. Every change to entityList is
 * followed by deleteAddType, addAddType and an adapter update, which keep the add tiles at the end
 * of the grid. Submitting waits for the upload flag and, on success, publishes an EvaluateMsg and
 * opens the success screen.
 */
package com.pritefen.live.ui.evaluate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.EvaluateMsg;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.UserInfoEngine;
import com.pritefen.live.protocol.entity.MyPageEntity;
import com.pritefen.live.protocol.entity.resp.AfterSaleApplyEntity;
import com.pritefen.live.protocol.entity.resp.ReseShareorderEvaluationSettingEntity;
import com.pritefen.live.protocol.entity.resp.RespCommitEvaluateInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespEvaluateDetailEntity;
import com.pritefen.live.protocol.entity.resp.RespOderShareEntity;
import com.pritefen.live.ui.evaluate.adapter.CreateEvaluateAdapter;
import com.pritefen.live.ui.product.GalleryActivity;
import com.pritefen.live.utils.PictureSelectUtil;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class CreateEvaluateActivity extends BaseActivity implements EvaluateContract.View {

    private String TAG;
    private Activity act;
    private String imageUrl;

    private String expressId;
    private String orderId;

    private String merchandiseId;

    private String abbreviation;

    @BindView(R.id.imageView)
    SimpleDraweeView imageView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.gridView)
    MyGridView gridView;

    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_evaluate_tip)
    TextView tvEvaluateTip;

    @BindView(R.id.tv_commit)
    TextView tvCommit;

    private List<AfterSaleApplyEntity> deleteList;
    private EvaluatePresenter mPresenter;
    private List<AfterSaleApplyEntity> entityList;

    /**
     * Reused by getUrlList: each call clears and refills this same list object, so a list handed
     * out earlier changes on the next call.
     */
    private ArrayList<String> urlList;

    /**
     * Upper bound on pictures: startPhotoAlbum asks for at most MAX_PICTURE minus the pictures
     * already shown, and addAddType hides the add-picture tile once it is reached.
     */
    private static final int MAX_PICTURE = 8;

    /**
     * Entity type codes in entityList: 0 is a chosen picture, PICTURE an add-picture tile, VIDEO a
     * chosen video and 3 the add-video tile, matching how the grid click handler dispatches them.
     */
    public final int PICTURE = 1;
    public final int VIDEO = 2;

    private CreateEvaluateAdapter createEvaluateAdapter;

    /**
     * The three add tiles are created once and reused, so deleteAddType removes the very instances
     * it finds and addAddType re-inserts the same objects.
     */
    private AfterSaleApplyEntity publishPic;
    private AfterSaleApplyEntity continuePublishPic;
    private AfterSaleApplyEntity publishVideo;

    /**
     * Held in seconds, not milliseconds; set in updateList, reset to 0 when the video is deleted
     * or its upload fails, and sent with the commit.
     */
    private int duration; // 记录视频播放时长
    private MyPageEntity.EvaluationResult evaluationResult;

    /**
     * Starts true so a review without a video can be submitted; startUpLoadVideo clears it and the
     * completion or failure callback sets it back.
     */
    private boolean upLoadVideoComplete = true; // 是否全部上传完成
    /**
     * Created on the first exit prompt and reused for later prompts.
     */
    private ConfirmExitDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        act = this;
        TAG = CreateEvaluateActivity.class.getSimpleName();
        setContentView(R.layout.activity_create_evaluate);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();

        // initIntent runs first because imageUrl and abbreviation, used further down, come from
        // the launch extras.
        initIntent();
        initRater();

        mHeadView.setTitle("评价");
        //商品图片
        ImageLoader.loadImageView(imageUrl, imageView, "!/fw/240", R.drawable.img_product_default1, 80, 80);

        //创建mPresenter
        mPresenter = new EvaluatePresenter(this);

        entityList = new ArrayList<>();

        // Commit stays disabled until the watcher below sees at least five characters.
        tvCommit.setEnabled(false);

        etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String descContent = etDesc.getText().toString();

               // Example: "good" has 4 characters and keeps the button gray and disabled; "good!"
               // has 5 and enables it. onClick repeats this length check.
               if (TextUtils.isEmpty(descContent) || descContent.length() < 5) {
                    tvCommit.setBackgroundResource(R.drawable.shape_commit_gray_evaluate);
                    tvCommit.setEnabled(false);
                } else {
                    tvCommit.setBackgroundResource(R.drawable.shape_commit_evaluate);
                    tvCommit.setEnabled(true);
                }
            }
        });

        // Initial grid is the add-picture tile then the add-video tile, the same order addAddType
        // produces for an empty list.
        entityList.add(getPublishPic());
        entityList.add(getPublishVideo());

        createEvaluateAdapter = new CreateEvaluateAdapter(act, entityList);

        gridView.setAdapter(createEvaluateAdapter);

        evaluationResult = UserInfoEngine.getInstante().getMyPageEntity().evaluationResult;

        // When evaluationResult is absent both tip views are hidden; the extra tip shows only when
        // valid equals 1.
        if (evaluationResult != null) {
            tvTips.setText(StringUtils.getString(evaluationResult.createShareOrderText));

            if (evaluationResult.valid == 1) {
                tvEvaluateTip.setVisibility(View.VISIBLE);
                tvEvaluateTip.setText(StringUtils.getString(evaluationResult.text));
            } else {
                tvEvaluateTip.setVisibility(View.GONE);
            }

        } else {
            tvTips.setVisibility(View.GONE);
            tvEvaluateTip.setVisibility(View.GONE);
        }

        tvTitle.setText(StringUtils.getString(abbreviation));

    }

    /**
     * Lazily creates the first-picture tile, type PICTURE, which addAddType uses only when no
     * media is in the list.
     */
    private AfterSaleApplyEntity getPublishPic() {
        if (null == publishPic) {
            publishPic = new AfterSaleApplyEntity(R.drawable.evaluate_publish_picture, PICTURE, 1);
        }
        return publishPic;
    }

    /**
     * Add-video tile with type 3; addAddType appends it whenever the list holds no VIDEO entry.
     */
    private AfterSaleApplyEntity getPublishVideo() {
        if (null == publishVideo) {
            publishVideo = new AfterSaleApplyEntity(R.drawable.evaluate_publish_vedio, 3, 1);
        }
        return publishVideo;
    }

    /**
     * Add-more-pictures tile, also type PICTURE, used once at least one media entry exists.
     */
    private AfterSaleApplyEntity getContinuePublishPicture() {
        if (null == continuePublishPic) {
            continuePublishPic = new AfterSaleApplyEntity(R.drawable.evaluate_continue_publish_pic, PICTURE, 1);
        }
        return continuePublishPic;
    }

    /**
     * Keys match those written by gotoStartActivity; a missing extra leaves its field null.
     */
    private void initIntent() {
        imageUrl = getIntent().getStringExtra("imageUrl");
        expressId = getIntent().getStringExtra("expressId");
        orderId = getIntent().getStringExtra("orderId");
        merchandiseId = getIntent().getStringExtra("merchandiseId");
        abbreviation = getIntent().getStringExtra("abbreviation");
    }

    private void initRater() {
        ratingBar.setMax(100);
        ratingBar.setRating(100.0f);
    }

    @Override
    public void initListeners() {
        super.initListeners();

        tvCommit.setOnClickListener(this);

        commonHeadView.getLeftBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 退出提示
                showConfirmDialog();

            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AfterSaleApplyEntity entity = createEvaluateAdapter.getItem(position);
                if (null == entity) {
                    return;
                }
                if (entity.type == 0) {  // 预览，如果是视频，则不记在内

                    // The gallery list holds only type 0 entries, so a video at index 0 shifts
                    // positions by one: with the video at 0 and pictures at 1 to 3, tapping
                    // position 2 opens gallery index 1.
                    position = hasAddVideo() ? position - 1 : position;
                    GalleryActivity.gotoActivity(act, getUrlList(), position, true, "");
                } else if (entity.type == PICTURE) { // 添加图片
                    startPhotoAlbum();
                } else if (entity.type == VIDEO) { // 预览视频
                    PictureSelectUtil.video(act, "file://" +entity.url);
                } else if (entity.type == 3) { // 添加视频
                    startVideo();
                }
            }
        });

        createEvaluateAdapter.setOnItemDeleteListener(new CreateEvaluateAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete(int position) {
                if (null == entityList) {
                    return;
                }
                // Positions at or past the end of the list are ignored.
                if (entityList.size() > position) {
                    AfterSaleApplyEntity entity = entityList.remove(position);
                    // Removing the video resets duration and tells the presenter to drop the
                    // uploaded video.
                    if (entity.type == VIDEO) { // 清空视频
                        if (null != mPresenter) {
                            duration = 0;
                            mPresenter.clearVideo();
                        }
                    }
                    // Tiles are stripped and re-added so the add-picture tile reappears below the
                    // cap and the add-video tile returns after a video is removed.
                    deleteAddType();

                    addAddType();

                    createEvaluateAdapter.update(entityList);
                }
            }
        });

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                Logger.d(TAG, "rating::" + rating);
                // Ratings below 1 become 1; otherwise adding 0.2 before Math.round rounds up from
                // .3: 2.3 gives round(2.5) = 3, 2.2 gives round(2.4) = 2. An integer n maps to n,
                // so the setRating call below settles even if it fires this listener again.
                if (rating < 1) {
                    rating = 1;
                } else {
                    rating = Math.round(rating + 0.2f);
                }

                changEvaluateStatus((int) rating);
                ratingBar.setRating(rating);
            }

        });

    }

    private void showConfirmDialog() {
        // 只要评论过或者添加过图片或者视频，就提示
        List<AfterSaleApplyEntity> list = createEvaluateAdapter.dataSetReference;

        // hasVideo becomes true for any chosen picture (type 0) or video (type 2); the add tiles,
        // types 1 and 3, do not count.
        boolean hasVideo = false;
        if (null != list) {
            for (AfterSaleApplyEntity entity : list) {
                if (entity.type == 0 || entity.type == 2) {
                    hasVideo = true;
                    break;
                }
            }
        }

        String evaluate = StringUtils.getTextContent(etDesc);

        if (TextUtils.isEmpty(evaluate) && !hasVideo) {
            // 直接退出
            finish();
        } else {
            // 提示退出
            if (null == dialog) {
                dialog = new ConfirmExitDialog(act);
            }
            dialog.dialogShow();
        }
    }

    /**
     * Only ratings 1 to 5 change the label; any other value leaves the previous text.
     */
    private void changEvaluateStatus(int rating) {
        switch (rating) {
            case 1:
                tvRank.setText(getString(R.string.very_bad));
                break;
            case 2:
                tvRank.setText(getString(R.string.bad));
                break;
            case 3:
                tvRank.setText(getString(R.string.common));
                break;
            case 4:
                tvRank.setText(getString(R.string.good));
                break;
            case 5:
                tvRank.setText(getString(R.string.very_good));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_commit:
                // 提交
                String desc = StringUtils.getTextContent(etDesc);
                float rating = ratingBar.getRating();

                // Checks run in this order and stop at the first failure, each with its own toast:
                // rating, empty text, fewer than five characters, unfinished video upload.
                if (ratingBar.getRating() < 1) {
                    ToastUtils.showToast(getString(R.string.toast_after_sale_rating));
                    return;
                }

                if (TextUtils.isEmpty(desc)) {
                    ToastUtils.showToast(getString(R.string.evaluate_desc));
                    return;
                }

                if (desc.length() < 5) {
                    ToastUtils.showToast(getString(R.string.evaluate_desc_length));
                    return;
                }

                //视频未上传完成，就不让提交
                if (!upLoadVideoComplete) {
                    ToastUtils.showToast(getString(R.string.evaluate_load_video_img));
                    return;
                }

                // The rating is truncated to an integer string, so 4.0 becomes "4"; the url list
                // holds only type 0 entries, and duration is the video length in seconds or 0.
                mPresenter.commitInfo(orderId, desc, getUrlList(), merchandiseId, String.valueOf((int) rating), expressId, duration);

                break;
        }

    }

    /**
     * 获取图片列表
     *
     * @return
     */
    private List<String> getUrlList() {
        if (null == urlList) {
            urlList = new ArrayList<>();
        } else {
            urlList.clear();
        }

        // Only chosen pictures, type 0, are collected; the video and the add tiles are skipped.
        for (AfterSaleApplyEntity entity : entityList) {
            if (entity.type == 0) {
                urlList.add(entity.url);
            }
        }
        return urlList;
    }

    public void startPhotoAlbum() {//直接进入相册
        // Example: with 3 pictures shown, the album allows up to 8 - 3 = 5 more.
        int maxSelect = MAX_PICTURE - getValidCount();
        PictureSelectUtil.toAlbum(act, maxSelect, false, true);
    }

    public void startVideo() {
        PictureSelectUtil.toVideo(act, true, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed picker results are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == 188) { // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(intent);

            // 选择图片，更新列表
            updateList(selectList, PICTURE);
        } else if (requestCode == 376) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(intent);
            updateList(selectList, VIDEO);

            //开始调用上传
            LocalMedia media = selectList.get(0);
            String compressPath = media.getCompressPath();
            String realPath = media.getPath();
            // When YHDXUtils.IS_VERSION_Q() is true, the path from getAndroidQToPath is uploaded
            // instead of getPath.
            if (YHDXUtils.IS_VERSION_Q()) {
                realPath = media.getAndroidQToPath();
            }
            long duration = media.getDuration();

            startUpLoadVideo(realPath);

        }
    }

    private void startUpLoadVideo(String imagePath) {
        if (null != mPresenter) {
            // Cleared before the upload starts so commit is refused until
            // completeUpLoadVideoProgress or upLoadVideoFailure sets it back; with no presenter
            // nothing is uploaded and the flag is left unchanged.
            upLoadVideoComplete = false;
            mPresenter.uploadVideo(imagePath);
        }
    }

    /**
     * 如果是视频的话，添加到第一个位置，如果是图片的话，添加到列表末尾
     *
     * @param selectList
     */
    private void updateList(List<LocalMedia> selectList, int type) {
        // Null or empty selections leave the grid, the tips and duration unchanged.
        if (null == selectList || selectList.size() == 0) {
            return;
        }

        tvEvaluateTip.setVisibility(View.GONE);

        // Add tiles are removed first so new pictures land before them; addAddType puts them back
        // at the end.
        deleteAddType();

        for (LocalMedia media : selectList) {
            if (type == PICTURE) {
                AfterSaleApplyEntity entity = new AfterSaleApplyEntity(YHDXUtils.GET_VIDEO_IMG_PATH(media), 0, 0);
                entityList.add(entity);
            } else {
                AfterSaleApplyEntity entity = new AfterSaleApplyEntity(YHDXUtils.GET_VIDEO_IMG_PATH(media), VIDEO, 1);
                // Milliseconds to whole seconds, truncating: 15400 ms gives 15.
                int duration = (int) (media.getDuration() / 1000);
                entity.setDuration(duration);
                this.duration = duration;
                // Inserted at index 0, which the upload progress and failure callbacks rely on.
                entityList.add(0, entity);
            }
        }

        addAddType();

        createEvaluateAdapter.update(entityList);
    }

    /**
     * Collects every type PICTURE or type 3 entry into the reused deleteList and removes them in
     * one pass, leaving only chosen media.
     */
    private void deleteAddType() {
        if (null == deleteList) {
            deleteList = new ArrayList<>();
        } else {
            deleteList.clear();
        }

        for (AfterSaleApplyEntity entity : entityList) {
            if (entity.type == PICTURE || entity.type == 3) {
                deleteList.add(entity);
            }
        }

        if (deleteList.size() > 0) {
            entityList.removeAll(deleteList);
        }

    }

    private void addAddType() {
        // The video counts toward size, so both branches allow the add-picture tile while fewer
        // than MAX_PICTURE pictures are shown: 1 video plus 7 pictures is size 8 <= 8 and gets the
        // tile, while 8 pictures without a video is size 8, not < 8, and does not.
        if ((hasAddVideo() && entityList.size() <= MAX_PICTURE) || (!hasAddVideo() && entityList.size() < MAX_PICTURE)) {
            // The first-picture tile appears only when no media is present; otherwise the continue
            // tile is used.
            if (entityList.size() == 0) {
                entityList.add(getPublishPic());
            } else {
                entityList.add(getContinuePublishPicture());
            }
        }

        // The add-video tile goes last and only while no VIDEO entry is listed, so the video
        // picker is offered only then.
        if (!hasAddVideo()) {
            entityList.add(getPublishVideo());
        }
    }

    private boolean hasAddVideo() {
        boolean b = false;
        for (AfterSaleApplyEntity entity : entityList) {
            if (entity.type == VIDEO) {
                b = true;
                break;
            }
        }
        return b;
    }

    @Override
    public void setPresenter(EvaluateContract.Presenter presenter) {
        // Casts, so a presenter of any other EvaluateContract.Presenter type throws
        // ClassCastException.
        this.mPresenter = (EvaluatePresenter) presenter;
    }

    @Override
    public void showLoadingView() {
        if (null != getLoadingDialog()) {
            getLoadingDialog().show();
        }
    }

    @Override
    public void hideLoadingView() {
        if (null != getLoadingDialog()) {
            getLoadingDialog().hide();
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void alertMessage(String content, String desc, String confirmContent, String cancelContent) {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void detach() {
        if (null != mPresenter) {
            mPresenter.detach();
        }
    }

    @Override
    public Context contextView() {
        return act;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached here as well as in detach.
        if (null != mPresenter) {
            mPresenter.detach();
        }
    }

    @Override
    public void completeEvaluateInfo(RespEvaluateDetailEntity entity) {

    }

    @Override
    public void completeOrderShare(RespOderShareEntity entity) {


    }

    @Override
    public void completeShareorderEvaluationSetting(ReseShareorderEvaluationSettingEntity entity) {

    }

    /**
     * Extras written here are read back under the same keys by initIntent.
     */
    public static void gotoStartActivity(Activity act, String imageUrl, String orderId, String merchandiseId, String expressId, String abbreviation) {
        Intent intent = new Intent(act, CreateEvaluateActivity.class);
        intent.putExtra("imageUrl", imageUrl);
        intent.putExtra("orderId", orderId);
        intent.putExtra("merchandiseId", merchandiseId);
        intent.putExtra("expressId", expressId);
        intent.putExtra("abbreviation", abbreviation);
        act.startActivity(intent);
    }

    @Override
    public void completeCommitInfo(RespCommitEvaluateInfoEntity entity) {
        // Publishes the successful review as an EvaluateMsg before opening the success screen and
        // closing this one.
        new EvaluateMsg(true).publish();
        EvaluateOrderSucceedActivity.gotoStartActivity(act, orderId, expressId, merchandiseId, "", "");
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed to the same exit check as the header back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 退出
            showConfirmDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void updateUpLoadVideoProgress(int progress) {
        // Treats the adapter's first entry as the uploading video, since updateList inserts it at
        // index 0; only the item views are refreshed.
        AfterSaleApplyEntity afterSaleApplyEntity = createEvaluateAdapter.dataSetReference.get(0);
        afterSaleApplyEntity.setCurProgress(progress);

        createEvaluateAdapter.updateItemView(gridView);
    }

    @Override
    public void completeUpLoadVideoProgress() {
        Logger.e(TAG, "当前线程：：" + Thread.currentThread().getName() + "，，主线程：：" + Looper.getMainLooper().getThread().getName());
        // Upload finished, so commit is allowed again.
        upLoadVideoComplete = true;

        AfterSaleApplyEntity afterSaleApplyEntity = createEvaluateAdapter.dataSetReference.get(0);
        // Only if the first entry is still a video is it marked 100 percent and its source set to
        // 0.
        if (afterSaleApplyEntity.type == VIDEO) {
            afterSaleApplyEntity.setCurProgress(100);
            afterSaleApplyEntity.setSource(0);

            createEvaluateAdapter.updateItemView(gridView);
        }
    }

    @Override
    public void upLoadVideoFailure() {
        // The flag is reset so the review can be submitted without the video.
        upLoadVideoComplete = true;

        if(null != entityList && entityList.size() > 0){
            // A video at index 0 is dropped and duration cleared; the tiles are then rebuilt so
            // the add-video tile returns.
            AfterSaleApplyEntity afterSaleApplyEntity = entityList.get(0);
            if(afterSaleApplyEntity.type == VIDEO){
                entityList.remove(afterSaleApplyEntity);
                duration = 0;
            }
        }

        //重新刷新，先删除，再添加
        deleteAddType();
        addAddType();

        createEvaluateAdapter.update(entityList);
    }

    /**
     * Counts chosen pictures, type 0, in the adapter's data; the video and the tiles are not
     * counted.
     */
    public int getValidCount() {
        int count = 0;
        List<AfterSaleApplyEntity> list = createEvaluateAdapter.dataSetReference;
        if (null != list) {
            for (AfterSaleApplyEntity entity : list) {
                if (entity.type == 0) {
                    count++;
                }
            }
        }

        return count;
    }
}
