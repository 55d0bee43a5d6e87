/*
 * Fills the three annotated fields of a HeaderRecommend from its view tree and clears them again
 * on unbind; HeaderRecommend's constructor reaches this class through ButterKnife.bind.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class HeaderRecommend_ViewBinding implements Unbinder {
  private HeaderRecommend target;

  public HeaderRecommend_ViewBinding(HeaderRecommend target) {
    this(target, target);
  }

  public HeaderRecommend_ViewBinding(HeaderRecommend target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, so a layout change
    // shows up at construction.
    target.tvRecommendTitle = Utils.findRequiredViewAsType(source, R.id.tv_recommend_title, "field 'tvRecommendTitle'", TextView.class);
    target.ivRecommend = Utils.findRequiredViewAsType(source, R.id.iv_recommend, "field 'ivRecommend'", ImageView.class);
    target.rlRecommendHeader = Utils.findRequiredViewAsType(source, R.id.rl_recommend_header, "field 'rlRecommendHeader'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HeaderRecommend target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecommendTitle = null;
    target.ivRecommend = null;
    target.rlRecommendHeader = null;
  }
}
