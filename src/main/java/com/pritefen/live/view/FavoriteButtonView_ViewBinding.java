/*
 * Connects FavoriteButtonView's annotated fields and click handler to the inflated layout and
 * undoes this on unbind. The constructor looks up each required view by id and fails if one is
 * missing or has the wrong type; the description strings only feed those error messages. unbind
 * clears the fields and the click listener and may run only once.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class FavoriteButtonView_ViewBinding implements Unbinder {
    private FavoriteButtonView target;

    /**
     * Kept so that unbind can remove the listener it set.
     */
    private View rllayoutClickView;

    public FavoriteButtonView_ViewBinding(FavoriteButtonView target) {
        // With one argument the view itself is searched for its children.
        this(target, target);
    }

    public FavoriteButtonView_ViewBinding(final FavoriteButtonView target, View source) {
        this.target = target;

        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.ivLoading = Utils.findRequiredViewAsType(source, R.id.ivLoading, "field 'ivLoading'", SimpleDraweeView.class);
        // rllayout is looked up once as a plain View for the listener and then cast for the field,
        // so both uses share one lookup.
        rllayoutClickView = Utils.findRequiredView(source, R.id.rllayout, "field 'rllayout' and method 'onViewClicked'");
        target.rllayout = Utils.castView(rllayoutClickView, R.id.rllayout, "field 'rllayout'", RelativeLayout.class);
        // The debouncing listener drops extra clicks that arrive before it re-enables itself, so
        // one tap reaches onViewClicked once.
        rllayoutClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FavoriteButtonView target = this.target;
        // Calling unbind a second time throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStatus = null;
        target.ivLoading = null;
        target.rllayout = null;

        rllayoutClickView.setOnClickListener(null);
        rllayoutClickView = null;


    }
}
