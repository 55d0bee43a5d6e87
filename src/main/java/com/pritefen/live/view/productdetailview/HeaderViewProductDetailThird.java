/*
 * A RelativeLayout that serves as the header of a product detail page. It inflates its layout,
 * binds the child views with ButterKnife, and fills the top banner, the two price panels and the
 * info bars (spec, promotion, gift, growth value, delivery, explanation) from response entities
 * that the host hands in. setSpecifyData stores the spec entity that the EventHub selection
 * handler, the click listeners and changePriceStatus later read, so it should run before spec
 * selections arrive. The context must be a ProductDetailThirdActivity, because getParentActivity
 * casts it. onDestory stops the panel countdown and the banner and then unbinds the views.
 */
package com.pritefen.live.view.productdetailview;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.CartAndBuyRightNowMsg;
import com.pritefen.live.common.event.msg.LoginStatusUpdate;
import com.pritefen.live.common.event.msg.ProductDetailBottomStatusMsg;
import com.pritefen.live.common.event.msg.ProductRebateTotalMsg;
import com.pritefen.live.common.event.msg.PushSelectMsg;
import com.pritefen.live.common.event.msg.SelectedMerchTypeMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.protocol.entity.Product;
import com.pritefen.live.protocol.entity.resp.RespDeliveryIntro;
import com.pritefen.live.protocol.entity.resp.RespProductDetailBasicEntity;
import com.pritefen.live.protocol.entity.resp.RespProductDetailMaterialEntity;
import com.pritefen.live.protocol.entity.resp.RespProductDetailsComments;
import com.pritefen.live.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.live.ui.dialog.DeliveryAreaDialog;
import com.pritefen.live.ui.dialog.GiftProductDialog;
import com.pritefen.live.ui.product.OnTitlePositionListener;
import com.pritefen.live.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.live.ui.shoppingcart.WithReducedGoodsActivity;
import com.pritefen.live.utils.BigDecimalUtils;
import com.pritefen.live.utils.SpannalUtils;
import com.pritefen.live.utils.SpecifyDefaultItemUtils;
import com.pritefen.live.utils.YHDXUtils;

import java.util.List;

public class HeaderViewProductDetailThird extends RelativeLayout {
    @BindView(R.id.rl_top_banner)
    RelativeLayout rlTopBanner;
    @BindView(R.id.infobar_promotion)
    ProductInforBar infobarPromotion;
    @BindView(R.id.infobar_specify)
    ProductInforBar infobarSpecify;
    @BindView(R.id.infobar_freight_fee)
    ProductInforBar infobarFreightFee;
    @BindView(R.id.infobar_delivery)
    ProductInforBar infobarDelivery;
    @BindView(R.id.infobar_intro)
    ProductInforBar infobarIntro;
    @BindView(R.id.view_bottom_infor_bar)
    View viewBottomInforBar;
    @BindView(R.id.rl_product_price_title)
    RelativeLayout rlProductPriceTitle;
    @BindView(R.id.product_detai_top_banner)
    ProductDetailTopBanner productDetaiTopBanner;
    @BindView(R.id.infobar_gift)
    ProductInforBar infobarGift;
    @BindView(R.id.root_product_height)
    LinearLayout rootProductHeight;
    @BindView(R.id.infobar_growth)
    ProductInforBar infobarGrowth;
    /**
     * Created on first use by DeliveryDialogShow and then reused, so repeated taps show the same
     * dialog instance.
     */
    private DeliveryAreaDialog deliveryAreaDialog;
    private GiftProductDialog giftProductDialog;
    private ViewTreeObserver observer_whole_top;
    /**
     * Last height measured by the global layout listener from setViewListener. It stays 0 until
     * the first layout pass after that call.
     */
    private int wholeHeight;
    /**
     * Null until setSpecifyData runs. The selection handler, changePriceStatus,
     * setCurrentItemPrice and the spec click listener all read this same object, so selectedNum
     * changes made on its items are seen everywhere.
     */
    private RespProductSpecifyType mSpecifyEntity;
    private RespProductDetailsComments mCommentsEntity;
    /**
     * Set by setDeliveryInfo. The explanation bar click does nothing while it is still null.
     */
    private RespDeliveryIntro mDeliveryIntro;
    /**
     * Unbinder returned by ButterKnife.bind. onDestory releases it, after which the bound view
     * fields are null.
     */
    private Unbinder bind;
    private RespProductDetailMaterialEntity mMaterialEntity;

