/*
 * Event message on EventHub.UI.Msg reporting a save result through tag, status and message.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class SaveMaterialMsg extends EventHub.UI.Msg {

    public static final int SAVE_ITEM_IMAGE = 1;
    public static final int SAVE_ITEM_VIDEO = 2;
    public static final int SAVE_ITEM_TRANSMIT = 3;

    /**
     * These share numbers with the save-item codes above (SUCCEED and SAVE_ITEM_IMAGE are both 1),
     * so the field read decides meaning.
     */
    public static final int SUCCEED = 1;
    public static final int FAIL = 2;
    public static final int SAVE = 3;


    public String tag;
    public int status;
    public String message;
    /**
     * saveType, qrcodeEmpty and imagesEmpty are not set by the constructor and stay 0 and false
     * unless assigned afterwards; 0 matches no SAVE_ITEM constant.
     */
    public int saveType;
    public boolean qrcodeEmpty;
    public boolean imagesEmpty;

    public SaveMaterialMsg(String tag, int status, String message) {
        this.tag = tag;
        this.status = status;
        this.message = message;
    }
}
