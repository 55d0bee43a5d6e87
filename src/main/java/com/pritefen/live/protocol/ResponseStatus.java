/*
 * Holds the outcome of one request, and maps a BaseResp code to a STATUS value; the response
 * callbacks fill code, msg and status and hand the object to HttpTaskListener.onResponse.
 */
package com.pritefen.live.protocol;

import com.pritefen.live.common.event.msg.IdentityMsg;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.entity.resp.BaseResp;

import java.util.Map;

import okhttp3.Response;

public class ResponseStatus {
    public int code = -1;//业务状态码
    public String msg = "";//提示信息
    public String reqid = "";//客户端请求id
    public String data = "";//返回的字符串
    public Map<String, String> params;//请求参数
    public Response response;
    public STATUS status = STATUS.NONE;//请求状态

    /**
     * 返回的状态
     */
    static public enum STATUS {
        /**
         * 无请求，既没请求过
         */
        NONE,
        /**
         * 请求完成，可解析返回正常
         */
        COMPLETION,
        /**
         * io 异常
         */
        IO_ERROR,
        /**
         * 后台服务返回网络可用，但无合法数据返回
         */
        PARSER_ERROR,
        /**
         * 后台返回服务器忙，还是code错误
         */
        DATA_ERROR,
        /**
         * 后台服务返回错误
         */
        SERVER_ERROR,
        /**
         * 内存不足
         */
        OOM_ERROR
    }

    /**
     * Only COMPLETION counts as success, and handleStautsCode assigns it for code 200 alone.
     */
    public static boolean isSucceed(ResponseStatus status) {
        return status.status == STATUS.COMPLETION;
    }

    /**
     * Codes -101, -500 and 401 map to SERVER_ERROR, -300 to PARSER_ERROR and 200 to COMPLETION;
     * any other code, for example 404, stays NONE, so isSucceed returns false for it.
     */
    public static STATUS handleStautsCode(BaseResp baseEntity) {
        STATUS status = STATUS.NONE;
        if (baseEntity.code == -101)
            status = STATUS.SERVER_ERROR;
        else if (baseEntity.code == -300)
            status = STATUS.PARSER_ERROR;
        else if (baseEntity.code == -500)
            status = STATUS.SERVER_ERROR;
        else if (baseEntity.code == 401) {
            status = STATUS.SERVER_ERROR;
            // Mapping a 401 has a side effect: each such call publishes an AUTH_CHECK identity
            // event.
            new IdentityMsg(Constants.AUTH_CHECK).publish();
        } else if (baseEntity.code == 200)
            status = STATUS.COMPLETION;
        return status;
    }
}
