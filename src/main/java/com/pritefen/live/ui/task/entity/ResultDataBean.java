/*
 * Adds a generic data payload to the fields of BaseResp.
 */
package com.pritefen.live.ui.task.entity;

import com.pritefen.live.protocol.entity.resp.BaseResp;

public class ResultDataBean<T> extends BaseResp {
    public T data;
}
