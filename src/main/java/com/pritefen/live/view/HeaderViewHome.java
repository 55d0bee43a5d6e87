/*
 * Home screen header holding a banner slider and a class-icon slider. The constructor inflates
 * both and hides them. setData then shows each slider only when the response carries a non-empty
 * list for it, and gives the class slider a fixed taller height when it has many items. onResume
 * and onStop pass the host's lifecycle on to the banner as onResume and onPause.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pritefen.live.R;
import com.pritefen.live.protocol.entity.resp.HomeHeadBean;
import com.pritefen.live.protocol.entity.resp.RespHomeHeadEntity;
import com.pritefen.live.protocol.entity.resp.RespPromotionEntity;
import com.pritefen.live.ui.home.view.HomeBannerSliderView;
import com.pritefen.live.ui.home.view.HomeClassSliderView;
import com.pritefen.live.utils.YHDXUtils;

import java.util.List;

public class HeaderViewHome extends LinearLayout {
    private HomeBannerSliderView banner;
    private HomeClassSliderView banner_class;

    public HeaderViewHome(Context context) {
        this(context, null);
    }

    public HeaderViewHome(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderViewHome(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Vertical orientation is set before inflating, so the inflated children stack top to
        // bottom.
        setOrientation(LinearLayout.VERTICAL);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.header_home, this);
        this.banner = (HomeBannerSliderView) view.findViewById(R.id.banner);
        this.banner_class = (HomeClassSliderView) view.findViewById(R.id.banner_class);
        resetView();
        resetPromotionView();
    }
    public void onResume() {
        if(banner != null) {
            banner.onResume();
        }
    }
    public void onStop() {
        if(banner != null) {
            banner.onPause();
        }
    }
    private void resetView() {
        banner.setVisibility(View.GONE);
        banner_class.setVisibility(View.GONE);
    }
    private void resetPromotionView() {
    }
    /**
     * 数据设置
     */
    public void setData(RespHomeHeadEntity data) {
        // Both sliders are hidden first, so a null response or a missing list leaves that slider
        // hidden instead of showing data from an earlier call.
        banner.setVisibility(View.GONE);
        banner_class.setVisibility(View.GONE);
        if(data == null || data.data == null) {
            return;
        }
        RespHomeHeadEntity.HomeHeadEntity entity = data.data;
        // bannerRespList feeds the banner and diamondPositionList feeds the class slider.
        List<HomeHeadBean> bannerList = entity.bannerRespList;
        List<HomeHeadBean> bannerNormalList = entity.diamondPositionList;
        //banner
        if(bannerList != null && bannerList.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            banner.setData(bannerList);
        }
        //分类图标
        if(bannerNormalList != null && bannerNormalList.size() > 0) {
            banner_class.setVisibility(View.VISIBLE);
            banner_class.setData(bannerNormalList);
            resetClassHeight(bannerNormalList.size());
        }
    }

    public void cancelCountDown() {
    }

    public void clearHomePromotion() {
    }

    public void setPromotionData(RespPromotionEntity resp) {
    }

    public void startCountDown() {
    }

    /**
     * Only counts above 5 change anything: 6 items set the height to dip2px(150), while 5 or fewer
     * leave the current height, so a height raised by an earlier call stays raised. A slider
     * without layout params is skipped.
     */
    private void resetClassHeight(int size) {
        if(size > 5) {
            ViewGroup.LayoutParams params = banner_class.getLayoutParams();
            if(params != null) {
                params.height = YHDXUtils.dip2px(150);
                banner_class.setLayoutParams(params);
            }
        }
    }
}
