/*
 * Binds LiveFinishRecordingActivity's annotated view fields to its layout and wires two click
 * targets, the portrait and the close button, to onViewClicked through debouncing listeners. Every
 * lookup is required, so a layout missing any of these ids fails at bind time instead of leaving a
 * null field. The two clickable views are kept so that unbind can detach their listeners; unbind
 * clears every bound field and throws if it is called again.
 */
package com.pritefen.live.ui.authentication;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

public class LiveFinishRecordingActivity_ViewBinding implements Unbinder {
  private LiveFinishRecordingActivity target;

  private View ivportraitView;

  private View liveFinishRightCloseView;

  @UiThread
  public LiveFinishRecordingActivity_ViewBinding(LiveFinishRecordingActivity target) {
    // The decor view is the search root, so the content view must be set first; the activity binds
    // right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveFinishRecordingActivity_ViewBinding(final LiveFinishRecordingActivity target,
      View source) {
    this.target = target;

    View view;
    // The portrait is both a field and a click target, so it is found once, cast to
    // SimpleDraweeView, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.ivportrait, "field 'ivportrait' and method 'onViewClicked'");
    target.ivportrait = Utils.castView(view, R.id.ivportrait, "field 'ivportrait'", SimpleDraweeView.class);
    ivportraitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields are plain lookups that also check the view's type; they throw if the id
    // is absent or the type does not match.
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
    target.tvAudience = Utils.findRequiredViewAsType(source, R.id.tvAudience, "field 'tvAudience'", TextView.class);
    target.llWeacht = Utils.findRequiredViewAsType(source, R.id.llWeacht, "field 'llWeacht'", LinearLayout.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tvOrder, "field 'tvOrder'", TextView.class);
    target.llNum = Utils.findRequiredViewAsType(source, R.id.llNum, "field 'llNum'", LinearLayout.class);
    target.tvMarket = Utils.findRequiredViewAsType(source, R.id.tvMarket, "field 'tvMarket'", TextView.class);
    target.llbg = Utils.findRequiredViewAsType(source, R.id.llbg, "field 'llbg'", RelativeLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    // pullToRefreshView is public in the activity but is bound the same way as the private fields.
    target.pullToRefreshView = Utils.findRequiredViewAsType(source, R.id.finish_live_pullToRefreshView, "field 'pullToRefreshView'", PullToRefreshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.live_finish_rl, "field 'recyclerView'", RecyclerView.class);
    target.llProductEmpty = Utils.findRequiredViewAsType(source, R.id.finish_live_ll_product, "field 'llProductEmpty'", LinearLayout.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvLiveDuration, "field 'tvDuration'", TextView.class);
    // The close button has no field in the activity, so it is found without a cast and kept only
    // so that its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.live_finish_iv_right_close, "method 'onViewClicked'");
    liveFinishRightCloseView = view;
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
    LiveFinishRecordingActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivportrait = null;
    target.tvNickname = null;
    target.tvAudience = null;
    target.llWeacht = null;
    target.tvOrder = null;
    target.llNum = null;
    target.tvMarket = null;
    target.llbg = null;
    target.loadingView = null;
    target.pullToRefreshView = null;
    target.recyclerView = null;
    target.llProductEmpty = null;
    target.tvDuration = null;

    // Removing the listeners drops their references to the activity, and then the kept views are
    // released.
    ivportraitView.setOnClickListener(null);
    ivportraitView = null;
    liveFinishRightCloseView.setOnClickListener(null);
    liveFinishRightCloseView = null;
  }
}
