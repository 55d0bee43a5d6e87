/*
 * Connects the child views of a ShoppingCarSubmitShowView to its package-visible fields and sets
 * those fields back to null on unbind. Each view is looked up by resource id under a source view.
 * All lookups happen in the constructor, so the layout must already be inflated under source when
 * it runs. unbind works only once: a second call finds the stored target already null and throws
 * IllegalStateException.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class ShoppingCarSubmitShowView_ViewBinding implements Unbinder {
    /**
     * Bound view kept until unbind and null afterwards, which is how a repeated unbind is
     * detected.
     */
    private ShoppingCarSubmitShowView target;

    public ShoppingCarSubmitShowView_ViewBinding(ShoppingCarSubmitShowView target) {
        // Searches the target's own hierarchy, for a target that inflated its layout into itself.
        this(target, target);
    }

    public ShoppingCarSubmitShowView_ViewBinding(ShoppingCarSubmitShowView target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view is not of the given class,
        // and the message names the field; here llTotal must be a RelativeLayout.
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
        target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
        target.llSelect = Utils.findRequiredViewAsType(source, R.id.llSelect, "field 'llSelect'", LinearLayout.class);
        target.btnOperate = Utils.findRequiredViewAsType(source, R.id.btnOperate, "field 'btnOperate'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
        target.tvTotalValue = Utils.findRequiredViewAsType(source, R.id.tvTotalValue, "field 'tvTotalValue'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
        target.llTotal = Utils.findRequiredViewAsType(source, R.id.llTotal, "field 'llTotal'", RelativeLayout.class);
        // viewOperate is fetched without a class check because its field is a plain View.
        target.viewOperate = Utils.findRequiredView(source, R.id.viewOperate, "field 'viewOperate'");
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
        target.llDiscount = Utils.findRequiredViewAsType(source, R.id.llDiscount, "field 'llDiscount'", LinearLayout.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", ImageView.class);
        target.btnOperateAccount = Utils.findRequiredViewAsType(source, R.id.btnOperateAccount, "field 'btnOperateAccount'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying to a local first lets the fields below still be cleared after the stored
        // reference is nulled.
        ShoppingCarSubmitShowView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSelect = null;
        target.tvAll = null;
        target.llSelect = null;
        target.btnOperate = null;
        target.tvTotal = null;
        target.tvTotalValue = null;
        target.tvTips = null;
        target.llTotal = null;
        target.viewOperate = null;
        target.tvDiscount = null;
        target.llDiscount = null;
        target.tvMore = null;
        target.btnOperateAccount = null;
    }
}
