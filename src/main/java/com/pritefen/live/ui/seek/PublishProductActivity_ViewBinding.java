/*
 * Connects the activity's fields to views in its window: the empty-state layout, its text and the
 * loading view. Clicks on the loading view are forwarded to the activity's onClick. unbind clears
 * the fields and removes that click listener, and may run only once.
 */
package com.pritefen.live.ui.seek;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.LoadingView;

public class PublishProductActivity_ViewBinding implements Unbinder {
  private PublishProductActivity target;

  private View view2131297905;

  public PublishProductActivity_ViewBinding(PublishProductActivity target) {
    // The window's decor view is the root that every lookup searches.
    this(target, target.getWindow().getDecorView());
  }

  public PublishProductActivity_ViewBinding(final PublishProductActivity target, View source) {
    this.target = target;

    View view;
    target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_product_tv, "field 'mEmptyText'", TextView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_product_layout, "field 'mEmptyLayout'", RelativeLayout.class);
    // One lookup serves both the field and the click binding.
    view = Utils.findRequiredView(source, R.id.loading_view, "field 'mLoadingView' and method 'onClick'");
    target.mLoadingView = Utils.castView(view, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    // Kept so that unbind can take the listener off this same view.
    view2131297905 = view;
    // The debouncing listener filters out rapid repeated clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    PublishProductActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyText = null;
    target.mEmptyLayout = null;
    target.mLoadingView = null;

    view2131297905.setOnClickListener(null);
    view2131297905 = null;
  }
}
