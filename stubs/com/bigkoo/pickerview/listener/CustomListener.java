// Stand-in for Android-PickerView (com.bigkoo.pickerview).
// Not served: no version of that library is in the registry (see registry.md).
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Called once with the root of a picker's custom layout, to wire its own buttons. */
public interface CustomListener {
    void customLayout(View v);
}
