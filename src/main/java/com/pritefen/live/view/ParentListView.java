/*
 * A ListView that measures its height with a large AT_MOST spec, so it takes the full height of
 * all its rows instead of a scrolling window.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class ParentListView extends ListView {
    public ParentListView(Context context) {
        super(context);
    }

    public ParentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParentListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Let the list expand to show all items when nested in a scrolling parent
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);
        // Shifting by two keeps the value within the 30 bits a MeasureSpec holds for size, because
        // the top two bits encode the mode.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
