/*
 * Fills the dialog's four view fields by id and clears them again on unbind. The one-argument
 * constructor searches the dialog's window decor view, so the content view must already be set.
 * Each lookup throws if its id is missing or the view is of another type.
 */
package com.pritefen.live.ui.authentication;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class AuthSucceedDialog_ViewBinding implements Unbinder {

    private AuthSucceedDialog target;

    public AuthSucceedDialog_ViewBinding(AuthSucceedDialog target) {
        // getWindow() is used because a Dialog has no root view of its own; its decor view holds
        // the inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    public AuthSucceedDialog_ViewBinding(AuthSucceedDialog target, View source) {
        this.target = target;
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", SimpleDraweeView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
        target.tvOk = Utils.findRequiredViewAsType(source, R.id.tvOk, "field 'tvOk'", TextView.class);
    }

    @Override
    public void unbind() {
        AuthSucceedDialog target = this.target;
        // unbind can run only once: target is nulled next, so a second call ends up here and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.tvTitle = null;
        target.tvTips = null;
        target.tvOk = null;
    }
}
