/*
 * Binds the home-feed list into RecyclerView rows. The constructor registers twelve view types (0
 * to 11), each with its own layout, and works out column widths and banner height once from the
 * screen width. convert then sends each row to a binder chosen by view type, and that binder casts
 * the HomeBean to the subclass it expects: title, product, floor, promotion or live timeline.
 * State is shared across binds: subjectCount, set through setCount, decides which column a
 * recommend row sits in. The first promotion and live-timeline views bound are cached, and the
 * public reset and cancel calls work on those cached views.
 */
package com.pritefen.live.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.engine.DataStatisticsEngine;
import com.pritefen.live.engine.LiveUtilsEngine;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.engine.YiGuanAnalysisEngine;
import com.pritefen.live.protocol.entity.HomeSkipEntity;
import com.pritefen.live.protocol.entity.ImageSizeBean;
import com.pritefen.live.protocol.entity.resp.HomeBean;
import com.pritefen.live.protocol.entity.resp.HomeFloorBean;
import com.pritefen.live.protocol.entity.resp.HomeHeadBean;
import com.pritefen.live.protocol.entity.resp.HomeLiveTimelineBean;
import com.pritefen.live.protocol.entity.resp.HomeProductBean;
import com.pritefen.live.protocol.entity.resp.HomePromotionBean;
import com.pritefen.live.protocol.entity.resp.HomeTitleBean;
import com.pritefen.live.protocol.entity.resp.RespPromotionEntity;
import com.pritefen.live.ui.home.HomePriceUtils;
import com.pritefen.live.ui.home.HomeUtils;
import com.pritefen.live.ui.home.view.HomeLabelView;
import com.pritefen.live.ui.home.view.HomePriceView;
import com.pritefen.live.ui.home.view.HomePromotionView;
import com.pritefen.live.ui.home.view.HomeTagsManagerView;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.HomeLiveTimelineView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeAdapter extends BaseMultiItemQuickAdapter<HomeBean, BaseViewHolder> {
    /**
     * Number of rows before the recommend block; recommendContent subtracts it (plus one) from the
     * adapter position to find the column parity.
     */
    private int subjectCount;
    private final int dp12 = YHDXUtils.dip2px(12);
    private final int dp7 = YHDXUtils.dip2px(6);
    private final int dp5 = YHDXUtils.dip2px(5);
    /**
     * Gap between three-column cells. It is (36dp - 12dp) / 4; for example, at 3 px per dp that is
     * (108 - 36) / 4 = 18 px.
     */
    private final int divide_thrid;
    /**
     * Cell width for three columns: the screen width minus 36dp, split three ways. On a 1080 px
     * screen at 3 px per dp this is (1080 - 108) / 3 = 324 px.
     */
    private final int width_thrid;
    /**
     * Cell width for the two-column recommend grid: (screen width - 34dp) / 2, e.g. (1080 - 102) /
     * 2 = 489 px.
     */
    private final int width_recommend;
    /**
     * Banner height that keeps a 351:150 ratio over the screen width minus 34dp, e.g. 978 * 150 /
     * 351 = 417 px using integer division.
     */
    private final int singleHeight;
    /**
     * Cached from the first live-timeline row bound, so resetLiveTimeLine and cancelCountDown can
     * reach it from outside convert; it stays null until such a row has been bound.
     */
    private HomeLiveTimelineView homeLiveTimelineView;
    private HomePromotionView homePromotionView;

    /**
     * All sizes come from YHDXUtils.m_widthPixels as it stands at construction time; they are not
     * recomputed if that value changes later.
     */
    public HomeAdapter(Context context, List<HomeBean> data) {
        super(data);
        int width = YHDXUtils.dip2px(18 * 2);
        divide_thrid = (width - dp12) / 4;
        width_thrid = (YHDXUtils.m_widthPixels - width) / 3;
        width_recommend = (YHDXUtils.m_widthPixels - YHDXUtils.dip2px(17 * 2)) / 2;
        singleHeight = (YHDXUtils.m_widthPixels - YHDXUtils.dip2px(17 * 2)) * 150 / 351;
        addItemType(0, R.layout.item_title_home);
        addItemType(1, R.layout.item_theme_home);
        addItemType(2, R.layout.item_single_subject);
        addItemType(3, R.layout.item_thrid_subject);
        addItemType(4, R.layout.item_recommend_home);
        addItemType(5, R.layout.item_promotion_layout);

        addItemType(6, R.layout.item_home_subject_single);
        addItemType(7, R.layout.item_home_subject_two);
        addItemType(8, R.layout.item_home_subject_three);
        addItemType(9, R.layout.item_home_subject_toleft);
        addItemType(10, R.layout.item_home_subject_toright);
        addItemType(11, R.layout.item_home_live_promotion);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final HomeBean item, int position) {
        // Each case casts item to the bean type its binder expects, so the view type an item
        // reports must match its concrete class, or the cast throws.
        switch (helper.getItemViewType()) {
            case 0:
                titleContent(helper, item, position);
                break;
            case 1:
                subjectContent(helper, item, position);
                break;
            case 2:
                contentSingle(helper, item, position);
                break;
            case 3:
                contentThird(helper, item, position);
                break;
            case 4:
                recommendContent(helper, item, position);
                break;
            case 5:
                promotionContent(helper, item, position);
                break;
            case 6:
                subjectImageContent(helper, item, position);
                break;
            case 7:
                subjectImageTwoContent(helper, item, position);
                break;
            case 8:
                subjectImageThreeContent(helper, item, position);
                break;
            case 9:
                subjectImageLeftContent(helper, item, position);
                break;
            case 10:
                subjectImageRightContent(helper, item, position);
                break;
            case 11:
                livePromotionContent(helper, item, position);
                break;
        }
    }


    private void titleContent(BaseViewHolder helper, HomeBean item, int position) {
        String titleStr = StringUtils.getString(((HomeTitleBean) item).title);
        helper.setText(R.id.tv_title, titleStr);
        // The title is made visible on every bind, so a recycled row always shows its title text.
        helper.getView(R.id.tv_title).setVisibility(View.VISIBLE);
    }

    private void subjectContent(BaseViewHolder helper, HomeBean item, int position) {
        String imageUrl = ((HomeTitleBean) item).imageUrl;
        // The banner's layout params must be GridLayoutManager params, meaning the image view has
        // to be the row's root view.
        changeSingleRelativeLayout(singleHeight, helper.getView(R.id.imageView));
        ImageLoader.loadRoundImageView(imageUrl, (SimpleDraweeView) helper.getView(R.id.imageView), YHDXUtils.dip2px(2), "!/fw/640", R.drawable.default_banner_home, 351, 150);
    }

    private void contentSingle(BaseViewHolder helper, HomeBean item, int position) {
        HomeProductBean productBean = (HomeProductBean) item;
        String image = productBean.coverImage;
        String imageUrl = productBean.squareCoverImage;
        // Two images are loaded: the wide coverImage goes into iv_subject with 4dp corners, and
        // squareCoverImage goes into imageView.
        showSaleOut(productBean, helper);
        ImageLoader.loadRoundCorImageView(image, (SimpleDraweeView) helper.getView(R.id.iv_subject), YHDXUtils.dip2px(4), "!/fw/640", R.drawable.default_banner_home, 351, 130);
        fillReturnView(helper, productBean);
        ImageLoader.loadImageView(imageUrl, (SimpleDraweeView) helper.getView(R.id.imageView), "!/fw/640", R.drawable.default_banner_home, 351, 130);
        fillTitle(helper, productBean);
        fillPrice(helper, productBean);
        HomeLabelView mLabelView = helper.getView(R.id.homeLabelView);
        HomeUtils.getInstance().fillOnlySVipLabelView(mLabelView, productBean);
    }


    private void contentThird(BaseViewHolder helper, HomeBean item, int position) {
        HomeProductBean productBean = (HomeProductBean) item;
        // getLocation gives the cell's column (0 for left, 1 for middle, anything else for right),
        // and contentThirdChange sets the margins from it.
        int index = productBean.getLocation();
        changeRelativeLayout(width_thrid, helper);
        contentThirdChange(index, width_thrid, helper);
        String imageUrl = productBean.squareCoverImage;
        ImageLoader.loadRoundImageView(imageUrl, (SimpleDraweeView) helper.getView(R.id.imageView), YHDXUtils.dip2px(2), "!/fw/220", R.drawable.default_product_home, 108, 108);
        showSaleOut(productBean, helper);
        fillReturnView(helper, productBean);
        fillTitle(helper, productBean);
        fillThirdPrice(helper, productBean);
    }

    private void recommendContent(BaseViewHolder helper, HomeBean item, int position) {
        HomeProductBean productBean = (HomeProductBean) item;
        // Column parity counted from the first recommend row. With subjectCount 3, position 4
        // gives 0 (left column) and position 5 gives 1 (right column). A negative remainder also
        // falls through to the right-column branch.
        int index = (position - subjectCount - 1) % 2;
        changeRelativeLayout(width_recommend, helper);
        changeRecommendLinearLayout(index, width_recommend, helper);
        String imageUrl = productBean.squareCoverImage;
        SimpleDraweeView imageView = (SimpleDraweeView) helper.getView(R.id.imageView);
        ImageView ivSale = (ImageView) helper.getView(R.id.ivSale);
        SimpleDraweeView ivlabel = (SimpleDraweeView) helper.getView(R.id.ivlabel);
        LinearLayout mlPrice = (LinearLayout) helper.getView(R.id.llPrice);

        ImageLoader.loadRoundImageView(imageUrl, imageView, YHDXUtils.dip2px(2), "!/fw/330", R.drawable.defaault_squ_bg, 171, 171);
        showSaleOut(productBean, helper);
        fillReturnView(helper, productBean);
        TextView mTitleTv = (TextView) helper.getView(R.id.tv_title);
        HomeUtils.getInstance().setTitleContent(productBean, mTitleTv);
        fillPrice(helper, productBean);
        fillLabelView(helper, productBean, false, ivSale, ivlabel);

        TextView mTvPreheat = (TextView) helper.getView(R.id.tv_preheat_date);
        TextView mTvSaleOutTv = (TextView) helper.getView(R.id.tv_sold_out);
        // When there is promotion info, the sold-out text depends on both the promotion status and
        // the soldout flag, and a preheat date may show. Without it, only soldout counts and the
        // preheat date is hidden.
        if (productBean.promote_info != null) {
            HomeUtils.getInstance().showNone(mTvSaleOutTv, productBean.promote_info.status, productBean.soldout);
            BusinessUtils.setPreheat(productBean.promote_info, mTvPreheat);
        } else {
            HomeUtils.getInstance().showSaleOut(mTvSaleOutTv, productBean.soldout);
            mTvPreheat.setVisibility(View.GONE);
        }
        //labelText 有可能为null,这里一起做判断处理
        if (productBean.labelText == null || productBean.labelText.isEmpty()) {
            // With no label text, the price row is pushed down 25dp so it lines up with cards
            // whose label row is filled; otherwise the padding is cleared, since recycled rows
            // keep the padding they were last given.
            mlPrice.setPadding(0, YHDXUtils.dip2px(25), 0, 0);
        } else {
            mlPrice.setPadding(0, YHDXUtils.dip2px(0), 0, 0);
        }

    }

    private void promotionContent(BaseViewHolder helper, HomeBean item, int position) {
        HomePromotionBean promotionBean = (HomePromotionBean) item;
        // Only the first holder's view is cached. Later promotion binds call setData on that
        // cached view, not on the view of the holder passed in.
        if (homePromotionView == null) {
            homePromotionView = helper.getView(R.id.homePromotionView);
        }
        homePromotionView.setData(promotionBean.data);
    }

    private void livePromotionContent(BaseViewHolder helper, HomeBean item, int position) {
        HomeLiveTimelineBean timelineBean = (HomeLiveTimelineBean) item;
        // Same caching as the promotion view: later timeline binds update the view that was bound
        // first.
        if (homeLiveTimelineView == null) {
            homeLiveTimelineView = helper.getView(R.id.homelivetimeline);
        }
        homeLiveTimelineView.setData(timelineBean.data);
    }

    private void subjectImageContent(BaseViewHolder helper, HomeBean item, int position) {
        SimpleDraweeView simpleDraweeView = helper.getView(R.id.image);
        HomeFloorBean floorInfo = (HomeFloorBean) item;
        // With an empty floor list nothing is loaded and no listener is set, so a recycled view
        // keeps its earlier image and click handler. Only the first entry is shown, at the screen
        // width minus 24dp.
        if (!floorInfo.floorEntityList.isEmpty()) {
            HomeHeadBean headEntity = floorInfo.floorEntityList.get(0);
            // GIF URLs take the animated loader; other images go through the loader that sizes
            // height dynamically from the given width.
            if (ImageLoader.isGif(headEntity.image)) {
                ImageLoader.loadNetGIFDynamic(simpleDraweeView, headEntity.image, YHDXUtils.m_widthPixels - YHDXUtils.dip2px(12 * 2));
            } else {
                ImageLoader.loadDynamicHeight(simpleDraweeView, headEntity.image, YHDXUtils.m_widthPixels - YHDXUtils.dip2px(12 * 2));
            }
            setClickSubjt(headEntity, simpleDraweeView);
        }
    }

    private void subjectImageTwoContent(BaseViewHolder helper, HomeBean item, int position) {
        // Each ImageSizeBean gives width, height, corner radius in dp and a placeholder for one
        // slot. Index i in this list pairs with the i-th drawee child and the i-th floor entry.
        List<ImageSizeBean> list = new ArrayList<>();
        list.add(new ImageSizeBean(173, 90, 0, R.drawable.img_floor_two));
        list.add(new ImageSizeBean(173, 90, 0, R.drawable.img_floor_two));
        handleGroupView(helper, item, list);
    }

    private void subjectImageThreeContent(BaseViewHolder helper, HomeBean item, int position) {
        List<ImageSizeBean> list = new ArrayList<>();
        list.add(new ImageSizeBean(113, 113, 0, R.drawable.defaault_squ_bg));
        list.add(new ImageSizeBean(113, 113, 0, R.drawable.defaault_squ_bg));
        list.add(new ImageSizeBean(113, 113, 0, R.drawable.defaault_squ_bg));
        handleGroupView(helper, item, list);
    }

    private void subjectImageLeftContent(BaseViewHolder helper, HomeBean item, int position) {
        List<ImageSizeBean> list = new ArrayList<>();
        list.add(new ImageSizeBean(232, 113, 0, R.drawable.img_floor_two));
        list.add(new ImageSizeBean(113, 113, 0, R.drawable.defaault_squ_bg));
        handleGroupView(helper, item, list);
    }

    private void subjectImageRightContent(BaseViewHolder helper, HomeBean item, int position) {
        List<ImageSizeBean> list = new ArrayList<>();
        list.add(new ImageSizeBean(113, 113, 0, R.drawable.defaault_squ_bg));
        list.add(new ImageSizeBean(232, 232, 0, R.drawable.img_floor_two));
        handleGroupView(helper, item, list);
    }

    /**
     * Only SimpleDraweeView children of R.id.layout count as slots, so other children (spacers,
     * dividers) are skipped. floorEntityList and the size list must each hold at least as many
     * entries as there are drawee slots, or get(i) throws.
     */
    private void handleGroupView(BaseViewHolder helper, HomeBean item, List<ImageSizeBean> list) {
        LinearLayout ll = helper.getView(R.id.layout);
        List<SimpleDraweeView> childs = new ArrayList<>();
        for (int i = 0; i < ll.getChildCount(); i++) {
            View view = ll.getChildAt(i);
            if (view instanceof SimpleDraweeView)
                childs.add((SimpleDraweeView) view);
        }
        List<HomeHeadBean> listInfo = ((HomeFloorBean) item).floorEntityList;
        for (int i = 0; i < childs.size(); i++) {
            handleSubjt(listInfo.get(i), list.get(i), childs.get(i));
        }
    }

    private void handleSubjt(HomeHeadBean headEntity, ImageSizeBean sizeBean, SimpleDraweeView simpleDraweeView) {
        setClickSubjt(headEntity, simpleDraweeView);
        // Every floor slot loads with the 330-wide suffix; only the size, radius and placeholder
        // change from slot to slot.
        loadImage(headEntity.image, simpleDraweeView, sizeBean.radius, "!/fw/330", sizeBean.defaultResource, sizeBean.width, sizeBean.height);
    }

    /**
     * The listener captures headEntity, so a click acts on the entity bound most recently to that
     * view. Rebinding replaces the listener.
     */
    private void setClickSubjt(HomeHeadBean headEntity, SimpleDraweeView simpleDraweeView) {
        simpleDraweeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Content type 5 marks the live source as "loft" with the content id. Any other
                // type records only whether the floor is above or below.
                if (headEntity.contentType == 5) {
                    LiveUtilsEngine.getInstante().setLiveAttribute("live", headEntity.contentId, "loft");
                } else {
                    String location = headEntity.isAbove ? "upperfloor" : "lowerfloor";
                    LiveUtilsEngine.getInstante().setLiveAttribute("", "", location, "");
                }
                BusinessUtils.homeSkipUtils(new HomeSkipEntity(headEntity.contentType, headEntity.contentId));
                DataStatisticsEngine.getInstance().clickHomeFloor("" + headEntity.Id, LoginEngine.getUser().userid + "", headEntity.isAbove, "" + headEntity.contentType, headEntity.contentId);
                // Type 1 sends a second statistics event for opening a product detail, with
                // contentId passed as both the content and product id.
                if (headEntity.contentType == 1) {
                    DataStatisticsEngine.getInstance().clickFloorOpenGoosDetai("" + headEntity.Id, LoginEngine.getUser().userid + "", headEntity.isAbove, "" + headEntity.contentType, headEntity.contentId, headEntity.contentId);
                }
                String locationVar = headEntity.isAbove ? "up" : "down";
                String modelTypeId = "";
                // Only types 1 (product) and 3 (topic) produce a model type, so the analytics
                // event below fires just for those two.
                if(headEntity.contentType == 1){
                    modelTypeId = "product";
                }else if(headEntity.contentType == 3){
                    modelTypeId = "topic";
                }

                if (!TextUtils.isEmpty(modelTypeId)) {
                    Map<String, Object> params = new HashMap<String, Object>();
                    params.put("modellocation_var", locationVar);
                    params.put("modelid", headEntity.contentId);//点击模块内容
                    params.put("modelTypeID", modelTypeId);//点击模块类型
                    YiGuanAnalysisEngine.getInstance().trackEvent(AppContext.getApp(), "laymodel_event", params);
                }
            }
        });
    }


    /**
     * area is a corner radius in dp, converted to pixels here. The loader handles both plain
     * images and GIFs with the given size hint.
     */
    private void loadImage(String imageUrl, SimpleDraweeView simpleDraweeView, float area, String suffix, int defaultResource, int width, int height) {
        ImageLoader.loadImageAndGifView(imageUrl, simpleDraweeView, YHDXUtils.dip2px(area), suffix, defaultResource, width, height);
    }

    private void toSkip(View view, HomeBean item) {
        // Every click sends a skip entity with type 0 and an empty id, whatever the item is.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusinessUtils.homeSkipUtils(new HomeSkipEntity(0, ""));
            }
        });
    }

    private void resetPromotionView(HomePromotionView promotionView) {
        promotionView.setVisibility(View.GONE);
    }

    /**
     * The view is hidden first, so any early return leaves it hidden. It is shown only when the
     * response, its data and its header exist and at least one of yesterday, today or tomorrow is
     * non-empty.
     */
    public void setPromotionData(HomePromotionView promotionView, RespPromotionEntity respPromotionEntity) {
        resetPromotionView(promotionView);
        if (respPromotionEntity == null) {
            return;
        }
        if (respPromotionEntity.data == null) {
            return;
        }
        RespPromotionEntity.HeaderBean header = respPromotionEntity.data.header;
        if (header == null) {
            return;
        }
        if (header.yesterday.isEmpty() && header.today.isEmpty() && header.tomorrow.isEmpty()) {
            return;
        }
        promotionView.setVisibility(View.VISIBLE);
        promotionView.setData(respPromotionEntity.data);
    }

    public void startCountDown() {

    }

    /**
     * Cancels the countdown first, then resets. Both steps do nothing until a timeline row has
     * been bound and cached.
     */
    public void resetLiveTimeLine() {
        cancelCountDown();
        if (homeLiveTimelineView == null) {
            return;
        }
        homeLiveTimelineView.reset();
    }

    public void cancelCountDown() {
        if (homeLiveTimelineView == null) {
            return;
        }
        homeLiveTimelineView.cancelCountDown();
    }

    public void clearHomePromotion() {
        if (homePromotionView == null) {
            return;
        }
    }

    /**
     * 三宫格子内容变换
     */
    private void contentThirdChange(int index, int thrid, BaseViewHolder helper) {
        // The row root must carry RecyclerView.LayoutParams for this cast. Width is fixed to the
        // column width and height wraps content.
        LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.linearLayout);
        RecyclerView.LayoutParams linearLayoutParams = (RecyclerView.LayoutParams) linearLayout.getLayoutParams();
        linearLayoutParams.width = thrid;
        linearLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // Left cell: 12dp outer margin and a gap on the right. Middle cell: a gap on both sides.
        // Right cell: 12dp outer margin only.
        if (index == 0) {
            linearLayoutParams.setMargins(dp12, 0, divide_thrid, 0);
        } else if (index == 1) {
            linearLayoutParams.setMargins(divide_thrid, 0, divide_thrid, 0);
        } else {
            linearLayoutParams.setMargins(0, 0, dp12, 0);
        }
        linearLayout.setLayoutParams(linearLayoutParams);

    }

    /**
     * 显示售空
     */
    private void showSaleOut(HomeProductBean productBean, BaseViewHolder helper) {
        int type = productBean.soldout;
        TextView mTvSaleOutTv = (TextView) helper.getView(R.id.tv_sold_out);
        // How the soldout code maps to text and visibility is up to HomeUtils.showSaleOut.
        HomeUtils.getInstance().showSaleOut(mTvSaleOutTv, type);
    }

    /**
     * 设置标题
     */
    private void fillTitle(BaseViewHolder helper, HomeProductBean productBean) {
        helper.setText(R.id.tv_title, StringUtils.getString(productBean.abbreviation));
    }

    /**
     * 设置价格
     */
    private void fillPrice(BaseViewHolder helper, HomeProductBean productBean) {
        String price = StringUtils.getString(productBean.price);
        String vipPrice = StringUtils.getString(productBean.vipPrice);
        HomePriceView mInlPrice = (HomePriceView) helper.getView(R.id.ll_price);
        HomePriceView mLlLinePrice = (HomePriceView) helper.getView(R.id.ll_price_line);
        // The shown price depends on the user's identity through HomePriceUtils, and the second
        // price view shows the brokerage amount.
        HomePriceUtils.setPriceByIdentity(mInlPrice, price, vipPrice);
        HomePriceUtils.setIncomePrice(mLlLinePrice, productBean.brokerageAmount);
    }

    /**
     * 设置三宫格价格
     */
    private void fillThirdPrice(BaseViewHolder helper, HomeProductBean productBean) {
        String price = StringUtils.getString(productBean.price);
        String vipPrice = StringUtils.getString(productBean.vipPrice);

        HomePriceView mInlPrice = (HomePriceView) helper.getView(R.id.ll_price);
        HomePriceView mLlLinePrice = (HomePriceView) helper.getView(R.id.ll_price_line);

        // Same as fillPrice but with the three-column price formatter, which suits the narrower
        // cell.
        HomePriceUtils.setThirdPriceByIdentity(mInlPrice, price, vipPrice);
        HomePriceUtils.setIncomePrice(mLlLinePrice, productBean.brokerageAmount);
    }

    private void fillLabelView(BaseViewHolder helper, HomeProductBean productBean, boolean isList, ImageView ivSale, SimpleDraweeView ivlabel) {
        HomeTagsManagerView mLlLable = (HomeTagsManagerView) helper.getView(R.id.ll_label);
        // Caps the tag view at two selections before setData. The sale icon and label image are
        // passed in so the tag view can drive them from isPromotion, labelImage and labelText.
        mLlLable.setMaxSelectCount(2);
        mLlLable.setData(productBean.isPromotion, ivSale, ivlabel, productBean.labelImage, productBean.labelText);
    }

    /**
     * 改变宽度和边距(推荐两列时)
     */
    private void changeRecommendLinearLayout(int index, int three, BaseViewHolder helper) {
        LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.linearLayout);
        RecyclerView.LayoutParams linearLayoutParams = (RecyclerView.LayoutParams) linearLayout.getLayoutParams();
        linearLayoutParams.width = three;
        linearLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Left column gets 12dp outside and 5dp inside; the right column mirrors it, so the inner
        // gap between the two cards is 10dp.
        if (index == 0) {
            linearLayoutParams.setMargins(dp12, 0, dp5, 0);
        } else {
            linearLayoutParams.setMargins(dp5, 0, dp12, 0);
        }
        linearLayout.setLayoutParams(linearLayoutParams);
    }

    private void changeSingleRelativeLayout(int singleHeight, View linearChartView) {
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) linearChartView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = singleHeight;
        linearChartView.setLayoutParams(layoutParams);
    }

    /**
     * 改变图片区域宽高(正方形)
     */
    private void changeRelativeLayout(int three, BaseViewHolder helper) {
        // The image area is made square, width equal to height, at the column width. Its parent
        // must be a LinearLayout for this cast.
        RelativeLayout relativeLayout = (RelativeLayout) helper.getView(R.id.relativeLayout);
        LinearLayout.LayoutParams relativeLayoutParams = (LinearLayout.LayoutParams) relativeLayout.getLayoutParams();
        relativeLayoutParams.width = three;
        relativeLayoutParams.height = three;
        relativeLayout.setLayoutParams(relativeLayoutParams);
    }

    /**
     * 设置返佣金
     */
    private void fillReturnView(BaseViewHolder helper, HomeProductBean productBean) {
        TextView returnView = (TextView) helper.getView(R.id.tv_return);
        String brokerageAmount = StringUtils.getString(productBean.brokerageAmount);

        // The income text is filled and then hidden, so on these cards the brokerage never shows
        // through tv_return.
        BusinessUtils.setIncomePrice(returnView, productBean.brokerageAmount);
        returnView.setVisibility(View.GONE);
    }


    /**
     * Call this before rows are bound, since recommendContent reads subjectCount on each bind to
     * choose the column.
     */
    public void setCount(int count) {
        subjectCount = count;
    }

    /**
     * Reads size from a URL ending "?w=<width>&h=<height>". For example "x.jpg?w=640&h=320" gives
     * width "640" (after the last "?w=", up to "&h=") and height "320" (everything after the last
     * "&h=").
     */
    private int[] getImageSize(String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl) && imageUrl.contains("&h=")) {
            int h = imageUrl.lastIndexOf("&h=");
            String height = imageUrl.substring(h + 3, imageUrl.length());
            int hi = imageUrl.lastIndexOf("?w=");
            String width = imageUrl.substring(hi + 3, imageUrl.lastIndexOf("&h="));
            // A non-numeric part makes parseInt throw. The exception is caught and printed, and
            // the method falls back to {0, 0}, as it does when "&h=" is missing or the URL is
            // empty.
            if (!TextUtils.isEmpty(height) && !TextUtils.isEmpty(width)) {
                try {
                    int[] size = {Integer.parseInt(width), Integer.parseInt(height)};
                    return size;
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        return new int[]{0, 0};
    }
}
