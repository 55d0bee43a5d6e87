/*
 * Gives each upload kind an entry point and builds the storage paths those uploads go to, and
 * every entry point calls the UpLoadHelpUtil singleton. Only uploadImage builds its own
 * destination, while the others take cosPth as a finished path. The builders combine a fixed
 * prefix with the current date in the device's default time zone, and most also add
 * System.currentTimeMillis() so names differ.
 */
package com.pritefen.live.common.qcloud;

import android.text.TextUtils;

import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.pritefen.live.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class YHDXQCloudUtils {
    public static void uploadAvatar(String cosPth, String srcPth, CosXmlProgressListener progressListener, CosXmlResultListener resultListener) {
        upload(cosPth, srcPth, progressListener, resultListener);
    }

    public static void uploadVideo(String cosPth, String srcPth, CosXmlProgressListener progressListener, CosXmlResultListener resultListener) {
        upload(cosPth, srcPth, progressListener, resultListener);
    }

    static void uploadImage(String cosPth, String srcPth, CosXmlProgressListener progressListener, CosXmlResultListener resultListener) {
        // The destination is /story/images/ followed by the yyyyMM month, the millisecond time and
        // whatever StringUtils.getLastName returns for the source path, with no separator before
        // that last part.
        upload(builderImagePath(cosPth, StringUtils.getLastName(srcPth)), srcPth, progressListener, resultListener);
    }

    public static void uploadEvaluateImage(String cosPth, String srcPth, CosXmlProgressListener progressListener, CosXmlResultListener resultListener) {
        upload(cosPth, srcPth, progressListener, resultListener);
    }

    public static void uploadAfterSaleImage(String cosPth, String srcPth, CosXmlProgressListener progressListener, CosXmlResultListener resultListener) {
        upload(cosPth, srcPth, progressListener, resultListener);
    }

    public static void uploadIMLog(String cosPth, String srcPth, CosXmlProgressListener progressListener, CosXmlResultListener resultListener) {
        upload(cosPth, srcPth, progressListener, resultListener);
    }

    private static void upload(String cosPth, String srcPth, CosXmlProgressListener progressListener, CosXmlResultListener resultListener) {
        UpLoadHelpUtil.getInstance().upload(cosPth, srcPth, progressListener, resultListener);
    }

    /**
     * For example, userId "42" and name "photo.jpg" give /avatar/<yyyy-MM-dd>/42/<millis>.jpg,
     * because getName keeps only the extension.
     */
    public static String builderPath(String userId, String name) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String path = formatter.format(new Date()) + "/" + userId + "/" + System.currentTimeMillis() + getName(name);
        return "/avatar/" + path;
    }

    /**
     * Unlike the avatar path, the IM and live log paths keep fileName whole and add no timestamp,
     * so uploading the same name twice on one day targets the same path.
     */
    public static String builderIMLogPath(String userId, String fileName) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String path = formatter.format(new Date()) + "/" + userId + "/" + fileName;
        return "/livelog/im/" + path;
    }

    public static String builderIMLivePath(String userId, String fileName) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String path = formatter.format(new Date()) + "/" + userId + "/" + fileName;
        return "/livelog/live/" + path;
    }

    /**
     * Returns the text from the last dot onward, dot included, so "a/b.c.jpg" gives ".jpg". With
     * no dot the input comes back unchanged. A null input makes lastIndexOf throw, which is
     * caught, so null is returned.
     */
    public static String getName(String srcPth) {
        try {
            String str = ".";
            String fileSuffix = srcPth;
            int index = fileSuffix.lastIndexOf(str);
            if (index != -1) {
                srcPth = fileSuffix.substring(index);
            }
        } catch (Exception e) {
        }
        return srcPth;
    }

    public static String builderVideoPath(String userId, String name) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMM");
        // name follows the millisecond time directly, so name ".mp4" gives
        // /story/videos/<yyyyMM>/<millis>.mp4. The image, evaluation and after-sale builders join
        // their parts the same way.
        String path = formatter.format(new Date()) + "/" + System.currentTimeMillis() + name;
        return "/story/videos/" + path;
    }

    public static String builderSingleVideoPath(String userId, String name) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMM");
        String path = formatter.format(new Date()) + "/" + System.currentTimeMillis() + name;
        return "/story/videos/av/" + path;
    }

    public static String builderImagePath(String userId, String name) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMM");
        String path = formatter.format(new Date()) + "/" + System.currentTimeMillis() + name;
        return "/story/images/" + path;
    }

    public static String builderEvaluateImagePath(String orderId, String cartid, String userId, String name) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMM");
        String path = formatter.format(new Date()) + "/" + System.currentTimeMillis() + name;
        // Here the order, cart and user ids come before the month segment, so name ".jpg" gives
        // /shareOrder/o1/c1/u1/<yyyyMM>/<millis>.jpg.
        return "/shareOrder/" + orderId + "/" + cartid + "/" + userId + "/" + path;
    }

    public static String builderAfterSaleImagePath(String userId, String name) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMM");
        String path = formatter.format(new Date()) + "/" + System.currentTimeMillis() + name;
        return "/saleSupport/" + userId + "/" + path;
    }

    public static boolean upLoadSuccess(int httpCode, String url) {
        // Requires a 2xx code and a non-empty URL. A 204 with a URL passes, a 200 with an empty or
        // null URL fails, and a 300 fails.
        return httpCode >= 200 && httpCode < 300 && !TextUtils.isEmpty(url);
    }
}
