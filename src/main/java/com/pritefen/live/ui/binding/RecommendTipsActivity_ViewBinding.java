/*
 * Binds the tips text and the close layout of RecommendTipsActivity and sets them back to null on
 * unbind, which throws if called twice.
 */
package com.pritefen.live.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class RecommendTipsActivity_ViewBinding implements Unbinder {
  private RecommendTipsActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set when
   * this runs.
   */
  public RecommendTipsActivity_ViewBinding(RecommendTipsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecommendTipsActivity_ViewBinding(RecommendTipsActivity target, View source) {
    this.target = target;

    target.mTipsText = Utils.findRequiredViewAsType(source, R.id.complete_tips_tv, "field 'mTipsText'", TextView.class);
    target.mTipsCloseLayout = Utils.findRequiredViewAsType(source, R.id.complete_info_layout, "field 'mTipsCloseLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecommendTipsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTipsText = null;
    target.mTipsCloseLayout = null;
  }
}
