/*
 * LinearLayout subclass that only stores its context; both constructors are private, so instances
 * can come only from inside the class, and initView has no body.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SharePicGalleryView extends LinearLayout{
    private Context mContext;

    private SharePicGalleryView(Context context) {
        super(context);
        this.mContext = context;
    }

    private SharePicGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;

    }

    private void initView(){

    }
}
