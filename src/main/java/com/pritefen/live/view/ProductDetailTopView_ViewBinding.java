/*
 * Connects 53 fields of a ProductDetailTopView to views found by resource id under a source view,
 * and clears them again on unbind. The constructor assigns fields one by one in a fixed order. The
 * first missing or mistyped id throws, leaving earlier fields set and later ones untouched. The
 * target reference is the only state kept: it is set in the constructor, and the first unbind
 * nulls it and then nulls the same 53 fields.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.view.autoScrollViewPager.AutoScrollViewPager;

public class ProductDetailTopView_ViewBinding implements Unbinder {
  /**
   * The view being bound; it stays non-null until unbind, and unbind reads null here as already
   * cleared.
   */
  private ProductDetailTopView target;

  /**
   * Searches the top view's own hierarchy, so all ids below must live inside it.
   */
  public ProductDetailTopView_ViewBinding(ProductDetailTopView target) {
    this(target, target);
  }

  /**
   * Lookups start from source each time, so their order does not affect which view is found. The
   * order only decides which missing id gets reported first.
   */
  public ProductDetailTopView_ViewBinding(ProductDetailTopView target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is missing or the view is not of the
    // stated class, and the quoted field name appears in that error.
    target.tvRmbIcon = Utils.findRequiredViewAsType(source, R.id.tv_rmb_icon, "field 'tvRmbIcon'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    // The container is bound as its own field, so code can show or hide the whole price block or
    // change a single text inside it.
    target.rlTopPrice = Utils.findRequiredViewAsType(source, R.id.rl_top_price, "field 'rlTopPrice'", RelativeLayout.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.ivSupplyIcon = Utils.findRequiredViewAsType(source, R.id.iv_supply_icon, "field 'ivSupplyIcon'", SimpleDraweeView.class);
    target.tvProductSubName = Utils.findRequiredViewAsType(source, R.id.tv_product_sub_name, "field 'tvProductSubName'", TextView.class);
    // The numbered notices are independent lookups; notices 3 and 4 are bound further down. Adding
    // another such field needs a line here and a matching null in unbind.
    target.tvInviteNotice1 = Utils.findRequiredViewAsType(source, R.id.tv_invite_notice1, "field 'tvInviteNotice1'", TextView.class);
    target.tvInviteNotice2 = Utils.findRequiredViewAsType(source, R.id.tv_invite_notice2, "field 'tvInviteNotice2'", TextView.class);
    target.ivProductInvite = Utils.findRequiredViewAsType(source, R.id.iv_product_invite, "field 'ivProductInvite'", ImageView.class);
    target.rlProductInvite = Utils.findRequiredViewAsType(source, R.id.rl_product_invite, "field 'rlProductInvite'", RelativeLayout.class);
    target.ivProductType = Utils.findRequiredViewAsType(source, R.id.iv_product_type, "field 'ivProductType'", ImageView.class);
    target.rlProductType = Utils.findRequiredViewAsType(source, R.id.rl_product_type, "field 'rlProductType'", RelativeLayout.class);
    // The selected and goto rows each bind a title, an icon, a second image and their
    // RelativeLayout container.
    target.tvProductSelectedTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_selected_title, "field 'tvProductSelectedTitle'", TextView.class);
    target.ivProductSelectedIcon = Utils.findRequiredViewAsType(source, R.id.iv_product_selected_icon, "field 'ivProductSelectedIcon'", ImageView.class);
    target.ivProductSelectedPlace = Utils.findRequiredViewAsType(source, R.id.iv_product_selected_place, "field 'ivProductSelectedPlace'", ImageView.class);
    target.rlProductSelected = Utils.findRequiredViewAsType(source, R.id.rl_product_selected, "field 'rlProductSelected'", RelativeLayout.class);
    target.tvProductGotoTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_goto_title, "field 'tvProductGotoTitle'", TextView.class);
    target.ivProductGotoIcon = Utils.findRequiredViewAsType(source, R.id.iv_product_goto_icon, "field 'ivProductGotoIcon'", ImageView.class);
    target.ivProductToPlace = Utils.findRequiredViewAsType(source, R.id.iv_product_to_place, "field 'ivProductToPlace'", ImageView.class);
    target.rlProductGoto = Utils.findRequiredViewAsType(source, R.id.rl_product_goto, "field 'rlProductGoto'", RelativeLayout.class);
    target.tvProductFreight = Utils.findRequiredViewAsType(source, R.id.tv_product_freight, "field 'tvProductFreight'", TextView.class);
    target.rlProductFreight = Utils.findRequiredViewAsType(source, R.id.rl_product_freight, "field 'rlProductFreight'", RelativeLayout.class);
    target.tvProductIntro = Utils.findRequiredViewAsType(source, R.id.tv_product_intro, "field 'tvProductIntro'", TextView.class);
    target.rlProductIntro = Utils.findRequiredViewAsType(source, R.id.rl_product_intro, "field 'rlProductIntro'", RelativeLayout.class);
    target.rlProductSelectorIntro = Utils.findRequiredViewAsType(source, R.id.rl_product_selector_intro, "field 'rlProductSelectorIntro'", RelativeLayout.class);
    target.tvProductSpecialPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_special_price, "field 'tvProductSpecialPrice'", TextView.class);
    // The field name and R.id.tv_avaliable are spelled alike. Renaming either one means changing
    // this line and the unbind line with it.
    target.tvAvaliable = Utils.findRequiredViewAsType(source, R.id.tv_avaliable, "field 'tvAvaliable'", TextView.class);
    target.tvInviteNotice3 = Utils.findRequiredViewAsType(source, R.id.tv_invite_notice3, "field 'tvInviteNotice3'", TextView.class);
    target.tvInviteNotice4 = Utils.findRequiredViewAsType(source, R.id.tv_invite_notice4, "field 'tvInviteNotice4'", TextView.class);
    target.tvProductFreeship = Utils.findRequiredViewAsType(source, R.id.tv_product_freeship, "field 'tvProductFreeship'", TextView.class);
    target.tvProductIntroDetail = Utils.findRequiredViewAsType(source, R.id.tv_product_intro_detail, "field 'tvProductIntroDetail'", TextView.class);
    // The seeker avatar must be a SimpleDraweeView, not a plain ImageView, or this lookup throws.
    target.ivSeekerAvatar = Utils.findRequiredViewAsType(source, R.id.iv_seeker_avatar, "field 'ivSeekerAvatar'", SimpleDraweeView.class);
    target.tvProductSeekNickname = Utils.findRequiredViewAsType(source, R.id.tv_product_seek_nickname, "field 'tvProductSeekNickname'", TextView.class);
    target.tvSeekerSlogan = Utils.findRequiredViewAsType(source, R.id.tv_seeker_slogan, "field 'tvSeekerSlogan'", TextView.class);
    // The slider area binds three custom types: AutoScrollViewPager, ProductDetailIndicatorView
    // and ProductDetailPageIndicator. The layout must declare each id with that class or a
    // subclass.
    target.productScroll = Utils.findRequiredViewAsType(source, R.id.product_scroll, "field 'productScroll'", AutoScrollViewPager.class);
    target.rlTopSlider = Utils.findRequiredViewAsType(source, R.id.rl_top_slider, "field 'rlTopSlider'", RelativeLayout.class);
    target.detailIndicator = Utils.findRequiredViewAsType(source, R.id.detail_indicator, "field 'detailIndicator'", ProductDetailIndicatorView.class);
    target.viewPageIndicator = Utils.findRequiredViewAsType(source, R.id.view_page_indicator, "field 'viewPageIndicator'", ProductDetailPageIndicator.class);
    target.tvLocalDelivery = Utils.findRequiredViewAsType(source, R.id.tv_local_delivery, "field 'tvLocalDelivery'", TextView.class);
    target.tvGuiGe = Utils.findRequiredViewAsType(source, R.id.tv_gui_ge, "field 'tvGuiGe'", TextView.class);
    target.tvProductQishou = Utils.findRequiredViewAsType(source, R.id.tv_product_qishou, "field 'tvProductQishou'", TextView.class);
    // The two promotion tag texts and their two containers are separate fields, so each row can be
    // handled independently.
    target.tvProductPromotTag1 = Utils.findRequiredViewAsType(source, R.id.tv_product_promot_tag1, "field 'tvProductPromotTag1'", TextView.class);
    target.tvProductPromotTag2 = Utils.findRequiredViewAsType(source, R.id.tv_product_promot_tag2, "field 'tvProductPromotTag2'", TextView.class);
    target.rlProductPromot = Utils.findRequiredViewAsType(source, R.id.rl_product_promot, "field 'rlProductPromot'", RelativeLayout.class);
    target.rlProductPromotTwo = Utils.findRequiredViewAsType(source, R.id.rl_product_promot_two, "field 'rlProductPromotTwo'", RelativeLayout.class);
    target.tvProductSelectedInfo = Utils.findRequiredViewAsType(source, R.id.tv_product_selected_info, "field 'tvProductSelectedInfo'", TextView.class);
    // The progress bar and its info text are bound separately; only the bar needs to be a
    // ProgressBar.
    target.progressProductBg = Utils.findRequiredViewAsType(source, R.id.progress_product_bg, "field 'progressProductBg'", ProgressBar.class);
    target.tvProductProgressInfo = Utils.findRequiredViewAsType(source, R.id.tv_product_progress_info, "field 'tvProductProgressInfo'", TextView.class);
    target.tvProductIntroDetail2 = Utils.findRequiredViewAsType(source, R.id.tv_product_intro_detail_2, "field 'tvProductIntroDetail2'", TextView.class);
    target.tvProductIntroDetail3 = Utils.findRequiredViewAsType(source, R.id.tv_product_intro_detail_3, "field 'tvProductIntroDetail3'", TextView.class);
    // ProductCountDownView is another custom type, checked like the rest at bind time.
    target.productCountDown = Utils.findRequiredViewAsType(source, R.id.product_count_down, "field 'productCountDown'", ProductCountDownView.class);
    // Unlike the other lookups, this one passes no class, so viewProductIntro is typed as a plain
    // View and any view type at this id is accepted. It still throws if the id is missing.
    target.viewProductIntro = Utils.findRequiredView(source, R.id.view_product_intro, "field 'viewProductIntro'");
    target.tvProductIntroDetail4 = Utils.findRequiredViewAsType(source, R.id.tv_product_intro_detail_4, "field 'tvProductIntroDetail4'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductDetailTopView target = this.target;
    // A repeated unbind throws here rather than nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is detached before the fields are touched, so after this line the binding no
    // longer refers to the view.
    this.target = null;

    // These lines mirror the constructor's list one for one. Any field added there also needs
    // nulling here, or the view keeps that reference after unbind.
    target.tvRmbIcon = null;
    target.tvProductPrice = null;
    target.rlTopPrice = null;
    target.tvProductName = null;
    target.ivSupplyIcon = null;
    target.tvProductSubName = null;
    target.tvInviteNotice1 = null;
    target.tvInviteNotice2 = null;
    target.ivProductInvite = null;
    target.rlProductInvite = null;
    target.ivProductType = null;
    target.rlProductType = null;
    target.tvProductSelectedTitle = null;
    target.ivProductSelectedIcon = null;
    target.ivProductSelectedPlace = null;
    target.rlProductSelected = null;
    target.tvProductGotoTitle = null;
    target.ivProductGotoIcon = null;
    target.ivProductToPlace = null;
    target.rlProductGoto = null;
    target.tvProductFreight = null;
    target.rlProductFreight = null;
    target.tvProductIntro = null;
    target.rlProductIntro = null;
    target.rlProductSelectorIntro = null;
    target.tvProductSpecialPrice = null;
    target.tvAvaliable = null;
    target.tvInviteNotice3 = null;
    target.tvInviteNotice4 = null;
    target.tvProductFreeship = null;
    target.tvProductIntroDetail = null;
    target.ivSeekerAvatar = null;
    target.tvProductSeekNickname = null;
    target.tvSeekerSlogan = null;
    target.productScroll = null;
    target.rlTopSlider = null;
    target.detailIndicator = null;
    target.viewPageIndicator = null;
    target.tvLocalDelivery = null;
    target.tvGuiGe = null;
    target.tvProductQishou = null;
    target.tvProductPromotTag1 = null;
    target.tvProductPromotTag2 = null;
    target.rlProductPromot = null;
    target.rlProductPromotTwo = null;
    target.tvProductSelectedInfo = null;
    target.progressProductBg = null;
    target.tvProductProgressInfo = null;
    target.tvProductIntroDetail2 = null;
    target.tvProductIntroDetail3 = null;
    target.productCountDown = null;
    target.viewProductIntro = null;
    target.tvProductIntroDetail4 = null;
  }
}
