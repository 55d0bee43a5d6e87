/*
 * UI event message carrying one MainActivity.MainMenu value, held by reference as passed.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.ui.MainActivity;

public class BottomMainMsg extends EventHub.UI.Msg {
    public MainActivity.MainMenu mainMenu;

    public BottomMainMsg(MainActivity.MainMenu mainMenu) {
        this.mainMenu = mainMenu;
    }
}
