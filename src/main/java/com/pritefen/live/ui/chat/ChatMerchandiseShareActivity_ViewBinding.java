/*
 * Binds the share screen's six layout views to ChatMerchandiseShareActivity and nulls them again
 * on unbind. Each id must resolve to the named class, or findRequiredViewAsType throws with the
 * field name. The one-argument constructor searches the window's decor view.
 */
package com.pritefen.live.ui.chat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

/**
 * The activity's mWebView has no entry here. The activity builds it itself and adds it to
 * mWebveiwLay, which is bound below.
 */
public class ChatMerchandiseShareActivity_ViewBinding implements Unbinder {
  private ChatMerchandiseShareActivity target;

  public ChatMerchandiseShareActivity_ViewBinding(ChatMerchandiseShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatMerchandiseShareActivity_ViewBinding(ChatMerchandiseShareActivity target, View source) {
    this.target = target;

    target.mCommpleteQrcodeLayout = Utils.findRequiredViewAsType(source, R.id.complete_info_layout, "field 'mCommpleteQrcodeLayout'", RelativeLayout.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", RelativeLayout.class);
    target.mQrcodeSaveLayout = Utils.findRequiredViewAsType(source, R.id.qrcode_save_layout, "field 'mQrcodeSaveLayout'", TextView.class);
    target.mShareChatLayout = Utils.findRequiredViewAsType(source, R.id.share_chat_layout, "field 'mShareChatLayout'", LinearLayout.class);
    target.mShareGorupLayout = Utils.findRequiredViewAsType(source, R.id.share_gorup_layout, "field 'mShareGorupLayout'", LinearLayout.class);
    // mWebveiwLay must be bound before initWevView runs, since the runtime web view is added to
    // it.
    target.mWebveiwLay = Utils.findRequiredViewAsType(source, R.id.webveiw_lay, "field 'mWebveiwLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChatMerchandiseShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw rather than run twice.
    this.target = null;

    target.mCommpleteQrcodeLayout = null;
    target.mContentLayout = null;
    target.mQrcodeSaveLayout = null;
    target.mShareChatLayout = null;
    target.mShareGorupLayout = null;
    target.mWebveiwLay = null;
  }
}
