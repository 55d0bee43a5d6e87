// Stand-in for Tencent Cloud's com.tencent.qcloud.core.auth.QCloudLifecycleCredentials: the COS
// Android SDK is not served by the registry. Credentials that hold only for a time window.
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials {
    /** True while the current time lies in the key's time window. */
    boolean isValid();
}
