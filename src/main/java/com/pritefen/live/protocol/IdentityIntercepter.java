/*
 * OkHttp interceptor that parses every response body as a BaseResp and passes its code and message
 * to BusinessUtils.handleIdentity before returning the response unchanged.
 */
package com.pritefen.live.protocol;

import com.pritefen.live.protocol.entity.resp.BaseResp;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.GsonUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class IdentityIntercepter implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());

        // peek so the body stays readable for the caller
        BaseResp resp = GsonUtils.fromJson(BaseResp.class,response.peekBody(Long.MAX_VALUE).string());
        // When parsing yields null, the identity check is skipped and the response still goes back
        // to the caller.
        if(resp != null){
            BusinessUtils.handleIdentity(resp.code,resp.msg);
        }

        return response;
    }
}
