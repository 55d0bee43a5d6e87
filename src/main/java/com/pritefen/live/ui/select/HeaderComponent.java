/*
 * Builds a banner header whose pager is sized from the screen width, and passes the host's resume
 * and pause callbacks on to its BannerSlider. inflate must run first, because it creates the
 * slider that onResume, onPause and stuff all use. stuff fills the slider with a fixed list of
 * three image URLs.
 */
package com.pritefen.live.ui.select;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.pritefen.live.R;
import com.pritefen.live.ui.select.adapter.SelectAdapter;
import com.pritefen.live.utils.DisplayMetricsUtils;
import com.pritefen.live.view.BannerSlider;
import com.pritefen.live.view.autoScrollViewPager.AutoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class HeaderComponent {
    private final String mGAction;
    private BannerSlider mBannerSlider;
    private View mBannerSection;
    private View mNewsSectionLine;

    public HeaderComponent(String action) {
        mGAction = action;
    }

    public View inflate(LayoutInflater inflater, boolean canBurst) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.view_selection_banner, null);
        AutoScrollViewPager pager = (AutoScrollViewPager) view.findViewById(R.id.banner_view_pager);
        int width = DisplayMetricsUtils.getWidthPixels();
        // Height is the width divided by 2.08, so a 1080-pixel-wide screen gives (int) 519.23 =
        // 519 pixels.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, (int) (width / 2.08));
        if (canBurst) {
            // Pulls the pager up by 40/750 of the width: with width 1080, -43200 / 750 truncates
            // to -57.
            lp.topMargin = -width * 40 / 750;
        }
        pager.setLayoutParams(lp);
        ViewGroup indicators = (ViewGroup) view.findViewById(R.id.banner_indicator);
        mBannerSlider = new BannerSlider(pager, indicators);
        mBannerSection = view.findViewById(R.id.banner_section);
        return view;
    }

    public void onResume() {
        mBannerSlider.onResume();
    }

    public void onPause() {
        mBannerSlider.onPause();
    }

    /**
     * The adapter is ignored and the result is always true, and taps on a banner are accepted but
     * do nothing.
     */
    public boolean stuff(SelectAdapter adapter) {
        List<String> banner = new ArrayList<>();
        banner.add("http://images.example/201702/2033534.jpg");
        banner.add("http://images.example/201702/4437132.jpg");
        banner.add("http://images.example/201702/9528001.jpg");
        mBannerSlider.setData(banner, new BannerSlider.OnClickListener() {
            @Override
            public void onClick(int index) {
                //Nothing to do
            }
        });
        return true;
    }
}