    /**
     * Both subscribers register with EventHub during field initialization. Java runs field
     * initializers after the super constructor and before the inflate and bind in the constructor
     * body.
     */
    private EventHub.Subscriber<LoginStatusUpdate> mLoginUpdate = new EventHub.Subscriber<LoginStatusUpdate>() {
        @Override
        public void onPublish(LoginStatusUpdate loginStatus) {
            // Any login status change resets the spec bar to the "choose a spec" prompt, whatever
            // was selected before.
            infobarSpecify.getTvDetailMainTvTwo().setText("请选择商品规格");
        }
    }.subsribe();
    /**
     * Merchandise id from setBasicInfo. An empty id in the entity leaves the previous value,
     * starting from "".
     */
    private String mMerchandiseId = "";
    /**
     * Reacts to spec selection events. A sold-out current item only shows its own text. Otherwise
     * the handler resolves which item counts as current, updates the price panels through
     * changePriceStatus, rewrites the spec text, and refreshes the promotion, gift and growth bars
     * for that item.
     */
    private EventHub.Subscriber<SelectedMerchTypeMsg> mSelectedMsg = new EventHub.Subscriber<SelectedMerchTypeMsg>() {
        @Override
        public void onPublish(SelectedMerchTypeMsg msg) {
            if (msg != null) {
                if (msg.currentItem != null) {
                    // soldout == 1 returns early, so no price, promotion or growth update happens
                    // for a sold-out choice.
                    if (msg.currentItem.soldout == 1) {
                        infobarSpecify.getTvDetailMainTvTwo().setText(msg.currentItem.content);
                        return;
                    }
                }
                if ((msg.currentItem == null) && (msg.mIntgList != null) && (getParentActivity().isVisible)) {


                } else if (msg.currentItem != null) {
                    // Assigning to msg.currentItem changes the published message object itself,
                    // not a local copy.
                    if (msg.currentItem.selectedNum == 0 && msg.mIntgList != null) {
                        // fall back to the first item that already has a selection
                        for (RespProductSpecifyType.IntgMerchTypeListBean item : msg.mIntgList) {
                            if (item.selectedNum > 0) {
                                msg.currentItem = item;
                                break;
                            }
                        }
                    }
                    // If no item in the list has a selection, the default item from the stored
                    // spec entity becomes current. It is used even when its own selectedNum is 0,
                    // and setInfobarSpecifyData then shows the prompt for it.
                    if (msg.currentItem.selectedNum == 0) {
                        msg.currentItem = SpecifyDefaultItemUtils.getDefaultSpcifyType(mSpecifyEntity);
                    }
                    changePriceStatus(msg.currentItem.merchTypeId);
                    // With useSizeMapInfo == 1 the bar shows only the current item's count and
                    // name. Otherwise it sums the selections across the whole list.
                    if (mSpecifyEntity != null && mSpecifyEntity.data != null && mSpecifyEntity.data.useSizeMapInfo == 1) {
                        setInfobarSpecifyData(msg.currentItem);
                    } else {
                        setSingleSpecifyData(msg.mIntgList);
                    }
                    setPromotionTag(msg.currentItem);
                    setProductGrowTh(msg.currentItem);
                }
            }
        }
    }.subsribe();

    /**
     * Sums selectedNum over items with a positive count and joins their contents with ";". For
     * example, items A(2), B(0), C(1) give "已选3件 A;C". A null list, an empty list or all-zero
     * counts show the prompt instead.
     */
    private void setSingleSpecifyData(List<RespProductSpecifyType.IntgMerchTypeListBean> list) {
        int totalNum = 0;
        String proType = "";
        if (list != null && list.size() > 0) {
            for (RespProductSpecifyType.IntgMerchTypeListBean entity : list) {
                if (entity.selectedNum > 0) {
                    totalNum += entity.selectedNum;
                    proType = proType + entity.content + ";";
                }
            }
        }
        // Cuts at the last ";", which is the trailing separator, so "A;C;" becomes "A;C". This
        // only runs when at least one content was appended.
        if (proType.length() > 0) {
            proType = proType.substring(0, proType.lastIndexOf(";"));
        }
        if (totalNum > 0) {
            String selectNum = "已选" + totalNum + "件 " + proType;
            if (!TextUtils.isEmpty(selectNum)) {
                infobarSpecify.getTvDetailMainTvTwo().setText(selectNum);
            }
        } else {
            infobarSpecify.getTvDetailMainTvTwo().setText("请选择商品规格");
        }
    }

    public PushSelectMsg mPushSelect = null;
    private OnTitlePositionListener onTitlePositionListener = null;
    private Context mContext;
    /**
     * Receives delivery bar taps. While it is null those taps are ignored.
     */
    private OnAddressListener onAddressListener = null;

    public HeaderViewProductDetailThird(Context context) {
        this(context, null);
    }

    public HeaderViewProductDetailThird(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * A plain cast of the constructor context. It throws ClassCastException if the view was
     * created with any other context, such as a wrapped context. Callers read isVisible and
     * pageType through it.
     */
    private ProductDetailThirdActivity getParentActivity() {
        return (ProductDetailThirdActivity) mContext;
    }

    /**
     * Spec id used for the price panel choice. It is taken from setSpecifyData's argument, or from
     * the default spec when that argument is empty and the default is not a promotion.
     */
    private String merchId = "";
    private String pageType = "-1";

    public HeaderViewProductDetailThird(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_product_detail_top_third, this);
        bind = ButterKnife.bind(this, view);
        setListener();
    }

