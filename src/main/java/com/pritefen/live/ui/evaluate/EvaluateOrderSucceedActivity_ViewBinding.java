/*
 * Binds the views of the evaluation-succeeded screen to fields of its activity when it is created,
 * and nulls those fields when unbound. The two-argument constructor looks up each view by resource
 * id under a root view and casts it to the field's declared type; the one-argument form uses the
 * activity's window as that root. unbind may run only once: it drops the activity reference before
 * clearing the fields, so a second call throws.
 */
package com.pritefen.live.ui.evaluate;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.MyGridView;

public class EvaluateOrderSucceedActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  private EvaluateOrderSucceedActivity target;

  public EvaluateOrderSucceedActivity_ViewBinding(EvaluateOrderSucceedActivity target) {
    // The window's decor view is the root of the whole activity layout, so every id below is
    // searched across the full screen.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType fails at once if an id is absent under source or the view is not of the
   * requested class. The quoted field name only labels that failure, so a layout missing any one
   * of these views stops binding rather than leaving a null field.
   */
  public EvaluateOrderSucceedActivity_ViewBinding(EvaluateOrderSucceedActivity target, View source) {
    this.target = target;

    target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tvBuy, "field 'tvBuy'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.rlStar = Utils.findRequiredViewAsType(source, R.id.rlStar, "field 'rlStar'", LinearLayout.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rlHeader, "field 'rlHeader'", RelativeLayout.class);
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.ivPortrait, "field 'ivPortrait'", SimpleDraweeView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.gvList = Utils.findRequiredViewAsType(source, R.id.gvList, "field 'gvList'", MyGridView.class);
    target.rlShow = Utils.findRequiredViewAsType(source, R.id.rlShow, "field 'rlShow'", RelativeLayout.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rlLayout, "field 'rlLayout'", RelativeLayout.class);
    target.llLayouts = Utils.findRequiredViewAsType(source, R.id.llLayouts, "field 'llLayouts'", LinearLayout.class);
    target.rlTips = Utils.findRequiredViewAsType(source, R.id.rlTips, "field 'rlTips'", RelativeLayout.class);
    target.tvFried = Utils.findRequiredViewAsType(source, R.id.tvFried, "field 'tvFried'", TextView.class);
    target.llFriend = Utils.findRequiredViewAsType(source, R.id.llFriend, "field 'llFriend'", LinearLayout.class);
    target.tvcircle = Utils.findRequiredViewAsType(source, R.id.tvcircle, "field 'tvcircle'", TextView.class);
    target.rlcircle = Utils.findRequiredViewAsType(source, R.id.rlcircle, "field 'rlcircle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EvaluateOrderSucceedActivity target = this.target;
    // Guards against a second unbind; the stored reference is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so this binding keeps no link to the
    // activity afterwards.
    this.target = null;

    target.commonHeadView = null;
    target.mLoadingView = null;
    target.tvNickName = null;
    target.tvBuy = null;
    target.tvTag = null;
    target.ratingBar = null;
    target.rlStar = null;
    target.rlHeader = null;
    target.ivPortrait = null;
    target.tvInfo = null;
    target.gvList = null;
    target.rlShow = null;
    target.rlLayout = null;
    target.llLayouts = null;
    target.rlTips = null;
    target.tvFried = null;
    target.llFriend = null;
    target.tvcircle = null;
    target.rlcircle = null;
  }
}
