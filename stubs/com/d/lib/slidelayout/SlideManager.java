// Stand-in for SlideLayout's SlideManager (com.d.lib.slidelayout).
// Not served: no version of that library is in the registry (see registry.md).
package com.d.lib.slidelayout;

/**
 * Coordinator of the slide (swipe-to-reveal) rows of one list. The app only declares a field of this type and
 * calls none of its members, so nothing more is stood in for.
 */
public class SlideManager {

    public SlideManager() {
    }
}
