// Stand-in for SwipeBackLayout (me.imid.swipebacklayout.lib).
// Not served: no version of that library is in the registry (see registry.md).
package me.imid.swipebacklayout.lib.app;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

/**
 * Puts a {@link SwipeBackLayout} around an activity's content: call {@link #onActivityCreate()} from onCreate and
 * {@link #onPostCreate()} from onPostCreate.
 */
public class SwipeBackActivityHelper {

    private final Activity mActivity;
    private SwipeBackLayout mSwipeBackLayout;

    public SwipeBackActivityHelper(Activity activity) {
        mActivity = activity;
    }

    /** The window gets a clear background, so the activity below shows where this one is swiped away. */
    public void onActivityCreate() {
        mActivity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mActivity.getWindow().getDecorView().setBackground(null);
        mSwipeBackLayout = new SwipeBackLayout(mActivity);
    }

    /** Moves the content into the swipe back layout. */
    public void onPostCreate() {
        mSwipeBackLayout.attachToActivity(mActivity);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return mSwipeBackLayout;
    }
}
