/*
 * Event message on EventHub.UI.Msg carrying a request flag and an optional permission string.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class RequestPermissionsMsg extends EventHub.UI.Msg {

    public static final String EXTERNAL_STORAGE = "external_storage";

    public boolean request;// 是否须要申请

    public String permission;//方法

    /**
     * The one-argument form leaves permission null, so handlers that read it need to allow for
     * that.
     */
    public RequestPermissionsMsg(boolean request) {
        this.request = request;
    }

    public RequestPermissionsMsg(boolean request,String function) {
        this.request = request;
        this.permission = function;
    }
}
