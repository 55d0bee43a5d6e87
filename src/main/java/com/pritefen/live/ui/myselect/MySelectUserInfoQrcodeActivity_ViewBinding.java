/*
 * Binds the QR activity's five views by id into its fields and routes clicks on the info and save
 * layouts to the activity's onClick. Those two views are also kept here, so unbind can detach
 * their listeners as well as null the fields. unbind may run only once.
 */
package com.pritefen.live.ui.myselect;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class MySelectUserInfoQrcodeActivity_ViewBinding implements Unbinder {
  private MySelectUserInfoQrcodeActivity target;

  /**
   * Held only so unbind can remove the click listeners set in the constructor.
   */
  private View infoLayoutView;
  private View saveLayoutView;

  public MySelectUserInfoQrcodeActivity_ViewBinding(MySelectUserInfoQrcodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MySelectUserInfoQrcodeActivity_ViewBinding(final MySelectUserInfoQrcodeActivity target,
      View source) {
    this.target = target;

    View view;
    // The view is fetched untyped first because it serves two uses: it is cast into the field, and
    // it is given the click listener.
    view = Utils.findRequiredView(source, R.id.complete_info_layout, "field 'mInfoLayout' and method 'onClick'");
    target.mInfoLayout = Utils.castView(view, R.id.complete_info_layout, "field 'mInfoLayout'", LinearLayout.class);
    infoLayoutView = view;
    // The debouncing listener ignores a click that arrives before the previous click's re-enable
    // has run on the main thread. It then forwards the clicked view to onClick, which switches on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTipsImage = Utils.findRequiredViewAsType(source, R.id.qrcode_tips_image, "field 'mTipsImage'", SimpleDraweeView.class);
    target.mQrcodeLayout = Utils.findRequiredViewAsType(source, R.id.commplete_qrcode_layout, "field 'mQrcodeLayout'", RelativeLayout.class);
    target.meMaxLayout = Utils.findRequiredViewAsType(source, R.id.commplete_max_layout, "field 'meMaxLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.qrcode_save_layout, "field 'mSaveLayout' and method 'onClick'");
    target.mSaveLayout = Utils.castView(view, R.id.qrcode_save_layout, "field 'mSaveLayout'", LinearLayout.class);
    saveLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MySelectUserInfoQrcodeActivity target = this.target;
    // Clearing target first makes a second call throw instead of running on released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInfoLayout = null;
    target.mTipsImage = null;
    target.mQrcodeLayout = null;
    target.meMaxLayout = null;
    target.mSaveLayout = null;

    // Removing the listeners drops their references to the activity along with the views.
    infoLayoutView.setOnClickListener(null);
    infoLayoutView = null;
    saveLayoutView.setOnClickListener(null);
    saveLayoutView = null;
  }
}
