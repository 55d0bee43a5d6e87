/*
 * Binds the growth screen's header, pull-to-refresh list, loading view and text and image views to
 * the activity's fields by id, and sets them all to null on unbind. The one-argument constructor
 * searches the window's decor view, so the content view must already be set, as
 * GrowUpManagerActivity.onCreate does before binding.
 */
package com.pritefen.live.ui.grow;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

public class GrowUpManagerActivity_ViewBinding implements Unbinder {
  private GrowUpManagerActivity target;

  public GrowUpManagerActivity_ViewBinding(GrowUpManagerActivity target) {
    // The decor view is the whole window tree, which includes the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public GrowUpManagerActivity_ViewBinding(GrowUpManagerActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a wrong view type throws with the field named in
    // the message, so the layout must define all ten ids.
    target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
    target.mPullToRefreshPagingListView = Utils.findRequiredViewAsType(source, R.id.lv_grow_up, "field 'mPullToRefreshPagingListView'", PullToRefreshPagingListView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_grow_value = Utils.findRequiredViewAsType(source, R.id.tv_grow_value, "field 'tv_grow_value'", TextView.class);
    target.tv_grow_note = Utils.findRequiredViewAsType(source, R.id.tv_grow_note, "field 'tv_grow_note'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.ivHelpNote = Utils.findRequiredViewAsType(source, R.id.iv_help_note, "field 'ivHelpNote'", ImageView.class);
    target.ivTriangle = Utils.findRequiredViewAsType(source, R.id.iv_triangle, "field 'ivTriangle'", ImageView.class);
    target.tvSpecialNote = Utils.findRequiredViewAsType(source, R.id.tv_special_note, "field 'tvSpecialNote'", TextView.class);
  }

  @Override
  public void unbind() {
    GrowUpManagerActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonHeadView = null;
    target.mPullToRefreshPagingListView = null;
    target.mLoadingView = null;
    target.tvTitle = null;
    target.tv_grow_value = null;
    target.tv_grow_note = null;
    target.rlTop = null;
    target.ivHelpNote = null;
    target.ivTriangle = null;
    target.tvSpecialNote = null;
  }
}
