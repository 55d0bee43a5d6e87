/*
 * Wires the views of an inflated MyInfoFragment layout into the fragment's fields and routes their
 * clicks to the fragment. The constructor looks each view up by resource id inside the given root,
 * casts it to the field's type and stores it on the target; some views also get a debouncing click
 * listener that forwards to target.onClick. Each clickable view is also kept in a private field
 * here, so unbind can later remove its listener and drop the reference. The constructor must run
 * after the layout is inflated, and unbind must be called exactly once, when the fragment's views
 * go away.
 */
package com.pritefen.live.ui.mypage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.ui.live.view.RoundRelativeLayout;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

/**
 * Holds the link between one fragment instance and its view tree from construction until unbind.
 * The target reference and the click-view fields are the only state, and unbind clears all of
 * them.
 */
public class MyInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value is how unbind detects a
   * second call.
   */
  private MyInfoFragment target;

  /**
   * Each of these fields keeps a view that received a click listener, so unbind can call
   * setOnClickListener(null) on it. The target fragment may not hold those views itself, for
   * example ll_coupon has no target field. Each is assigned once in the constructor and nulled in
   * unbind.
   */
  private View mySettingLayoutClickView;
  private View myCustomServiceLayoutClickView;
  private View myMessageLayoutClickView;
  private View ivZxsWxClickView;
  private View tvPartnerCodeClickView;
  private View tvPartnerCopyClickView;

  private View tvPartnerTitleClickView;
  private View tvGoToInviteClickView;
  private View myAllOrderTvClickView;

  private View myUnPayClickView;
  private View myUnSendClickView;
  private View myUnReceiveClickView;
  private View myUnEvaluationClickView;
  private View myRefundClickView;

  private View tvTotalDayClickView;
  private View tvTodayClickView;
  private View tvMonthClickView;

  private View llVideoItemClickView;
  private View llFollowItemClickView;
  private View llFansItemClickView;
  private View ivInvitePartnerClickView;

  private View llTotalVipOrderClickView;
  private View myPartnerProductLayoutClickView;
  private View lltotalClickView;

  private View llB0InviteCodeCopyClickView;
  private View myGrowUpNumClickView;
  private View myTransformToShopkeeperClickView;
  private View tvMmClickView;
  private View myCustomShareLayoutClickView;

  private View llCouponClickView;
  private View llDepositClickView;
  private View llProfitClickView;
  private View llTotalOrderClickView;
  private View myGrowUpIvClickView;

  /**
   * Every lookup here is a required one: if an id is not found under source, or the view is not of
   * the requested class, the Butter Knife Utils helpers throw IllegalStateException. The quoted
   * description string only goes into that error message. So the layout inflated into source must
   * contain every id used below, with matching view types, or the fragment fails while binding.
   */
  public MyInfoFragment_ViewBinding(final MyInfoFragment target, View source) {
    this.target = target;

    // Reused as scratch for each view that needs both a field and a click listener: the same View
    // object is cast into the target field, saved in a ClickView field and given the listener.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one call, for views that get a field
    // but no listener.
    target.myTopLayoutIvSetting = Utils.findRequiredViewAsType(source, R.id.my_top_layout_iv_setting, "field 'myTopLayoutIvSetting'", ImageView.class);
    target.myTopLayoutIvSettingRightDot = Utils.findRequiredViewAsType(source, R.id.my_top_layout_iv_setting_right_dot, "field 'myTopLayoutIvSettingRightDot'", ImageView.class);
    // findRequiredView returns an uncast View, because the same object is needed below both as the
    // typed field and as the listener host.
    view = Utils.findRequiredView(source, R.id.my_setting_layout, "field 'mySettingLayout' and method 'onClick'");
    // castView checks that the found view is a RelativeLayout; a layout that declares a different
    // widget under this id makes binding throw instead of assigning a wrongly typed field.
    target.mySettingLayout = Utils.castView(view, R.id.my_setting_layout, "field 'mySettingLayout'", RelativeLayout.class);
    // Kept so unbind can detach this listener; the target field alone would not be enough, because
    // unbind nulls the target fields first.
    mySettingLayoutClickView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run a posted
    // re-enable. A double tap on this or any other debounced view therefore reaches onClick once,
    // not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class forwards to the same target.onClick. The fragment has to
        // tell the sources apart from p0, for example by its id, so adding a clickable id here
        // needs a matching branch there.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_custom_service_layout, "field 'myCustomServiceLayout' and method 'onClick'");
    target.myCustomServiceLayout = Utils.castView(view, R.id.my_custom_service_layout, "field 'myCustomServiceLayout'", LinearLayout.class);
    myCustomServiceLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields with no "and method" in their description only get a field, no listener; clicks on
    // them are not forwarded by this class.
    target.myMessageInner = Utils.findRequiredViewAsType(source, R.id.my_messageInner, "field 'myMessageInner'", ImageView.class);
    target.commonHeadRightDot = Utils.findRequiredViewAsType(source, R.id.common_head_right_dot, "field 'commonHeadRightDot'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_message_layout, "field 'myMessageLayout' and method 'onClick'");
    target.myMessageLayout = Utils.castView(view, R.id.my_message_layout, "field 'myMessageLayout'", RelativeLayout.class);
    myMessageLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The top container is bound as a field only; its clickable children, such as
    // my_setting_layout, are bound separately above.
    target.myTopLayout = Utils.findRequiredViewAsType(source, R.id.my_top_layout, "field 'myTopLayout'", RelativeLayout.class);
    target.myHeaderView = Utils.findRequiredViewAsType(source, R.id.my_header_view, "field 'myHeaderView'", SimpleDraweeView.class);
    target.myUserNameTv = Utils.findRequiredViewAsType(source, R.id.my_userName_tv, "field 'myUserNameTv'", TextView.class);
    target.myUserIDTv = Utils.findRequiredViewAsType(source, R.id.my_userIDTv, "field 'myUserIDTv'", TextView.class);
    // SimpleDraweeView is the Fresco image view; binding only casts it, and image loading is left
    // to the fragment.
    target.myZxsTipstv = Utils.findRequiredViewAsType(source, R.id.my_zxsTipstv, "field 'myZxsTipstv'", TextView.class);
    target.ivzxs = Utils.findRequiredViewAsType(source, R.id.ivzxs, "field 'ivzxs'", SimpleDraweeView.class);
    target.myZxsNametv = Utils.findRequiredViewAsType(source, R.id.my_zxsNametv, "field 'myZxsNametv'", TextView.class);
    // The view is found and cast as ImageView but also used as a click source, so it both shows
    // content and forwards taps to onClick.
    view = Utils.findRequiredView(source, R.id.iv_zxs_wx, "field 'ivZxsWx' and method 'onClick'");
    target.ivZxsWx = Utils.castView(view, R.id.iv_zxs_wx, "field 'ivZxsWx'", ImageView.class);
    ivZxsWxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_partner_code, "field 'tvPartnerCode' and method 'onClick'");
    target.tvPartnerCode = Utils.castView(view, R.id.tv_partner_code, "field 'tvPartnerCode'", TextView.class);
    tvPartnerCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_partner_copy, "field 'tvPartnerCopy' and method 'onClick'");
    target.tvPartnerCopy = Utils.castView(view, R.id.tv_partner_copy, "field 'tvPartnerCopy'", TextView.class);
    tvPartnerCopyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout id llzxs is stored in the field llVIPView. The id and the field name differ, so
    // search by the id when changing the layout.
    target.llVIPView = Utils.findRequiredViewAsType(source, R.id.llzxs, "field 'llVIPView'", LinearLayout.class);
    target.tvVideoNum = Utils.findRequiredViewAsType(source, R.id.tv_video_num, "field 'tvVideoNum'", TextView.class);
    target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'tvFollowNum'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    target.llFollowFan = Utils.findRequiredViewAsType(source, R.id.ll_follow_fan, "field 'llFollowFan'", LinearLayout.class);
    target.rlTopPersonal = Utils.findRequiredViewAsType(source, R.id.rl_top_personal, "field 'rlTopPersonal'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_partner_title, "field 'tvPartnerTitle' and method 'onClick'");
    target.tvPartnerTitle = Utils.castView(view, R.id.tv_partner_title, "field 'tvPartnerTitle'", TextView.class);
    tvPartnerTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_to_invite, "field 'tvGoToInvite' and method 'onClick'");
    target.tvGoToInvite = Utils.castView(view, R.id.tv_go_to_invite, "field 'tvGoToInvite'", TextView.class);
    tvGoToInviteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The statistic text views from here on are display-only. Only their containers such as
    // ll_total_order, ll_profit, ll_deposit and ll_coupon, bound near the end, react to clicks.
    target.tvTotalOrder = Utils.findRequiredViewAsType(source, R.id.tv_total_order, "field 'tvTotalOrder'", TextView.class);
    target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvProfit'", TextView.class);
    target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tv_total_income, "field 'tvTotalIncome'", TextView.class);
    target.tvMyAccount = Utils.findRequiredViewAsType(source, R.id.tv_my_account, "field 'tvMyAccount'", TextView.class);
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    target.tvCouponsNum = Utils.findRequiredViewAsType(source, R.id.tv_coupons_num, "field 'tvCouponsNum'", TextView.class);
    target.llMyAccount = Utils.findRequiredViewAsType(source, R.id.ll_my_account, "field 'llMyAccount'", LinearLayout.class);
    target.rlMyDiscounts = Utils.findRequiredViewAsType(source, R.id.rl_my_discounts, "field 'rlMyDiscounts'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.my_allOrderTv, "field 'myAllOrderTv' and method 'onClick'");
    target.myAllOrderTv = Utils.castView(view, R.id.my_allOrderTv, "field 'myAllOrderTv'", TextView.class);
    myAllOrderTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each order-status entry has a clickable TextView followed by a separate non-clickable
    // TextView from the *_red ids, so the two are bound and later cleared independently.
    view = Utils.findRequiredView(source, R.id.my_unPay, "field 'myUnPay' and method 'onClick'");
    target.myUnPay = Utils.castView(view, R.id.my_unPay, "field 'myUnPay'", TextView.class);
    myUnPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The red text views are separate display-only views next to each status entry; only the entry
    // itself has a listener.
    target.tvUnpayRed = Utils.findRequiredViewAsType(source, R.id.tv_unpay_red, "field 'tvUnpayRed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_unSend, "field 'myUnSend' and method 'onClick'");
    target.myUnSend = Utils.castView(view, R.id.my_unSend, "field 'myUnSend'", TextView.class);
    myUnSendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUnSendRed = Utils.findRequiredViewAsType(source, R.id.tv_unSend_red, "field 'tvUnSendRed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_unReceive, "field 'myUnReceive' and method 'onClick'");
    target.myUnReceive = Utils.castView(view, R.id.my_unReceive, "field 'myUnReceive'", TextView.class);
    myUnReceiveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUnReceiveRed = Utils.findRequiredViewAsType(source, R.id.tv_unReceive_red, "field 'tvUnReceiveRed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_unEvaluation, "field 'myUnEvaluation' and method 'onClick'");
    target.myUnEvaluation = Utils.castView(view, R.id.my_unEvaluation, "field 'myUnEvaluation'", TextView.class);
    myUnEvaluationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUnEvaluationRed = Utils.findRequiredViewAsType(source, R.id.tv_unEvaluation_red, "field 'tvUnEvaluationRed'", TextView.class);
    // tv_unEvaluation_reds is a second, separate view from tv_unEvaluation_red above; both are
    // required and have their own fields.
    target.tvUnEvaluationReds = Utils.findRequiredViewAsType(source, R.id.tv_unEvaluation_reds, "field 'tvUnEvaluationReds'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_refund, "field 'myRefund' and method 'onClick'");
    target.myRefund = Utils.castView(view, R.id.my_refund, "field 'myRefund'", TextView.class);
    myRefundClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRefundRed = Utils.findRequiredViewAsType(source, R.id.tv_refund_red, "field 'tvRefundRed'", TextView.class);
    target.myAllServices = Utils.findRequiredViewAsType(source, R.id.my_all_services, "field 'myAllServices'", TextView.class);
    // The id my_service_rl is bound as a RecyclerView in a field named rlMyService. castView
    // checks only the declared class, so the layout must keep a RecyclerView under this id.
    target.rlMyService = Utils.findRequiredViewAsType(source, R.id.my_service_rl, "field 'rlMyService'", RecyclerView.class);
    // LoadingView and PullToRefreshView are app-specific view classes; the cast fails if the
    // layout declares a different class under these ids.
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.my_LoadingView, "field 'mLoadingView'", LoadingView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", PullToRefreshView.class);
    // The three period selectors (total, today, month) all go to the same onClick, so the fragment
    // decides which period is active from the clicked view.
    view = Utils.findRequiredView(source, R.id.tv_total_day, "field 'tvTotalDay' and method 'onClick'");
    target.tvTotalDay = Utils.castView(view, R.id.tv_total_day, "field 'tvTotalDay'", TextView.class);
    tvTotalDayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'onClick'");
    target.tvToday = Utils.castView(view, R.id.tv_today, "field 'tvToday'", TextView.class);
    tvTodayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onClick'");
    target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
    tvMonthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlPartnerInfo = Utils.findRequiredViewAsType(source, R.id.rl_partner_info, "field 'rlPartnerInfo'", RelativeLayout.class);
    // The video, follow and fans items are clickable containers, separate from the count text
    // views bound earlier (tvVideoNum, tvFollowNum, tvFansNum), which are display-only.
    view = Utils.findRequiredView(source, R.id.ll_video_item, "field 'llVideoItem' and method 'onClick'");
    target.llVideoItem = Utils.castView(view, R.id.ll_video_item, "field 'llVideoItem'", LinearLayout.class);
    llVideoItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow_item, "field 'llFollowItem' and method 'onClick'");
    target.llFollowItem = Utils.castView(view, R.id.ll_follow_item, "field 'llFollowItem'", LinearLayout.class);
    llFollowItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans_item, "field 'llFansItem' and method 'onClick'");
    target.llFansItem = Utils.castView(view, R.id.ll_fans_item, "field 'llFansItem'", LinearLayout.class);
    llFansItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The invite image is bound as SimpleDraweeView and is itself a click source. Its wrapper
    // under iv_invite_partner_rl is bound later as a RoundRelativeLayout with no listener.
    view = Utils.findRequiredView(source, R.id.iv_invite_partner, "field 'ivInvitePartner' and method 'onClick'");
    target.ivInvitePartner = Utils.castView(view, R.id.iv_invite_partner, "field 'ivInvitePartner'", SimpleDraweeView.class);
    ivInvitePartnerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTotalVipOrder = Utils.findRequiredViewAsType(source, R.id.tv_total_vip_order, "field 'tvTotalVipOrder'", TextView.class);
    // The same total-VIP-order data appears as a display-only text view above and a clickable
    // container here; both ids must exist in the layout.
    view = Utils.findRequiredView(source, R.id.ll_total_vip_order, "field 'llTotalVipOrder' and method 'onClick'");
    target.llTotalVipOrder = Utils.castView(view, R.id.ll_total_vip_order, "field 'llTotalVipOrder'", LinearLayout.class);
    llTotalVipOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_partner_product_layout, "field 'myPartnerProductLayout' and method 'onClick'");
    target.myPartnerProductLayout = Utils.castView(view, R.id.my_partner_product_layout, "field 'myPartnerProductLayout'", LinearLayout.class);
    myPartnerProductLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name llShopkeperInfo is spelled differently from the id ll_shopkeeper_info it is
    // bound from.
    target.llShopkeperInfo = Utils.findRequiredViewAsType(source, R.id.ll_shopkeeper_info, "field 'llShopkeperInfo'", LinearLayout.class);
    target.lldata = Utils.findRequiredViewAsType(source, R.id.lldata, "field 'lldata'", LinearLayout.class);
    // lltotal is a clickable container, while its sibling lldata above is bound as a field only.
    view = Utils.findRequiredView(source, R.id.lltotal, "field 'lltotal' and method 'onClick'");
    target.lltotal = Utils.castView(view, R.id.lltotal, "field 'lltotal'", LinearLayout.class);
    lltotalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The invite-code container and its text are display-only; only the copy control bound next
    // forwards clicks.
    target.llB0InviteCodeView = Utils.findRequiredViewAsType(source, R.id.ll_B0_invite_code, "field 'llB0InviteCodeView'", LinearLayout.class);
    target.tvB0InviteCode = Utils.findRequiredViewAsType(source, R.id.ll_B0_invite_code_tv, "field 'tvB0InviteCode'", TextView.class);
    // The id ll_B0_invite_code_copy is cast to TextView even though the id has the ll prefix, so
    // the layout must declare a TextView, or subclass, here. The saved click view uses the id's
    // name, the target field uses tvB0InviteCodeCopy.
    view = Utils.findRequiredView(source, R.id.ll_B0_invite_code_copy, "field 'tvB0InviteCodeCopy' and method 'onClick'");
    target.tvB0InviteCodeCopy = Utils.castView(view, R.id.ll_B0_invite_code_copy, "field 'tvB0InviteCodeCopy'", TextView.class);
    llB0InviteCodeCopyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVipWait = Utils.findRequiredViewAsType(source, R.id.tv_vip_wait, "field 'tvVipWait'", TextView.class);
    // RoundRelativeLayout comes from the live-view package; this cast requires the layout to use
    // that class, not a plain RelativeLayout, for iv_invite_partner_rl.
    target.roundRelativeLayout = Utils.findRequiredViewAsType(source, R.id.iv_invite_partner_rl, "field 'roundRelativeLayout'", RoundRelativeLayout.class);
    target.llGrowUpView = Utils.findRequiredViewAsType(source, R.id.ll_grow_up, "field 'llGrowUpView'", LinearLayout.class);
    // my_grow_up_num is bound to tvGrowUpNum and is clickable; the grow-up icon my_grow_up_iv
    // further down also forwards to the same onClick but has no field.
    view = Utils.findRequiredView(source, R.id.my_grow_up_num, "field 'tvGrowUpNum' and method 'onClick'");
    target.tvGrowUpNum = Utils.castView(view, R.id.my_grow_up_num, "field 'tvGrowUpNum'", TextView.class);
    myGrowUpNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id my_transform_to_shopkeeper is stored in the field tvTransform and must be a TextView.
    view = Utils.findRequiredView(source, R.id.my_transform_to_shopkeeper, "field 'tvTransform' and method 'onClick'");
    target.tvTransform = Utils.castView(view, R.id.my_transform_to_shopkeeper, "field 'tvTransform'", TextView.class);
    myTransformToShopkeeperClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_mm and my_custom_share_layout keep snake_case field names on the target, so refer to them
    // by those exact names in the fragment.
    view = Utils.findRequiredView(source, R.id.tv_mm, "field 'tv_mm' and method 'onClick'");
    target.tv_mm = Utils.castView(view, R.id.tv_mm, "field 'tv_mm'", TextView.class);
    tvMmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_custom_share_layout, "field 'my_custom_share_layout' and method 'onClick'");
    target.my_custom_share_layout = Utils.castView(view, R.id.my_custom_share_layout, "field 'my_custom_share_layout'", RelativeLayout.class);
    myCustomShareLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are bound for clicks only: the description says just "method
    // 'onClick'" and no target field is assigned. The ClickView field is the only reference this
    // class keeps to each of them.
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onClick'");
    llCouponClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like ll_coupon, the deposit container has no target field; a missing ll_deposit id still
    // throws, because the lookup is required.
    view = Utils.findRequiredView(source, R.id.ll_deposit, "method 'onClick'");
    llDepositClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The profit container is click-only; the profit value is shown in the separate tvProfit field
    // bound earlier.
    view = Utils.findRequiredView(source, R.id.ll_profit, "method 'onClick'");
    llProfitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The total-order container is click-only; its count text was bound earlier as tvTotalOrder.
    view = Utils.findRequiredView(source, R.id.ll_total_order, "method 'onClick'");
    llTotalOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last click-only view. Any new view added to this constructor also needs a matching release
    // step in unbind.
    view = Utils.findRequiredView(source, R.id.my_grow_up_iv, "method 'onClick'");
    myGrowUpIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the bindings so the fragment stops holding views after its view tree is gone. It can
   * run only once per binding instance.
   */
  @Override
  public void unbind() {
    // Copied into a local, so the field can be cleared before the target's fields are nulled.
    MyInfoFragment target = this.target;
    // A second call finds target already null and throws, so callers must not unbind twice or
    // unbind a binding that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step throws, this binding is already
    // marked as released.
    this.target = null;

    // Nulls every view field the constructor assigned on the target, in the same order. A target
    // field added to the constructor but left out here keeps its view alive after unbind.
    target.myTopLayoutIvSetting = null;
    target.myTopLayoutIvSettingRightDot = null;
    target.mySettingLayout = null;
    target.myCustomServiceLayout = null;
    target.myMessageInner = null;
    target.commonHeadRightDot = null;
    target.myMessageLayout = null;
    target.myTopLayout = null;
    target.myHeaderView = null;
    target.myUserNameTv = null;
    target.myUserIDTv = null;
    target.myZxsTipstv = null;
    target.ivzxs = null;
    target.myZxsNametv = null;
    target.ivZxsWx = null;
    target.tvPartnerCode = null;
    target.tvPartnerCopy = null;
    target.llVIPView = null;
    target.tvVideoNum = null;
    target.tvFollowNum = null;
    target.tvFansNum = null;
    target.llFollowFan = null;
    target.rlTopPersonal = null;
    target.tvPartnerTitle = null;
    target.tvGoToInvite = null;
    target.tvTotalOrder = null;
    target.tvProfit = null;
    target.tvTotalIncome = null;
    target.tvMyAccount = null;
    target.tvDeposit = null;
    target.tvCouponsNum = null;
    target.llMyAccount = null;
    target.rlMyDiscounts = null;
    target.myAllOrderTv = null;
    target.myUnPay = null;
    target.tvUnpayRed = null;
    target.myUnSend = null;
    target.tvUnSendRed = null;
    target.myUnReceive = null;
    target.tvUnReceiveRed = null;
    target.myUnEvaluation = null;
    target.tvUnEvaluationRed = null;
    target.tvUnEvaluationReds = null;
    target.myRefund = null;
    target.tvRefundRed = null;
    target.myAllServices = null;
    target.rlMyService = null;
    target.mLoadingView = null;
    target.pullToRefresh = null;
    target.tvTotalDay = null;
    target.tvToday = null;
    target.tvMonth = null;
    target.rlPartnerInfo = null;
    target.llVideoItem = null;
    target.llFollowItem = null;
    target.llFansItem = null;
    target.ivInvitePartner = null;
    target.tvTotalVipOrder = null;
    target.llTotalVipOrder = null;
    target.myPartnerProductLayout = null;
    target.llShopkeperInfo = null;
    target.lldata = null;
    target.lltotal = null;
    target.llB0InviteCodeView = null;
    target.tvB0InviteCode = null;
    target.tvB0InviteCodeCopy = null;
    target.tvVipWait = null;
    target.roundRelativeLayout = null;
    target.llGrowUpView = null;
    target.tvGrowUpNum = null;
    target.tvTransform = null;
    target.tv_mm = null;
    target.my_custom_share_layout = null;

    // Listeners are removed through the saved click views, not the target fields, which are null
    // by now. Removing them stops the anonymous listeners, which capture target, from calling
    // onClick on the fragment after unbind.
    mySettingLayoutClickView.setOnClickListener(null);
    mySettingLayoutClickView = null;
    myCustomServiceLayoutClickView.setOnClickListener(null);
    myCustomServiceLayoutClickView = null;
    myMessageLayoutClickView.setOnClickListener(null);
    myMessageLayoutClickView = null;
    ivZxsWxClickView.setOnClickListener(null);
    ivZxsWxClickView = null;
    tvPartnerCodeClickView.setOnClickListener(null);
    tvPartnerCodeClickView = null;
    tvPartnerCopyClickView.setOnClickListener(null);
    tvPartnerCopyClickView = null;
    tvPartnerTitleClickView.setOnClickListener(null);
    tvPartnerTitleClickView = null;
    tvGoToInviteClickView.setOnClickListener(null);
    tvGoToInviteClickView = null;
    myAllOrderTvClickView.setOnClickListener(null);
    myAllOrderTvClickView = null;
    myUnPayClickView.setOnClickListener(null);
    myUnPayClickView = null;
    myUnSendClickView.setOnClickListener(null);
    myUnSendClickView = null;
    myUnReceiveClickView.setOnClickListener(null);
    myUnReceiveClickView = null;
    myUnEvaluationClickView.setOnClickListener(null);
    myUnEvaluationClickView = null;
    myRefundClickView.setOnClickListener(null);
    myRefundClickView = null;
    tvTotalDayClickView.setOnClickListener(null);
    tvTotalDayClickView = null;
    tvTodayClickView.setOnClickListener(null);
    tvTodayClickView = null;
    tvMonthClickView.setOnClickListener(null);
    tvMonthClickView = null;
    llVideoItemClickView.setOnClickListener(null);
    llVideoItemClickView = null;
    llFollowItemClickView.setOnClickListener(null);
    llFollowItemClickView = null;
    llFansItemClickView.setOnClickListener(null);
    llFansItemClickView = null;
    ivInvitePartnerClickView.setOnClickListener(null);
    ivInvitePartnerClickView = null;
    llTotalVipOrderClickView.setOnClickListener(null);
    llTotalVipOrderClickView = null;
    myPartnerProductLayoutClickView.setOnClickListener(null);
    myPartnerProductLayoutClickView = null;
    lltotalClickView.setOnClickListener(null);
    lltotalClickView = null;
    llB0InviteCodeCopyClickView.setOnClickListener(null);
    llB0InviteCodeCopyClickView = null;
    myGrowUpNumClickView.setOnClickListener(null);
    myGrowUpNumClickView = null;
    myTransformToShopkeeperClickView.setOnClickListener(null);
    myTransformToShopkeeperClickView = null;
    tvMmClickView.setOnClickListener(null);
    tvMmClickView = null;
    myCustomShareLayoutClickView.setOnClickListener(null);
    myCustomShareLayoutClickView = null;
    // The click-only views, which have no target field, are released only here, through their
    // saved references.
    llCouponClickView.setOnClickListener(null);
    llCouponClickView = null;
    llDepositClickView.setOnClickListener(null);
    llDepositClickView = null;
    llProfitClickView.setOnClickListener(null);
    llProfitClickView = null;
    llTotalOrderClickView.setOnClickListener(null);
    llTotalOrderClickView = null;
    // After this step every reference the constructor created is cleared, so this binding object
    // no longer links the fragment and its views.
    myGrowUpIvClickView.setOnClickListener(null);
    myGrowUpIvClickView = null;
  }
}
