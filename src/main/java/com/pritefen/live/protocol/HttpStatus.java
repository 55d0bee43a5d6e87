/*
 * Status codes shared by the network layer; the negative ones are set inside the app, e.g.
 * SERVER_ERROR is what RequestInsert reports for offline or failed requests, while the positive
 * ones are compared with server replies.
 */
package com.pritefen.live.protocol;

public interface HttpStatus {
    
    // ---------------------------------------------------
    // 内部定义的状态码
    // ---------------------------------------------------
    
    /** URI格式错误 **/
    int URI_SYNTAX_ERROR = -100;
    
    /** IO异常 **/
    int IO_ERROR = -101;
    /**服务器错误**/
    int SERVER_ERROR = -500;
    /**请求结果错误 **/
    int NULL_RESPONSE = -200;
    
    /**JSON解析错误 **/
    int JSON_PARSER_ERROR = -300;
    
    /**请求结果错误 **/
    int NULL_RESULT = -400;
    /**OOM错误 **/
    int OOM_ERROR = -600;
    /** ok请求成功 **/
    int SERVER_SUCCEED = 200;
    /** 验签失败 **/
    int SERVER_AUTH = 401;

    /** token失效 **/
    int SERVER_TOKEN = 500066;

}
