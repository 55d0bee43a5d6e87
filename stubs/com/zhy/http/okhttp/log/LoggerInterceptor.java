// Stand-in for okhttputils' log.LoggerInterceptor (com.zhy:okhttputils is not served by the
// registry). The tree already has the same interceptor as
// com.pritefen.live.common.logger.LoggerJSONInterceptor (same constructors, same "OkHttpUtils"
// default tag), so this name only points at it.
package com.zhy.http.okhttp.log;

import com.pritefen.live.common.logger.LoggerJSONInterceptor;

public class LoggerInterceptor extends LoggerJSONInterceptor {
    public LoggerInterceptor(String tag, boolean showResponse) {
        super(tag, showResponse);
    }
}
