/*
 * Looks up the four views that CounselorTipsDialog needs, stores them in its package-private
 * fields, and clears them again on unbind. ButterKnife.bind(this) in the dialog's onCreate creates
 * it after setContentView.
 */
package com.pritefen.live.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class CounselorTipsDialog_ViewBinding implements Unbinder {
  private CounselorTipsDialog target;

  public CounselorTipsDialog_ViewBinding(CounselorTipsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CounselorTipsDialog_ViewBinding(CounselorTipsDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from the layout or the view has another
    // type, so a layout mismatch fails at bind time and not later as a null field.
    target.rlClear = Utils.findRequiredViewAsType(source, R.id.rlClears, "field 'rlClear'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivtips = Utils.findRequiredViewAsType(source, R.id.ivtips, "field 'ivtips'", ImageView.class);
    target.tvDissm = Utils.findRequiredViewAsType(source, R.id.tvDissms, "field 'tvDissm'", TextView.class);
  }

  @Override
  public void unbind() {
    CounselorTipsDialog target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlClear = null;
    target.tvTitle = null;
    target.ivtips = null;
    target.tvDissm = null;
  }
}
