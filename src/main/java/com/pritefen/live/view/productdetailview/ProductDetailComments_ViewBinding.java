/*
 * Binds the single comment container of a ProductDetailComments into its rlCommentRoot field and
 * nulls it on unbind, after which onDestory's null check skips its cleanup.
 */
package com.pritefen.live.view.productdetailview;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class ProductDetailComments_ViewBinding implements Unbinder {
    private ProductDetailComments target;

    public ProductDetailComments_ViewBinding(ProductDetailComments target) {
        this(target, target);
    }


    public ProductDetailComments_ViewBinding(ProductDetailComments viewTarget,
                                             View source) {
        target = viewTarget;

        // Throws, naming the field, if rl_comment_root is missing or not a LinearLayout.
        viewTarget.rlCommentRoot = Utils.findRequiredViewAsType(source,
                R.id.rl_comment_root, "field 'rlCommentRoot'",
                LinearLayout.class);

    }

    @Override
    public void unbind() {
        ProductDetailComments targetView = target;
        // A second unbind throws because target was already cleared.
        if (targetView == null) {
            throw new IllegalStateException("Bindings already cleared.");

        }
        target = null;

        targetView.rlCommentRoot = null;
    }
}
