/*
 * Connects PersonHomeVideoFragment's five annotated view fields to the views in its inflated
 * layout and clears them again. The constructor looks up each view by id in source and assigns it
 * to the target, and unbind sets every one of those fields back to null.
 */
package com.pritefen.live.ui.mypage.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

public class PersonHomeVideoFragment_ViewBinding implements Unbinder {
  private PersonHomeVideoFragment target;

  public PersonHomeVideoFragment_ViewBinding(PersonHomeVideoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and its message names the field given here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_attention_video_pullToRefreshView, "field 'refreshLayout'", PullToRefreshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_attention_video_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.tvVideoEmpty = Utils.findRequiredViewAsType(source, R.id.fragment_attention_video_empty, "field 'tvVideoEmpty'", TextView.class);
    target.rlRootView = Utils.findRequiredViewAsType(source, R.id.person_home_video_rl, "field 'rlRootView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PersonHomeVideoFragment target = this.target;
    // Unbind works once: the target reference is cleared first, so a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.loadingView = null;
    target.tvVideoEmpty = null;
    target.rlRootView = null;
  }
}
