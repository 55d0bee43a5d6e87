// Stand-in for Android-PickerView (com.bigkoo.pickerview).
// Not served: no version of that library is in the registry (see registry.md).
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Receives the date chosen in a time picker. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
