/*
 * Looks up the dialog's views by resource id, stores each one in a field of the target dialog, and
 * clears those fields again on unbind. The constructor does every lookup in a single pass. Either
 * all fields are set when it returns, or it fails at the first view that is missing or has the
 * wrong type. The only shared state is the target reference, which unbind sets to null to mark the
 * binding as spent. So unbind must follow construction and succeeds only once.
 */
package com.pritefen.live.ui.dialog.liveshare;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

/**
 * Implements Butter Knife's Unbinder so the owner can release every bound view through a single
 * unbind call.
 */
public class ShareLiveVideoDialog_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields get filled. The constructor sets it, and unbind sets it to null, using
   * null to mean the bindings are already cleared.
   */
  private ShareLiveVideoDialog target;

  /**
   * Searches the dialog window's decor view, so the window's content must already be in place.
   * Otherwise the lookups below find nothing and throw.
   */
  public ShareLiveVideoDialog_ViewBinding(ShareLiveVideoDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Source is the root searched for each id, so any descendant of it can be bound, not only its
   * direct children.
   */
  public ShareLiveVideoDialog_ViewBinding(ShareLiveVideoDialog target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is absent or the
    // view cannot be cast to the given class. The layout's view types must therefore match the
    // field types.
    target.ivCoverImg = Utils.findRequiredViewAsType(source, R.id.iv_cover_img, "field 'ivCoverImg'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.rlPriceInfo = Utils.findRequiredViewAsType(source, R.id.rl_price_info, "field 'rlPriceInfo'", RelativeLayout.class);
    target.ivMiniCode = Utils.findRequiredViewAsType(source, R.id.iv_mini_code, "field 'ivMiniCode'", SimpleDraweeView.class);
    target.rlMiniCode = Utils.findRequiredViewAsType(source, R.id.rl_mini_code, "field 'rlMiniCode'", RelativeLayout.class);
    target.rlProductShareMain = Utils.findRequiredViewAsType(source, R.id.rl_product_share_main, "field 'rlProductShareMain'", RelativeLayout.class);
    target.ivShareWechat = Utils.findRequiredViewAsType(source, R.id.iv_share_wechat, "field 'ivShareWechat'", SimpleDraweeView.class);
    target.llShareWechat = Utils.findRequiredViewAsType(source, R.id.ll_share_wechat, "field 'llShareWechat'", LinearLayout.class);
    target.ivShareCircle = Utils.findRequiredViewAsType(source, R.id.iv_share_circle, "field 'ivShareCircle'", SimpleDraweeView.class);
    target.llShareCircle = Utils.findRequiredViewAsType(source, R.id.ll_share_circle, "field 'llShareCircle'", LinearLayout.class);
    target.ivShareSaveImg = Utils.findRequiredViewAsType(source, R.id.iv_share_save_img, "field 'ivShareSaveImg'", SimpleDraweeView.class);
    target.llShareSaveImg = Utils.findRequiredViewAsType(source, R.id.ll_share_save_img, "field 'llShareSaveImg'", LinearLayout.class);
    target.ivShareSaveVideo = Utils.findRequiredViewAsType(source, R.id.iv_share_save_video, "field 'ivShareSaveVideo'", SimpleDraweeView.class);
    target.llShareSaveVideo = Utils.findRequiredViewAsType(source, R.id.ll_share_save_video, "field 'llShareSaveVideo'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.rlWhole = Utils.findRequiredViewAsType(source, R.id.rl_whole, "field 'rlWhole'", RelativeLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.ivPlayer = Utils.findRequiredViewAsType(source, R.id.iv_player, "field 'ivPlayer'", ImageView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.rlBottomVideoInfo = Utils.findRequiredViewAsType(source, R.id.rl_bottom_video_info, "field 'rlBottomVideoInfo'", RelativeLayout.class);
    target.tvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tvVipPrice'", TextView.class);
    target.tvNormalPrice = Utils.findRequiredViewAsType(source, R.id.tv_normal_price, "field 'tvNormalPrice'", TextView.class);
    target.rlPrice = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
    target.tvSpecialOneSale = Utils.findRequiredViewAsType(source, R.id.tv_special_one_sale, "field 'tvSpecialOneSale'", TextView.class);
    target.tvSpecialTwoSale = Utils.findRequiredViewAsType(source, R.id.tv_special_two_sale, "field 'tvSpecialTwoSale'", TextView.class);
    target.tvSpecialThreeSale = Utils.findRequiredViewAsType(source, R.id.tv_special_three_sale, "field 'tvSpecialThreeSale'", TextView.class);
    target.llTags = Utils.findRequiredViewAsType(source, R.id.ll_tags, "field 'llTags'", LinearLayout.class);
    // The ll_left view is cast to RelativeLayout, so the layout must declare it as a
    // RelativeLayout or a subclass, even though the ll prefix is used elsewhere for LinearLayouts.
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", RelativeLayout.class);
    target.rlVideoProdcutInfo = Utils.findRequiredViewAsType(source, R.id.rl_video_prodcut_info, "field 'rlVideoProdcutInfo'", RelativeLayout.class);
    target.ivVideoMiniCode = Utils.findRequiredViewAsType(source, R.id.iv_video_mini_code, "field 'ivVideoMiniCode'", SimpleDraweeView.class);
    target.rlVideoMiniCode = Utils.findRequiredViewAsType(source, R.id.rl_video_mini_code, "field 'rlVideoMiniCode'", RelativeLayout.class);
    target.tvMiniCode = Utils.findRequiredViewAsType(source, R.id.tv_mini_code, "field 'tvMiniCode'", TextView.class);
    // Uses the untyped lookup, so viewOccupy receives a plain View and any view class in the
    // layout is accepted.
    target.viewOccupy = Utils.findRequiredView(source, R.id.view_occupy, "field 'viewOccupy'");
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.tvPromotion = Utils.findRequiredViewAsType(source, R.id.tv_promotion, "field 'tvPromotion'", TextView.class);
    target.rlVideoProductBottom = Utils.findRequiredViewAsType(source, R.id.rl_video_product_bottom, "field 'rlVideoProductBottom'", RelativeLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // If a lookup throws partway through, the fields assigned before it stay set on the target,
    // and the ones after it keep their previous values.
    target.rlPartnerInfo = Utils.findRequiredViewAsType(source, R.id.rl_partner_info, "field 'rlPartnerInfo'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the field be cleared before the views are, so a later call finds null
    // and throws.
    ShareLiveVideoDialog target = this.target;
    // A repeated unbind is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigns is reset here, so the dialog holds no view references
    // after unbinding. Any field added to the constructor needs a matching line in this list.
    target.ivCoverImg = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.rlPriceInfo = null;
    target.ivMiniCode = null;
    target.rlMiniCode = null;
    target.rlProductShareMain = null;
    target.ivShareWechat = null;
    target.llShareWechat = null;
    target.ivShareCircle = null;
    target.llShareCircle = null;
    target.ivShareSaveImg = null;
    target.llShareSaveImg = null;
    target.ivShareSaveVideo = null;
    target.llShareSaveVideo = null;
    target.llBottom = null;
    target.rlWhole = null;
    target.ivClose = null;
    target.ivPlayer = null;
    target.rlMain = null;
    target.rlBottomVideoInfo = null;
    target.tvVipPrice = null;
    target.tvNormalPrice = null;
    target.rlPrice = null;
    target.tvSpecialOneSale = null;
    target.tvSpecialTwoSale = null;
    target.tvSpecialThreeSale = null;
    target.llTags = null;
    target.llLeft = null;
    target.rlVideoProdcutInfo = null;
    target.ivVideoMiniCode = null;
    target.rlVideoMiniCode = null;
    target.tvMiniCode = null;
    target.viewOccupy = null;
    target.tvVideoTitle = null;
    target.tvPromotion = null;
    target.rlVideoProductBottom = null;
    target.ivAvatar = null;
    target.tvName = null;
    // This is the last reset, matching rlPartnerInfo, the last field the constructor binds.
    // Keeping the two lists in the same order makes it easy to see that they match.
    target.rlPartnerInfo = null;
  }
}
