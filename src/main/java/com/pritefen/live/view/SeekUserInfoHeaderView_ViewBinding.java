/*
 * Binds the header view's annotated fields to children found under a source view and routes clicks
 * on four of them to its onClick. The one-argument constructor searches the header itself, which
 * matches ButterKnife.bind(this) in the header. Each clickable view gets a debounced listener and
 * is kept for unbind, which nulls the fields and detaches the listeners once.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class SeekUserInfoHeaderView_ViewBinding implements Unbinder {
    private SeekUserInfoHeaderView target;

    /**
     * These four views are retained so unbind can remove their listeners after the target's fields
     * are nulled.
     */
    private View backLayoutClickView;
    private View shareLayoutClickView;
    private View searchLayoutClickView;
    private View editBtnClickView;

    @UiThread
    public SeekUserInfoHeaderView_ViewBinding(SeekUserInfoHeaderView target) {
        // The header serves as both the target and the root searched for children.
        this(target, target);
    }

    @UiThread
    public SeekUserInfoHeaderView_ViewBinding(final SeekUserInfoHeaderView target, View source) {
        this.target = target;

        target.mBgImage = Utils.findRequiredViewAsType(source, R.id.myselect_bg_iv, "field 'mBgImage'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.myselect_back_layout, "field 'mBackLayout' and method 'onClick'");
        target.mBackLayout = Utils.castView(view, R.id.myselect_back_layout, "field 'mBackLayout'", FrameLayout.class);
        backLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.myselect_share_layout, "field 'mShareLayout' and method 'onClick'");
        target.mShareLayout = Utils.castView(view, R.id.myselect_share_layout, "field 'mShareLayout'", FrameLayout.class);
        shareLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Every clickable view routes to the same onClick, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.myselect_search_layout, "field 'mSearchLayout' and method 'onClick'");
        target.mSearchLayout = Utils.castView(view, R.id.myselect_search_layout, "field 'mSearchLayout'", FrameLayout.class);
        searchLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mAvatarImage = Utils.findRequiredViewAsType(source, R.id.myselect_avatar_iv, "field 'mAvatarImage'", SimpleDraweeView.class);
        target.mNameText = Utils.findRequiredViewAsType(source, R.id.myselect_name_tv, "field 'mNameText'", TextView.class);
        target.mVipText = Utils.findRequiredViewAsType(source, R.id.myselect_vip_tv, "field 'mVipText'", TextView.class);
        target.mSloganText = Utils.findRequiredViewAsType(source, R.id.myselect_slogan_text, "field 'mSloganText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.myselect_edit_tv, "field 'mEditBtn' and method 'onClick'");
        target.mEditBtn = Utils.castView(view, R.id.myselect_edit_tv, "field 'mEditBtn'", TextView.class);
        editBtnClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The view under empty_layout must really be an EmptyView, or the lookup throws with this
        // description.
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyView'", EmptyView.class);
        target.mShenfenTv = Utils.findRequiredViewAsType(source, R.id.myselect_shenfen_tv, "field 'mShenfenTv'", TextView.class);
        target.mMyselectYinyingImage = Utils.findRequiredViewAsType(source, R.id.myselect_yinying_iv, "field 'mMyselectYinyingImage'", ImageView.class);
        target.ivBanner = Utils.findRequiredViewAsType(source, R.id.ivBanner, "field 'ivBanner'", SimpleDraweeView.class);
        target.tvIdentityChange = Utils.findRequiredViewAsType(source, R.id.tv_identity_change, "field 'tvIdentityChange'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SeekUserInfoHeaderView target = this.target;
        // Nulling the target makes a second unbind throw instead of silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBgImage = null;
        target.mBackLayout = null;
        target.mShareLayout = null;
        target.mSearchLayout = null;
        target.mAvatarImage = null;
        target.mNameText = null;
        target.mVipText = null;
        target.mSloganText = null;
        target.mEditBtn = null;
        target.mEmptyView = null;
        target.mShenfenTv = null;
        target.mMyselectYinyingImage = null;
        target.ivBanner = null;
        target.tvIdentityChange = null;

        // Detaching the listeners releases the anonymous objects that reference the header.
        backLayoutClickView.setOnClickListener(null);
        backLayoutClickView = null;
        shareLayoutClickView.setOnClickListener(null);
        shareLayoutClickView = null;
        searchLayoutClickView.setOnClickListener(null);
        searchLayoutClickView = null;
        editBtnClickView.setOnClickListener(null);
        editBtnClickView = null;
    }
}
