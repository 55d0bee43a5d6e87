/*
 * Fills the recycler and star layout fields of a StarGalleryView from a source view and clears
 * them again on unbind; the one-argument constructor searches the target's own view tree.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class StarGalleryView_ViewBinding implements Unbinder {

  private StarGalleryView target;

  public StarGalleryView_ViewBinding(StarGalleryView target) {
    this(target, target);
  }

  public StarGalleryView_ViewBinding(StarGalleryView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is of another class, so the
    // layout must contain both ids.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mStarLayout = Utils.findRequiredViewAsType(source, R.id.star_layout, "field 'mStarLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StarGalleryView target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mStarLayout = null;
  }
}
