/*
 * Settings screen for the logged-in user: it shows and edits the avatar, nickname and mobile
 * number, the payment password, the WeChat card, the manager entry, the upgrade opt-in and
 * playback preferences, and it handles app upgrade and logout. The screen state lives in
 * mMyPageEntity, which starts from the intent extra and is then patched by activity results, the
 * avatar upload and EventHub subscribers. An avatar change runs from picture selection through
 * takeSuccess, resultImageHandle and uploadUpyun to the presenter's editinfo, and ends in
 * completeEditinfo. That last method copies the pending values into the entity, updates
 * LoginEngine's user and publishes an AvatarMsg. Partner-only and VIP-only rows are shown or
 * hidden from BusinessUtils checks.
 */
package com.pritefen.live.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.camera.CameraAlbumHelper;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.AvatarMsg;
import com.pritefen.live.common.event.msg.CehckUpgradeMsg;
import com.pritefen.live.common.event.msg.ManagerChangeCodeSettingMsg;
import com.pritefen.live.common.event.msg.MyPageMsg;
import com.pritefen.live.common.event.msg.PayPasswordRefresh;
import com.pritefen.live.common.event.msg.SettingCheckGrowUpMsg;
import com.pritefen.live.common.event.msg.ZxsWXInfoHasMsg;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.qcloud.YHDXQCloudUtils;
import com.pritefen.live.common.save.SharedPreferencesUtils;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.common.view.CommonButton;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.enviroment.ConstantsURL;
import com.pritefen.live.imlog.IMLogServer;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.entity.MyPageEntity;
import com.pritefen.live.protocol.entity.resp.RespGrowUpEntity;
import com.pritefen.live.protocol.entity.resp.RespSelectionWXCardEntity;
import com.pritefen.live.ui.binding.BindingMobileActivity;
import com.pritefen.live.ui.mypage.MyEditActivity;
import com.pritefen.live.ui.mypage.MyPageContract;
import com.pritefen.live.ui.mypage.MyPageEditMobileActivity;
import com.pritefen.live.ui.mypage.MyPagePresenter;
import com.pritefen.live.ui.mypage.util.GrowUpUtil;
import com.pritefen.live.ui.password.ModifyPassWordNewActivity;
import com.pritefen.live.ui.password.PassWordSetting;
import com.pritefen.live.ui.setting.util.ManagerChangeUtil;
import com.pritefen.live.ui.uploadqrcode.WeChatIdCardActivity;
import com.pritefen.live.upgrade.UpgradeApk;
import com.pritefen.live.upgrade.UpgradeDialog;
import com.pritefen.live.upgrade.UpgradeUnknowUtils;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.GsonUtils;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.UIHandlerUtils;
import com.pritefen.live.utils.ViewUtility;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.InfoToolBar;

