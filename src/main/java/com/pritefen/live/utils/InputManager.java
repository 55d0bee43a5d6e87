/*
 * Hides or shows the soft keyboard for a view through the application's InputMethodManager,
 * catching any exception.
 */
package com.pritefen.live.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.pritefen.live.AppContext;
import com.pritefen.live.common.logger.Logger;

public class InputManager {

	public static void closeInputMethod(View view) {
	
		if (view == null) {
			return;
		}
		{
			try {
				InputMethodManager imm = (InputMethodManager)AppContext.getApp().
						getSystemService(Context.INPUT_METHOD_SERVICE);
				
				if (imm != null) {
					// Hiding goes by the view's window token, not by the view itself.
					imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void openInput(View view) {
		// A null view or a missing service ends in the catch and is logged.
		try {
			((InputMethodManager) (AppContext.getApp().getSystemService(Context.INPUT_METHOD_SERVICE)))
					.showSoftInput(view, InputMethodManager.SHOW_FORCED);
		} catch (Exception e) {
			Logger.exception(e);
		}
	}
}
