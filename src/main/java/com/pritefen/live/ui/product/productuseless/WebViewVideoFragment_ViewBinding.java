/*
 * Fills the fragment's three bound view fields from the inflated layout and clears them on unbind;
 * this is what ButterKnife.bind in onCreateView sets up and onDestroyView undoes.
 */
package com.pritefen.live.ui.product.productuseless;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class WebViewVideoFragment_ViewBinding implements Unbinder {
  private WebViewVideoFragment target;

  @UiThread
  public WebViewVideoFragment_ViewBinding(WebViewVideoFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout, naming the field in the message.
    target.mWebveiwLay = Utils.findRequiredViewAsType(source, R.id.webveiw_lay, "field 'mWebveiwLay'", LinearLayout.class);
    target.mLineView = Utils.findRequiredView(source, R.id.line_view, "field 'mLineView'");
    target.mVideoContainer = Utils.findRequiredViewAsType(source, R.id.videoContainer, "field 'mVideoContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    WebViewVideoFragment target = this.target;
    // A second unbind throws, since the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebveiwLay = null;
    target.mLineView = null;
    target.mVideoContainer = null;
  }
}
