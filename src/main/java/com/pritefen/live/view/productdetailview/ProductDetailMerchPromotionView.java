/*
 * Renders the price and promotion block of a product detail page: name and short title, sold
 * count, the partner-add button, country of origin, the sale and original prices, the promotion
 * countdown, labels, the belt image and a tag title. setBasicInfo fills the product text. Each
 * spec entry point picks one spec item: by id, the default, or the caller's current choice.
 * setSpecifyData routes its item through setPromotionStatus, while setCurrentSelectPriceStatus
 * goes straight to setSpecifyDataWithStatus; both paths end up writing the bound child views.
 * Views that a call does not touch keep what an earlier call set. destoryCountDown must come last,
 * because it nulls every bound field.
 */
package com.pritefen.live.view.productdetailview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.AddPartnerProductMsg;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.protocol.entity.LabelsEntity;
import com.pritefen.live.protocol.entity.resp.RespProductDetailBasicEntity;
import com.pritefen.live.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.live.protocol.entity.resp.RespProductSpecifyType.IntgMerchTypeListBean;
import com.pritefen.live.ui.home.HomePriceUtils;
import com.pritefen.live.ui.home.HomeUtils;
import com.pritefen.live.ui.home.view.HomePriceView;
import com.pritefen.live.ui.home.view.HomeTagsManagerView;
import com.pritefen.live.utils.BigDecimalUtils;
import com.pritefen.live.utils.CopyUtils;
import com.pritefen.live.utils.SpecifyDefaultItemUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.ProductCountDownView;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom RelativeLayout that inflates its own layout on construction, so it can be declared in XML
 * or built in code.
 */
