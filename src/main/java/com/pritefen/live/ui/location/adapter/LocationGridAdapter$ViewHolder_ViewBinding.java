/*
 * Looks up the location text view and layout container in an item view and stores them in a
 * LocationGridAdapter.ViewHolder, then clears those fields on unbind. Each lookup throws if its id
 * is missing or the view has another type, so the item layout must contain both.
 */
package com.pritefen.live.ui.location.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class LocationGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LocationGridAdapter.ViewHolder target;

  public LocationGridAdapter$ViewHolder_ViewBinding(LocationGridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.locationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTv'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LocationGridAdapter.ViewHolder target = this.target;
    // Unbinding works only once, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationTv = null;
    target.layout = null;
  }
}
