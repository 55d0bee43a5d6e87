/*
 * Binds BankCardInfo's seven view fields from a source view and gives the three tappable ones
 * listeners that call the target's onClick. Those three views are also kept in fields here so
 * unbind can detach their listeners after nulling the target's fields. Calling unbind twice
 * throws, because target is already null.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class BankCardInfo_ViewBinding implements Unbinder {

  private BankCardInfo target;

  private View emptyLayoutView;
  private View unbundleTvView;
  private View bankcardLayoutView;

  public BankCardInfo_ViewBinding(BankCardInfo target) {
    // Searches the target itself for the child ids, so BankCardInfo must have inflated its layout
    // before binding.
    this(target, target);
  }

  public BankCardInfo_ViewBinding(BankCardInfo target, View source) {
    this.target = target;

    // findRequiredView fails with an exception naming the field and method if the id is absent.
    // castView then checks the LinearLayout type on its own, so a wrong type gets its own message.
    View empty_layout = Utils.findRequiredView(source, R.id.empty_layout, "field 'mEmptyLayout' and method 'onClick'");
    target.mEmptyLayout = Utils.castView(empty_layout, R.id.empty_layout, "field 'mEmptyLayout'", LinearLayout.class);
    emptyLayoutView = empty_layout;
    // DebouncingOnClickListener drops rapid repeat taps, then forwards the view to
    // BankCardInfo.onClick, which picks the action by view id.
    empty_layout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBankcardBank = Utils.findRequiredViewAsType(source, R.id.bankcard_bank, "field 'mBankcardBank'", TextView.class);
    target.mBankcardName = Utils.findRequiredViewAsType(source, R.id.bankcard_name, "field 'mBankcardName'", TextView.class);
    target.mBankCardIDCard = Utils.findRequiredViewAsType(source, R.id.bankcard_idcard, "field 'mBankCardIDCard'", TextView.class);
    target.mBankcardNumber = Utils.findRequiredViewAsType(source, R.id.bankcard_number, "field 'mBankcardNumber'", TextView.class);
    View bankcard_unbundle_tv = Utils.findRequiredView(source, R.id.bankcard_unbundle_tv, "field 'mBankcardUnbundleText' and method 'onClick'");
    target.mBankcardUnbundleText = Utils.castView(bankcard_unbundle_tv, R.id.bankcard_unbundle_tv, "field 'mBankcardUnbundleText'", TextView.class);
    unbundleTvView = bankcard_unbundle_tv;
    bankcard_unbundle_tv.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View bankcard_layout = Utils.findRequiredView(source, R.id.bankcard_layout, "field 'mBankcardLayout' and method 'onClick'");
    target.mBankcardLayout = Utils.castView(bankcard_layout, R.id.bankcard_layout, "field 'mBankcardLayout'", RelativeLayout.class);
    bankcardLayoutView = bankcard_layout;
    bankcard_layout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BankCardInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the null check and throw instead of
    // touching the views again.
    this.target = null;

    target.mEmptyLayout = null;
    target.mBankcardBank = null;
    target.mBankcardName = null;
    target.mBankCardIDCard = null;
    target.mBankcardNumber = null;
    target.mBankcardUnbundleText = null;
    target.mBankcardLayout = null;

    // Listeners are removed so these views no longer hold anonymous classes that reference the
    // target.
    emptyLayoutView.setOnClickListener(null);
    emptyLayoutView = null;
    unbundleTvView.setOnClickListener(null);
    unbundleTvView = null;
    bankcardLayoutView.setOnClickListener(null);
    bankcardLayoutView = null;
  }
}
