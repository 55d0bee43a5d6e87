/*
 * Builds the home screen's title bar from the titile_view_home layout: an avatar image, a city
 * label, a search box and a cart button with a count label. The constructor inflates the layout
 * into this view, caches the children and registers itself as the click listener for the city
 * label, cart and search box. onClick then routes by view id to the location picker, cart or
 * search screen. Setter methods let the host update the city text, background colour, avatar and
 * search hint after construction.
 */
package com.pritefen.live.ui.home.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.engine.DataStatisticsEngine;
import com.pritefen.live.engine.UserInfoEngine;
import com.pritefen.live.ui.MainActivity;
import com.pritefen.live.ui.home.CommonSearchActivity;
import com.pritefen.live.ui.location.LocationActivity;
import com.pritefen.live.ui.shoppingcart.ShoppingCarActivity;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.utils.YHDXUtils;

public class HomeTitleView extends LinearLayout implements View.OnClickListener {

    private SimpleDraweeView imageView;
    private TextView tvSelector;
    private TextView tvCity;
    private HomeSearchView searchView;
    private RelativeLayout rlCar;
    private TextView tvCount;
    /**
     * Bar container whose colour setBackgrounds changes.
     */
    LinearLayout relativeLayout;

    public HomeTitleView(Context context) {
        this(context,null);
    }

    public HomeTitleView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HomeTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing this as the root attaches the inflated layout directly as this view's children.
        View view  = inflater.inflate(R.layout.titile_view_home,this);

        relativeLayout = (LinearLayout) view.findViewById(R.id.relativeLayout);
        imageView = (SimpleDraweeView) view.findViewById(R.id.imageView);
        tvSelector = (TextView) view.findViewById(R.id.tv_selector);
        tvCity = (TextView) view.findViewById(R.id.tv_city);
        searchView = (HomeSearchView) view.findViewById(R.id.searchView);
        rlCar = (RelativeLayout) view.findViewById(R.id.rl_car);
        tvCount = (TextView) view.findViewById(R.id.tv_count);

        // Starts hidden, and setImageView(String) only ever sets it to GONE, never back to
        // visible.
        tvSelector.setVisibility(View.GONE);
        tvCity.setOnClickListener(this);
        rlCar.setOnClickListener(this);
        searchView.setOnClickListener(this);
    }

    /**
     * A null or empty city shows the loading text. Names longer than three characters are cut to
     * three plus an ellipsis, so "ABCDE" becomes "ABC...".
     */
    public void setCity(String city) {
        if(TextUtils.isEmpty(city)){
            tvCity.setText(YHDXUtils.getResString(R.string.location_loding));
        }else{
            if (city.length() > 3){
                city = city.substring(0,3) + "...";
            }
            tvCity.setText(city);
        }
    }
    /**
     * Takes a colour resource id, resolved through ResourcesUtil, not a raw colour value.
     */
    public void setBackgrounds(int colors) {
        relativeLayout.setBackgroundColor(ResourcesUtil.getResourcesColor(colors));
    }
    public void setImageView(String url) {
        // Loads the URL as a circular avatar with the "!/fw/120" suffix and a default placeholder.
        ImageLoader.loadCircleImageView(url,imageView,"!/fw/120",R.drawable.default_avatar_icon, 32, 32);
        if (BusinessUtils.isSelector() || BusinessUtils.isUsertypeVip()){
            // Hides the label unless the user is a VIP with a non-empty leaderName or is a
            // selector.
            if (!((BusinessUtils.isUsertypeVip() && !TextUtils.isEmpty(UserInfoEngine.getInstante().getMyPageEntity().leaderName)) || BusinessUtils.isSelector())){
                tvSelector.setVisibility(View.GONE);
            }
        }else {
            tvSelector.setVisibility(View.GONE);
        }
    }
    /**
     * Loads a local drawable resource instead of a URL, without the circular crop or placeholder.
     */
    public void setImageView(int resid) {
        ImageLoader.loadImageRes(getContext(),resid,imageView);
    }

    public void setSearchView(String hint){
        if(searchView!=null){
            searchView.setTextContent(hint);
        }
    }

    @Override
    public void onClick(View v) {
        // The cart and location cases cast the context to Activity, so this view must be created
        // with an Activity context; the search case accepts any Context.
        switch (v.getId()){
            case R.id.rl_car:
                DataStatisticsEngine.getInstance().clickGotoShopCart("cartList",BusinessUtils.getUserID());
                // The host activity (MainActivity or ClassificationActivity) starts the cart.
                ShoppingCarActivity.gotoActivity(((Activity)getContext()));
                break;
            case R.id.tv_city:
                LocationActivity.gotoActivity(((Activity)getContext()));
                break;
            case R.id.searchView:
                CommonSearchActivity.gotoActivity(getContext());
                break;
        }
    }
}
