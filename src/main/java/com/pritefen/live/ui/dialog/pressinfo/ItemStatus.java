/*
 * Pairs an integer status, set at construction, with a PressInfo that stays null until code
 * assigns it directly.
 */
package com.pritefen.live.ui.dialog.pressinfo;

public class ItemStatus {
    public int status;
    public PressInfo info;

    public ItemStatus(int status) {
        this.status = status;
    }
}
