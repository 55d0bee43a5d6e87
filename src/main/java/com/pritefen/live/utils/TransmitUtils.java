/*
 * Share helpers. One shows the app's share dialog fragment at most once per tag; the others hand
 * local image files to the com.tencent.mm app through explicit ACTION_SEND or ACTION_SEND_MULTIPLE
 * intents. Each direct share first calls isInstallWeChart. It shows a toast instead of starting
 * anything when that package is missing or no file exists.
 */
package com.pritefen.live.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pritefen.live.BaseActivity;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.protocol.entity.TransmitOptionEntity;
import com.pritefen.live.view.TransmitDialogFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 分享的工具类
 */

public class TransmitUtils {
    /**
     * The tag is the de-duplication key: if a fragment with this tag is already attached, nothing
     * is added. The cast to BaseActivity throws for other activities, and that exception, like any
     * other here, is only logged.
     */
    public static void builderhareDialog(FragmentActivity activity, TransmitOptionEntity option, String tag) {

        try {
            if (activity != null) {
                Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
                if (fragment != null)
                    return;
                // commitAllowingStateLoss lets the dialog be added even after state has been
                // saved. executePendingTransactions runs the transaction at once, so a quick
                // second call already finds the tag.
                activity
                        .getSupportFragmentManager()
                        .beginTransaction()
                        .add(TransmitDialogFragment.builderInstance((BaseActivity) activity, option),
                                tag)
                        .commitAllowingStateLoss();
                activity.getSupportFragmentManager().executePendingTransactions();
            }

        } catch (Exception e) {
            Logger.exception(e);
        }
    }


    public static void sharePicToFriendNoSDK(Context context, String pathImg) {
        if (!isInstallWeChart(context)) {
            Toast.makeText(context, "您没有安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent it = new Intent();
        // The explicit component sends the intent straight to the image-share screen of
        // com.tencent.mm instead of through a chooser.
        it.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));
        it.setAction(Intent.ACTION_SEND);
        it.setType("image/*");
        if (new File(pathImg).exists()) {
            it.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(pathImg)));
            context.startActivity(it);
        } else {
            Toast.makeText(context, "文件不存在", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 通过微信分享9张图片到朋友
     *
     * @param context
     * @param des
     * @param pathImg
     */
    public static void share9PicsToWXFriend(Context context, String des, List<String> pathImg) {
        if (!isInstallWeChart(context)) {
            Toast.makeText(context, "您没有安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a Context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        intent.setComponent(comp);
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        ArrayList<Uri> imageUris = new ArrayList<Uri>();
        // Paths whose file does not exist are skipped silently; only an empty result list stops
        // the share.
        for (String path : pathImg) {
            File file = new File(path);
            if (!file.exists()) {
                continue;
            }
            imageUris.add(Uri.fromFile(file));
        }
        if (imageUris.size() == 0) {
            Toast.makeText(context, "图片不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        intent.setType("image/*");
        // The ArrayList of Uris goes in as a parcelable list extra under EXTRA_STREAM, the form
        // that ACTION_SEND_MULTIPLE carries.
        intent.putExtra(Intent.EXTRA_STREAM, imageUris);
        context.startActivity(intent);
    }

    /**
     * 通过微信分享9张图片到朋友圈
     *
     * @param context
     * @param des
     * @param pathImg
     */


    public static void share9PicsToWXCircle(Context context, String des, List<String> pathImg) {
        if (!isInstallWeChart(context)) {
            Toast.makeText(context, "您没有安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Same flow as share9PicsToWXFriend, but aimed at the timeline share screen of the same
        // package.
        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        intent.setComponent(comp);
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        ArrayList<Uri> imageUris = new ArrayList<Uri>();
        for (String path : pathImg) {
            File file = new File(path);
            if (!file.exists()) {
                continue;
            }
            imageUris.add(Uri.fromFile(file));
        }
        if (imageUris.size() == 0) {
            Toast.makeText(context, "图片不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, imageUris);
        context.startActivity(intent);
    }

    /**
     * 判断是否安装微信客户端
     *
     * @param context
     * @return true 为已安装，
     * false 为未安装
     */
    public static boolean isInstallWeChart(Context context) {
        PackageInfo packageInfo = null;
        try {
            // getPackageInfo throws when the package is absent; the exception is printed and
            // packageInfo stays null, which maps to false.
            packageInfo = context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }


}
