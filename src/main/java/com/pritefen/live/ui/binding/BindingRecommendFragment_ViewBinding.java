/*
 * Assigns BindingRecommendFragment's four view fields by finding each id in the inflated view and
 * casting it to the field's type, then clears them on unbind. Each instance serves one bind/unbind
 * cycle.
 */
package com.pritefen.live.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.common.view.CommonButton;

public class BindingRecommendFragment_ViewBinding implements Unbinder {
  private BindingRecommendFragment target;

  public BindingRecommendFragment_ViewBinding(BindingRecommendFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException that names the quoted field when the
    // id is missing or the view has a different type.
    target.mInput = Utils.findRequiredViewAsType(source, R.id.verifytelephone, "field 'mInput'", EditText.class);
    target.mApplyBtn = Utils.findRequiredViewAsType(source, R.id.recommend_apply_btn, "field 'mApplyBtn'", CommonButton.class);
    target.mRecommendEmtpyTv = Utils.findRequiredViewAsType(source, R.id.recommend_emtpy_tv, "field 'mRecommendEmtpyTv'", TextView.class);
    target.recommend_hint_layout = Utils.findRequiredViewAsType(source, R.id.recommend_hint_layout, "field 'recommend_hint_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BindingRecommendFragment target = this.target;
    // target is nulled before the fields are cleared, so calling unbind twice throws instead of
    // silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInput = null;
    target.mApplyBtn = null;
    target.mRecommendEmtpyTv = null;
    target.recommend_hint_layout = null;
  }
}
