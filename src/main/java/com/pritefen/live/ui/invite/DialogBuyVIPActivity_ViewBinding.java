/*
 * Wires the nine view fields of DialogBuyVIPActivity to views in its layout and clears them again,
 * in the ButterKnife Unbinder pattern. The one-argument constructor searches from the activity
 * window's decor view and hands off to the two-argument one, which does every lookup. unbind nulls
 * the same fields so the activity stops holding views, and it succeeds only once per binding.
 */
package com.pritefen.live.ui.invite;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class DialogBuyVIPActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the activity; set to null on unbind, which marks this binding as
     * spent.
     */
    private DialogBuyVIPActivity target;

    public DialogBuyVIPActivity_ViewBinding(DialogBuyVIPActivity target) {
        // The decor view is the window's root, so any id in the content layout can be found from
        // it; the content view must already be set, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public DialogBuyVIPActivity_ViewBinding(DialogBuyVIPActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is absent or the view has another type, and the quoted text
        // names the field in that error. The field name and id differ here: simpleDraweeView is
        // filled from qrcode_tips_image.
        target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.qrcode_tips_image, "field 'simpleDraweeView'", SimpleDraweeView.class);
        target.complete_info_layout = Utils.findRequiredViewAsType(source, R.id.complete_info_layout, "field 'complete_info_layout'", LinearLayout.class);
        target.mQrcodeSaveLayout = Utils.findRequiredViewAsType(source, R.id.qrcode_save_layout, "field 'mQrcodeSaveLayout'", LinearLayout.class);
        target.mCommpleteQrcodeLayout = Utils.findRequiredViewAsType(source, R.id.commplete_qrcode_layout, "field 'mCommpleteQrcodeLayout'", RelativeLayout.class);
        target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.ivPortrait, "field 'ivPortrait'", SimpleDraweeView.class);
        target.TvQrcodeText = Utils.findRequiredViewAsType(source, R.id.qrcode_title_tv, "field 'TvQrcodeText'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.qrcode_price_tv, "field 'tvPrice'", TextView.class);
        target.ivQrcode_qrcode = Utils.findRequiredViewAsType(source, R.id.qrcode_qrcode_iv, "field 'ivQrcode_qrcode'", SimpleDraweeView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the fields can still be cleared through it after this.target is
        // nulled below.
        DialogBuyVIPActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.simpleDraweeView = null;
        target.complete_info_layout = null;
        target.mQrcodeSaveLayout = null;
        target.mCommpleteQrcodeLayout = null;
        target.ivPortrait = null;
        target.TvQrcodeText = null;
        target.tvPrice = null;
        target.ivQrcode_qrcode = null;
        target.tvDes = null;
    }
}
