/*
 * Footer whose only state is the visibility of one child view from foot_home; that child is hidden
 * at creation and switched by setData.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.pritefen.live.R;
import com.pritefen.live.common.logger.Logger;

public class FootViewHome extends LinearLayout {
    private View view;

    public FootViewHome(Context context) {
        this(context, null);
    }

    public FootViewHome(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FootViewHome(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With this as root, inflate returns this view, so findViewById searches the layout that
        // was just attached.
        view = LayoutInflater.from(getContext()).inflate(R.layout.foot_home, this).findViewById(R.id.view);
        view.setVisibility(GONE);
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE and logs each value at error level under the tag HHH
     * before applying it.
     */
    public void  setData(int visibility){
        Logger.e("HHH","/////////////////" + visibility);
        view.setVisibility(visibility);
    }
}
