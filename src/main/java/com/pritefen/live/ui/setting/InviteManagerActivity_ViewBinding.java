/*
 * Binds the invite-manager screen's views onto fields of an InviteManagerActivity and sends four
 * clickable views to its single onClickView handler, then undoes all of it in unbind. The
 * constructor looks up every required view under the given root and fails as soon as one is
 * missing. It keeps each clickable view in a private field so that unbind can later remove its
 * listener. unbind must run at most once per binding: it clears the activity fields first, then
 * the listeners.
 */
package com.pritefen.live.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class InviteManagerActivity_ViewBinding implements Unbinder {

    /**
     * The activity that receives the views; unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private InviteManagerActivity target;
    /**
     * These views are held only so that unbind can remove the click listeners set on them; the
     * copy view has no matching activity field.
     */
    private View downloadView;
    private View changeManagerView;
    private View changeManagerIconView;
    private View copyNumberView;

    public InviteManagerActivity_ViewBinding(InviteManagerActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public InviteManagerActivity_ViewBinding(final InviteManagerActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.sdvHeaderIcon = Utils.findRequiredViewAsType(source, R.id.invite_manager_adv, "field 'sdvHeaderIcon'", SimpleDraweeView.class);
        target.tvManagerName = Utils.findRequiredViewAsType(source, R.id.invite_manager_tv_name, "field 'tvManagerName'", TextView.class);
        target.tvManagerWXNumber = Utils.findRequiredViewAsType(source, R.id.invite_manager_tv_wx_code, "field 'tvManagerWXNumber'", TextView.class);
        target.sdvManagerWXCode = Utils.findRequiredViewAsType(source, R.id.invite_manager_sdv_wx_code, "field 'sdvManagerWXCode'", SimpleDraweeView.class);
        target.llManagerWxNumber = Utils.findRequiredViewAsType(source, R.id.invite_manager_ll_center, "field 'llManagerWxNumber'", LinearLayout.class);
        target.viewSplitBottom = Utils.findRequiredView(source, R.id.invite_manager_view_split_bottom, "field 'viewSplitBottom'");
        View view;
        // A view that is both a field and a click target is found once as a plain View, cast for
        // the field, and then given a listener.
        view = Utils.findRequiredView(source, R.id.invite_manager_sdv_wx_code_download, "field 'tvDownLoad' and method 'onClickView'");
        target.tvDownLoad = Utils.castView(view, R.id.invite_manager_sdv_wx_code_download, "field 'tvDownLoad'", TextView.class);
        downloadView = view;
        // The debouncing listener passes the clicked view to onClickView, so that one method must
        // tell the four sources apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.invite_manager_tv_change_manager, "field 'tvChangeClick' and method 'onClickView'");
        target.tvChangeClick = Utils.castView(view, R.id.invite_manager_tv_change_manager, "field 'tvChangeClick'", TextView.class);
        changeManagerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.invite_manager_iv_change_manager, "field 'ivChangeClick' and method 'onClickView'");
        target.ivChangeClick = Utils.castView(view, R.id.invite_manager_iv_change_manager, "field 'ivChangeClick'", ImageView.class);
        changeManagerIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // A click-only binding: the copy view gets a listener but is not stored on the activity.
        view = Utils.findRequiredView(source, R.id.dialog_zxs_wx_info_iv_number_copy, "method 'onClickView'");
        copyNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InviteManagerActivity target = this.target;
        // A repeated unbind ends here instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sdvHeaderIcon = null;
        target.tvManagerName = null;
        target.tvManagerWXNumber = null;
        target.sdvManagerWXCode = null;
        target.llManagerWxNumber = null;
        target.viewSplitBottom = null;
        target.tvDownLoad = null;
        target.tvChangeClick = null;
        target.ivChangeClick = null;

        // Each listener is removed before its reference is dropped, so the views no longer call
        // back into the released activity.
        downloadView.setOnClickListener(null);
        downloadView = null;
        changeManagerView.setOnClickListener(null);
        changeManagerView = null;
        changeManagerIconView.setOnClickListener(null);
        changeManagerIconView = null;
        copyNumberView.setOnClickListener(null);
        copyNumberView = null;
    }
}
