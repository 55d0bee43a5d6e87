/*
 * Binds the fragment's five view fields by id from the inflated root and nulls them on unbind.
 * findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package com.pritefen.live.ui.location;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.LetterListView;
import com.pritefen.live.view.LoadingView;

public class LocationFragment_ViewBinding implements Unbinder {
  private LocationFragment target;

  public LocationFragment_ViewBinding(LocationFragment target, View source) {
    this.target = target;

    target.city_container = Utils.findRequiredViewAsType(source, R.id.city_container, "field 'city_container'", ListView.class);
    target.mSearchListView = Utils.findRequiredViewAsType(source, R.id.searchlistview, "field 'mSearchListView'", ListView.class);
    target.letter_container = Utils.findRequiredViewAsType(source, R.id.letter_container, "field 'letter_container'", LetterListView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    target.mSearchEmpty = Utils.findRequiredViewAsType(source, R.id.search_empty, "field 'mSearchEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    LocationFragment target = this.target;
    // Unbinding can happen once: the target is cleared first, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target reference before clearing the fields means the binding no longer holds
    // the fragment.
    this.target = null;

    target.city_container = null;
    target.mSearchListView = null;
    target.letter_container = null;
    target.mLoadingView = null;
    target.mSearchEmpty = null;
  }
}
