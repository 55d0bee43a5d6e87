/*
 * Binds a mixed home-feed list into RecyclerView rows of five item types: titles, a full-width
 * banner image, full-width product cards, three-per-row product cards and two-per-row recommended
 * cards. The constructor works out column widths, gaps and the banner height once from the screen
 * width. convert sends each row to a binder that resizes the row's views and then fills image,
 * sold-out state, commission, title, price and labels through shared helpers. Two-per-row
 * placement depends on the count passed to setCount, so that should be set before those rows are
 * bound.
 */
package com.pritefen.live.ui.home.adapter;

import android.content.Context;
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.resp.HomeBean;
import com.pritefen.live.protocol.entity.resp.HomeProductBean;
import com.pritefen.live.protocol.entity.resp.HomeTitleBean;
import com.pritefen.live.ui.home.HomePriceUtils;
import com.pritefen.live.ui.home.HomeUtils;
import com.pritefen.live.ui.home.view.HomeLabelView;
import com.pritefen.live.ui.home.view.HomePriceView;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.YHDXUtils;

import java.util.List;

public class HomeManagerAdapter extends BaseMultiItemQuickAdapter<HomeBean,BaseViewHolder> {

    private final int dp12 = YHDXUtils.dip2px(12);
    private final int dp7 = YHDXUtils.dip2px(6);
    private final int dp5 = YHDXUtils.dip2px(5);
    //两种间隔
    private final int divide_thrid , width_thrid,width_recommend,singleHeight;
    //轮播图和Theme个数
    private int subjectCount;

    /**
     * Every final size is taken from YHDXUtils.m_widthPixels here, once, so a later change of that
     * width does not resize this adapter's rows.
     */
    public HomeManagerAdapter(Context context, List<HomeBean> data) {
        super(data);
        // Worked example on a 1080 px screen where dip2px(36), dip2px(34) and dip2px(12) give 108,
        // 102 and 36: divide_thrid = (108 - 36) / 4 = 18, width_thrid = (1080 - 108) / 3 = 324,
        // width_recommend = (1080 - 102) / 2 = 489, and singleHeight = 978 * 150 / 351 = 417,
        // keeping the 351:150 banner ratio with the multiply done before the integer divide.
        int dp36 = YHDXUtils.dip2px(36);
        //占一个屏幕三分之一，12代表的是中间两个间隙中的总间隔，出去总间隔，除4才是单个间隔
        divide_thrid = (dp36 - dp12)/4;
        //占一个屏幕三分之一，36dp是两侧的间隔
        width_thrid = (YHDXUtils.m_widthPixels - dp36)/3;
        //占一个屏幕2/4，
        width_recommend = (YHDXUtils.m_widthPixels - YHDXUtils.dip2px(34))/2;
        //单张轮播图固定高
        singleHeight = (YHDXUtils.m_widthPixels - YHDXUtils.dip2px(34)) * 150 / 351;
        addItemType(0, R.layout.item_title_home);
        addItemType(1, R.layout.item_theme_home);
        addItemType(2, R.layout.item_single_subject);
        addItemType(3, R.layout.item_thrid_subject);
        addItemType(4, R.layout.item_recommend_home);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean item, int position) {
        // Binders cast the item, so types 0 and 1 must carry a HomeTitleBean and types 2 to 4 a
        // HomeProductBean; a view type without a case here gets no binding.
        switch (helper.getItemViewType()) {
            case 0: // 这里是标题的代码
                titleContent(helper, item, position);
                break;
            case 1:
                subjectContent(helper, item, position);
                break;
            case 2:
                contentSingle(helper,item,position);
                break;
            case 3:
                //占三分之一横向
                contentThird(helper,item,position);
                break;
            case 4:
                recommendContent(helper,item,position);
                break;
        }
    }

    private void titleContent(BaseViewHolder helper,HomeBean item,int position){
        HomeTitleBean homeTitleBean = (HomeTitleBean) item;
        // Only style 3 skips writing tv_title; any other value, including unknown ones, takes the
        // default branch.
        switch (homeTitleBean.specialtopicStyle) {
            //图片模式不需要标题
            case 3:
                break;
            default:
                helper.setText(R.id.tv_title, StringUtils.getString(homeTitleBean.title));
        }
    }

    //创建一个单图
    private void subjectContent(BaseViewHolder helper,HomeBean item,int position){
        // The title bean's imageUrl is shown as a full-width banner, sized to singleHeight first;
        // the 351 and 150 passed to the loader match the ratio used for singleHeight.
        String image = ((HomeTitleBean) item).imageUrl;
        changeSingleRelativeLayout(singleHeight,helper.getView(R.id.imageView));
        ImageLoader.loadRoundImageView(image,(SimpleDraweeView) helper.getView(R.id.imageView), YHDXUtils.dip2px(2),"!/fw/640", R.drawable.default_banner_home,351,150);
    }

