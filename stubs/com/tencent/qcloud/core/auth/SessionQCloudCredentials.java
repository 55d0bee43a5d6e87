// Stand-in for Tencent Cloud's com.tencent.qcloud.core.auth.SessionQCloudCredentials: the COS
// Android SDK is not served by the registry. Written from MyCredentialProvider: a temporary key
// (secret id, secret key, session token) valid from keyStartTime to keyEndTime, in epoch seconds.
package com.tencent.qcloud.core.auth;

public class SessionQCloudCredentials implements QCloudLifecycleCredentials {
    private final String secretId;
    private final String secretKey;
    private final String token;
    private final long keyStartTime;
    private final long keyEndTime;

    public SessionQCloudCredentials(String secretId, String secretKey, String token, long keyStartTime, long keyEndTime) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.token = token;
        this.keyStartTime = keyStartTime;
        this.keyEndTime = keyEndTime;
    }

    @Override
    public boolean isValid() {
        long now = System.currentTimeMillis() / 1000;
        return secretId != null && secretKey != null && now >= keyStartTime && now < keyEndTime;
    }
}
