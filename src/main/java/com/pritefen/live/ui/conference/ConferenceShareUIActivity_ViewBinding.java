/*
 * Connects the share activity's view fields to its layout. The constructor looks up each id in a
 * source view, checks its type and assigns the matching field. unbind nulls those fields again and
 * can run only once. The one-argument constructor uses the window's decor view, so it works only
 * after setContentView has set the layout.
 */
package com.pritefen.live.ui.conference;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.view.ImageIntensifyView;

public class ConferenceShareUIActivity_ViewBinding implements Unbinder {
  private ConferenceShareUIActivity target;

  /**
   * Uses the whole window as the search root; calling it before setContentView finds no views.
   */
  public ConferenceShareUIActivity_ViewBinding(ConferenceShareUIActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * ButterKnife's findRequiredViewAsType fails when an id is missing or its view has the wrong
   * class. The quoted field text is used in that failure message.
   */
  public ConferenceShareUIActivity_ViewBinding(ConferenceShareUIActivity target, View source) {
    this.target = target;

    target.mCommpleteQrcodeLayout = Utils.findRequiredViewAsType(source, R.id.complete_info_layout, "field 'mCommpleteQrcodeLayout'", RelativeLayout.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", RelativeLayout.class);
    target.mQrcodeSaveLayout = Utils.findRequiredViewAsType(source, R.id.qrcode_save_layout, "field 'mQrcodeSaveLayout'", TextView.class);
    target.mShareChatLayout = Utils.findRequiredViewAsType(source, R.id.share_chat_layout, "field 'mShareChatLayout'", LinearLayout.class);
    target.mShareGorupLayout = Utils.findRequiredViewAsType(source, R.id.share_gorup_layout, "field 'mShareGorupLayout'", LinearLayout.class);
    target.mLogoImage = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'mLogoImage'", ImageView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameText'", TextView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleText'", TextView.class);
    target.mContentText = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentText'", RelativeLayout.class);
    target.mProductImage = Utils.findRequiredViewAsType(source, R.id.product_iv, "field 'mProductImage'", SimpleDraweeView.class);
    target.mAvatorImage = Utils.findRequiredViewAsType(source, R.id.avator_iv, "field 'mAvatorImage'", SimpleDraweeView.class);
    target.mTitlesssText = Utils.findRequiredViewAsType(source, R.id.titlesss_tv, "field 'mTitlesssText'", TextView.class);
    target.mContentSmallText = Utils.findRequiredViewAsType(source, R.id.content_small_tv, "field 'mContentSmallText'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
    target.mQrcodeImage = Utils.findRequiredViewAsType(source, R.id.qrcode_iv, "field 'mQrcodeImage'", ImageIntensifyView.class);
    target.mFingerImage = Utils.findRequiredViewAsType(source, R.id.finger_iv, "field 'mFingerImage'", SimpleDraweeView.class);
    target.commpleteMaxLayout = Utils.findRequiredViewAsType(source, R.id.commplete_max_layout, "field 'commpleteMaxLayout'", LinearLayout.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RelativeLayout.class);
    target.mshareChatImage = Utils.findRequiredViewAsType(source, R.id.share_chat_iv, "field 'mshareChatImage'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    ConferenceShareUIActivity target = this.target;
    // Unbinding a second time throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, so they can be collected
    // after the activity ends.
    target.mCommpleteQrcodeLayout = null;
    target.mContentLayout = null;
    target.mQrcodeSaveLayout = null;
    target.mShareChatLayout = null;
    target.mShareGorupLayout = null;
    target.mLogoImage = null;
    target.mNameText = null;
    target.mTitleText = null;
    target.mContentText = null;
    target.mProductImage = null;
    target.mAvatorImage = null;
    target.mTitlesssText = null;
    target.mContentSmallText = null;
    target.mDateTv = null;
    target.mQrcodeImage = null;
    target.mFingerImage = null;
    target.commpleteMaxLayout = null;
    target.mLayout = null;
    target.mshareChatImage = null;
  }
}
