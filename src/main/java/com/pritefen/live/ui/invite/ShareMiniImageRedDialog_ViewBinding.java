/*
 * Finds the views that ShareMiniImageRedDialog annotates, searching the dialog window's decor
 * view, and assigns them to its fields; unbind() nulls those fields and throws if called twice.
 */
package com.pritefen.live.ui.invite;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class ShareMiniImageRedDialog_ViewBinding implements Unbinder {
  private ShareMiniImageRedDialog target;

  public ShareMiniImageRedDialog_ViewBinding(ShareMiniImageRedDialog target) {
    // Requires the dialog's content view to be set already, which holds because the dialog binds
    // right after setContentView in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public ShareMiniImageRedDialog_ViewBinding(ShareMiniImageRedDialog target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, naming the field.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.ivPortrait, "field 'ivPortrait'", ImageView.class);
    target.tvNIckName = Utils.findRequiredViewAsType(source, R.id.tvNIckName, "field 'tvNIckName'", TextView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rlLayout, "field 'rlLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShareMiniImageRedDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.ivPortrait = null;
    target.tvNIckName = null;
    target.rlLayout = null;
  }
}
