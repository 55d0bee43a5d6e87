/*
 * Looks up the four countdown TextViews of a PracticeCountDown by id and assigns them to its
 * fields, then nulls them again on unbind.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class PracticeCountDown_ViewBinding implements Unbinder {
  private PracticeCountDown target;

  /**
   * Uses the target view itself as the root in which the ids are searched.
   */
  public PracticeCountDown_ViewBinding(PracticeCountDown target) {
    this(target, target);
  }

  public PracticeCountDown_ViewBinding(PracticeCountDown target, View source) {
    this.target = target;

    // Each id must be present and must be a TextView, otherwise findRequiredViewAsType fails; the
    // quoted field name is used in that failure message.
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tvHour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tvMinute, "field 'tvMinute'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tvSecond, "field 'tvSecond'", TextView.class);
  }

  @Override
  public void unbind() {
    PracticeCountDown target = this.target;
    // Unbinding a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDay = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
  }
}
