/*
 * Binds the eight view fields of a TaskOrderDetailsAdapter.ViewHolder to child views of one order
 * row, and clears them again on unbind. The constructor looks each view up by resource id under
 * the source view and casts it to the field's type. unbind nulls all eight fields and drops the
 * holder reference, so the binding can be released only once.
 */
package com.pritefen.live.ui.tasktimelimit.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class TaskOrderDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskOrderDetailsAdapter.ViewHolder target;

  public TaskOrderDetailsAdapter$ViewHolder_ViewBinding(TaskOrderDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is not found under source or the view has another
    // type. The quoted field name is used in that error message, so the row layout must contain
    // every id below.
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.ivPortrait, "field 'ivPortrait'", SimpleDraweeView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rlRight, "field 'rlRight'", RelativeLayout.class);
    target.tvProductCount = Utils.findRequiredViewAsType(source, R.id.tvProductCount, "field 'tvProductCount'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.llLayout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TaskOrderDetailsAdapter.ViewHolder target = this.target;
    // A second unbind fails fast here instead of silently nulling fields on a holder that may
    // already be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call is caught by the check above.
    this.target = null;

    target.ivPortrait = null;
    target.tvNickName = null;
    target.tvDate = null;
    target.rvList = null;
    target.rlRight = null;
    target.tvProductCount = null;
    target.tvTotal = null;
    target.llLayout = null;
  }
}
