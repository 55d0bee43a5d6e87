/*
 * Shares a rights poster as an image, either to the WeChat moments target or to the photo album.
 * shareImage first checks storage permissions through checkScrdStorage and stops if they are
 * missing, then hides the share bar and close button, hands the poster layout to
 * ShareManager.saveImage, restores both views and dismisses the dialog. The caller must trigger
 * the share again after the user grants a permission.
 */
package com.pritefen.live.ui.rightsandinterests.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.pritefen.live.AppContext;
import com.pritefen.live.ui.dialog.liveshare.ShareManager;

/**
 * 权益海报分享：把海报布局截成图片后分享到朋友圈或保存到相册。
 */
public class RightsShareUtils {

    /** 分享到朋友圈 */
    public static final int SHARE_WECHAT_CIRCLE = 1;
    /** 保存到相册 */
    public static final int SHARE_SAVE_IMAGE = 2;

    /**
     * 截图前隐藏分享按钮栏和关闭按钮(可为 null)，截完恢复，再关闭弹框。
     * 截图、保存和分享由 ShareManager.saveImage 完成，结果以 ShareLiveConverMsg 发出，提示由页面自己处理。
     *
     * @param fileName 图片文件名的来源(取 hashCode)，同一海报重复保存会覆盖同一文件
     * @param type     SHARE_WECHAT_CIRCLE 或 SHARE_SAVE_IMAGE
     */
    public static void shareImage(Activity activity, RelativeLayout posterLayout, LinearLayout shareLayout,
                                  String fileName, int type, Dialog dialog, View closeView) {
        // Without an activity or poster there is nothing to capture, so the call does nothing.
        if (activity == null || posterLayout == null) {
            return;
        }
        // A permission request was just made; the share stops here and is not resumed
        // automatically.
        if (!checkScrdStorage(activity)) {
            return;
        }
        // The current visibilities are kept so the views return to exactly their prior state, not
        // forced to VISIBLE.
        int shareVisibility = shareLayout != null ? shareLayout.getVisibility() : View.GONE;
        int closeVisibility = closeView != null ? closeView.getVisibility() : View.GONE;
        if (shareLayout != null) {
            shareLayout.setVisibility(View.GONE);
        }
        if (closeView != null) {
            closeView.setVisibility(View.GONE);
        }
        // GONE 的子 view 不参与绘制，截图里不带按钮
        int shareType = type == SHARE_WECHAT_CIRCLE ? 102 : 103;
        ShareManager.getInstance().saveImage(posterLayout, fileName, shareType, false);
        if (shareLayout != null) {
            shareLayout.setVisibility(shareVisibility);
        }
        if (closeView != null) {
            closeView.setVisibility(closeVisibility);
        }
        // The dialog is closed only after the capture call and only if it is still showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 已有读写存储权限时返回 true；否则向 activity 申请(请求码 225 写、226 读)并返回 false，授权后需再次触发。
     */
    public static boolean checkScrdStorage(Activity activity) {
        // Below Android M storage permissions are granted at install, so the method returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(AppContext.getApp(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // Write is checked first and read only when write is granted, so at most one
                // request is made per call; with neither granted, the first call asks for write
                // (225), and after that is granted the next call asks for read (226).
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 225);
                return false;
            }
            if (ContextCompat.checkSelfPermission(AppContext.getApp(), Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 226);
                return false;
            }
        }
        return true;
    }
}
