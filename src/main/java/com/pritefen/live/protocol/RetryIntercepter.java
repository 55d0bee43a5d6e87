/*
 * Re-sends a request through the OkHttp interceptor chain while the response is unsuccessful
 * (outside 200-299), up to maxRetry extra attempts, and returns the last response.
 */
package com.pritefen.live.protocol;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RetryIntercepter implements Interceptor {
    public int maxRetry;
    private int retryNum = 0;

    public RetryIntercepter(int maxRetry) {
        this.maxRetry = maxRetry;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Local counter, so each intercepted request starts again from zero.
        int retryNum = 0;
        System.out.println("retryNum=" + retryNum);
        Response response = chain.proceed(request);
        // Example: maxRetry 2 against a server always answering 503 makes three calls and returns
        // the third response. An IOException from proceed is not caught, so it ends the loop
        // without a retry.
        while (!response.isSuccessful() && retryNum < maxRetry) {
            retryNum++;
            System.out.println("retryNum=" + retryNum);
            // The previous response is closed before proceeding again so its body and connection
            // are released.
            response.close();
            response = chain.proceed(request);
        }
        return response;
    }

}
