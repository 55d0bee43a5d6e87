// Stand-in for Tencent Cloud COS's com.tencent.cos.xml.listener.CosXmlProgressListener: the COS
// Android SDK is not served by the registry. Bytes done of the total, on the upload's thread.
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}
