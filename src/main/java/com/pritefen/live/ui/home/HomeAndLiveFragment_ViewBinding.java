/*
 * Connects a HomeAndLiveFragment to its inflated layout: the constructor finds each required view
 * by id, casts it into the fragment's fields, and attaches debouncing click listeners that forward
 * to onClickView. unbind reverses this by nulling every field and detaching both listeners, and it
 * may run only once.
 */
package com.pritefen.live.ui.home;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.pritefen.live.R;
import com.pritefen.live.ui.live.view.NotScrollableViewPager;

public class HomeAndLiveFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
   */
  private HomeAndLiveFragment target;

  /**
   * These views are kept so unbind can remove their click listeners.
   */
  private View rlPersonView;
  private View llSearchView;

  public HomeAndLiveFragment_ViewBinding(final HomeAndLiveFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.home_and_live_fragment_viewpager, "field 'viewPager'", NotScrollableViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.home_and_live_fragment_tab, "field 'tabLayout'", TabLayout.class);
    target.fl_1 = Utils.findRequiredViewAsType(source, R.id.home_and_live_fragment_ll_1, "field 'fl_1'", RelativeLayout.class);
    target.fl_2 = Utils.findRequiredViewAsType(source, R.id.home_and_live_fragment_ll_2, "field 'fl_2'", RelativeLayout.class);
    target.fl_3 = Utils.findRequiredViewAsType(source, R.id.home_and_live_fragment_ll_3, "field 'fl_3'", RelativeLayout.class);
    target.sdv_1 = Utils.findRequiredViewAsType(source, R.id.home_and_live_fragment_sdv_1, "field 'sdv_1'", SimpleDraweeView.class);
    target.sdv_2 = Utils.findRequiredViewAsType(source, R.id.home_and_live_fragment_sdv_2, "field 'sdv_2'", SimpleDraweeView.class);
    target.sdv_3 = Utils.findRequiredViewAsType(source, R.id.home_and_live_fragment_sdv_3, "field 'sdv_3'", SimpleDraweeView.class);
    // The person container is looked up once and used both as a field and as a click target.
    view = Utils.findRequiredView(source, R.id.home_and_live_fragment_rl_person, "field 'rlPerson' and method 'onClickView'");
    target.rlPerson = Utils.castView(view, R.id.home_and_live_fragment_rl_person, "field 'rlPerson'", RelativeLayout.class);
    rlPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // The search view only gets a listener; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.home_and_live_fragment_ll_search, "method 'onClickView'");
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeAndLiveFragment target = this.target;
    // A second call throws, which is why the fragment nulls its Unbinder after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.fl_1 = null;
    target.fl_2 = null;
    target.fl_3 = null;
    target.sdv_1 = null;
    target.sdv_2 = null;
    target.sdv_3 = null;
    target.rlPerson = null;

    // Removing the listeners stops the views from holding listeners that still reference the
    // fragment.
    rlPersonView.setOnClickListener(null);
    rlPersonView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
