/*
 * Binds the views of a GroupBriefView to its fields by resource id and wires five of them to the
 * target's onClick, then undoes all of it on unbind. The constructor looks up each view under
 * source and casts it to the field's type. For the five clickable views it also keeps the view in
 * a private field, so the listener can be removed later. unbind may run at most once after
 * construction: it nulls every field it set on the target and detaches the five listeners, and any
 * further call throws.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class GroupBriefView_ViewBinding implements Unbinder {
  /**
   * The bound view. The constructor sets it and unbind clears it, and its being null is how a
   * second unbind is detected.
   */
  private GroupBriefView target;

  /**
   * This field and the four below each keep one view that received a click listener, so unbind can
   * detach exactly those listeners; views bound without a listener are not kept here.
   */
  private View view7f09030e;

  private View view7f09031d;

  private View view7f090325;

  private View view7f090339;

  private View view7f090305;

  /**
   * Uses the target itself as the view tree to search, which fits a custom view that inflated its
   * own layout into itself.
   */
  public GroupBriefView_ViewBinding(GroupBriefView target) {
    this(target, target);
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws at once, with the
   * quoted description naming the field in the message, so the layout and these ids must stay in
   * step.
   */
  public GroupBriefView_ViewBinding(final GroupBriefView target, View source) {
    this.target = target;

    View view;
    target.mInfoBgImage = Utils.findRequiredViewAsType(source, R.id.group_infn_bg_iv, "field 'mInfoBgImage'", SimpleDraweeView.class);
    target.mStatusImage = Utils.findRequiredViewAsType(source, R.id.group_status_iv, "field 'mStatusImage'", SimpleDraweeView.class);
    target.mStatusText = Utils.findRequiredViewAsType(source, R.id.group_group_status_tv, "field 'mStatusText'", TextView.class);
    target.mHotTex = Utils.findRequiredViewAsType(source, R.id.group_group_hot_tv, "field 'mHotTex'", TextView.class);
    target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.group_status_layout, "field 'mStatusLayout'", RelativeLayout.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.group_title_tv, "field 'mTitleText'", TextView.class);
    // Clickable views are first found as a plain View, so the same reference can be cast for the
    // field, remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.group_avator_iv, "field 'mAvatorImage' and method 'onClick'");
    target.mAvatorImage = Utils.castView(view, R.id.group_avator_iv, "field 'mAvatorImage'", SimpleDraweeView.class);
    view7f09030e = view;
    // All five listeners forward to the same target.onClick, so the target tells the views apart
    // by the View it receives; the debouncing base class filters out repeated clicks that come in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.group_name_tv, "field 'mNameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.group_info_layout, "field 'mBootomLayout' and method 'onClick'");
    target.mBootomLayout = Utils.castView(view, R.id.group_info_layout, "field 'mBootomLayout'", RelativeLayout.class);
    view7f09031d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The bottom area is built from two mirrored halves, left and right, each with an image, date,
    // image frame, name and author text plus a clickable container.
    target.mBottomLeftImage = Utils.findRequiredViewAsType(source, R.id.group_left_iv, "field 'mBottomLeftImage'", SimpleDraweeView.class);
    target.mBottomLeftDateText = Utils.findRequiredViewAsType(source, R.id.group_left_date_tv, "field 'mBottomLeftDateText'", TextView.class);
    target.mBottomLeftImgLayout = Utils.findRequiredViewAsType(source, R.id.group_left_img_layout, "field 'mBottomLeftImgLayout'", FrameLayout.class);
    target.mBottomLeftNameText = Utils.findRequiredViewAsType(source, R.id.group_left_name_tv, "field 'mBottomLeftNameText'", TextView.class);
    target.mBottomLeftAuthorText = Utils.findRequiredViewAsType(source, R.id.group_left_author_tv, "field 'mBottomLeftAuthorText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.group_left_layout, "field 'mBottomLeftLayout' and method 'onClick'");
    target.mBottomLeftLayout = Utils.castView(view, R.id.group_left_layout, "field 'mBottomLeftLayout'", RelativeLayout.class);
    view7f090325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBottomRightImage = Utils.findRequiredViewAsType(source, R.id.group_right_iv, "field 'mBottomRightImage'", SimpleDraweeView.class);
    target.mBottomRightDateText = Utils.findRequiredViewAsType(source, R.id.group_right_date_tv, "field 'mBottomRightDateText'", TextView.class);
    target.mBottomRightImgLayout = Utils.findRequiredViewAsType(source, R.id.group_right_img_layout, "field 'mBottomRightImgLayout'", FrameLayout.class);
    target.mBottomRightNameText = Utils.findRequiredViewAsType(source, R.id.group_right_name_tv, "field 'mBottomRightNameText'", TextView.class);
    target.mBottomRightAuthorText = Utils.findRequiredViewAsType(source, R.id.group_right_author_tv, "field 'mBottomRightAuthorText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.group_right_layout, "field 'mRightLayout' and method 'onClick'");
    target.mRightLayout = Utils.castView(view, R.id.group_right_layout, "field 'mRightLayout'", RelativeLayout.class);
    view7f090339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // castView checks for LinearLayout here; if the widget at this id in the layout changes class,
    // this cast throws at bind time.
    view = Utils.findRequiredView(source, R.id.group_all_tv, "field 'mAllText' and method 'onClick'");
    target.mAllText = Utils.castView(view, R.id.group_all_tv, "field 'mAllText'", LinearLayout.class);
    view7f090305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mDateText = Utils.findRequiredViewAsType(source, R.id.group_date_tv, "field 'mDateText'", TextView.class);
    target.mManagerLayout = Utils.findRequiredViewAsType(source, R.id.group_manager_layout, "field 'mManagerLayout'", LinearLayout.class);
    target.mGroupDateLayout = Utils.findRequiredViewAsType(source, R.id.group_date_layout, "field 'mGroupDateLayout'", RelativeLayout.class);
    target.mGroupHeaderTipsLayout = Utils.findRequiredViewAsType(source, R.id.group_header_tips_layout, "field 'mGroupHeaderTipsLayout'", LinearLayout.class);
    target.mGroupTipsText = Utils.findRequiredViewAsType(source, R.id.group_tips_tv, "field 'mGroupTipsText'", TextView.class);
    // mAllLIne needs no particular class, so it is bound as a plain View with no cast.
    target.mAllLIne = Utils.findRequiredView(source, R.id.group_all_line, "field 'mAllLIne'");
    target.mBlack1 = Utils.findRequiredViewAsType(source, R.id.group_black_bg1, "field 'mBlack1'", LinearLayout.class);
    target.mBlack2 = Utils.findRequiredViewAsType(source, R.id.group_black_bg2, "field 'mBlack2'", LinearLayout.class);
    target.mBlack3 = Utils.findRequiredViewAsType(source, R.id.group_black_bg3, "field 'mBlack3'", LinearLayout.class);
    target.mGroupTimeIv = Utils.findRequiredViewAsType(source, R.id.group_time_iv, "field 'mGroupTimeIv'", ImageView.class);
    target.mStockoutLayout = Utils.findRequiredViewAsType(source, R.id.stockout_layout, "field 'mStockoutLayout'", RelativeLayout.class);
  }

  /**
   * Reads target into a local and clears the field before anything else, so a second call hits the
   * null check and throws rather than nulling the fields twice.
   */
  @Override
  public void unbind() {
    GroupBriefView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, so the target no longer refers to the bound
    // views.
    target.mInfoBgImage = null;
    target.mStatusImage = null;
    target.mStatusText = null;
    target.mHotTex = null;
    target.mStatusLayout = null;
    target.mTitleText = null;
    target.mAvatorImage = null;
    target.mNameText = null;
    target.mBootomLayout = null;
    target.mBottomLeftImage = null;
    target.mBottomLeftDateText = null;
    target.mBottomLeftImgLayout = null;
    target.mBottomLeftNameText = null;
    target.mBottomLeftAuthorText = null;
    target.mBottomLeftLayout = null;
    target.mBottomRightImage = null;
    target.mBottomRightDateText = null;
    target.mBottomRightImgLayout = null;
    target.mBottomRightNameText = null;
    target.mBottomRightAuthorText = null;
    target.mRightLayout = null;
    target.mAllText = null;
    target.mDateText = null;
    target.mManagerLayout = null;
    target.mGroupDateLayout = null;
    target.mGroupHeaderTipsLayout = null;
    target.mGroupTipsText = null;
    target.mAllLIne = null;
    target.mBlack1 = null;
    target.mBlack2 = null;
    target.mBlack3 = null;
    target.mGroupTimeIv = null;
    target.mStockoutLayout = null;

    // Removing the listeners drops the anonymous objects that hold target, and then the kept view
    // references themselves are released.
    view7f09030e.setOnClickListener(null);
    view7f09030e = null;
    view7f09031d.setOnClickListener(null);
    view7f09031d = null;
    view7f090325.setOnClickListener(null);
    view7f090325 = null;
    view7f090339.setOnClickListener(null);
    view7f090339 = null;
    view7f090305.setOnClickListener(null);
    view7f090305 = null;
  }
}
