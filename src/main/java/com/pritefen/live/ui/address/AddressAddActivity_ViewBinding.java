/*
 * Binds the views of an AddressAddActivity layout to the activity's fields and connects the
 * edDetail click to onViewClicked, and unbind later undoes both. The constructor must run before
 * the activity reads those fields. unbind may run only once: it clears the saved target and throws
 * on any later call.
 */
package com.pritefen.live.ui.address;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.MyGridView;

public class AddressAddActivity_ViewBinding implements Unbinder {
  /**
   * Held only so that unbind can clear the same activity's fields, and set to null once that has
   * happened.
   */
  private AddressAddActivity target;

  /**
   * Kept separately because unbind must still remove the click listener from this view after the
   * activity's edDetail field has been set to null.
   */
  private View edDetailView;

  public AddressAddActivity_ViewBinding(AddressAddActivity target) {
    // Uses the window's decor view as the search root, so every id below must be inside the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public AddressAddActivity_ViewBinding(final AddressAddActivity target, View source) {
    this.target = target;

    target.edRecipients = Utils.findRequiredViewAsType(source, R.id.edRecipients, "field 'edRecipients'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.edPhone, "field 'edPhone'", EditText.class);
    target.edRegion = Utils.findRequiredViewAsType(source, R.id.edRegion, "field 'edRegion'", Button.class);
    View view;
    // Fetched as a plain View first because this one object both fills the field and receives the
    // click listener, and the description names both uses for the missing-view error.
    view = Utils.findRequiredView(source, R.id.edDetail, "field 'edDetail' and method 'onViewClicked'");
    target.edDetail = Utils.castView(view, R.id.edDetail, "field 'edDetail'", EditText.class);
    edDetailView = view;
    // The debouncing listener drops extra clicks that arrive before the first one has been
    // handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.productTag = Utils.findRequiredViewAsType(source, R.id.product_tag, "field 'productTag'", MyGridView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.btnOperate = Utils.findRequiredViewAsType(source, R.id.btnOperate, "field 'btnOperate'", TextView.class);
    target.edFind = Utils.findRequiredViewAsType(source, R.id.edFind, "field 'edFind'", EditText.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tvClear, "field 'tvClear'", TextView.class);
    target.tvRecognition = Utils.findRequiredViewAsType(source, R.id.tvRecognition, "field 'tvRecognition'", TextView.class);
    target.llcopy = Utils.findRequiredViewAsType(source, R.id.llcopy, "field 'llcopy'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddressAddActivity target = this.target;
    // A second unbind finds the target already null and fails here rather than touching fields it
    // has already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edRecipients = null;
    target.edPhone = null;
    target.edRegion = null;
    target.edDetail = null;
    target.productTag = null;
    target.checkBox = null;
    target.loadingView = null;
    target.btnOperate = null;
    target.edFind = null;
    target.tvClear = null;
    target.tvRecognition = null;
    target.llcopy = null;

    edDetailView.setOnClickListener(null);
    edDetailView = null;
  }
}
