/*
 * Binds each @BindView field of SupreVIPBuyActivity to the view with the matching id, and unbind
 * clears them again. Each lookup requires the view to exist and to have the declared type, so a
 * layout without one of these ids fails at bind time rather than later. The target is kept only so
 * that unbind can null the same fields.
 */
package com.pritefen.live.ui.vip;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.view.LoadingView;

public class SupreVIPBuyActivity_ViewBinding implements Unbinder {
  private SupreVIPBuyActivity target;

  /**
   * With no root given, the window's decor view is searched, which covers the whole content set by
   * setContentView.
   */
  public SupreVIPBuyActivity_ViewBinding(SupreVIPBuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The quoted field names are used only in the error message when an id is missing or has another
   * type.
   */
  public SupreVIPBuyActivity_ViewBinding(SupreVIPBuyActivity target, View source) {
    this.target = target;

    target.ivportrait = Utils.findRequiredViewAsType(source, R.id.ivportrait, "field 'ivportrait'", SimpleDraweeView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", SimpleDraweeView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.tvvip = Utils.findRequiredViewAsType(source, R.id.tvvip, "field 'tvvip'", TextView.class);
    target.tvprice = Utils.findRequiredViewAsType(source, R.id.tvprice, "field 'tvprice'", TextView.class);
    target.rlPrice = Utils.findRequiredViewAsType(source, R.id.rlPrice, "field 'rlPrice'", RelativeLayout.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
    target.loading_view = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loading_view'", LoadingView.class);
  }

  /**
   * Can run only once per binding, because the target is cleared first and a second call finds it
   * null and throws.
   */
  @Override
  public void unbind() {
    SupreVIPBuyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views; after this, any use of
    // them throws a NullPointerException.
    target.ivportrait = null;
    target.tvNickName = null;
    target.tvTips = null;
    target.ivCover = null;
    target.llContent = null;
    target.tvvip = null;
    target.tvprice = null;
    target.rlPrice = null;
    target.tvPay = null;
    target.activityMain = null;
    target.loading_view = null;
  }
}
