/*
 * Connects CommonTabHeadView's annotated fields to views found under a source view, and gives five
 * of them click listeners that all forward to the target's onClick. The constructor looks up each
 * view by id, casts it to the field's type, and keeps every view that got a listener so unbind can
 * detach it again. unbind clears the target's fields and listeners, and may run only once per
 * binding.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class CommonTabHeadView_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to reject a second call.
   */
  private CommonTabHeadView target;

  /**
   * Each of these fields holds one of the five views given a listener, paired with the resource id
   * used to find it.
   */
  private View view7f090bee;

  private View view7f090bef;

  private View view7f090bf5;

  private View view7f090bf9;

  private View view7f090bf8;

  public CommonTabHeadView_ViewBinding(CommonTabHeadView target) {
    // Uses the target as its own source, which works because CommonTabHeadView inflates its layout
    // into itself.
    this(target, target);
  }

  public CommonTabHeadView_ViewBinding(final CommonTabHeadView target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of another type, makes these lookups fail with a message naming the
    // field.
    target.mLeftImage = Utils.findRequiredViewAsType(source, R.id.tab_left_image, "field 'mLeftImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tab_left_layout, "field 'mLeftLayout' and method 'onClick'");
    target.mLeftLayout = Utils.castView(view, R.id.tab_left_layout, "field 'mLeftLayout'", RelativeLayout.class);
    view7f090bee = view;
    // Every listener passes the clicked view on, so the target's onClick tells the five sources
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_left_rb, "field 'mLeftBtn' and method 'onClick'");
    target.mLeftBtn = Utils.castView(view, R.id.tab_left_rb, "field 'mLeftBtn'", Button.class);
    view7f090bef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_middle_rb, "field 'mMiddleBtn' and method 'onClick'");
    target.mMiddleBtn = Utils.castView(view, R.id.tab_middle_rb, "field 'mMiddleBtn'", Button.class);
    view7f090bf5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_right_rb, "field 'mRightBtn' and method 'onClick'");
    target.mRightBtn = Utils.castView(view, R.id.tab_right_rb, "field 'mRightBtn'", Button.class);
    view7f090bf9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two are bound without listeners.
    target.tabMiddleLayout = Utils.findRequiredViewAsType(source, R.id.tab_middle_layout, "field 'tabMiddleLayout'", LinearLayout.class);
    target.tabRightImage = Utils.findRequiredViewAsType(source, R.id.tab_right_image, "field 'tabRightImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tab_right_layout, "field 'tabRightLayout' and method 'onClick'");
    target.tabRightLayout = Utils.castView(view, R.id.tab_right_layout, "field 'tabRightLayout'", RelativeLayout.class);
    view7f090bf8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommonTabHeadView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftImage = null;
    target.mLeftLayout = null;
    target.mLeftBtn = null;
    target.mMiddleBtn = null;
    target.mRightBtn = null;
    target.tabMiddleLayout = null;
    target.tabRightImage = null;
    target.tabRightLayout = null;

    // Removing the listeners drops the anonymous classes' references to the target.
    view7f090bee.setOnClickListener(null);
    view7f090bee = null;
    view7f090bef.setOnClickListener(null);
    view7f090bef = null;
    view7f090bf5.setOnClickListener(null);
    view7f090bf5 = null;
    view7f090bf9.setOnClickListener(null);
    view7f090bf9 = null;
    view7f090bf8.setOnClickListener(null);
    view7f090bf8 = null;
  }
}
