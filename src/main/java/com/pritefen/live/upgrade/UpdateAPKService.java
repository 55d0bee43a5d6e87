/*
 * Downloads the APK named by an UpgradeApk to a fixed file under external storage, reports
 * progress in notification 0, and opens the package installer when the download finishes.
 * onStartCommand reads the "updateApk" extra and runs initNotifiUtils on a background thread. That
 * method resolves the file paths, posts the first notification and starts updateRunnable on
 * another thread. UpgradeUtils.downloadFile reports through updateHandler, and UpgradeMsg events
 * are mapped onto the same handler. Its cases update the notification, the "updateing" preference
 * and mIsDownloading.
 */
package com.pritefen.live.upgrade;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import com.pritefen.live.AppConfig;
import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.UpgradeMsg;
import com.pritefen.live.common.event.msg.UpgradeProssMsg;
import com.pritefen.live.common.save.SharedPreferencesUtils;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.utils.YHDXUtils;

import java.io.File;
import java.io.IOException;

public class UpdateAPKService extends Service {

    /**
     * Set to true in initNotifiUtils just before the download thread starts. Cleared on
     * completion, failure or onDestroy. While true, new start commands are ignored.
     */
    private boolean mIsDownloading = false;

    private File mUpdateDir = null;
    private File mUpdateFile = null;

    private NotificationManager mUpdateNotificationManager = null;
    private Notification.Builder mUpdateNotification = null;
    private PendingIntent mUpdatePendingIntent = null;
    //是否有安装应用权限
    private boolean hasInstallPermission = false;
    /**
     * Read once when the class is initialized; it is resolved relative to the external storage
     * root in initNotifiUtils.
     */
    private final static String DOWNLOAD_PATH = AppConfig.getInstant().getUpgradePath();

    /**
     * Values of Message.what handled by updateHandler. DOWNLOAD_PROESS carries its progress text
     * as a String in msg.obj.
     */
    public static final int DOWNLOAD_COMPLETE = 0;
    public static final int DOWNLOAD_FAIL = 1;
    public static final int DOWNLOAD_PROESS = 2;

