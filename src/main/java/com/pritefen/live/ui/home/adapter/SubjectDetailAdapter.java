/*
 * Renders a subject detail page in a RecyclerView by mapping each HomeBean's item type to one of
 * six layouts and sizing each view from the screen width. convert dispatches on the view type to a
 * binder for that module. Image and coupon binders get a URL from getImageUrl, read the pixel size
 * carried in the URL with getImageSize, and set layout params before loading the image.
 * Special-topic binders instead attach a Fresco controller listener that sets the height once the
 * final image has arrived. Product binders share the label, rebate, title and price filling in
 * subjectCommon, and the casts of mContext to Activity mean the adapter needs an Activity context.
 */
package com.pritefen.live.ui.home.adapter;

import android.app.Activity;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.imageloader.ImageLoaderConfig;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.protocol.entity.resp.HomeBean;
import com.pritefen.live.protocol.entity.resp.HomeProductBean;
import com.pritefen.live.protocol.entity.resp.HomeTitleBean;
import com.pritefen.live.protocol.entity.resp.SubjectDetailCouponEntity;
import com.pritefen.live.protocol.entity.resp.SubjectSpecialTopicImageEntity;
import com.pritefen.live.ui.home.HomePriceUtils;
import com.pritefen.live.ui.home.HomeUtils;
import com.pritefen.live.ui.home.view.HomeLabelView;
import com.pritefen.live.ui.home.view.HomePriceView;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.YHDXUtils;

import java.util.List;

public class SubjectDetailAdapter extends BaseMultiItemQuickAdapter<HomeBean,BaseViewHolder> {
    /**
     * These pixel sizes are computed once, when the adapter is built, from dip2px and
     * YHDXUtils.m_widthPixels, so a later change of screen width does not reach these final
     * fields.
     */
    private final int dp12 = YHDXUtils.dip2px(12);
    private final int dp8 = YHDXUtils.dip2px(8);
    private final int dp5 = YHDXUtils.dip2px(5);
    private final int dp36 = YHDXUtils.dip2px(36);
    private int paddingTopBottom = YHDXUtils.dip2px(8);//专题内容中间的边距
    private int marginTop = YHDXUtils.dip2px(12);
    private int marginBottom = 0;
    /**
     * The coupon layouts subtract this 24dp from the display width as the combined 12dp left and
     * right outer margins.
     */
    private int lineSpace = YHDXUtils.dip2px(24);
    /**
     * Splits the screen width, less 36dp of total horizontal spacing, into three equal parts using
     * integer division.
     */
    private final int width_thrid = (YHDXUtils.m_widthPixels - dp36) / 3;
    /**
     * The 34dp equals the horizontal margins given to two-column cells: 12dp outer plus 5dp inner
     * on each side, 12+5+5+12. On a 1080px screen at density 3, 34dp is 102px, so each column is
     * (1080-102)/2 = 489px.
     */
    private final int width_two = (YHDXUtils.m_widthPixels - YHDXUtils.dip2px(34))/2;//2列专题宽度
    //专题高度
    private final int singleHeight = (YHDXUtils.m_widthPixels- YHDXUtils.dip2px(24))*102/106;
    /**
     * Integer math runs left to right, so the division truncates before scaling: at 1080px and
     * density 3, (1080-108)/2 = 486, and 486*160/340 = 228.
     */
    private final int twoHeight = (YHDXUtils.m_widthPixels-YHDXUtils.dip2px(36))/2*160/340;
    private final int thirdHeight = (YHDXUtils.m_widthPixels-YHDXUtils.dip2px(48))/3*234/218;

    /**
     * Each key registered here must match the item type reported by a HomeBean in the list; keys 2
     * and 3 map to different layouts even though their notes match.
     */
    public SubjectDetailAdapter(List<HomeBean> data) {
        super(data);
        addItemType(0, R.layout.item_image_subject_detail);//图片模块
        addItemType(1,R.layout.item_single_product_subject);//单个产品模块
        addItemType(2, R.layout.item_theme_subject);//优惠券，专题图片模块
        addItemType(3, R.layout.item_subject_coupon_image_layout);//优惠券，专题图片模块
        addItemType(4, R.layout.item_double_product_subject);//2列产品模块
        addItemType(5,R.layout.item_subject_title);//标题模块
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean item, int position) {
        switch (helper.getItemViewType()){
            case 0:
                imageContent(helper,item,position);
                break;
            case 1:
                productContent(helper,item,position);
                break;
            case 2:
                ImageCoupon(helper,item,position);
                break;
            case 3:
                SpecialTopic(helper,item,position);
                break;
            case 4:
                productDoubleContent(helper,item,position);
                break;
            case 5:
                titleCoupon(helper,item,position);
                break;
        }
    }

