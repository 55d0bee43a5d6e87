/*
 * Assigns the seven views of a ProductBottomShareView, six TextViews and the LinearLayout share
 * row, from a source hierarchy into its fields, and nulls them again on unbind. The share view's
 * methods read these fields, so they hit null references if called before binding or after unbind.
 */
package com.pritefen.live.view.productdetailview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class ProductBottomShareView_ViewBinding implements Unbinder {
    private ProductBottomShareView target;

    public ProductBottomShareView_ViewBinding(ProductBottomShareView target) {
        // Passing the view as both target and source searches its own children, which is where its
        // inflation put them.
        this(target, target);
    }


    public ProductBottomShareView_ViewBinding(ProductBottomShareView viewTarget,
                                              View source) {
        target = viewTarget;


        // Each typed lookup throws with the quoted field name if its id is missing or its view has
        // another type.
        viewTarget.tvGrowthInfo = Utils.findRequiredViewAsType(source,
                R.id.tv_growth_info, "field 'tvGrowthInfo'",
                TextView.class);

        viewTarget.tvGrowValue = Utils.findRequiredViewAsType(source,
                R.id.tv_grow_value, "field 'tvGrowValue'",
                TextView.class);

        viewTarget.tvGrowthNote = Utils.findRequiredViewAsType(source,
                R.id.tv_growth_note, "field 'tvGrowthNote'",
                TextView.class);

        viewTarget.shareNoteFirst = Utils.findRequiredViewAsType(source,
                R.id.share_note_first, "field 'shareNoteFirst'",
                TextView.class);

        viewTarget.shareNoteSecond = Utils.findRequiredViewAsType(source,
                R.id.share_note_second, "field 'shareNoteSecond'",
                TextView.class);

        viewTarget.shareNoteThird = Utils.findRequiredViewAsType(source,
                R.id.share_note_third, "field 'shareNoteThird'",
                TextView.class);

        // rlShare must be a LinearLayout in the layout, and setListener attaches the share click
        // handler to this reference.
        viewTarget.rlShare = Utils.findRequiredViewAsType(source,
                R.id.rl_share, "field 'rlShare'",
                LinearLayout.class);

    }

    @Override
    public void unbind() {
        ProductBottomShareView targetView = target;
        // A cleared target marks a binding that was already undone, so unbinding twice throws.
        if (targetView == null) {
            throw new IllegalStateException("Bindings already cleared.");

        }
        target = null;

        // The fields nulled here match the seven assigned in the constructor.
        targetView.tvGrowthInfo = null;
        targetView.tvGrowValue = null;
        targetView.tvGrowthNote = null;
        targetView.shareNoteFirst = null;
        targetView.shareNoteSecond = null;
        targetView.shareNoteThird = null;
        targetView.rlShare = null;

    }
}
