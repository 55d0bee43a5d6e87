/*
 * Connects each @BindView field of HeaderViewLogistics to the child view with the matching id
 * under a source view, and unbind clears them again. A missing id or a view of the wrong type
 * fails the lookup, so the layout must hold every id listed here.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class HeaderViewLogistics_ViewBinding implements Unbinder {
  private HeaderViewLogistics target;

  public HeaderViewLogistics_ViewBinding(HeaderViewLogistics target) {
    // Uses the target itself as the view source, so views are searched among its own children;
    // ButterKnife.bind(this) reaches this constructor.
    this(target, target);
  }

  public HeaderViewLogistics_ViewBinding(HeaderViewLogistics target, View source) {
    this.target = target;

    // The quoted field description is used only in the failure message when the view cannot be
    // found or cast.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvLogisticsNum = Utils.findRequiredViewAsType(source, R.id.tv_logistics_num, "field 'tvLogisticsNum'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    HeaderViewLogistics target = this.target;
    // Only one unbind is allowed; target is nulled next, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvCompany = null;
    target.tvNum = null;
    target.tvCompanyName = null;
    target.tvLogisticsNum = null;
    target.tvStatus = null;
  }
}
