/*
 * Looks up the views of a ShoppingCarProductPushDialog and stores each one in the matching field
 * of that dialog, then clears those fields again on unbind. The one-argument constructor searches
 * the dialog window's decor view, and the two-argument constructor searches any given root. Each
 * lookup uses the view id, checks that the view is there and casts it to the field's declared
 * class. unbind resets the same fifteen fields to null and can run only once for each binding
 * object.
 */
package com.pritefen.live.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.BuyConditionView;
import com.pritefen.live.view.LoadingView;

public class ShoppingCarProductPushDialog_ViewBinding implements Unbinder {
    private ShoppingCarProductPushDialog target;

    /**
     * The dialog must already have a window whose decor view holds its content layout, because
     * every lookup below is required and fails if its id cannot be found.
     */
    public ShoppingCarProductPushDialog_ViewBinding(ShoppingCarProductPushDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShoppingCarProductPushDialog_ViewBinding(ShoppingCarProductPushDialog target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws when the id is missing from source or the view is
        // not of the given class; the quoted string names the field in that error.
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tvBuy, "field 'tvBuy'", TextView.class);
        target.llSelect = Utils.findRequiredViewAsType(source, R.id.llSelect, "field 'llSelect'", LinearLayout.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        target.buyconditionview = Utils.findRequiredViewAsType(source, R.id.buyconditionview, "field 'buyconditionview'", BuyConditionView.class);
        target.rlBootom = Utils.findRequiredViewAsType(source, R.id.rlBootom, "field 'rlBootom'", RelativeLayout.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
        target.tvPush = Utils.findRequiredViewAsType(source, R.id.tvPush, "field 'tvPush'", TextView.class);
        target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tvSelect, "field 'tvSelect'", TextView.class);
        target.tvfocus = Utils.findRequiredViewAsType(source, R.id.tvfocus, "field 'tvfocus'", TextView.class);
        target.rlConfirm = Utils.findRequiredViewAsType(source, R.id.rlConfirm, "field 'rlConfirm'", RelativeLayout.class);
        target.llbuyCar = Utils.findRequiredViewAsType(source, R.id.llbuyCar, "field 'llbuyCar'", LinearLayout.class);
        target.ll_add_cart = Utils.findRequiredViewAsType(source, R.id.ll_add_cart, "field 'll_add_cart'", LinearLayout.class);
        target.ll_buy_right_now = Utils.findRequiredViewAsType(source, R.id.ll_buy_right_now, "field 'll_buy_right_now'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared before any views are released,
        // so a second call throws instead of clearing the fields twice.
        ShoppingCarProductPushDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point every bound field of the dialog is null, so dialog code that still
        // touches these views would fail with a NullPointerException.
        target.ivClose = null;
        target.tvTitle = null;
        target.tvBuy = null;
        target.llSelect = null;
        target.listview = null;
        target.buyconditionview = null;
        target.rlBootom = null;
        target.loadingView = null;
        target.tvPush = null;
        target.tvSelect = null;
        target.tvfocus = null;
        target.rlConfirm = null;
        target.llbuyCar = null;
        target.ll_add_cart = null;
        target.ll_buy_right_now = null;
    }
}
