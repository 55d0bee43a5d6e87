/*
 * Reaches into a TabLayout by reflection to get its tab container, then gives each tab view equal
 * width with fixed left and right margins, so the indicator spans the tab minus those margins. If
 * the field lookup or read fails, the stack trace is printed and the layout is left untouched.
 */
package com.pritefen.live.utils;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

public class TabUtils {

    /**
     * 设置tablayout底部指示器的宽度
     * 设其值是tab文字的宽度：wrap_content
     * 设其值是铺满了：match_parent
     * 设置其为自定义宽度了：left right
     * @param tabs
     * @param LeftDip
     * @param RightDip
     */
    public static void setIndicatLength(TabLayout tabs, int LeftDip, int RightDip){
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // getDeclaredField searches only the runtime class itself, so a TabLayout subclass, or
            // a build without mTabStrip, ends here with null.
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        if (tabStrip == null)
            return;
        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Dip values are converted with the system display metrics and truncated, so 10 dip at
        // density 2.75 gives 27 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, LeftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, RightDip, Resources.getSystem().getDisplayMetrics());
        if (llTab==null)
            return;
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 splits the strip equally among the tabs; padding is zeroed
            // first so that only the margins set the inset.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
