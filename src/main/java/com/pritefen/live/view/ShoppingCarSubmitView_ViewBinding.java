/*
 * Connects the child views of a ShoppingCarSubmitView to its @BindView fields and sets them back
 * to null on unbind. Each view is looked up by resource id under a source view. initView reaches
 * this class through ButterKnife.bind right after inflating its layout, so every id listed here
 * must exist in that layout or binding throws. unbind works only once: a second call finds the
 * stored target null and throws IllegalStateException.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class ShoppingCarSubmitView_ViewBinding implements Unbinder {
    /**
     * Bound view kept until unbind and null afterwards, marking the bindings as cleared.
     */
    private ShoppingCarSubmitView target;

    public ShoppingCarSubmitView_ViewBinding(ShoppingCarSubmitView target) {
        this(target, target);
    }

    public ShoppingCarSubmitView_ViewBinding(ShoppingCarSubmitView target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view is not of the given class,
        // and the message names the field.
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
        target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
        target.llSelect = Utils.findRequiredViewAsType(source, R.id.llSelect, "field 'llSelect'", LinearLayout.class);
        target.btnOperate = Utils.findRequiredViewAsType(source, R.id.btnOperate, "field 'btnOperate'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
        target.tvTotalValue = Utils.findRequiredViewAsType(source, R.id.tvTotalValue, "field 'tvTotalValue'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
        // llTotal is checked as a LinearLayout here, matching its field type in
        // ShoppingCarSubmitView.
        target.llTotal = Utils.findRequiredViewAsType(source, R.id.llTotal, "field 'llTotal'", LinearLayout.class);
        // viewOperate and viewOperateAccount are fetched without a class check because their
        // fields are plain Views; initView then reads their backgrounds.
        target.viewOperate = Utils.findRequiredView(source, R.id.viewOperate, "field 'viewOperate'");
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
        target.llDiscount = Utils.findRequiredViewAsType(source, R.id.llDiscount, "field 'llDiscount'", LinearLayout.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", ImageView.class);
        target.btnOperateAccount = Utils.findRequiredViewAsType(source, R.id.btnOperateAccount, "field 'btnOperateAccount'", TextView.class);
        target.viewOperateAccount = Utils.findRequiredView(source, R.id.viewOperateAccount, "field 'viewOperateAccount'");
    }

    @Override
    public void unbind() {
        // The local copy lets the fields be cleared after the stored reference is nulled.
        ShoppingCarSubmitView target = this.target;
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
        target.viewOperateAccount = null;
    }
}
