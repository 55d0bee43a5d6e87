/*
 * Binds SeekPublishActivity's view fields to views found by id under a root view, which defaults
 * to the window's decor view, and attaches a debouncing click listener on the product layout that
 * calls the activity's onClick. unbind sets those fields to null, removes that listener and can
 * succeed only once.
 */
package com.pritefen.live.ui.seek;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.view.SeekPublishGridView;

public class SeekPublishActivity_ViewBinding implements Unbinder {
  private SeekPublishActivity target;

  /**
   * Holds the product layout so that unbind can remove its click listener.
   */
  private View view2131298431;

  public SeekPublishActivity_ViewBinding(SeekPublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its view is missing or has another type; the quoted field names
   * appear in that error.
   */
  public SeekPublishActivity_ViewBinding(final SeekPublishActivity target, View source) {
    this.target = target;

    View view;
    target.mContentEdit = Utils.findRequiredViewAsType(source, R.id.publish_content_edit, "field 'mContentEdit'", EditText.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.publish_grid, "field 'mGridView'", SeekPublishGridView.class);
    target.mProductImage = Utils.findRequiredViewAsType(source, R.id.publish_product_iv, "field 'mProductImage'", ImageView.class);
    target.mProductText = Utils.findRequiredViewAsType(source, R.id.publish_product_tv, "field 'mProductText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.publish_product_layout, "field 'mProductLayout' and method 'onClick'");
    target.mProductLayout = Utils.castView(view, R.id.publish_product_layout, "field 'mProductLayout'", RelativeLayout.class);
    view2131298431 = view;
    // The debouncing listener calls target.onClick on a product-layout tap, in addition to the
    // listener that initData sets later.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mVideoLayout = Utils.findRequiredViewAsType(source, R.id.publish_video_layout, "field 'mVideoLayout'", FrameLayout.class);
    target.mVideoImage = Utils.findRequiredViewAsType(source, R.id.publish_video_iv, "field 'mVideoImage'", SimpleDraweeView.class);
    target.mPublishVideoCloseLayout = Utils.findRequiredViewAsType(source, R.id.publish_video_close_layout, "field 'mPublishVideoCloseLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SeekPublishActivity target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentEdit = null;
    target.mGridView = null;
    target.mProductImage = null;
    target.mProductText = null;
    target.mProductLayout = null;
    target.mVideoLayout = null;
    target.mVideoImage = null;
    target.mPublishVideoCloseLayout = null;

    view2131298431.setOnClickListener(null);
    view2131298431 = null;
  }
}
