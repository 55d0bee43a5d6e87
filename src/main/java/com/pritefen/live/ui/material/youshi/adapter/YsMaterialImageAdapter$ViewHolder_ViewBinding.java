/*
 * ButterKnife.bind on a ViewHolder builds this class, which finds the row's image view and assigns
 * it to mImage. unbind clears that field and the stored holder.
 */
package com.pritefen.live.ui.material.youshi.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class YsMaterialImageAdapter$ViewHolder_ViewBinding implements Unbinder {
    private YsMaterialImageAdapter.ViewHolder target;

    public YsMaterialImageAdapter$ViewHolder_ViewBinding(YsMaterialImageAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws if the row has no view with this id, or if that view is not a SimpleDraweeView.
        target.mImage = Utils.findRequiredViewAsType(source, R.id.item_product_image, "field 'mImage'", SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
        YsMaterialImageAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImage = null;
    }
}
