/*
 * Wraps the YHDXQCloudUtils uploads behind the Upyun listener interfaces. Each method builds a
 * storage path from its ids and the file name, starts the upload, and adapts the COS progress and
 * result callbacks to UpProgressListener and UpCompleteListener. Both listeners may be null.
 * Success is reported only when YHDXQCloudUtils.upLoadSuccess accepts the HTTP code and access
 * URL. Any other outcome reports false with a message.
 */
package com.pritefen.live.common.upyun;

import com.pritefen.live.common.qcloud.YHDXQCloudUtils;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.utils.StringUtils;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.upyun.library.listener.UpCompleteListener;
import com.upyun.library.listener.UpProgressListener;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片、视频上传（Upyun 接口形式）：文件经应用的云存储上传（YHDXQCloudUtils），
 * 成功时回调 {"code":200,"url":"<存储路径>"}，调用方在前面拼 Constants.UPYUN_URL；失败时回调错误信息。
 */
public class UpyunUtils {

    /** 售后图片 */
    public static void uploadAfterSaleImage(String suborderId, File file, UpProgressListener progressListener,
                                            UpCompleteListener completeListener) {
        // The storage path combines the sub-order id with the last name segment of the local file
        // path.
        String savePath = YHDXQCloudUtils.builderAfterSaleImagePath(suborderId, StringUtils.getLastName(file.getPath()));
        YHDXQCloudUtils.uploadAfterSaleImage(savePath, file.getPath(), progress(progressListener),
                result(savePath, completeListener));
    }

    /** 晒单图片 */
    public static void uploadEvaluateImage(String orderId, String merchandiseId, String expressId, File file,
                                           UpProgressListener progressListener, UpCompleteListener completeListener) {
        String savePath = YHDXQCloudUtils.builderEvaluateImagePath(orderId, merchandiseId, expressId,
                StringUtils.getLastName(file.getPath()));
        YHDXQCloudUtils.uploadEvaluateImage(savePath, file.getPath(), progress(progressListener),
                result(savePath, completeListener));
    }

    /**
     * 视频：立即返回 [源视频地址, 存储路径, 播放地址]；这里不做转码，播放地址即源视频地址。
     */
    public static List<String> uploadVideo(String userId, File file, UpProgressListener progressListener,
                                           UpCompleteListener completeListener) {
        String savePath = YHDXQCloudUtils.builderVideoPath(userId, StringUtils.getVideoLastName(file.getPath()));
        List<String> paths = new ArrayList<>();
        // Index 0 and index 2 are the same full URL, while index 1 is the bare storage path that
        // the completion callback also reports.
        paths.add(Constants.UPYUN_URL + savePath);
        paths.add(savePath);
        paths.add(Constants.UPYUN_URL + savePath);
        // The upload runs asynchronously. The list is returned before it finishes, so the URLs are
        // not yet reachable when this method returns.
        YHDXQCloudUtils.uploadVideo(savePath, file.getPath(), progress(progressListener),
                result(savePath, completeListener));
        return paths;
    }

    private static CosXmlProgressListener progress(final UpProgressListener listener) {
        return new CosXmlProgressListener() {
            @Override
            public void onProgress(long complete, long target) {
                // Progress is forwarded unchanged as bytes completed and bytes total, and a null
                // listener simply drops it.
                if (listener != null) {
                    listener.onRequestProgress(complete, target);
                }
            }
        };
    }

    private static CosXmlResultListener result(final String savePath, final UpCompleteListener listener) {
        return new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                if (listener == null) return;
                // A successful request callback is not enough on its own. The HTTP code and access
                // URL must also pass upLoadSuccess, otherwise the completion reports false.
                if (YHDXQCloudUtils.upLoadSuccess(result.httpCode, result.accessUrl)) {
                    try {
                        JSONObject json = new JSONObject();
                        // For a storage path P, the callback receives the JSON text
                        // {"code":200,"url":"P"}, and the caller prefixes Constants.UPYUN_URL to
                        // the url.
                        json.put("code", 200);
                        json.put("url", savePath);
                        listener.onComplete(true, json.toString());
                    } catch (Exception e) {
                        // If building the JSON fails, it still reports success, but passes the raw
                        // storage path in place of the JSON text.
                        listener.onComplete(true, savePath);
                    }
                } else {
                    // String.valueOf turns a null HTTP message into the text "null" instead of
                    // passing null.
                    listener.onComplete(false, String.valueOf(result.httpMessage));
                }
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException,
                               CosXmlServiceException serviceException) {
                if (listener == null) return;
                // The client exception's message is preferred over the service exception's. When
                // both are null, the message is empty.
                String message = clientException != null ? clientException.getMessage()
                        : serviceException != null ? serviceException.getMessage() : "";
                listener.onComplete(false, message);
            }
        };
    }
}
