/*
 * Binds the activity's image and layout views to its fields and sends their clicks to onClick
 * through debouncing listeners. unbind reverses both steps.
 */
package com.pritefen.live.ui.select;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class TipsCreateGroupActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already gone.
   */
  private TipsCreateGroupActivity target;

  /**
   * Views are kept so unbind can remove their click listeners.
   */
  private View view2131299420;

  private View view2131299422;

  public TipsCreateGroupActivity_ViewBinding(TipsCreateGroupActivity target) {
    // Uses the window's decor view as the source, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TipsCreateGroupActivity_ViewBinding(final TipsCreateGroupActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method in its message.
    view = Utils.findRequiredView(source, R.id.tips_image, "field 'mTipsImage' and method 'onClick'");
    target.mTipsImage = Utils.castView(view, R.id.tips_image, "field 'mTipsImage'", ImageView.class);
    view2131299420 = view;
    // Repeated taps in quick succession are suppressed before reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tips_layout, "field 'mTipsLayout' and method 'onClick'");
    target.mTipsLayout = Utils.castView(view, R.id.tips_layout, "field 'mTipsLayout'", RelativeLayout.class);
    view2131299422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TipsCreateGroupActivity target = this.target;
    // A second unbind throws instead of failing on nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTipsImage = null;
    target.mTipsLayout = null;

    view2131299420.setOnClickListener(null);
    view2131299420 = null;
    view2131299422.setOnClickListener(null);
    view2131299422 = null;
  }
}
