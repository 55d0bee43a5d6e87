/*
 * Vertical LinearLayout that inflates a layout holding an AutoScrollViewPager and shows package
 * express entries in it through an OrderClassPagerAdapter. The constructor creates the adapter and
 * configures auto-scroll. setData attaches the adapter, hands it the list and type, resets to the
 * first page and starts scrolling. The owner calls onResume and onPause to start and stop
 * auto-scroll in step with its own lifecycle.
 */
package com.pritefen.live.ui.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.pritefen.live.R;
import com.pritefen.live.protocol.entity.resp.ResePackagesEntity;
import com.pritefen.live.ui.order.adapter.OrderClassPagerAdapter;
import com.pritefen.live.view.autoScrollViewPager.AutoScrollViewPager;

import java.util.List;

public class OrderPagecksSliderView extends LinearLayout {
    private Context context;
    private OrderClassPagerAdapter homeClassAdapter;
    private AutoScrollViewPager viewPager;

    /**
     * The constructor chain ends in the three-argument form, so every path inflates the layout and
     * configures the pager.
     */
    public OrderPagecksSliderView(Context context) {
        this(context, (AttributeSet) null);
    }

    public OrderPagecksSliderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderPagecksSliderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOrientation(LinearLayout.VERTICAL);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        // Inflating with this view as root attaches the layout's children to it, so the pager is
        // then looked up inside the inflated tree.
        View layout = inflater.inflate(R.layout.home_banner_class, this);
        viewPager = (AutoScrollViewPager) layout.findViewById(R.id.viewPager);
        init();
        initListeners();
    }

    public void init() {
        homeClassAdapter = new OrderClassPagerAdapter();

    }

    private void initListeners() {
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
            }


            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewPager.setInterval(5000);
        viewPager.setSlideBorderMode(1);
    }

    public void onResume() {
        viewPager.startAutoScroll();
    }

    public void onPause() {
        viewPager.stopAutoScroll();
    }


    public void setData(List<ResePackagesEntity.Expresses> packagesEntities, String type) {
        // The adapter is set before its data is filled; packagesEntities must be non-null, since
        // its size is read below.
        viewPager.setAdapter(homeClassAdapter);
        homeClassAdapter.setData(packagesEntities, context, type);

        if(packagesEntities.size()>1){
            int item = 16383 / packagesEntities.size();
            item +=packagesEntities.size();
        }
        viewPager.setCurrentItem(0);
        // Each setData call also starts auto-scroll.
        onResume();
    }
}
