/*
 * Binds PracticeUserAdapter.ViewHolder's avatar and name fields to views found under a row's root,
 * failing at bind time if a required id is absent, and nulls those fields again in unbind.
 */
package com.pritefen.live.ui.practice.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class PracticeUserAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PracticeUserAdapter.ViewHolder target;

  public PracticeUserAdapter$ViewHolder_ViewBinding(PracticeUserAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.ivportraits, "field 'ivPortrait'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    PracticeUserAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPortrait = null;
    target.tvName = null;
  }
}
