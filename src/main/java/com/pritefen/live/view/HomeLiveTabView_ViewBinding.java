/*
 * Connects HomeLiveTabView's view fields to the views in its inflated layout and disconnects them
 * again. The constructor looks up each id inside the source view and casts it to the field's type.
 * It assigns the result straight to the target's package-private fields. unbind clears the same
 * fields and can run only once.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class HomeLiveTabView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private HomeLiveTabView target;

  /**
   * Uses the target view itself as the root to search for the child ids.
   */
  public HomeLiveTabView_ViewBinding(HomeLiveTabView target) {
    this(target, target);
  }

  /**
   * Each lookup is required: ButterKnife's Utils throws if an id is missing from source or the
   * view has a different type. Note that R.id.rvmidThree fills the field tvmidThree.
   */
  public HomeLiveTabView_ViewBinding(HomeLiveTabView target, View source) {
    this.target = target;

    target.llContents = Utils.findRequiredViewAsType(source, R.id.llsContent, "field 'llContents'", RelativeLayout.class);
    target.tvleftTwo = Utils.findRequiredViewAsType(source, R.id.tvleftTwo, "field 'tvleftTwo'", TextView.class);
    target.tvrightTwo = Utils.findRequiredViewAsType(source, R.id.tvrightTwo, "field 'tvrightTwo'", TextView.class);
    target.rlTwo = Utils.findRequiredViewAsType(source, R.id.rlTwo, "field 'rlTwo'", RelativeLayout.class);
    target.tvleftThree = Utils.findRequiredViewAsType(source, R.id.tvleftThree, "field 'tvleftThree'", TextView.class);
    target.tvmidThree = Utils.findRequiredViewAsType(source, R.id.rvmidThree, "field 'tvmidThree'", TextView.class);
    target.tvrightThree = Utils.findRequiredViewAsType(source, R.id.tvrightThree, "field 'tvrightThree'", TextView.class);
    target.rlThree = Utils.findRequiredViewAsType(source, R.id.rlThree, "field 'rlThree'", RelativeLayout.class);
    target.layoutTabView = Utils.findRequiredViewAsType(source, R.id.layoutTabView, "field 'layoutTabView'", LinearLayout.class);
    target.rlbg = Utils.findRequiredViewAsType(source, R.id.rlbg, "field 'rlbg'", RelativeLayout.class);
    target.onelayout = Utils.findRequiredViewAsType(source, R.id.onelayout, "field 'onelayout'", RelativeLayout.class);
    target.tvoneHot = Utils.findRequiredViewAsType(source, R.id.tvoneHot, "field 'tvoneHot'", TextView.class);
    target.tvoneTime = Utils.findRequiredViewAsType(source, R.id.tvoneTime, "field 'tvoneTime'", HomeLiveCountDownView.class);
  }

  @Override
  public void unbind() {
    HomeLiveTabView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContents = null;
    target.tvleftTwo = null;
    target.tvrightTwo = null;
    target.rlTwo = null;
    target.tvleftThree = null;
    target.tvmidThree = null;
    target.tvrightThree = null;
    target.rlThree = null;
    target.layoutTabView = null;
    target.rlbg = null;
    target.onelayout = null;
    target.tvoneHot = null;
    target.tvoneTime = null;
  }
}
