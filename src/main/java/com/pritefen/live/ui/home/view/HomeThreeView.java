/*
 * Renders up to three square tiles side by side from a list of HomeHeadBean entries, each showing
 * a title, subtitle and image, and opens a subject page when one is tapped. setData rebuilds the
 * child views and keeps the list in operations. Each tile is tagged with its position, and onClick
 * reads that tag back to pick both the bean and a per-position statistics call and column title.
 * Tile size is computed once in the constructor from the screen width, so the three tiles and
 * their margins span the full width.
 */
package com.pritefen.live.ui.home.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.engine.DataStatisticsEngine;
import com.pritefen.live.protocol.entity.resp.HomeHeadBean;
import com.pritefen.live.ui.home.ShoppingSubjectActivity;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.YHDXUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeThreeView extends LinearLayout implements View.OnClickListener {

    /**
     * Holds the tiles in display order; cleared and refilled on every non-empty setData.
     */
    List<View> views;
    private int dp12,dp5;
    private final int ITEM_COUNT=3;
    /**
     * Side length in pixels shared by every square tile; see the constructor for how it is
     * derived.
     */
    private int remind;
    private List<HomeHeadBean> operations;

    public HomeThreeView(Context context) {
        this(context,null);
    }

    public HomeThreeView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HomeThreeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.HORIZONTAL);
        views=new ArrayList<>();
        dp12= YHDXUtils.dip2px(12);
        dp5= YHDXUtils.dip2px( 5);
        // The 34dp subtracted equals the margins set in changeLayoutParams (12 + 5 + 5 + 12). For
        // example, with a 1080px screen and dip2px(34) = 102, each tile gets (1080 - 102) / 3 =
        // 326px.
        remind=(YHDXUtils.m_widthPixels-YHDXUtils.dip2px(34))/ITEM_COUNT;
    }

    public void setData(List<HomeHeadBean> data){
        // Stored before the empty check, so a null or empty list leaves the old tiles on screen
        // while onClick, seeing a null or shorter list, ignores taps on them.
        this.operations = data;
        if(data==null||data.isEmpty()){
            return;
        }
        if(!views.isEmpty()){
            views.clear();
        }
        removeAllViews();
        // Entries beyond three are not shown; fewer entries give fewer tiles.
        int dataCount=Math.min(data.size(),ITEM_COUNT);
        for (int index = 0; index < dataCount; index++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_home_three, null);
            addView(view);
            // onClick casts this tag back to int, so it must stay an Integer position.
            view.setTag(index);
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.linearLayout);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            TextView tvDesc = (TextView) view.findViewById(R.id.tv_desc);
            SimpleDraweeView imageView = (SimpleDraweeView) view.findViewById(R.id.imageView);
            changeLayoutParams(linearLayout,index);
            view.setOnClickListener(this);
            HomeHeadBean homeHeadBean = data.get(index);
            String imageUrl = homeHeadBean.image;
            tvTitle.setText(StringUtils.getString(homeHeadBean.title));
            tvDesc.setText(StringUtils.getString(homeHeadBean.subTitle));
            ImageLoader.loadImageView(imageUrl,  imageView,"!/fw/360",R.drawable.default_major_home, 114, 114);
            views.add(view);
        }
    }

    /**
     * Forces the inner layout to a remind by remind square. The first tile gets a 12dp left and
     * 5dp right margin, the second a 5dp right margin, and any later one a 12dp right margin, so
     * the outer edges get 12dp and the gaps 5dp.
     */
    private void changeLayoutParams(LinearLayout linearLayout,int index) {
        // 调整三个矩形的大小、边距
        LinearLayout.LayoutParams linearLayout_layout = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        linearLayout_layout.width = remind;
        linearLayout_layout.height = remind;
        if (index == 0) {
            linearLayout_layout.setMargins(dp12, 0, dp5, 0);
        } else if (index == 1) {
            linearLayout_layout.setMargins(0, 0, dp5, 0);
        } else {
            linearLayout_layout.setMargins(0, 0, dp12, 0);
        }
        linearLayout.setLayoutParams(linearLayout_layout);
    }

    @Override
    public void onClick(View v) {
        int index = (int) v.getTag();
        // Ignores taps on tiles left over from an earlier list that is now null or shorter.
        if(operations ==null|| index >= operations.size()){
            return;
        }
        String title = "";
        // Position 0, position 1 and every other position each log a different statistics event
        // and send a different fixed column title to the subject page.
        if (index==0) {
            DataStatisticsEngine.getInstance().clickDayNewThird();
            title = "每日新品";
        } else if (index==1) {
            DataStatisticsEngine.getInstance().clickHotSaleThird();
            title = "热销爆款";
        } else {
            DataStatisticsEngine.getInstance().clickSelfThird();
            title = "自家好物";
        }
        Bundle bundle = new Bundle();
        bundle.putString("specialTopicId",operations.get(index).specialTopicId);
        bundle.putString("columnType",title);
        bundle.putBoolean("isNormalSubject",true);
        ShoppingSubjectActivity.gotoActivity(getContext(), bundle);
    }

}
