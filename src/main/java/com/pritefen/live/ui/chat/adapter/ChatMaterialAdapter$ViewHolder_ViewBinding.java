/*
 * Fills the six view fields of a ChatMaterialAdapter.ViewHolder from an inflated item view, and
 * clears them again on unbind. The constructor looks up each id in source and checks its type.
 * unbind detaches the target before clearing the fields, so each binding can be released only
 * once.
 */
package com.pritefen.live.ui.chat.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class ChatMaterialAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ChatMaterialAdapter.ViewHolder target;

    public ChatMaterialAdapter$ViewHolder_ViewBinding(ChatMaterialAdapter.ViewHolder target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws if the id is not found under source or the view has
        // a different class. The quoted field name goes into the error message, so a layout
        // missing any of these ids fails here, at bind time.
        target.imageIv = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'imageIv'", SimpleDraweeView.class);
        target.selectIv = Utils.findRequiredViewAsType(source, R.id.select_iv, "field 'selectIv'", ImageView.class);
        target.selectTierIv = Utils.findRequiredViewAsType(source, R.id.select_tier_iv, "field 'selectTierIv'", ImageView.class);
        target.selectViodeIv = Utils.findRequiredViewAsType(source, R.id.select_viode_iv, "field 'selectViodeIv'", ImageView.class);
        target.selectLayout = Utils.findRequiredViewAsType(source, R.id.select_layout, "field 'selectLayout'", FrameLayout.class);
        target.tvScan = Utils.findRequiredViewAsType(source, R.id.tvScan, "field 'tvScan'", TextView.class);
    }

    @Override
    public void unbind() {
        ChatMaterialAdapter.ViewHolder target = this.target;
        // A second call to unbind finds target already null and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageIv = null;
        target.selectIv = null;
        target.selectTierIv = null;
        target.selectViodeIv = null;
        target.selectLayout = null;
        target.tvScan = null;
    }
}
