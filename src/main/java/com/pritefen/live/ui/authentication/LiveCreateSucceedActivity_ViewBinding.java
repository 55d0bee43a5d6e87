/*
 * Connects LiveCreateSucceedActivity's annotated fields and click handler to its layout. The
 * constructor looks up each view by id, casts it to the field's type, and gives the three
 * clickable rows a debouncing listener that forwards to onViewClicked. It keeps those three views
 * so that unbind can remove their listeners. unbind also nulls every bound field and may be called
 * only once.
 */
package com.pritefen.live.ui.authentication;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class LiveCreateSucceedActivity_ViewBinding implements Unbinder {
  private LiveCreateSucceedActivity target;

  private View rlCloseView;

  private View llWeachtView;

  private View llCircleView;

  /**
   * The window's decor view is the search root, so the content view must already be set; the
   * activity calls setContentView before binding for this reason.
   */
  @UiThread
  public LiveCreateSucceedActivity_ViewBinding(LiveCreateSucceedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveCreateSucceedActivity_ViewBinding(final LiveCreateSucceedActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    // A required lookup throws with this description if the id is missing from the layout. The
    // same view then serves as both the field and the click target.
    view = Utils.findRequiredView(source, R.id.rlClose, "field 'rlClose' and method 'onViewClicked'");
    target.rlClose = Utils.castView(view, R.id.rlClose, "field 'rlClose'", RelativeLayout.class);
    rlCloseView = view;
    // The debouncing listener ignores repeated clicks in quick succession, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    target.ivWechat = Utils.findRequiredViewAsType(source, R.id.ivWechat, "field 'ivWechat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llWeacht, "field 'llWeacht' and method 'onViewClicked'");
    target.llWeacht = Utils.castView(view, R.id.llWeacht, "field 'llWeacht'", LinearLayout.class);
    llWeachtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCircle = Utils.findRequiredViewAsType(source, R.id.ivCircle, "field 'ivCircle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llCircle, "field 'llCircle' and method 'onViewClicked'");
    target.llCircle = Utils.castView(view, R.id.llCircle, "field 'llCircle'", LinearLayout.class);
    llCircleView = view;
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
    LiveCreateSucceedActivity target = this.target;
    // target is cleared first, so a second unbind throws here instead of touching fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.rlClose = null;
    target.tvTitle = null;
    target.tvDes = null;
    target.ivWechat = null;
    target.llWeacht = null;
    target.ivCircle = null;
    target.llCircle = null;

    // Removing the listeners drops the anonymous listeners' references to the activity along with
    // the kept views.
    rlCloseView.setOnClickListener(null);
    rlCloseView = null;
    llWeachtView.setOnClickListener(null);
    llWeachtView = null;
    llCircleView.setOnClickListener(null);
    llCircleView = null;
  }
}
