/*
 * Looks up the three child views of a HeaderProductSubTitleView by id and writes them into its
 * fields; unbind nulls them again and may run only once per binding.
 */
package com.pritefen.live.view.productdetailview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class HeaderProductSubTitleView_ViewBinding implements Unbinder {
    private HeaderProductSubTitleView target;

    public HeaderProductSubTitleView_ViewBinding(HeaderProductSubTitleView target) {
        // Using the view as its own source means ids are searched in its own subtree.
        this(target, target);
    }


    public HeaderProductSubTitleView_ViewBinding(HeaderProductSubTitleView viewTarget,
                                                 View source) {
        target = viewTarget;

        // Each lookup throws an exception naming the quoted field if the id is missing or its view
        // is not of the given class; viewTop only needs to exist.
        viewTarget.tvSubTitle = Utils.findRequiredViewAsType(source,
                R.id.tv_sub_title, "field 'tvSubTitle'",
                TextView.class);

        viewTarget.ivRightArrow = Utils.findRequiredViewAsType(source,
                R.id.iv_right_arrow, "field 'ivRightArrow'",
                ImageView.class);

        viewTarget.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    }

    @Override
    public void unbind() {
        HeaderProductSubTitleView targetView = target;
        // target is cleared on the first unbind, so a second call reaches this throw.
        if (targetView == null) {
            throw new IllegalStateException("Bindings already cleared.");

        }
        target = null;

        targetView.tvSubTitle = null;
        targetView.ivRightArrow = null;
        targetView.viewTop = null;
    }
}
