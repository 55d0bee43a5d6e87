/*
 * Wires each view field of EvaluateOrderSucceedAdapter.ViewHolder to its child in an item layout,
 * and clears those fields again. The constructor looks up every id in the source view and casts it
 * to the field's declared type. unbind nulls the same fields and its own target reference, so each
 * instance can be unbound only once.
 */
package com.pritefen.live.ui.evaluate.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.view.MyGridView;

public class EvaluateOrderSucceedAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. unbind sets it to null, which marks this binding as
   * released.
   */
  private EvaluateOrderSucceedAdapter.ViewHolder target;

  public EvaluateOrderSucceedAdapter$ViewHolder_ViewBinding(EvaluateOrderSucceedAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another class, makes the ButterKnife
    // helper throw with the field name in its message. The item layout must therefore contain all
    // seventeen ids.
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.ivPortrait, "field 'ivPortrait'", SimpleDraweeView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tvBuy, "field 'tvBuy'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rlHeader, "field 'rlHeader'", RelativeLayout.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    // rlStar and rlQrcode are checked as LinearLayout despite their prefix, because the holder's
    // declared field type decides the class.
    target.rlStar = Utils.findRequiredViewAsType(source, R.id.rlStar, "field 'rlStar'", LinearLayout.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.ivShow = Utils.findRequiredViewAsType(source, R.id.ivShow, "field 'ivShow'", SimpleDraweeView.class);
    target.gvList = Utils.findRequiredViewAsType(source, R.id.gvList, "field 'gvList'", MyGridView.class);
    target.rlShow = Utils.findRequiredViewAsType(source, R.id.rlShow, "field 'rlShow'", RelativeLayout.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.ivQrcode, "field 'ivQrcode'", SimpleDraweeView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvOriginal = Utils.findRequiredViewAsType(source, R.id.tvOriginal, "field 'tvOriginal'", TextView.class);
    target.rlQrcode = Utils.findRequiredViewAsType(source, R.id.rlQrcode, "field 'rlQrcode'", LinearLayout.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rlLayout, "field 'rlLayout'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    EvaluateOrderSucceedAdapter.ViewHolder target = this.target;
    // A second call finds the reference already cleared and throws, so the owner must call unbind
    // at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so that any repeated call stops at the check above.
    this.target = null;

    // Nulling every field drops the holder's references to the inflated views.
    target.ivPortrait = null;
    target.tvNickName = null;
    target.tvBuy = null;
    target.tvTag = null;
    target.rlHeader = null;
    target.ratingBar = null;
    target.rlStar = null;
    target.tvInfo = null;
    target.ivShow = null;
    target.gvList = null;
    target.rlShow = null;
    target.ivQrcode = null;
    target.tvPrice = null;
    target.tvOriginal = null;
    target.rlQrcode = null;
    target.rlLayout = null;
    target.tvTitle = null;
  }
}
