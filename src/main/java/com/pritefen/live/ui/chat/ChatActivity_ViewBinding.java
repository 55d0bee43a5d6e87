/*
 * Binds the chat screen's views to ChatActivity's fields and clears them again. The one-argument
 * constructor searches the activity window's decor view. The two-argument constructor looks up
 * each id in source and throws if a view is missing or has the wrong type, naming the field in the
 * message. unbind sets every field back to null.
 */
package com.pritefen.live.ui.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.ChatMerchandiseView;
import com.pritefen.live.view.LoadingView;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is set to null by unbind, which is how a second
   * unbind call is detected.
   */
  private ChatActivity target;

  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    this.target = target;

    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    target.mChatTimeText = Utils.findRequiredViewAsType(source, R.id.chat_time_tv, "field 'mChatTimeText'", TextView.class);
    target.mChatHotText = Utils.findRequiredViewAsType(source, R.id.chat_hot_tv, "field 'mChatHotText'", TextView.class);
    target.mChatTimeLayout = Utils.findRequiredViewAsType(source, R.id.chat_time_layout, "field 'mChatTimeLayout'", RelativeLayout.class);
    target.mChatmerchndiseview = Utils.findRequiredViewAsType(source, R.id.chatmerchndiseview, "field 'mChatmerchndiseview'", ChatMerchandiseView.class);
    target.mChatHintLayout = Utils.findRequiredViewAsType(source, R.id.chat_hint_layout, "field 'mChatHintLayout'", RelativeLayout.class);
    // Binding fails unless the view with id chat_colose_layout is a TextView.
    target.mChatColoseLayout = Utils.findRequiredViewAsType(source, R.id.chat_colose_layout, "field 'mChatColoseLayout'", TextView.class);
    target.mMessageALlGoImage = Utils.findRequiredViewAsType(source, R.id.message_all_go, "field 'mMessageALlGoImage'", ImageView.class);
    target.mChatMaterialText = Utils.findRequiredViewAsType(source, R.id.chat_material_tv, "field 'mChatMaterialText'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so calling unbind twice throws instead of
    // clearing twice.
    this.target = null;

    target.mLoadingView = null;
    target.mChatTimeText = null;
    target.mChatHotText = null;
    target.mChatTimeLayout = null;
    target.mChatmerchndiseview = null;
    target.mChatHintLayout = null;
    target.mChatColoseLayout = null;
    target.mMessageALlGoImage = null;
    target.mChatMaterialText = null;
  }
}
