/*
 * Runs a sample image upload. upLoad calls RequestHandler.getQCloudTemKey, then hands a file from
 * the DCIM/Camera folder of external storage to YHDXQCloudUtils.uploadImage with two shared static
 * listeners. The progress listener logs the completed amount against the target, and the result
 * listener logs the outcome and rechecks success with upLoadSuccess.
 */
package com.pritefen.live.common.qcloud;

import android.os.Environment;
import android.util.Log;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.entity.reqeust.ReqNullEntity;

import java.io.File;

public class UpLoadTest {
    private static final String TAG = UpLoadTest.class.getSimpleName();
    private static CosXmlProgressListener cosXmlProgressListener = new CosXmlProgressListener() {
        @Override
        public void onProgress(long complete, long target) {
            Logger.e(UpLoadTest.TAG, "complete::" + complete + "，，target::" + target);
        }
    };
    private static CosXmlResultListener cosXmlResultListener = new CosXmlResultListener() {
        @Override
        public void onSuccess(CosXmlRequest request, CosXmlResult result) {
            Logger.e(UpLoadTest.TAG, "request::" + request.toString() + ",,result::" + result);
            int httpCode = result.httpCode;
            String url = result.accessUrl;
            request.getRequestURL();
            // A success callback still counts as rejected when the HTTP code is outside 200 to 299
            // or the access URL is empty. For example, code 200 with an empty URL logs the
            // rejection line.
            if (!YHDXQCloudUtils.upLoadSuccess(httpCode, url)) {
                Logger.e(UpLoadTest.TAG, "onSuccess rejected::httpCode::" + httpCode + ",,url::" + url);
            }
        }

        @Override
        public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
            // Log.getStackTraceString renders the full trace of the client and service exceptions.
            Logger.e(UpLoadTest.TAG, "onFail::" + Log.getStackTraceString(exception) + Log.getStackTraceString(serviceException));
        }
    };

    public static void upLoad() {
        RequestHandler.getQCloudTemKey(new ReqNullEntity(), null);
        // uploadImage places the file at a path built by builderImagePath, so "123" is only passed
        // on as its userId argument.
        YHDXQCloudUtils.uploadImage("123", Environment.getExternalStorageDirectory() + File.separator + "DCIM/Camera/IMG_20190315_105615.jpg", cosXmlProgressListener, cosXmlResultListener);
    }
}
