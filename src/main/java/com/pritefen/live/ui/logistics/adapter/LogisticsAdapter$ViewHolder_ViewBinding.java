/*
 * Binds a LogisticsAdapter.ViewHolder's dot, description, time and top and bottom line views to
 * children of an item layout by id, and nulls them on unbind. Each lookup throws when the id is
 * missing or the view has another type. Unbind works once, because it clears target first and a
 * second call throws.
 */
package com.pritefen.live.ui.logistics.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class LogisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LogisticsAdapter.ViewHolder target;

  public LogisticsAdapter$ViewHolder_ViewBinding(LogisticsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The ids here must match the @BindView ids on the holder, or the fields point at other views.
    target.ivDot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'ivDot'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTopLine = Utils.findRequiredViewAsType(source, R.id.tvTopLine, "field 'tvTopLine'", TextView.class);
    target.tvEndLine = Utils.findRequiredViewAsType(source, R.id.tvEndLine, "field 'tvEndLine'", TextView.class);
  }

  @Override
  public void unbind() {
    LogisticsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDot = null;
    target.tvDesc = null;
    target.tvTime = null;
    target.tvTopLine = null;
    target.tvEndLine = null;
  }
}
