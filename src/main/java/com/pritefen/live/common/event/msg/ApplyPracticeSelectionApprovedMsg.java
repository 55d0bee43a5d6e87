/*
 * UI event message with one approval flag; the constructor always overwrites the field's false
 * initializer.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

/**
 * 申请加入精选
 */
public class ApplyPracticeSelectionApprovedMsg extends EventHub.UI.Msg{

    public boolean isApproved = false;

    public ApplyPracticeSelectionApprovedMsg(boolean isApproved) {
        this.isApproved = isApproved;
    }
}
