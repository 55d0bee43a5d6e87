/*
 * Binds TipsVIPDialog's annotated view fields from the dialog's decor view and sets them to null
 * on unbind. A missing id or a view of the wrong type makes construction throw, with the quoted
 * field name in the message, so the layout must contain all eight ids.
 */
package com.pritefen.live.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class TipsVIPDialog_ViewBinding implements Unbinder {
    private TipsVIPDialog target;

    /**
     * Searches from the window's decor view, which holds the content view set in onCreate.
     */
    public TipsVIPDialog_ViewBinding(TipsVIPDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public TipsVIPDialog_ViewBinding(TipsVIPDialog target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.llClear = Utils.findRequiredViewAsType(source, R.id.llClear, "field 'llClear'", LinearLayout.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        target.tvvip = Utils.findRequiredViewAsType(source, R.id.tvvip, "field 'tvvip'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
        target.rlTotal = Utils.findRequiredViewAsType(source, R.id.rlTotal, "field 'rlTotal'", RelativeLayout.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
        target.tvtips = Utils.findRequiredViewAsType(source, R.id.tvtips, "field 'tvtips'", TextView.class);
    }

    @Override
    public void unbind() {
        TipsVIPDialog target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Sets each field to null so the dialog stops referencing its views.
        target.tvTitle = null;
        target.llClear = null;
        target.listview = null;
        target.tvvip = null;
        target.tvTotal = null;
        target.rlTotal = null;
        target.tvPay = null;
        target.tvtips = null;
    }
}
