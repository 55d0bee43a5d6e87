/*
 * Fills the seven @BindView fields of BuySucceedActivity from a view tree and clears them again in
 * unbind. Each lookup uses Utils.findRequiredViewAsType, which throws with the quoted field name
 * if the id is missing or of another view type. As a result, binding fails fast on a layout that
 * lacks any of these ids. The one-argument constructor searches the activity's window decor view.
 */
package com.pritefen.live.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.CommonHeadView;

public class BuySucceedActivity_ViewBinding implements Unbinder {
  private BuySucceedActivity target;

  public BuySucceedActivity_ViewBinding(BuySucceedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuySucceedActivity_ViewBinding(BuySucceedActivity target, View source) {
    this.target = target;

    target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
    target.ivBuy = Utils.findRequiredViewAsType(source, R.id.ivBuy, "field 'ivBuy'", ImageView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tvBuy, "field 'tvBuy'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tvBack, "field 'tvBack'", TextView.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvBuying = Utils.findRequiredViewAsType(source, R.id.tvBuying, "field 'tvBuying'", TextView.class);
  }

  @Override
  public void unbind() {
    BuySucceedActivity target = this.target;
    // unbind works once: the target reference is dropped before the fields are nulled, and a
    // second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonHeadView = null;
    target.ivBuy = null;
    target.tvBuy = null;
    target.tvBack = null;
    target.activityMain = null;
    target.progressBar = null;
    target.tvBuying = null;
  }
}