    private void titleCoupon(BaseViewHolder helper, HomeBean item, int position) {

    }

    private void ImageCoupon(BaseViewHolder helper, HomeBean item, int position) {
        String imageUrl = getImageUrl(item, (SimpleDraweeView) helper.getView(R.id.imageView));
        SubjectDetailCouponEntity homeBean = (SubjectDetailCouponEntity)item;
        // Column index of the coupon within its row. For example, with 3 columns, location 7 gives
        // 7%3 = 1, the middle cell; for any column count other than 2 or 3 it stays 0.
        int modelPosition = 0;
        if(homeBean.getColumns()==2){
            modelPosition = homeBean.getLocation()%2;
        }else if(homeBean.getColumns()==3){
            modelPosition = homeBean.getLocation()%3;
        }
        CouponImageViewLayout(helper,homeBean.getColumns(),imageUrl,modelPosition,homeBean);
    }

    private void SpecialTopic(BaseViewHolder helper, HomeBean item, int position) {
        SubjectSpecialTopicImageEntity homebean = (SubjectSpecialTopicImageEntity)item;
        // Always taken modulo 2, whatever the column count, because only one-column and two-column
        // topics are laid out.
        int modelPosition = homebean.getLocation()%2;
        // Uses the entity's image field directly instead of getImageUrl, so the view's visibility
        // is not reset on this path.
        SpecialTopicImageViewLayout(helper,homebean.getColumns(),homebean.image,modelPosition,homebean);

    }

