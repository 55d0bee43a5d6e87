/*
 * ButterKnife binding for OrderManagerActivity: the constructor looks up the tab layout, pager,
 * loading view and header by id and assigns them to the activity's fields, and unbind clears them
 * again.
 */
package com.pritefen.live.ui.order;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritefen.live.R;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;

public class OrderManagerActivity_ViewBinding implements Unbinder {
    private OrderManagerActivity target;

    public OrderManagerActivity_ViewBinding(OrderManagerActivity target) {
        // Without an explicit root, lookups start from the window's decor view, so setContentView
        // must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public OrderManagerActivity_ViewBinding(OrderManagerActivity target, View source) {
        this.target = target;

        target.mStlStick = Utils.findRequiredViewAsType(source, R.id.stl_stick, "field 'mStlStick'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_scroll, "field 'mViewPager'", ViewPager.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
        target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
    }

    @Override
    public void unbind() {
        OrderManagerActivity target = this.target;
        // A second unbind fails fast, since target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStlStick = null;
        target.mViewPager = null;
        target.mLoadingView = null;
        target.commonHeadView = null;
    }
}
