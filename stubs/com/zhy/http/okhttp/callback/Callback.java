// Stand-in for okhttputils' callback.Callback (com.zhy:okhttputils is not served by the registry).
// Written from the app's subclasses (ResponseCallback, ResponseUploadingCallback,
// ResponseProgressCallback, FileCallBack/BitmapCallback users). OkHttpUtils calls
// parseNetworkResponse on the network thread, the others on the main thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    /** Upload or download progress, progress from 0 to 1; total is -1 when unknown. */
    public void inProgress(float progress, long total, int id) {
    }

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
