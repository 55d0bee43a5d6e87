/*
 * A grid layout manager that refuses vertical scrolling, so the grid's scrolling is left to the
 * page that contains it.
 */
package com.pritefen.live.common.view.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 嵌在可滚动页面里的网格：按内容高度完整展开所有行，自身不再纵向滚动。
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
