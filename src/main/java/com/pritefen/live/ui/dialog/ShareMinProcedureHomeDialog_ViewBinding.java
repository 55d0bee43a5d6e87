/*
 * Connects ShareMinProcedureHomeDialog's ivBg, tvSubjectSubtitle and rlSubjectSubtitle to their
 * ids, throwing if any id is absent or the view has another type. unbind nulls them, and a second
 * unbind throws IllegalStateException.
 */
package com.pritefen.live.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class ShareMinProcedureHomeDialog_ViewBinding implements Unbinder {
  private ShareMinProcedureHomeDialog target;

  public ShareMinProcedureHomeDialog_ViewBinding(ShareMinProcedureHomeDialog target) {
    // Reads from the window's decor view, which contains the dialog's layout only once onCreate
    // has called setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ShareMinProcedureHomeDialog_ViewBinding(ShareMinProcedureHomeDialog target, View source) {
    this.target = target;

    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", SimpleDraweeView.class);
    target.tvSubjectSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subject_subtitle, "field 'tvSubjectSubtitle'", TextView.class);
    target.rlSubjectSubtitle = Utils.findRequiredViewAsType(source, R.id.rl_subject_subtitle, "field 'rlSubjectSubtitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShareMinProcedureHomeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.tvSubjectSubtitle = null;
    target.rlSubjectSubtitle = null;
  }
}
