// Stand-in for Tencent Cloud's com.tencent.qcloud.core.common.QCloudClientException: the COS
// Android SDK (cosxml / qcloud-foundation) is not served by the registry. A failure on the client
// side (e.g. no credentials); MyCredentialProvider declares it.
package com.tencent.qcloud.core.common;

public class QCloudClientException extends Exception {
    public QCloudClientException(String message) {
        super(message);
    }

    public QCloudClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
