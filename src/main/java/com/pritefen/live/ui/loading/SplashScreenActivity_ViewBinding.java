/*
 * Binds SplashScreenActivity's single image field to the view with id image. With only the
 * activity given, it searches the decor view. unbind clears the field once and throws
 * IllegalStateException on a second call.
 */
package com.pritefen.live.ui.loading;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class SplashScreenActivity_ViewBinding implements Unbinder {
  private SplashScreenActivity target;

  @UiThread
  public SplashScreenActivity_ViewBinding(SplashScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashScreenActivity_ViewBinding(SplashScreenActivity target, View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    SplashScreenActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
  }
}
