// Stand-in for SwipeBackLayout (me.imid.swipebacklayout.lib).
// Not served: no version of that library is in the registry (see registry.md).
package me.imid.swipebacklayout.lib.app;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

/** What an activity that can be closed by swiping from its left edge offers. */
public interface SwipeBackActivityBase {

    /** The layout that wraps the activity's content and follows the swipe. */
    SwipeBackLayout getSwipeBackLayout();

    void setSwipeBackEnable(boolean enable);

    /** Slides the activity out to the right and finishes it. */
    void scrollToFinishActivity();
}
