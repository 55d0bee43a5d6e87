/*
 * UI event message pairing a list position with a category id; both ints are stored unchecked.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class ClassificationMsg extends EventHub.UI.Msg {
    public int position;
    public int categoryId;

    public ClassificationMsg(int position, int categoryId) {
        this.position = position;
        this.categoryId = categoryId;
    }
}
