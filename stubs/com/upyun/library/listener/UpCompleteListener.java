// Stand-in for UPYUN's com.upyun.library.listener.UpCompleteListener: the UPYUN Android SDK is not
// served by the registry. Written from the app's implementations (AfterSalePresenter_Y,
// EvaluatePresenter_Y): told once when an upload ends, with the server's answer (or the error text).
package com.upyun.library.listener;

public interface UpCompleteListener {
    void onComplete(boolean isSuccess, String result);
}
