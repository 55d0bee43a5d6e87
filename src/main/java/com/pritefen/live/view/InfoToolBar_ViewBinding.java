/*
 * Wires an InfoToolBar's twelve view fields to child views found by id under a root view, and
 * later clears them. The constructor looks up each view, checking the class of the typed ones.
 * unbind nulls the same fields and works once per binding.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class InfoToolBar_ViewBinding implements Unbinder {
    /**
     * Bound toolbar. The constructor sets it and unbind nulls it, and unbind uses that null to
     * detect a second call.
     */
    private InfoToolBar target;

    /**
     * Uses the toolbar itself as the root to search, so its layout must already hold every id
     * looked up below.
     */
    public InfoToolBar_ViewBinding(InfoToolBar infoToolBar) {
        this(infoToolBar, infoToolBar);
    }

    public InfoToolBar_ViewBinding(InfoToolBar infoToolBar, View view) {
        this.target = infoToolBar;
        // findRequiredView throws IllegalStateException naming the given field text when the id is
        // absent, so a layout missing any of these ids fails here instead of leaving a null field.
        // The AsType variant also checks the view's class.
        infoToolBar.mSelectLineTopView = Utils.findRequiredView(view, R.id.select_line_top, "field 'mSelectLineTopView'");
        infoToolBar.mSelectLeftText = Utils.findRequiredViewAsType(view, R.id.select_left_tv, "field 'mSelectLeftText'", TextView.class);
        infoToolBar.mIvLeftRedHot = Utils.findRequiredViewAsType(view, R.id.select_left_iv_dot, "field 'mIvLeftRedHot'", ImageView.class);
        infoToolBar.mSelectRightText = Utils.findRequiredViewAsType(view, R.id.select_right_tv, "field 'mSelectRightText'", TextView.class);
        infoToolBar.mSelectRightImage = Utils.findRequiredViewAsType(view, R.id.select_right_iv, "field 'mSelectRightImage'", ImageView.class);
        infoToolBar.mSelectLineBottomView = Utils.findRequiredView(view, R.id.select_line_bottom, "field 'mSelectLineBottomView'");
        infoToolBar.mSelectBarBgLayout = Utils.findRequiredViewAsType(view, R.id.select_bar_bg, "field 'mSelectBarBgLayout'", RelativeLayout.class);
        infoToolBar.mSelectRightLayout = Utils.findRequiredViewAsType(view, R.id.select_right_layout, "field 'mSelectRightLayout'", RelativeLayout.class);
        infoToolBar.mSelectAvatarImage = Utils.findRequiredViewAsType(view, R.id.select_avatar_iv, "field 'mSelectAvatarImage'", SimpleDraweeView.class);
        infoToolBar.mRlInfo = Utils.findRequiredViewAsType(view, R.id.select_rl_right_info, "field 'mRlInfo'", RelativeLayout.class);
        infoToolBar.mTvRight = Utils.findRequiredViewAsType(view, R.id.select_tv_right, "field 'mTvRight'", TextView.class);
        infoToolBar.mIvRight = Utils.findRequiredViewAsType(view, R.id.select_iv_right, "field 'mIvRight'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        InfoToolBar infoToolBar = this.target;
        if (infoToolBar == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call throw above. The fields are then
        // nulled so the toolbar no longer holds references to its child views.
        this.target = null;
        infoToolBar.mSelectLineTopView = null;
        infoToolBar.mSelectLeftText = null;
        infoToolBar.mIvLeftRedHot = null;
        infoToolBar.mSelectRightText = null;
        infoToolBar.mSelectRightImage = null;
        infoToolBar.mSelectLineBottomView = null;
        infoToolBar.mSelectBarBgLayout = null;
        infoToolBar.mSelectRightLayout = null;
        infoToolBar.mSelectAvatarImage = null;
        infoToolBar.mRlInfo = null;
        infoToolBar.mTvRight = null;
        infoToolBar.mIvRight = null;
    }
}
