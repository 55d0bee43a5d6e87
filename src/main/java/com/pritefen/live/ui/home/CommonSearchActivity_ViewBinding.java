/*
 * Connects the search activity's view fields to the views in its layout. Each field is looked up
 * by id and checked against its expected type. unbind sets them all back to null, and it can be
 * called only once.
 */
package com.pritefen.live.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pritefen.live.R;
import com.pritefen.live.view.ClearEditText;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

public class CommonSearchActivity_ViewBinding implements Unbinder {
  private CommonSearchActivity target;

  /**
   * Uses the window's decor view as the root in which every id is looked up.
   */
  public CommonSearchActivity_ViewBinding(CommonSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommonSearchActivity_ViewBinding(CommonSearchActivity target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if the id is missing or the view is not of the
    // given class. The quoted field name is used in that error message.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.search_common_rl_top, "field 'rlTop'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.discover_fragment_tab, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.discover_fragment_viewpager, "field 'viewPager'", ViewPager.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.search_common_rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'mSearchEdit'", ClearEditText.class);
    target.mSearchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'mSearchBtn'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", PullToRefreshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommonSearchActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTop = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.rlBottom = null;
    target.mLoadingView = null;
    target.mSearchEdit = null;
    target.mSearchBtn = null;
    target.llBack = null;
    target.pullToRefresh = null;
    target.recyclerView = null;
  }
}
