/*
 * Callback pair a UGC list item uses to report a tap or a delete.
 */
package com.pritefen.live.ui.ugcupload;

public interface OnClickUgcItem {
    void onItemClick();
    void onDelete();
}
