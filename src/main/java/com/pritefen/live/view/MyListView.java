/*
 * A subclass of ParentListView that only forwards its three constructors and adds no behavior, so
 * all measuring and drawing come from ParentListView.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 展开全部行的ListView，嵌在滚动容器中使用。测量方式与ParentListView相同，直接沿用它。
 */
public class MyListView extends ParentListView {

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
