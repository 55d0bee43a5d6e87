/*
 * Binds the views of a ShopDetailActivity layout to the activity's fields, and connects three
 * clickable views to the activity's onViewClicked. The constructor finds each required view by id
 * under the source view and casts it to its field's type. Butter Knife throws when a required view
 * is missing or has the wrong type, so the layout must contain every id used here. The three
 * clickable views are also kept in this binding's own fields, so unbind can remove their
 * listeners. unbind clears the target first, so it can only run once.
 */
package com.pritefen.live.ui.wallet;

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
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets this to null, and a later unbind call reads that null as
   * "already cleared".
   */
  private ShopDetailActivity target;

  /**
   * Only these three views get click listeners. Keeping them here lets unbind detach those
   * listeners without going back through the activity's fields.
   */
  private View rlShopBottomView;
  private View ivArrowView;
  private View rlShopDetailView;

  /**
   * The lookup root is the window's decor view, so the activity's content view must already be set
   * when this runs.
   */
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    this.target = target;

    View view;
    target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
    target.tvWithdrawAmount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_amount, "field 'tvWithdrawAmount'", TextView.class);
    target.tvWithdrawBalance = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_balance, "field 'tvWithdrawBalance'", TextView.class);
    target.tvWithdrawNote = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_note, "field 'tvWithdrawNote'", TextView.class);
    target.rlWithdrawHeader = Utils.findRequiredViewAsType(source, R.id.rl_withdraw_header, "field 'rlWithdrawHeader'", RelativeLayout.class);
    target.tvWalletWithdrawStatus = Utils.findRequiredViewAsType(source, R.id.tv_wallet_withdraw_status, "field 'tvWalletWithdrawStatus'", TextView.class);
    target.ivWalletDetailAvatar = Utils.findRequiredViewAsType(source, R.id.iv_wallet_detail_avatar, "field 'ivWalletDetailAvatar'", SimpleDraweeView.class);
    target.tvWalletDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_wallet_detail_title, "field 'tvWalletDetailTitle'", TextView.class);
    target.tvWithdrawApplyDate = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_apply_date, "field 'tvWithdrawApplyDate'", TextView.class);
    target.ryImages = Utils.findRequiredViewAsType(source, R.id.ry_images, "field 'ryImages'", RecyclerView.class);
    target.rlWalletContent = Utils.findRequiredViewAsType(source, R.id.rl_wallet_content, "field 'rlWalletContent'", LinearLayout.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    target.tvShopNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_num, "field 'tvShopNum'", TextView.class);
    target.tvShopTotalValue = Utils.findRequiredViewAsType(source, R.id.tv_shop_totalValue, "field 'tvShopTotalValue'", TextView.class);
    target.tvShopDiscountValue = Utils.findRequiredViewAsType(source, R.id.tv_shop_discount_value, "field 'tvShopDiscountValue'", TextView.class);
    target.tvShopDiscountTag = Utils.findRequiredViewAsType(source, R.id.tv_shop_discount_tag, "field 'tvShopDiscountTag'", TextView.class);
    // The description names both the field and the method, so a missing id produces an error
    // saying what needed the view.
    view = Utils.findRequiredView(source, R.id.rl_shop_bottom, "field 'rl_shop_botom' and method 'onViewClicked'");
    // The view is found first, then cast separately, because the same untyped view is also needed
    // for the listener and the saved reference.
    target.rl_shop_botom = Utils.castView(view, R.id.rl_shop_bottom, "field 'rl_shop_botom'", RelativeLayout.class);
    rlShopBottomView = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three views forward to the same onViewClicked and pass the clicked view. That method
        // has to tell them apart by that view.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow' and method 'onViewClicked'");
    target.ivArrow = Utils.castView(view, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    ivArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop_detail, "field 'rlShopDetail' and method 'onViewClicked'");
    target.rlShopDetail = Utils.castView(view, R.id.rl_shop_detail, "field 'rlShopDetail'", RelativeLayout.class);
    rlShopDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShopDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The binding's own reference is dropped before the activity's fields are cleared.
    this.target = null;

    target.commonHeadView = null;
    target.tvWithdrawAmount = null;
    target.tvWithdrawBalance = null;
    target.tvWithdrawNote = null;
    target.rlWithdrawHeader = null;
    target.tvWalletWithdrawStatus = null;
    target.ivWalletDetailAvatar = null;
    target.tvWalletDetailTitle = null;
    target.tvWithdrawApplyDate = null;
    target.ryImages = null;
    target.rlWalletContent = null;
    target.mLoadingView = null;
    target.tvShopNum = null;
    target.tvShopTotalValue = null;
    target.tvShopDiscountValue = null;
    target.tvShopDiscountTag = null;
    target.rl_shop_botom = null;
    target.ivArrow = null;
    target.rlShopDetail = null;

    // Removing the listeners ends the views' hold on the anonymous listeners, which capture the
    // activity.
    rlShopBottomView.setOnClickListener(null);
    rlShopBottomView = null;
    ivArrowView.setOnClickListener(null);
    ivArrowView = null;
    rlShopDetailView.setOnClickListener(null);
    rlShopDetailView = null;
  }
}
