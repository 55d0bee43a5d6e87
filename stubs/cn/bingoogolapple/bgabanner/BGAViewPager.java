// Stand-in for BGABanner's BGAViewPager (cn.bingoogolapple.bgabanner).
// Does not fit: the served bga-banner 2.1.7 is built on the support library's ViewPager, the app passes androidx
// listeners and transformers to it (see registry.md).
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager inside a {@link BGABanner}.
 */
public class BGAViewPager extends ViewPager {

    public BGAViewPager(Context context) {
        super(context);
    }

    public BGAViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