    //整行图片模式
    private void contentSingle(BaseViewHolder helper,HomeBean item,int position){
        // The wide coverImage goes into iv_subject with 4 dp corners and the squareCoverImage into
        // imageView without rounding; unlike the grid rows, only fillOnlySVipLabelView fills the
        // label.
        HomeProductBean productBean = (HomeProductBean)item;
        String image  = productBean.coverImage;
        String squ = productBean.squareCoverImage;
        showSaleOut(productBean,helper);
        ImageLoader.loadRoundCorImageView(image,(SimpleDraweeView) helper.getView(R.id.iv_subject),YHDXUtils.dip2px(4),"!/fw/640", R.drawable.default_banner_home,351,130);
        fillReturnView(helper,productBean);
        //全部提取出来布局都一样
        ImageLoader.loadImageView(squ,(SimpleDraweeView) helper.getView(R.id.imageView),"!/fw/640", R.drawable.default_banner_home,351,130);
        fillTitle(helper,productBean);
        fillPrice(helper,productBean);
        HomeLabelView labelView = helper.getView(R.id.homeLabelView);
        HomeUtils.getInstance().fillOnlySVipLabelView(labelView,productBean);
    }

    //占一个屏幕三分之一,占一个屏幕三分之一
    private void contentThird(BaseViewHolder helper,HomeBean item,int position){
        // The column index comes from the bean's own getLocation, not from the adapter position,
        // and the image area is made a width_thrid square before the row margins are set.
        HomeProductBean productBean = (HomeProductBean)item;
        int location = productBean.getLocation();
        changeRelativeLayout(width_thrid,helper);
        contentThirdChange(location,width_thrid,helper);
        String squ = productBean.squareCoverImage;
        ImageLoader.loadRoundImageView(squ,(SimpleDraweeView) helper.getView(R.id.imageView),YHDXUtils.dip2px(2),"!/fw/220", R.drawable.default_product_home,108,108);
        showSaleOut(productBean,helper);
        fillReturnView(helper,productBean);
        fillTitle(helper,productBean);
        fillThirdPrice(helper,productBean);
        fillLabelView(helper,productBean,true);
    }

    //占一个屏幕2/4
    private void recommendContent(BaseViewHolder helper,HomeBean item,int position){
        HomeProductBean productBean = (HomeProductBean)item;
        // Column parity counts from position subjectCount + 1: with subjectCount 3, positions 4
        // and 5 give 0 and 1 (left, right) and 6 gives 0 again; a position below that gives a
        // negative remainder in Java, which takes the right-column branch.
        int location = (position - subjectCount - 1) % 2;
        changeRelativeLayout(width_recommend,helper);
        changeRecommendLinearLayout(location,width_recommend,helper);
        ImageLoader.loadRoundImageView(productBean.squareCoverImage,(SimpleDraweeView) helper.getView(R.id.imageView),YHDXUtils.dip2px(2),"!/fw/330", R.drawable.default_banner_home,171,171);
        showSaleOut(productBean,helper);
        fillReturnView(helper,productBean);
        TextView title = helper.getView(R.id.tv_title);
        HomeUtils.getInstance().setTitleContent(productBean,title);
        fillPrice(helper,productBean);
        fillLabelView(helper,productBean,false);
    }

