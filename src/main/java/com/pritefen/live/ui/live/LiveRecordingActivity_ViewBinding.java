/*
 * Connects the views of a LiveRecordingActivity to its layout. The constructor finds each required
 * view under a root view, stores it in the activity's fields, and gives nine views click listeners
 * that all call the activity's onClickView. The binding keeps its own references to those nine
 * views so that unbind can remove their listeners later. The layout must already be inflated when
 * the binding is built, and unbind may run only once, because a second call throws.
 */
package com.pritefen.live.ui.live;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.pritefen.live.R;
import com.pritefen.live.im.view.ImSpecialBuyItemView;
import com.pritefen.live.im.view.ImUnReadMessageView;
import com.pritefen.live.ui.live.view.BeautySettingPannel;
import com.pritefen.live.ui.live.view.LiveRecordingDownTime;
import com.pritefen.live.ui.live.view.LiveRecordingToHomePageView;
import com.pritefen.live.ui.live.view.like.TCHeartLayout;
import com.pritefen.live.view.LoadingView;

public class LiveRecordingActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields this binding fills; unbind sets it to null, which is how a
     * repeated unbind is detected.
     */
    private LiveRecordingActivity target;

    /**
     * Each of these nine fields holds a view that got a click listener in the constructor, kept so
     * that unbind can remove the listener even if the activity has dropped its own reference.
     */
    private View view7f0905b2;
    private View view7f091010;
    private View view7f0905ae;
    private View view7f0905b4;
    private View view7f0905b1;
    private View view7f0905b8;
    private View view7f0905b6;
    private View view7f0905b5;
    private View view7f0905b7;

    /**
     * Uses the window's decor view as the search root, so the content view must already be set
     * when this runs.
     */
    public LiveRecordingActivity_ViewBinding(LiveRecordingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredView call throws if the id is missing or the view has the wrong type, and
     * the description string names the field in that error, so a layout change shows up here at
     * bind time rather than later as a null field.
     */
    public LiveRecordingActivity_ViewBinding(final LiveRecordingActivity target, View source) {
        this.target = target;

        target.lvComments = Utils.findRequiredViewAsType(source, R.id.lv_comments, "field 'lvComments'", ListView.class);
        target.mPusherView = Utils.findRequiredViewAsType(source, R.id.pusher_tx_cloud_view, "field 'mPusherView'", TXCloudVideoView.class);
        target.leftTopView = Utils.findRequiredViewAsType(source, R.id.live_recording_left_top_view, "field 'leftTopView'", LiveRecordingDownTime.class);
        target.mTvNetBusyTips = Utils.findRequiredViewAsType(source, R.id.ive_recording_net_error_warning, "field 'mTvNetBusyTips'", TextView.class);
        target.mBeautyPannelView = Utils.findRequiredViewAsType(source, R.id.live_recording_beauty_pannel, "field 'mBeautyPannelView'", BeautySettingPannel.class);
        target.llBottomRightView = Utils.findRequiredViewAsType(source, R.id.live_recording_right_bottom, "field 'llBottomRightView'", LinearLayout.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
        // The cart view both fills a field and takes a click listener, so it is found once as a
        // plain View, cast for the field, and the same instance is kept for listener cleanup.
        View view = Utils.findRequiredView(source, R.id.live_recording_right_bottom_cart, "field 'sdvLiveCart' and method 'onClickView'");
        target.sdvLiveCart = Utils.castView(view, R.id.live_recording_right_bottom_cart, "field 'sdvLiveCart'", SimpleDraweeView.class);
        view7f0905b2 = view;
        // The debouncing listener drops repeated clicks that arrive before the current click has
        // been handled, so a fast double tap calls onClickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view on this screen goes to the same onClickView, which has to
                // tell the sources apart by the id of v.
                target.onClickView(v);
            }
        });
        target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.live_recording_right_bottom_cart_num, "field 'tvCartNum'", TextView.class);
        target.heartLayout = Utils.findRequiredViewAsType(source, R.id.live_recording_heart_layout, "field 'heartLayout'", TCHeartLayout.class);
        target.viewImSpecial = Utils.findRequiredViewAsType(source, R.id.view_im_special, "field 'viewImSpecial'", ImSpecialBuyItemView.class);
        // The unread-message view follows the same pattern as the cart: it is found once, used for
        // the field, and kept for cleanup.
        View view1 = Utils.findRequiredView(source, R.id.view_unread, "field 'viewUnread' and method 'onClickView'");
        target.viewUnread = Utils.castView(view1, R.id.view_unread, "field 'viewUnread'", ImUnReadMessageView.class);
        view7f091010 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        target.liveRecordingToHomePageView = Utils.findRequiredViewAsType(source, R.id.live_recording_to_home_page, "field 'liveRecordingToHomePageView'", LiveRecordingToHomePageView.class);
        // From here on the views are found only to receive clicks; the activity has no fields for
        // them, so this binding holds their only stored references.
        view7f0905ae = Utils.findRequiredView(source, R.id.live_recording_iv_right_close, "method 'onClickView'");
        view7f0905ae.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view7f0905b4 = Utils.findRequiredView(source, R.id.live_recording_right_bottom_filter, "method 'onClickView'");
        view7f0905b4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view7f0905b1 = Utils.findRequiredView(source, R.id.live_recording_right_bottom_camera, "method 'onClickView'");
        view7f0905b1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view7f0905b8 = Utils.findRequiredView(source, R.id.live_recording_right_bottom_share, "method 'onClickView'");
        view7f0905b8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view7f0905b6 = Utils.findRequiredView(source, R.id.live_recording_right_bottom_push_setting, "method 'onClickView'");
        view7f0905b6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view7f0905b5 = Utils.findRequiredView(source, R.id.live_recording_right_bottom_push_more, "method 'onClickView'");
        view7f0905b5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view7f0905b7 = Utils.findRequiredView(source, R.id.live_recording_right_bottom_push_trouble_shooting, "method 'onClickView'");
        view7f0905b7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
    }

    /**
     * Releases everything the constructor attached and should be called when the activity is
     * destroyed; calling it a second time throws IllegalStateException.
     */
    @Override
    public void unbind() {
        LiveRecordingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before anything else, so even if a later step fails, a repeated
        // call still hits the already-cleared check.
        this.target = null;

        // Nulling the fields keeps the activity from holding on to a view hierarchy it no longer
        // shows.
        target.lvComments = null;
        target.mPusherView = null;
        target.leftTopView = null;
        target.mTvNetBusyTips = null;
        target.mBeautyPannelView = null;
        target.llBottomRightView = null;
        target.loadingView = null;
        target.sdvLiveCart = null;
        target.tvCartNum = null;
        target.heartLayout = null;
        target.viewImSpecial = null;
        target.viewUnread = null;
        target.liveRecordingToHomePageView = null;

        // Each listener captures target, so removing it stops the views from keeping the activity
        // reachable; each stored view is then nulled.
        view7f0905b2.setOnClickListener(null);
        view7f0905b2 = null;
        view7f091010.setOnClickListener(null);
        view7f091010 = null;
        view7f0905ae.setOnClickListener(null);
        view7f0905ae = null;
        view7f0905b4.setOnClickListener(null);
        view7f0905b4 = null;
        view7f0905b1.setOnClickListener(null);
        view7f0905b1 = null;
        view7f0905b8.setOnClickListener(null);
        view7f0905b8 = null;
        view7f0905b6.setOnClickListener(null);
        view7f0905b6 = null;
        view7f0905b5.setOnClickListener(null);
        view7f0905b5 = null;
        view7f0905b7.setOnClickListener(null);
        view7f0905b7 = null;
    }
}
