/*
 * Looks up the live player screen's views in the activity's window, assigns them to the activity's
 * fields, and sends the clicks of twenty-one views to the activity's single onClickView method.
 * Views for comments, unread messages, playback, debug buttons, cart, product, coupon, stream
 * quality and cache strategy are bound in one pass in the constructor, and any missing or wrongly
 * typed view stops construction with an exception. Each clickable view is also held in a private
 * field so that unbind can detach its listener after the activity's fields are cleared. unbind
 * undoes the field assignments and the listeners and may run only once per binding.
 */
package com.pritefen.live.ui.live;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.pritefen.live.R;
import com.pritefen.live.im.view.ImSpecialBuyItemView;
import com.pritefen.live.im.view.ImUnReadMessageView;
import com.pritefen.live.ui.live.view.LivePlayLeftTopView;
import com.pritefen.live.ui.live.view.TXPlayVisibleLogView;
import com.pritefen.live.ui.live.view.like.TCHeartLayout;
import com.pritefen.live.view.LoadingView;

public class LivePlayerActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind; a null value means the binding was already
   * released, and a later unbind call then throws.
   */
  private LivePlayerActivity target;

  /**
   * The click fields keep the twenty-one views that received a listener; some, such as the close
   * and radio buttons, exist only here because the activity has no field for them.
   */
  private View unreadClick;

  private View logClick;

  private View orientationClick;

  private View renderModeClick;

  private View hwDecodeClick;

  private View cartClick;

  private View commentClick;

  private View productClick;

  private View streamSetClick;

  private View streamHighClick;

  private View streamMiddleClick;

  private View streamLowClick;

  private View couponClick;

  private View closeClick;

  private View autoClick;

  private View fastClick;

  private View smoothClick;

  private View cacheStrategyClick;

  private View shareClick;

  private View cameraClick;

  private View streamSettingTopClick;

  public LivePlayerActivity_ViewBinding(LivePlayerActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be in the
    // window or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public LivePlayerActivity_ViewBinding(final LivePlayerActivity target, View source) {
    this.target = target;

    View view;
    // Views with only a field use findRequiredViewAsType, which finds and type-checks in one call
    // and reports the quoted field name if either step fails.
    target.lvComments = Utils.findRequiredViewAsType(source, R.id.lv_comments, "field 'lvComments'", ListView.class);
    target.viewImSpecial = Utils.findRequiredViewAsType(source, R.id.view_im_special, "field 'viewImSpecial'", ImSpecialBuyItemView.class);
    // Views with both a field and a click handler are found once, then cast and wired, so the
    // field and the listener always refer to the same view instance.
    view = Utils.findRequiredView(source, R.id.view_unread, "field 'viewUnread' and method 'onClickView'");
    target.viewUnread = Utils.castView(view, R.id.view_unread, "field 'viewUnread'", ImUnReadMessageView.class);
    unreadClick = view;
    // The anonymous listener captures the final target, which ties the activity's lifetime to this
    // view until unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener here calls the same onClickView, so that method has to tell the views
        // apart by the View it receives.
        target.onClickView(v);
      }
    });
    // On this screen the video view is only stored in a field and gets no click listener.
    target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mPlayerView'", TXCloudVideoView.class);
    target.loadingImageView = Utils.findRequiredViewAsType(source, R.id.loadingImageView, "field 'loadingImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnLog, "field 'mBtnLog' and method 'onClickView'");
    target.mBtnLog = Utils.castView(view, R.id.btnLog, "field 'mBtnLog'", Button.class);
    logClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // The field name mBtnRenderRotation does not match the id btnOrientation; both are kept here
    // as they are, and renaming either one means changing this lookup.
    view = Utils.findRequiredView(source, R.id.btnOrientation, "field 'mBtnRenderRotation' and method 'onClickView'");
    target.mBtnRenderRotation = Utils.castView(view, R.id.btnOrientation, "field 'mBtnRenderRotation'", Button.class);
    orientationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRenderMode, "field 'mBtnRenderMode' and method 'onClickView'");
    target.mBtnRenderMode = Utils.castView(view, R.id.btnRenderMode, "field 'mBtnRenderMode'", Button.class);
    renderModeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnHWDecode, "field 'mBtnHWDecode' and method 'onClickView'");
    target.mBtnHWDecode = Utils.castView(view, R.id.btnHWDecode, "field 'mBtnHWDecode'", Button.class);
    hwDecodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.mPlayVisibleLogView = Utils.findRequiredViewAsType(source, R.id.visibleLogView, "field 'mPlayVisibleLogView'", TXPlayVisibleLogView.class);
    target.mLayoutCacheStrategy = Utils.findRequiredViewAsType(source, R.id.layoutCacheStrategy, "field 'mLayoutCacheStrategy'", LinearLayout.class);
    target.leftTopView = Utils.findRequiredViewAsType(source, R.id.live_recording_left_top_view, "field 'leftTopView'", LivePlayLeftTopView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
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
    view = Utils.findRequiredView(source, R.id.live_play_tv_comment, "field 'tvComment' and method 'onClickView'");
    target.tvComment = Utils.castView(view, R.id.live_play_tv_comment, "field 'tvComment'", TextView.class);
    commentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_product_ll_root, "field 'llProductView' and method 'onClickView'");
    target.llProductView = Utils.castView(view, R.id.play_product_ll_root, "field 'llProductView'", LinearLayout.class);
    productClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.draweeViewProduct = Utils.findRequiredViewAsType(source, R.id.play_product_sdv, "field 'draweeViewProduct'", SimpleDraweeView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.play_product_rl_tv_price, "field 'tvProductPrice'", TextView.class);
    target.rlError = Utils.findRequiredViewAsType(source, R.id.live_recording_error, "field 'rlError'", RelativeLayout.class);
    target.heartLayout = Utils.findRequiredViewAsType(source, R.id.live_play_heart_layout, "field 'heartLayout'", TCHeartLayout.class);
    target.llLiveStreamSetting = Utils.findRequiredViewAsType(source, R.id.live_stream_setting, "field 'llLiveStreamSetting'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.live_play_stream_set, "field 'tvStreamSet' and method 'onClickView'");
    target.tvStreamSet = Utils.castView(view, R.id.live_play_stream_set, "field 'tvStreamSet'", TextView.class);
    streamSetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // The high, middle and low stream views each hold both a field and a click listener, so the
    // activity can change their look while their clicks still reach onClickView.
    view = Utils.findRequiredView(source, R.id.live_stream_high, "field 'tvStreamHigh' and method 'onClickView'");
    target.tvStreamHigh = Utils.castView(view, R.id.live_stream_high, "field 'tvStreamHigh'", TextView.class);
    streamHighClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_stream_middle, "field 'tvStreamMiddle' and method 'onClickView'");
    target.tvStreamMiddle = Utils.castView(view, R.id.live_stream_middle, "field 'tvStreamMiddle'", TextView.class);
    streamMiddleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_stream_low, "field 'tvStreamLow' and method 'onClickView'");
    target.tvStreamLow = Utils.castView(view, R.id.live_stream_low, "field 'tvStreamLow'", TextView.class);
    streamLowClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.llStreamRootView = Utils.findRequiredViewAsType(source, R.id.live_stream_setting_ll, "field 'llStreamRootView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.live_play_coupon_iv_float, "field 'sdvCoupon' and method 'onClickView'");
    target.sdvCoupon = Utils.castView(view, R.id.live_play_coupon_iv_float, "field 'sdvCoupon'", SimpleDraweeView.class);
    couponClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // From here on each view only takes clicks and has no activity field, so its click field is
    // the only reference to it.
    view = Utils.findRequiredView(source, R.id.live_recording_iv_right_close, "method 'onClickView'");
    closeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // Each of the auto, fast and smooth radio views only gets the shared click listener here.
    view = Utils.findRequiredView(source, R.id.radio_btn_auto, "method 'onClickView'");
    autoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_btn_fast, "method 'onClickView'");
    fastClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_btn_smooth, "method 'onClickView'");
    smoothClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCacheStrategy, "method 'onClickView'");
    cacheStrategyClick = view;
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
    // Share and camera are wired in the opposite order to the playback screen's binding; the order
    // only matters if two ids name the same view, where the later listener replaces the earlier
    // one.
    view = Utils.findRequiredView(source, R.id.live_recording_right_bottom_camera, "method 'onClickView'");
    cameraClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_stream_setting_top, "method 'onClickView'");
    streamSettingTopClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    LivePlayerActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the already-nulled click fields
    // and fail there.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a failure in a later step still leaves this binding marked
    // as released.
    this.target = null;

    // Each field set in the constructor is nulled here, so the activity keeps no references to its
    // views after unbind.
    target.lvComments = null;
    target.viewImSpecial = null;
    target.viewUnread = null;
    target.mPlayerView = null;
    target.loadingImageView = null;
    target.mBtnLog = null;
    target.mBtnRenderRotation = null;
    target.mBtnRenderMode = null;
    target.mBtnHWDecode = null;
    target.mPlayVisibleLogView = null;
    target.mLayoutCacheStrategy = null;
    target.leftTopView = null;
    target.loadingView = null;
    target.sdvLiveCart = null;
    target.tvCartNum = null;
    target.tvComment = null;
    target.llProductView = null;
    target.draweeViewProduct = null;
    target.tvProductPrice = null;
    target.rlError = null;
    target.heartLayout = null;
    target.llLiveStreamSetting = null;
    target.tvStreamSet = null;
    target.tvStreamHigh = null;
    target.tvStreamMiddle = null;
    target.tvStreamLow = null;
    target.llStreamRootView = null;
    target.sdvCoupon = null;

    // Detaching each listener drops the view's hidden reference to the activity; the click field
    // is then nulled so this binding holds no views either.
    unreadClick.setOnClickListener(null);
    unreadClick = null;
    logClick.setOnClickListener(null);
    logClick = null;
    orientationClick.setOnClickListener(null);
    orientationClick = null;
    renderModeClick.setOnClickListener(null);
    renderModeClick = null;
    hwDecodeClick.setOnClickListener(null);
    hwDecodeClick = null;
    cartClick.setOnClickListener(null);
    cartClick = null;
    commentClick.setOnClickListener(null);
    commentClick = null;
    productClick.setOnClickListener(null);
    productClick = null;
    streamSetClick.setOnClickListener(null);
    streamSetClick = null;
    streamHighClick.setOnClickListener(null);
    streamHighClick = null;
    streamMiddleClick.setOnClickListener(null);
    streamMiddleClick = null;
    streamLowClick.setOnClickListener(null);
    streamLowClick = null;
    couponClick.setOnClickListener(null);
    couponClick = null;
    closeClick.setOnClickListener(null);
    closeClick = null;
    autoClick.setOnClickListener(null);
    autoClick = null;
    fastClick.setOnClickListener(null);
    fastClick = null;
    smoothClick.setOnClickListener(null);
    smoothClick = null;
    cacheStrategyClick.setOnClickListener(null);
    cacheStrategyClick = null;
    shareClick.setOnClickListener(null);
    shareClick = null;
    cameraClick.setOnClickListener(null);
    cameraClick = null;
    streamSettingTopClick.setOnClickListener(null);
    streamSettingTopClick = null;
  }
}
