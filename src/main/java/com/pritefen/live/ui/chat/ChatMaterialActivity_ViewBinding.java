/*
 * Binds ChatMaterialActivity's eight view fields from the layout and clears them on unbind.
 * Lookups go through findRequiredViewAsType, which throws when an id is absent or its view is not
 * of the given class. Without a source view, the activity window's decor view is searched.
 */
package com.pritefen.live.ui.chat;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.ProductDetailPosterView;
import com.pritefen.live.view.TransmitShareView;

public class ChatMaterialActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. After that, unbind refuses to run again.
   */
  private ChatMaterialActivity target;

  public ChatMaterialActivity_ViewBinding(ChatMaterialActivity target) {
    // Uses the decor view, so the activity's content view must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChatMaterialActivity_ViewBinding(ChatMaterialActivity target, View source) {
    this.target = target;

    target.mGridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridview'", GridView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    target.mOptionLayout = Utils.findRequiredViewAsType(source, R.id.option_layout, "field 'mOptionLayout'", LinearLayout.class);
    target.mSaveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'mSaveBtn'", Button.class);
    target.mTransmitBtn = Utils.findRequiredViewAsType(source, R.id.transmit_btn, "field 'mTransmitBtn'", Button.class);
    target.mTipsText = Utils.findRequiredViewAsType(source, R.id.tips, "field 'mTipsText'", TextView.class);
    // The custom classes TransmitShareView and ProductDetailPosterView must be the exact view
    // types declared for these ids, or binding fails.
    target.transmitShare = Utils.findRequiredViewAsType(source, R.id.transmitShare, "field 'transmitShare'", TransmitShareView.class);
    target.shareliveproductshareview = Utils.findRequiredViewAsType(source, R.id.shareliveproductshareview, "field 'shareliveproductshareview'", ProductDetailPosterView.class);
  }

  @Override
  public void unbind() {
    ChatMaterialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw "Bindings already cleared."
    this.target = null;

    target.mGridview = null;
    target.mLoadingView = null;
    target.mOptionLayout = null;
    target.mSaveBtn = null;
    target.mTransmitBtn = null;
    target.mTipsText = null;
    target.transmitShare = null;
    target.shareliveproductshareview = null;
  }
}
