/*
 * Binds the views of a MySelectHeaderView layout to the target's fields and sends clicks on four
 * of them to the target's onClick. The constructor looks up each required id under source and
 * casts it to the field's type. For the back, share, search and edit views it also keeps the raw
 * view in a private field and attaches a debouncing listener. unbind reverses all of this: it may
 * run once, nulls every bound field and detaches the four listeners, so the binding stops holding
 * the target.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class MySelectHeaderView_ViewBinding implements Unbinder {
  private MySelectHeaderView target;

  /**
   * These four fields keep the clickable views (back, share, search and edit, in that order) so
   * that unbind can clear their listeners after the target's fields are nulled.
   */
  private View view7f09075e;

  private View view7f090764;

  private View view7f090763;

  private View view7f090760;

  /**
   * Uses the target itself as the view root, so every id must be found within the target's own
   * hierarchy.
   */
  public MySelectHeaderView_ViewBinding(MySelectHeaderView target) {
    this(target, target);
  }

  public MySelectHeaderView_ViewBinding(final MySelectHeaderView target, View source) {
    this.target = target;

    target.mBgImage = Utils.findRequiredViewAsType(source, R.id.myselect_bg_iv, "field 'mBgImage'", SimpleDraweeView.class);
    View view;
    // The view is looked up as a plain View and cast in a separate step, because the uncast
    // reference is also stored for unbinding; the lookup throws if the id is missing and the cast
    // throws if the type does not match.
    view = Utils.findRequiredView(source, R.id.myselect_back_layout, "field 'mBackLayout' and method 'onClick'");
    target.mBackLayout = Utils.castView(view, R.id.myselect_back_layout, "field 'mBackLayout'", FrameLayout.class);
    view7f09075e = view;
    // The debouncing listener drops clicks that arrive while an earlier click is still pending.
    // All four listeners call the same target.onClick, so the target must tell them apart by the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myselect_share_layout, "field 'mShareLayout' and method 'onClick'");
    target.mShareLayout = Utils.castView(view, R.id.myselect_share_layout, "field 'mShareLayout'", FrameLayout.class);
    view7f090764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myselect_search_layout, "field 'mSearchLayout' and method 'onClick'");
    target.mSearchLayout = Utils.castView(view, R.id.myselect_search_layout, "field 'mSearchLayout'", FrameLayout.class);
    view7f090763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAvatarImage = Utils.findRequiredViewAsType(source, R.id.myselect_avatar_iv, "field 'mAvatarImage'", SimpleDraweeView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.myselect_name_tv, "field 'mNameText'", TextView.class);
    target.mVipText = Utils.findRequiredViewAsType(source, R.id.myselect_vip_tv, "field 'mVipText'", TextView.class);
    target.mSloganText = Utils.findRequiredViewAsType(source, R.id.myselect_slogan_text, "field 'mSloganText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myselect_edit_tv, "field 'mEditBtn' and method 'onClick'");
    target.mEditBtn = Utils.castView(view, R.id.myselect_edit_tv, "field 'mEditBtn'", TextView.class);
    view7f090760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyView'", EmptyView.class);
    target.mShenfenTv = Utils.findRequiredViewAsType(source, R.id.myselect_shenfen_tv, "field 'mShenfenTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MySelectHeaderView target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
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

    // Listeners are removed from the saved views because nulling the target's fields does not
    // detach them.
    view7f09075e.setOnClickListener(null);
    view7f09075e = null;
    view7f090764.setOnClickListener(null);
    view7f090764 = null;
    view7f090763.setOnClickListener(null);
    view7f090763 = null;
    view7f090760.setOnClickListener(null);
    view7f090760 = null;
  }
}
