/*
 * Binds the growth pop-up's image view and attaches debouncing click listeners on its close
 * button, upgrade button and root, all forwarding to onViewClicked. The three clickable views are
 * kept here so unbind can detach their listeners, and a second unbind throws.
 */
package com.pritefen.live.ui.mypage.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class GrowUpDialogFragment_ViewBinding implements Unbinder {
  private GrowUpDialogFragment target;

  private View view7f0901d9;

  private View view7f0901d8;

  private View view7f0901db;

  /**
   * The root is supplied by the caller; GrowUpDialogFragment passes its freshly inflated layout.
   */
  @UiThread
  public GrowUpDialogFragment_ViewBinding(GrowUpDialogFragment target, View source) {
    this.target = target;

    View view;
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.dialog_grow_up_content, "field 'simpleDraweeView'", SimpleDraweeView.class);
    // No field on the fragment holds this view, so only the reference kept here lets unbind reach
    // it.
    view = Utils.findRequiredView(source, R.id.dialog_grow_up_close, "method 'onViewClicked'");
    view7f0901d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_grow_up_button, "method 'onViewClicked'");
    view7f0901d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The root is clickable as well, so a tap on any part of the layout not covered by another
    // listener reaches onViewClicked and dismisses the dialog.
    view = Utils.findRequiredView(source, R.id.dialog_grow_up_root, "method 'onViewClicked'");
    view7f0901db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GrowUpDialogFragment target = this.target;
    // Guards against a repeated unbind, such as onDestroyView running twice on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleDraweeView = null;

    // Clearing the listeners removes the views' references to the listeners, which capture the
    // fragment.
    view7f0901d9.setOnClickListener(null);
    view7f0901d9 = null;
    view7f0901d8.setOnClickListener(null);
    view7f0901d8 = null;
    view7f0901db.setOnClickListener(null);
    view7f0901db = null;
  }
}
