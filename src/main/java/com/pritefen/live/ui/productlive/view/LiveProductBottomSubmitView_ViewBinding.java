/*
 * ButterKnife binding that fills the six @BindView fields of LiveProductBottomSubmitView by id
 * from a source view and sets them back to null on unbind. ButterKnife.bind in the view's initView
 * reaches this class, passing the inflated root as the source.
 */
package com.pritefen.live.ui.productlive.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class LiveProductBottomSubmitView_ViewBinding implements Unbinder {
  private LiveProductBottomSubmitView target;

  public LiveProductBottomSubmitView_ViewBinding(LiveProductBottomSubmitView target) {
    // The one-argument form searches the target view itself for the ids.
    this(target, target);
  }

  public LiveProductBottomSubmitView_ViewBinding(LiveProductBottomSubmitView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name goes into that error message.
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.llSelect, "field 'llSelect'", LinearLayout.class);
    target.btnOperate = Utils.findRequiredViewAsType(source, R.id.btnOperate, "field 'btnOperate'", TextView.class);
    target.rlOperate = Utils.findRequiredViewAsType(source, R.id.rlOperate, "field 'rlOperate'", RelativeLayout.class);
    target.tvSelectnum = Utils.findRequiredViewAsType(source, R.id.tv_selectnum, "field 'tvSelectnum'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveProductBottomSubmitView target = this.target;
    // A second unbind throws, because the first one sets target to null before it clears the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelect = null;
    target.tvAll = null;
    target.llSelect = null;
    target.btnOperate = null;
    target.rlOperate = null;
    target.tvSelectnum = null;
  }
}