import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends BaseActivity implements MyPageContract.View {
    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;
    @BindView(R.id.setting_avatar_select)
    InfoToolBar mAvatarSelect;
    @BindView(R.id.setting_nickname_select)
    InfoToolBar mNicknameSelect;
    @BindView(R.id.setting_mobile_select)
    InfoToolBar mMobileSelect;
    @BindView(R.id.setting_ip_tv)
    TextView mSettingIpText;
    @BindView(R.id.setting_version_tv)
    TextView mSettingVersionText;
    @BindView(R.id.setting_upgrade_select)
    InfoToolBar mUpgradeSelect;
    @BindView(R.id.setting_license_info)
    InfoToolBar mLicenseInfo;
    @BindView(R.id.setting_logout_btn)
    CommonButton mLogoutBtn;
    /**
     * Default entity used when no extra is passed; initData replaces it with the intent's entity
     * when one is present.
     */
    private MyPageEntity mMyPageEntity = new MyPageEntity();
    private MyPageContract.Presenter mMyPagePresenter;
    private CameraAlbumHelper mCameraAlbumHelper;

    /**
     * Pending avatar and nickname sent to the presenter; completeEditinfo copies them into
     * mMyPageEntity once the edit succeeds.
     */
    private String mAvatar;
    private String mNickName;
    /**
     * True only between a successful avatar upload and completeEditinfo, which reads it to choose
     * between the avatar path and the nickname path and then resets it.
     */
    private boolean mAvatarIng;
    /**
     * Tap counter shared by the two hidden taps in initData, so taps on one row also count toward
     * the other row's threshold.
     */
    private int mClickCount = 1;
    /**
     * Upgrade package and availability flag, set only by the CehckUpgradeMsg subscriber when an
     * upgrade exists; until then the upgrade row's click downloads nothing.
     */
    public UpgradeApk mUpdateApk;
    private boolean mUpgradeStatus;
    @BindView(R.id.checkBoxPlayer)
    CheckBox checkBoxPlayer;
    private boolean hasInstallPermission =false;
    @BindView(R.id.setting_logout)
    InfoToolBar settingLogout;
    @BindView(R.id.setting_password)
    InfoToolBar settingPassword;
    @BindView(R.id.tv_payment_tips)
    TextView tvPaymentTips;
    @BindView(R.id.checkBoxUpgrade)
    CheckBox checkBoxUpgrade;
    @BindView(R.id.rl_upgrade_shopkeeper)
    RelativeLayout rlUpGrade;
    @BindView(R.id.setting_upgrade_shopkeeper)
    View viewUpgradeSplit;
    /**
     * Avatar URL shown before the latest change; completeEditinfo clears its cached image and then
     * moves it forward to the new URL.
     */
    private String moldAvator;
    @BindView(R.id.setting_zhanggui_nike_name)
    InfoToolBar settingZhangGuiNickName;
    @BindView(R.id.setting_webview_tv)
    TextView setting_webview_tv;
    @BindView(R.id.setting_avatar_wx_info)
    InfoToolBar mWXInfo;
    @BindView(R.id.setting_copyright_tv)
    TextView settingCopyrightTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and view binding come before the base onCreate, so anything the base class runs
        // there can already reach the bound fields.
        setContentView(R.layout.activity_setting_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Manager info is requested again every time the screen comes back to the foreground, not
        // only on creation.
        ManagerChangeUtil.getManagerInfo();
    }

    @Override
    protected void initData() {
        super.initData();
        mLogoutBtn.setTextcolor(R.color.color_FFFFFF);
        mHeadView.setTitle(R.string.setting_title);
        mHeadView.setOnLeftBtnClickListener(this);
        mMyPagePresenter = new MyPagePresenter(this);
        mCameraAlbumHelper = new CameraAlbumHelper(this);
        // The entity arrives under the key written by gotoActivity; a missing extra keeps the
        // default entity.
        MyPageEntity myPageEntity = (MyPageEntity) getIntent().getSerializableExtra("key_mypageentity");
        if(myPageEntity != null) {
            mMyPageEntity = myPageEntity;
        }
        mSettingVersionText.setText("版本号：V " + YHDXUtils.app_version_info);
        // A non-default protocol type is appended to the version label; for example, type 2 turns
        // "版本号：V <version>" into "版本号：V <version>/2".
        if(Constants.PROTOCOL_TYPE != 1) {
            String str = mSettingVersionText.getText().toString() + "/" + Constants.PROTOCOL_TYPE;
            mSettingVersionText.setText(str);
        }
        // A non-empty userid means the passed entity is usable; otherwise the rows fall back to
        // LoginEngine's cached user.
        if(mMyPageEntity!=null&&!TextUtils.isEmpty(mMyPageEntity.userid)) {
            mAvatar = mMyPageEntity.avatar;
            mNickName = mMyPageEntity.nickname;
            moldAvator =mAvatar;
            mAvatarSelect.setAvatarinfo(mMyPageEntity.avatar);
            mNicknameSelect.setRightText(mMyPageEntity.nickname);
            // A non-empty mobile from the entity overwrites the cached user's mobile, and the user
            // is then saved again as JSON.
            if(!TextUtils.isEmpty(mMyPageEntity.mobile)){
                LoginEngine.getUser().mobile=mMyPageEntity.mobile;
            }
            LoginEngine.setUser(GsonUtils.toJson(LoginEngine.getUser()));
            if (TextUtils.isEmpty(LoginEngine.getUser().mobile)){
                mMobileSelect.setRightText(mMyPageEntity.mobile);
            }else {
                mMobileSelect.setRightText(mMyPageEntity.mobile);
            }
            setSectorWxInfo();
        }else{
            mAvatarSelect.setAvatarinfo(LoginEngine.getUser().avatar);
            mNicknameSelect.setRightText(LoginEngine.getUser().nickname);
            mMobileSelect.setRightText(LoginEngine.getUser().mobile);
        }
        if(BusinessUtils.isVIP()) {
            settingZhangGuiNickName.setVisibility(View.VISIBLE);
        }else {
            settingZhangGuiNickName.setVisibility(View.GONE);
        }
        if(BusinessUtils.isPartner()) {
            // The saved opt-in is applied before the listener is attached, so restoring it does
            // not call canVIPUpgrade; only later changes send 1 for checked or 0 for unchecked.
            boolean canUpGrade = SharedPreferencesUtils.getParam("can_upgrade_to_shopkeeper", false);
            checkBoxUpgrade.setChecked(canUpGrade);
            checkBoxUpgrade.setOnCheckedChangeListener((buttonView, isChecked) -> {
                GrowUpUtil.canVIPUpgrade(isChecked?1:0);
            });
            rlUpGrade.setVisibility(View.VISIBLE);
            viewUpgradeSplit.setVisibility(View.VISIBLE);
        }else{
            rlUpGrade.setVisibility(View.GONE);
            viewUpgradeSplit.setVisibility(View.GONE);
        }
        // Hidden entry: the counter starts at 1, so seven taps raise it to 8, open
        // SettingIPActivity and reset it to 1.
        mSettingIpText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickCount++;
                if(mClickCount >= 8) {
                    mClickCount = 1;
                    SettingIPActivity.gotoActivity(SettingActivity.this);
                }
            }
        });
        // Second hidden entry on the same counter: four taps from 1 reach 5 and start IMLogServer;
        // earlier taps on the IP text count too.
        setting_webview_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickCount++;
                if(mClickCount >= 5) {
                    mClickCount = 1;
                    IMLogServer.start(AppContext.getApp());
                }
            }
        });
        //检测升级
        new UpgradeDialog(this, false, true).detectionAPK();
        // The row label depends on whether a payment password already exists; the click handler
        // branches on the same check.
        if (BusinessUtils.isPaySet()){
            //修改密码
            tvPaymentTips.setVisibility(View.GONE);
            settingPassword.setRightText(YHDXUtils.getResString(R.string.setting_payment_modify));
        }else {
            //设置密码
            tvPaymentTips.setVisibility(View.GONE);
            settingPassword.setRightText(YHDXUtils.getResString(R.string.setting_payment_init));
        }
        //是否在4g和2g网络播放
        checkBoxPlayer.setChecked(SharedPreferencesUtils.getParam("4G_2G_auto_play", false));
        // As with the upgrade box, the saved value is set before the listener is attached, so
        // restoring it does not write the preference back.
        checkBoxPlayer.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SharedPreferencesUtils.setParam("4G_2G_auto_play",isChecked);
        });
        mAvatarSelect.setBackgroundResource(R.color.white);
        mNicknameSelect.setBackgroundResource(R.color.white);
        mMobileSelect.setBackgroundResource(R.color.white);
        mUpgradeSelect.setBackgroundResource(R.color.white);
        mLicenseInfo.setBackgroundResource(R.color.white);
        settingPassword.setBackgroundResource(R.color.white);

    }
    /**
     * Fills the manager row only when the user is VIP and a manager entity exists; in every other
     * case the row keeps its current state.
     */
    private void setManagerInfo() {
        if(BusinessUtils.isVIP() && mMyPageEntity.managerEntity != null) {
            settingZhangGuiNickName.setVisibility(View.VISIBLE);
            settingZhangGuiNickName.setRightText(mMyPageEntity.managerEntity.nickname);
        }
    }

    /**
     * For partners, the WeChat row shows the ID when one is set and a QR marker when a QR code is
     * set; with neither, it shows the "not written" text and a red dot. Non-partners get the row
     * hidden.
     */
    private void setSectorWxInfo() {
        if(BusinessUtils.isPartner()) {
            boolean isWrite = false;
            mWXInfo.setVisibility(View.VISIBLE);
            mWXInfo.setRightText("");
            if(mMyPageEntity.wxEntity != null && !TextUtils.isEmpty(mMyPageEntity.wxEntity.weChatId)) {
                isWrite = true;
                mWXInfo.setRlRightTv(mMyPageEntity.wxEntity.weChatId);
            }else {
                mWXInfo.setRlRightTvVisibility(View.GONE);
            }
            boolean isSet = false;
            if(mMyPageEntity.wxEntity != null && !TextUtils.isEmpty(mMyPageEntity.wxEntity.weChatQRCode)) {
                isSet = true;
                mWXInfo.setRlRightIv(true);
            }else {
                mWXInfo.setRlRightIv(false);
            }
            // Example: an empty weChatId and an empty weChatQRCode leave both flags false, so the
            // prompt text and the red dot appear.
            if(!isWrite && !isSet) {
                mWXInfo.setRlRightTv(R.string.setting_wx_info_no_write);
                mWXInfo.setLeftRedHot(true);
            }else {
                mWXInfo.setLeftRedHot(false);
            }
        }else {
            mWXInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Starts this screen with the entity that initData reads back under the same
     * "key_mypageentity" key.
     */
    public static void gotoActivity(Activity context, MyPageEntity myPageEntity) {
        Intent intent = new Intent(context, SettingActivity.class);
        intent.putExtra("key_mypageentity", myPageEntity);
        context.startActivity(intent);
    }

    @Override
    @OnClick({R.id.setting_avatar_select, R.id.setting_zhanggui_nike_name, R.id.setting_nickname_select, R.id.setting_mobile_select, R.id.setting_logout_btn, R.id.setting_license_info, R.id.setting_upgrade_select, R.id.setting_logout, R.id.setting_password, R.id.setting_avatar_wx_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_head_left_lay:
                finish();
                break;
            case R.id.setting_avatar_select:
                mCameraAlbumHelper.getCameraAlbumImage(200);
                break;
            case R.id.setting_nickname_select:
                MyEditActivity.gotoActivity(SettingActivity.this, 2, mNicknameSelect.getRightText());
                break;
            case R.id.setting_mobile_select:
                // Existing mobile numbers go to the edit screen with the current row text; an
                // empty one goes to binding with an empty number.
                if(!TextUtils.isEmpty(LoginEngine.getUserInfo().mobile)){
                    MyPageEditMobileActivity.gotoActivity(this,mMobileSelect.getRightText(),0);
                }else {
                    BindingMobileActivity.gotoActivity(SettingActivity.this,"",1);
                }
                break;
            case R.id.setting_license_info:
                ViewUtility.skipToLicenseinfo(SettingActivity.this, ConstantsURL.LICENSE_INFO_URL,"证照信息");
                break;
            case R.id.setting_upgrade_select:
                // Storage permission is checked first; on Android O and later the
                // install-unknown-apps permission is checked next, and without it the user is sent
                // to settings and the download is not started.
                if(checkScrdStorage()) {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        hasInstallPermission = getPackageManager().canRequestPackageInstalls();

                        if (!hasInstallPermission) {
                            ToastUtils.showToast("安装应用需要打开未知来源权限，请去设置中开启权限");
                            UpgradeUnknowUtils.startInstallPermissionSettingActivity();
                            return;
                        }
                    }
                    // The download starts only after the upgrade subscriber has reported an
                    // available package.
                    if(mUpgradeStatus) {
                        ToastUtils.showToast("开始下载");
                        new UpgradeDialog(this, false, true).startUpdateService(mUpdateApk);
                    }
                }else {
                    ToastUtils.showToast("请打开存储卡读写权限后再更新");
                }
                break;
            case R.id.setting_logout_btn:
                // The "logout" tag is what the dialog callbacks compare against; the logout itself
                // runs from onDialogNegativeClick.
                startMessageDialog("", YHDXUtils.getResString(R.string.setting_exit),
                        YHDXUtils.getResString(R.string.dialog_notice_cancel), YHDXUtils.getResString(R.string.dialog_notice_ensure), "logout", false);
                break;
            case R.id.setting_logout:
                ToastUtils.showToast("账号注销请联系友市客服");

                break;
            case R.id.setting_password:
                if (BusinessUtils.isPaySet()){
                    ModifyPassWordNewActivity.gotoActivity(SettingActivity.this);
                }else{
                    PassWordSetting.gotoActivity(this,true);
                }
                break;
            case R.id.setting_avatar_wx_info:
                // Each value stays an empty string when the entity, its wxEntity or that field is
                // missing, so the card screen always receives non-null arguments.
                String wxImg = "";
                String wxName = "";
                String help = "";
                if(mMyPageEntity != null && mMyPageEntity.wxEntity != null && !TextUtils.isEmpty(mMyPageEntity.wxEntity.weChatQRCode)) {
                    wxImg = mMyPageEntity.wxEntity.weChatQRCode;
                }
                if(mMyPageEntity != null && mMyPageEntity.wxEntity != null && !TextUtils.isEmpty(mMyPageEntity.wxEntity.weChatId)) {
                    wxName = mMyPageEntity.wxEntity.weChatId;
                }
                if(mMyPageEntity != null && mMyPageEntity.wxEntity != null && !TextUtils.isEmpty(mMyPageEntity.wxEntity.weChatHelp)) {
                    help = mMyPageEntity.wxEntity.weChatHelp;
                }
                WeChatIdCardActivity.gotoActivity(this, wxName, wxImg, help);
                break;
            case R.id.setting_zhanggui_nike_name:
                Intent intent = new Intent(this, InviteManagerActivity.class);
                // The manager entity is passed as is, including null when none has been received
                // yet.
                intent.putExtra("invite_manager_data", mMyPageEntity.managerEntity);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void alertMessage(String title, String content, String confirm, String cancel) {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showMessage(String str) {
        ToastUtils.showToast(str);
    }

    /**
     * The loading dialog shown here covers the avatar upload and is hidden by the upload
     * callbacks.
     */
    @Override
    public void showLoadingView() {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        getLoadingDialog().hide();
    }

    @Override
    public Context contextView() {
        return this;
    }

    /**
     * Replaces the presenter created in initData; later edit calls go to whichever presenter was
     * set last.
     */
    @Override
    public void setPresenter(MyPageContract.Presenter presenter) {
        mMyPagePresenter = presenter;
    }

    @Override
    public void detach() {

    }

    @Override
    public void completeUserInfo(MyPageEntity myPageEntity) {

    }

    @Override
    public void completeZXSWXInfo(RespSelectionWXCardEntity.SelectionWXEntity weChatCardEntity) {

    }

    @Override
    public void completeManagerInfo(RespSelectionWXCardEntity.SelectionWXEntity weChatCardEntity) {

    }

    @Override
    public void completeGrowUpInfo(RespGrowUpEntity.GrowUpEntity growUpEntity) {

    }

    /**
     * Commits the pending values after the presenter reports success. After an avatar upload it
     * clears the old image from the cache, updates the cached user and announces the new avatar.
     * Otherwise it announces the nickname. Each AvatarMsg fills only the changed field and leaves
     * the others empty.
     */
    @Override
    public void completeEditinfo() {
        mMyPageEntity.avatar = mAvatar;
        mMyPageEntity.nickname = mNickName;
        mNicknameSelect.setRightText(mMyPageEntity.nickname);
        if(mAvatarIng) {
            mAvatarIng = false;
            ImageLoader.clearFileMemoryCache(moldAvator);
            mAvatarSelect.setAvatarinfo(mMyPageEntity.avatar);
            LoginEngine.getUser().avatar = mMyPageEntity.avatar;
            LoginEngine.setUser(LoginEngine.getUser());
            ToastUtils.showToast(R.string.setting_avatar_succeed);
            // Moving the old URL forward means the next avatar change clears this one from the
            // cache.
            moldAvator =mMyPageEntity.avatar;
            new AvatarMsg(mMyPageEntity.avatar, "", "").publish();
        }else {
            ToastUtils.showToast(R.string.setting_succeed);
            new AvatarMsg("", mMyPageEntity.nickname, "").publish();
        }
    }


    /**
     * Fills the missing half from the entity so the presenter always gets both fields; for
     * example, editinfo("", "Bob") keeps mAvatar, sets mNickName to "Bob" and sends the entity's
     * avatar with "Bob". With both arguments empty, nothing pending changes and both empties are
     * sent.
     */
    public void editinfo(String avatar, String nickname) {
        if(!TextUtils.isEmpty(avatar)) {
            mAvatar = avatar;
            if(TextUtils.isEmpty(nickname)) {
                nickname = mMyPageEntity.nickname;
            }
        }
        if(!TextUtils.isEmpty(nickname)) {
            mNickName = nickname;
            if(TextUtils.isEmpty(avatar)) {
                avatar = mMyPageEntity.avatar;
            }
        }
        mMyPagePresenter.editinfo(avatar, nickname);
    }

    public void uploadUpyun(String fileName) {
        showLoadingView();
        // The storage path is built from the user id and the file name as rewritten by
        // StringUtils.replaceJpg.
        String path = YHDXQCloudUtils.builderPath(String.valueOf(LoginEngine.getUser().userid), StringUtils.replaceJpg(fileName));

        YHDXQCloudUtils.uploadAvatar(path, fileName, new CosXmlProgressListener() {
            @Override
            public void onProgress(long progress, long max) {
                Logger.d("onProgress", String.valueOf("complete=" + progress + ",target=" + max));
            }
        }, new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                hideLoadingView();
                int code = result.httpCode;
                String text = result.accessUrl;
                String avatar = Constants.qCloudHost + path;
                // Success needs both the HTTP code and the access URL to pass upLoadSuccess; the
                // stored avatar is the URL that the upload result returns.
                if (YHDXQCloudUtils.upLoadSuccess(code, text)) {
                    mAvatarIng = true;
                    mMyPageEntity.avatar = result.accessUrl;
                    mAvatar = mMyPageEntity.avatar;
                    // This goes straight to the presenter with an empty nickname rather than
                    // through editinfo, and mAvatarIng makes completeEditinfo take the avatar
                    // path.
                    mMyPagePresenter.editinfo(mMyPageEntity.avatar, "");
                } else {
                    ToastUtils.showToast(R.string.setting_avatar_fail);
                    hideLoadingView();
                }
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                ToastUtils.showToast(R.string.setting_avatar_fail);
                hideLoadingView();
            }
        });
    }

    /**
     * Negative types are ignored; for other types a worker thread posts the upload back to the UI
     * thread, and any Throwable thrown while posting shows the upload-error toast instead.
     */
    private void resultImageHandle(final String filePath, final int type) {
        if(type >= 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        UIHandlerUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                uploadUpyun(filePath);
                            }
                        });
                    } catch (final Throwable e) {
                        //show image error view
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled; 101 carries edited nickname text, 102 a new mobile
        // number and 188 a PictureSelector selection.
        if(resultCode == Activity.RESULT_OK) {
            if (requestCode == 101) {
                if (data != null) {
                    String conent = data.getStringExtra("key_edit_conent");
                    editinfo("", conent);
                }
            } else if (requestCode == 102) {
                String mobile = data.getStringExtra("key_edit_mobile");
                mMobileSelect.setRightText(mobile);
                LoginEngine.getUser().mobile=mobile;
                // The new mobile is written to the cached user and saved as JSON, matching what
                // initData does with the entity's mobile.
                LoginEngine.setUser(GsonUtils.toJson(LoginEngine.getUser()));
            }else if (resultCode == RESULT_OK && requestCode == 188) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                takeSuccess(selectList);

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    private void takeSuccess(List<LocalMedia> selectList) {
        // A null or empty selection uploads nothing; if the first item is null, the return after
        // it still ends the loop with no upload.
        if (selectList == null || selectList.size() == 0)
            return;
        // only the first selected item is uploaded
        for (LocalMedia media : (ArrayList<LocalMedia>) selectList) {
            if (media != null) {
                // The compressed path is preferred; the path from YHDXUtils.GET_VIDEO_IMG_PATH is
                // the fallback, and if both are empty nothing is uploaded.
                if (!TextUtils.isEmpty(media.getCompressPath())) {
                    resultImageHandle(media.getCompressPath(), 1);
                } else if (!TextUtils.isEmpty(YHDXUtils.GET_VIDEO_IMG_PATH(media))) {
                    resultImageHandle(YHDXUtils.GET_VIDEO_IMG_PATH(media), 1);
                }
            }
            return;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests tagged with this activity are cancelled so that late responses do not reach the
        // destroyed screen.
        EventHub.deactivate(this);
        RequestHandler.cancalTag(this);
    }

    @Override
    public void onDialogPositiveClick(String clickCount) {
        if(TextUtils.equals(clickCount, "logout")) {

        }
    }

    @Override
    public void onDialogNegativeClick(String clickCount) {
        if(TextUtils.equals(clickCount, "logout")) {
            // Disabling the button first means a second tap cannot start another logout while this
            // one runs.
            mLogoutBtn.setEnabled(false);
            LoginEngine.logout(this);
        }
    }

    /**
     * Field initializers subscribe each listener when the activity is constructed. This one also
     * calls subsribe on itself again before it handles each message.
     */
    private EventHub.Subscriber<CehckUpgradeMsg> mCehckUpgradeMsg = new EventHub.Subscriber<CehckUpgradeMsg>() {
        @Override
        public void onPublish(CehckUpgradeMsg msg) {
            mCehckUpgradeMsg.subsribe();
            // When an upgrade exists, the right-hand text becomes a 100×30 dp button-styled label
            // with 15/5 dp padding; otherwise it shows the up-to-date text with 15 dp right
            // padding.
            if(msg.isUpgrade) {
                mUpdateApk = msg._updateApk;
                mUpgradeStatus = true;
                mUpgradeSelect.setSelectRightImage(View.GONE);
                TextView view = mUpgradeSelect.getRightView();
                view.setText(R.string.setting_updates);
                view.setGravity(Gravity.CENTER);
                view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                view.setBackgroundResource(R.drawable.upgrade_btn_bg);
                view.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_999999));
                view.setPadding(YHDXUtils.dip2px(15), YHDXUtils.dip2px(5), YHDXUtils.dip2px(15), YHDXUtils.dip2px(5));
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.width = YHDXUtils.dip2px(100);
                layoutParams.height = YHDXUtils.dip2px(30);
                mUpgradeSelect.getLayout().setPadding(0, YHDXUtils.dip2px(5), YHDXUtils.dip2px(15), YHDXUtils.dip2px(5));
            }else {
                mUpgradeSelect.setSelectRightImage(View.GONE);
                mUpgradeSelect.setRightText(YHDXUtils.getResString(R.string.setting_finalupdate));
                mUpgradeSelect.getRightView().setPadding(0, 0, YHDXUtils.dip2px(15), 0);
            }
        }
    }.subsribe();

    /**
     * Mobile changes published elsewhere update the row, the entity and the cached user, then are
     * announced again as an AvatarMsg carrying only the mobile.
     */
    private EventHub.Subscriber<MyPageMsg> mMyPageMsg = new EventHub.Subscriber<MyPageMsg>() {
        @Override
        public void onPublish(MyPageMsg msg) {
            Logger.d(Logger.makeTag(SettingActivity.class), "onPublish");
            mMobileSelect.setRightText(msg.number);
            mMyPageEntity.mobile = msg.number;
            LoginEngine.getUser().mobile=mMyPageEntity.mobile;
            new AvatarMsg("", "", mMyPageEntity.mobile).publish();
        }
    }.subsribe();
    /**
     * 注册支付密码刷新
     */
    private EventHub.Subscriber<PayPasswordRefresh> payPasswordRefreshSubscriber=new EventHub.Subscriber<PayPasswordRefresh>() {
        @Override
        public void onPublish(PayPasswordRefresh value) {
            // Only a refresh flag switches the label to "modify"; the subscriber never switches it
            // back to "set".
            if (value.isRefresh){
                tvPaymentTips.setVisibility(View.GONE);
                settingPassword.setRightText(YHDXUtils.getResString(R.string.setting_payment_modify));
            }
        }
    }.subsribe();

    private EventHub.Subscriber<ZxsWXInfoHasMsg> zxsWxInfoHas = new EventHub.Subscriber<ZxsWXInfoHasMsg>() {
        @Override
        public void onPublish(ZxsWXInfoHasMsg msg) {
            // Nothing happens unless either the QR code or the ID is non-empty; both fields are
            // then overwritten, so an empty one clears the stored value.
            if(!TextUtils.isEmpty(msg.wxCode) || !TextUtils.isEmpty(msg.wxNum)) {
                mWXInfo.setLeftRedHot(false);
                // The red dot is cleared first, but the entity and the row are rebuilt only when
                // the entity has a userid; wxEntity is created if it is missing.
                if(mMyPageEntity != null && !TextUtils.isEmpty(mMyPageEntity.userid)) {
                    if(mMyPageEntity.wxEntity == null) {
                        mMyPageEntity.wxEntity = new RespSelectionWXCardEntity.SelectionWXEntity();
                    }
                    mMyPageEntity.wxEntity.weChatId = msg.wxNum;
                    mMyPageEntity.wxEntity.weChatQRCode = msg.wxCode;
                    setSectorWxInfo();
                }
            }
        }
    }.subsribe();


    private EventHub.Subscriber<ManagerChangeCodeSettingMsg> managerChangeCodeSettingMsg = new EventHub.Subscriber<ManagerChangeCodeSettingMsg>() {
        @Override
        public void onPublish(ManagerChangeCodeSettingMsg msg) {
            // The received entity, null included, replaces the stored one; setManagerInfo then
            // shows it only for VIP users.
            mMyPageEntity.managerEntity = msg.entity;
            setManagerInfo();
        }
    }.subsribe();

    private EventHub.Subscriber<SettingCheckGrowUpMsg> settingCheckGrowUpMsg = new EventHub.Subscriber<SettingCheckGrowUpMsg>() {
        @Override
        public void onPublish(SettingCheckGrowUpMsg msg) {
            // The box changes only when its state differs from the message, and that change fires
            // the listener set in initData, so canVIPUpgrade is called with the new value.
            if(checkBoxUpgrade.isChecked() && !msg.isCheck) {
                checkBoxUpgrade.setChecked(false);
            }else if(!checkBoxUpgrade.isChecked() && msg.isCheck) {
                checkBoxUpgrade.setChecked(true);
            }
        }
    }.subsribe();
}