    /**
     * entity must be non-null, since its merchandiseId is read. The banner and both price panels
     * receive it before the left-side labels of the spec, delivery and explanation bars are set.
     */
    public void setBasicInfo(RespProductDetailBasicEntity.ProductDetailBasicEntity entity) {
        productDetaiTopBanner.setBasicData(entity);
        viewDetailsMerchantInfo.setBasicInfo(entity);
        viewDetailMerchantPromotion.setBasicInfo(entity);
        infobarSpecify.getTvDetailLeftTvTwo().setText("规格");
        infobarDelivery.getTvDetailLeftTv().setText("配送");
        infobarIntro.getTvDetailLeftTvTwo().setText("说明");
        if (!TextUtils.isEmpty(entity.merchandiseId)) {
            mMerchandiseId = entity.merchandiseId;
        }
    }

    /**
     * Exactly one of these two panels is made visible at a time. setSpecifyData and
     * setCurrentItemPrice choose between them by promotion or preheat state.
     */
    @BindView(R.id.view_detail_merchant_promotion)
    ProductDetailMerchPromotionView viewDetailMerchantPromotion;
    @BindView(R.id.view_details_merchant_info)
    ProductDetailMerchInfoView viewDetailsMerchantInfo;

    /**
     * Stores the spec entity, picks merchId, chooses the price panel, and then writes the spec bar
     * text through a series of setText calls in which later matching branches replace earlier
     * text. After that it sets the sale count, hides delivery bars for type 8, and sets the growth
     * bar. spcifyData and spcifyData.data must be non-null, because getDefaultSpcifyType
     * dereferences both.
     */
    public void setSpecifyData(RespProductSpecifyType spcifyData, String merchId) {
        mSpecifyEntity = spcifyData;
        this.merchId = merchId;
        // With no id from the caller, the default spec is adopted only when its isPromotion is 0.
        // A default that is not sold out also gets selectedNum = 1 on the shared entity, so it
        // counts as one chosen piece.
        if (TextUtils.isEmpty(this.merchId)) {
            if (SpecifyDefaultItemUtils.getDefaultSpcifyType(spcifyData).isPromotion == 0) {
                this.merchId = SpecifyDefaultItemUtils.getDefaultValue(mSpecifyEntity);
                if (SpecifyDefaultItemUtils.getDefaultSpcifyType(spcifyData).soldout != 1) {
                    SpecifyDefaultItemUtils.getDefaultSpcifyType(spcifyData).selectedNum = 1;
                }
                Logger.d("specdebug", "当前规格为" + this.merchId);
            }
        }
        // Still empty means the caller gave no id and the default is promotional. In that case the
        // panel choice uses the product-level isPromotion check, and the promotion panel gets the
        // data without an id.
        if (TextUtils.isEmpty(this.merchId)) {
            Logger.d("specdebug", "2当前规格为" + this.merchId);
            if (isPromotion(spcifyData) || SpecifyDefaultItemUtils.isPreHeat(spcifyData)) {
                viewDetailMerchantPromotion.setVisibility(VISIBLE);
                viewDetailsMerchantInfo.setVisibility(GONE);
            } else {
                viewDetailMerchantPromotion.setVisibility(GONE);
                viewDetailsMerchantInfo.setVisibility(VISIBLE);
            }
            viewDetailsMerchantInfo.setSpecifyData(spcifyData);
            viewDetailMerchantPromotion.setSpecifyData(spcifyData);
        } else {
            // With an id, the choice uses that specific item's promotion flag (or product
            // preheat), and the id is passed on to the promotion panel.
            if (isCurrentPromotion(SpecifyDefaultItemUtils.getMerchIdItem(spcifyData, this.merchId)) || SpecifyDefaultItemUtils.isPreHeat(spcifyData)) {
                viewDetailMerchantPromotion.setVisibility(VISIBLE);
                viewDetailsMerchantInfo.setVisibility(GONE);
            } else {
                viewDetailMerchantPromotion.setVisibility(GONE);
                viewDetailsMerchantInfo.setVisibility(VISIBLE);
            }
            viewDetailsMerchantInfo.setSpecifyData(spcifyData);
            viewDetailMerchantPromotion.setSpecifyData(spcifyData, this.merchId);
        }
        // The local getDefaultSpcifyType never returns null; it returns a new empty bean when no
        // item is marked default. The defaultItem != null checks below therefore always pass.
        RespProductSpecifyType.IntgMerchTypeListBean defaultItem = getDefaultSpcifyType(spcifyData);
        // Keeps the spec text to one line, ending long spec names with an ellipsis.
        infobarSpecify.getTvDetailMainTvTwo().setMaxLines(1);
        infobarSpecify.getTvDetailMainTvTwo().setEllipsize(TextUtils.TruncateAt.END);
        if (defaultItem != null) {
            // For a single-spec product that is sold out, the bar shows only the item's content,
            // with no count.
            if (!TextUtils.isEmpty(defaultItem.content) && spcifyData.data.intgMerchTypeList != null && spcifyData.data.intgMerchTypeList.size() == 1) {
                if (spcifyData.data.intgMerchTypeList.get(0).soldout == 1) {
                    infobarSpecify.getTvDetailMainTvTwo().setText(spcifyData.data.intgMerchTypeList.get(0).content);
                } else {
                    infobarSpecify.getTvDetailMainTvTwo().setText("请选择商品规格");
                    infobarSpecify.getTvDetailMainTvTwo().setText(defaultItem.content);
                }
            } else {
                infobarSpecify.getTvDetailMainTvTwo().setText("请选择商品规格");
                infobarSpecify.getTvDetailMainTvTwo().setText(defaultItem.content);
                if (!LoginEngine.isValidUser()) {
                    infobarSpecify.getTvDetailMainTvTwo().setText(defaultItem.content);
                }
            }
            // Publishes the default item's rebate amount on EventHub. Nothing is published when
            // the amount is empty.
            if (!TextUtils.isEmpty(defaultItem.rebateAmount)) {
                new ProductRebateTotalMsg(defaultItem.rebateAmount).publish();
            }
            setPromotionTag(defaultItem);
            // Replaces whatever the branches above wrote with "已选1件" plus the default item's
            // content.
            infobarSpecify.getTvDetailMainTvTwo().setText("已选1件" + defaultItem.content);
        }
        // A single spec that is not sold out gets selectedNum = 1 on the stored entity, so later
        // selection events see it as already selected.
        if (spcifyData.data != null && spcifyData.data.intgMerchTypeList != null && spcifyData.data.intgMerchTypeList.size() == 1) {
            if (spcifyData.data.intgMerchTypeList.get(0).soldout != 1) {
                spcifyData.data.intgMerchTypeList.get(0).selectedNum = 1;
                infobarSpecify.getTvDetailMainTvTwo().setText("已选1件" + spcifyData.data.intgMerchTypeList.get(0).content);
            }
        } else if (!LoginEngine.isValidUser() && defaultItem != null) {
            infobarSpecify.getTvDetailMainTvTwo().setText("已选1件" + defaultItem.content);
        }
        // An empty or missing spec list shows "无" at this point. The same check is applied again
        // at the end so that it wins.
        if (spcifyData != null) {
            if (spcifyData.data != null) {
                if (spcifyData.data.intgMerchTypeList == null || spcifyData.data.intgMerchTypeList.size() == 0) {
                    infobarSpecify.getTvDetailMainTvTwo().setText("无");
                }
            }
        }
        // A positive saleItem is shown on the right through a formatted string resource. A value
        // of 0 or less hides that text.
        if (mSpecifyEntity != null && mSpecifyEntity.data != null && mSpecifyEntity.data.saleItem > 0) {
            infobarSpecify.getTvRightInfo().setVisibility(VISIBLE);
            infobarSpecify.getTvRightInfo().setText(YHDXUtils.getFormatResString(R.string.product_detail_sale_item, mSpecifyEntity.data.saleItem));
        } else {
            infobarSpecify.getTvRightInfo().setVisibility(GONE);
        }
        // Final text: a single sold-out spec shows its content. Otherwise both the logged-in and
        // logged-out paths show "已选1件" with the isDefault == 1 item, or else with the first list
        // item. For logged-in users sizeMapInfo must be non-null; when its size is not 1 the
        // prompt is set first and then replaced if a default or first item exists.
        if (spcifyData.data.intgMerchTypeList != null && spcifyData.data.intgMerchTypeList.size() == 1 && spcifyData.data.intgMerchTypeList.get(0).soldout == 1) {
            infobarSpecify.getTvDetailMainTvTwo().setText(spcifyData.data.intgMerchTypeList.get(0).content);
        } else if (LoginEngine.isValidUser()) {
            if (mSpecifyEntity.data.sizeMapInfo.size() != 1) {
                infobarSpecify.getTvDetailMainTvTwo().setText("请选择商品规格");
            }
            if (defaultItem != null && defaultItem.isDefault == 1) {
                infobarSpecify.getTvDetailMainTvTwo().setText("已选1件" + defaultItem.content);
            } else {
                if (mSpecifyEntity != null && mSpecifyEntity.data != null) {
                    if (mSpecifyEntity.data.intgMerchTypeList != null) {
                        if (mSpecifyEntity.data.intgMerchTypeList.size() > 0) {
                            infobarSpecify.getTvDetailMainTvTwo().setText("已选1件" + mSpecifyEntity.data.intgMerchTypeList.get(0).content);
                        }
                    }
                }
            }
        } else {
            if (defaultItem != null && defaultItem.isDefault == 1) {
                infobarSpecify.getTvDetailMainTvTwo().setText("已选1件" + defaultItem.content);
            } else {
                if (mSpecifyEntity != null && mSpecifyEntity.data != null) {
                    if (mSpecifyEntity.data.intgMerchTypeList != null) {
                        if (mSpecifyEntity.data.intgMerchTypeList.size() > 0) {
                            infobarSpecify.getTvDetailMainTvTwo().setText("已选1件" + mSpecifyEntity.data.intgMerchTypeList.get(0).content);
                        }
                    }
                }
            }
        }
        // merchandiseType 8 hides the delivery and explanation bars. Nothing in this class shows
        // them again.
        if (mSpecifyEntity != null && mSpecifyEntity.data != null && mSpecifyEntity.data.merchandiseType == 8) {
            infobarDelivery.setVisibility(GONE);
            infobarIntro.setVisibility(GONE);
        }
        // setProductGrowTh may make the growth bar visible here, which is why the pageType check
        // below runs after it.
        setProductGrowTh(defaultItem);//设置成长值
        // pageType "0" or "1" on the host activity always hides the growth bar, whatever the item
        // carries.
        if (TextUtils.equals(getParentActivity().pageType, "0")) {
            infobarGrowth.setVisibility(View.GONE);
        } else if (TextUtils.equals(getParentActivity().pageType, "1")) {
            infobarGrowth.setVisibility(View.GONE);
        }
        // Applied last so that a product with no spec items ends on "无" regardless of the branches
        // above.
        if (mSpecifyEntity != null && mSpecifyEntity.data != null && (mSpecifyEntity.data.intgMerchTypeList == null || mSpecifyEntity.data.intgMerchTypeList.size() == 0)) {
            infobarSpecify.getTvDetailMainTvTwo().setText("无");
        }
    }


