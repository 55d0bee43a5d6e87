/*
 * Connects the product-selection activity's view fields to the views in its layout and releases
 * them again, following ButterKnife's Unbinder contract. The one-argument constructor uses the
 * activity window's decor view as the search root and hands off to the two-argument one. That
 * constructor looks up fourteen views by id and assigns each to a field on the activity. unbind()
 * may run only once: it clears the stored target before nulling the same fields, so the activity
 * stops holding references to its views.
 */
package com.pritefen.live.ui.productlive;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.ui.productlive.view.LiveProductBottomSubmitView;
import com.pritefen.live.ui.productlive.view.TopViewToolBar;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

public class LiveProductSelectActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); null here means the bindings have already been
   * released.
   */
  private LiveProductSelectActivity target;

  public LiveProductSelectActivity_ViewBinding(LiveProductSelectActivity target) {
    // The lookups search this decor view, so they only succeed once the activity's content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  public LiveProductSelectActivity_ViewBinding(LiveProductSelectActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. ButterKnife's
    // required lookup throws if the id is absent or the view has another type, and names the field
    // from the quoted description.
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", PullToRefreshView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    target.myHeaderView = Utils.findRequiredViewAsType(source, R.id.my_header_view, "field 'myHeaderView'", RelativeLayout.class);
    target.viewBottomSubmit = Utils.findRequiredViewAsType(source, R.id.view_bottom_submit, "field 'viewBottomSubmit'", LiveProductBottomSubmitView.class);
    target.rlSelectBottom = Utils.findRequiredViewAsType(source, R.id.rl_select_bottom, "field 'rlSelectBottom'", RelativeLayout.class);
    target.tvSelectCart = Utils.findRequiredViewAsType(source, R.id.tv_select_cart, "field 'tvSelectCart'", TextView.class);
    target.tvSelectBuy = Utils.findRequiredViewAsType(source, R.id.tv_select_buy, "field 'tvSelectBuy'", TextView.class);
    target.rlArrowBack = Utils.findRequiredViewAsType(source, R.id.rl_arrow_back, "field 'rlArrowBack'", FrameLayout.class);
    target.llSelectType = Utils.findRequiredViewAsType(source, R.id.ll_select_type, "field 'llSelectType'", LinearLayout.class);
    target.topViewBar = Utils.findRequiredViewAsType(source, R.id.top_view_bar, "field 'topViewBar'", TopViewToolBar.class);
    target.commonHeadLeftImg = Utils.findRequiredViewAsType(source, R.id.common_head_left_img, "field 'commonHeadLeftImg'", ImageView.class);
    target.tvSelectPartner = Utils.findRequiredViewAsType(source, R.id.tv_select_partner, "field 'tvSelectPartner'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveProductSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second call fails at the check above instead of running
    // again.
    this.target = null;

    target.tvNote = null;
    target.recyclerView = null;
    target.pullToRefresh = null;
    target.mLoadingView = null;
    target.myHeaderView = null;
    target.viewBottomSubmit = null;
    target.rlSelectBottom = null;
    target.tvSelectCart = null;
    target.tvSelectBuy = null;
    target.rlArrowBack = null;
    target.llSelectType = null;
    target.topViewBar = null;
    target.commonHeadLeftImg = null;
    target.tvSelectPartner = null;
  }
}