public class ProductDetailMerchPromotionView extends RelativeLayout {
    /**
     * Every BindView field is filled by ButterKnife.bind in initView and set back to null when
     * bind.unbind runs in destoryCountDown.
     */
    @BindView(R.id.view_normal_price)
    HomePriceView viewNormalPrice;
    @BindView(R.id.view_line_price)
    HomePriceView viewLinePrice;
    @BindView(R.id.tv_product_promotion_note)
    TextView tvProductPromotionNote;
    @BindView(R.id.product_count_down)
    ProductCountDownView productCountDown;
    @BindView(R.id.rl_price_belt)
    RelativeLayout rlPriceBelt;
    @BindView(R.id.label_view)
    HomeTagsManagerView labelView;
    @BindView(R.id.tv_buyer_total)
    TextView tvBuyerTotal;
    @BindView(R.id.rl_lable_buytotal)
    RelativeLayout rlLableBuytotal;
    @BindView(R.id.view_super_invite)
    ProductSuperInviteView viewSuperInvite;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_product_abbreviation)
    TextView tvProductAbbreviation;
    @BindView(R.id.iv_country_flag)
    SimpleDraweeView ivCountryFlag;
    @BindView(R.id.tv_country_name)
    TextView tvCountryName;
    @BindView(R.id.discount_amount)
    TextView discountAmount;
    @BindView(R.id.iv_belt)
    SimpleDraweeView ivBelt;
    @BindView(R.id.iv_saler)
    ImageView ivSaler;
    @BindView(R.id.iv_add_partner_product)
    ImageView ivAddPartnerProduct;
    @BindView(R.id.tv_unavaliable)
    TextView tvUnavaliable;
    /**
     * Unbinder returned by ButterKnife.bind; calling unbind on it a second time throws
     * IllegalStateException.
     */
    private Unbinder bind;

    /**
     * 1.默认: 展示默认规格的状态
     * 2.选择: 展示指定规格id对应规格的状态
     * 3.当前: 展示当前选中规格的状态
     */
    public static final int DEFAULT_TYPE = 1;
    public static final int CHOOSE_TYPE = 2;
    public static final int CURRENT_TYPE = 3;
    /**
     * Context from the constructor, used to inflate and read resources, and cast to Activity by
     * the copy handlers, so those handlers need an Activity context.
     */
    private Context mContext;

    public ProductDetailMerchPromotionView(Context context) {
        this(context, null);
    }
    public ProductDetailMerchPromotionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here with null attrs and a zero defStyleAttr, so layout
     * inflation and binding happen once whichever constructor is used.
     */
    public ProductDetailMerchPromotionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        // inflate with this as root attaches the layout as children and returns this, so
        // ButterKnife finds every id under this view.
        bind = ButterKnife.bind(this, LayoutInflater.from(mContext).inflate(R.layout.view_product_detail_price_promotion, this));
    }


    /**
     * The entity is dereferenced without a null check, so callers must pass a non-null value.
     */
    public void setBasicInfo(RespProductDetailBasicEntity.ProductDetailBasicEntity productDetailBasicEntity) {
        if (!TextUtils.isEmpty(productDetailBasicEntity.title)) {
            tvProductAbbreviation.setText(productDetailBasicEntity.title);
        }
        if(!TextUtils.isEmpty(productDetailBasicEntity.abbreviation)) {
            tvProductName.setText(productDetailBasicEntity.abbreviation);
        }

        // Only the first entry of modeTagList is read; with no tags, or an empty tag title, an
        // empty prefix is passed, so all three branches rewrite tvProductName from abbreviation.
        if (productDetailBasicEntity.modeTagList!=null&&productDetailBasicEntity.modeTagList.size()>0) {
            if (!TextUtils.isEmpty(productDetailBasicEntity.modeTagList.get(0).merchandiseTagTitle)) {//name前面带标签标题
                HomeUtils.getInstance().setTitle(productDetailBasicEntity.abbreviation , productDetailBasicEntity.modeTagList.get(0).merchandiseTagTitle , productDetailBasicEntity.merchandiseType+"" , tvProductName , 8);
            }else{
                HomeUtils.getInstance().setTitle(productDetailBasicEntity.abbreviation , "" , productDetailBasicEntity.merchandiseType+"" , tvProductName , 8);
            }
        }else{
            HomeUtils.getInstance().setTitle(productDetailBasicEntity.abbreviation , "" , productDetailBasicEntity.merchandiseType+"" , tvProductName , 8);
        }
        // Shown only for a non-empty count and never hidden here; for example, buyertotal "120"
        // displays 已售120件.
        if (!TextUtils.isEmpty(productDetailBasicEntity.buyertotal)) {//已售多少件
            rlLableBuytotal.setVisibility(View.VISIBLE);
            tvBuyerTotal.setVisibility(View.VISIBLE);
            tvBuyerTotal.setText("已售"+productDetailBasicEntity.buyertotal+"件");
        }
        setPartnerStatus(productDetailBasicEntity.showedShowcase);// 推品显示

        // Runs after setPartnerStatus, so for merchandiseType 8 the button is hidden whatever
        // showedShowcase was.
        if (productDetailBasicEntity.merchandiseType == 8) {
            ivAddPartnerProduct.setVisibility(View.GONE);
        }
        // Long-press copies the text currently displayed, then returns false, so the long click is
        // not reported as consumed.
        tvProductName.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                CopyUtils.copysText((Activity) mContext,tvProductName.getText().toString());
                ToastUtils.showToast("复制成功");
                return false;
            }
        });
        tvProductAbbreviation.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                CopyUtils.copysText((Activity) mContext,tvProductAbbreviation.getText().toString());
                ToastUtils.showToast("复制成功");
                return false;
            }
        });
    }

    /**
     * 是否加入推品
     * @param showedShowcase
     */
    private void setPartnerStatus(int showedShowcase) {
        // 0 hides the button, 1 and 2 show it with the add or already-added image, and any other
        // value leaves its previous state untouched.
        if (showedShowcase == 0) {
            ivAddPartnerProduct.setVisibility(View.GONE);
        } else if (showedShowcase == 1) {
            ivAddPartnerProduct.setVisibility(View.VISIBLE);
            setAddListener(showedShowcase);
            ivAddPartnerProduct.setImageResource(R.drawable.pic_partner_add);
        } else if (showedShowcase == 2) {
            ivAddPartnerProduct.setVisibility(View.VISIBLE);
            ivAddPartnerProduct.setImageResource(R.drawable.pic_already_add);
            setAddListener(showedShowcase);
        }
    }

    private void setAddListener(final int showedShowcase) {
        // The listener captures the status passed in, and each call replaces the previous
        // listener, so a click publishes the most recently set status.
        ivAddPartnerProduct.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                new AddPartnerProductMsg(showedShowcase).publish();
            }
        });
    }

    /**
     * 按规格id选中效果
     * @param respProductSpecifyType
     * @param merchTypeId
     */
    public void setSpecifyData(RespProductSpecifyType respProductSpecifyType,String merchTypeId){
        // After the item is looked up by id, setPromotionStatus calls viewSuperInvite.setData
        // again when that item is non-null.
        viewSuperInvite.setData(respProductSpecifyType);
        setPromotionStatus(respProductSpecifyType,SpecifyDefaultItemUtils.getMerchIdItem(respProductSpecifyType,merchTypeId),CHOOSE_TYPE);
    }

    /**
     * 默认状态
     * @param respProductSpecifyType
     */
    public void setSpecifyData(RespProductSpecifyType respProductSpecifyType){
        setPromotionStatus(respProductSpecifyType, SpecifyDefaultItemUtils.getDefaultSpcifyType(respProductSpecifyType),DEFAULT_TYPE);
    }

    /**
     * 当前选中状态
     * @param respProductSpecifyType
     * @param chooseItemDate
     */
    public void setCurrentSelectPriceStatus(RespProductSpecifyType respProductSpecifyType , RespProductSpecifyType.IntgMerchTypeListBean chooseItemDate){
        // Unlike the setSpecifyData overloads, this path skips setPromotionStatus, so the preheat
        // text and the belt image stay as they were.
        if (respProductSpecifyType == null || chooseItemDate == null) {
            return;
        }
        setSpecifyDataWithStatus(respProductSpecifyType, chooseItemDate, CURRENT_TYPE);
    }

    /**
     * 设置包含当前状态的价格信息
     * @param respProductSpecifyType
     * @param chooseItemDate
     * @param type
     */
    private void setSpecifyDataWithStatus(RespProductSpecifyType respProductSpecifyType ,RespProductSpecifyType.IntgMerchTypeListBean chooseItemDate, int type) {
        // data is read directly below, so respProductSpecifyType.data must be non-null on this
        // path.
        viewSuperInvite.setData(respProductSpecifyType);

        // For a foreign product, the name and the flag are each shown only when their field is
        // non-empty; for other products both are hidden.
        if (respProductSpecifyType.data.isForeignGood == 1) {//如果是境外商品
            if (!TextUtils.isEmpty(respProductSpecifyType.data.countryTitle)) {
                tvCountryName.setVisibility(View.VISIBLE);
                tvCountryName.setText(respProductSpecifyType.data.countryTitle);
            }
            if (!TextUtils.isEmpty(respProductSpecifyType.data.countryIcon)) {
                ivCountryFlag.setVisibility(View.VISIBLE);
                // Loads the flag as a circle at 20 dp in both dimensions, with default_icon as the
                // fallback.
                ImageLoader.loadCircleImageView(respProductSpecifyType.data.countryIcon, ivCountryFlag, "!/fw/120", R.drawable.default_icon, YHDXUtils.dip2px(20), YHDXUtils.dipToPixels(20));
            }
        } else {
            tvCountryName.setVisibility(View.GONE);
            ivCountryFlag.setVisibility(View.GONE);
        }

        if (chooseItemDate != null) {
            HomePriceUtils.setDetailsPriceById(viewNormalPrice, chooseItemDate.price, chooseItemDate.vipPrice, 15);
            // The original-price view is shown only when promote_info carries a non-empty
            // originalPrice; otherwise it is hidden, so a previous spec's value does not linger.
            if (chooseItemDate.promote_info != null && !TextUtils.isEmpty(chooseItemDate.promote_info.originalPrice)) {// 返回未促销前价格
                HomePriceUtils.setDetailLinePriceByIdentity(viewLinePrice, chooseItemDate.promote_info.originalPrice, chooseItemDate.vipPrice);
                viewLinePrice.setVisibility(View.VISIBLE);
            } else {
                viewLinePrice.setVisibility(View.GONE);
            }

        }

        // For example, count_down 3600 with status 4 shows the note and the countdown, while the
        // same count_down with status 7 or 8 hides both.
        if (chooseItemDate != null && chooseItemDate.promote_info != null && chooseItemDate.promote_info.count_down > 0 && chooseItemDate.promote_info.status != 7 && chooseItemDate.promote_info.status != 8) {//>0 显示倒计时的
            tvProductPromotionNote.setVisibility(View.VISIBLE);
            productCountDown.setVisibility(View.VISIBLE);
            productCountDown.setData(chooseItemDate.promote_info.count_down);
        } else {
            tvProductPromotionNote.setVisibility(View.GONE);
            productCountDown.setVisibility(View.GONE);
        }

        //标签，文字标签只取 type 为 4 的
        if (chooseItemDate!=null) {
            // Keeps only labels of type 4; when labelText is null or empty, an empty list is
            // passed so the label view is still refreshed.
            List<LabelsEntity> labelText_status_four = new ArrayList<>();
            if(chooseItemDate.labelText!=null&&chooseItemDate.labelText.size()>0) {

                for (LabelsEntity labelsEntity : chooseItemDate.labelText) {
                    if (labelsEntity.type == 4) {
                        labelText_status_four.add(labelsEntity);
                    }
                }
            }

            labelView.setData(chooseItemDate.isPromotion, null, null,chooseItemDate.labelImage,labelText_status_four);
        }

        // Shown when tagTitle is non-empty but never hidden here, so an earlier tag title stays
        // visible.
        if (respProductSpecifyType.data != null && !TextUtils.isEmpty(respProductSpecifyType.data.tagTitle)) {
            tvUnavaliable.setVisibility(View.VISIBLE);
            tvUnavaliable.setText(respProductSpecifyType.data.tagTitle);
        }
    }

    /**
     * True only when data exists and its intgMerchTypeList has at least one item.
     */
    private boolean isDefaultExit(RespProductSpecifyType respProductSpecifyType) {
        if (respProductSpecifyType.data != null && respProductSpecifyType.data.intgMerchTypeList != null && !respProductSpecifyType.data.intgMerchTypeList.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * Stops the countdown before unbinding, since after unbind the productCountDown field is null;
     * a second call throws from unbind.
     */
    public void destoryCountDown() {
        if (productCountDown!=null) {
            productCountDown.destory();
        }
        bind.unbind();
    }


    /**
     * Reads isPromotion from the default spec item rather than any chosen one; 1 means true.
     */
    private boolean isPromotion(RespProductSpecifyType respProductSpecifyType) {
        IntgMerchTypeListBean choiceItemData = SpecifyDefaultItemUtils.getDefaultSpcifyType(respProductSpecifyType);
        if (choiceItemData.isPromotion == 1) {
            return true;
        }
        return false;
    }

    private boolean isCurrentPromotion(IntgMerchTypeListBean intgMerchTypeListBean){
        if(intgMerchTypeListBean.isPromotion == 1){

            return true;
        }
        return false;
    }

    /**
     * isPreHeat always judges the default spec item, even when chooseItem came from a spec id.
     * Note and countdown hidden in the first block can be shown again by setSpecifyDataWithStatus
     * when count_down is above 0.
     */
    public void setPromotionStatus(RespProductSpecifyType respProductSpecifyType ,IntgMerchTypeListBean chooseItem, int type){
            isPreHeat(respProductSpecifyType);// 默认规格预热顶部状态
        if (chooseItem!=null&&chooseItem.promote_info!=null&&TextUtils.isEmpty(chooseItem.promote_info.template)&&chooseItem.promote_info.status!=4) {//非预热
            ImageLoader.loadCarouselItemXy(chooseItem.promote_info.template,ivBelt);
            tvProductPromotionNote.setVisibility(View.GONE);
            productCountDown.setVisibility(View.GONE);
        }
        // Both null checks guard setSpecifyDataWithStatus, which dereferences
        // respProductSpecifyType.data.
        if (respProductSpecifyType != null) {
            if (chooseItem != null) {
                setSpecifyDataWithStatus(respProductSpecifyType, chooseItem, type);
            }
        }

        // Runs after the price data, so a non-empty template on chooseItem replaces any belt image
        // set from the default item in isPreHeat.
        if (chooseItem!=null&&chooseItem.promote_info!=null&&!TextUtils.isEmpty(chooseItem.promote_info.template)) {
            ImageLoader.loadCarouselItemXy(chooseItem.promote_info.template,ivBelt);

        }
    }
    /**
     * The default item and its promote_info are dereferenced in the first test, so
     * getDefaultSpcifyType must return non-null here. Status 4 marks the preheat period: the note
     * reads 距开始还有, discountAmount is hidden, and the belt shows the template image or, without
     * one, the color_030303 background.
     */
    public void isPreHeat(RespProductSpecifyType respProductSpecifyType){

        if(SpecifyDefaultItemUtils.getDefaultSpcifyType(respProductSpecifyType).promote_info != null && SpecifyDefaultItemUtils.getDefaultSpcifyType(respProductSpecifyType).promote_info.status == 4 ){//预热期
            tvProductPromotionNote.setText("距开始还有");
            if (BigDecimalUtils.compareTo(SpecifyDefaultItemUtils.getDefaultSpcifyType(respProductSpecifyType).promote_info.amount , "0") == 1) {
                discountAmount.setVisibility(View.GONE);
            }else{
                discountAmount.setVisibility(View.GONE);
            }
            if (SpecifyDefaultItemUtils.getDefaultSpcifyType(respProductSpecifyType) != null&& SpecifyDefaultItemUtils.getDefaultSpcifyType(respProductSpecifyType).promote_info != null && !TextUtils.isEmpty(SpecifyDefaultItemUtils.getDefaultSpcifyType(respProductSpecifyType).promote_info.template)) {
                ImageLoader.loadCarouselItemXy(SpecifyDefaultItemUtils.getDefaultSpcifyType(respProductSpecifyType).promote_info.template,ivBelt);
            }else{
                rlPriceBelt.setBackgroundColor(mContext.getResources().getColor(R.color.color_030303));
            }

        }

    }
}
