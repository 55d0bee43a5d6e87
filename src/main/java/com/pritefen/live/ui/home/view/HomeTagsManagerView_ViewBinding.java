/*
 * Connects HomeTagsManagerView's tagFlowLayout field to the view with that id under a source view,
 * and clears it again on unbind. The one-argument constructor uses the view itself as the source.
 */
package com.pritefen.live.ui.home.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.flowlayout.TagFlowLayout;

public class HomeTagsManagerView_ViewBinding implements Unbinder {
    private HomeTagsManagerView target;

    public HomeTagsManagerView_ViewBinding(HomeTagsManagerView target) {
        this(target, target);
    }

    public HomeTagsManagerView_ViewBinding(HomeTagsManagerView target, View source) {
        this.target = target;

        target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tagFlowLayout, "field 'tagFlowLayout'", TagFlowLayout.class);
    }

    @Override
    public void unbind() {
        HomeTagsManagerView target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tagFlowLayout = null;
    }
}
