/*
 * Wires ManagerInfoAffirmDialogFragment to its layout. The constructor looks up the avatar and
 * subtitle views into the fragment's fields and attaches debounced click listeners to the cancel
 * and confirm views; both listeners call onViewClicked. The two clickable views are kept in fields
 * so that unbind can detach their listeners after clearing the fragment's fields. unbind may run
 * only once.
 */
package com.pritefen.live.ui.setting.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class ManagerInfoAffirmDialogFragment_ViewBinding implements Unbinder {
  private ManagerInfoAffirmDialogFragment target;

  private View view7f0901e2;

  private View view7f0901e5;

  public ManagerInfoAffirmDialogFragment_ViewBinding(final ManagerInfoAffirmDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error that names the field when the id is missing from
    // the layout or the view has another type.
    target.sdvHeader = Utils.findRequiredViewAsType(source, R.id.dialog_zxs_wx_info_sdv, "field 'sdvHeader'", SimpleDraweeView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.dialog_manager_info_tv, "field 'tvSubTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_manager_info_tv_cancel, "method 'onViewClicked'");
    view7f0901e2 = view;
    // DebouncingOnClickListener drops a click that arrives in quick succession after another, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_manager_info_tv_sure, "method 'onViewClicked'");
    view7f0901e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ManagerInfoAffirmDialogFragment target = this.target;
    // Clearing target first makes a repeated unbind throw instead of touching the already nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvHeader = null;
    target.tvSubTitle = null;

    // Removing the listeners matters because each anonymous listener holds the final target, and
    // with it the fragment.
    view7f0901e2.setOnClickListener(null);
    view7f0901e2 = null;
    view7f0901e5.setOnClickListener(null);
    view7f0901e5 = null;
  }
}
