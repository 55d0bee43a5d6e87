// Stand-in for Tencent Cloud COS's com.tencent.cos.xml.model.CosXmlRequest: the COS Android SDK is
// not served by the registry. The upload request: bucket, object key, source file and the
// object's URL.
package com.tencent.cos.xml.model;

public class CosXmlRequest {
    private final String bucket;
    private final String cosPath;
    private final String srcPath;
    private final String requestURL;

    public CosXmlRequest(String bucket, String cosPath, String srcPath, String requestURL) {
        this.bucket = bucket;
        this.cosPath = cosPath;
        this.srcPath = srcPath;
        this.requestURL = requestURL;
    }

    public String getRequestURL() {
        return requestURL;
    }

    @Override
    public String toString() {
        return "CosXmlRequest{bucket=" + bucket + ", cosPath=" + cosPath + ", srcPath=" + srcPath + "}";
    }
}
