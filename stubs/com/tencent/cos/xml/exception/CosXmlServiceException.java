// Stand-in for Tencent Cloud COS's com.tencent.cos.xml.exception.CosXmlServiceException: the COS
// Android SDK is not served by the registry. An error answered by the COS server; the local
// bucket of this stand-in has no server, so onFail always gets null for it.
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
    public CosXmlServiceException(String message) {
        super(message);
    }
}
