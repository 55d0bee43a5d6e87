/*
 * Holds a pair of public class and item identifier strings, both set together by the only
 * constructor.
 */
package com.pritefen.live.ui.dialog.pressinfo;

public class FiltrationListInfo {
    public String classId;
    public String itemId;

    public FiltrationListInfo(String classId, String itemId) {
        this.classId = classId;
        this.itemId = itemId;
    }
}