    public UpgradeApk updateApk;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // While a download is running, a repeat start command neither reads the extra nor
            // starts another thread.
            if (!mIsDownloading) {
                if (intent == null) {
                    stopSelf();
                    return START_NOT_STICKY;
                }
                updateApk = (UpgradeApk) intent.getSerializableExtra("updateApk");
                if (updateApk != null) {
                    // initNotifiUtils runs off the main thread; it in turn starts a second thread
                    // for the actual download.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            initNotifiUtils();
                        }
                    }).start();
                } else {
                    stopSelf();
                }
            }
        } catch (Exception e) {
            e.getStackTrace();
            stopSelf();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets "updateing" so it does not stay true when the service is destroyed mid-download.
        // It also unregisters the subscriber registered in the field initializer.
        SharedPreferencesUtils.setParam("updateing", false);
        mUpgradeMsg.unsubscribe();
        if (null != mUpdateNotificationManager) {
            mUpdateNotificationManager.cancelAll();
        }

        mIsDownloading = false;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void initNotifiUtils() {
        // Without mounted external storage there is nowhere to save the file, so the service stops
        // before any notification is posted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            mUpdateDir = new File(Environment.getExternalStorageDirectory(), DOWNLOAD_PATH);
            mUpdateFile = new File(mUpdateDir.getPath(), "youshi.apk");
        } else {
            stopSelf();
            return;
        }

        // Must come after the storage check because it reads mUpdateDir. It removes a leftover
        // youshi.apk so the download writes a fresh file.
        deleteOldAPKfile();

        mUpdateNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        mUpdateNotification = new Notification.Builder(AppContext.getApp());

        Intent updateCompletingIntent = new Intent();
        updateCompletingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The wrapped Intent has no action or component. The handler later attaches this
        // PendingIntent as the notification's content intent.
        mUpdatePendingIntent = PendingIntent.getActivity(this, 0, updateCompletingIntent, 0);

        mUpdateNotification.setContentText(YHDXUtils.getResString(R.string.apk_newversion_title));
        mUpdateNotification.setContentTitle(YHDXUtils.getResString(R.string.app_name));

        mUpdateNotification.setSmallIcon(R.mipmap.ic_launcher);
        mUpdateNotification.setTicker(YHDXUtils.getResString(R.string.apk_download_runingss));
        mUpdateNotification.setAutoCancel(true);
        mUpdateNotification.setWhen(System.currentTimeMillis());
        Notification mCompleteNotification = mUpdateNotification.build();
        // Every later update posts with the same id 0, so each replaces this one; onDestroy
        // removes them all with cancelAll.
        mUpdateNotificationManager.notify(0, mCompleteNotification);

        mIsDownloading = true;

        new Thread(new updateRunnable()).start();

    }

    class updateRunnable implements Runnable {
        /**
         * Obtained when the runnable is constructed, and sent only on the exception path below.
         * downloadFile is given the handler directly for its own messages.
         */
        Message message = updateHandler.obtainMessage();
        final Notification.Builder builder = mUpdateNotification;

        public void run() {
            message.what = DOWNLOAD_COMPLETE;
            try {
                if (!mUpdateDir.exists()) {
                    mUpdateDir.mkdirs();
                }
                // Ensures the target file exists before downloadFile receives its directory and
                // name.
                if (!mUpdateFile.exists()) {
                    mUpdateFile.createNewFile();
                }
                // Set before the download begins. Cleared by the complete and fail cases of
                // updateHandler, or by onDestroy.
                SharedPreferencesUtils.setParam("updateing", true);
                UpgradeUtils.downloadFile(
                        UpdateAPKService.this,
                        updateApk.url,
                        mUpdateDir.getAbsolutePath(),
                        mUpdateFile.getName(),
                        builder,
                        mUpdateNotificationManager,
                        updateHandler
                );

            } catch (Exception ex) {
                ex.printStackTrace();
                // Any exception from creating the directory or file, or from downloadFile, ends as
                // DOWNLOAD_FAIL, which deletes the partial file.
                message.what = DOWNLOAD_FAIL;
                //下载失败
                updateHandler.sendMessage(message);
            }
        }
    }

    /**
     * subsribe is chained in the field initializer, so the subscription is active from
     * construction. A status of 1 maps to DOWNLOAD_COMPLETE and any other value maps to
     * DOWNLOAD_FAIL.
     */
    private EventHub.Subscriber<UpgradeMsg> mUpgradeMsg = new EventHub.Subscriber<UpgradeMsg>() {
        @Override
        public void onPublish(UpgradeMsg item) {
            Message message = updateHandler.obtainMessage();
            if (item.status == 1) {//下载完成
                message.what = DOWNLOAD_COMPLETE;
                updateHandler.sendMessage(message);
            } else {
                message.what = DOWNLOAD_FAIL;
                updateHandler.sendMessage(message);
            }
        }
    }.subsribe();

    /**
     * The no-argument Handler binds to the Looper of the constructing thread. A service is
     * constructed on the main thread, so these cases run there, including installApk and the
     * toasts.
     */
    private Handler updateHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD_COMPLETE:
                    SharedPreferencesUtils.setParam("updateing", false);
                    mUpdateNotification.setContentIntent(mUpdatePendingIntent);
                    mUpdateNotification.setContentText("下载完成");
                    Notification notification = mUpdateNotification.build();
                    // Assigning defaults and flags directly replaces whatever values build() set
                    // on them.
                    notification.defaults = Notification.DEFAULT_SOUND;
                    notification.flags = Notification.FLAG_AUTO_CANCEL;
                    mUpdateNotificationManager.notify(0, notification);
                    mIsDownloading = false;
                    // mIsDownloading is cleared before the installer is launched, so a new start
                    // command can begin another download.
                    installApk();
                    ToastUtils.showToast("下载完成");
                    break;
                case DOWNLOAD_FAIL:
                    SharedPreferencesUtils.setParam("updateing", false);
                    // build() runs before setContentIntent here, so the posted failure
                    // notification does not carry the intent set on the next line; only later
                    // builds pick it up.
                    Notification failnotification = mUpdateNotification.build();
                    mUpdateNotification.setContentIntent(mUpdatePendingIntent);
                    failnotification.flags = Notification.FLAG_AUTO_CANCEL;
                    mUpdateNotificationManager.notify(0, failnotification);
                    // Removes the partial file so the next attempt starts from an empty file.
                    deleteOldAPKfile();
                    mIsDownloading = false;
                    ToastUtils.showToast("下载失败");
                    break;
                case DOWNLOAD_PROESS:
                    // The notification that is posted is built again after the text change, so it
                    // shows the msg.obj progress text. msg.obj must be a String because of the
                    // cast on the UpgradeProssMsg line.
                    Notification updatenotification = mUpdateNotification.build();
                    mUpdateNotification.setContentIntent(mUpdatePendingIntent);
                    updatenotification.flags = Notification.FLAG_AUTO_CANCEL;
                    mUpdateNotification.setContentText("正在下载:" + msg.obj);
                    mUpdateNotificationManager.notify(0, mUpdateNotification.build());
                    new UpgradeProssMsg((String) msg.obj).publish();
                    break;
                default:
                    // Any unrecognized what code stops the service.
                    stopSelf();
                    break;
            }
        }
    };

    public void deleteOldAPKfile() {
        // Uses the same fixed name as mUpdateFile. It needs mUpdateDir to be set, which happens
        // only after initNotifiUtils passes its storage check.
        File oldFile = new File(mUpdateDir.getPath(), "youshi.apk");
        if (oldFile.exists()) {
            oldFile.delete();
        }
    }

    /**
     * 安装应用
     */
    private void installApk() {
        // 获取当前sdcard存储路径
        File apkfile = new File(mUpdateDir.getPath(), "youshi.apk");
        if (!apkfile.exists()) {
            return;
        }
        // 通过Intent安装APK文件
        String command = "chmod +x " + apkfile;
        try {
            Runtime.getRuntime().exec(command);
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            if(YHDXUtils.isVIVO()){
                intent.setDataAndType(Uri.parse("file://" + apkfile.toString()), "application/vnd.android.package-archive");
            }else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //先获取是否有安装未知来源应用的权限
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // On Android O and later, installing needs the unknown-sources permission.
                        // Without it, the code shows a toast, opens the settings screen and
                        // returns without starting the installer.
                        hasInstallPermission = getPackageManager().canRequestPackageInstalls();
                        if (!hasInstallPermission) {
                            //弹框提示用户手动打开
                            ToastUtils.showToast("安装应用需要打开未知来源权限，请去设置中开启权限");
                            //此方法需要API>=26才能使用
                            startInstallPermissionSettingActivity();
                            return;
                        }
                    }
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Uri contentUri = FileProvider.getUriForFile(AppContext.getApp(),
                            "com.pritefen.live.fileprovider", apkfile);
                    intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                } else {
                    intent.setDataAndType(Uri.parse("file://" + apkfile.toString()), "application/vnd.android.package-archive");
                }
            }
            // Prefers the current activity as the launcher. Otherwise the service context starts
            // the installer, which needs the FLAG_ACTIVITY_NEW_TASK added above.
            if (AppContext.getApp() != null && AppContext.getApp().getcurrentActivity() != null) {
                AppContext.getApp().getcurrentActivity().startActivity(intent);
            } else {
                startActivity(intent);
            }
        } catch (IOException e) {
            // An IOException can only come from exec. Other failures, such as FileProvider
            // rejecting a path it is not configured for, reach the next catch and show the
            // app-store message.
            e.printStackTrace();
            ToastUtils.showToast("安装失败");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("安装失败,请到应用商店更新");
        }
    }


    private void startInstallPermissionSettingActivity() {
        // ACTION_MANAGE_UNKNOWN_APP_SOURCES exists only from API 26, so on older versions nothing
        // is started.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
            startActivity(intent);
        }
    }

}
