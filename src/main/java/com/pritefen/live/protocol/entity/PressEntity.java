/*
 * Holds a map of PressInfo entries by string key, along with a count and a press flag; builder
 * makes a copy of an existing instance.
 */
package com.pritefen.live.protocol.entity;

import com.pritefen.live.ui.dialog.pressinfo.PressInfo;

import java.util.HashMap;

public class PressEntity {
    public HashMap<String,PressInfo> pressInfo;
    public  int num;
    public boolean press;

    /**
     * Copies into a new HashMap, so adding or removing keys on the copy leaves the source map
     * unchanged, but the PressInfo values are shared; a null argument or a null source map throws
     * NullPointerException.
     */
    public static PressEntity builder(PressEntity pressEntity){
        PressEntity pressEntity1 = new PressEntity();
        pressEntity1.pressInfo = new HashMap<String, PressInfo>(pressEntity.pressInfo);
        pressEntity1.num = pressEntity.num;
        pressEntity1.press = pressEntity.press;
        return pressEntity1;
    }
}
