/*
 * Adds only a pass-through constructor, so all scrolling behaviour is inherited unchanged from the
 * parent Scroller.
 */
package com.pritefen.live.ui.task.widget;

import android.content.Context;

/**
 * 答题页翻页用的 Scroller，翻页时长与替换方式同 view.shoppingcarsaleitem.ViewPagerScroller。
 */
public class ViewPagerScroller extends com.pritefen.live.view.shoppingcarsaleitem.ViewPagerScroller {

    public ViewPagerScroller(Context context) {
        super(context);
    }
}
