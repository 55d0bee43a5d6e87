/*
 * Shows a home-screen promotion block: a tab strip of sale rounds for yesterday, today and
 * tomorrow, and below it the products of the chosen round. The products appear either as a
 * horizontal scrolling row, capped at six items and ended by a "view more" tile, or as a full
 * vertical list. setData picks the orientation, flattens the three header lists into titleList
 * with day codes 0, 1 and 2, builds the tabs and loads the round flagged current. Both tab
 * selection and this first load go through getChooseTime, which fills currentContentList from the
 * body maps, and then fillData, which rebuilds the views from that list. Callers start and stop
 * countdown timers on horizontal items through startCountDown and cancelCountDown.
 */
package com.pritefen.live.ui.home.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.engine.DataStatisticsEngine;
import com.pritefen.live.engine.LiveUtilsEngine;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.engine.YiGuanAnalysisEngine;
import com.pritefen.live.protocol.entity.HomePromotionTitleBean;
import com.pritefen.live.protocol.entity.resp.HomeBean;
import com.pritefen.live.protocol.entity.resp.HomeProductBean;
import com.pritefen.live.protocol.entity.resp.RespPromotionEntity;
import com.pritefen.live.ui.home.HomePriceUtils;
import com.pritefen.live.ui.home.HomeUtils;
import com.pritefen.live.ui.home.PromotionActivity;
import com.pritefen.live.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.HomeCountDownView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Vertical LinearLayout that inflates promotion_head into itself. The fields below hold its child
 * views and the state shared by tab selection, list building and rendering.
 */
public class HomePromotionView extends LinearLayout {
    private        Context                      mContext;
    private        TextView                     tv_more;
    private        TabLayout                    tabLayout;
    private        LinearLayout                 ll_content;
    private        LinearLayout                 ll_contentVertical;
    private        HorizontalScrollView         scroll_view;
    /**
     * Products of the shown round, plus HomePromotionTitleBean entries that act as date headers in
     * vertical tomorrow mode. getChooseTime clears and refills it; fillData and startCountDown
     * read it.
     */
    private        List<HomeBean>               currentContentList = new ArrayList<>();
    /**
     * Flattened tab titles in tab order. onTabSelected looks entries up by tab position, so this
     * list must match the tabs that generateTabView builds from it.
     */
    private        List<HomePromotionTitleBean> titleList;
    /**
     * Day code of the shown round, as assigned by addToTitleList: 0 yesterday, 1 today, 2
     * tomorrow. It drives the per-item status switches and the rules in startCountDown.
     */
    private        int                          mSelectType;
    private        String                       mSelectDesc;
    /**
     * Round of the selected tab, passed to PromotionActivity when the "view more" tile is clicked.
     */
    private        String                       clickDesc;
    private        RespPromotionEntity.BodyBean bodyBean;
    /**
     * View tags. Product cells in either list get PRODUCT_TAG, horizontal 1dp separators get
     * PRODUCT_LINE_TAG, and the "view more" label gets PRODUCT_MORE_TAG. getValidChildCount and
     * startCountDown find product cells through PRODUCT_TAG.
     */
    private final  int                          DATE_TAG           = 1;
    private final  int                          PRODUCT_TAG        = 2;
    private final  int                          PRODUCT_LINE_TAG   = 3;
    private final  int                          PRODUCT_MORE_TAG   = 4;
    private        boolean                      isHorizontal       = false;
    private final  int                          mHorizontalWidth;

