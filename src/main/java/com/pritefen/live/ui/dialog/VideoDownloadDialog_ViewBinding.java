/*
 * Binds VideoDownloadDialog's two text views and routes clicks on the acknowledge button to its
 * onClickListener method. The clicked view is kept so that unbind can remove the click listener as
 * well as clear the fields.
 */
package com.pritefen.live.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class VideoDownloadDialog_ViewBinding implements Unbinder {
    private VideoDownloadDialog target;

    private View tvKnowView;

    public VideoDownloadDialog_ViewBinding(VideoDownloadDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public VideoDownloadDialog_ViewBinding(final VideoDownloadDialog target, View source) {
        this.target = target;

        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        View view;
        // Looked up first as a plain View, so the same reference serves both for the field cast
        // and for attaching the listener.
        view = Utils.findRequiredView(source, R.id.tv_know, "field 'tvKnow' and method 'onClickListener'");
        target.tvKnow = Utils.castView(view, R.id.tv_know, "field 'tvKnow'", TextView.class);
        tvKnowView = view;
        // ButterKnife's debouncing listener ignores rapid repeat clicks, so the dialog's handler
        // is not run twice for one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickListener(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        VideoDownloadDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;
        target.tvKnow = null;

        tvKnowView.setOnClickListener(null);
        tvKnowView = null;
    }
}
