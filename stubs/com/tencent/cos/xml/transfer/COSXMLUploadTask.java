// Stand-in for Tencent Cloud COS's com.tencent.cos.xml.transfer.COSXMLUploadTask: the COS Android
// SDK is not served by the registry. Written from UpLoadHelpUtil and the listeners of its callers.
// On a background thread it asks the service's credential provider for a key (as a signed upload
// would), then copies the source file into the local bucket folder slice by slice, reporting
// progress, and ends with onSuccess (httpCode 200, accessUrl = object URL) or onFail. cancel()
// stops the copy, removes the partial object and reports onFail; pause() stops it silently.
// An outcome reached before the result listener is set is delivered when it is set.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.qcloud.core.common.QCloudClientException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class COSXMLUploadTask {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final CosXmlService service;
    private final TransferConfig config;
    private final String bucket;
    private final String key;
    private final CosXmlRequest request;
    private final String srcPath;

    private volatile CosXmlProgressListener progressListener;
    private CosXmlResultListener resultListener;
    private volatile boolean canceled;
    private volatile boolean paused;
    // 结果：CosXmlResult 或 CosXmlClientException
    private Object outcome;

    COSXMLUploadTask(CosXmlService service, TransferConfig config, String bucket, String cosPath, String srcPath) {
        this.service = service;
        this.config = config;
        this.bucket = bucket;
        // 对象键不带开头的 "/"
        String k = cosPath == null ? "" : cosPath;
        while (k.startsWith("/")) {
            k = k.substring(1);
        }
        this.key = k;
        this.srcPath = srcPath;
        String url = bucket == null || bucket.isEmpty() || key.isEmpty() ? null : service.getAccessUrl(bucket, key);
        this.request = new CosXmlRequest(bucket, cosPath, srcPath, url);
    }

    void start() {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Object result = upload();
                if (result != null) {
                    finish(result);
                }
            }
        });
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        this.progressListener = listener;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        Object done;
        synchronized (this) {
            this.resultListener = listener;
            done = outcome;
        }
        if (done != null) {
            deliver(listener, done);
        }
    }

    public void cancel() {
        canceled = true;
    }

    public void pause() {
        paused = true;
    }

    /** Returns the outcome, or null when paused. */
    private Object upload() {
        if (bucket == null || bucket.isEmpty()) {
            return new CosXmlClientException("bucket must not be empty");
        }
        if (key.isEmpty()) {
            return new CosXmlClientException("cosPath must not be empty");
        }
        File src = srcPath == null ? null : new File(srcPath);
        if (src == null || !src.isFile()) {
            return new CosXmlClientException("upload file does not exist: " + srcPath);
        }
        try {
            service.getCredentialProvider().getCredentials();
        } catch (QCloudClientException e) {
            return new CosXmlClientException(e.getMessage(), e);
        }
        File dest = service.getObjectFile(bucket, key);
        File parent = dest.getParentFile();
        // another upload may make the same folder meanwhile: what counts is that it is there
        if (!parent.mkdirs() && !parent.isDirectory()) {
            return new CosXmlClientException("cannot create " + parent);
        }
        long total = src.length();
        long slice = total > config.divisionForUpload ? config.sliceSizeForUpload : Math.max(total, 1);
        long done = 0;
        boolean complete = false;
        try {
            InputStream in = new FileInputStream(src);
            OutputStream out = new FileOutputStream(dest);
            try {
                byte[] buf = new byte[8192];
                while (!canceled && !paused) {
                    long sliceLeft = slice;
                    int len = 0;
                    while (sliceLeft > 0 && !canceled && !paused
                            && (len = in.read(buf, 0, (int) Math.min(buf.length, sliceLeft))) != -1) {
                        out.write(buf, 0, len);
                        sliceLeft -= len;
                        done += len;
                    }
                    if (canceled || paused) {
                        break;
                    }
                    CosXmlProgressListener listener = progressListener;
                    if (listener != null) {
                        listener.onProgress(done, total);
                    }
                    if (len == -1 || done >= total) {
                        complete = true;
                        break;
                    }
                }
            } finally {
                in.close();
                out.close();
            }
        } catch (IOException e) {
            dest.delete();
            return new CosXmlClientException(e.getMessage(), e);
        }
        if (!complete) {
            dest.delete();
            return paused && !canceled ? null : new CosXmlClientException("upload canceled");
        }
        service.log("uploaded " + srcPath + " -> " + request.getRequestURL());
        CosXmlResult result = new CosXmlResult();
        // Always 200 in this stub, unlike the COS SDK, whose result carries the HTTP status that
        // the service returned.
        result.httpCode = 200;
        result.httpMessage = "OK";
        result.accessUrl = request.getRequestURL();
        return result;
    }

    private void finish(Object result) {
        CosXmlResultListener listener;
        synchronized (this) {
            outcome = result;
            listener = resultListener;
        }
        if (listener != null) {
            deliver(listener, result);
        }
    }

    private void deliver(CosXmlResultListener listener, Object result) {
        if (result instanceof CosXmlResult) {
            listener.onSuccess(request, (CosXmlResult) result);
        } else {
            // The service exception is always null here, since every failure that upload() returns
            // is built as a client exception; the COS SDK passes a CosXmlServiceException when the
            // service itself rejects the request.
            listener.onFail(request, (CosXmlClientException) result, null);
        }
    }
}
