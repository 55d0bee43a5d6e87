/*
 * Binds the views of CreateLiveActivity's layout to the activity's fields and routes their clicks.
 * The constructor looks up each required view by id, checks its type and writes it into the
 * matching field on the target. Eight of the views also get a debouncing click listener that
 * forwards to target.onViewClicked. Those eight views are also kept in the *Click fields so unbind
 * can detach their listeners. unbind nulls every bound field and listener and may run only once
 * per binding.
 */
package com.pritefen.live.ui.authentication;

import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class CreateLiveActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null means the bindings were already cleared.
   */
  private CreateLiveActivity target;

  /**
   * Raw references to the views that received click listeners; unbind uses them to remove the
   * listeners because the target's fields are nulled first.
   */
  private View ivCloseClick;
  private View ivCameraClick;
  private View llVideoClick;
  private View rlCoverClick;
  private View rlDateClick;
  private View rlCommodityClick;
  private View tvAgreementClick;
  private View tvSubmitClick;

  public CreateLiveActivity_ViewBinding(CreateLiveActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public CreateLiveActivity_ViewBinding(final CreateLiveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the hierarchy, and the description string
    // is used in that error. castView then checks the view against the declared field type.
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", RelativeLayout.class);
    ivCloseClick = view;
    // ButterKnife's debouncing listener ignores a click that arrives before clicks are re-enabled
    // after the previous one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same onViewClicked, so the passed view is the only way the
        // activity can tell which control was tapped.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCamera, "field 'ivCamera' and method 'onViewClicked'");
    target.ivCamera = Utils.castView(view, R.id.ivCamera, "field 'ivCamera'", RelativeLayout.class);
    ivCameraClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llVideo, "field 'llVideo' and method 'onViewClicked'");
    target.llVideo = Utils.castView(view, R.id.llVideo, "field 'llVideo'", LinearLayout.class);
    llVideoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers use findRequiredViewAsType, which does the lookup and type
    // check in one call and keeps no extra reference.
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.ivVideo, "field 'ivVideo'", SimpleDraweeView.class);
    target.tvVideoStatus = Utils.findRequiredViewAsType(source, R.id.tvVideoStatus, "field 'tvVideoStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlCover, "field 'rlCover' and method 'onViewClicked'");
    target.rlCover = Utils.castView(view, R.id.rlCover, "field 'rlCover'", RelativeLayout.class);
    rlCoverClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCoverMax = Utils.findRequiredViewAsType(source, R.id.rlCoverMax, "field 'rlCoverMax'", RelativeLayout.class);
    target.edtext = Utils.findRequiredViewAsType(source, R.id.edtext, "field 'edtext'", EditText.class);
    target.tvNewTime = Utils.findRequiredViewAsType(source, R.id.tvNewTime, "field 'tvNewTime'", TextView.class);
    target.tvSelectDate = Utils.findRequiredViewAsType(source, R.id.tvSelectDate, "field 'tvSelectDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlDate, "field 'rlDate' and method 'onViewClicked'");
    target.rlDate = Utils.castView(view, R.id.rlDate, "field 'rlDate'", RelativeLayout.class);
    rlDateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tvNew, "field 'tvNew'", TextView.class);
    target.tvCommodity = Utils.findRequiredViewAsType(source, R.id.tvCommodity, "field 'tvCommodity'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlCommodity, "field 'rlCommodity' and method 'onViewClicked'");
    target.rlCommodity = Utils.castView(view, R.id.rlCommodity, "field 'rlCommodity'", RelativeLayout.class);
    rlCommodityClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAgreement, "field 'tvAgreement' and method 'onViewClicked'");
    // The view bound as tvAgreement must be a LinearLayout, because that is the type the field is
    // checked against.
    target.tvAgreement = Utils.castView(view, R.id.tvAgreement, "field 'tvAgreement'", LinearLayout.class);
    tvAgreementClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id main_sf_camera is bound to the field mSurfaceView; the id and the field name differ,
    // so renaming either one needs care.
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.main_sf_camera, "field 'mSurfaceView'", SurfaceView.class);
    target.rlmasking = Utils.findRequiredViewAsType(source, R.id.rlmasking, "field 'rlmasking'", RelativeLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CreateLiveActivity target = this.target;
    // A second call to unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so a repeated call is rejected even
    // if this one fails partway.
    this.target = null;

    target.ivClose = null;
    target.ivCamera = null;
    target.llVideo = null;
    target.ivVideo = null;
    target.tvVideoStatus = null;
    target.rlCover = null;
    target.rlCoverMax = null;
    target.edtext = null;
    target.tvNewTime = null;
    target.tvSelectDate = null;
    target.rlDate = null;
    target.tvNew = null;
    target.tvCommodity = null;
    target.ivMore = null;
    target.rlCommodity = null;
    target.tvAgreement = null;
    target.tvSubmit = null;
    target.mSurfaceView = null;
    target.rlmasking = null;
    target.rl = null;

    // The listeners are removed through the stored references, since the target's fields were set
    // to null above.
    ivCloseClick.setOnClickListener(null);
    ivCloseClick = null;
    ivCameraClick.setOnClickListener(null);
    ivCameraClick = null;
    llVideoClick.setOnClickListener(null);
    llVideoClick = null;
    rlCoverClick.setOnClickListener(null);
    rlCoverClick = null;
    rlDateClick.setOnClickListener(null);
    rlDateClick = null;
    rlCommodityClick.setOnClickListener(null);
    rlCommodityClick = null;
    tvAgreementClick.setOnClickListener(null);
    tvAgreementClick = null;
    tvSubmitClick.setOnClickListener(null);
    tvSubmitClick = null;
  }
}
