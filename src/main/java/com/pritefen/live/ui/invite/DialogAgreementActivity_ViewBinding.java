/*
 * Binds and clears the three annotated view fields of DialogAgreementActivity for ButterKnife. The
 * constructor looks each id up in the source view, with the one-argument form using the window's
 * decor view, and fails if a view is missing or of the wrong type. unbind nulls the fields and may
 * be called only once.
 */
package com.pritefen.live.ui.invite;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class DialogAgreementActivity_ViewBinding implements Unbinder {
  private DialogAgreementActivity target;

  public DialogAgreementActivity_ViewBinding(DialogAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogAgreementActivity_ViewBinding(DialogAgreementActivity target, View source) {
    this.target = target;

    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.btnrenew = Utils.findRequiredViewAsType(source, R.id.btnrenew, "field 'btnrenew'", Button.class);
    target.mCommpleteQrcodeLayout = Utils.findRequiredViewAsType(source, R.id.commplete_qrcode_layout, "field 'mCommpleteQrcodeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DialogAgreementActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;
    target.btnrenew = null;
    target.mCommpleteQrcodeLayout = null;
  }
}
