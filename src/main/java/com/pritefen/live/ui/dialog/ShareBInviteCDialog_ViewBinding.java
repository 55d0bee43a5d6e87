/*
 * ButterKnife's binding class for ShareBInviteCDialog. It assigns ivBg, tvSubjectSubtitle and
 * rlSubjectSubtitle from the dialog's view tree by id, and unbind sets them back to null.
 */
package com.pritefen.live.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class ShareBInviteCDialog_ViewBinding implements Unbinder {
  private ShareBInviteCDialog target;

  public ShareBInviteCDialog_ViewBinding(ShareBInviteCDialog target) {
    // Searches from the window's decor view, so it works only after setContentView has run, as it
    // does in the dialog's onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public ShareBInviteCDialog_ViewBinding(ShareBInviteCDialog target, View source) {
    this.target = target;

    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", SimpleDraweeView.class);
    target.tvSubjectSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subject_subtitle, "field 'tvSubjectSubtitle'", TextView.class);
    target.rlSubjectSubtitle = Utils.findRequiredViewAsType(source, R.id.rl_subject_subtitle, "field 'rlSubjectSubtitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShareBInviteCDialog target = this.target;
    // unbind can run once; after that the cleared target makes any further call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.tvSubjectSubtitle = null;
    target.rlSubjectSubtitle = null;
  }
}
