/*
 * Finds each view that PublishMaterialYsActivity marks with @BindView in a view hierarchy, assigns
 * it to the matching field, and clears those fields again on unbind. The one-argument constructor
 * searches the window's decor view. Each lookup requires the ID to exist with the expected type;
 * otherwise ButterKnife throws IllegalStateException and names the field in the message.
 */
package com.pritefen.live.ui.material.youshi;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;

public class PublishMaterialYsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings are already cleared.
   */
  private PublishMaterialYsActivity target;

  public PublishMaterialYsActivity_ViewBinding(PublishMaterialYsActivity target) {
    // Uses the decor view as the root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public PublishMaterialYsActivity_ViewBinding(PublishMaterialYsActivity target, View source) {
    this.target = target;

    target.mCommonHeadView = Utils.findRequiredViewAsType(source, R.id.mCommonHeadView, "field 'mCommonHeadView'", CommonHeadView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.mTvHint, "field 'mTvHint'", TextView.class);
    // mLine is a plain View field, so no type check is needed.
    target.mLine = Utils.findRequiredView(source, R.id.mLine, "field 'mLine'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mTvDes1 = Utils.findRequiredViewAsType(source, R.id.mTvDes1, "field 'mTvDes1'", TextView.class);
    target.mTvDes2 = Utils.findRequiredViewAsType(source, R.id.mTvDes2, "field 'mTvDes2'", TextView.class);
    target.mToOrderList = Utils.findRequiredViewAsType(source, R.id.mToOrderList, "field 'mToOrderList'", TextView.class);
    target.mGroupNoData = Utils.findRequiredViewAsType(source, R.id.mGroupNoData, "field 'mGroupNoData'", Group.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    PublishMaterialYsActivity target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field stops the activity from keeping references to the views after unbind.
    target.mCommonHeadView = null;
    target.mTvHint = null;
    target.mLine = null;
    target.recyclerView = null;
    target.mTvDes1 = null;
    target.mTvDes2 = null;
    target.mToOrderList = null;
    target.mGroupNoData = null;
    target.loadingView = null;
  }
}
