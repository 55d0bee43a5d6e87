/*
 * Callback that receives a map from string keys to PressInfo values.
 */
package com.pritefen.live.ui.dialog;

import com.pritefen.live.ui.dialog.pressinfo.PressInfo;

import java.util.HashMap;

public interface UpdateSelect {

	void update(HashMap<String, PressInfo> press);

}
