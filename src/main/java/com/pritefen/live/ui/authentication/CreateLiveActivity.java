/*
 * Runs the screen where a host sets up a live broadcast, with a camera preview behind the form.
 * The host picks a cover image, which is uploaded to Tencent COS, types a title, picks a start
 * time unless in test mode, and chooses products on a separate screen. These fill the shared
 * fields mCoverUrl, mDate and mCommoditys. submit checks them in order, and startJob sends them to
 * the presenter. completeNewLiveManager then opens the recording screen in test mode, or a success
 * screen otherwise. The isBack flag tracks the camera toggle and is handed on to the recording
 * screen.
 */
package com.pritefen.live.ui.authentication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.xingaijian.surfaceviewcameras.Cameras.CameraSurfaceHolder;
import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.camera.CameraAlbumHelper;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.LiveCreateMsg;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.qcloud.YHDXQCloudUtils;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.enviroment.ConstantsURL;
import com.pritefen.live.protocol.entity.reqeust.ReqNewLiveManagerEntity;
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
import com.pritefen.live.ui.live.LiveRecordingActivity;
import com.pritefen.live.ui.live.util.LiveUtil;
import com.pritefen.live.ui.productlive.LiveProductSelectActivity;
import com.pritefen.live.ui.web.WebViewActivity;
import com.pritefen.live.utils.BigDecimalUtils;
import com.pritefen.live.utils.DateUtils;
import com.pritefen.live.utils.PictureSelectUtil;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.UIHandlerUtils;
import com.pritefen.live.utils.YHDXUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as the view side of AuthLiveManagerContract. Only completeNewLiveManager, start,
 * showLoadingView, hideLoadingView and showMessage act on presenter calls; the other contract
 * callbacks have empty bodies.
 */