    private void imageContent(BaseViewHolder helper, HomeBean item, int position) {
        SimpleDraweeView view = (SimpleDraweeView) helper.getView(R.id.imageView);
        String imageUrl = getImageUrl(item,view);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)view.getLayoutParams();
        // Width and height are read from the URL query, so this path needs no decode before
        // sizing.
        int[] imageSize = getImageSize(imageUrl);
        // Without a parsed size, the image loads into whatever layout params the recycled view
        // already holds.
        if(imageSize[0]==0||imageSize[1]==0){
            ImageLoader.loadNetImage(imageUrl,view);
            return;
        }
        // Height keeps the image's aspect ratio at full display width. For example, a 750x300
        // image on a 1080px display gets 1080*300/750 = 432px.
        int screenWidth = ((Activity)mContext).getWindowManager().getDefaultDisplay().getWidth()-0;
        layoutParams.height = screenWidth*imageSize[1]/imageSize[0];
        layoutParams.width = screenWidth;
        layoutParams.leftMargin =0;
        layoutParams.rightMargin = 0;
        layoutParams.topMargin = marginTop;
        layoutParams.bottomMargin = YHDXUtils.dip2px(8);
        view.setLayoutParams(layoutParams);
        // The computed width and height go to ImageLoader together with the suffix string and the
        // default banner placeholder.
        ImageLoader.loadImageView(imageUrl, view,"!/fw/640", R.drawable.default_banner_home,layoutParams.width,layoutParams.height);
    }

    /**
     * Sizes a two-column topic image to a fixed 340:160 box at the two-column width when the final
     * image arrives. The decoded image size is ignored.
     */
    public void setSpeicalTopicListener(final SimpleDraweeView simpleDraweeView, String imageUrl) {
        BaseControllerListener listener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                // Fresco can report the final image with no info; the layout is then left as it
                // was.
                if (imageInfo == null) {
                    return;
                }
                ViewGroup.LayoutParams vl = simpleDraweeView.getLayoutParams();
                vl.width =(YHDXUtils.m_widthPixels - YHDXUtils.dip2px(34))/2;
                vl.height = vl.width*160/340;
                simpleDraweeView.setLayoutParams(vl);
            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                Logger.d("TAG", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
            }
        };
        // The URL goes through ImageLoaderConfig.backgroundStyle before parsing, so the loaded URI
        // is that transformed string.
        Uri uri = Uri.parse(ImageLoaderConfig.backgroundStyle(imageUrl));
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(listener)
                .setUri(uri)
                .build();
        // Setting the controller starts the load. The listener runs after the binder has returned,
        // so the size change reaches the view asynchronously.
        simpleDraweeView.setController(controller);
    }

    /**
     * Scales the image to the full screen width.
     */
    public void setControllerListener(final SimpleDraweeView simpleDraweeView, String imageUrl) {
        setControllerListener(simpleDraweeView, imageUrl, YHDXUtils.m_widthPixels);
    }

    /**
     * Once the final image is known, sets the view to targetWidth and scales the height by the
     * same factor, which keeps the decoded image's aspect ratio.
     */
    private void setControllerListener(final SimpleDraweeView simpleDraweeView, String imageUrl, final int targetWidth) {
        BaseControllerListener listener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                if (imageInfo == null) {
                    return;
                }
                int height = imageInfo.getHeight();
                int width = imageInfo.getWidth();
                // For example, a 750x1000 image at a 1080px target width scales by 1.44 to 1440px high.
                float scale = (targetWidth*1.0f / width);
                ViewGroup.LayoutParams vl = simpleDraweeView.getLayoutParams();
                vl.width =targetWidth ;
                vl.height = (int) (height*scale);
                simpleDraweeView.setLayoutParams(vl);
            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                Logger.d("TAG", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
            }
        };
        Uri uri = Uri.parse(ImageLoaderConfig.backgroundStyle(imageUrl));
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(listener)
                .setUri(uri)
                .build();
        simpleDraweeView.setController(controller);
    }




    /**
     * 设置标题等item的显示内容
     *
     * @param item
     * @param view
     */
    public String getImageUrl(HomeBean item, SimpleDraweeView view) {
        String imageUrl = "";
        // Visibility is set back to visible first because recycled holders may have been hidden by
        // an earlier item; it is hidden again below only for items that carry no image.
        view.setVisibility(View.VISIBLE);
        if (item instanceof HomeTitleBean) {
            HomeTitleBean h = (HomeTitleBean) item;
            imageUrl = h.imageUrl;
        } else if (item instanceof SubjectDetailCouponEntity) {
            int type = ((SubjectDetailCouponEntity) item).type;
            // Type 1 is a claimable coupon whose picture depends on claim state. Type 2 uses the
            // merchant image. Any other type hides the view and leaves the URL empty.
            if (1 == type) {
                boolean isReapt = ((SubjectDetailCouponEntity) item).isRepeatAward();
                boolean hasReceived = ((SubjectDetailCouponEntity) item).hasReceived();

                if (!isReapt && hasReceived) {//不能重复领取的优惠券，并且已经领取了
                    imageUrl = ((SubjectDetailCouponEntity) item).usedImage;//已领完的优惠券图
                } else {
                    imageUrl = ((SubjectDetailCouponEntity) item).unUsedImage;//未领完的优惠券图，能重复领取的优惠券
                }
            } else if (2 == type) {
                imageUrl = ((SubjectDetailCouponEntity) item).merchimage;
            } else {
                view.setVisibility(View.GONE);
            }
        } else {
            view.setVisibility(View.GONE);
        }
        // A null field becomes an empty string, so getImageSize and the loaders never receive null
        // from here.
        if (imageUrl == null) {
            imageUrl = "";
        }
        return imageUrl;
    }



    /**
     * 设置单个商品模块的内容
     *
     * @param item
     * @param position
     */
    private void productContent(BaseViewHolder helper, HomeBean item, int position) {
        HomeProductBean homeProductBean = (HomeProductBean) item;
        String imageUrl = homeProductBean.squareCoverImage;
        int soldout = homeProductBean.soldout;

        ImageLoader.loadNetImage(imageUrl, (SimpleDraweeView) helper.getView(R.id.imageView));
        // The sold-out tag's visibility follows whether soldout equals 1.
        if(soldout ==1){
            helper.setGone(R.id.tv_sold_out,true);
        }else{
            helper.setGone(R.id.tv_sold_out,false);
        }



        fillLabelView(helper, homeProductBean);
        subjectCommon(helper, homeProductBean);
    }

    /**
     * 返回视图跟文本
     *
     * @param helper
     * @param homeProductBean
     */
    private void fillReturnView(BaseViewHolder helper, HomeProductBean homeProductBean) {
        TextView tv_return = (TextView) helper.getView(R.id.tv_return);
        final String brokerageAmount = StringUtils.getString(homeProductBean.brokerageAmount);
        HomeUtils.getInstance().fillReturnView(tv_return, brokerageAmount);
    }


    /**
     * 满减的模块标签
     *
     * @param helper
     * @param homeProductBean
     */
    private void fillLabelView(BaseViewHolder helper, HomeProductBean homeProductBean) {
        HomeLabelView ll_label = (HomeLabelView) helper.getView(R.id.ll_label);
        HomeUtils.getInstance().fillLabelView(ll_label, homeProductBean, false);
    }

    /**
     * 设置2列模块的内容
     *
     * @param item
     * @param position
     */
    private void productDoubleContent(BaseViewHolder helper, HomeBean item, int position) {
        HomeProductBean homeProductBean = (HomeProductBean) item;
        // An even location puts the product in the left column and an odd one in the right, which
        // picks the margins set below.
        int modelPosition = homeProductBean.getLocation() % 2;
        String imageUrl = homeProductBean.squareCoverImage;
        // The image container is made square at the two-column width.
        changeRelativeLayout(width_two, helper);
        changeRecommendLinearLayout(modelPosition, width_two, helper);
        // Loads the cover with corners rounded by 2dp, passing the suffix string, the placeholder
        // and a 171x171 size to ImageLoader.
        ImageLoader.loadRoundImageView(imageUrl, (SimpleDraweeView) helper.getView(R.id.imageView),YHDXUtils.dip2px(2),"!/fw/330", R.drawable.default_banner_home,171,171);
        int soldout = homeProductBean.soldout;
        HomeUtils.getInstance().showSaleOut(helper.getView(R.id.tv_sold_out), soldout);
        //最近的满减活动
        fillLabelView(helper, homeProductBean);
        subjectCommon(helper, homeProductBean);
    }

    private void changeRelativeLayout(int width, BaseViewHolder helper) {
        RelativeLayout relativeLayout = (RelativeLayout) helper.getView(R.id.relativeLayout);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)relativeLayout.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width;
        relativeLayout.setLayoutParams(layoutParams);
    }
    private void changeRecommendLinearLayout(int position, int width, BaseViewHolder helper) {
        LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.linearLayout);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) linearLayout.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
        // The left column gets the 12dp outer margin on its left and 5dp toward the gutter; the
        // right column mirrors this. That gives the 34dp total that width_two was computed from.
        if (position == 0) {
            layoutParams.setMargins(dp12, paddingTopBottom, dp5, paddingTopBottom);
        } else {
            layoutParams.setMargins(dp5, paddingTopBottom, dp12, paddingTopBottom);
        }
        linearLayout.setLayoutParams(layoutParams);
    }
    /**
     * 商品的返利、标题和价格
     *
     * @param helper
     * @param homeProductBean
     */
    private void subjectCommon(BaseViewHolder helper, HomeProductBean homeProductBean) {
        fillReturnView(helper, homeProductBean);
        fillTitleContent(helper, homeProductBean);
        // Both the plain price and the VIP price go to the main price view and to the line price
        // view; HomePriceUtils decides what each one shows.
        String noModelPrice = StringUtils.getString(homeProductBean.price);
        String modelPrice = StringUtils.getString(homeProductBean.vipPrice);
        HomePriceView views = (HomePriceView) helper.getView(R.id.ll_price);
        HomePriceView view_line = (HomePriceView) helper.getView(R.id.ll_price_line);

        HomePriceUtils.setPriceByIdentity(views, noModelPrice, modelPrice);
        HomePriceUtils.setLinePriceByIdentity(view_line, noModelPrice, modelPrice);
    }


    /**
     * 标题内容
     *
     * @param helper
     */
    private void fillTitleContent(BaseViewHolder helper, HomeProductBean homeProductBean) {
        TextView textView = (TextView) helper.getView(R.id.tv_title);
        HomeUtils.getInstance().setTitleContent(homeProductBean, textView);

    }
    private void SpecialTopicImageViewLayout(BaseViewHolder base,int type,String imageUrl,int location,SubjectSpecialTopicImageEntity entity){
        if(type==1){
            // A topic counts as linked only when specialTopicId is non-empty and not "0". Column
            // values other than 1 or 2 fall through with no layout or load.
            if(!TextUtils.isEmpty(entity.specialTopicId)&&entity.specialTopicId!=null&&!entity.specialTopicId.equals("0")){
                singleSpecialTopic(base,imageUrl,true);
            }else{
                singleSpecialTopic(base,imageUrl,false);
            }
        }else if(type==2){
            twoSpecialTopic(base,imageUrl,location);
        }
    }

    private void singleSpecialTopic(BaseViewHolder base,String imageUrl,boolean hasSpecialId){
        SimpleDraweeView image = (SimpleDraweeView) base.getView(R.id.imageView);
        changeTopicSingleLinearLayout(0,YHDXUtils.m_widthPixels- YHDXUtils.dip2px(24),base,hasSpecialId);
        // The target width passed to the listener matches the container width set just above:
        // screen less 24dp when linked, full screen otherwise. The scaled image therefore fills
        // its container.
        setControllerListener(image, imageUrl, hasSpecialId ? YHDXUtils.m_widthPixels- YHDXUtils.dip2px(24) : YHDXUtils.m_widthPixels);
    }
    private void twoSpecialTopic(BaseViewHolder base, String imageUrl, int location) {
        SimpleDraweeView image = (SimpleDraweeView) base.getView(R.id.imageView);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) image.getLayoutParams();
        image.setLayoutParams(layoutParams);
        // The container takes the two-column width and margins, and setSpeicalTopicListener then
        // fixes the image height when the load finishes.
        changeTopicDoubleLinearLayout(location, width_two, base);
        setSpeicalTopicListener(image, imageUrl);
    }
    private void CouponImageViewLayout(BaseViewHolder helper,int type,String imageUrl,int begin,SubjectDetailCouponEntity entity){
        // Column counts other than 1, 2 or 3 fall back to the single-column layout.
        if(type==1) {
            singleCoupon(helper, imageUrl, entity);
        }else if(type==2){
            twoCoupon(helper,imageUrl,begin,entity);
        }else if(type==3){
            threeCoupon(helper,imageUrl,begin,entity);
        }else{
            singleCoupon(helper,imageUrl,entity);
        }
    }

    private void singleCoupon(BaseViewHolder helper, String imageUrl, SubjectDetailCouponEntity entity) {
        changeSingleRelativeLayout(helper.getView(R.id.imageView),imageUrl);
        ImageLoader.loadNetImage(imageUrl, (SimpleDraweeView) helper.getView(R.id.imageView));
    }
    private void twoCoupon(BaseViewHolder helper, String imageUrl, int begin, SubjectDetailCouponEntity entity) {
        changeTwoRelativeLayout(helper.getView(R.id.imageView), begin,imageUrl);
        ImageLoader.loadNetImage(imageUrl, (SimpleDraweeView) helper.getView(R.id.imageView));
    }

    private void threeCoupon(BaseViewHolder helper,String imageUrl,int modelPosition,SubjectDetailCouponEntity entity){
        changeThreeRelativeLayout(helper.getView(R.id.imageView),modelPosition,imageUrl);
        ImageLoader.loadNetImage(imageUrl, (SimpleDraweeView) helper.getView(R.id.imageView));
    }

    /*优惠券模块的高度变化*/
    private int[] changeSingleRelativeLayout(View view, String imageUrl) {
        int major;
        // For example, a 1080px display at density 3 gives 1080-72 = 1008px, and a 750x300 image
        // then gets 300*1008/750 = 403px.
        int width = ((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth() - lineSpace;
        int[] size = getImageSize(imageUrl);
        if (size[0] == 0 || size[1] == 0) {
            major = 0;
        } else {
            major = size[1] * width / size[0];
        }
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        layoutParams.setMargins(dp12, paddingTopBottom, dp12, 0);
        layoutParams.width = GridLayoutManager.LayoutParams.MATCH_PARENT;
        // When the size can't be parsed, the height the view already had is kept, while the width
        // still becomes MATCH_PARENT.
        if (major > 0) {
            layoutParams.height = major;
        }
        view.setLayoutParams(layoutParams);
        return new int[]{layoutParams.width, layoutParams.height};
    }

    private int[] changeTwoRelativeLayout(View view, int modelPosition, String imageUrl) {
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int major ;
        // The display width loses 24dp plus another 12dp and is then halved. At 1080px and density
        // 3 that is (1080-72-36)/2 = 486px.
        int width = ((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth() - lineSpace - dp12;
        int[] size = getImageSize(imageUrl);
        width = width / 2;
        if (size[0] == 0 || size[1] == 0) {
            major = 0 ;
        } else {
            major = size[1] * width / size[0];
        }
        layoutParams.width = width;
        // Unlike the single layout, the height is set even when no size was parsed, in which case
        // it becomes 0.
        layoutParams.height = major;
        // The left cell gets the 12dp outer margin and the right cell 6dp toward the gutter. Only
        // the left and top margins are set; right and bottom are 0.
        if (modelPosition == 0) {
            layoutParams.setMargins(dp12, paddingTopBottom, 0, 0);
        } else {
            layoutParams.setMargins(YHDXUtils.dip2px(6), paddingTopBottom, 0, 0);
        }
        view.setLayoutParams(layoutParams);
        return new int[]{layoutParams.width, layoutParams.height};
    }

    private void changeThreeRelativeLayout(View view, int modelPosition,String imageUrl){
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams)view.getLayoutParams();
        // The display width loses 48dp and is split in three. At 1080px and density 3 that is
        // (1080-72-72)/3 = 312px, and the height is set only when the URL carries a size.
        int width = ((Activity)mContext).getWindowManager().getDefaultDisplay().getWidth() - lineSpace - dp12*2;
        layoutParams.width = width/3;
        int[] size =getImageSize(imageUrl);
        if(size[0]!=0&&size[1]!=0){
            layoutParams.height = size[1]*layoutParams.width/size[0];
        }
        // Left margins step down across the row: 12dp for the first cell, 8dp for the second and
        // 4dp for the third.
        if (modelPosition == 0) {
            layoutParams.setMargins(dp12, paddingTopBottom, 0, 0);
        } else if (modelPosition == 1){
            layoutParams.setMargins(YHDXUtils.dip2px(8), paddingTopBottom, 0, 0);
        }else{
            layoutParams.setMargins(YHDXUtils.dip2px(4), paddingTopBottom, 0, 0);
        }
        view.setLayoutParams(layoutParams);
    }

    private void changeTopicSingleLinearLayout(int position,int width,BaseViewHolder helper,boolean hasSpecialTopicId){
        LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.linearLayout);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) linearLayout.getLayoutParams();
        // A linked topic keeps the given inset width with 12dp side margins, while an unlinked one
        // spans the full screen with no side margins. Both get the same top margin and no bottom
        // margin.
        if(hasSpecialTopicId) {
            layoutParams.width = width;
        }else{
            layoutParams.width = YHDXUtils.m_widthPixels;
        }
        layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
        if(hasSpecialTopicId) {
            layoutParams.setMargins(dp12, paddingTopBottom, dp12, 0);
        }else{
            layoutParams.setMargins(0, paddingTopBottom, 0, 0);
        }
        linearLayout.setLayoutParams(layoutParams);
    }

    private void changeTopicDoubleLinearLayout(int position,int width,BaseViewHolder helper){
        LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.linearLayout);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) linearLayout.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
        // Same left and right margin split as the two-column product cells, but with no bottom
        // margin.
        if(position==0){
            layoutParams.setMargins(dp12,paddingTopBottom,dp5,0);
        }else{
            layoutParams.setMargins(dp5,paddingTopBottom,dp12,0);
        }
        linearLayout.setLayoutParams(layoutParams);
    }
    /**
     * 第一个为w，第二个为h
     */
    private int[] getImageSize(String imageUrl){

        // Expects the URL to end with "?w=W&h=H". The height is everything after the last "&h=",
        // so any parameter after it makes parsing fail.
        if(!TextUtils.isEmpty(imageUrl)&&imageUrl.contains("&h=")) {
            // For "a.jpg?w=750&h=300" the height is "300", and the width is "750", the text
            // between the last "?w=" and the last "&h=".
            String h = imageUrl.substring(imageUrl.lastIndexOf("&h=")+3,imageUrl.length());
            String w = imageUrl.substring(imageUrl.lastIndexOf("?w=")+3,imageUrl.lastIndexOf("&h="));
            if(!TextUtils.isEmpty(h) && !TextUtils.isEmpty(w)){
                int[] levels = new int[2];
                // A part that isn't an integer throws, and the method falls through to {0,0}.
                try {
                    levels[0] = Integer.parseInt(w);
                    levels[1] = Integer.parseInt(h);
                    return levels;
                }catch (Throwable e){
                    e.printStackTrace();
                }
            }
        }
        // Callers treat a zero in either slot as an unknown size and skip the aspect-ratio math.
        return new int[]{0,0};
    }
}
