/*
 * Connects the item view's widgets to the fields of SeekUserInfoRecyclerAdapter.MessageViewHolder
 * and later disconnects them. The constructor looks up each layout id in the source view, casts
 * the match to the field's declared type and assigns it to the holder. A missing id fails at once,
 * and the quoted field name goes into that error message. unbind() reverses this by nulling every
 * field and may run only once per binding.
 */
package com.pritefen.live.ui.seek.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.view.MyGridView;

public class SeekUserInfoRecyclerAdapter$MessageViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding fills. It becomes null after unbind(), and that null is how
     * a second unbind() is detected.
     */
    private SeekUserInfoRecyclerAdapter.MessageViewHolder target;

    public SeekUserInfoRecyclerAdapter$MessageViewHolder_ViewBinding(SeekUserInfoRecyclerAdapter.MessageViewHolder target, View source) {
        this.target = target;

        target.mHeaderBanner = Utils.findRequiredViewAsType(source, R.id.seek_textimg_banner, "field 'mHeaderBanner'", LinearLayout.class);
        target.mAvatorImage = Utils.findRequiredViewAsType(source, R.id.seek_avator_iv, "field 'mAvatorImage'", SimpleDraweeView.class);
        target.mNicknameText = Utils.findRequiredViewAsType(source, R.id.seek_nickname_tv, "field 'mNicknameText'", TextView.class);
        target.mDateText = Utils.findRequiredViewAsType(source, R.id.seek_date_tv, "field 'mDateText'", TextView.class);
        target.mMessageText = Utils.findRequiredViewAsType(source, R.id.seek_message_tv, "field 'mMessageText'", TextView.class);
        target.mStatusText = Utils.findRequiredViewAsType(source, R.id.seek_status_tv, "field 'mStatusText'", TextView.class);
        target.mImgGridView = Utils.findRequiredViewAsType(source, R.id.seek_img_grid, "field 'mImgGridView'", MyGridView.class);
        target.mVideoImage = Utils.findRequiredViewAsType(source, R.id.seek_video_iv, "field 'mVideoImage'", SimpleDraweeView.class);
        target.mVideoLayout = Utils.findRequiredViewAsType(source, R.id.seek_video_layout, "field 'mVideoLayout'", FrameLayout.class);
        target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.seek_type_content_layout, "field 'mContentLayout'", FrameLayout.class);
        target.mProductImage = Utils.findRequiredViewAsType(source, R.id.seek_product_img, "field 'mProductImage'", SimpleDraweeView.class);
        // This field and mOptionLine are declared as plain View, so they use findRequiredView with
        // no type cast.
        target.mProductColoseImage = Utils.findRequiredView(source, R.id.seek_product_colose_img, "field 'mProductColoseImage'");
        target.mProductText = Utils.findRequiredViewAsType(source, R.id.seek_product_tv, "field 'mProductText'", TextView.class);
        target.mProductLayout = Utils.findRequiredViewAsType(source, R.id.seek_product_layout, "field 'mProductLayout'", LinearLayout.class);
        target.mOptionSaveLayout = Utils.findRequiredViewAsType(source, R.id.seek_option_save_layout, "field 'mOptionSaveLayout'", LinearLayout.class);
        target.mOptionLine = Utils.findRequiredView(source, R.id.seek_option_line, "field 'mOptionLine'");
        target.mShareLayout = Utils.findRequiredViewAsType(source, R.id.seek_option_share_layout, "field 'mShareLayout'", LinearLayout.class);
        target.seekOptionLayout = Utils.findRequiredViewAsType(source, R.id.seek_option_layout, "field 'seekOptionLayout'", LinearLayout.class);
        target.mDetailsLayout = Utils.findRequiredViewAsType(source, R.id.seek_details_layout, "field 'mDetailsLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Reads the holder into a local before clearing the field, so the nulling below still
        // reaches it.
        SeekUserInfoRecyclerAdapter.MessageViewHolder target = this.target;
        // A second unbind() on the same binding throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeaderBanner = null;
        target.mAvatorImage = null;
        target.mNicknameText = null;
        target.mDateText = null;
        target.mMessageText = null;
        target.mStatusText = null;
        target.mImgGridView = null;
        target.mVideoImage = null;
        target.mVideoLayout = null;
        target.mContentLayout = null;
        target.mProductImage = null;
        target.mProductColoseImage = null;
        target.mProductText = null;
        target.mProductLayout = null;
        target.mOptionSaveLayout = null;
        target.mOptionLine = null;
        target.mShareLayout = null;
        target.seekOptionLayout = null;
        target.mDetailsLayout = null;
    }
}
