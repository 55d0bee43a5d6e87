/*
 * Binds the identity-capture activity to its layout by looking up seven views by resource id into
 * the activity's fields. The front image, back image and confirm views also get a debounced click
 * listener that forwards to onViewClicked(View), where the view id picks the action. These three
 * clickable views are held here so unbind(), which may run only once, can remove their listeners
 * after nulling the activity's fields.
 */
package com.pritefen.live.ui.authentication;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.IdentityShowViewView;

public class AuthenticationIdentityActivity_ViewBinding implements Unbinder {
  private AuthenticationIdentityActivity target;

  private View view7f0903c4;

  private View view7f0903c5;

  private View view7f090d03;

  /**
   * Searches from the window's decor view, so the content view must be set first, as onCreate does
   * before calling ButterKnife.bind.
   */
  public AuthenticationIdentityActivity_ViewBinding(AuthenticationIdentityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a wrong view type throws with the quoted field
   * description. The layout must therefore declare all seven ids with these types.
   */
  public AuthenticationIdentityActivity_ViewBinding(final AuthenticationIdentityActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.isvfront, "field 'isvfront' and method 'onViewClicked'");
    target.isvfront = Utils.castView(view, R.id.isvfront, "field 'isvfront'", IdentityShowViewView.class);
    view7f0903c4 = view;
    // Debouncing stops a rapid double tap on an image from reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.isvreverse, "field 'isvreverse' and method 'onViewClicked'");
    target.isvreverse = Utils.castView(view, R.id.isvreverse, "field 'isvreverse'", IdentityShowViewView.class);
    view7f0903c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlImage = Utils.findRequiredViewAsType(source, R.id.rlImage, "field 'rlImage'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tvIdentity, "field 'tvIdentity'", TextView.class);
    target.llIdentity = Utils.findRequiredViewAsType(source, R.id.llIdentity, "field 'llIdentity'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvOK, "field 'tvOK' and method 'onViewClicked'");
    target.tvOK = Utils.castView(view, R.id.tvOK, "field 'tvOK'", TextView.class);
    view7f090d03 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthenticationIdentityActivity target = this.target;
    // A second call throws here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.isvfront = null;
    target.isvreverse = null;
    target.rlImage = null;
    target.tvName = null;
    target.tvIdentity = null;
    target.llIdentity = null;
    target.tvOK = null;

    view7f0903c4.setOnClickListener(null);
    view7f0903c4 = null;
    view7f0903c5.setOnClickListener(null);
    view7f0903c5 = null;
    view7f090d03.setOnClickListener(null);
    view7f090d03 = null;
  }
}
