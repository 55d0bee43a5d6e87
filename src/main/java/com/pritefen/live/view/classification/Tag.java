/*
 * Holds the display settings of one label as public fields: its text, colors, sizes, corner
 * radius, delete indicator and selection state. Every constructor stores the context and calls
 * init with the same defaults. They differ only in the id, which is 0 when not passed, and in the
 * layout color, which is the default, a given int or a parsed color string. setSelect and
 * setCancelSelect switch isSelect and set text and border colors through the stored context, so
 * that context must not be null when they are called.
 */
package com.pritefen.live.view.classification;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.pritefen.live.R;

public class Tag {

    public int id; //tag的id

    public String text; //tag上面显示的字符串

    public int tagTextColor; //tag内文本颜色

    public float tagTextSize; //tag文本尺寸

    public int layoutColor; //tag背景色

    public int layoutBorderColor; //tag边颜色

    public Drawable background; //tag背景

    public int layoutColorPress; //tag背景色(tag点击时的颜色)

    public float layoutBorderSize; //tag边框尺寸

    public boolean isDeletable; //是否是可删除

    public int deleteIndicatorColor; //右侧删除按钮区域的背景色

    public float deleteIndicatorSize; //右侧删除按钮字体尺寸

    public float radius; //tag圆角半径

    public String deleteIcon; //删除按钮图标

    /**
     * Within this class it is read only by setSelect and setCancelSelect, to look up resource
     * colors.
     */
    public Context mContext;

    public boolean isSelect;//是否已选中

    public Tag(String text, Context context) {
        mContext = context;
        // Shared defaults: text size and delete indicator size 14, radius 100, the multiplication
        // sign as the delete icon, not deletable, and border size 0.
        init(0, text, Constants.DEFAULT_TAG_TEXT_COLOR, 14.0f, Constants.DEFAULT_TAG_LAYOUT_COLOR,
                Constants.DEFAULT_TAG_LAYOUT_COLOR_PRESS, false, Constants.DEFAULT_TAG_DELETE_INDICATOR_COLOR,
                14.0f, 100.0f, "\u00d7", 0f,
                Constants.DEFAULT_TAG_LAYOUT_BORDER_COLOR);
    }

    public Tag(String text, int layoutColor, Context context) {
        mContext = context;
        init(0, text, Constants.DEFAULT_TAG_TEXT_COLOR, 14.0f, layoutColor,
                Constants.DEFAULT_TAG_LAYOUT_COLOR_PRESS, false, Constants.DEFAULT_TAG_DELETE_INDICATOR_COLOR,
                14.0f, 100.0f, "\u00d7", 0f,
                Constants.DEFAULT_TAG_LAYOUT_BORDER_COLOR);
    }

    public Tag(String text, String layoutColorStr, Context context) {
        mContext = context;
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
        // construction fails before init runs.
        init(0, text, Constants.DEFAULT_TAG_TEXT_COLOR, 14.0f, Color.parseColor(layoutColorStr),
                Constants.DEFAULT_TAG_LAYOUT_COLOR_PRESS, false, Constants.DEFAULT_TAG_DELETE_INDICATOR_COLOR,
                14.0f, 100.0f, "\u00d7", 0f,
                Constants.DEFAULT_TAG_LAYOUT_BORDER_COLOR);
    }

    public Tag(int id, String text, Context context) {
        mContext = context;
        init(id, text, Constants.DEFAULT_TAG_TEXT_COLOR, 14.0f, Constants.DEFAULT_TAG_LAYOUT_COLOR,
                Constants.DEFAULT_TAG_LAYOUT_COLOR_PRESS, false, Constants.DEFAULT_TAG_DELETE_INDICATOR_COLOR,
                14.0f, 100.0f, "\u00d7", 0f,
                Constants.DEFAULT_TAG_LAYOUT_BORDER_COLOR);
    }

    public Tag(int id, String text, int layoutColor, Context context) {
        mContext = context;
        init(id, text, Constants.DEFAULT_TAG_TEXT_COLOR, 14.0f, layoutColor,
                Constants.DEFAULT_TAG_LAYOUT_COLOR_PRESS, false, Constants.DEFAULT_TAG_DELETE_INDICATOR_COLOR,
                14.0f, 100.0f, "\u00d7", 0f,
                Constants.DEFAULT_TAG_LAYOUT_BORDER_COLOR);
    }

    public Tag(int id, String text, String layoutColorStr, Context context) {
        mContext = context;
        init(id, text, Constants.DEFAULT_TAG_TEXT_COLOR, 14.0f, Color.parseColor(layoutColorStr),
                Constants.DEFAULT_TAG_LAYOUT_COLOR_PRESS, false, Constants.DEFAULT_TAG_DELETE_INDICATOR_COLOR,
                14.0f, 100.0f, "\u00d7", 0f,
                Constants.DEFAULT_TAG_LAYOUT_BORDER_COLOR);
    }

    /**
     * Sets every field except mContext, background and isSelect, so after construction background
     * stays null and isSelect stays false.
     */
    private void init(int id, String text, int tagTextColor, float tagTextSize, int layoutColor,
                      int layoutColorPress, boolean isDeletable, int deleteIndicatorColor,
                      float deleteIndicatorSize, float radius, String deleteIcon,
                      float layoutBorderSize, int layoutBorderColor) {
        this.id = id;
        this.text = text;
        this.tagTextColor = tagTextColor;
        this.tagTextSize = tagTextSize;
        this.layoutColor = layoutColor;
        this.layoutColorPress = layoutColorPress;
        this.isDeletable = isDeletable;
        this.deleteIndicatorColor = deleteIndicatorColor;
        this.deleteIndicatorSize = deleteIndicatorSize;
        this.radius = radius;
        this.deleteIcon = deleteIcon;
        this.layoutBorderSize = layoutBorderSize;
        this.layoutBorderColor = layoutBorderColor;
    }

    public void setSelect(){
        this.isSelect = true;
        // Text and border take the same resource color here, as they do with another color in
        // setCancelSelect.
        this.tagTextColor = mContext.getResources().getColor(R.color.color_0076ff);
        this.layoutBorderColor = mContext.getResources().getColor(R.color.color_0076ff);
    }

    public void setCancelSelect(){
        this.isSelect = false;
        this.tagTextColor = mContext.getResources().getColor(R.color.color_FF9E1909);
        this.layoutBorderColor = mContext.getResources().getColor(R.color.color_FF9E1909);
    }
}
