/*
 * Finds each child view of the fragment's root by id, stores it in the fragment's matching field,
 * and attaches debounced click handlers that all forward to the fragment's single onViewClicked
 * method. The constructor does all the binding in one pass; unbind undoes it by nulling the
 * fragment's fields and then detaching every listener. Clickable views are also kept in fields of
 * this object, so unbind can still reach them after the fragment's own fields are cleared. Each
 * instance can be unbound once; a second unbind call throws.
 */
package com.pritefen.live.ui.mypage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.view.InfoImageToolBar;
import com.pritefen.live.view.RenewVIPBarView;
import com.pritefen.live.view.autoScrollViewPager.AutoScrollViewPager;

/**
 * Implements Unbinder so whoever holds this object can release every reference it set with a
 * single unbind call.
 */
public class MyPageManagerOperationFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in; unbind sets it to null, and a null here is how a repeated unbind
   * is detected.
   */
  private MyPageManagerOperationFragment target;

  /**
   * Each view2131690... field holds one clickable view and is used as it stands; these fields
   * exist only so unbind can remove the listener after the fragment's copy of the view is nulled.
   */
  private View view2131690848;

  private View view2131690850;

  private View view2131690852;

  private View view2131690859;

  private View view2131690861;

  private View view2131690863;

  private View view2131690865;

  private View view2131690867;

  private View view2131690869;

  private View view2131690871;

  private View view2131690873;

  private View view2131690875;

  private View view2131690886;

  private View view2131690887;

  private View view2131690888;

  private View view2131690889;

  private View view2131690890;

  private View view2131690891;

  private View view2131690892;

  /**
   * Every id looked up here must exist in source with a compatible type; otherwise ButterKnife's
   * Utils throws IllegalStateException carrying the field description string. Lookups run top to
   * bottom, so the layout and this list must change together.
   */
  public MyPageManagerOperationFragment_ViewBinding(final MyPageManagerOperationFragment target,
      View source) {
    this.target = target;

    // Scratch variable reused for every clickable lookup; its value is copied into the matching
    // view field before the next lookup overwrites it.
    View view;
    // Clickable views use an untyped lookup followed by a cast, because the plain View is also
    // needed for the listener and for the field unbind uses.
    view = Utils.findRequiredView(source, R.id.rlSetting, "field 'rlSetting' and method 'onViewClicked'");
    target.rlSetting = Utils.castView(view, R.id.rlSetting, "field 'rlSetting'", RelativeLayout.class);
    view2131690848 = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread's next turn
    // after a handled debounced click, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and it is the only thing that separates these calls, since every
        // handler in this class forwards to the same method.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMessage, "field 'ivMessage' and method 'onViewClicked'");
    target.ivMessage = Utils.castView(view, R.id.ivMessage, "field 'ivMessage'", ImageView.class);
    view2131690850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are bound with one typed lookup and get no field in this
    // class, since unbind only has to null them on the fragment.
    target.mDotImage = Utils.findRequiredViewAsType(source, R.id.common_head_right_dot, "field 'mDotImage'", ImageView.class);
    target.flMessage = Utils.findRequiredViewAsType(source, R.id.flMessage, "field 'flMessage'", RelativeLayout.class);
    target.rlHeaer = Utils.findRequiredViewAsType(source, R.id.rlHeaer, "field 'rlHeaer'", RelativeLayout.class);
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.ivPortrait, "field 'ivPortrait'", SimpleDraweeView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvID = Utils.findRequiredViewAsType(source, R.id.tvID, "field 'tvID'", TextView.class);
    target.tvMyselectNumber = Utils.findRequiredViewAsType(source, R.id.tvMyselectNumber, "field 'tvMyselectNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlMyselect, "field 'rlMyselect' and method 'onViewClicked'");
    target.rlMyselect = Utils.castView(view, R.id.rlMyselect, "field 'rlMyselect'", LinearLayout.class);
    view2131690852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlMoney, "field 'rlMoney' and method 'onViewClicked'");
    target.rlMoney = Utils.castView(view, R.id.rlMoney, "field 'rlMoney'", LinearLayout.class);
    view2131690859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The InfoImageToolBar rows from itb_award to itb_gold repeat this pattern; each gets its own
    // listener instance, but all end in onViewClicked.
    view = Utils.findRequiredView(source, R.id.itb_award, "field 'itbAward' and method 'onViewClicked'");
    target.itbAward = Utils.castView(view, R.id.itb_award, "field 'itbAward'", InfoImageToolBar.class);
    view2131690861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itb_material, "field 'itbMaterial' and method 'onViewClicked'");
    target.itbMaterial = Utils.castView(view, R.id.itb_material, "field 'itbMaterial'", InfoImageToolBar.class);
    view2131690863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itb_counselor, "field 'itbCounselor' and method 'onViewClicked'");
    target.itbCounselor = Utils.castView(view, R.id.itb_counselor, "field 'itbCounselor'", InfoImageToolBar.class);
    view2131690865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itb_address, "field 'itbAddress' and method 'onViewClicked'");
    target.itbAddress = Utils.castView(view, R.id.itb_address, "field 'itbAddress'", InfoImageToolBar.class);
    view2131690867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itb_help, "field 'itbHelp' and method 'onViewClicked'");
    target.itbHelp = Utils.castView(view, R.id.itb_help, "field 'itbHelp'", InfoImageToolBar.class);
    view2131690869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itb_discount, "field 'itbDiscount' and method 'onViewClicked'");
    target.itbDiscount = Utils.castView(view, R.id.itb_discount, "field 'itbDiscount'", InfoImageToolBar.class);
    view2131690871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itb_giftcard, "field 'itbGiftcard' and method 'onViewClicked'");
    target.itbGiftcard = Utils.castView(view, R.id.itb_giftcard, "field 'itbGiftcard'", InfoImageToolBar.class);
    view2131690873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itb_gold, "field 'itbGold' and method 'onViewClicked'");
    target.itbGold = Utils.castView(view, R.id.itb_gold, "field 'itbGold'", InfoImageToolBar.class);
    view2131690875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The banner pager, its indicator and the surrounding containers are only bound; no listener
    // is attached to them here.
    target.vpInviteBanner = Utils.findRequiredViewAsType(source, R.id.vp_invite_banner, "field 'vpInviteBanner'", AutoScrollViewPager.class);
    target.bannerIndicator = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'bannerIndicator'", LinearLayout.class);
    target.llVipCardMoney = Utils.findRequiredViewAsType(source, R.id.ll_vip_card_money, "field 'llVipCardMoney'", LinearLayout.class);
    target.rlInviteBanner = Utils.findRequiredViewAsType(source, R.id.rl_invite_banner, "field 'rlInviteBanner'", RelativeLayout.class);
    target.ivUp = Utils.findRequiredViewAsType(source, R.id.ivUp, "field 'ivUp'", ImageView.class);
    // ll_pay through llAftersale, and tvAllOrder further down, are separate click targets that all
    // reach the same onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.ll_pay, "field 'llPay' and method 'onViewClicked'");
    target.llPay = Utils.castView(view, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    view2131690886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSend, "field 'llSend' and method 'onViewClicked'");
    target.llSend = Utils.castView(view, R.id.llSend, "field 'llSend'", LinearLayout.class);
    view2131690887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llReceive, "field 'llReceive' and method 'onViewClicked'");
    target.llReceive = Utils.castView(view, R.id.llReceive, "field 'llReceive'", LinearLayout.class);
    view2131690888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llEvaluate, "field 'llEvaluate' and method 'onViewClicked'");
    target.llEvaluate = Utils.castView(view, R.id.llEvaluate, "field 'llEvaluate'", LinearLayout.class);
    view2131690889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAftersale, "field 'llAftersale' and method 'onViewClicked'");
    target.llAftersale = Utils.castView(view, R.id.llAftersale, "field 'llAftersale'", LinearLayout.class);
    view2131690890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOptionBar = Utils.findRequiredViewAsType(source, R.id.llOptionBar, "field 'llOptionBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAllOrder, "field 'tvAllOrder' and method 'onViewClicked'");
    target.tvAllOrder = Utils.castView(view, R.id.tvAllOrder, "field 'tvAllOrder'", TextView.class);
    view2131690891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_call_serive, "field 'rlCallSerive' and method 'onViewClicked'");
    target.rlCallSerive = Utils.castView(view, R.id.rl_call_serive, "field 'rlCallSerive'", RelativeLayout.class);
    view2131690892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field rlRenew is bound from the id rlRenewssd, so the field and id names differ; search
    // by the id when changing the layout.
    target.rlRenew = Utils.findRequiredViewAsType(source, R.id.rlRenewssd, "field 'rlRenew'", RenewVIPBarView.class);
    target.tvRecommendMode = Utils.findRequiredViewAsType(source, R.id.tvRecommendMode, "field 'tvRecommendMode'", TextView.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tvIdentity, "field 'tvIdentity'", TextView.class);
    target.ivVIP = Utils.findRequiredViewAsType(source, R.id.ivVIP, "field 'ivVIP'", TextView.class);
    // itb_wallet is bound without a listener, unlike the other InfoImageToolBar views, so a tap on
    // it does not reach onViewClicked through this class.
    target.itb_wallet = Utils.findRequiredViewAsType(source, R.id.itb_wallet, "field 'itb_wallet'", InfoImageToolBar.class);
  }

  /**
   * Call at most once per instance; after the first call target is null and a second call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    MyPageManagerOperationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind fail at the check above instead
    // of repeating the clearing.
    this.target = null;

    // After these assignments every bound field on the fragment reads null, so fragment code that
    // touches a view after unbind gets null rather than a stale view.
    target.rlSetting = null;
    target.ivMessage = null;
    target.mDotImage = null;
    target.flMessage = null;
    target.rlHeaer = null;
    target.ivPortrait = null;
    target.tvNickName = null;
    target.tvID = null;
    target.tvMyselectNumber = null;
    target.rlMyselect = null;
    target.tvMoney = null;
    target.rlMoney = null;
    target.itbAward = null;
    target.itbMaterial = null;
    target.itbCounselor = null;
    target.itbAddress = null;
    target.itbHelp = null;
    target.itbDiscount = null;
    target.itbGiftcard = null;
    target.itbGold = null;
    target.vpInviteBanner = null;
    target.bannerIndicator = null;
    target.llVipCardMoney = null;
    target.rlInviteBanner = null;
    target.ivUp = null;
    target.llPay = null;
    target.llSend = null;
    target.llReceive = null;
    target.llEvaluate = null;
    target.llAftersale = null;
    target.llOptionBar = null;
    target.tvAllOrder = null;
    target.rlCallSerive = null;
    target.rlRenew = null;
    target.tvRecommendMode = null;
    target.tvIdentity = null;
    target.ivVIP = null;
    target.itb_wallet = null;

    // Each listener captures target, so removing it breaks the path from the views back to the
    // fragment. The constructor set every view field before it returned, so none of these calls
    // meets null.
    view2131690848.setOnClickListener(null);
    view2131690848 = null;
    view2131690850.setOnClickListener(null);
    view2131690850 = null;
    view2131690852.setOnClickListener(null);
    view2131690852 = null;
    view2131690859.setOnClickListener(null);
    view2131690859 = null;
    view2131690861.setOnClickListener(null);
    view2131690861 = null;
    view2131690863.setOnClickListener(null);
    view2131690863 = null;
    view2131690865.setOnClickListener(null);
    view2131690865 = null;
    view2131690867.setOnClickListener(null);
    view2131690867 = null;
    view2131690869.setOnClickListener(null);
    view2131690869 = null;
    view2131690871.setOnClickListener(null);
    view2131690871 = null;
    view2131690873.setOnClickListener(null);
    view2131690873 = null;
    view2131690875.setOnClickListener(null);
    view2131690875 = null;
    view2131690886.setOnClickListener(null);
    view2131690886 = null;
    view2131690887.setOnClickListener(null);
    view2131690887 = null;
    view2131690888.setOnClickListener(null);
    view2131690888 = null;
    view2131690889.setOnClickListener(null);
    view2131690889 = null;
    view2131690890.setOnClickListener(null);
    view2131690890 = null;
    view2131690891.setOnClickListener(null);
    view2131690891 = null;
    view2131690892.setOnClickListener(null);
    view2131690892 = null;
  }
}
