/*
 * Collects and submits an application to become a live-stream anchor: identity details, a set of
 * interest tags and a short intro video. initData asks the presenter for the user's existing
 * anchor record, and completeFindanchor fills the form and locks or unlocks it by examineStatus.
 * Tag taps flip the checked flags in mData.hobbyList, a picked video is checked and uploaded with
 * progress reported back, and identity details return through onActivityResult. submit validates
 * all three before calling createanchor, and ok() from the success dialog either leaves the screen
 * or reloads the record. checkEnabled (review pending) and upLoadVideo (upload running) are the
 * shared flags that gate editing and submitting.
 */
package com.pritefen.live.ui.authentication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.AuthFinshMsg;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.enviroment.ConstantsURL;
import com.pritefen.live.protocol.entity.reqeust.ReqLiveCreateanchorEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqLiveFindanchorEntity;
import com.pritefen.live.protocol.entity.resp.ResCloseLive;
import com.pritefen.live.protocol.entity.resp.ResGetTralBroadcastEntity;
import com.pritefen.live.protocol.entity.resp.ResStartReminder;
import com.pritefen.live.protocol.entity.resp.ReseAuthenticationEntity;
import com.pritefen.live.protocol.entity.resp.ReseCommodityEntity;
import com.pritefen.live.protocol.entity.resp.ReseDeleteLiveEntity;
import com.pritefen.live.protocol.entity.resp.ReseIntrorduceEntity;
import com.pritefen.live.protocol.entity.resp.ReseLiveBannerEntity;
import com.pritefen.live.protocol.entity.resp.ReseLiveCreateanchorEntity;
import com.pritefen.live.protocol.entity.resp.ReseLiveFindanchorEntity;
import com.pritefen.live.protocol.entity.resp.ReseLiveManagerEntity;
import com.pritefen.live.protocol.entity.resp.ReseNewLiveEntity;
import com.pritefen.live.protocol.entity.resp.ReseStartLiveManagerEntity;
import com.pritefen.live.ui.web.WebViewActivity;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.PictureSelectUtil;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.flowlayout.FlowLayout;
import com.pritefen.live.view.flowlayout.TagAdapter;
import com.pritefen.live.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AuthenticationApplyActivity extends BaseActivity implements AuthLiveManagerContract.View, AuthSucceedDialog.OKCallBack {
    @BindView(R.id.ivVideo)
    SimpleDraweeView ivVideo;
    @BindView(R.id.ivPlayer)
    ImageView ivPlayer;
    @BindView(R.id.loadingview)
    LoadingView loadingview;
    @BindView(R.id.rlCover)
    RelativeLayout rlCover;
    @BindView(R.id.tagFlowLayout)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.iv_progress)
    ImageView ivProgress;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.rlauth)
    RelativeLayout rlauth;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.tvReason)
    TextView tvReason;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tvAgreement)
    LinearLayout tvAgreement;
    @BindView(R.id.llVideo)
    LinearLayout llVideo;
    @BindView(R.id.tvTips)
    TextView tvTips;
    @BindView(R.id.tvVideoTips)
    TextView tvVideoTips;
    @BindView(R.id.tvVideoStatus)
    TextView tvVideoStatus;
    private boolean isRefuse;
    /**
     * Set to true only when the loaded record has examineStatus 1. While true, the identity row,
     * video picker and tag taps are ignored, and setEnabled becomes a no-op.
     */
    private boolean checkEnabled;
    /**
     * Anchor record loaded by findanchor. Tag checked flags are toggled on its hobbyList in place,
     * and identity results are copied onto it.
     */
    private ReseLiveFindanchorEntity.Entity mData;
    private AuthLiveManagerContract.Presenter mPresenter;
    private String mReason;
    /**
     * Status passed in by gotoActivity. The success dialog receives it, and ok() uses it to choose
     * between leaving and reloading.
     */
    private String mStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views are bound before the base class's onCreate runs, so bound
        // fields already exist for anything that runs from it.
        setContentView(R.layout.activity_authentication_submit);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        mHeadView.setTitle("主播信息填写");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        // This full-screen loader stays up until completeFindanchor hides it.
        loadingview.prepareLoading().show();

        mStatus = getIntent().getStringExtra("key_status");
        mReason = getIntent().getStringExtra("key_content");
        mPresenter = new AuthLivePresenter(this);
        // The numeric user id is turned into a string by concatenating it with an empty string.
        ReqLiveFindanchorEntity entity = new ReqLiveFindanchorEntity("" + LoginEngine.getUser().userid);
        mPresenter.findanchor(entity);
        // Drawable alpha runs from 0 to 255, so 125 makes the status label's background roughly
        // half transparent.
        tvVideoStatus.getBackground().setAlpha(125);
    }

    /**
     * Server URL of the intro video that submit sends. It is seeded from the loaded record and
     * replaced when an upload completes, and it stays null if neither happens.
     */
    private String upLoadVideoUrl;

    /**
     * The flag is raised before the upload starts, so submit refuses until
     * completeUpLoadVideoProgress or upLoadVideoFailure clears it.
     */
    private void startUpLoadVideo(String path) {
        if (mPresenter != null) {
            upLoadVideo = true;
            mPresenter.uploadVideo(path);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detach();
        }
        EventHub.deactivate(this);
    }

    /**
     * Both extras are read back in initData as mStatus and mReason.
     */
    public static void gotoActivity(Activity activity, String status, String content) {
        Intent intent = new Intent(activity, AuthenticationApplyActivity.class);
        intent.putExtra("key_status", status);
        intent.putExtra("key_content", content);
        activity.startActivity(intent);
    }

    /**
     * Starting from the application context instead of an Activity requires
     * FLAG_ACTIVITY_NEW_TASK. No extras are added, so mStatus is null on this path.
     */
    public static void gotoActivityNetTask() {
        Intent intent = new Intent(AppContext.getApp(), AuthenticationApplyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        AppContext.getApp().startActivity(intent);
    }

    /**
     * Opens the video picker. The chosen clip is handled in onActivityResult under request code
     * 376.
     */
    public void startVideo() {
        PictureSelectUtil.toVideo(this, true, false);
    }

    /**
     * While checkEnabled is set, the identity row and the video area do nothing. A tap on the
     * cover then only previews the existing video instead of picking a new one.
     */
    @OnClick({R.id.rlauth, R.id.tvSubmit, R.id.tvAgreement, R.id.llVideo, R.id.rlCover})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlauth:
                if (checkEnabled) {
                    return;
                }
                // The current record is passed along. Identity details come back in
                // onActivityResult under result code 10002.
                AuthenticationIdentityActivity.gotoActivity(this, mData);
                break;
            case R.id.tvSubmit:
                submit();
                break;
            case R.id.tvAgreement:
                WebViewActivity.gotoActivity(
                        this,
                        ConstantsURL.SETTLEMENT,
                        "友市主播入驻协议"
                );
                break;
            case R.id.llVideo:
                if (checkEnabled) {
                    return;
                }
                startVideo();
                break;
            case R.id.rlCover:
                if (checkEnabled) {
                    if (mData != null && !TextUtils.isEmpty(mData.videoUrl))
                        PictureSelectUtil.videos(this, mData.videoUrl);
                    return;
                }
                startVideo();
                break;
            default:
                break;
        }
    }


    /**
     * Each tag is drawn pressed when checked is 1 and normal otherwise. A tap flips the flag on
     * the same GroupArr object that getcheckeds later reads, then restyles the tapped view
     * directly instead of refreshing the adapter. Any toggle re-enables submit, even one that
     * leaves no tag selected, because submit rechecks the selection.
     */
    private void initTagLayout(final List<ReseLiveFindanchorEntity.GroupArr> mvalus) {
        tagFlowLayout.setSingRow(false);
        tagFlowLayout.setAdapter(new TagAdapter<ReseLiveFindanchorEntity.GroupArr>(mvalus) {
            @Override
            public View getView(FlowLayout parent, int position, ReseLiveFindanchorEntity.GroupArr groupArrEntity) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_interest_choice, null, false);
                tv.setText(mvalus.get(position).hobbyName);
                if (groupArrEntity.checked == 1) {
                    tv.setTextColor(ResourcesUtil.getResourcesColor(R.color.ff4444ss));
                    tv.setBackgroundResource(R.drawable.item_interest_press);
                } else {
                    tv.setTextColor(ResourcesUtil.getResourcesColor(R.color.e1e1e1ss));
                    tv.setBackgroundResource(R.drawable.item_interest_normal);
                }
                return tv;
            }
        });
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, View outView, int position, FlowLayout parent) {
                // Taps are swallowed while the application is under review.
                if (checkEnabled) {
                    return true;
                }
                ReseLiveFindanchorEntity.GroupArr groupArrEntity = mvalus.get(position);
                if (groupArrEntity.checked == 1) {
                    groupArrEntity.checked = 0;
                } else {
                    groupArrEntity.checked = 1;
                }
                TextView tv = (TextView) view;
                if (groupArrEntity.checked == 1) {
                    tv.setTextColor(ResourcesUtil.getResourcesColor(R.color.ff4444ss));
                    tv.setBackgroundResource(R.drawable.item_interest_press);
                } else {
                    tv.setTextColor(ResourcesUtil.getResourcesColor(R.color.e1e1e1ss));
                    tv.setBackgroundResource(R.drawable.item_interest_normal);
                }
                setEnabled(true);
                return true;
            }
        });
    }

    /**
     * Returns the hobbyId of each tag with checked 1, and an empty list for null or empty input.
     * For example, three tags with flags 1, 0, 1 give the ids of the first and third.
     */
    private List<String> getcheckeds(List<ReseLiveFindanchorEntity.GroupArr> valus) {
        if (valus == null || valus.size() == 0)
            return new ArrayList<>();
        List<String> strlist = new ArrayList<>();
        for (ReseLiveFindanchorEntity.GroupArr arr : valus) {
            if (arr.checked == 1) {
                strlist.add(arr.hobbyId);
            }
        }
        return strlist;
    }

    /**
     * Identity details are filled either from the loaded record or from the identity screen's
     * result. submit requires both image URLs.
     */
    private String idCard;
    private String idName;
    private String mFrontUrl;
    private String mRreverseUrl;

    @Override
    public void completeAuthentication(ReseAuthenticationEntity entity) {

    }

    /**
     * A non-null response opens the success dialog with this activity as its OK callback. The
     * button is re-enabled either way, so a failed create can be retried.
     */
    @Override
    public void completeCreateanchor(ReseLiveCreateanchorEntity entity) {
        if (entity != null) {
            AuthSucceedDialog succeedDialog = new AuthSucceedDialog(this, this, mStatus);
            succeedDialog.dialogShow();
        }
        setEnabled(true);
    }

    /**
     * Only non-empty server fields overwrite the local copies, so values already set are not wiped
     * by blanks. The switch on examineStatus then sets the mode: 1 locks the form as under review,
     * 2 enables submit, 3 marks a rejection and waits for an edit before enabling resubmission,
     * and 4 starts disabled.
     */
    @Override
    public void completeFindanchor(ReseLiveFindanchorEntity entity) {
        loadingview.hide();
        if (entity != null) {
            mData = entity.data;
            if (!TextUtils.isEmpty(mData.idName)) {
                idName = mData.idName;
            }
            if (!TextUtils.isEmpty(mData.idCard)) {
                idCard = mData.idCard;
            }
            if (!TextUtils.isEmpty(mData.frontImg)) {
                mFrontUrl = mData.frontImg;
            }
            if (!TextUtils.isEmpty(mData.backImg)) {
                mRreverseUrl = mData.backImg;
            }
            if (!TextUtils.isEmpty(mData.videoUrl)) {
                upLoadVideoUrl = mData.videoUrl;
                llVideo.setVisibility(View.GONE);
                rlCover.setVisibility(View.VISIBLE);
                tvVideoStatus.setText("点击查看");
            }
            // The rejection reason, when present, is shown with a prefix meaning "application
            // rejected".
            if (!TextUtils.isEmpty(mData.rejectReason)) {
                tvReason.setText("申请被拒：" + mData.rejectReason);
                tvReason.setVisibility(View.VISIBLE);
            } else {
                tvReason.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mData.idName)) {
                tvStatus.setText(mData.idName);
                ivMore.setVisibility(View.VISIBLE);
            }
            switch (mData.examineStatus) {
                case 0:
                    break;
                case 1:
                    checkEnabled = true;
                    tvSubmit.setEnabled(false);
                    tvSubmit.setText("申请已提交，审核中");
                    tvVideoStatus.setText("点击查看");
                    ivMore.setVisibility(View.GONE);
                    tvSubmit.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_ff9aaa));
                    break;
                case 2:
                    setEnabled(true);
                    tvSubmit.setText("提交");
                    break;
                case 3:
                    //被拒了
                    setEnabled(false);
                    isRefuse = true;
                    ivMore.setVisibility(View.VISIBLE);

                    tvSubmit.setText("重新提交");
                    break;
                case 4:
                    setEnabled(false);
                    tvSubmit.setText("提交");
                    break;
            }
            // For every status except 3, the video area is shown from videoUrl: a viewable cover
            // if a URL exists, the picker otherwise. Under review (1), the more arrow stays
            // hidden. A rejected record instead labels its cover "change video".
            if (mData.examineStatus != 3) {
                if (!TextUtils.isEmpty(mData.idCard)) {
                    tvStatus.setText(mData.idName);
                    if (mData.examineStatus != 1)
                        ivMore.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(mData.videoUrl)) {
                    llVideo.setVisibility(View.GONE);
                    rlCover.setVisibility(View.VISIBLE);
                    tvVideoStatus.setText("点击查看");
                } else {
                    llVideo.setVisibility(View.VISIBLE);
                    rlCover.setVisibility(View.GONE);
                }
            } else {
                tvVideoStatus.setText("更改视频");
            }

            // Tags are built last, from the same list that submit later reads.
            initTagLayout(mData.hobbyList);
        }
    }

    /**
     * This screen only issues findanchor, createanchor and video upload, so the remaining contract
     * callbacks are left empty.
     */
    @Override
    public void completeIntroduce(ReseIntrorduceEntity entity) {

    }

    @Override
    public void completeliveCommodityManager(ReseCommodityEntity entity) {

    }

    @Override
    public void completeliveClose(ResCloseLive entity) {

    }

    @Override
    public void completeDeleteLiveManager(ReseDeleteLiveEntity entity) {

    }

    @Override
    public void completeTrialBroadcastExistence(ResGetTralBroadcastEntity pEntity) {

    }

    @Override
    public void completeStartLiveManager(ReseStartLiveManagerEntity entity) {

    }

    @Override
    public void completeLiveBannerManager(ReseLiveBannerEntity entity) {

    }

    @Override
    public void completeReminder(ResStartReminder entity) {

    }

    @Override
    public void completeNewLiveManager(ReseNewLiveEntity entity) {

    }

    @Override
    public void completeLiveManager(boolean showAddBtn, boolean showAddded, ReseLiveManagerEntity entity) {

    }

    @Override
    public void alertMessage(String title, String msg, String leftBtn, String btn) {

    }

    /**
     * Checks run in order: identity images present, at least one tag chosen, no upload in
     * progress. Only then is the request sent, and the button is disabled so a second tap cannot
     * resubmit before completeCreateanchor re-enables it.
     */
    private void submit() {
        if (TextUtils.isEmpty(mFrontUrl) || TextUtils.isEmpty(mRreverseUrl)) {
            ToastUtils.showToast("请先进行实名认证");
            return;
        }

        List<String> hobbys = getcheckeds(mData.hobbyList);
        if (hobbys == null || hobbys.isEmpty()) {

            ToastUtils.showToast("请选择感兴趣对方向");
            return;
        }
        if (upLoadVideo) {
            ToastUtils.showToast("视频正在上传，请稍候");
            return;
        }
        showLoadingView();
        // The hobby ids and the current video URL go into the request. The URL may be null if no
        // video was ever set.
        ReqLiveCreateanchorEntity entity = new ReqLiveCreateanchorEntity("" + LoginEngine.getUser().userid, idName, idCard, mFrontUrl, mRreverseUrl, hobbys, upLoadVideoUrl);
        mPresenter.createanchor(entity);
        setEnabled(false);
    }

    /**
     * Does nothing while a review is pending, so a locked form cannot be re-enabled. Only enabling
     * changes the text colour; disabling leaves the colour as it was.
     */
    private void setEnabled(boolean enabled) {
        if (checkEnabled) return;
        tvSubmit.setEnabled(enabled);
        if (enabled)
            tvSubmit.setTextColor(ResourcesUtil.getResourcesColor(R.color.white));
    }

    /**
     * Three results are handled here. RESULT_OK with request 188 is ignored, RESULT_OK with 376 is
     * a video pick, and result code 10002 carries identity details.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                return;
            }
            if (requestCode == 376) {
                //视频选择情况
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                updateList(list);
                // Only the first selected item is used.
                LocalMedia localMedia = list.get(0);
                String url = YHDXUtils.GET_VIDEO_IMG_PATH(localMedia);
                try {
                    // Duration is in milliseconds, so the limit is 60,000. A 75-second clip is
                    // rejected with a toast saying it exceeds one minute.
                    if (localMedia.getDuration() > 60 * 1000) {
                        ToastUtils.showToast("视频超过1分钟，请更换视频重新上传");
                        return;
                    }
                    // The limit is 100 × 1024 × 1024 = 104,857,600 bytes, checked only when the
                    // file exists. Exceptions in either check are swallowed, and the clip then
                    // proceeds.
                    if (new File(url).exists() && new File(url).length() >= 100 * 1024 * 1024) {
                        ToastUtils.showToast("视频过大，请更换视频重新上传");
                        return;
                    }
                } catch (Exception e) {
                }
                ivVideo.setVisibility(View.VISIBLE);
                // Shows the clip's thumbnail at 120×120 with a corner radius of 4.
                ImageLoader.loadFileRoundImageView(url, ivVideo, 4f, R.drawable.img_avatar_default, 120, 120);
                ivPlayer.setVisibility(View.GONE);
                // Submit is enabled immediately, but submit still refuses while the upLoadVideo
                // flag is up.
                setEnabled(true);
                localMedia.getCompressPath();
                localMedia.getDuration();
                llVideo.setVisibility(View.GONE);
                rlCover.setVisibility(View.VISIBLE);
                tvVideoStatus.setText("正在上传");
                startUpLoadVideo(url);
            }
        } else if (resultCode == 10002 && data != null) {
            try {
                mFrontUrl = data.getStringExtra("mFrontUrl");
                mRreverseUrl = data.getStringExtra("mRreverseUrl");
                idCard = data.getStringExtra("idCard");
                idName = data.getStringExtra("idName");
                tvStatus.setText(idName);
                ivMore.setVisibility(View.VISIBLE);
                mData.idCard = idCard;
                mData.idName = idName;
                mData.frontImg = mFrontUrl;
                mData.backImg = mRreverseUrl;
                setEnabled(true);
            } catch (Exception e) {
                Logger.exception(e);
                finish();
            }
        }
    }

    private void updateList(List<LocalMedia> localMedias) {
        if (localMedias != null && localMedias.size() == 0) {
        }
    }

    /**
     * True from startUpLoadVideo until the upload completes or fails.
     */
    private boolean upLoadVideo;

    @Override
    public void setPresenter(AuthLiveManagerContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        getLoadingDialog().hide();
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public Context contextView() {
        return null;
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void detach() {

    }

    /**
     * The bar is 4dp tall, and its width scales a 0–100 progress value across 120dp. For example,
     * 50 gives 60dp. Layout exceptions are swallowed, so a failed update leaves the bar unchanged.
     */
    @Override
    public void updateUpLoadVideoProgress(int progress) {
        if (ivProgress == null) return;
        if (ivProgress.getVisibility() != View.VISIBLE)
            ivProgress.setVisibility(View.VISIBLE);
        try {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivProgress.getLayoutParams();
            layoutParams.height = YHDXUtils.dip2px(4);
            layoutParams.width = (int) (((float) progress / 100) * YHDXUtils.dip2px(120));
            ivProgress.setLayoutParams(layoutParams);
        } catch (Exception e) {
        }
    }

    /**
     * Clears the upload flag and stores the returned URL for submit. It then hides the progress
     * bar and shows the cover labelled "change video".
     */
    @Override
    public void completeUpLoadVideoProgress(String url) {
        upLoadVideo = false;
        this.upLoadVideoUrl = url;
        llVideo.setVisibility(View.GONE);
        ivProgress.setVisibility(View.INVISIBLE);
        rlCover.setVisibility(View.VISIBLE);
        tvVideoStatus.setText("更换视频");
        ivVideo.setVisibility(View.VISIBLE);
        ivPlayer.setVisibility(View.GONE);
    }

    /**
     * Only the flag is cleared. upLoadVideoUrl keeps its previous value, which may be the old
     * video's URL or null.
     */
    @Override
    public void upLoadVideoFailure() {
        upLoadVideo = false;
    }

    /**
     * If mStatus grants live permission, publishes the auth-finished event, opens the live manager
     * and closes this screen. Otherwise it reloads the record, so the new status, such as under
     * review, is shown.
     */
    @Override
    public void ok() {
        if (BusinessUtils.isLiveJurisdiction(mStatus)) {
            new AuthFinshMsg().publish();
            LiveManagerActivity.gotoActivity(this);
            finish();
        } else {
            ReqLiveFindanchorEntity entity = new ReqLiveFindanchorEntity("" + LoginEngine.getUser().userid);
            mPresenter.findanchor(entity);
        }
    }
}
