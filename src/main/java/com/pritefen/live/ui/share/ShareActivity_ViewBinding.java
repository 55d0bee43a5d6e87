/*
 * Binds ShareActivity's annotated view fields. The constructor finds each id under a root view and
 * assigns it to the matching field, and unbind sets every field back to null.
 */
package com.pritefen.live.ui.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.SharePicView;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  public ShareActivity_ViewBinding(ShareActivity target) {
    // Uses the window's decor view as root, so it must run after setContentView or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ShareActivity_ViewBinding(ShareActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type. The quoted string
    // names the field in that error.
    target.ivShareLeft = Utils.findRequiredViewAsType(source, R.id.iv_share_left, "field 'ivShareLeft'", ImageView.class);
    target.ivShareRight = Utils.findRequiredViewAsType(source, R.id.iv_share_right, "field 'ivShareRight'", ImageView.class);
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.spvShareItem = Utils.findRequiredViewAsType(source, R.id.spv_share_item, "field 'spvShareItem'", SharePicView.class);
    target.vpShareItems = Utils.findRequiredViewAsType(source, R.id.vp_share_items, "field 'vpShareItems'", ViewPager.class);
    target.llShareGallery = Utils.findRequiredViewAsType(source, R.id.ll_share_gallery, "field 'llShareGallery'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    // A second unbind throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShareLeft = null;
    target.ivShareRight = null;
    target.viewTop = null;
    target.spvShareItem = null;
    target.vpShareItems = null;
    target.llShareGallery = null;
  }
}
