/*
 * Adds no behaviour of its own: every constructor passes straight to ImSpecialAddCartView, giving
 * these comment-list rows their own type with the same setData.
 */
package com.pritefen.live.im.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 评论列表中的加购/购买提示行（类型 2、3），与 ImSpecialAddCartView 相同：setData(名字, 消息)
 */
public class ImSpecialTypeView extends ImSpecialAddCartView {

    public ImSpecialTypeView(Context context) {
        super(context);
    }

    public ImSpecialTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImSpecialTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
