/*
 * Fills the view fields of a MessageDetailsAdapter row holder from an inflated row, and clears
 * them again. The constructor resolves eight child views by id from the row root. unbind releases
 * them and can be called only once.
 */
package com.pritefen.live.ui.message.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class MessageDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It becomes null on unbind, so a repeated call throws instead of
   * silently doing nothing.
   */
  private MessageDetailsAdapter.ViewHolder target;

  public MessageDetailsAdapter$ViewHolder_ViewBinding(MessageDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required. A missing id or a mismatched view class throws an exception naming
    // the field, so the bound row layout must define all eight ids.
    target.mDateText = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateText'", TextView.class);
    target.mAvatorImage = Utils.findRequiredViewAsType(source, R.id.avator_iv, "field 'mAvatorImage'", SimpleDraweeView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleText'", TextView.class);
    target.mContentImage = Utils.findRequiredViewAsType(source, R.id.content_iv, "field 'mContentImage'", SimpleDraweeView.class);
    target.mMoreText = Utils.findRequiredViewAsType(source, R.id.more_tv, "field 'mMoreText'", TextView.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", RelativeLayout.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RelativeLayout.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.nikename_tv, "field 'mNameText'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageDetailsAdapter.ViewHolder target = this.target;
    // Once the fields below are nulled, the holder no longer points at any row view, so it does
    // not keep that view hierarchy reachable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateText = null;
    target.mAvatorImage = null;
    target.mTitleText = null;
    target.mContentImage = null;
    target.mMoreText = null;
    target.mContentLayout = null;
    target.mLayout = null;
    target.mNameText = null;
  }
}
