/*
 * Extends ResponseCallback without changing its parsing or reporting; the constructor passes the
 * listener up and inProgress only defers to the inherited handling.
 */
package com.pritefen.live.protocol;

public class ResponseProgressCallback extends ResponseCallback {
    private static final String TAG = ResponseProgressCallback.class.getName();
    public HttpTaskListener mHttpTaskListener;

    public ResponseProgressCallback(HttpTaskListener listener) {
        super(listener);
    }

    @Override
    public void inProgress(float progress, long total, int id) {
        super.inProgress(progress, total, id);
    }
}
