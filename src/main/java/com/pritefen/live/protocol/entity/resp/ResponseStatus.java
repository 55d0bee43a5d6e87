/*
 * Outcome of one request: code starts at -1, the text fields empty and status NONE until set,
 * alongside the raw OkHttp response and the parameters.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.Map;

import okhttp3.Response;

public class ResponseStatus {

    public enum STATUS {
        NONE, COMPLETION, IO_ERROR, PARSER_ERROR, DATA_ERROR, SERVER_ERROR, OOM_ERROR
    }

    public int code = -1;
    public String msg = "";
    public String reqid = "";
    public String data = "";
    public STATUS status = STATUS.NONE;
    public Response response;
    public Map<String, String> params;
}