public class CreateLiveActivity extends BaseActivity implements AuthLiveManagerContract.View, LiveTimeDialog.OKCallBack {
    @BindView(R.id.rlCover)
    RelativeLayout rlCover;
    @BindView(R.id.ivVideo)
    SimpleDraweeView ivVideo;
    @BindView(R.id.llVideo)
    LinearLayout llVideo;
    @BindView(R.id.edtext)
    EditText edtext;
    @BindView(R.id.tvSelectDate)
    TextView tvSelectDate;
    @BindView(R.id.rlDate)
    RelativeLayout rlDate;
    @BindView(R.id.tvNew)
    TextView tvNew;
    @BindView(R.id.tvNewTime)
    TextView tvNewTime;
    @BindView(R.id.rlCommodity)
    RelativeLayout rlCommodity;
    @BindView(R.id.tvCommodity)
    TextView tvCommodity;
    @BindView(R.id.tvVideoStatus)
    TextView tvVideoStatus;
    @BindView(R.id.rlCoverMax)
    RelativeLayout rlCoverMax;
    @BindView(R.id.ivClose)
    RelativeLayout ivClose;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.ivCamera)
    RelativeLayout ivCamera;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tvAgreement)
    LinearLayout tvAgreement;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.main_sf_camera)
    SurfaceView mSurfaceView;
    @BindView(R.id.rlmasking)
    RelativeLayout rlmasking;
    /**
     * Created with the activity and never reassigned here, so the null checks in cameraPause and
     * cameraResume hold for the activity's whole life.
     */
    CameraSurfaceHolder mCameraSurfaceHolder = new CameraSurfaceHolder();
    LiveTimeDialog dialog;
    /**
     * Built on the first tap of the date row, then reused and only re-shown on later taps.
     */
    TimePickerView pvCustomTime;
    private boolean isStart;
    private AuthLiveManagerContract.Presenter mPresenter;
    //封面
    private String mCoverUrl;
    /**
     * Read from the "isTest" extra. When true it hides the date row, skips the date check, sends
     * isCheck 1 and leads to the recording screen.
     */
    private boolean isTest;
    /**
     * Replaced as a whole by the product screen's "list" extra, which can be null, so submit
     * checks for null as well as empty.
     */
    private List<String> mCommoditys = new ArrayList<>();
    //直播预告时间
    private String mDate;
    private CameraAlbumHelper mCameraAlbumHelper;
    /**
     * Lets cameraResume skip surfaceCreated on its first call only, since initCamera has already
     * set up the surface then.
     */
    private int isInit = 0;
    /**
     * true means the rear camera; initCamera switches to the front camera and sets it false.
     */
    private boolean isBack=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and ButterKnife binding come before super.onCreate, because initView and initData
        // use bound views such as rlmasking and tvVideoStatus.
        setContentView(R.layout.activity_new_live_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        isTest = getIntent().getBooleanExtra("isTest",false);
        mCameraAlbumHelper=new CameraAlbumHelper(this);
        mPresenter = new AuthLivePresenter(this);
        // 178 of 255 makes the mask about 70% opaque over the camera preview.
        rlmasking.getBackground().setAlpha(178);
        // If permission is not yet granted, the camera is started later from
        // onRequestPermissionsResult with request code 10011.
        if(checkCAMERA()){
            initCamera();
        }
        if(isTest){
            rlDate.setVisibility(View.GONE);
        }
    }

    /**
     * Attaches the holder to the surface only when the device reports a camera, then switches to
     * the front camera. Any exception hides the preview surface, so the form still works without a
     * camera.
     */
    private void initCamera(){
        try {
            if (checkCameraHardware(this)) {
                mCameraSurfaceHolder.setCameraSurfaceHolder(this,mSurfaceView);
            }
            isBack=false;
            mCameraSurfaceHolder.front();
        }catch (Exception e){
            mSurfaceView.setVisibility(View.GONE);
            Logger.exception(e);
        }
    }

    /**
     * Releases the camera surface through the holder.
     */
    private void cameraPause() {
        if (mCameraSurfaceHolder != null) {
            mCameraSurfaceHolder.surfaceDestroyed();
        }
    }

    /**
     * The first call only moves isInit from 0 to 1; every later call recreates the camera surface.
     */
    private void cameraResume() {
        if(isInit==0){
            isInit++;
        }else {
            if (mCameraSurfaceHolder != null) {
                mCameraSurfaceHolder.surfaceCreated();
            }
        }
    }

    /**
     * Returns false when the feature is missing and also when the lookup throws.
     */
    private boolean checkCameraHardware(Context context) {
        try {
            if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                return true;
            }
        }catch (Exception e){}
        return false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void initData() {
        super.initData();
        // 125 of 255 leaves the status badge background about half transparent.
        tvVideoStatus.getBackground().setAlpha(125);
    }

    /**
     * Detaches the presenter before the view goes away and removes this activity from EventHub.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null){
            mPresenter.detach();
        }
        EventHub.deactivate(this);
    }

    /**
     * Starts without the extra, so isTest reads as false.
     */
    public static void gotoActivity(Activity activity){
        activity.startActivity(new Intent(activity,CreateLiveActivity.class));
    }
    public static void gotoActivity(Activity activity,boolean isTest){
        Intent intent = new Intent(activity,CreateLiveActivity.class);
        intent.putExtra("isTest",isTest);
        activity.startActivity(intent);
    }
    /**
     * Starts from the application context, which Android allows only with FLAG_ACTIVITY_NEW_TASK.
     */
    public static void gotoActivityNetTask(){
        Intent intent = new Intent(AppContext.getApp(),CreateLiveActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getApp().startActivity(intent);
    }

    /**
     * Fits content below the system bars, paints both bars black and keeps light status bar text.
     */
    @Override
    public void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.black)
                .navigationBarColorInt(getResources().getColor(R.color.black))
                .statusBarDarkFont(false, 0.0f)
                .init();
    }

    /**
     * Alternative full-screen bar setup that uses the rl view as the status bar spacer.
     */
    public void immersionBarInit() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarView(R.id.rl)
                .navigationBarColor(R.color.black)
                .fullScreen(true)
                .addTag("PicAndColor")
                .init();

    }

    /**
     * Clears only FLAG_FULLSCREEN from the window flags and leaves the other flags untouched.
     */
    private void hideStatusBar() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(lp);
    }

    /**
     * Has a side effect: it stores the picked time in seconds into mDate. The returned label is
     * formatted from the millisecond value.
     */
    private String getTime(Date date) {
        mDate = (date.getTime() / 1000) + "";
        return DateUtils.getDateAndWeek(date.getTime() + "", "yyyy-MM-dd HH:mm");
    }

    /**
     * The cover and video placeholder share one album action. The date row hides the keyboard
     * before showing the picker, and the camera button flips between front and rear.
     */
    @OnClick({R.id.llVideo, R.id.rlCover, R.id.rlDate, R.id.rlCommodity, R.id.ivClose, R.id.ivCamera, R.id.tvSubmit,R.id.tvAgreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llVideo:
            case R.id.rlCover:
                // The picked image comes back through onActivityResult and is handled when the
                // request code is PictureConfig.CHOOSE_REQUEST.
                PictureSelectUtil.toAlbum(this, 1, true);
                break;
            case R.id.rlDate:
                hideKey();
                initCustomTimePicker();
                break;
            case R.id.rlCommodity:
                // Passes the current selection; the new list returns through onActivityResult with
                // result code 10002.
                LiveProductSelectActivity.gotoActivity(CreateLiveActivity.this, mCommoditys);
                break;
            case R.id.ivClose:
                finish();
                break;
            case R.id.ivCamera:
                // Switches to the other camera and records which one is now active, so
                // LiveUtil.isRear gets the right value later.
                if(isBack){
                    isBack=false;
                    mCameraSurfaceHolder.front();
                }else{
                    isBack=true;
                    mCameraSurfaceHolder.back();
                }
                break;
            case R.id.tvSubmit:
                submit();
                break;
            case R.id.tvAgreement:
                WebViewActivity.gotoActivity(CreateLiveActivity.this, ConstantsURL.SETTLEMENT, "友市主播入驻协议");
                break;
        }
    }

    /**
     * Posted with a 100 ms delay on the edit text so the keyboard is hidden after the click has
     * been handled, before the picker shows.
     */
    private void hideKey(){
        try {
            edtext.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideInput();
                }
            },100);
        }catch (Exception e){
            
        }
    }

    /**
     * Checks cover, title, time and products in that order; the first one missing shows its toast
     * and stops the submit. The time must be non-empty and greater than "0" by decimal comparison,
     * and is only required outside test mode.
     */
    private void submit() {
        if (TextUtils.isEmpty(mCoverUrl)) {
            ToastUtils.showToast("请上传直播封面");
            return;
        }
        if (TextUtils.isEmpty(edtext.getText().toString())) {
            ToastUtils.showToast("请填写直播标题");
            return;
        }
        if (!isTest&&(TextUtils.isEmpty(mDate) || BigDecimalUtils.compareTo(mDate, "0") <= 0)) {
            ToastUtils.showToast("请填写直播时间");
            return;
        }
        if (mCommoditys == null || mCommoditys.isEmpty()) {
            ToastUtils.showToast("请选择直播商品");
            return;
        }
        startJob();
    }

    /**
     * Disables the submit button so repeated taps send no duplicate request;
     * completeNewLiveManager enables it again. In test mode mDate may still be null when it is put
     * into the request.
     */
    private void startJob() {
        if (mPresenter != null) {
            tvSubmit.setEnabled(false);
            // The backend flag is 1 for a test broadcast and 0 for a scheduled one.
            int isCheck = isTest ==true? 1:0;
            ReqNewLiveManagerEntity entity = new ReqNewLiveManagerEntity(edtext.getText().toString(), mDate, mCoverUrl, mCommoditys, isCheck);
            mPresenter.newLive(entity);
        }
    }

    /**
     * Returns true when mDate, parsed as a long, is not greater than System.currentTimeMillis().
     * Long.valueOf throws NumberFormatException when mDate is null or not numeric.
     */
    private boolean isOvertime() {
        long time = Long.valueOf(mDate) - System.currentTimeMillis();
        if (time <= 0) {
            return true;
        }
        return false;
    }

    /**
     * Uploads the image to a COS path built from the user id and the image path, with a loading
     * dialog shown. Progress is only logged.
     */
    public void uploadUpyun(String imgPath) {
        getLoadingDialog().show();
        final String cosPath = YHDXQCloudUtils.builderPath(String.valueOf(LoginEngine.getUser().userid), StringUtils.replaceJpg(imgPath));
        YHDXQCloudUtils.uploadAvatar(cosPath, imgPath, new CosXmlProgressListener() {
            @Override
            public void onProgress(long progress, long max){
                Logger.d("onProgress",String.valueOf("complete=" + progress + ",target=" + max));
            }
        }, new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult result) {
                // The result is handled through a delayed post on edtext, so the dialog and the
                // views are updated from the UI thread.
                edtext.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getLoadingDialog().hide();
                        int statusCode = result.httpCode;
                        String accessUrl = result.accessUrl;
                        String returnUrl=Constants.qCloudHost+cosPath;
                        // Only an upload that upLoadSuccess accepts sets mCoverUrl and swaps the
                        // video placeholder for a rounded 120 px cover preview.
                        if(YHDXQCloudUtils.upLoadSuccess(statusCode,accessUrl)){
                            mCoverUrl = accessUrl;
                            llVideo.setVisibility(View.GONE);
                            rlCover.setVisibility(View.VISIBLE);
                            ImageLoader.loadRoundImageView(mCoverUrl,ivVideo,YHDXUtils.dip2px(2),"!/fw/120", R.drawable.img_product_default1, 120, 120);
                        }else {
                            ToastUtils.showToast("上传封面失败");
                        }
                    }
                },100);
            }
            @Override
            public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                // On failure mCoverUrl keeps its earlier value, so a cover uploaded before stays
                // valid.
                ToastUtils.showToast("上传封面失败");
                getLoadingDialog().hide();
            }
        });
    }

    /**
     * Both callers pass type 1, so the upload always runs. The worker thread only posts
     * uploadUpyun back to the UI handler, and any throwable from posting shows an error toast.
     */
    private void resultImageHandle(final String imgPath, int type) {
        if (type >= 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        UIHandlerUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                uploadUpyun(imgPath);
                            }
                        });
                    } catch (Throwable e) {
                        UIHandlerUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToast(R.string.result_upload_img_error);
                            }
                        });
                        e.printStackTrace();
                    }

                }
            }).start();

        }

    }

    /**
     * RESULT_OK is used for the album picker. Result code 10002 carries the product list; for
     * example, 3 items show "3件", and a null or empty list shows "0件".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode != 101 && resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
                takeSuccess(PictureSelector.obtainMultipleResult(data));
            }
        }else if (10002 == resultCode) {
            if(null != data){
                mCommoditys = data.getStringArrayListExtra("list");
                if(mCommoditys != null && mCommoditys.size()>0){
                    tvCommodity.setText(mCommoditys.size()+"件");
                }else {
                    tvCommodity.setText("0件");
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Uses only the first picked item. It prefers the compressed path and otherwise takes the path
     * from YHDXUtils.GET_VIDEO_IMG_PATH. The cast needs the picker to return an ArrayList.
     */
    private void takeSuccess(List<LocalMedia> images) {
        if(images == null || images.size() == 0)return;
        ArrayList<LocalMedia> selectList = (ArrayList<LocalMedia>) images;
        if (null != selectList && selectList.size() != 0) {
            LocalMedia localMedia = selectList.get(0);
            if (null != localMedia) {
                if(!TextUtils.isEmpty(localMedia.getCompressPath())){
                    resultImageHandle(localMedia.getCompressPath(),1);
                }else {
                    resultImageHandle(YHDXUtils.GET_VIDEO_IMG_PATH(localMedia),1);
                }
            }
        }
    }

    /**
     * Limits choices to between 10 minutes and one month from now, with the wheel starting at the
     * current time.
     */
    private void initCustomTimePicker() {
        if (pvCustomTime != null){
            pvCustomTime.show();
            return;
        }

        /*
         * 注意事项：
         * 1.自定义布局中，id为 optionspicker 或者 timepicker 的布局以及其子控件必须要有，否则会报空指针.
         * 2.因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
         * setRange的月份范围是从1-12,setTime的月份范围是0-11
         */
        //系统当前时间
        Calendar selectedDate = Calendar.getInstance();
        //当前时间 + 10 分钟
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.MINUTE, 10);

        //当前时间 + 1 个月
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.MONTH, 1);

        //时间选择器
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Updates both the visible label and mDate through getTime.
                tvSelectDate.setText(getTime(date));
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onTimeSelect with the wheel's current value, so
                                // the time is saved only through the finish button; cancel just
                                // closes the picker.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{false, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();
        pvCustomTime.show();
    }

    @Override
    public void completeAuthentication(ReseAuthenticationEntity result) {

    }


    @Override
    public void completeCreateanchor(ReseLiveCreateanchorEntity result) {

    }

    @Override
    public void completeFindanchor(ReseLiveFindanchorEntity result) {

    }

    @Override
    public void completeIntroduce(ReseIntrorduceEntity result) {

    }

    @Override
    public void completeLiveManager(boolean isMore, boolean isPull, ReseLiveManagerEntity result) {

    }

    @Override
    public void completeStartLiveManager(ReseStartLiveManagerEntity result) {

    }

    @Override
    public void completeReminder(ResStartReminder result) {

    }

    @Override
    public void completeLiveBannerManager(ReseLiveBannerEntity result) {

    }

    @Override
    public void completeDeleteLiveManager(ReseDeleteLiveEntity result) {

    }

    @Override
    public void completeliveCommodityManager(ReseCommodityEntity result) {

    }

    @Override
    public void completeliveClose(ResCloseLive result) {

    }


    @Override
    public void completeTrialBroadcastExistence(ResGetTralBroadcastEntity resGetTralBroadcastEntity) {

    }

    /**
     * Enables submit again first, so a failed or empty response still lets the host retry. An
     * empty result or data only hides loading.
     */
    @Override
    public void completeNewLiveManager(final ReseNewLiveEntity result) {

        if (null != tvSubmit)
            tvSubmit.setEnabled(true);
        if (result == null || result.data == null){
            hideLoadingView();
            return;
        }

        // Other screens are told a live was created before this screen leaves.
        new LiveCreateMsg().publish();
        showLoadingView();
        // In test mode the room opens after 1 s, carrying the room id, the test flag and the
        // rear-camera choice through LiveUtil.isRear. Otherwise the success screen gets the room
        // id right away, and this screen finishes in both cases.
        if (isTest) {
            tvSubmit.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideLoadingView();
                    LiveUtil.isRear = isBack;
                    Intent intent = new Intent(CreateLiveActivity.this, LiveRecordingActivity.class);
                    intent.putExtra("live_room_id",result.data.roomId);
                    intent.putExtra("live_room_test",true);
                    CreateLiveActivity.this.startActivity(intent);
                    CreateLiveActivity.this.finish();
                }
            }, 1000);
        } else {
            LiveCreateSucceedActivity.gotoActivity(this, result.data.roomId);
            finish();
        }


    }

    /**
     * Sends the request again from the current fields without going through submit's checks.
     */
    @Override
    public void start() {
        isStart = true;
        startJob();
    }

    @Override
    public void update() {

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
    public void setPresenter(AuthLiveManagerContract.Presenter presenter) {

    }

    @Override
    public void detach() {

    }

    @Override
    public void showMessage(String str) {
        ToastUtils.showToast(str);
    }

    @Override
    public void alertMessage(String title, String message, String positiveText, String negativeText) {

    }

    @Override
    public void completeUpLoadVideoProgress(String recordId) {

    }

    @Override
    public void upLoadVideoFailure() {

    }

    @Override
    public void updateUpLoadVideoProgress(int progress) {

    }

    /**
     * Request code 10011 starts the camera only when the first result is granted; otherwise a
     * toast asks the user to enable the camera in system settings.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 10011:
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        initCamera();
                } else {
                    Toast.makeText(AppContext.getApp(), "摄像头已被禁止，请在系统设置中打开权限", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
        }
    }

    /**
     * 10 × 60 × 1000 = 600,000 ms, matching the picker's ten-minute lead time.
     */
    private long tenMinute(){
        return 10*60*1000L;
    }
}
