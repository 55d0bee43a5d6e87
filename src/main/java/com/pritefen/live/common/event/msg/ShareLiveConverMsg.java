/*
 * Event message on EventHub.UI.Msg carrying a ViewGroup, a success flag and a cover image string.
 */
package com.pritefen.live.common.event.msg;

import android.view.ViewGroup;

import com.pritefen.live.common.event.EventHub;

public class ShareLiveConverMsg extends EventHub.UI.Msg {
    public ViewGroup view;
    public boolean isSuccess;
    public String coverImage;

    /**
     * The view is stored as a reference to the live Android view, not a copy, so handlers act on
     * that same instance.
     */
    public ShareLiveConverMsg(ViewGroup view, boolean isSuccess, String coverImage) {
        this.view = view;
        this.isSuccess = isSuccess;
        this.coverImage = coverImage;
    }
}
