/*
 * Connects SeekHeaderView's annotated fields to views in its inflated layout, and later releases
 * them. The constructor looks up each id under the source view with a type check and stores the
 * result in the target. unbind nulls the same fields and refuses a second call.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.autoScrollViewPager.AutoScrollViewPager;

public class SeekHeaderView_ViewBinding implements Unbinder {
  private SeekHeaderView target;

  /**
   * The header view is its own layout root, so it serves as both the target and the view searched.
   */
  public SeekHeaderView_ViewBinding(SeekHeaderView target) {
    this(target, target);
  }

  public SeekHeaderView_ViewBinding(SeekHeaderView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the field name when the id is missing or the view has
    // another type, so a layout that loses an id fails at construction.
    target.mAutoScrollViewPager = Utils.findRequiredViewAsType(source, R.id.banner_view_pager, "field 'mAutoScrollViewPager'", AutoScrollViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'mIndicator'", LinearLayout.class);
    target.mPresonRecycler = Utils.findRequiredViewAsType(source, R.id.seek_preson_recycler, "field 'mPresonRecycler'", RecyclerView.class);
    target.mGroupbriefview = Utils.findRequiredViewAsType(source, R.id.seek_groupbriefview, "field 'mGroupbriefview'", GroupBriefView.class);
    target.tvIdentityChange = Utils.findRequiredViewAsType(source, R.id.tv_identity_change, "field 'tvIdentityChange'", TextView.class);
    target.selectBannerTv = Utils.findRequiredViewAsType(source, R.id.select_banner_tv, "field 'selectBannerTv'", TextView.class);
    target.bannerSeekPresonList = Utils.findRequiredViewAsType(source, R.id.banner_seek_preson_list, "field 'bannerSeekPresonList'", LinearLayout.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.mBannerViewLayout = Utils.findRequiredViewAsType(source, R.id.banner_view_layout, "field 'mBannerViewLayout'", RelativeLayout.class);
    target.mStarGalleryView = Utils.findRequiredViewAsType(source, R.id.seek_stargalleryview, "field 'mStarGalleryView'", StarGalleryView.class);
    // This field is a plain View, so the lookup does no type check.
    target.mGropbribeline = Utils.findRequiredView(source, R.id.gropbribeline, "field 'mGropbribeline'");
  }

  @Override
  public void unbind() {
    SeekHeaderView target = this.target;
    // A second unbind throws; target is cleared first, so the fields below are nulled only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAutoScrollViewPager = null;
    target.mIndicator = null;
    target.mPresonRecycler = null;
    target.mGroupbriefview = null;
    target.tvIdentityChange = null;
    target.selectBannerTv = null;
    target.bannerSeekPresonList = null;
    target.textView2 = null;
    target.mBannerViewLayout = null;
    target.mStarGalleryView = null;
    target.mGropbribeline = null;
  }
}
