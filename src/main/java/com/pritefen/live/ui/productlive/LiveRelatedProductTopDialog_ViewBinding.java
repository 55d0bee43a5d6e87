/*
 * ButterKnife binding for LiveRelatedProductTopDialog. The constructor looks up five views by id
 * under a root view, casts each one and stores it in the dialog's fields, and unbind clears those
 * fields again. The one-argument constructor uses the dialog window's decor view as that root.
 */
package com.pritefen.live.ui.productlive;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class LiveRelatedProductTopDialog_ViewBinding implements Unbinder {
    private LiveRelatedProductTopDialog target;

    public LiveRelatedProductTopDialog_ViewBinding(LiveRelatedProductTopDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public LiveRelatedProductTopDialog_ViewBinding(LiveRelatedProductTopDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or has another type, with the quoted field name
        // in the message, so a layout that lacks any of these views fails at bind time.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
        target.rlClose = Utils.findRequiredViewAsType(source, R.id.rlClose, "field 'rlClose'", RelativeLayout.class);
        target.recyclerviewProduct = Utils.findRequiredViewAsType(source, R.id.recyclerview_product, "field 'recyclerviewProduct'", RecyclerView.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        LiveRelatedProductTopDialog target = this.target;
        // A second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before its fields, so the object cannot unbind again.
        this.target = null;

        target.tvTitle = null;
        target.ivClose = null;
        target.rlClose = null;
        target.recyclerviewProduct = null;
        target.rlRoot = null;
    }
}
