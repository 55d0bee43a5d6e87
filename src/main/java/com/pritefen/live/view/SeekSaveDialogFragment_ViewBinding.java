/*
 * Binds SeekSaveDialogFragment's fields to views in the dialog layout and routes clicks on the
 * icon and the cancel button to its onClick. The two clickable views are also held in
 * view2131299086 and view2131299070, so unbind can detach their listeners. unbind nulls every
 * field and throws if it is called twice.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class SeekSaveDialogFragment_ViewBinding implements Unbinder {
  private SeekSaveDialogFragment target;

  private View view2131299070;

  private View view2131299086;

  public SeekSaveDialogFragment_ViewBinding(final SeekSaveDialogFragment target, View source) {
    this.target = target;

    View view;
    target.mOneText = Utils.findRequiredViewAsType(source, R.id.seek_save_one_tv, "field 'mOneText'", TextView.class);
    target.mOneLayout = Utils.findRequiredViewAsType(source, R.id.seek_save_one_layout, "field 'mOneLayout'", LinearLayout.class);
    target.mTwoText = Utils.findRequiredViewAsType(source, R.id.seek_save_two_tv, "field 'mTwoText'", TextView.class);
    target.mTwoLayout = Utils.findRequiredViewAsType(source, R.id.seek_save_two_layout, "field 'mTwoLayout'", LinearLayout.class);
    target.mThreeText = Utils.findRequiredViewAsType(source, R.id.seek_save_three_tv, "field 'mThreeText'", TextView.class);
    target.mThreeLayout = Utils.findRequiredViewAsType(source, R.id.seek_save_three_layout, "field 'mThreeLayout'", LinearLayout.class);
    // The icon is looked up as a plain view first, so one reference serves the field, the listener
    // and later unbinding.
    view = Utils.findRequiredView(source, R.id.seek_wechat_iv, "field 'mWechatImage' and method 'onClick'");
    target.mWechatImage = Utils.castView(view, R.id.seek_wechat_iv, "field 'mWechatImage'", ImageView.class);
    view2131299086 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.seek_save_cancal, "field 'mSaveCancal' and method 'onClick'");
    target.mSaveCancal = Utils.castView(view, R.id.seek_save_cancal, "field 'mSaveCancal'", RelativeLayout.class);
    view2131299070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SeekSaveDialogFragment target = this.target;
    // A second unbind throws; target is cleared before the fields, so they are nulled only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOneText = null;
    target.mOneLayout = null;
    target.mTwoText = null;
    target.mTwoLayout = null;
    target.mThreeText = null;
    target.mThreeLayout = null;
    target.mWechatImage = null;
    target.mSaveCancal = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    view2131299086.setOnClickListener(null);
    view2131299086 = null;
    view2131299070.setOnClickListener(null);
    view2131299070 = null;
  }
}
