// Stand-in for Tencent Cloud COS's com.tencent.cos.xml.model.CosXmlResult: the COS Android SDK is
// not served by the registry. The app reads httpCode and accessUrl (the stored object's URL).
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public int httpCode;
    public String httpMessage;
    public String accessUrl;

    @Override
    public String toString() {
        return "CosXmlResult{httpCode=" + httpCode + ", httpMessage=" + httpMessage + ", accessUrl=" + accessUrl + "}";
    }
}