    //三分之一          0=0 表示在第一，1=1表示在后面
    private void contentThirdChange(int position,int width,BaseViewHolder baseViewHolder){
        // The row root is a direct RecyclerView child, hence this cast; column 0 gets dp12 outside
        // and divide_thrid inside, column 1 gets divide_thrid on both sides, and any other value
        // gets only dp12 on the right.
        LinearLayout linearLayout = (LinearLayout)baseViewHolder.getView(R.id.linearLayout);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)linearLayout.getLayoutParams();
        layoutParams.width = width;
        //必须给定一个高
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if(position == 0){
            layoutParams.setMargins(dp12,0,divide_thrid,0);
        }else if(position == 1){
            layoutParams.setMargins(divide_thrid,0,divide_thrid,0);
        }else{
            layoutParams.setMargins(0,0,dp12,0);
        }
        linearLayout.setLayoutParams(layoutParams);
    }

    //售罄
    private void showSaleOut(HomeProductBean item,BaseViewHolder helper){
        int soldout = item.soldout;
        TextView saleOut = helper.getView(R.id.tv_sold_out);
        HomeUtils.getInstance().showSaleOut(saleOut,soldout);
    }

    //标题
    private void fillTitle(BaseViewHolder helper,HomeProductBean item){
        String title = StringUtils.getString(item.abbreviation);
        helper.setText(R.id.tv_title,title);
    }

    //价格
    private void fillPrice(BaseViewHolder helper,HomeProductBean item){
        // Both price views get the same price and vipPrice strings and HomePriceUtils decides what
        // each shows; fillThirdPrice differs only in using setThirdPriceByIdentity for the main
        // view.
        String price = StringUtils.getString(item.price);
        String vipPrice = StringUtils.getString(item.vipPrice);
        HomePriceView homePriceView =  helper.getView(R.id.ll_price);
        HomePriceView homePriceViewLine = helper.getView(R.id.ll_price_line);
        HomePriceUtils.setPriceByIdentity(homePriceView,price,vipPrice);
        HomePriceUtils.setLinePriceByIdentity(homePriceViewLine,price,vipPrice);
    }

    //三分之一
    private void fillThirdPrice(BaseViewHolder helper,HomeProductBean item){
        String price = StringUtils.getString(item.price);
        String vipPrice = StringUtils.getString(item.vipPrice);
        HomePriceView homePriceView =  helper.getView(R.id.ll_price);
        HomePriceView homePriceViewLine = helper.getView(R.id.ll_price_line);
        HomePriceUtils.setThirdPriceByIdentity(homePriceView,price,vipPrice);
        HomePriceUtils.setLinePriceByIdentity(homePriceViewLine,price,vipPrice);
    }

    //标签
    private void fillLabelView(BaseViewHolder helper,HomeProductBean item,boolean isThird){
        // isThird is true for third-width rows and false for recommended rows; full-width rows use
        // the super-VIP label instead.
        HomeLabelView labelView = helper.getView(R.id.ll_label);
        HomeUtils.getInstance().fillLabelView(labelView,item,isThird);
    }

    //占一个屏幕2/4，特殊处理一下
    private void changeRecommendLinearLayout(int position,int width,BaseViewHolder baseViewHolder){
        // Column 0 gets dp12 on the outside and dp5 toward the middle, any other value mirrors it;
        // with the example sizes and dip2px(5) as 15, each column takes 489 + 36 + 15 = 540 px, so
        // two fill the 1080 px width exactly.
        LinearLayout linearLayout = (LinearLayout)baseViewHolder.getView(R.id.linearLayout);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)linearLayout.getLayoutParams();
        layoutParams.width = width;
        //必须给定一个高
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if(position == 0){
            layoutParams.setMargins(dp12,0,dp5,0);
        }else{
            layoutParams.setMargins(dp5,0,dp12,0);
        }
        linearLayout.setLayoutParams(layoutParams);
    }


    //单张轮播
    private void changeSingleRelativeLayout(int height, View relativeLayout){
        // The view's params are cast to GridLayoutManager.LayoutParams, so it must be the row root
        // under a grid layout manager; width -1 is MATCH_PARENT and the height is fixed.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams)relativeLayout.getLayoutParams();
        layoutParams.width = -1;
        layoutParams.height = height;
        relativeLayout.setLayoutParams(layoutParams);
    }
    //必须强制给定一个宽高
    private void changeRelativeLayout(int width,BaseViewHolder baseViewHolder){
        // Makes the image container a width by width square; its parent must be a LinearLayout for
        // this cast to hold.
        RelativeLayout relativeLayout = baseViewHolder.getView(R.id.relativeLayout);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)relativeLayout.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width;
        relativeLayout.setLayoutParams(layoutParams);
    }

    // 赚返佣
    private void fillReturnView(BaseViewHolder helper,HomeProductBean item){
        TextView tvReturn = helper.getView(R.id.tv_return);
        String brokerAge = StringUtils.getString(item.brokerageAmount);
        HomeUtils.getInstance().fillReturnView(tvReturn,brokerAge);
    }

    //占4个的背景有不一段处理
    public void setCount(int count){
        // Sets the offset recommendContent subtracts from the position; nothing is refreshed, so
        // rows already bound keep their margins until they are bound again.
        subjectCount = count;
    }

    //如果有图片宽高
    private int[] getImageSize(String finalPath) {
        // Reads size from a "?w=...&h=..." query, e.g. "a.jpg?w=640&h=300" gives {640, 300}; no
        // "&h=", an empty part, or text after the height that makes parsing fail yields {0, 0}.
        int[] imageWH = {0, 0};
        if (TextUtils.isEmpty(finalPath) || !finalPath.contains("&h=")) {
            return imageWH;
        }
        String h = finalPath.substring(finalPath.lastIndexOf("&h=") + 3, finalPath.length());
        String w = finalPath.substring(finalPath.lastIndexOf("?w=") + 3, finalPath.lastIndexOf("&h="));
        if (!TextUtils.isEmpty(h) && !TextUtils.isEmpty(w)) {
            try {
                return new int[]{Integer.parseInt(w), Integer.parseInt(h)};
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        return imageWH;
    }
}