    public HomePromotionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Half of the screen width minus two margins. For example, with m_widthPixels 1080 and
        // dip2px(24) and dip2px(20) returning 72 and 60, the result is (1080 - 132) / 2 = 474.
        mHorizontalWidth = (YHDXUtils.m_widthPixels - YHDXUtils.dip2px(24) - YHDXUtils.dip2px(20)) / 2;
        setOrientation(VERTICAL);
        mContext = context;
        titleList = new ArrayList<>();
        final View inflate = LayoutInflater.from(getContext()).inflate(R.layout.promotion_head, this);
        tv_more = inflate.findViewById(R.id.tv_more);
        tabLayout = inflate.findViewById(R.id.tabLayout);
        // A transparent ripple color gives the tabs no press highlight.
        tabLayout.setTabRippleColor(ColorStateList.valueOf(getContext().getResources().getColor(R.color.transparent)));
        ll_content = inflate.findViewById(R.id.ll_content);
        ll_contentVertical = inflate.findViewById(R.id.ll_contentVertical);
        scroll_view = inflate.findViewById(R.id.scroll_view);
        tv_more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                PromotionActivity.gotoActivity(getContext());
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab == null) {
                    return;
                }
                // Applies the selected styling to the tab's custom view before its data is loaded.
                getCustomViewByTab(tab, true);
                int position = tab.getPosition();
                // The tab position indexes titleList directly, so the tab order must equal the
                // list order.
                final HomePromotionTitleBean homePromotionTitleBean = titleList.get(position);
                mSelectType = homePromotionTitleBean.getType();
                // Stores the round and desc for later use: the round by the "view more" click, the
                // desc by startCountDown's in-progress check.
                clickDesc = homePromotionTitleBean.round;
                mSelectDesc = homePromotionTitleBean.desc;
                if (homePromotionTitleBean == null) {
                    return;
                }
                // Reloads the content for this round, rebuilds the views and scrolls the
                // horizontal row back to its start.
                getChooseTime(homePromotionTitleBean);
                fillData();
                moveTop();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Removes the bold and the background from the tab that lost selection.
                getCustomViewByTab(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    public HomePromotionView(Context context) {
        this(context, null);
        mContext = context;
    }

    public HomePromotionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    /**
     * A displayType of 1 selects the horizontal scroll row; any other value shows the vertical
     * list. A null data argument changes nothing.
     */
    public void setData(RespPromotionEntity.DataBean data) {
        if (data == null) {
            return;
        }
        final Integer displayType = data.displayType;
        if (displayType == 1) {
            isHorizontal = true;
        } else {
            isHorizontal = false;
        }
        if (isHorizontal) {
            scroll_view.setVisibility(VISIBLE);
            ll_contentVertical.setVisibility(GONE);
        } else {
            scroll_view.setVisibility(GONE);
            ll_contentVertical.setVisibility(VISIBLE);
        }
        final RespPromotionEntity.HeaderBean header = data.header;
        bodyBean = data.body;
        // Titles and tabs are rebuilt only when both header and body exist. Otherwise the previous
        // tabs stay, although the orientation and bodyBean have already been updated.
        if (header != null && bodyBean != null) {
            titleList.clear();
            final List<HomePromotionTitleBean> yesterday = header.yesterday;
            final List<HomePromotionTitleBean> today = header.today;
            final List<HomePromotionTitleBean> tomorrow = header.tomorrow;
            // This call order fixes both the tab order and the day codes: yesterday rounds get 0,
            // today rounds 1, tomorrow rounds 2.
            addToTitleList(yesterday, 0);
            addToTitleList(today, 1);
            addToTitleList(tomorrow, 2);
            // Adding the current tab as selected fires onTabSelected, which already loads its
            // content; fromTitleGetChooseTime then loads the current round once more.
            generateTabView();
            fromTitleGetChooseTime();
            moveTop();
        }
    }

    /**
     * Only the horizontal row is scrolled back to its start; the vertical list is left as it is.
     */
    public void moveTop() {
        if (isHorizontal) {
            scroll_view.scrollTo(0, 0);
        }
    }

    /**
     * Loads the first title flagged current. If no title is flagged, the content and the views
     * stay as they were.
     */
    private void fromTitleGetChooseTime() {
        if (titleList == null) {
            return;
        }
        for (int i = 0; i < titleList.size(); i++) {
            final HomePromotionTitleBean homePromotionTitleBean = titleList.get(i);
            if (homePromotionTitleBean.current) {
                getChooseTime(homePromotionTitleBean);
                fillData();
                break;
            }
        }
    }

    /**
     * Rebuilds currentContentList for one title from bodyBean. Yesterday and today take only the
     * list stored under the title's round key, and a missing key leaves the list empty. Tomorrow
     * ignores the round and walks every key of tomorrowBody.
     */
    private void getChooseTime(HomePromotionTitleBean homePromotionTitleBean) {
        if (bodyBean == null) {
            return;
        }
        currentContentList.clear();
        final int type = homePromotionTitleBean.getType();
        String round = homePromotionTitleBean.round;
        String desc = homePromotionTitleBean.desc;
        switch (type) {
            case 0:
                //昨天
                List<HomeProductBean> yesterdayBody = bodyBean.yesterdayBody.get(round);
                if (yesterdayBody != null) {
                    currentContentList.addAll(yesterdayBody);
                }
                break;
            case 1:
                //今天
                List<HomeProductBean> todayBody = bodyBean.todayBody.get(round);
                if (todayBody != null) {
                    currentContentList.addAll(todayBody);
                }
                break;
            case 2:
                //明天
                final Map<String, List<HomeProductBean>> tomorrowBody = bodyBean.tomorrowBody;
                // For each tomorrow key, vertical mode first inserts a header bean named by that
                // key and then the products. Each product is stamped with the key through
                // setTomorrowBody. Horizontal mode adds products only, capped at six by
                // addContenList.
                final Set<String> keySet = tomorrowBody.keySet();
                for (String key : keySet) {
                    List<HomeProductBean> homeProductBeans = tomorrowBody.get(key);
                    HomePromotionTitleBean homePromotionTitleBean1 = new HomePromotionTitleBean(key);
                    homePromotionTitleBean1.setType(type);
                    if (!isHorizontal) {
                        currentContentList.add(homePromotionTitleBean1);
                    }
                    if (homeProductBeans != null) {
                        setTomorrowBody(key, homeProductBeans);
                        addContenList(homeProductBeans);
                    }
                }
                break;
        }
    }

    /**
     * Horizontal mode keeps the list at six entries or fewer. For example, with 4 entries already
     * present and 5 incoming, only the first 2 are added. Vertical mode adds every product.
     */
    private void addContenList(List<HomeProductBean> homeProductBeans) {
        if (isHorizontal) {
            if (currentContentList.size() >= 6) {
                return;
            }
            for (int i = 0; i < homeProductBeans.size(); i++) {
                HomeProductBean homeProductBean = homeProductBeans.get(i);
                if (currentContentList.size() < 6) {
                    currentContentList.add(homeProductBean);
                }
            }
        } else {
            for (int i = 0; i < homeProductBeans.size(); i++) {
                HomeProductBean homeProductBean = homeProductBeans.get(i);
                currentContentList.add(homeProductBean);
            }
        }
    }

    /**
     * Writes the key onto the tomorrowBody field of each product bean in the list, changing the
     * beans themselves.
     */
    public void setTomorrowBody(String bo, List<HomeProductBean> list) {
        for (HomeProductBean bean : list) {
            bean.tomorrowBody = bo;
        }
    }

    /**
     * Tags each bean with the given day code and appends it in order. A null or empty list adds
     * nothing.
     */
    private void addToTitleList(List<HomePromotionTitleBean> yesterday, int TITILE_TYPE) {
        if (yesterday == null || yesterday.isEmpty()) {
            return;
        }
        for (HomePromotionTitleBean bean : yesterday) {
            bean.setType(TITILE_TYPE);
            titleList.add(bean);
        }
    }

    /**
     * Rebuilds the visible container from currentContentList. Header beans become date rows only
     * in vertical mode and also set mSelectType to their own type. Products are rendered up to six
     * in horizontal mode and all of them in vertical mode.
     */
    private void fillData() {
        if (currentContentList == null) {
            return;
        }
        if (isHorizontal) {
            if (ll_content == null) {
                return;
            }
        } else {
            if (ll_contentVertical == null) {
                return;
            }
        }
        // Clears only the container of the current orientation before new rows are added.
        clearViewAndCancel();
        int count = 0;
        for (HomeBean bean : currentContentList) {
            if (bean instanceof HomePromotionTitleBean) {
                final HomePromotionTitleBean titleBean = (HomePromotionTitleBean) bean;
                if (!isHorizontal) {
                    fillDateItem(titleBean);
                }
                mSelectType = titleBean.getType();
                continue;
            }
            if (bean instanceof HomeProductBean) {
                if (isHorizontal) {
                    if (count < 6) {
                        HomeProductBean productBean = (HomeProductBean) bean;
                        fillHorizontalProductItem(productBean);
                        count++;
                    }
                } else {
                    HomeProductBean productBean = (HomeProductBean) bean;
                    fillProductItem(productBean);
                }
            }
        }
        // The horizontal row ends with a "view more" (查看更多) tile of 45dp by 119dp, and setEms(1)
        // makes its label one em wide. A click opens PromotionActivity with the round and day code
        // held at click time.
        if (isHorizontal) {
            RelativeLayout relativeLayout = new RelativeLayout(mContext);
            relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(YHDXUtils.dip2px(45), YHDXUtils.dip2px(119)));
            relativeLayout.setPadding(YHDXUtils.dip2px(15), 0, YHDXUtils.dip2px(15), 0);
            TextView textView = new TextView(mContext);
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_666666));
            textView.setText("查看更多");
            textView.setTextSize(11);
            textView.setEms(1);
            relativeLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    PromotionActivity.gotoActivity(mContext, clickDesc, mSelectType);
                }
            });
            textView.setTag(PRODUCT_MORE_TAG);
            relativeLayout.addView(textView);
            ll_content.addView(relativeLayout);
        } else {
            if (ll_contentVertical == null) {
                return;
            }
            // In vertical mode, makes the R.id.line view of the last row visible if that row has
            // one. An empty container simply returns.
            View childAt = ll_contentVertical.getChildAt(ll_contentVertical.getChildCount() - 1);
            if (childAt == null) {
                return;
            }
            View line = childAt.findViewById(R.id.line);
            if (line != null) {
                line.setVisibility(VISIBLE);
            }
        }

    }

    /**
     * Adds one date header row that shows the round. Its tag 1 equals the value of DATE_TAG.
     */
    private void fillDateItem(HomePromotionTitleBean titleBean) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_date_promotion, null);
        TextView textView = view.findViewById(R.id.textView);
        textView.setText(titleBean.round);
        view.setTag(1);
        ll_contentVertical.addView(view);
    }


    /**
     * 水平方向的数据
     */
    private void fillHorizontalProductItem(HomeProductBean homeProductBean) {
        // Builds one horizontal cell and appends it to ll_content, followed by a 1dp transparent
        // separator. As a result ll_content alternates cells and separators, and fillData adds the
        // "view more" tile last.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_horizontal_product, null);
        LinearLayout layout = view.findViewById(R.id.layout);
        SimpleDraweeView imageView = view.findViewById(R.id.imageView);
        TextView tv_sold_out = view.findViewById(R.id.tv_sold_out);
        TextView tv_return = view.findViewById(R.id.tv_return);
        TextView tv_title = view.findViewById(R.id.tv_title);
        HomePriceView ll_price = view.findViewById(R.id.ll_price);
        ImageView ivBuy = view.findViewById(R.id.ivBuy);
        HomeCountDownView timer = view.findViewById(R.id.homeCountDownView);
        LinearLayout timelines = view.findViewById(R.id.timelines);
        timelines.setVisibility(View.GONE);

        RelativeLayout llPading = view.findViewById(R.id.llPading);
        HomePriceView ll_price_line = view.findViewById(R.id.ll_price_line);
        HomeTagsManagerView ll_label = view.findViewById(R.id.ll_label);
        ll_label.setVisibility(View.GONE);
        /*set data start*/
        final String merchandiseId = homeProductBean.merchandiseId;
        final String merchTypeId = homeProductBean.merchTypeId;
        String squareCoverImage = homeProductBean.squareCoverImage;
        ImageLoader.loadRoundImageView(squareCoverImage, imageView, YHDXUtils.dip2px(4), "!/fw/220", R.drawable.defaault_squ_bg, 80, 80);
        final int soldout = homeProductBean.soldout;

        // The sold-out label is set here from the promote_info status or the soldout flag. The
        // day-code switch below sets it again, and that second setting is what remains.
        if (homeProductBean.promote_info != null) {
            //品牌日按以下方式显示
            HomeUtils.getInstance().showNone(tv_sold_out, homeProductBean.promote_info.status, soldout);
        } else {
            HomeUtils.getInstance().showSaleOut(tv_sold_out, soldout);
        }
        String brokerageAmount = homeProductBean.brokerageAmount;

        final String brokerage = StringUtils.getString(brokerageAmount);
        tv_return.setVisibility(GONE);
        tv_title.setText(StringUtils.getString(homeProductBean.abbreviation));
        final String price = StringUtils.getString(homeProductBean.price);
        final String vipPrice = StringUtils.getString(homeProductBean.vipPrice);
        final long endTime = homeProductBean.endTime;
        HomePriceUtils.setPromotionTime(ll_price, price, vipPrice);

        // Clears svipDiscount on the product bean itself, not on a copy.
        homeProductBean.svipDiscount = "";
        BusinessUtils.isEmptyTag(homeProductBean.promote_info, homeProductBean.tagTitle);
        /*set data end*/
        /*将View与数据关联*/
        layout.setTag(PRODUCT_TAG);
        // The R.id.layout view is the one that is tagged and added. Its width is forced to 94dp
        // after adding, once its layout params exist.
        ll_content.addView(layout);
        final ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        layoutParams.width = YHDXUtils.dip2px(94);
        layout.setLayoutParams(layoutParams);

        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setGravity(Gravity.CENTER);
        final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(YHDXUtils.dip2px(1), ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(params);
        linearLayout.setTag(PRODUCT_LINE_TAG);
        View lineView = new View(mContext);
        lineView.setLayoutParams(new ViewGroup.LayoutParams(YHDXUtils.dip2px(1), ViewGroup.LayoutParams.MATCH_PARENT));
        lineView.setBackgroundColor(ResourcesUtil.getResourcesColor(R.color.transparent));
        linearLayout.addView(lineView);
        ll_content.addView(linearLayout);

        // A click records a statistics hit with the merchandise and user ids and marks the live
        // attribute as "promoting". It then opens the product detail with source code 4 and tracks
        // "promoting_event" with the product id.
        layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DataStatisticsEngine.getInstance().clickHomePromotionDetail(merchandiseId, LoginEngine.getUser().userid + "");
                LiveUtilsEngine.getInstante().setLiveAttribute("", "", "promoting", "");
                ProductDetailThirdActivity.gotoActivity(getContext(), merchandiseId, merchTypeId, 4);
                HashMap<String, Object> property = new HashMap<>();
                property.put("productID_var", merchandiseId);
                YiGuanAnalysisEngine.getInstance().trackEvent(AppContext.getApp(), "promoting_event", property);
            }
        });
        // The switch reads mSelectType, so it uses the day code in effect when the cell is built.
        switch (mSelectType) {
            case 0: {
                //昨天
                if (homeProductBean.promote_info != null) {
                    HomeUtils.getInstance().showPurchaseNone(tv_sold_out, homeProductBean.promote_info.status);
                } else {
                    HomeUtils.getInstance().showSaleOut(tv_sold_out, soldout);
                }

            }
            break;
            case 1: {
                //今天
                if (isStartTime(homeProductBean.startTime)) {
                    ivBuy.setVisibility(View.GONE);
                    // 显示计时器
                    timer.setText();
                }
                if (homeProductBean.promote_info != null) {
                    HomeUtils.getInstance().showSaleOutBuy(tv_sold_out, soldout);
                } else {
                    HomeUtils.getInstance().showSaleOut(tv_sold_out, soldout);
                }
            }
            break;
            case 2: {
                //明天
                //隐藏立即抢购按钮
                ivBuy.setVisibility(View.GONE);
                if (homeProductBean.promote_info != null) {
                    HomeUtils.getInstance().showSaleOutBuy(tv_sold_out, soldout);
                } else {
                    HomeUtils.getInstance().showSaleOut(tv_sold_out, soldout);
                }
            }
            break;
        }

    }


    /**
     * 垂直方向的数据
     *
     * @param homeProductBean
     */
    private void fillProductItem(HomeProductBean homeProductBean) {
        // Builds one vertical row with image, title, label and price, tagged PRODUCT_TAG. Unlike
        // horizontal cells, a click only records statistics and opens the detail page, and no
        // timer or buy icon is touched.
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.item_promotion_home, null);
        SimpleDraweeView imageView = view.findViewById(R.id.imageView);
        TextView tv_sold_out = view.findViewById(R.id.tv_sold_out);
        TextView tv_return = view.findViewById(R.id.tv_return);
        HomeCountDownView timer = view.findViewById(R.id.homeCountDownView);

        TextView tv_title = view.findViewById(R.id.tv_title);
        HomeTagsManagerView homeLabelVIew = view.findViewById(R.id.homeLabelView);

        HomePriceView ll_price = view.findViewById(R.id.ll_price);
        HomePriceView ll_price_line = view.findViewById(R.id.ll_price_line);

        ImageView tv_purchase = view.findViewById(R.id.tv_purchase);
        final SimpleDraweeView ivLabel = view.findViewById(R.id.ivlabel);
        final String merchandiseId = homeProductBean.merchandiseId;
        final String merchTypeId = homeProductBean.merchTypeId;
        final String squareCoverImage = homeProductBean.squareCoverImage;
        final int soldout = homeProductBean.soldout;
        String brokerageAmount = homeProductBean.brokerageAmount;
        String pindoduct_price = StringUtils.getString(homeProductBean.price);
        String price = StringUtils.getString(homeProductBean.vipPrice);
        /*将View与数据关联*/
        ImageLoader.loadRoundImageView(squareCoverImage, imageView, YHDXUtils.dip2px(2), "!/fw/280", R.drawable.defaault_squ_bg, 108, 108);

        //显示已售罄和已抢完
        HomeUtils.getInstance().showSaleOut(tv_sold_out, soldout);
        //是否显示返利

        tv_return.setVisibility(GONE);
        /*set data end*/
        final long endTime = homeProductBean.endTime;
        view.setTag(PRODUCT_TAG);
        ll_contentVertical.addView(view);
        HomeUtils.getInstance().setTitleContent(homeProductBean, tv_title);
        homeLabelVIew.setData(homeProductBean.isPromotion, null, ivLabel, homeProductBean.labelImage, homeProductBean.labelText);
        HomePriceUtils.setThirdPriceByIdentity(ll_price, pindoduct_price, price);

        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                DataStatisticsEngine.getInstance().clickHomePromotionDetail(merchandiseId, LoginEngine.getUser().userid + "");
                ProductDetailThirdActivity.gotoActivity(getContext(), merchandiseId, merchTypeId, 4);
            }
        });
        // All three day codes apply the same rule: showSaleOutBuy when promote_info exists, and
        // showSaleOut otherwise.
        switch (mSelectType) {
            case 0: {
                //昨天
                if (homeProductBean.promote_info != null) {
                    HomeUtils.getInstance().showSaleOutBuy(tv_sold_out, soldout);
                } else {
                    HomeUtils.getInstance().showSaleOut(tv_sold_out, soldout);
                }

            }
            break;
            case 1: {
                //今天
                if (homeProductBean.promote_info != null) {
                    HomeUtils.getInstance().showSaleOutBuy(tv_sold_out, soldout);
                } else {
                    HomeUtils.getInstance().showSaleOut(tv_sold_out, soldout);
                }
            }
            break;
            case 2: {
                //明天
                if (homeProductBean.promote_info != null) {
                    HomeUtils.getInstance().showSaleOutBuy(tv_sold_out, soldout);
                } else {
                    HomeUtils.getInstance().showSaleOut(tv_sold_out, soldout);
                }
            }
            break;
        }

    }

    /**
     * 判断抢购是否开始
     */
    public boolean isStartTime(long startTime) {
        // startTime is in seconds and is compared with the millisecond clock; the result is true
        // while the sale has not started. For example, startTime 100 against now 50,000 ms gives
        // 100,000 > 50,000, so the result is true.
        long now = System.currentTimeMillis();
        if (startTime * 1000 > now) {
            return true;//抢购未开始
        } else {
            return false;//抢购已开始
        }
    }

    private void changeRelativeLayout(int TITLE_TYPE, View findViewById) {
        // The view's params must be LinearLayout.LayoutParams, or the cast on the next line
        // throws. The width is then set to 135dp.
        final ViewGroup.LayoutParams layoutParams = findViewById.getLayoutParams();
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) layoutParams;
        linearLayoutParams.width = YHDXUtils.dip2px(135);
        findViewById.setLayoutParams(linearLayoutParams);
    }

    /**
     * 给定时间(秒)与当前时间的差值,单位毫秒
     */
    public long diffTime(long endTime) {
        // For example, endTime 2,000 s against now 1,500,000 ms gives 500,000 ms. The result turns
        // negative once the end time has passed.
        return endTime * 1000 - System.currentTimeMillis();
    }

    /**
     * Rebuilds all tabs from titleList. More than five titles switch the TabLayout to scrollable,
     * centered tabs; five or fewer leave its mode unchanged.
     */
    private void generateTabView() {
        if (tabLayout == null) {
            return;
        }
        tabLayout.removeAllTabs();
        final int size = titleList.size();
        if (size > 5) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        }
        for (int i = 0; i < titleList.size(); i++) {
            final TabLayout.Tab tab = tabLayout.newTab();
            final int layoutResId = R.layout.item_home_promotion_tablayout;
            // The custom tab layout must contain tv_time and tv_status, which the styling methods
            // look up.
            tab.setCustomView(layoutResId);
            changeCustomViewStatus(titleList.get(i), tab);
        }
    }

    /**
     * Fills the tab's time text and bold state, then adds the tab. A title flagged current is
     * added as selected.
     */
    private void changeCustomViewStatus(HomePromotionTitleBean bean, TabLayout.Tab tab) {
        final View customView = tab.getCustomView();
        final String round = StringUtils.getString(bean.round);
        final boolean current = bean.current;
        final String desc = StringUtils.getString(bean.desc);
        if (customView != null) {
            final TextView time = customView.findViewById(R.id.tv_time);
            final TextView status = customView.findViewById(R.id.tv_status);
            time.setText(transformRound(round));
            changeTimeTextStyle(time, current);
        }
        if (current) {
            // Adding with selection set fires the onTabSelected listener registered in the
            // constructor.
            tabLayout.addTab(tab, true);
        } else {
            tabLayout.addTab(tab, false);
        }
    }

    /**
     * Maps "tomorrow" to 明日 and "yesterday" to 昨日. Any other round string is returned unchanged.
     */
    private String transformRound(String round) {
        if ("tomorrow".equals(round)) {
            round = "明日";
        } else if ("yesterday".equals(round)) {
            round = "昨日";
        }
        return round;
    }

    /**
     * When selected, the view is bold and uses the select_promotion_tag background. Otherwise it
     * is plain, with no background.
     */
    private void changeTimeBackGround(TextView timeView, boolean isSelect) {
        if (isSelect) {
            timeView.getPaint().setFakeBoldText(true);
            final Drawable drawable = getResources().getDrawable(R.drawable.select_promotion_tag);
            timeView.setBackground(drawable);
        } else {
            timeView.getPaint().setFakeBoldText(false);
            timeView.setBackground(null);
        }
    }

    private void changeTimeTextStyle(TextView timeView, boolean isSelect) {
        if (isSelect) {
            timeView.getPaint().setFakeBoldText(true);
        } else {
            timeView.getPaint().setFakeBoldText(false);
        }
    }


    /**
     * Applies selection styling to a tab: background and bold on the status view, bold only on the
     * time view. Tabs without a custom view are ignored.
     */
    private void getCustomViewByTab(TabLayout.Tab tab, boolean isSelect) {
        final View customView = tab.getCustomView();
        if (customView == null) {
            return;
        }
        final TextView timeView = customView.findViewById(R.id.tv_time);
        final TextView statusView = customView.findViewById(R.id.tv_status);
        changeTimeBackGround(statusView, isSelect);
        changeTimeTextStyle(timeView, isSelect);
    }


    /**
     * Empties only the container of the current orientation. After setData switches orientation,
     * the other container keeps its old children while it is hidden.
     */
    public void clearViewAndCancel() {
        if (isHorizontal) {
            if (ll_content.getChildCount() > 0) {
                ll_content.removeAllViews();
            }
        } else {
            if (ll_contentVertical.getChildCount() > 0) {
                ll_contentVertical.removeAllViews();
            }
        }
    }

    /**
     * Destroys each HomeCountDownView found among ll_content's children. The vertical rows are not
     * visited.
     */
    public void cancelCountDown() {
        for (int i = 0; i < ll_content.getChildCount(); i++) {
            final HomeCountDownView homeCountDownView = ll_content.getChildAt(i).findViewById(R.id.homeCountDownView);
            if (homeCountDownView != null) {
                homeCountDownView.destroy();
            }
        }
    }

    /**
     * Starts timers only in horizontal mode. If the number of product cells differs from min(list
     * size, 6), the views are out of step with the data. In that case it reloads the current round
     * and returns without starting any timer, so a later call is needed.
     */
    public void startCountDown() {
        //开始倒计时
        if (ll_content == null || !isHorizontal) {
            return;
        }
        final List<View> validChildCount = getValidChildCount();
        final int productSize = validChildCount.size();
        if (currentContentList == null || productSize != Math.min(currentContentList.size(), 6)) {
            fromTitleGetChooseTime();
            return;
        }
        for (int i = 0; i < productSize; i++) {
            final View view = validChildCount.get(i);
            final HomeCountDownView homeCountDownView = view.findViewById(R.id.homeCountDownView);
            // Product cell i is matched with list entry i. This holds because horizontal lists
            // contain no header beans and the cells are built in list order.
            final HomeBean homeBean = currentContentList.get(i);
            if (homeCountDownView == null || (int) view.getTag() != PRODUCT_TAG || !(homeBean instanceof HomeProductBean)) {
                //必须包含倒数计时器并且只有商品才去请求
                continue;
            }
            // Tomorrow's round skips every item. For today's round, a desc other than "抢购中" (sale
            // in progress) stops at the first product, so no timers start. Yesterday's items and
            // items of an in-progress today round get the time remaining until endTime.
            if (mSelectType == 2) {
                //明天
                continue;
            } else if (mSelectType == 1) {
                if (!TextUtils.equals(mSelectDesc, "抢购中")) {
                    return;
                }
            }
            final HomeProductBean homeProductBean = (HomeProductBean) homeBean;
            final long endTime = homeProductBean.endTime;
            homeCountDownView.setData(diffTime(endTime));
        }
    }

    /**
     * Returns the LinearLayout children tagged PRODUCT_TAG, skipping the separators and the
     * RelativeLayout "view more" tile. Its size is therefore the number of product cells.
     */
    public List<View> getValidChildCount() {
        List<View> list = new ArrayList<>();
        for (int i = 0; i < ll_content.getChildCount(); i++) {
            final View childAt = ll_content.getChildAt(i);
            if (childAt instanceof LinearLayout) {
                if ((int) childAt.getTag() == PRODUCT_TAG) {
                    list.add(childAt);
                }
            }
        }
        return list;
    }

}
