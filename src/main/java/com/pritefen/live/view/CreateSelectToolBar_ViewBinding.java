/*
 * Binds the toolbar's three buttons and its edit layout by id, and hooks each button to the
 * toolbar's single onClick, which branches on the clicked view's id. The listeners are
 * DebouncingOnClickListener instances, which drop clicks arriving before they re-enable
 * themselves. Each button view is kept in its own field so unbind can detach its listener as well
 * as clearing the toolbar's fields; unbind may run only once.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class CreateSelectToolBar_ViewBinding implements Unbinder {
  private CreateSelectToolBar target;

  /**
   * Kept only so unbind can remove the click listener from this button.
   */
  private View view7f0901b2;

  private View view7f09015c;

  private View view7f090fad;

  public CreateSelectToolBar_ViewBinding(CreateSelectToolBar target) {
    this(target, target);
  }

  public CreateSelectToolBar_ViewBinding(final CreateSelectToolBar target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener; a missing view or one of the wrong type
    // throws here.
    view = Utils.findRequiredView(source, R.id.create_btn, "field 'mCreateBtn' and method 'onClick'");
    target.mCreateBtn = Utils.castView(view, R.id.create_btn, "field 'mCreateBtn'", Button.class);
    view7f0901b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_btn, "field 'mUpdateBtn' and method 'onClick'");
    target.mUpdateBtn = Utils.castView(view, R.id.update_btn, "field 'mUpdateBtn'", Button.class);
    view7f090fad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'mCloseBtn' and method 'onClick'");
    target.mCloseBtn = Utils.castView(view, R.id.close_btn, "field 'mCloseBtn'", Button.class);
    view7f09015c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The edit layout gets no listener, so unbind has nothing to detach for it.
    target.mCreateEditLayout = Utils.findRequiredViewAsType(source, R.id.create_edit_layout, "field 'mCreateEditLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CreateSelectToolBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCreateBtn = null;
    target.mUpdateBtn = null;
    target.mCloseBtn = null;
    target.mCreateEditLayout = null;

    // The anonymous listeners capture target, so detaching them stops the button views from
    // keeping the toolbar reachable through this binding.
    view7f0901b2.setOnClickListener(null);
    view7f0901b2 = null;
    view7f090fad.setOnClickListener(null);
    view7f090fad = null;
    view7f09015c.setOnClickListener(null);
    view7f09015c = null;
  }
}
