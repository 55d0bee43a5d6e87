/*
 * Fills and clears the four view fields of VIPMertchandiseView. The constructor looks up lvList,
 * tvCondition, tvResidue and llBuyTips in source by id and required type, failing when any is
 * missing, and unbind nulls them again.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class VIPMertchandiseView_ViewBinding implements Unbinder {
  private VIPMertchandiseView target;

  public VIPMertchandiseView_ViewBinding(VIPMertchandiseView target) {
    // With no separate source view, the ids are looked up inside the target view itself.
    this(target, target);
  }

  public VIPMertchandiseView_ViewBinding(VIPMertchandiseView target, View source) {
    this.target = target;

    target.lvList = Utils.findRequiredViewAsType(source, R.id.lvList, "field 'lvList'", MyListView.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tvCondition, "field 'tvCondition'", TextView.class);
    target.tvResidue = Utils.findRequiredViewAsType(source, R.id.tvResidue, "field 'tvResidue'", TextView.class);
    target.llBuyTips = Utils.findRequiredViewAsType(source, R.id.llBuyTips, "field 'llBuyTips'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VIPMertchandiseView target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvList = null;
    target.tvCondition = null;
    target.tvResidue = null;
    target.llBuyTips = null;
  }
}
