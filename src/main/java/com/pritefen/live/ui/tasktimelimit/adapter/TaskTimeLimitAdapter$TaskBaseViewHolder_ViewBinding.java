/*
 * Binds the seven views shared by both TaskTimeLimitAdapter row layouts to a TaskBaseViewHolder,
 * and nulls them on unbind. The progress-row binding extends this class, so for those holders this
 * constructor runs first and this unbind runs last.
 */
package com.pritefen.live.ui.tasktimelimit.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.TaskMarketView;

public class TaskTimeLimitAdapter$TaskBaseViewHolder_ViewBinding implements Unbinder {
  private TaskTimeLimitAdapter.TaskBaseViewHolder target;

  public TaskTimeLimitAdapter$TaskBaseViewHolder_ViewBinding(
      TaskTimeLimitAdapter.TaskBaseViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source. Both row layouts feed holders that
    // extend TaskBaseViewHolder, so both layouts need all seven ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tvRule, "field 'tvRule'", TextView.class);
    target.taskmarket = Utils.findRequiredViewAsType(source, R.id.taskmarket, "field 'taskmarket'", TaskMarketView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    // Here llLayout is bound as a RelativeLayout, so the row layouts must declare it with that
    // type or a subclass of it.
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.llLayout, "field 'llLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TaskTimeLimitAdapter.TaskBaseViewHolder target = this.target;
    // Clearing a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvRule = null;
    target.taskmarket = null;
    target.ivStatus = null;
    target.llLayout = null;
  }
}
