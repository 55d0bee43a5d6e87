/*
 * Butter Knife binding for SeekUserInfoFragment: the constructor finds each of the seven views by
 * id in the inflated layout and assigns it to the matching fragment field, and unbind sets those
 * fields back to null. ButterKnife.bind returns an instance of this class as the fragment's
 * Unbinder.
 */
package com.pritefen.live.ui.seek;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.CommonHomeHeadView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.SeekUserInfoHeaderView;
import com.pritefen.live.view.scrollableLayout.ScrollableLayout;
import com.pritefen.live.view.stickyheaderviewpager.tab.SlidingTabLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SeekUserInfoFragment_ViewBinding implements Unbinder {
  private SeekUserInfoFragment target;

  public SeekUserInfoFragment_ViewBinding(SeekUserInfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, naming the quoted field in the message.
    target.mMainHead = Utils.findRequiredViewAsType(source, R.id.main_head, "field 'mMainHead'", CommonHomeHeadView.class);
    target.mTopview = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_topview, "field 'mTopview'", SeekUserInfoHeaderView.class);
    target.mStlStick = Utils.findRequiredViewAsType(source, R.id.stl_stick, "field 'mStlStick'", SlidingTabLayout.class);
    target.mVpScroll = Utils.findRequiredViewAsType(source, R.id.vp_scroll, "field 'mVpScroll'", ViewPager.class);
    target.mSlRoot = Utils.findRequiredViewAsType(source, R.id.sl_root, "field 'mSlRoot'", ScrollableLayout.class);
    target.mPflRoot = Utils.findRequiredViewAsType(source, R.id.pfl_root, "field 'mPflRoot'", PtrClassicFrameLayout.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    SeekUserInfoFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainHead = null;
    target.mTopview = null;
    target.mStlStick = null;
    target.mVpScroll = null;
    target.mSlRoot = null;
    target.mPflRoot = null;
    target.mLoadingView = null;
  }
}
