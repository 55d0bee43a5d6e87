/*
 * Binds the video page holder's productMediaPlayer field to the ProductMediaPlayerView with id
 * product_media_player inside an inflated item view, and clears it on unbind. Calling unbind twice
 * throws, because the first call nulls target.
 */
package com.pritefen.live.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.stickynavlistview.ProductMediaPlayerView;

public class ProductDetailBannerSlider$ViewHolderVideo_ViewBinding implements Unbinder {
    private ProductDetailBannerSlider.ViewHolderVideo target;

    public ProductDetailBannerSlider$ViewHolderVideo_ViewBinding(ProductDetailBannerSlider.ViewHolderVideo viewHolderVideo, View view) {
        this.target = viewHolderVideo;
        // A missing view or a view of another type makes findRequiredViewAsType throw, and the
        // message names productMediaPlayer.
        viewHolderVideo.productMediaPlayer = Utils.findRequiredViewAsType(view, R.id.product_media_player, "field 'productMediaPlayer'", ProductMediaPlayerView.class);
    }

    @Override
    public void unbind() {
        ProductDetailBannerSlider.ViewHolderVideo viewHolderVideo = this.target;
        if (viewHolderVideo != null) {
            this.target = null;
            viewHolderVideo.productMediaPlayer = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
