/*
 * Connects ChatMerchandiseView's four annotated fields to child views. The constructor looks each
 * one up by id in the source view and casts it to the field's type. findRequiredViewAsType throws
 * if a view is missing or has the wrong type. unbind nulls the fields again.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class ChatMerchandiseView_ViewBinding implements Unbinder {
  private ChatMerchandiseView target;

  @UiThread
  public ChatMerchandiseView_ViewBinding(ChatMerchandiseView target) {
    // With a single argument, the view itself is the source searched for the children.
    this(target, target);
  }

  @UiThread
  public ChatMerchandiseView_ViewBinding(ChatMerchandiseView target, View source) {
    this.target = target;

    target.mImageImage = Utils.findRequiredViewAsType(source, R.id.chat_image_iv, "field 'mImageImage'", SimpleDraweeView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.chat_name_tv, "field 'mNameText'", TextView.class);
    target.mInfoText = Utils.findRequiredViewAsType(source, R.id.chat_info_tv, "field 'mInfoText'", TextView.class);
    target.mInfoLayout = Utils.findRequiredViewAsType(source, R.id.chat_info_layout, "field 'mInfoLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatMerchandiseView target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageImage = null;
    target.mNameText = null;
    target.mInfoText = null;
    target.mInfoLayout = null;
  }
}
