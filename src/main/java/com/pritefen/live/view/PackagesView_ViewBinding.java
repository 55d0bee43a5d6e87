/*
 * Looks up the six child views that PackagesView declares with @BindView and assigns each one to
 * its matching field. unbind later sets those fields back to null. ButterKnife.bind in
 * PackagesView creates it with the inflated layout as source, and unbind may run only once.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class PackagesView_ViewBinding implements Unbinder {
  private PackagesView target;

  public PackagesView_ViewBinding(PackagesView target) {
    // The single-argument form searches the target view's own hierarchy.
    this(target, target);
  }

  public PackagesView_ViewBinding(PackagesView target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so the layout and these fields must stay in step.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvLogisticsInfo = Utils.findRequiredViewAsType(source, R.id.tvLogisticsInfo, "field 'tvLogisticsInfo'", TextView.class);
    target.tvLogisticsDate = Utils.findRequiredViewAsType(source, R.id.tvLogisticsDate, "field 'tvLogisticsDate'", TextView.class);
    target.tvPagecks = Utils.findRequiredViewAsType(source, R.id.tvPagecks, "field 'tvPagecks'", TextView.class);
    target.tvLogistics = Utils.findRequiredViewAsType(source, R.id.tvLogistics, "field 'tvLogistics'", TextView.class);
    target.rlLogistics = Utils.findRequiredViewAsType(source, R.id.rlLogistics, "field 'rlLogistics'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PackagesView target = this.target;
    // Nulling the stored target marks the binding as cleared, so any later unbind call hits this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be collected independently of the PackagesView
    // object itself.
    target.ivIcon = null;
    target.tvLogisticsInfo = null;
    target.tvLogisticsDate = null;
    target.tvPagecks = null;
    target.tvLogistics = null;
    target.rlLogistics = null;
  }
}
