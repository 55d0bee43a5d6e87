/*
 * Binds five view fields of a WebViewFragment by id from a root view and sets them back to null on
 * unbind.
 */
package com.pritefen.live.ui.web;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

public class WebViewFragment_ViewBinding implements Unbinder {
    private WebViewFragment target;

    public WebViewFragment_ViewBinding(WebViewFragment target, View source) {
        this.target = target;

        // ButterKnife's findRequiredView methods throw an IllegalStateException naming the field
        // when the id is not found in source, so binding fails at once rather than leaving a null
        // field.
        target.webveiw_layout = Utils.findRequiredViewAsType(source, R.id.webveiw_layout, "field 'webveiw_layout'", LinearLayout.class);
        target.mLineView = Utils.findRequiredView(source, R.id.line_view, "field 'mLineView'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", PullToRefreshView.class);
        target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rlLayout, "field 'rlLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        WebViewFragment target = this.target;
        // A second unbind throws; the target reference is cleared before its fields so the binder
        // no longer holds the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webveiw_layout = null;
        target.mLineView = null;
        target.recyclerView = null;
        target.pullToRefresh = null;
        target.rlLayout = null;
    }
}
