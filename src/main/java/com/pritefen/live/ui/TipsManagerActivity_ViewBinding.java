/*
 * Binds views in a TipsManagerActivity layout to the activity's fields and routes their clicks
 * back to it, following ButterKnife's Unbinder contract. The constructor looks up each view by
 * resource ID, casts it to the field's type, stores it and attaches a debounced click listener.
 * Clicks on the first two views go to onClick and clicks on the other eight go to onViewClicked.
 * Each view is also kept in a private field so that unbind can detach its listener later. unbind
 * may be called at most once; it clears the activity's fields and listeners and then drops the
 * target.
 */
package com.pritefen.live.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class TipsManagerActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private TipsManagerActivity target;

  /**
   * These view fields are kept apart from the activity's fields so that unbind can still reach
   * every view to remove its listener.
   */
  private View viewTipsImage;

  private View viewTipsLayout;

  private View viewShareImage;

  private View viewLookImage;

  private View viewNextImage;

  private View viewKnowAttemptImage;

  private View viewKnowImage;

  private View viewKnowCentreImage;

  private View viewKnowBottomImage;

  private View viewShareSucceedImage;

  public TipsManagerActivity_ViewBinding(TipsManagerActivity target) {
    // Searches the window's decor view, so the IDs are looked up across the whole window; the
    // content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root view searched for every ID; target is final because each anonymous listener
   * captures it.
   */
  public TipsManagerActivity_ViewBinding(final TipsManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is absent, and castView throws if the view is not an
    // ImageView; the description string only feeds those error messages.
    view = Utils.findRequiredView(source, R.id.tips_image, "field 'mTipsImage' and method 'onClick'");
    target.mTipsImage = Utils.castView(view, R.id.tips_image, "field 'mTipsImage'", ImageView.class);
    viewTipsImage = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // This view and tips_layout share onClick, so the activity must tell them apart by the ID
        // of the view passed in.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tips_layout, "field 'mTipsLayout' and method 'onClick'");
    target.mTipsLayout = Utils.castView(view, R.id.tips_layout, "field 'mTipsLayout'", RelativeLayout.class);
    viewTipsLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // From this binding on, every click is routed to onViewClicked instead of onClick.
    view = Utils.findRequiredView(source, R.id.share_image, "field 'mShareImage' and method 'onViewClicked'");
    target.mShareImage = Utils.castView(view, R.id.share_image, "field 'mShareImage'", ImageView.class);
    viewShareImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_image, "field 'mLookImage' and method 'onViewClicked'");
    target.mLookImage = Utils.castView(view, R.id.look_image, "field 'mLookImage'", ImageView.class);
    viewLookImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_image, "field 'mNextImage' and method 'onViewClicked'");
    target.mNextImage = Utils.castView(view, R.id.next_image, "field 'mNextImage'", ImageView.class);
    viewNextImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.know_attempt_image, "field 'mKnowAttemptImage' and method 'onViewClicked'");
    target.mKnowAttemptImage = Utils.castView(view, R.id.know_attempt_image, "field 'mKnowAttemptImage'", ImageView.class);
    viewKnowAttemptImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.know_image, "field 'mKnowImage' and method 'onViewClicked'");
    target.mKnowImage = Utils.castView(view, R.id.know_image, "field 'mKnowImage'", ImageView.class);
    viewKnowImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.know_centre_image, "field 'mKnowCentreImage' and method 'onViewClicked'");
    target.mKnowCentreImage = Utils.castView(view, R.id.know_centre_image, "field 'mKnowCentreImage'", ImageView.class);
    viewKnowCentreImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.know_bottom_image, "field 'mKnowBottomImage' and method 'onViewClicked'");
    target.mKnowBottomImage = Utils.castView(view, R.id.know_bottom_image, "field 'mKnowBottomImage'", ImageView.class);
    viewKnowBottomImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This is the last lookup; a failure in any earlier lookup stops the constructor before this
    // point, leaving later fields unset.
    view = Utils.findRequiredView(source, R.id.shanre_succeed_image, "field 'mShareSucceedImage' and method 'onViewClicked'");
    target.mShareSucceedImage = Utils.castView(view, R.id.shanre_succeed_image, "field 'mShareSucceedImage'", ImageView.class);
    viewShareSucceedImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the lines below can still
    // reach the activity.
    TipsManagerActivity target = this.target;
    // A repeated unbind throws here, before it could reach the view fields that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding onto its views after unbinding.
    target.mTipsImage = null;
    target.mTipsLayout = null;
    target.mShareImage = null;
    target.mLookImage = null;
    target.mNextImage = null;
    target.mKnowAttemptImage = null;
    target.mKnowImage = null;
    target.mKnowCentreImage = null;
    target.mKnowBottomImage = null;
    target.mShareSucceedImage = null;

    // Removing each listener means no view keeps a listener that captures the activity; each view
    // field is nulled only after its listener is cleared.
    viewTipsImage.setOnClickListener(null);
    viewTipsImage = null;
    viewTipsLayout.setOnClickListener(null);
    viewTipsLayout = null;
    viewShareImage.setOnClickListener(null);
    viewShareImage = null;
    viewLookImage.setOnClickListener(null);
    viewLookImage = null;
    viewNextImage.setOnClickListener(null);
    viewNextImage = null;
    viewKnowAttemptImage.setOnClickListener(null);
    viewKnowAttemptImage = null;
    viewKnowImage.setOnClickListener(null);
    viewKnowImage = null;
    viewKnowCentreImage.setOnClickListener(null);
    viewKnowCentreImage = null;
    viewKnowBottomImage.setOnClickListener(null);
    viewKnowBottomImage = null;
    viewShareSucceedImage.setOnClickListener(null);
    viewShareSucceedImage = null;
  }
}
