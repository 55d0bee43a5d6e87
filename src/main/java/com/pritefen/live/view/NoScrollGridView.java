/*
 * GridView that grows to its full content height instead of scrolling.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NoScrollGridView extends GridView{

	public NoScrollGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override 
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MAX_VALUE >> 2 is the largest size that fits beside the two mode bits of a MeasureSpec,
        // so AT_MOST lets every row be measured.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST); 
        super.onMeasure(widthMeasureSpec, expandSpec); 
    }

}
