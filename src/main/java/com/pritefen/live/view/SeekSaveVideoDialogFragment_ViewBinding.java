/*
 * Wires the dialog fragment's annotated fields to views found under a source view and sends clicks
 * on two of them to the fragment's onClick. The constructor looks up each id, casts it to the
 * field's type, and for clickable views keeps the view and attaches a listener. unbind undoes all
 * of this once. Each lookup fails with the quoted field description if the id is missing or has
 * the wrong type.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class SeekSaveVideoDialogFragment_ViewBinding implements Unbinder {
    private SeekSaveVideoDialogFragment target;

    /**
     * The clickable views are kept here so unbind can detach their listeners after the target's
     * fields have already been cleared.
     */
    private View wechatImageClickView;
    private View saveCancalClickView;

    @UiThread
    public SeekSaveVideoDialogFragment_ViewBinding(final SeekSaveVideoDialogFragment target, View source) {
        this.target = target;

        target.mOneText = Utils.findRequiredViewAsType(source, R.id.seek_save_one_tv, "field 'mOneText'", TextView.class);
        target.mOneLayout = Utils.findRequiredViewAsType(source, R.id.seek_save_one_layout, "field 'mOneLayout'", LinearLayout.class);
        target.mTwoText = Utils.findRequiredViewAsType(source, R.id.seek_save_two_tv, "field 'mTwoText'", TextView.class);
        target.mTwoLayout = Utils.findRequiredViewAsType(source, R.id.seek_save_two_layout, "field 'mTwoLayout'", LinearLayout.class);
        target.mThreeText = Utils.findRequiredViewAsType(source, R.id.seek_save_three_tv, "field 'mThreeText'", TextView.class);
        target.mThreeLayout = Utils.findRequiredViewAsType(source, R.id.seek_save_three_layout, "field 'mThreeLayout'", LinearLayout.class);
        // One lookup serves both the field and the click method, and the description names both so
        // a failure message identifies each.
        View view = Utils.findRequiredView(source, R.id.seek_wechat_iv, "field 'mWechatImage' and method 'onClick'");
        target.mWechatImage = Utils.castView(view, R.id.seek_wechat_iv, "field 'mWechatImage'", SimpleDraweeView.class);
        wechatImageClickView = view;
        // The debouncing listener ignores a further click that arrives before the first has been
        // handled on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.seek_save_cancal, "field 'mSaveCancal' and method 'onClick'");
        target.mSaveCancal = Utils.castView(view, R.id.seek_save_cancal, "field 'mSaveCancal'", RelativeLayout.class);
        saveCancalClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.rlClose = Utils.findRequiredViewAsType(source, R.id.rlClose, "field 'rlClose'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied and then nulled first, which makes unbind one-shot: a second call
        // finds null and throws.
        SeekSaveVideoDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mOneText = null;
        target.mOneLayout = null;
        target.mTwoText = null;
        target.mTwoLayout = null;
        target.mThreeText = null;
        target.mThreeLayout = null;
        target.mWechatImage = null;
        target.mSaveCancal = null;
        target.rlClose = null;

        // Removing the listeners drops the anonymous objects that hold the fragment, so the views
        // no longer reference it.
        wechatImageClickView.setOnClickListener(null);
        wechatImageClickView = null;
        saveCancalClickView.setOnClickListener(null);
        saveCancalClickView = null;
    }
}
