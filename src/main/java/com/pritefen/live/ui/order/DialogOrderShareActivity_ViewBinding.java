/*
 * Looks up the share prompt's six views from the given root and stores each in the activity's
 * field, failing if any is missing or has the wrong type. No click listeners are set here, because
 * the activity attaches its own. unbind clears the fields once and throws if it is called again.
 */
package com.pritefen.live.ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class DialogOrderShareActivity_ViewBinding implements Unbinder {
    private DialogOrderShareActivity target;

    public DialogOrderShareActivity_ViewBinding(DialogOrderShareActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DialogOrderShareActivity_ViewBinding(DialogOrderShareActivity target, View source) {
        this.target = target;

        // Each lookup stands alone, so the order here does not have to match the order of the
        // fields.
        target.completeInfoLayout = Utils.findRequiredViewAsType(source, R.id.complete_info_layout, "field 'completeInfoLayout'", LinearLayout.class);
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", SimpleDraweeView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
        target.btnrenew = Utils.findRequiredViewAsType(source, R.id.btnrenew, "field 'btnrenew'", Button.class);
        target.commpleteQrcodeLayout = Utils.findRequiredViewAsType(source, R.id.commplete_qrcode_layout, "field 'commpleteQrcodeLayout'", RelativeLayout.class);
        target.commpleteMaxLayout = Utils.findRequiredViewAsType(source, R.id.commplete_max_layout, "field 'commpleteMaxLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DialogOrderShareActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.completeInfoLayout = null;
        target.ivCover = null;
        target.tvTips = null;
        target.btnrenew = null;
        target.commpleteQrcodeLayout = null;
        target.commpleteMaxLayout = null;
    }
}