    /**
     * Shows the growth bar only when the item has a growthValue. The value is formatted through a
     * string resource, and offsets 8 to 8 + value length are colored. For example, "120" colors
     * offsets 8 to 11, which matches the value only where the formatted text places it at offset
     * 8. A formatted text of 8 characters or fewer hides the bar.
     */
    private void setProductGrowTh(RespProductSpecifyType.IntgMerchTypeListBean defaultItem) {
        if (defaultItem != null) {
            if (!TextUtils.isEmpty(defaultItem.growthValue)) {
                infobarGrowth.setVisibility(View.VISIBLE);
                infobarGrowth.getIvAction().setVisibility(View.GONE);
                infobarGrowth.getTvDetailLeftTvTwo().setText("成长值");
                String str = defaultItem.growthValue;
                int growthValueIndex = str.length();
                int basicValueIndex = 8;
                SpannableString growthValueSp;
                String priceText = YHDXUtils.getFormatResString(R.string.product_detail_growth_vip, str);
                SpannableString priceSp = new SpannableString(priceText);
                if (basicValueIndex < priceText.length()) {
                    // Also re-applies the single-line and ellipsis settings on the spec bar
                    // whenever the growth bar is shown.
                    infobarSpecify.getTvDetailMainTvTwo().setMaxLines(1);
                    infobarSpecify.getTvDetailMainTvTwo().setEllipsize(TextUtils.TruncateAt.END);
                    growthValueSp = SpannalUtils.setInfoSpanableString(priceText, 8, growthValueIndex + 8, R.color.color_F23030);
                    infobarGrowth.getTvDetailMainTvTwo().setText(growthValueSp);
                } else {
                    infobarGrowth.setVisibility(View.GONE);
                }
            } else {
                infobarGrowth.setVisibility(View.GONE);
            }
        } else {
            infobarGrowth.setVisibility(View.GONE);
        }
        // Repeated here so that selection events also keep the growth bar hidden for pageType "0"
        // and "1".
        if (TextUtils.equals(getParentActivity().pageType, "0")) {
            infobarGrowth.setVisibility(View.GONE);
        } else if (TextUtils.equals(getParentActivity().pageType, "1")) {
            infobarGrowth.setVisibility(View.GONE);
        }
    }

