/*
 * Page transformer that shrinks ViewPager pages by distance from centre and pulls side pages
 * slightly inward.
 */
package com.pritefen.live.ui.share;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static final float MAX_SCALE = 1.0f;
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        if (position <= 1) {
            // Scale runs from 1.0 at the centre down to 0.85 at ±1; for example, position 0.5
            // gives 0.85 + 0.5 × 0.15 = 0.925. Positions below −1 also land here, so −2 gives
            // 0.70.
            float scaleFactor = MIN_SCALE + (1-Math.abs(position)) * (MAX_SCALE-MIN_SCALE);
            page.setScaleX(scaleFactor);
            // Nudge side pages slightly toward the center
            if (position > 0) {
                // Shift is twice the scale in pixels, so position 0.5 moves left by 1.85.
                page.setTranslationX(-scaleFactor * 2);
            } else if (position < 0) {
                page.setTranslationX(scaleFactor * 2);
            }
            page.setScaleY(scaleFactor);
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
        }
    }
}
