/*
 * Wraps a LiveBannerSliderView in a rounded container and replaces the slider's default click
 * handling with its own. That handler opens a subject page for content type 3 and a live room for
 * type 5. setData hides both the slider and the container when there is nothing to show. onResume
 * and onStop forward to the slider's auto-scroll start and stop.
 */
package com.pritefen.live.ui.live.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.protocol.entity.HomeSkipEntity;
import com.pritefen.live.protocol.entity.resp.HomeHeadBean;
import com.pritefen.live.protocol.entity.resp.RespLiveBannerEntity;
import com.pritefen.live.ui.home.ShoppingSubjectActivity;
import com.pritefen.live.utils.BusinessUtils;

import java.util.List;

public class LiveBannerView extends LinearLayout {

    private LiveBannerSliderView banner;
    private Context mContext;
    private RoundRelativeLayout relativeLayout;

    public LiveBannerView(Context context) {
        super(context);
        init(context);
    }

    public LiveBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors end here, so the listener is always set before any setData call; that
     * ordering makes the slider use it instead of its default handler.
     */
    private void init(Context context){
        mContext = context;
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_live_banner,this);
        banner = (LiveBannerSliderView) rootView.findViewById(R.id.banner);

        relativeLayout = (RoundRelativeLayout) rootView.findViewById(R.id.live_banner_round_rl);

        // Only content types 3 and 5 react; any other type, or a null item, does nothing, and none
        // of the slider's default statistics or analytics run.
        banner.setListener(headBean -> {
            if (headBean == null) {
                return;
            }
            if(headBean.contentType == 3){
                Bundle bundle = new Bundle();
                bundle.putString("specialTopicId", headBean.contentId);
                bundle.putBoolean("isNormalSubject", true);
                ShoppingSubjectActivity.gotoActivity(AppContext.getApp(), bundle);
            }else if(headBean.contentType == 5){
                // The id is turned into a String by concatenation, and the entity is tagged
                // "clicklive_event" for the skip helper.
                HomeSkipEntity homeSkipEntity = new HomeSkipEntity(5, "" + headBean.contentId)
                        .setType("clicklive_event");
                BusinessUtils.homeSkipUtils(homeSkipEntity);
            }

        });

    }

    public void onResume(){
        if(banner!=null) {
            banner.onResume();
        }
    }

    /**
     * Named onStop, but it maps to the slider's onPause, which stops auto-scrolling.
     */
    public void onStop(){
        if(banner!=null) {
            banner.onPause();
        }
    }

    public void setData(RespLiveBannerEntity bannerEntity) {
        // A null response, a null list or an empty list all hide the slider and its rounded
        // container, and the slider is never given data.
        if(bannerEntity == null || bannerEntity.data == null || bannerEntity.data.size() == 0){
            banner.setVisibility(GONE);
            relativeLayout.setVisibility(GONE);
            return;
        }
         List<HomeHeadBean> list = bannerEntity.data;

         // The data is set before the views become visible, so the pager and dots are populated
         // when shown.
         banner.setData(list);
         banner.setVisibility(VISIBLE);
        relativeLayout.setVisibility(VISIBLE);
    }
}
