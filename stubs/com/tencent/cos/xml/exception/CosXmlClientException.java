// Stand-in for Tencent Cloud COS's com.tencent.cos.xml.exception.CosXmlClientException: the COS
// Android SDK is not served by the registry. A client-side upload failure; the app reads
// errorMessage.
package com.tencent.cos.xml.exception;

import com.tencent.qcloud.core.common.QCloudClientException;

public class CosXmlClientException extends QCloudClientException {
    public final String errorMessage;

    public CosXmlClientException(String errorMessage) {
        super(errorMessage);
        this.errorMessage = errorMessage;
    }

    public CosXmlClientException(String errorMessage, Throwable cause) {
        super(errorMessage, cause);
        this.errorMessage = errorMessage;
    }
}