    /**
     * Only keeps the comments entity in mCommentsEntity; no view changes here.
     */
    public void setCommentsData(RespProductDetailsComments commentsData, String commentTotal) {
        mCommentsEntity = commentsData;
    }

    /**
     * data and data.data must be non-null. The explanation text is explain followed by each
     * description line on its own line; for example, explain "E" with ["a","b"] becomes "E\na\nb".
     * An empty explain leaves the bar's text unchanged, even when descriptions exist.
     */
    public void setDeliveryInfo(RespDeliveryIntro data) {
        mDeliveryIntro = data;
        if (!TextUtils.isEmpty(data.data.localDeliveryTime)) {
            infobarDelivery.getTvDetailSubTv().setText(data.data.localDeliveryTime);
        }
        if (!TextUtils.isEmpty(data.data.explain)) {
            infobarIntro.getTvDetailMainTvTwo().setText(data.data.explain);
            if (mDeliveryIntro.data.descriptionList != null && mDeliveryIntro.data.descriptionList.size() > 0) {
                StringBuffer content = new StringBuffer();
                content.append(data.data.explain);
                for (int i = 0; i < mDeliveryIntro.data.descriptionList.size(); i++) {
                    content.append("\n" + mDeliveryIntro.data.descriptionList.get(i));
                }
                infobarIntro.getTvDetailMainTvTwo().setText(content.toString());
            }
        }
        // Destination reads "至 Province City". Without a province title the text is set to empty,
        // even when a city title exists.
        if (data.data.flatDistrict != null) {
            StringBuffer sb = new StringBuffer();
            if (!TextUtils.isEmpty(data.data.flatDistrict.provinceTitle)) {
                sb.append("至 " + data.data.flatDistrict.provinceTitle);
                if (!TextUtils.isEmpty(data.data.flatDistrict.cityTitle)) {
                    sb.append(" " + data.data.flatDistrict.cityTitle);
                }
            }
            infobarDelivery.getTvDetailMainTv().setText(sb.toString());
        }
    }

