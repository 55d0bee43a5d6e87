/*
 * Assigns CounselorDialog's eight annotated fields from views found by id in a source view. It
 * sets no click listeners, because CounselorDialog attaches them in initShow. unbind nulls every
 * field once and throws if called a second time.
 */
package com.pritefen.live.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class CounselorDialog_ViewBinding implements Unbinder {
  private CounselorDialog target;

  public CounselorDialog_ViewBinding(CounselorDialog target) {
    // Searches the dialog window's decor view, so binding must happen after setContentView, as
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is absent or the view has another type, so the layout must
   * contain all eight views.
   */
  public CounselorDialog_ViewBinding(CounselorDialog target, View source) {
    this.target = target;

    target.rlClear = Utils.findRequiredViewAsType(source, R.id.rlClear, "field 'rlClear'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivtips = Utils.findRequiredViewAsType(source, R.id.ivtips, "field 'ivtips'", ImageView.class);
    // ivPortrait is a Fresco SimpleDraweeView, because CounselorDialog loads the saler's avatar
    // into it.
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.ivPortrait, "field 'ivPortrait'", SimpleDraweeView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'tvId'", TextView.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tvSelect, "field 'tvSelect'", TextView.class);
  }

  @Override
  public void unbind() {
    CounselorDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing the fields makes any later unbind fail fast with
    // IllegalStateException.
    this.target = null;

    target.rlClear = null;
    target.tvTitle = null;
    target.ivtips = null;
    target.ivPortrait = null;
    target.tvNickname = null;
    target.tvId = null;
    target.textView6 = null;
    target.tvSelect = null;
  }
}
