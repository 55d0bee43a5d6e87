/*
 * Binds the activity's view fields and click handlers to views in its layout, and clears them on
 * unbind. The one-argument constructor uses the window's decor view as the root for lookups. The
 * two click targets forward to the activity's onClick, which switches on the view id, and their
 * views are kept so unbind can remove the listeners. unbind may run only once, and a second call
 * throws.
 */
package com.pritefen.live.ui.mypage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class MyPageQrcodeActivity_ViewBinding implements Unbinder {
  private MyPageQrcodeActivity target;

  private View mInfoLayoutView;
  private View mSaveLayoutView;

  public MyPageQrcodeActivity_ViewBinding(MyPageQrcodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPageQrcodeActivity_ViewBinding(final MyPageQrcodeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes this lookup throw, using the given text to name the field and method in
    // the error.
    view = Utils.findRequiredView(source, R.id.complete_info_layout, "field 'mInfoLayout' and method 'onClick'");
    target.mInfoLayout = Utils.castView(view, R.id.complete_info_layout, "field 'mInfoLayout'", LinearLayout.class);
    mInfoLayoutView = view;
    // The listener calls doClick, which passes the clicked view on so the activity's switch can
    // tell the two targets apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These lookups also check the view's type and fail if it differs from the declared class.
    target.mTipsImage = Utils.findRequiredViewAsType(source, R.id.qrcode_tips_image, "field 'mTipsImage'", ImageView.class);
    target.mQrcodeLayout = Utils.findRequiredViewAsType(source, R.id.commplete_qrcode_layout, "field 'mQrcodeLayout'", RelativeLayout.class);
    target.meMaxLayout = Utils.findRequiredViewAsType(source, R.id.commplete_max_layout, "field 'meMaxLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.qrcode_save_layout, "field 'mSaveLayout' and method 'onClick'");
    target.mSaveLayout = Utils.castView(view, R.id.qrcode_save_layout, "field 'mSaveLayout'", LinearLayout.class);
    mSaveLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.qrcode_layout, "field 'mLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyPageQrcodeActivity target = this.target;
    // A null target means bindings were already cleared, so a repeated unbind fails here instead
    // of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInfoLayout = null;
    target.mTipsImage = null;
    target.mQrcodeLayout = null;
    target.meMaxLayout = null;
    target.mSaveLayout = null;
    target.mLayout = null;

    // Removing the listeners stops these views from keeping a path back to the activity after
    // unbind.
    mInfoLayoutView.setOnClickListener(null);
    mInfoLayoutView = null;
    mSaveLayoutView.setOnClickListener(null);
    mSaveLayoutView = null;
  }
}