    public void setTopBannerData(Product data) {
        productDetaiTopBanner.setData(data);
    }

    /**
     * Reports the root layout's height to the title listener on every global layout pass. Each
     * call adds another listener and none is ever removed, so calling it twice reports twice.
     */
    public void setViewListener() {
        observer_whole_top = rootProductHeight.getViewTreeObserver();
        observer_whole_top.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // ButterKnife's unbind sets bound fields to null, so layout passes after onDestory
                // stop here.
                if (rootProductHeight == null) {
                    return;
                }
                wholeHeight = rootProductHeight.getHeight();
                if (onTitlePositionListener != null) {
                    onTitlePositionListener.onHeaderHeight(wholeHeight);
                }
            }
        });
    }

    /**
     * Called from the constructor after binding. The spec bar tap reaches the cart or buy flow
     * only when SpecifyDefaultItemUtils reports a default. Delivery taps are forwarded to the
     * address listener, and explanation taps open the delivery dialog.
     */
    public void setListener() {
        infobarSpecify.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SpecifyDefaultItemUtils.isDefaultExit(mSpecifyEntity)) {
                    gotoBuyNowOrCart();
                }
            }
        });
        infobarDelivery.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAddressListener != null) {
                    onAddressListener.onAddressClick();
                }
            }
        });
        infobarIntro.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before setDeliveryInfo are ignored. Every path passes an empty content
                // string, and an empty deliveryTime is passed as "".
                if (mDeliveryIntro != null) {
                    if (!TextUtils.isEmpty(mDeliveryIntro.data.deliveryTime)) {
                        if (mDeliveryIntro.data.descriptionList != null && mDeliveryIntro.data.descriptionList.size() > 0) {
                            DeliveryDialogShow(mDeliveryIntro.data.deliveryTime, "");
                        } else {
                            DeliveryDialogShow(mDeliveryIntro.data.deliveryTime, "");
                        }
                    } else {
                        DeliveryDialogShow("", "");
                    }
                }
            }
        });
    }


    /**
     * Publishes the cart/buy message only when couldBuy == 1. A null spec entity or null data
     * sends nothing.
     */
    private void gotoBuyNowOrCart() {
        if (mSpecifyEntity != null && mSpecifyEntity.data != null && mSpecifyEntity.data.couldBuy == 1) {
            new CartAndBuyRightNowMsg(true, 3, true, 0).publish();
        }
    }

    /**
     * promptCouldClick 1 gives true and every other value gives false. mSpecifyEntity and its data
     * must be non-null.
     */
    private boolean getCouldClickStatus() {
        if (mSpecifyEntity.data.promptCouldClick == 0) {
            return false;
        } else if (mSpecifyEntity.data.promptCouldClick == 1) {
            return true;
        }
        return false;
    }

    /**
     * The loop does not break, so with several items marked isDefault == 1 the last one wins; for
     * example, flags [1,0,1] return the third item. When none is marked, or the list is null or
     * empty, a new empty bean is returned.
     */
    private RespProductSpecifyType.IntgMerchTypeListBean getDefaultSpcifyType(RespProductSpecifyType spcifyData) {
        RespProductSpecifyType.IntgMerchTypeListBean entity = new RespProductSpecifyType.IntgMerchTypeListBean();
        if (spcifyData.data.intgMerchTypeList != null && spcifyData.data.intgMerchTypeList.size() > 0) {
            for (RespProductSpecifyType.IntgMerchTypeListBean item : spcifyData.data.intgMerchTypeList) {
                if (item.isDefault == 1) {
                    entity.selectedNum = 1;
                    entity = item;
                }
            }
        }
        return entity;
    }

    /**
     * Compares the count as a decimal string. A nonzero count writes "已选N件" to the spec bar, and
     * zero leaves the bar's text unchanged. The price panels are updated through changePriceStatus
     * either way.
     */
    public void setSelectProductAction(RespProductSpecifyType.IntgMerchTypeListBean currentItem) {
        String selectNum = currentItem.selectedNum + "";
        StringBuffer sb = new StringBuffer();
        StringBuffer promotionTextSB = new StringBuffer();
        if (BigDecimalUtils.compareTo(selectNum, "0") != 0) {
            sb.append("已选" + selectNum + "件");
        }
        if (!TextUtils.isEmpty(promotionTextSB)) {
            sb.append(promotionTextSB);
        }
        if (!TextUtils.isEmpty(sb)) {
            infobarSpecify.getTvDetailMainTvTwo().setText(sb.toString());
        }
        changePriceStatus(currentItem.merchTypeId);
    }

    /**
     * A positive count writes the count followed directly by the content; for example, 2 and "Red"
     * give "已选2件Red". A count of 0 or less shows the prompt. With no stored spec entity the bar is
     * left unchanged.
     */
    private void setInfobarSpecifyData(RespProductSpecifyType.IntgMerchTypeListBean currentItem) {
        int selectNum = currentItem.selectedNum;
        String specifyText = "";
        if (mSpecifyEntity != null) {
            if (selectNum > 0) {
                specifyText = "已选" + selectNum + "件";
                specifyText = specifyText + currentItem.content;
            } else {
                infobarSpecify.getTvDetailMainTvTwo().setText("请选择商品规格");
                return;
            }
        }
        if (!TextUtils.isEmpty(specifyText)) {
            infobarSpecify.getTvDetailMainTvTwo().setText(specifyText);
        }
    }

    /**
     * An empty id does nothing. Otherwise the bottom status message is published first, then every
     * item whose merchTypeId matches has its price panels and promotion bars refreshed, so
     * duplicate ids are each applied in list order.
     */
    private void changePriceStatus(String selectMerchId) {
        if (!TextUtils.isEmpty(selectMerchId)) {//更新底部
            new ProductDetailBottomStatusMsg(selectMerchId).publish();
            if (mSpecifyEntity != null && mSpecifyEntity.data != null && mSpecifyEntity.data.intgMerchTypeList != null && !mSpecifyEntity.data.intgMerchTypeList.isEmpty()) {
                for (RespProductSpecifyType.IntgMerchTypeListBean item : mSpecifyEntity.data.intgMerchTypeList) {
                    if (TextUtils.equals(item.merchTypeId, selectMerchId)) {
                        setCurrentItemPrice(item);
                        setPromotionTag(item);
                    }
                }
            }
        }
    }

    /**
     * Creates the delivery dialog on first use and reuses it afterwards, passing the latest time
     * and content each time.
     */
    private void DeliveryDialogShow(String time, String content) {
        if (deliveryAreaDialog == null) {
            deliveryAreaDialog = new DeliveryAreaDialog(mContext);
            deliveryAreaDialog.dialogShow(time, content);
        } else {
            deliveryAreaDialog.dialogShow(time, content);
        }
    }

    /**
     * Same lazy creation and reuse as the delivery dialog, for the gift dialog.
     */
    private void GiftProductDialogShow(RespProductSpecifyType.PromoteInfoBean.GiftMerchtypeBean gift_merchtype) {
        if (giftProductDialog == null) {
            giftProductDialog = new GiftProductDialog(mContext);
            giftProductDialog.dialogShow(gift_merchtype);
        } else {
            giftProductDialog.dialogShow(gift_merchtype);
        }
    }

    /**
     * currentItem must be non-null, since promote_info is read. Both click listeners are replaced
     * on every call and capture this item, so taps act on the item passed most recently.
     */
    private void setPromotionTag(RespProductSpecifyType.IntgMerchTypeListBean currentItem) {
        infobarPromotion.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentItem.promote_info != null && currentItem.promote_info.promote_id > 0) {
                    WithReducedGoodsActivity.gotoActivity(mContext, currentItem.promote_info.promote_id + "");
                }
            }
        });
        infobarGift.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentItem != null && currentItem.promote_info != null && currentItem.promote_info.gift_merchtype != null) {
                    GiftProductDialogShow(currentItem.promote_info.gift_merchtype);
                }
            }
        });
        boolean gift_rule_status = false;
        // The gift bar is shown only for a gift merchtypeid above 0. When tags exist but none is
        // type 3, an empty SpannableString is shown. With null tags the gift rule text is used.
        if (currentItem.promote_info != null && currentItem.promote_info.gift_merchtype != null && currentItem.promote_info.gift_merchtype.merchtypeid > 0) {
            infobarGift.setVisibility(View.VISIBLE);
            infobarGift.getTvDetailLeftTvTwo().setText("促销");
            SpannableString gift_tag = new SpannableString("");
            if (currentItem.promote_info.tags != null) {
                for (int i = 0; i < currentItem.promote_info.tags.size(); i++) {
                    if (currentItem.promote_info.tags.get(i).type == 3) {
                        gift_tag = SpannalUtils.setInfoSpanableString("赠品 每满1件领取赠品，赠完为止", 0, 2, R.color.color_f23030);
                        gift_rule_status = true;
                    }
                }
            } else {
                if (currentItem.promote_info.gift_merchtype != null) {
                    gift_tag = SpannalUtils.setInfoSpanableString("赠品 每满1件领取赠品，赠完为止", 0, 2, R.color.color_f23030);
                    gift_rule_status = true;
                } else {
                    infobarGift.setVisibility(View.GONE);
                }
            }
            if (gift_tag != null) {
                infobarGift.getTvDetailMainTvTwo().setText(gift_tag);
            }
        } else {
            infobarGift.setVisibility(View.GONE);
        }
        // Promotion types 1 and 2 show the full-reduction bar, and promote_info is read without a
        // null check in this branch. When the gift rule is shown, the gift bar's left label
        // becomes INVISIBLE, which keeps its space, so only the promotion bar carries the label.
        if (SpecifyDefaultItemUtils.getCurrentITemPromotionTypeSpecify(currentItem) == 1 || SpecifyDefaultItemUtils.getCurrentITemPromotionTypeSpecify(currentItem) == 2) {
            if (gift_rule_status) {
                infobarGift.getTvDetailLeftTvTwo().setVisibility(View.INVISIBLE);
            }
            infobarPromotion.getTvDetailLeftTvTwo().setText("促销");
            infobarPromotion.setVisibility(View.VISIBLE);
            String promotion_tag = "";
            // Example: type 2 with rules (100,10) and (200,30) gives "每满100减10, 满200减30". Any
            // other type gives "满100减10, 满200减30". Only the first rule takes the 每满 form.
            if (currentItem.promote_info.promote_rules != null) {
                for (int i = 0; i < currentItem.promote_info.promote_rules.size(); i++) {
                    if (TextUtils.isEmpty(promotion_tag)) {
                        if (currentItem.promote_info.promote_rules_type == 2) {
                            promotion_tag = promotion_tag + "每满" + currentItem.promote_info.promote_rules.get(i).k + "减" + currentItem.promote_info.promote_rules.get(i).v;
                        } else {
                            promotion_tag = promotion_tag + "满" + currentItem.promote_info.promote_rules.get(i).k + "减" + currentItem.promote_info.promote_rules.get(i).v;
                        }
                    } else {
                        promotion_tag = promotion_tag + ", 满" + currentItem.promote_info.promote_rules.get(i).k + "减" + currentItem.promote_info.promote_rules.get(i).v;
                    }
                }
            } else {
                infobarPromotion.setVisibility(View.GONE);
            }
            // Text of 3 characters or fewer is not written, so the bar keeps its previous text.
            // The first two characters of "满减 " are colored.
            if (!TextUtils.isEmpty(promotion_tag) && (promotion_tag.length() > 3)) {
                infobarPromotion.getTvDetailMainTvTwo().setText(SpannalUtils.setInfoSpanableString("满减 " + promotion_tag, 0, 2, R.color.color_f23030));
            }
        } else {
            infobarPromotion.setVisibility(View.GONE);
        }
    }

    /**
     * The panel choice follows this item's promotion state or product preheat. Both panels receive
     * the price status, so whichever one is shown later already has the item's data.
     */
    private void setCurrentItemPrice(RespProductSpecifyType.IntgMerchTypeListBean item) {
        if (isCurrentPromotion(item) || SpecifyDefaultItemUtils.isPreHeat(mSpecifyEntity)) {
            viewDetailMerchantPromotion.setVisibility(VISIBLE);
            viewDetailsMerchantInfo.setVisibility(GONE);
        } else {
            viewDetailMerchantPromotion.setVisibility(GONE);
            viewDetailsMerchantInfo.setVisibility(VISIBLE);
        }
        if (viewDetailsMerchantInfo != null) {
            viewDetailsMerchantInfo.setCurrentSelectPriceStatus(mSpecifyEntity, item);
        }
        if (viewDetailMerchantPromotion != null) {
            viewDetailMerchantPromotion.setCurrentSelectPriceStatus(mSpecifyEntity, item);
        }
    }

    /**
     * An item counts as a promotion if its flag is 1 or its promotion type from
     * SpecifyDefaultItemUtils is nonzero.
     */
    private boolean isCurrentPromotion(RespProductSpecifyType.IntgMerchTypeListBean item) {
        return item.isPromotion == 1 || SpecifyDefaultItemUtils.getCurrentITemPromotionTypeSpecify(item) != 0;
    }

    /**
     * Product-level check: the default item's flag, any promotion type found across the list, or
     * the default item's promote_info.status == 7.
     */
    private boolean isPromotion(RespProductSpecifyType spcifyData) {
        return getDefaultSpcifyType(spcifyData).isPromotion == 1 || SpecifyDefaultItemUtils.getProductSpecifyPromotionType(spcifyData.data.intgMerchTypeList) != 0 || (getDefaultSpcifyType(spcifyData).promote_info != null && getDefaultSpcifyType(spcifyData).promote_info.status == 7);
    }

    private void unSubscribe() {
    }

    public void setOnTitlePositionListener(OnTitlePositionListener onTitlePositionListener) {
        this.onTitlePositionListener = onTitlePositionListener;
    }

    public void setOnAddressListener(OnAddressListener onAddressListener) {
        this.onAddressListener = onAddressListener;
    }

    /**
     * Implemented by the host to handle taps on the delivery bar.
     */
    public interface OnAddressListener {
        void onAddressClick();
    }

    /**
     * The countdown and banner cleanup must run before unbind, because unbind clears the bound
     * fields. Calling this twice makes ButterKnife's unbind throw IllegalStateException.
     */
    public void onDestory() {
        if (viewDetailMerchantPromotion != null) {
            viewDetailMerchantPromotion.destoryCountDown();
        }
        if (productDetaiTopBanner != null) {
            productDetaiTopBanner.onDestory();
        }
        unSubscribe();
        EventHub.deactivate(this);
        bind.unbind();
    }
}
