// Stand-in for okhttputils' request.RequestCall (com.zhy:okhttputils is not served by the
// registry): what build() returns. execute(callback) enqueues the request through OkHttpUtils;
// buildCall(callback) only makes the OkHttp Call (the app runs it with execute() itself).
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;

public class RequestCall {
    private final OkHttpRequestBuilder builder;
    private Call call;

    public RequestCall(OkHttpRequestBuilder builder) {
        this.builder = builder;
    }

    public Call buildCall(Callback callback) {
        call = OkHttpUtils.getInstance().getOkHttpClient().newCall(builder.buildRequest(callback));
        return call;
    }

    public void execute(Callback callback) {
        buildCall(callback);
        OkHttpUtils.getInstance().execute(this, callback);
    }

    public Call getCall() {
        return call;
    }

    public int getId() {
        return 0;
    }
}
