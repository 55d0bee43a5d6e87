// Stand-in for Tencent Cloud COS's com.tencent.cos.xml.CosXmlService: the COS Android SDK is not
// served by the registry and its buckets are out of reach here. A bucket is a local folder:
// <system property cos.bucket.dir>/<bucket>, or <app files dir>/cos/<bucket> when unset. An
// object's URL is <system property cos.base.url>/<key> when set (e.g. a local server over that
// folder), otherwise the file: URL of the stored object.
package com.tencent.cos.xml;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;

import java.io.File;

public class CosXmlService {
    private static final String TAG = "CosXmlService";

    private final Context context;
    private final CosXmlServiceConfig config;
    private final BasicLifecycleCredentialProvider credentialProvider;

    public CosXmlService(Context context, CosXmlServiceConfig config, BasicLifecycleCredentialProvider credentialProvider) {
        this.context = context;
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    public BasicLifecycleCredentialProvider getCredentialProvider() {
        return credentialProvider;
    }

    public File getObjectFile(String bucket, String key) {
        String root = System.getProperty("cos.bucket.dir");
        File bucketDir = root != null ? new File(root, bucket) : new File(new File(context.getFilesDir(), "cos"), bucket);
        return new File(bucketDir, key);
    }

    public String getAccessUrl(String bucket, String key) {
        String base = System.getProperty("cos.base.url");
        if (base != null) {
            return (base.endsWith("/") ? base : base + "/") + key;
        }
        return Uri.fromFile(getObjectFile(bucket, key)).toString();
    }

    public void log(String msg) {
        if (config != null && config.isDebuggable()) {
            Log.d(TAG, msg);
        }
    }
}
