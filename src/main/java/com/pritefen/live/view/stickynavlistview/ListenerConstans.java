/*
 * Holds a single public static ViewPagerListener slot that any code can read or set.
 */
package com.pritefen.live.view.stickynavlistview;

public class ListenerConstans {
    public static ViewPagerListener mQunZuPager;

}
