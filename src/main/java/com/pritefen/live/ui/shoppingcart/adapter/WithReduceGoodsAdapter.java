/*
 * Binds each reduced-price product entity to a list row: a rounded cover image, a sold-out marker,
 * a title, member and income prices, promotion labels and preheat text. A click on the row opens
 * the product detail screen. Separately, setTags stores a local tag list that screenTag uses to
 * strip matching promotion tags from entities in place, so setTags has to run before screenTag for
 * the filter to have any effect. convert later passes the same promote_info objects to the preheat
 * helper.
 */
package com.pritefen.live.ui.shoppingcart.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.PromoteEntity;
import com.pritefen.live.protocol.entity.resp.ResWithReduceGoodsEntity;
import com.pritefen.live.ui.home.HomePriceUtils;
import com.pritefen.live.ui.home.HomeUtils;
import com.pritefen.live.ui.home.view.HomePriceView;
import com.pritefen.live.ui.home.view.HomeTagsManagerView;
import com.pritefen.live.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.YHDXUtils;

import java.util.ArrayList;
import java.util.List;

public class WithReduceGoodsAdapter extends BaseQuickAdapter<ResWithReduceGoodsEntity.ReduceProductDataEntity, BaseViewHolder> {

    /**
     * Local tags that screenTag filters against. The list starts empty, so screenTag keeps every
     * incoming tag until setTags is called. It must not be set to null, because screenTag iterates
     * it directly.
     */
    private List<PromoteEntity.Tags> tags = new ArrayList<>();

    public WithReduceGoodsAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    public void setTags(List<PromoteEntity.Tags> tags) {
        this.tags = tags;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ResWithReduceGoodsEntity.ReduceProductDataEntity item, int position) {


        String imageUrl = item.squareCoverImage;
        SimpleDraweeView imageView = (SimpleDraweeView) helper.getView(R.id.with_reduce_goods_imageView);
        LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.linearLayout);
        // The corner radius is 2dp converted to pixels, and the default banner drawable is passed
        // to the loader along with the URL.
        ImageLoader.loadRoundImageView(imageUrl, imageView, YHDXUtils.dip2px(2), "!/fw/330", R.drawable.default_banner_home, 171, 171);

        ImageView imgViewHot = (ImageView) helper.getView(R.id.ivSale);
        SimpleDraweeView imgViewlabel=(SimpleDraweeView)helper.getView(R.id.ivlabel);

        int isSoldOut           = item.soldout;
        View viewSoldOut = helper.getView(R.id.tv_sold_out);
        HomeUtils.getInstance().showSaleOut(viewSoldOut,isSoldOut);

        //赚及时到账
        TextView tvReturn       =(TextView)helper.getView(R.id.tv_return);
        String returnExtract = StringUtils.getString(item.brokerageAmount);
        // The brokerage amount is never written into tv_return, which is always hidden here; the
        // amount reaches the screen through the income price line below.
        tvReturn.setVisibility(View.GONE);
        setTitleContent(item,helper.<TextView>getView(R.id.with_reduce_goods_tv_title));
        String currentIncome = StringUtils.getString(item.price);
        String priceGold        = StringUtils.getString(item.vipPrice);;
        HomePriceView homePriceView     = (HomePriceView) helper.getView(R.id.with_reduce_goods_ll_price);
        HomePriceView homePriceLine     = (HomePriceView) helper.getView(R.id.with_reduce_goods_ll_price_line);

        // Both the regular and the member price are handed over, and the helper decides which to
        // display.
        HomePriceUtils.setPriceByIdentity(homePriceView,currentIncome,priceGold);
        HomePriceUtils.setIncomePrice(homePriceLine,returnExtract);

        HomeTagsManagerView ll_label = (HomeTagsManagerView) helper.getView(R.id.with_reduce_goods_ll_label);

        ll_label.setData(item.isPromotion,imgViewHot,imgViewlabel,item.labelImage,item.labelText);

        //预热
        TextView tv_preheat_date = (TextView) helper.getView(R.id.with_reduce_goods_tv_preheat_date);
        BusinessUtils.setPreheat(item.promote_info, tv_preheat_date);

        // The listener sits on the row's inner LinearLayout rather than the whole item view, and
        // the captured final item supplies the merchandiseId of the row as it was bound.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductDetailThirdActivity.gotoActivity(mContext,item.merchandiseId);
            }
        });

    }


    //筛选标签
    public void screenTag(List<ResWithReduceGoodsEntity.ReduceProductDataEntity> datas) {
        // Changes the entities in place. A tag is kept only when it matches no local tag by text
        // or type, so with an empty local tag list every tag is kept. An entity's tag list is
        // replaced only when at least one tag was kept.
        for (ResWithReduceGoodsEntity.ReduceProductDataEntity entity : datas) {
            if (entity.promote_info != null && entity.promote_info.tags != null) {
                List<PromoteEntity.Tags> newTags = new ArrayList<>();
                if (!(entity.promote_info.tags == null || entity.promote_info.tags.isEmpty())) {
                    for (PromoteEntity.Tags tags : entity.promote_info.tags) {
                        boolean same = false;
                        for (PromoteEntity.Tags local : this.tags) {
                            // Once same becomes true it stays true, though the loop still visits
                            // every local tag. For example, with local tags [{text "A", type "1"}]
                            // and entity tags [{"A","2"}, {"B","3"}], the first is dropped by its
                            // text and the list becomes [{"B","3"}].
                            same = same || TextUtils.equals(local.text, tags.text) || TextUtils.equals(local.type, tags.type);
                        }
                        // newTags.contains skips a tag already kept, as judged by Tags.equals.
                        if (!same && (!newTags.contains(tags))) {
                            newTags.add(tags);
                        }
                    }
                }
                if (!newTags.isEmpty()) {
                    entity.promote_info.tags = newTags;
                }
            }
        }
    }



    /**
     * Builds the title from the abbreviation, the first merchandise tag's title and the
     * merchandise type, and leaves the formatting to HomeUtils. The tag is an empty string when
     * the list is null or empty, and a null entity or view returns without touching the view.
     */
    public void setTitleContent(ResWithReduceGoodsEntity.ReduceProductDataEntity productDataEntity,TextView textView){
        if(productDataEntity==null||textView==null){
            return;
        }
        String tag= "";
        List<ResWithReduceGoodsEntity.ReduceProductTagEntity> merchandiseTags=productDataEntity.merchandiseTags;
        if(merchandiseTags!=null&&!merchandiseTags.isEmpty()){
            tag=merchandiseTags.get(0).merchandiseTagTitle;
        }
        String styleName=productDataEntity.abbreviation;
        String region=productDataEntity.merchandiseType;
        HomeUtils.getInstance().setTitle(styleName,tag,region,textView);
    }

}
