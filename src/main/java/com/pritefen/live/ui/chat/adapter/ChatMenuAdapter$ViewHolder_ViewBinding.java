/*
 * Fills the iconImage and contentText fields of a ChatMenuAdapter.ViewHolder from an item view,
 * and clears both on unbind. Each lookup throws if its id is absent or the view has the wrong
 * type. unbind nulls target first, so a second call throws IllegalStateException.
 */
package com.pritefen.live.ui.chat.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class ChatMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ChatMenuAdapter.ViewHolder target;

    public ChatMenuAdapter$ViewHolder_ViewBinding(ChatMenuAdapter.ViewHolder target, View source) {
        this.target = target;

        target.iconImage = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconImage'", SimpleDraweeView.class);
        target.contentText = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentText'", TextView.class);
    }

    @Override
    public void unbind() {
        ChatMenuAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconImage = null;
        target.contentText = null;
    }
}
