/*
 * ButterKnife binding for TransmitShareView. It finds eleven views and gives the four option
 * layouts debouncing click listeners that forward to target.onViewClicked. Those four layouts are
 * also kept in their own fields so unbind can detach the listeners after nulling the target's
 * fields. The one-argument constructor uses the view itself as the search root.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class TransmitShareView_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and used to reject a second unbind.
   */
  private TransmitShareView target;

  /**
   * Holds the circle layout, assigned in the constructor, so unbind can remove its listener.
   */
  private View view2131299208;

  /**
   * Holds the WeChat layout for listener removal in unbind.
   */
  private View view2131299229;

  /**
   * Holds the copy layout for listener removal in unbind.
   */
  private View view2131299210;

  /**
   * Holds the note layout for listener removal in unbind.
   */
  private View view2131299221;

  @UiThread
  public TransmitShareView_ViewBinding(TransmitShareView target) {
    this(target, target);
  }

  @UiThread
  public TransmitShareView_ViewBinding(final TransmitShareView target, View source) {
    this.target = target;

    // Reused for each clickable layout so the raw view can both be cast into the field and get a
    // listener.
    View view;
    target.selectBannerTv = Utils.findRequiredViewAsType(source, R.id.select_banner_tv, "field 'selectBannerTv'", TextView.class);
    target.shareQrcodeTv = Utils.findRequiredViewAsType(source, R.id.share_qrcode_tv, "field 'shareQrcodeTv'", TextView.class);
    target.shareQrcodeLayout = Utils.findRequiredViewAsType(source, R.id.share_qrcode_layout, "field 'shareQrcodeLayout'", LinearLayout.class);
    target.shareCircleTv = Utils.findRequiredViewAsType(source, R.id.share_circle_tv, "field 'shareCircleTv'", TextView.class);
    // The lookup and the cast are separate steps so the uncast view can be kept and given a
    // listener. The message names both the field and the handler for errors.
    view = Utils.findRequiredView(source, R.id.share_circle_layout, "field 'shareCircleLayout' and method 'onViewClicked'");
    target.shareCircleLayout = Utils.castView(view, R.id.share_circle_layout, "field 'shareCircleLayout'", LinearLayout.class);
    view2131299208 = view;
    // ButterKnife's debouncing listener drops a click that arrives too soon after another
    // debounced click, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked layout itself, so onViewClicked's id switch sees the layout's id.
        target.onViewClicked(p0);
      }
    });
    target.shareWechatTv = Utils.findRequiredViewAsType(source, R.id.share_wechat_tv, "field 'shareWechatTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_wechat_layout, "field 'shareWechatLayout' and method 'onViewClicked'");
    target.shareWechatLayout = Utils.castView(view, R.id.share_wechat_layout, "field 'shareWechatLayout'", LinearLayout.class);
    view2131299229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shareCopyTv = Utils.findRequiredViewAsType(source, R.id.share_copy_tv, "field 'shareCopyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_copy_layout, "field 'shareCopyLayout' and method 'onViewClicked'");
    target.shareCopyLayout = Utils.castView(view, R.id.share_copy_layout, "field 'shareCopyLayout'", LinearLayout.class);
    view2131299210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shareNoteTv = Utils.findRequiredViewAsType(source, R.id.share_note_tv, "field 'shareNoteTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_note_layout, "field 'shareNoteLayout' and method 'onViewClicked'");
    target.shareNoteLayout = Utils.castView(view, R.id.share_note_layout, "field 'shareNoteLayout'", LinearLayout.class);
    view2131299221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TransmitShareView target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectBannerTv = null;
    target.shareQrcodeTv = null;
    target.shareQrcodeLayout = null;
    target.shareCircleTv = null;
    target.shareCircleLayout = null;
    target.shareWechatTv = null;
    target.shareWechatLayout = null;
    target.shareCopyTv = null;
    target.shareCopyLayout = null;
    target.shareNoteTv = null;
    target.shareNoteLayout = null;

    // Listeners are removed so the layouts stop calling back into a target that has been unbound.
    view2131299208.setOnClickListener(null);
    view2131299208 = null;
    view2131299229.setOnClickListener(null);
    view2131299229 = null;
    view2131299210.setOnClickListener(null);
    view2131299210 = null;
    view2131299221.setOnClickListener(null);
    view2131299221 = null;
  }
}
