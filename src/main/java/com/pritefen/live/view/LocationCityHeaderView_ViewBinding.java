/*
 * Fills the search box and search layout fields of a LocationCityHeaderView from its view tree,
 * throwing if either id is missing or has the wrong type, and sets both fields back to null on
 * unbind.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class LocationCityHeaderView_ViewBinding implements Unbinder {
  private LocationCityHeaderView target;

  public LocationCityHeaderView_ViewBinding(LocationCityHeaderView target) {
    this(target, target);
  }

  public LocationCityHeaderView_ViewBinding(LocationCityHeaderView target, View source) {
    this.target = target;

    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LocationCityHeaderView target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEdit = null;
    target.searchLayout = null;
  }
}
