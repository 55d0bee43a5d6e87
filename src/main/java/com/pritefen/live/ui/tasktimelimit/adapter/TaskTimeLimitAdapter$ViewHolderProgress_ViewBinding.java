/*
 * Adds the progress row's score bar and horizontal scroll view on top of the shared task-row
 * bindings. The constructor calls super first to bind the seven common views, then binds its own
 * two. unbind clears its own two fields before it delegates to the parent.
 */
package com.pritefen.live.ui.tasktimelimit.adapter;

import android.view.View;
import android.widget.HorizontalScrollView;

import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.UserScoreProgressBarView;

public class TaskTimeLimitAdapter$ViewHolderProgress_ViewBinding extends TaskTimeLimitAdapter$TaskBaseViewHolder_ViewBinding {
  /**
   * This more specifically typed reference is separate from the parent's private target, and each
   * one is cleared by its own unbind.
   */
  private TaskTimeLimitAdapter.ViewHolderProgress target;

  public TaskTimeLimitAdapter$ViewHolderProgress_ViewBinding(
      TaskTimeLimitAdapter.ViewHolderProgress target, View source) {
    super(target, source);
    this.target = target;

    target.myUserCenter = Utils.findRequiredViewAsType(source, R.id.my_user_center, "field 'myUserCenter'", UserScoreProgressBarView.class);
    target.myHorizontal = Utils.findRequiredViewAsType(source, R.id.my_horizontal, "field 'myHorizontal'", HorizontalScrollView.class);
  }

  @Override
  public void unbind() {
    TaskTimeLimitAdapter.ViewHolderProgress target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myUserCenter = null;
    target.myHorizontal = null;

    // The parent checks and clears its own target, so the common fields are nulled once this
    // class's fields are gone.
    super.unbind();
  }
}
