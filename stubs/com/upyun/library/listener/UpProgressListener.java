// Stand-in for UPYUN's com.upyun.library.listener.UpProgressListener: the UPYUN Android SDK is not
// served by the registry. Written from the app's implementations: bytes sent so far of the total.
package com.upyun.library.listener;

public interface UpProgressListener {
    void onRequestProgress(long bytesWrite, long contentLength);
}
