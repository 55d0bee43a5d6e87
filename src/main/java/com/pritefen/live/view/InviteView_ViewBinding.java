/*
 * Binds the views and click handlers of an InviteView from a source view tree, then releases them
 * on unbind. The constructor looks up each view by resource id and writes it into the target's
 * fields. For seven of those views it also installs a debouncing listener that sends every click
 * to the target's single onViewClicked, which must tell the views apart by the view it receives.
 * Those seven views are also kept in this object's own fields, because unbind needs them to detach
 * the listeners after the target's fields are cleared. unbind may run once per binding; a second
 * call throws.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class InviteView_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private InviteView target;

  /**
   * Keeps the clickable view so unbind can remove its listener; the six fields below do the same
   * for the other clickable views.
   */
  private View view2131297263;

  private View view2131297265;

  private View view2131297262;

  private View view2131297264;

  private View view2131298661;

  private View view2131298609;

  private View view2131298708;

  public InviteView_ViewBinding(InviteView target) {
    // Uses the target itself as the root to search, so the target's own view tree must already
    // contain every id looked up below.
    this(target, target);
  }

  public InviteView_ViewBinding(final InviteView target, View source) {
    this.target = target;

    // The field is filled from the ivBanner id, not from an id named after the field;
    // findRequiredViewAsType throws if the view is absent or not a SimpleDraweeView, and the
    // quoted text only names the field in that error.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivBanner, "field 'ivHeader'", SimpleDraweeView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.llShare, "field 'llShare'", LinearLayout.class);
    target.shareImgTv = Utils.findRequiredViewAsType(source, R.id.share_img_tv, "field 'shareImgTv'", TextView.class);
    View view;
    // The view is looked up once as a plain View so the same reference can be cast for the field,
    // stored for unbind and given a listener; the lookup throws if the view is absent.
    view = Utils.findRequiredView(source, R.id.share_qrcode_layout, "field 'shareQrcodeLayout' and method 'onViewClicked'");
    target.shareQrcodeLayout = Utils.castView(view, R.id.share_qrcode_layout, "field 'shareQrcodeLayout'", LinearLayout.class);
    view2131297263 = view;
    // ButterKnife's debouncing listener ignores further clicks until a re-enable it posts to the
    // main thread has run, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shareCircleTv = Utils.findRequiredViewAsType(source, R.id.share_circle_tv, "field 'shareCircleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_circle_layout, "field 'shareCircleLayout' and method 'onViewClicked'");
    target.shareCircleLayout = Utils.castView(view, R.id.share_circle_layout, "field 'shareCircleLayout'", LinearLayout.class);
    view2131297265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shareWechatTv = Utils.findRequiredViewAsType(source, R.id.share_wechat_tv, "field 'shareWechatTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_wechat_layout, "field 'shareWechatLayout' and method 'onViewClicked'");
    target.shareWechatLayout = Utils.castView(view, R.id.share_wechat_layout, "field 'shareWechatLayout'", LinearLayout.class);
    view2131297262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shareCopyTv = Utils.findRequiredViewAsType(source, R.id.share_copy_tv, "field 'shareCopyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_copy_layout, "field 'shareCopyLayout' and method 'onViewClicked'");
    target.shareCopyLayout = Utils.castView(view, R.id.share_copy_layout, "field 'shareCopyLayout'", LinearLayout.class);
    view2131297264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvInviteMoney, "field 'tvInviteMoney' and method 'onViewClicked'");
    target.tvInviteMoney = Utils.castView(view, R.id.tvInviteMoney, "field 'tvInviteMoney'", TextView.class);
    view2131298661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHelp, "field 'tvHelp' and method 'onViewClicked'");
    target.tvHelp = Utils.castView(view, R.id.tvHelp, "field 'tvHelp'", TextView.class);
    view2131298609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRule, "field 'tvRule' and method 'onViewClicked'");
    target.tvRule = Utils.castView(view, R.id.tvRule, "field 'tvRule'", TextView.class);
    view2131298708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last lookup; like the others it throws if the view is missing, so an incomplete layout fails
    // here in the constructor instead of later.
    target.rlLayoutTips = Utils.findRequiredViewAsType(source, R.id.rlLayoutTips, "field 'rlLayoutTips'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    InviteView target = this.target;
    // A second unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the check above catches any later call, while the remaining steps still use
    // the local copy.
    this.target = null;

    target.ivHeader = null;
    target.llShare = null;
    target.shareImgTv = null;
    target.shareQrcodeLayout = null;
    target.shareCircleTv = null;
    target.shareCircleLayout = null;
    target.shareWechatTv = null;
    target.shareWechatLayout = null;
    target.shareCopyTv = null;
    target.shareCopyLayout = null;
    target.tvInviteMoney = null;
    target.tvHelp = null;
    target.tvRule = null;
    target.rlLayoutTips = null;

    // Listeners are removed through the stored views, not the target's fields, since those were
    // just set to null.
    view2131297263.setOnClickListener(null);
    view2131297263 = null;
    view2131297265.setOnClickListener(null);
    view2131297265 = null;
    view2131297262.setOnClickListener(null);
    view2131297262 = null;
    view2131297264.setOnClickListener(null);
    view2131297264 = null;
    view2131298661.setOnClickListener(null);
    view2131298661 = null;
    view2131298609.setOnClickListener(null);
    view2131298609 = null;
    view2131298708.setOnClickListener(null);
    view2131298708 = null;
  }
}
