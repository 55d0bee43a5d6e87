/*
 * Wires InputToolBar's five view fields to child views by id and clears them on unbind.
 * ButterKnife.bind in InputToolBar.initView creates it after the layout is inflated.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class InputToolBar_ViewBinding implements Unbinder {
    private InputToolBar target;

    public InputToolBar_ViewBinding(InputToolBar inputToolBar) {
        // The toolbar is its own search root.
        this(inputToolBar, inputToolBar);
    }

    public InputToolBar_ViewBinding(InputToolBar inputToolBar, View view) {
        this.target = inputToolBar;
        // A missing id or a view of the wrong type throws IllegalStateException here.
        inputToolBar.mLineTopView = Utils.findRequiredView(view, R.id.select_line_top, "field 'mLineTopView'");
        inputToolBar.mLeftText = Utils.findRequiredViewAsType(view, R.id.select_left_tv, "field 'mLeftText'", TextView.class);
        inputToolBar.mRightEdit = Utils.findRequiredViewAsType(view, R.id.select_right_edit, "field 'mRightEdit'", EditText.class);
        inputToolBar.mLineBottomView = Utils.findRequiredView(view, R.id.select_line_bottom, "field 'mLineBottomView'");
        inputToolBar.mBarBg = Utils.findRequiredViewAsType(view, R.id.select_bar_bg, "field 'mBarBg'", RelativeLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        InputToolBar inputToolBar = this.target;
        if (inputToolBar == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw above.
        this.target = null;
        inputToolBar.mLineTopView = null;
        inputToolBar.mLeftText = null;
        inputToolBar.mRightEdit = null;
        inputToolBar.mLineBottomView = null;
        inputToolBar.mBarBg = null;
    }
}
