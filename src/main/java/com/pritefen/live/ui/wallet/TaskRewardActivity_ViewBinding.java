/*
 * Fills TaskRewardActivity's view fields from its layout by id and type, and sets them back to
 * null on unbind. No listeners are set here, so unbind only clears fields. Butter Knife throws
 * when a required id is missing or a view has the wrong type, so the layout must contain all
 * thirteen ids. The one-argument constructor searches the window's decor view, so it needs the
 * content view to be set first.
 */
package com.pritefen.live.ui.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.TaskMarketView;

public class TaskRewardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind call then finds null and throws.
   */
  private TaskRewardActivity target;

  public TaskRewardActivity_ViewBinding(TaskRewardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskRewardActivity_ViewBinding(TaskRewardActivity target, View source) {
    this.target = target;

    target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
    target.tvTaskRevenueAmount = Utils.findRequiredViewAsType(source, R.id.tv_task_revenue_amount, "field 'tvTaskRevenueAmount'", TextView.class);
    target.tvTaskRevenueBalance = Utils.findRequiredViewAsType(source, R.id.tv_task_revenue_balance, "field 'tvTaskRevenueBalance'", TextView.class);
    target.tvTaskRevenueNote = Utils.findRequiredViewAsType(source, R.id.tv_task_revenue_note, "field 'tvTaskRevenueNote'", TextView.class);
    target.rlTaskRevenueHeader = Utils.findRequiredViewAsType(source, R.id.rl_task_revenue_header, "field 'rlTaskRevenueHeader'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tvRule, "field 'tvRule'", TextView.class);
    target.taskmarket = Utils.findRequiredViewAsType(source, R.id.taskmarket, "field 'taskmarket'", TaskMarketView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    target.rlTaskRevenueContent = Utils.findRequiredViewAsType(source, R.id.rl_task_revenue_content, "field 'rlTaskRevenueContent'", RelativeLayout.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    TaskRewardActivity target = this.target;
    // This guard makes a repeated unbind fail loudly instead of silently clearing fields again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is dropped first, so the binding no longer keeps the activity reachable.
    this.target = null;

    target.commonHeadView = null;
    target.tvTaskRevenueAmount = null;
    target.tvTaskRevenueBalance = null;
    target.tvTaskRevenueNote = null;
    target.rlTaskRevenueHeader = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvRule = null;
    target.taskmarket = null;
    target.ivStatus = null;
    target.rlTaskRevenueContent = null;
    target.mLoadingView = null;
  }
}
