/*
 * Looks up the playback screen's views in the activity's window, stores them in the activity's
 * fields, and sends the clicks of eight views to the activity's single onClickView method. The
 * constructor must run once the layout is in the window, because a missing or wrongly typed view
 * makes the lookup throw at once. Every clickable view is also kept in a private field so that
 * unbind can detach its listener later. unbind reverses all of this and may run only once per
 * binding.
 */
package com.pritefen.live.ui.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.pritefen.live.R;
import com.pritefen.live.ui.live.view.LivePlayLeftTopView;
import com.pritefen.live.ui.live.view.like.TCHeartLayout;
import com.pritefen.live.view.LoadingView;

public class LivePlayBackActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the mark that the bindings are
   * already cleared.
   */
  private LivePlayBackActivity target;

  /**
   * These click fields hold the views that got a listener, so unbind can remove exactly those
   * listeners even after the activity's fields are nulled.
   */
  private View videoClick;

  private View couponClick;

  private View cartClick;

  private View statusClick;

  private View closeClick;

  private View bottomClick;

  private View cameraClick;

  private View shareClick;

  public LivePlayBackActivity_ViewBinding(LivePlayBackActivity target) {
    // Uses the window's decor view as the search root, so any view under it can be found, but only
    // after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public LivePlayBackActivity_ViewBinding(final LivePlayBackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a LivePlayLeftTopView;
    // the quoted text names the field in that error.
    target.leftTopView = Utils.findRequiredViewAsType(source, R.id.live_recording_left_top_view, "field 'leftTopView'", LivePlayLeftTopView.class);
    // This view fills a field and also takes a click, so it is found once and then cast, rather
    // than looked up twice.
    view = Utils.findRequiredView(source, R.id.video_view, "field 'mPlayerView' and method 'onClickView'");
    target.mPlayerView = Utils.castView(view, R.id.video_view, "field 'mPlayerView'", TXCloudVideoView.class);
    videoClick = view;
    // The listener holds the final target, so the view keeps the activity reachable until unbind
    // clears the listener; a view has one click listener, so a later setOnClickListener call on it
    // replaces this one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener here calls the same onClickView, so that method has to tell the views
        // apart by the View it receives.
        target.onClickView(v);
      }
    });
    target.ivPause = Utils.findRequiredViewAsType(source, R.id.live_play_back_pause, "field 'ivPause'", ImageView.class);
    target.sdvFirstFrame = Utils.findRequiredViewAsType(source, R.id.live_play_back_sdv, "field 'sdvFirstFrame'", SimpleDraweeView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    view = Utils.findRequiredView(source, R.id.live_play_coupon_iv_float, "field 'sdvCoupon' and method 'onClickView'");
    target.sdvCoupon = Utils.castView(view, R.id.live_play_coupon_iv_float, "field 'sdvCoupon'", SimpleDraweeView.class);
    couponClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.heartLayout = Utils.findRequiredViewAsType(source, R.id.live_play_heart_layout, "field 'heartLayout'", TCHeartLayout.class);
    view = Utils.findRequiredView(source, R.id.live_recording_right_bottom_cart, "field 'sdvLiveCart' and method 'onClickView'");
    target.sdvLiveCart = Utils.castView(view, R.id.live_recording_right_bottom_cart, "field 'sdvLiveCart'", SimpleDraweeView.class);
    cartClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.live_recording_right_bottom_cart_num, "field 'tvCartNum'", TextView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.loadingImageView, "field 'ivLoading'", ImageView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.live_play_back_progress_bar, "field 'seekBar'", SeekBar.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.play_back_duration, "field 'tvDuration'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.play_back_progress, "field 'tvProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.play_back_status, "field 'ivPlayStatus' and method 'onClickView'");
    target.ivPlayStatus = Utils.castView(view, R.id.play_back_status, "field 'ivPlayStatus'", ImageView.class);
    statusClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // Close, bottom bar, camera and share only take clicks and have no field on the activity, so
    // the click field is their only reference here.
    view = Utils.findRequiredView(source, R.id.live_recording_iv_right_close, "method 'onClickView'");
    closeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_back_ll_bottom, "method 'onClickView'");
    bottomClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_recording_right_bottom_camera, "method 'onClickView'");
    cameraClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_recording_right_bottom_share, "method 'onClickView'");
    shareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    LivePlayBackActivity target = this.target;
    // A second unbind call fails here instead of hitting null click fields further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest runs, so even if a later step throws, the binding already counts as
    // released.
    this.target = null;

    target.leftTopView = null;
    target.mPlayerView = null;
    target.ivPause = null;
    target.sdvFirstFrame = null;
    target.loadingView = null;
    target.sdvCoupon = null;
    target.heartLayout = null;
    target.sdvLiveCart = null;
    target.tvCartNum = null;
    target.ivLoading = null;
    target.seekBar = null;
    target.tvDuration = null;
    target.tvProgress = null;
    target.ivPlayStatus = null;

    // Removing each listener drops the view's reference to the activity held by the anonymous
    // listener; each one is nulled right after so this binding holds no views either.
    videoClick.setOnClickListener(null);
    videoClick = null;
    couponClick.setOnClickListener(null);
    couponClick = null;
    cartClick.setOnClickListener(null);
    cartClick = null;
    statusClick.setOnClickListener(null);
    statusClick = null;
    closeClick.setOnClickListener(null);
    closeClick = null;
    bottomClick.setOnClickListener(null);
    bottomClick = null;
    cameraClick.setOnClickListener(null);
    cameraClick = null;
    shareClick.setOnClickListener(null);
    shareClick = null;
  }
}
