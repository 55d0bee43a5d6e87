/*
 * Binds and clears HeaderViewTeam's textView and line fields by view id, using the view itself as
 * the lookup root when no other source is given.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class HeaderViewTeam_ViewBinding implements Unbinder {
  private HeaderViewTeam target;

  public HeaderViewTeam_ViewBinding(HeaderViewTeam target) {
    this(target, target);
  }

  public HeaderViewTeam_ViewBinding(HeaderViewTeam target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing from the source view.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    HeaderViewTeam target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.line = null;
  }
}
