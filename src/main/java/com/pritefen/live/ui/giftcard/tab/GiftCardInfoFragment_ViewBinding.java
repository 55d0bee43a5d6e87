/*
 * Connects the four annotated view fields of GiftCardInfoFragment to views in the inflated layout.
 * findRequiredViewAsType throws if an id is missing or has the wrong type. unbind, reached from
 * onDestroyView through the fragment's Unbinder, sets those fields back to null.
 */
package com.pritefen.live.ui.giftcard.tab;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

public class GiftCardInfoFragment_ViewBinding implements Unbinder {
  private GiftCardInfoFragment target;

  public GiftCardInfoFragment_ViewBinding(GiftCardInfoFragment target, View source) {
    this.target = target;

    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.gift_layout_pulltorefreshpaginglistview, "field 'mPullToRefresh'", PullToRefreshPagingListView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    target.llGiftcardHelp = Utils.findRequiredViewAsType(source, R.id.ll_giftcard_help, "field 'llGiftcardHelp'", LinearLayout.class);
    target.llGiftCardConfirmed = Utils.findRequiredViewAsType(source, R.id.ll_giftcard_confirmed, "field 'llGiftCardConfirmed'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GiftCardInfoFragment target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullToRefresh = null;
    target.mLoadingView = null;
    target.llGiftcardHelp = null;
    target.llGiftCardConfirmed = null;
  }
}
