/*
 * Holds the default tag colours: text, border and delete indicator share one red, and the
 * background is white, turning light grey when pressed. It also holds the DEBUG switch that gates
 * verbose and debug logging.
 */
package com.pritefen.live.view.classification;

import android.graphics.Color;

/**
 * Tag的默认颜色与日志开关
 */
class Constants {

    /**
     * LogUtil.v / LogUtil.d 只在为true时输出
     */
    public static final boolean DEBUG = false;

    // 未选中时文字与边框同色，与Tag.setCancelSelect使用的color_FF9E1909一致
    public static final int DEFAULT_TAG_TEXT_COLOR = Color.parseColor("#FF9E1909");
    public static final int DEFAULT_TAG_LAYOUT_BORDER_COLOR = Color.parseColor("#FF9E1909");

    public static final int DEFAULT_TAG_LAYOUT_COLOR = Color.parseColor("#FFFFFFFF");
    public static final int DEFAULT_TAG_LAYOUT_COLOR_PRESS = Color.parseColor("#FFF2F2F2");
    public static final int DEFAULT_TAG_DELETE_INDICATOR_COLOR = Color.parseColor("#FF9E1909");
}
