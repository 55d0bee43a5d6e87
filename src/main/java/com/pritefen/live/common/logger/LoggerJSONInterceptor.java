/*
 * An OkHttp interceptor that passes each request down the chain unchanged. When showResponse is
 * set, it logs the body of text-like responses through Logger.formatReqJson under the configured
 * tag, and it hands back the response the chain returned.
 */
package com.pritefen.live.common.logger;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LoggerJSONInterceptor implements Interceptor {
    public static final String TAG = "OkHttpUtils";
    private boolean showResponse;
    private String tag;

    public LoggerJSONInterceptor(String tag, boolean showResponse) {
        // A null or empty tag falls back to "OkHttpUtils".
        tag = TextUtils.isEmpty(tag) ? TAG : tag;
        this.showResponse = showResponse;
        this.tag = tag;
    }

    /**
     * This constructor turns response logging off.
     */
    public LoggerJSONInterceptor(String tag) {
        this(tag, false);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        logForRequest(request);
        Response response = chain.proceed(request);
        return logForResponse(response);
    }

    /**
     * The body is read through peekBody(), which leaves the original body unconsumed, and the
     * original response goes back to the caller. Any exception is logged and the original
     * response is returned with its body still readable.
     */
    private Response logForResponse(Response response) {
        try {
            if (this.showResponse) {
                Response clone = response.newBuilder().build();
                ResponseBody body = clone.body();
                if (body != null) {
                    MediaType mediaType = body.contentType();
                    if (mediaType != null) {
                        if (isText(mediaType)) {
                            String str = response.peekBody(Long.MAX_VALUE).string();
                            Logger.formatReqJson(this.tag, str);
                            return response;
                        }
                        // This line calls Log.e directly, so unlike the body logging it is not
                        // gated by Logger.ENABLED. A null content type skips both.
                        Log.e(this.tag, "responseBody's content :  maybe [file part] , too large too print , ignored!");
                    }
                }
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
        return response;
    }

    private boolean isText(MediaType mediaType) {
        if (mediaType.type() != null && mediaType.type().equals("text")) {
            return true;
        }
        return (mediaType.subtype() == null || !(mediaType.subtype().equals("json") || mediaType.subtype().equals("xml") || mediaType.subtype().equals("html") || mediaType.subtype().equals("webviewhtml"))) ? false : true;
    }

    private void logForRequest(Request request) {
    }
}
