/*
 * Wires the nine text views of a CountDownView (a value and a unit label each for days, hours,
 * minutes and seconds, plus one more counter label) to its fields by looking them up by id in a
 * source view, and clears them again on unbind. Each lookup is required, so a layout missing any
 * of these ids fails in the constructor rather than leaving a null field to crash later. unbind
 * may run only once per binding.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class CountDownView_ViewBinding implements Unbinder {
  private CountDownView target;

  /**
   * Uses the view as its own lookup root, for when the layout was inflated into the target itself.
   */
  public CountDownView_ViewBinding(CountDownView target) {
    this(target, target);
  }

  public CountDownView_ViewBinding(CountDownView target, View source) {
    this.target = target;

    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tvCountDownss, "field 'tvCountDown'", TextView.class);
    target.tvValueDay = Utils.findRequiredViewAsType(source, R.id.tvValueDay, "field 'tvValueDay'", TextView.class);
    target.tvUnitDay = Utils.findRequiredViewAsType(source, R.id.tvUnitDay, "field 'tvUnitDay'", TextView.class);
    target.tvValueHour = Utils.findRequiredViewAsType(source, R.id.tvValueHour, "field 'tvValueHour'", TextView.class);
    target.tvUnitHour = Utils.findRequiredViewAsType(source, R.id.tvUnitHour, "field 'tvUnitHour'", TextView.class);
    target.tvValueMin = Utils.findRequiredViewAsType(source, R.id.tvValueMin, "field 'tvValueMin'", TextView.class);
    target.tvUnitMin = Utils.findRequiredViewAsType(source, R.id.tvUnitMin, "field 'tvUnitMin'", TextView.class);
    target.tvValueSec = Utils.findRequiredViewAsType(source, R.id.tvValueSec, "field 'tvValueSec'", TextView.class);
    target.tvUnitSec = Utils.findRequiredViewAsType(source, R.id.tvUnitSec, "field 'tvUnitSec'", TextView.class);
  }

  @Override
  public void unbind() {
    CountDownView target = this.target;
    // A second unbind throws instead of silently nulling an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCountDown = null;
    target.tvValueDay = null;
    target.tvUnitDay = null;
    target.tvValueHour = null;
    target.tvUnitHour = null;
    target.tvValueMin = null;
    target.tvUnitMin = null;
    target.tvValueSec = null;
    target.tvUnitSec = null;
  }
}
