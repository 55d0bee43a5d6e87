/*
 * Looks up the image and video-badge views of one grid item and assigns them to the adapter's view
 * holder, then releases them on unbind.
 */
package com.pritefen.live.ui.materiallibrary.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class MaterialLibraryImageAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MaterialLibraryImageAdapter.ViewHolder target;

    public MaterialLibraryImageAdapter$ViewHolder_ViewBinding(MaterialLibraryImageAdapter.ViewHolder target, View source) {
        this.target = target;

        // The descriptive string names the field in the error reported when the id is absent or
        // the view has another type.
        target.mImage = Utils.findRequiredViewAsType(source, R.id.item_product_image, "field 'mImage'", SimpleDraweeView.class);
        target.ivVideo = Utils.findRequiredViewAsType(source, R.id.ivVideo, "field 'ivVideo'", ImageView.class);
    }

    @Override
    public void unbind() {
        MaterialLibraryImageAdapter.ViewHolder target = this.target;
        // Unbind may run only once; the target reference is dropped before the holder's fields are
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImage = null;
        target.ivVideo = null;
    }
}
