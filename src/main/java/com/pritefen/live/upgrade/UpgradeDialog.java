/*
 * Checks the server for a newer app version and, when one exists, shows an update dialog whose
 * button starts UpdateAPKService to download it. detectionAPK gets the current version name, which
 * is cached in YHDXUtils.app_version_info, and sends the request. On the reply it either shows the
 * dialog or, in background mode, publishes the result as events for other code to handle. A forced
 * update hides the cancel option and turns the button into a progress label fed by UpgradeProssMsg
 * events, while an optional update closes the dialog as the download starts. The reply paths that
 * don't show the dialog, and hideDialog, publish PopWindowsMsg(3) and call
 * PopUpWindowEngine.isCheck.
 */
package com.pritefen.live.upgrade;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.CehckUpgradeMsg;
import com.pritefen.live.common.event.msg.PopWindowsMsg;
import com.pritefen.live.common.event.msg.UpgradeProssMsg;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.PopUpWindowEngine;
import com.pritefen.live.enviroment.AppEnv;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqUpgradeEntity;
import com.pritefen.live.protocol.entity.resp.RespUpgradeEntity;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.LoadingDialog;

public class UpgradeDialog {
    /**
     * Update info from the latest check that found one; the button handler and key listener read
     * isforceupdate from it after showUpdateAPKDialog returns, so it must be set before the dialog
     * can be used.
     */
    private UpgradeApk updateApk;

    /**
     * Created once and reused, so later checks fill the same dialog again instead of stacking new
     * ones.
     */
    private Dialog mUDialog = null;

    private LoadingDialog mLoading;
    /**
     * When true, a loading dialog covers the request and failure messages are toasted; when false
     * the check runs without that UI.
     */
    private boolean mShowLoading = false;
    /**
     * When true, a found update is published as a CehckUpgradeMsg instead of being shown here.
     */
    private boolean mBackground;
    private Context mContext;
    /**
     * Re-read on each update tap on API 26 and above.
     */
    private boolean hasInstallPermission = false;

    private TextView updateBtn;


    /**
     * Foreground check, so a found update is shown as a dialog. With showLoading true the context
     * must be an Activity, because detectionAPK casts it.
     */
    public UpgradeDialog(Context context,boolean showLoading){
        mContext = context;
        mShowLoading = showLoading;
        mBackground = false;
    }

    /**
     * @param background 是否在后台检查更新
     */
    public UpgradeDialog(Context context,boolean showLoading, boolean background){
        mContext = context;
        mShowLoading = showLoading;
        mBackground = background;
    }

    /**
     * The check is asynchronous and its result arrives in the listener below. If the package info
     * can't be read, the method returns without sending any request.
     */
    public void detectionAPK() {

        if(mShowLoading){
            startDialog((Activity) mContext);
        }
        // The version name comes from the package manager only the first time and is then cached
        // in the shared static field, so later checks skip the lookup.
        String versionName = YHDXUtils.app_version_info;
        if (TextUtils.isEmpty(versionName)) {
            PackageManager packageManager = AppContext.getApp().getPackageManager();
            PackageInfo packageInfo;
            try {
                packageInfo = packageManager.getPackageInfo(
                        AppContext.getApp().getPackageName(), 0);
                YHDXUtils.app_version_info = packageInfo.versionName;
                versionName = YHDXUtils.app_version_info;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                return;
            }
        }
        RequestHandler.checkUpgrade(new ReqUpgradeEntity(versionName), new HttpTaskListener<RespUpgradeEntity>(RespUpgradeEntity.class) {
            @Override
            public void onResponse(RespUpgradeEntity entity, ResponseStatus status) {
                if (mShowLoading){
                    stopDialog();
                }
                if (ResponseStatus.isSucceed(status)) {
                    // An update is offered only when the reply code equals Constants.COMPLETE and
                    // the reply carries data with a non-empty download URL; any other successful
                    // reply counts as "no update".
                    if (entity != null && entity.code == Constants.COMPLETE && entity.data != null && !TextUtils.isEmpty(entity.data.url)) {
                        if(!mBackground){
                            showUpdateAPKDialog(entity.data);

                        }else{
                            // In background mode the update info goes to subscribers instead of
                            // opening UI from here.
                            new PopWindowsMsg(3).publish();
                            new CehckUpgradeMsg(true,entity.data).publish();
                            PopUpWindowEngine.getInstance().isCheck();
                        }

                    } else {
                        if(mShowLoading && entity != null){
                            ToastUtils.showToast(entity.msg);
                        }
                        new PopWindowsMsg(3).publish();
                        new CehckUpgradeMsg(false,null).publish();
                        PopUpWindowEngine.getInstance().isCheck();
                    }
                } else {
                    if(mShowLoading) {
                        ToastUtils.showToast(entity.msg);
                    }
                    new PopWindowsMsg(3).publish();
                    new CehckUpgradeMsg(false,null).publish();
                    PopUpWindowEngine.getInstance().isCheck();
                }
            }

        },this);
    }

    /**
     * Does nothing if either the update info or the context is null; the info travels to the
     * service as the "updateApk" extra.
     */
    public void startUpdateService(UpgradeApk apk) {
        if (apk != null && mContext != null) {
            Intent intent = new Intent(mContext, UpdateAPKService.class);
            intent.putExtra("updateApk", apk);
            mContext.startService(intent);
        }
    }

