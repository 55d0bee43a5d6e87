/*
 * Generic UI event message carrying an entity of any type T and a success flag.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class FocusOneMsg<T> extends EventHub.UI.Msg {

    public T entity;
    public boolean isSuccessed;

    /**
     * Leaves isSuccessed false; the two-argument form sets it explicitly.
     */
    public FocusOneMsg(T entity) {
        this.entity = entity;
    }

    public FocusOneMsg(T entity, boolean isSuccessed) {
        this.entity = entity;
        this.isSuccessed = isSuccessed;
    }
}
