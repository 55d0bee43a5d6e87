/*
 * Fills the six @BindView fields of a ProductMediaPlayerView by looking up each id under a source
 * view and casting the result, and clears them again on unbind. The one-argument constructor uses
 * the view itself as the source. findRequiredViewAsType throws when an id is missing or has the
 * wrong type, so the layout must contain all six views.
 */
package com.pritefen.live.view.stickynavlistview;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class ProductMediaPlayerView_ViewBinding implements Unbinder {
    private ProductMediaPlayerView target;

    public ProductMediaPlayerView_ViewBinding(ProductMediaPlayerView target) {
        this(target, target);
    }

    public ProductMediaPlayerView_ViewBinding(ProductMediaPlayerView target, View source) {
        this.target = target;

        target.ivVideoInfo = Utils.findRequiredViewAsType(source, R.id.iv_video_info, "field 'ivVideoInfo'", SimpleDraweeView.class);
        target.surfaceViewVideo = Utils.findRequiredViewAsType(source, R.id.surface_view_video, "field 'surfaceViewVideo'", SurfaceView.class);
        target.ivPlayStatus = Utils.findRequiredViewAsType(source, R.id.iv_play_status, "field 'ivPlayStatus'", ImageView.class);
        target.rlTopPlay = Utils.findRequiredViewAsType(source, R.id.rl_top_play, "field 'rlTopPlay'", RelativeLayout.class);
        target.ivPlaySound = Utils.findRequiredViewAsType(source, R.id.iv_play_sound, "field 'ivPlaySound'", ImageView.class);
        target.progressVideo = Utils.findRequiredViewAsType(source, R.id.progress_video, "field 'progressVideo'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ProductMediaPlayerView target = this.target;
        // A second unbind throws, since the first one sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivVideoInfo = null;
        target.surfaceViewVideo = null;
        target.ivPlayStatus = null;
        target.rlTopPlay = null;
        target.ivPlaySound = null;
        target.progressVideo = null;
    }
}
