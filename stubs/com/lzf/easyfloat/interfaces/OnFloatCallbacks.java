// Stand-in for EasyFloat (com.lzf.easyfloat).
// Not served: no version of that library is in the registry (see registry.md).
package com.lzf.easyfloat.interfaces;

import android.view.MotionEvent;
import android.view.View;

/** Life and touch events of a float window; {@code view} is the window's root view. */
public interface OnFloatCallbacks {

    /** The result of show(): false, with the reason in msg and a null view, when no window was made. */
    void createdResult(boolean isCreated, String msg, View view);

    void show(View view);

    void hide(View view);

    void dismiss();

    void touchEvent(View view, MotionEvent event);

    void drag(View view, MotionEvent event);

    void dragEnd(View view);
}
