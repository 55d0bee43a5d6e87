/*
 * Links GiftView's five view fields to their ids in the inflated layout and clears them on unbind.
 * A lookup throws, naming the field, if an id is missing or the view's type differs. unbind can
 * run once; the target reference is the flag that tells a first call from a repeat.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class GiftView_ViewBinding implements Unbinder {

    private GiftView target;

    public GiftView_ViewBinding(GiftView target){
        // The view supplies both the fields to fill and the tree to search.
        this(target,target);
    }
    public GiftView_ViewBinding(GiftView target, View view) {
        this.target = target;
        target.ivImage = Utils.findRequiredViewAsType(view, R.id.ivImage, "field 'ivImage'", SimpleDraweeView.class);
        target.tvName = Utils.findRequiredViewAsType(view, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(view, R.id.tvNum, "field 'tvNum'", TextView.class);
        target.tvSpecifications =Utils.findRequiredViewAsType(view, R.id.tvSpecifications, "field 'tvSpecifications'", TextView.class);
        target.sold_outTv = Utils.findRequiredViewAsType(view, R.id.sold_outTv, "field 'sold_outTv'", TextView.class);
        }

    @Override
    public void unbind() {

        GiftView target = this.target;
        // A repeated call finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivImage = null;
        target.tvName = null;
        target.tvNum = null;
        target.tvSpecifications = null;
        target.sold_outTv = null;
    }
}
