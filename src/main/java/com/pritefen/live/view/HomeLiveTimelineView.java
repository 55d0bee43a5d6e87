/*
 * Shows a timeline of live broadcasts on the home screen, made of a tab strip (homeLabelView) and
 * a content column (llContent) that holds the entries of one broadcast. setData hands the response
 * to the tab strip, which calls back through HomeLiveTabClick: tabComplete builds the first
 * highlighted broadcast, and tabClick builds the one at the clicked position. Building clears
 * llContent and then appends, in list order, a live cover card, a plain image or a run of product
 * rows for each entry, each with its own click navigation. liveBroadcasts is the state shared
 * between setData and these callbacks, so the callbacks always act on the data last accepted.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.engine.LiveUtilsEngine;
import com.pritefen.live.protocol.entity.HomeSkipEntity;
import com.pritefen.live.protocol.entity.resp.HomeProductBean;
import com.pritefen.live.protocol.entity.resp.RespLiveTimeline;
import com.pritefen.live.ui.home.HomePriceUtils;
import com.pritefen.live.ui.home.HomeUtils;
import com.pritefen.live.ui.home.view.HomePriceView;
import com.pritefen.live.ui.home.view.HomeTagsManagerView;
import com.pritefen.live.ui.live.util.LiveUtil;
import com.pritefen.live.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.YHDXUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeLiveTimelineView extends LinearLayout implements HomeLiveTabView.HomeLiveTabClick{

    /**
     * Values compared with Lives.type in builderItemView to choose which view an entry gets; an
     * entry whose type matches none of the three adds nothing.
     */
    public  final static String ITEM_IMAGE ="image";//图片
    public  final static String ITEM_LIVE ="live";//直播
    public  final static String ITEM_MERCHANISE ="merchandise";//商品

    private Context mContext;

    /**
     * Tab strip that receives the data in init and reports tab events back to this view through
     * tabClick and tabComplete.
     */
    @BindView(R.id.homeLabelView)
    HomeLiveTabView homeLabelView;
    /**
     * Cleared and refilled on each build, so it holds the entries of only one broadcast at a time.
     */
    @BindView(R.id.llContent)
    LinearLayout llContent;//容器

    private int num;
    /**
     * Broadcasts from the latest accepted data; positions from tab callbacks index into this list,
     * so it must match what was given to the tab strip.
     */
    private List<RespLiveTimeline.LiveBroadcast> liveBroadcasts = new ArrayList<>();

    /**
     * Before reset() only the first non-null setData takes effect; once reset() sets isReset
     * nothing here clears it, so every later setData rebuilds.
     */
    private boolean isReset = false;
    private boolean isInit =false;

    public HomeLiveTimelineView(Context context) {
        super(context);
        mContext = context;
        initView();
    }
    public HomeLiveTimelineView(Context context, AttributeSet attrs){
        super(context,attrs);
        mContext = context;
        initView();
    }
    /**
     * Inflates the layout into this view, binds the fields, then registers as the tab strip's
     * listener; the binding must come first or homeLabelView would still be null.
     */
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_home_live_promotion,this);
        ButterKnife.bind(this,view);
        homeLabelView.setHomeLiveTabClick(this);
    }

    /**
     * Null input is ignored. Example: setData(a) then setData(b) leaves a in place; after reset(),
     * setData(b) and every later call re-run init.
     */
    public void setData(RespLiveTimeline.DataBean dataBean) {

        if(dataBean==null){
            return;
        }

        if(!isInit){
            isInit =true;
            init(dataBean);
        }else{
            if(!isReset){
                return;
            }
            init(dataBean);
        }
    }

    /**
     * Stores the list before passing the data to the tab strip, so any tab callback that follows
     * sees the new broadcasts.
     */
    private void init(RespLiveTimeline.DataBean dataBean) {
        num = dataBean.num;
        liveBroadcasts = dataBean.liveBroadcastList;
        homeLabelView.setVisibility(View.INVISIBLE);
        homeLabelView.setData(dataBean);
        homeLabelView.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the first broadcast whose isHighlight is "1" and stops; if none is flagged, nothing
     * is built and llContent keeps its old views. Example: flags "0","0","1","1" build index 2
     * only.
     */
    private void builderItem() {
        int i = 0;
        for (RespLiveTimeline.LiveBroadcast liveBroadcast: liveBroadcasts){
            //显示默认的直播
            if(TextUtils.equals(liveBroadcast.isHighlight,"1")){
                builderItemView(i);
                break;
            }
            i++;
        }
    }

    /**
     * Returns without touching llContent when the list is empty, or when the chosen broadcast or
     * its entry list is null or empty, so the previous content stays visible. index is used as
     * given and must lie within liveBroadcasts.
     */
    private void builderItemView(int index) {

        if (liveBroadcasts.isEmpty()) {
            return ;
        }
        RespLiveTimeline.LiveBroadcast liveBroadcast = liveBroadcasts.get(index);
        if (liveBroadcast==null) {
            return ;
        }
        List<RespLiveTimeline.Lives> liveList = liveBroadcast.liveList;
        if (liveList==null||liveList.isEmpty()) {
            return ;
        }

        // Old entries are removed only after the checks pass; each entry is then appended in list
        // order.
        llContent.removeAllViews();
        for (RespLiveTimeline.Lives lives : liveList) {


            switch (lives.type){
                case ITEM_LIVE:
                    builderLiveView(lives.roomStatus,lives.coverImage,lives.roomType,lives.roomId);
                    break;
                case ITEM_IMAGE:
                    builderImageView(lives.image);
                    break;
                case ITEM_MERCHANISE:
                    builderMerchandise(lives.merchandiseList);
                    break;
            }
        }
    }

    /**
     * Inflates one cover card whose status bar depends on roomStatus: 100 hides the animated
     * badge, 200 and 400 load the live GIF into it, and any other value hides the whole bar.
     */
    private void builderLiveView(int roomStatus,String coverImage,int roomType,final String roomId) {

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the layout attributes on the XML root are not applied;
        // llContent.addView later gives the card the container's default parameters.
        View view = inflater.inflate(R.layout.item_live_promotion_video, null);

        RelativeLayout layStatus = view.findViewById(R.id.rlbar);
        TextView tvStatus = view.findViewById(R.id.tvStatus);
        SimpleDraweeView ivCover = view.findViewById(R.id.ivCover);
        SimpleDraweeView ivStatus = view.findViewById(R.id.ivStatus);
        switch (roomStatus) {
            case 100: {
                ivStatus.setVisibility(View.GONE);
                layStatus.setBackgroundResource(R.drawable.home_live_foreshow);
                tvStatus.setText("预告");
                layStatus.setVisibility(View.VISIBLE);
            }
            break;
            case 200: {
                tvStatus.setText("直播中");
                ImageLoader.loadGifRes(AppContext.getApp(), R.drawable.live, ivStatus);
                ivStatus.setVisibility(View.VISIBLE);
                layStatus.setBackgroundResource(R.drawable.home_live_ing);
                layStatus.setVisibility(View.VISIBLE);
            }
            break;
            case 400: {
                tvStatus.setText("讲解中");
                ImageLoader.loadGifRes(AppContext.getApp(), R.drawable.live, ivStatus);
                ivStatus.setVisibility(View.VISIBLE);
                // For 400 the background is replaced only when roomType is 1; otherwise the bar
                // keeps the background set in the layout.
                if(roomType ==1){
                    layStatus.setBackgroundResource(R.drawable.home_live_ing);
                }
                layStatus.setVisibility(View.VISIBLE);
            }
            break;
            default:
                layStatus.setVisibility(View.GONE);
                break;
        }



        // GIF and still covers are both loaded at the screen width less 20dp.
        if(ImageLoader.isGif(coverImage)){
            ImageLoader.loadNetGIFDynamic(ivCover,coverImage,YHDXUtils.m_widthPixels-YHDXUtils.dip2px(20));
        }else{
            ImageLoader.loadDynamicHeight(ivCover, coverImage, YHDXUtils.m_widthPixels-YHDXUtils.dip2px(20));
        }

        // The click records the room id under "live" and "livefeed" with LiveUtilsEngine before
        // LiveUtil opens the room, so the attribute is already set when navigation starts.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveUtilsEngine.getInstante().setLiveAttribute("live", roomId,"livefeed");
                LiveUtil.gotoOtherActivityByStatus(roomId, AppContext.getApp(), "");
            }
        });
        llContent.addView(view);

    }

    /**
     * Skips a null image entry; builderImage both adds the view and returns it, and the return
     * value is not needed here.
     */
    private void builderImageView(RespLiveTimeline.Images images) {
        if(images==null){
            return;
        }
        builderImage(images);
    }

    /**
     * Adds a full-width image to llContent before loading it, sized like a cover card to the
     * screen width less 20dp. On click, image.type picks the skip target: 3 gives HomeSkipEntity
     * type 3, 11 gives type 1, and 19 gives type 5 and records image.id the way a live card
     * records its room id. Any other type leaves the entity null, and it is still passed to
     * BusinessUtils.homeSkipUtils.
     */
    private View builderImage(final RespLiveTimeline.Images image) {

        SimpleDraweeView ivImage = new SimpleDraweeView(mContext);

        llContent.addView(ivImage);
        RelativeLayout.LayoutParams mImgDescLayoutParams = new RelativeLayout.LayoutParams(ivImage.getLayoutParams());

        mImgDescLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mImgDescLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if(ImageLoader.isGif(image.imageUrl)){
            ImageLoader.loadNetGIFDynamic(ivImage,image.imageUrl,YHDXUtils.m_widthPixels-YHDXUtils.dip2px(20));
        }else{
            ImageLoader.loadDynamicHeight(ivImage, image.imageUrl, YHDXUtils.m_widthPixels-YHDXUtils.dip2px(20));
        }
        ivImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeSkipEntity homeSkipEntity = null;
                switch(image.type){
                    case 3:
                        homeSkipEntity = new HomeSkipEntity(3, image.id);
                        break;
                    case 11:
                        homeSkipEntity = new HomeSkipEntity(1, image.id);
                        LiveUtilsEngine.getInstante().setLiveAttribute("", "", "timeline","");
                        break;
                    case 19:
                        homeSkipEntity = new HomeSkipEntity(5, image.id);
                        LiveUtilsEngine.getInstante().setLiveAttribute("live", image.id,"livefeed");
                        break;
                }
                BusinessUtils.homeSkipUtils(homeSkipEntity);

            }
        });
        return ivImage;

    }

    //显示商品
    private void builderMerchandise(List<HomeProductBean> homeProductBeen) {
        if(homeProductBeen==null ||homeProductBeen.isEmpty()){
           return ;
        }
        int size = homeProductBeen.size();
        int earliestPosition =0;
        for (HomeProductBean homeProductBean:homeProductBeen) {
            View view = builderMerchandise(homeProductBean, size, earliestPosition);
            llContent.addView(view);
            earliestPosition++;
        }

    }

    /**
     * Inflates one product row: a cover rounded at 2dp and requested at 108 by 108, the sold-out
     * state, the title, promotion tags on a single row, the price by identity and the brokerage
     * amount as income. The return badge is always hidden. A click records the "timeline"
     * attribute, then opens the product detail screen for merchandiseId with 4 as the extra
     * argument.
     */
    private View builderMerchandise(final HomeProductBean homeProductBean,int size,int position) {

        View item_layout = LayoutInflater.from(getContext()).inflate(R.layout.item_promotion_live_home, null);

        RelativeLayout layout = (RelativeLayout) item_layout.findViewById(R.id.layout);
        SimpleDraweeView imageView = (SimpleDraweeView) item_layout.findViewById(R.id.imageView);
        TextView soldOut = (TextView) item_layout.findViewById(R.id.tv_sold_out);
        TextView return_price = (TextView) item_layout.findViewById(R.id.tv_return);
        HomeCountDownView countDownView = (HomeCountDownView) item_layout.findViewById(R.id.homeCountDownView);
        TextView title = (TextView) item_layout.findViewById(R.id.tv_title);
        // Local variable with the same name as the tab strip field; it is the row's tag view, and
        // the field is left untouched.
        HomeTagsManagerView homeLabelView = item_layout.findViewById(R.id.homeLabelView);
        homeLabelView.setSingRow(true);
        HomePriceView ll_price = (HomePriceView) item_layout.findViewById(R.id.ll_price);
        HomePriceView llPriceLine = (HomePriceView) item_layout.findViewById(R.id.ll_price_line);
        ImageView tv_purchase = (ImageView) item_layout.findViewById(R.id.tv_purchase);
        item_layout.findViewById(R.id.lines);

        layout.setBackgroundColor(ResourcesUtil.getResourcesColor(R.color.color_FFFFFF));


        SimpleDraweeView ivlabel = item_layout.findViewById(R.id.ivlabel);

        final String merchandiseId = homeProductBean.merchandiseId;
        String coverImage = homeProductBean.coverImage;
        int isSoldOut = homeProductBean.soldout;
        String brokerageAmount = homeProductBean.brokerageAmount;
        String priceStr = StringUtils.getString(homeProductBean.price);
        String vipPriceStr = StringUtils.getString(homeProductBean.vipPrice);
        ImageLoader.loadRoundImageView(coverImage, imageView, YHDXUtils.dip2px(2),
                "!/fw/280", R.drawable.defaault_squ_bg,108,108);

        HomeUtils.getInstance().showSaleOut(soldOut, isSoldOut);

        return_price.setVisibility(View.GONE);
        HomeUtils.getInstance().setTitleContent(homeProductBean, title);
        homeLabelView.setData(homeProductBean.isPromotion, null, ivlabel,homeProductBean.labelImage, homeProductBean.labelText);
        HomePriceUtils.setThirdPriceByIdentity(ll_price,priceStr,vipPriceStr);
        HomePriceUtils.setIncomePrice(llPriceLine, brokerageAmount);

        item_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveUtilsEngine.getInstante().setLiveAttribute("", "", "timeline","");
                ProductDetailThirdActivity.gotoActivity(getContext(), merchandiseId, 4);
            }
        });
        return item_layout;
    }

    /**
     * Rebuilds the content for the tab at position, using position directly as an index into
     * liveBroadcasts.
     */
    @Override
    public void tabClick(View view, int position) {
        builderItemView(position);
    }

    /**
     * Builds the highlighted broadcast when the tab strip reports completion.
     */
    @Override
    public void tabComplete() {
        builderItem();
    }

    /**
     * The null check covers the field after the view binding has been cleared; the countdown
     * itself belongs to the tab strip.
     */
    public void cancelCountDown() {
        if (homeLabelView!=null) {
            homeLabelView.cancelCountDown();
        }
    }

    /**
     * Only sets the flag; nothing is rebuilt until the next setData.
     */
    public void reset() {
        isReset =true;
    }
}
