/*
 * Connects CurrentProgressView's four annotated fields to their views by id and clears them again
 * on unbind. Each lookup requires the view to exist with the declared type and fails otherwise.
 * The one-argument constructor searches inside the target itself.
 */
package com.pritefen.live.ui.task;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class CurrentProgressView_ViewBinding implements Unbinder {
  private CurrentProgressView target;

  public CurrentProgressView_ViewBinding(CurrentProgressView target) {
    this(target, target);
  }

  public CurrentProgressView_ViewBinding(CurrentProgressView target, View source) {
    this.target = target;

    target.cpbGold = Utils.findRequiredViewAsType(source, R.id.cpb_gold, "field 'cpbGold'", TaskProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    CurrentProgressView target = this.target;
    // unbind works only once: target is nulled first, so a second call throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cpbGold = null;
    target.tvProgress = null;
    target.tvType = null;
    target.tvCount = null;
  }
}
