// Stand-in for EasyFloat (com.lzf.easyfloat).
// Not served: no version of that library is in the registry (see registry.md).
package com.lzf.easyfloat.interfaces;

import android.view.View;

/** Gets the float window's root view once its layout is inflated, to set it up. */
public interface OnInvokeView {
    void invoke(View view);
}
