/*
 * Assigns DiscoverLiveHeaderView's three view fields by id and clears them in unbind; unbind may
 * run once, and a second call throws.
 */
package com.pritefen.live.ui.live.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class DiscoverLiveHeaderView_ViewBinding implements Unbinder {
    private DiscoverLiveHeaderView target;

    public DiscoverLiveHeaderView_ViewBinding(DiscoverLiveHeaderView target) {
        // Uses the target itself as the view to search.
        this(target, target);
    }

    public DiscoverLiveHeaderView_ViewBinding(DiscoverLiveHeaderView target, View source) {
        this.target = target;

        // Finds the view by id and casts it; the string names the field in the error raised when
        // the view is missing or has another type.
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.discover_live_header_banner, "field 'bannerView'", LiveBannerView.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.discover_live_header_ll, "field 'linearLayout'", LinearLayout.class);
        target.ivTop = Utils.findRequiredViewAsType(source, R.id.discover_live_header_iv_top, "field 'ivTop'", ImageView.class);
    }

    @Override
    public void unbind() {
        DiscoverLiveHeaderView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeat call fails the check above.
        this.target = null;

        target.bannerView = null;
        target.linearLayout = null;
        target.ivTop = null;
    }
}