    /**
     * 显示更新的对话框
     */
    private void showUpdateAPKDialog(final UpgradeApk apk) {
        // Kept in a field because the key listener and the button handler read it after this
        // method has returned.
        updateApk=apk;


        if (mUDialog == null) {
            mUDialog = new Dialog(mContext, R.style.MyDialogStyle);
        }
        // The view is inflated again on each call, so updateBtn always points to the button in the
        // latest content.
        View view = LayoutInflater.from(mContext.getApplicationContext()).inflate(R.layout.view_upgrade_dialog, null);
        TextView versionTv = view.findViewById(R.id.version_tv);
        TextView contentTv = view.findViewById(R.id.content_tv);
        updateBtn = view.findViewById(R.id.update_btn);
        TextView cancelTv = view.findViewById(R.id.cancel_tv);

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideDialog();
            }
        });

        updateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Installing needs a BaseActivity to check storage permission and open settings,
                // so with any other context the button does nothing.
                if(mContext == null || !(mContext instanceof  BaseActivity)){
                    return;
                }
                BaseActivity activity = (BaseActivity) mContext;
                if (activity.checkScrdStorage()){
                    // On API 26 and above the app must be allowed to install packages from unknown
                    // sources. Without that the user is sent to the settings screen and the tap
                    // ends, so they must tap again after granting it.
                    if (android.os.Build.VERSION.SDK_INT >= 26) {
                        hasInstallPermission = activity.getPackageManager().canRequestPackageInstalls();
                        if (!hasInstallPermission) {
                            ToastUtils.showToast("安装应用需要打开未知来源权限，请去设置中开启权限");
                            startInstallPermissionSettingActivity(activity);
                            return;
                        }
                    }

                    // A forced update keeps the dialog open and disables the button so the
                    // download can't be started twice; the progress text then arrives through
                    // mUpgradeMsg.
                    if (updateApk.isforceupdate > 0) {
                        updateBtn.setText("下载中...");
                        updateBtn.setEnabled(false);

                    } else {
                        hideDialog();
                    }
                    startUpdateService(apk);
                } else {
                    ToastUtils.showToast("请打开存储卡读写权限后再更新");
                }
            }
        });

        // The version name and package size are formatted into the apk_version string resource.
        versionTv.setText(AppContext.getApp().getString(R.string.apk_version, updateApk.versionname, updateApk.packagesize));
        contentTv.setText(updateApk.content);

        try {
            if(mUDialog == null){
                return;
            }
            mUDialog.setContentView(view);
            Window window = mUDialog.getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            // Moves the window -120 along the y axis from its gravity position.
            wl.y = -120;
            window.setAttributes(wl);
            // A forced update can't be cancelled by touch or by the dialog's own back handling,
            // and its cancel link is hidden; back still reaches mKeyListener.
            if (updateApk.isforceupdate > 0){
                mUDialog.setCancelable(false);
                cancelTv.setVisibility(View.GONE);
            } else {
                cancelTv.setVisibility(View.VISIBLE);
                mUDialog.setCancelable(true);
            }
            // Width and the key listener are set only when the dialog isn't already visible, so
            // calling again on a visible dialog only swaps its content.
            if (!mUDialog.isShowing()) {
                WindowManager manger = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                Display display = manger.getDefaultDisplay();
                WindowManager.LayoutParams wmll = mUDialog.getWindow().getAttributes();
                wmll.width = display.getWidth();
                wmll.height = WindowManager.LayoutParams.WRAP_CONTENT;
                mUDialog.getWindow().setAttributes(wl);
                mUDialog.setOnKeyListener(mKeyListener);
                mUDialog.show();
            }
        }catch(Exception e){
            // A failure to show the dialog still publishes PopWindowsMsg(3), as the reply paths
            // that show no dialog do.
            new PopWindowsMsg(3).publish();
            e.printStackTrace();
        }
    }

    /**
     * Subscribed as soon as this object is built and unsubscribed only in hideDialog; each
     * progress event rewrites the update button text, for example "下载进度：35%".
     */
    private EventHub.Subscriber<UpgradeProssMsg> mUpgradeMsg = new EventHub.Subscriber<UpgradeProssMsg>() {


        @Override
        public void onPublish(UpgradeProssMsg msg) {
            if(updateBtn!=null){
                updateBtn.setText("下载进度："+msg.number);
            }

        }
    }.subsribe();

    /**
     * Acts only while the dialog is showing, so a second call does nothing and publishes no
     * duplicate messages.
     */
    public void hideDialog(){
        if(mUDialog != null && mUDialog.isShowing()) {
            new PopWindowsMsg(3).publish();
            PopUpWindowEngine.getInstance().isCheck();
            mUpgradeMsg.unsubscribe();
            mUDialog.dismiss();
        }
    }

    /**
     * Toasts only when loading UI was requested, so checks without loading UI stay silent.
     */
    public void showToast(String msg){
        if(mShowLoading){
            ToastUtils.showToast(msg);
        }
    }

    /**
     * The back key closes the dialog and, for a forced update, also ends the app through
     * AppEnv.finalizeApp. Returning false leaves the event unconsumed for normal handling.
     */
    DialogInterface.OnKeyListener mKeyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            hideDialog();
            if (updateApk.isforceupdate > 0){
                AppEnv.finalizeApp(mContext);
            }
            return false;
        }
    };

    /**
     * The LoadingDialog is created on first use and reused by later checks.
     */
    protected void startDialog(Activity context){
        if(mShowLoading){
            if (mLoading == null) {
                mLoading = new LoadingDialog(context);
            }

            mLoading.show();
        }
    }

    protected void stopDialog(){
        if(mShowLoading){
            if (mLoading != null){
                mLoading.hide();
            }
        }
    }

    /**
     * Uses the same request code, 10087, as UpgradeUnknowUtils.
     */
    private void startInstallPermissionSettingActivity(Activity context) {
        if (Build.VERSION.SDK_INT >= 26) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
            context.startActivityForResult(intent, 10087);
        }
    }
}
