package com.pritefen.live.view.shoppingcarsaleitem;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import com.pritefen.live.common.logger.Logger;

import java.lang.reflect.Field;

/**
 * 控制ViewPager翻页时长的Scroller：initViewPagerScroll把它换进ViewPager的私有字段mScroller，
 * 之后每次翻页都用setScrollDuration设定的时长。
 */
public class ViewPagerScroller extends Scroller {

    /**
     * 翻页时长(毫秒)，未设置时与ViewPager默认的最大时长相同
     */
    private int mScrollDuration = 600;

    public ViewPagerScroller(Context context) {
        super(context);
    }

    public ViewPagerScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setScrollDuration(int duration) {
        this.mScrollDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }

    /**
     * 通过反射替换ViewPager的mScroller；失败时记录日志，ViewPager保持原有的Scroller。
     */
    public void initViewPagerScroll(ViewPager viewPager) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, this);
        } catch (Exception e) {
            Logger.exception(e);
        }
    }
}
