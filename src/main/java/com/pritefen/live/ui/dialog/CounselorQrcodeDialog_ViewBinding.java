/*
 * Assigns CounselorQrcodeDialog's rlClear, tvTitle, ivQrcode and tvSave from views found by id in
 * a source view. It sets no click listeners, because the dialog attaches them in initShow. unbind
 * clears the four fields once and throws if called again.
 */
package com.pritefen.live.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class CounselorQrcodeDialog_ViewBinding implements Unbinder {
  private CounselorQrcodeDialog target;

  public CounselorQrcodeDialog_ViewBinding(CounselorQrcodeDialog target) {
    // Uses the dialog window's decor view as the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public CounselorQrcodeDialog_ViewBinding(CounselorQrcodeDialog target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup throw.
    target.rlClear = Utils.findRequiredViewAsType(source, R.id.rlClear, "field 'rlClear'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.ivQrcode, "field 'ivQrcode'", SimpleDraweeView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
  }

  @Override
  public void unbind() {
    CounselorQrcodeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw.
    this.target = null;

    target.rlClear = null;
    target.tvTitle = null;
    target.ivQrcode = null;
    target.tvSave = null;
  }
}
