/*
 * ButterKnife binding for InfoImageToolBar, reached through ButterKnife.bind(this) in the
 * toolbar's initView. The constructor finds nine child views by id in the source view and assigns
 * them to the toolbar's package-visible fields. unbind sets each of those fields back to null. The
 * toolbar's methods depend on these fields, so they must not be called after unbind.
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

public class InfoImageToolBar_ViewBinding implements Unbinder {
    private InfoImageToolBar target;

    /**
     * The one-argument form uses the toolbar as its own root for the id lookups.
     */
    public InfoImageToolBar_ViewBinding(InfoImageToolBar target) {
        this(target, target);
    }

    public InfoImageToolBar_ViewBinding(InfoImageToolBar target, View source) {
        this.target = target;

        // The two divider lines are fetched without a type check, because their fields are plain
        // View. The other lookups also verify the class and throw on a mismatch or a missing id.
        target.mSelectLineTopView = Utils.findRequiredView(source, R.id.select_line_top, "field 'mSelectLineTopView'");
        target.mSelectLeftText = Utils.findRequiredViewAsType(source, R.id.select_left_tv, "field 'mSelectLeftText'", TextView.class);
        target.mSelectRightText = Utils.findRequiredViewAsType(source, R.id.select_right_tv, "field 'mSelectRightText'", TextView.class);
        target.mSelectRightImage = Utils.findRequiredViewAsType(source, R.id.select_right_iv, "field 'mSelectRightImage'", ImageView.class);
        target.mSelectLineBottomView = Utils.findRequiredView(source, R.id.select_line_bottom, "field 'mSelectLineBottomView'");
        target.mSelectBarBgLayout = Utils.findRequiredViewAsType(source, R.id.select_bar_bg, "field 'mSelectBarBgLayout'", RelativeLayout.class);
        target.mSelectRightLayout = Utils.findRequiredViewAsType(source, R.id.select_right_layout, "field 'mSelectRightLayout'", RelativeLayout.class);
        target.mSelectAvatarImage = Utils.findRequiredViewAsType(source, R.id.select_avatar_iv, "field 'mSelectAvatarImage'", SimpleDraweeView.class);
        target.mSelectLeftImage = Utils.findRequiredViewAsType(source, R.id.select_left_iv, "field 'mSelectLeftImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Reading target and then nulling it makes unbind one-shot: a second call throws
        // IllegalStateException.
        InfoImageToolBar target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSelectLineTopView = null;
        target.mSelectLeftText = null;
        target.mSelectRightText = null;
        target.mSelectRightImage = null;
        target.mSelectLineBottomView = null;
        target.mSelectBarBgLayout = null;
        target.mSelectRightLayout = null;
        target.mSelectAvatarImage = null;
        target.mSelectLeftImage = null;
    }
}
