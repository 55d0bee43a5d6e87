/*
 * Fills a product-detail header from a Product and turns taps on its rows into dialogs, published
 * messages or a caller-supplied callback. The constructor inflates the layout into this
 * RelativeLayout, binds the views with ButterKnife and attaches the click listeners. setData then
 * fills the banner, prices, stock text, names, invite banner, delivery info, seller info,
 * description bullets and promotion block. The click handlers and the region dialog read the
 * product stored by setData, so setData must run before the user can tap. Both dialogs are created
 * on first use and reused afterwards.
 */
package com.pritefen.live.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.LocationMsg;
import com.pritefen.live.common.event.msg.ProductDetailRefresh;
import com.pritefen.live.common.event.msg.ShareDialogMsg;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.protocol.entity.CityEntity;
import com.pritefen.live.protocol.entity.Product;
import com.pritefen.live.protocol.entity.ShoppingCartOrderEntity;
import com.pritefen.live.protocol.entity.resp.RespPCDEntity;
import com.pritefen.live.ui.dialog.DeliveryAreaDialog;
import com.pritefen.live.ui.dialog.ProductSelectRegionDialog;
import com.pritefen.live.ui.dialog.ShoppingCarProductPushDialog;
import com.pritefen.live.ui.order.BuyVIPActivity;
import com.pritefen.live.utils.BigDecimalUtils;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.MathUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.autoScrollViewPager.AutoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情头部View
 */
public class ProductDetailTopView extends RelativeLayout {

    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.tv_product_special_price)
    TextView tvProductSpecialPrice;
    @BindView(R.id.iv_supply_icon)
    SimpleDraweeView ivSupplyIcon;
    @BindView(R.id.product_scroll)
    AutoScrollViewPager productScroll;

    @BindView(R.id.tv_product_sub_name)
    TextView tvProductSubName;

    @BindView(R.id.tv_avaliable)
    TextView tvAvaliable;

    //默认选中的规格类型
    @BindView(R.id.rl_product_selected)
    RelativeLayout rlProductSelected;
    @BindView(R.id.tv_product_selected_title)
    TextView tvProductSelectedTitle;
    @BindView(R.id.iv_product_selected_icon)
    ImageView ivProductSelectedIcon;

    //默认选中的规格类型内容
    @BindView(R.id.tv_product_selected_info)
    TextView tvProductSelectedInfo;

    //图片数量指示器
    @BindView(R.id.detail_indicator)
    ProductDetailIndicatorView detailIndicator;
    @BindView(R.id.view_page_indicator)
    ProductDetailPageIndicator viewPageIndicator;

    //邀请说明
    @BindView(R.id.iv_product_invite)
    ImageView ivProductInvite;
    @BindView(R.id.tv_invite_notice1)
    TextView tvInviteNotice1;
    @BindView(R.id.tv_invite_notice2)
    TextView tvInviteNotice2;
    @BindView(R.id.tv_invite_notice3)
    TextView tvInviteNotice3;
    @BindView(R.id.tv_invite_notice4)
    TextView tvInviteNotice4;

    //规格
    @BindView(R.id.tv_gui_ge)
    TextView tvGuiGe;
    @BindView(R.id.iv_product_type)
    ImageView ivProductType;

    //跳转
    @BindView(R.id.tv_product_goto_title)
    TextView tvProductGotoTitle;
    @BindView(R.id.iv_product_goto_icon)
    ImageView ivProductGotoIcon;
    @BindView(R.id.rl_product_goto)
    RelativeLayout rlProductGoto;

    @BindView(R.id.rl_product_selector_intro)
    RelativeLayout rlProductSelectorIntro;

    @BindView(R.id.rl_top_price)
    RelativeLayout rlTopPrice;
    @BindView(R.id.tv_rmb_icon)
    TextView tvRmbIcon;

    @BindView(R.id.rl_product_type)
    RelativeLayout rlProductType;

    @BindView(R.id.rl_top_slider)
    RelativeLayout rlTopSlider;

    @BindView(R.id.rl_product_invite)
    RelativeLayout rlProductInvite;

    //配送信息
    @BindView(R.id.rl_product_freight)
    RelativeLayout rlProductFreight;
    @BindView(R.id.iv_product_to_place)
    ImageView ivProductToPlace;
    @BindView(R.id.iv_product_selected_place)
    ImageView ivProductSelectedPlace;
    @BindView(R.id.tv_local_delivery)
    TextView tvLocalDelivery;
    @BindView(R.id.tv_product_freight)
    TextView tvProductFreight;
    @BindView(R.id.tv_product_freeship)
    TextView tvProductFreeship;
    @BindView(R.id.tv_product_qishou)
    TextView tvProductQishou;

    //Seeker
    @BindView(R.id.iv_seeker_avatar)
    SimpleDraweeView ivSeekerAvatar;
    @BindView(R.id.tv_product_seek_nickname)
    TextView tvProductSeekNickname;
    @BindView(R.id.tv_seeker_slogan)
    TextView tvSeekerSlogan;

    //商品介绍
    @BindView(R.id.rl_product_intro)
    RelativeLayout rlProductIntro;
    @BindView(R.id.tv_product_intro)
    TextView tvProductIntro;
    @BindView(R.id.view_product_intro)
    View viewProductIntro;
    @BindView(R.id.tv_product_intro_detail)
    TextView tvProductIntroDetail;
    @BindView(R.id.tv_product_intro_detail_2)
    TextView tvProductIntroDetail2;
    @BindView(R.id.tv_product_intro_detail_3)
    TextView tvProductIntroDetail3;
    @BindView(R.id.tv_product_intro_detail_4)
    TextView tvProductIntroDetail4;

    //营销插件
    @BindView(R.id.rl_product_promot)
    RelativeLayout rlProductPromot;
    @BindView(R.id.tv_product_promot_tag1)
    TextView tvProductPromotTag1;
    @BindView(R.id.tv_product_promot_tag2)
    TextView tvProductPromotTag2;

    @BindView(R.id.rl_product_promot_two)
    RelativeLayout rlProductPromotTwo;
    @BindView(R.id.product_count_down)
    ProductCountDownView productCountDown;
    @BindView(R.id.progress_product_bg)
    ProgressBar progressProductBg;
    @BindView(R.id.tv_product_progress_info)
    TextView tvProductProgressInfo;

    /**
     * The constructor's context. It inflates the layout and builds the dialogs, and the invite
     * click casts it to Activity, so that path needs an Activity context.
     */
    private Context mContext;
    /**
     * Set only by setData. Every click listener and setSelectProductAction read it, so it must be
     * set before any of them run.
     */
    private Product mProduct;
    /**
     * Created on the first delivery-dialog request and then reused for later requests.
     */
    private DeliveryAreaDialog deliveryAreaDialog;
    /**
     * Created by ShowDeliveryDialogShow on first use and reused afterwards. Its click listener is
     * attached again on every show.
     */
    private ProductSelectRegionDialog productSelectRegionDialog;

    /**
     * Receives taps on rlProductGoto. It is assigned through setOnProductGotoListner and must be
     * set before that row can be clicked.
     */
    public OnProductGotoClick onProductGotoClick;

    /**
     * Replaced with a new slider on every setData call, so only the most recent product drives the
     * image pager and both indicators.
     */
    private ProductDetailBannerSlider mBannerSlider;

    public ProductDetailTopView(Context context) {
        this(context, null);
    }

    public ProductDetailTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The context is stored before initView because initView takes the inflater from mContext.
     */
    public ProductDetailTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated children directly to this view. The views
        // must exist before ButterKnife can bind them, and setListener needs bound views, so this
        // order is required.
        View view = inflater.inflate(R.layout.view_product_detail_top, this);
        ButterKnife.bind(this, view);
        setListener();
    }

    /**
     * Copies one product into every header section. If a text field is empty, most of the views it
     * would fill keep their previous text. The visibility blocks, by contrast, switch between
     * VISIBLE and GONE so that a repeated call can reflect a new product.
     */
    public void setData(Product product) {
        this.mProduct = product;

        mBannerSlider = new ProductDetailBannerSlider(mContext, productScroll, detailIndicator, viewPageIndicator);
        mBannerSlider.setData(product);

        // If BusinessUtils.isNoVipIdentity() or checkSeekIdentity() is true, the main price shows
        // price. Otherwise it shows vipPrice. If price is empty, the label is left as it was in
        // both cases.
        if (!TextUtils.isEmpty(mProduct.price)) {
            if (BusinessUtils.isNoVipIdentity() || BusinessUtils.checkSeekIdentity()) {
                tvProductPrice.setText(mProduct.price);
            } else {
                tvProductPrice.setText(mProduct.vipPrice + "");
            }
        }

        // The struck-through second price differs by branch. For the non-VIP or seeker case,
        // originalPrice is shown only during a promotion. For all other users, the regular price
        // is shown next to the VIP price. OR-ing the flag keeps the paint's existing flags.
        if (BusinessUtils.isNoVipIdentity() || BusinessUtils.checkSeekIdentity()) {
            if (isPromotion()) {
                if (mProduct.originalPrice != null) {
                    tvProductSpecialPrice.setText("¥" + mProduct.originalPrice);
                    tvProductSpecialPrice.setVisibility(View.VISIBLE);
                    tvProductSpecialPrice.getPaint().setFlags(tvProductSpecialPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    tvProductSpecialPrice.setVisibility(View.GONE);
                }
            } else {
                tvProductSpecialPrice.setVisibility(View.GONE);
            }
        } else if (!TextUtils.isEmpty(mProduct.price)) {
            tvProductSpecialPrice.setText("¥" + mProduct.price);
            tvProductSpecialPrice.setVisibility(View.VISIBLE);
            tvProductSpecialPrice.getPaint().setFlags(tvProductSpecialPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            tvProductSpecialPrice.setVisibility(View.GONE);
        }

        //剩余库存和购买人数
        StringBuffer avaliable = new StringBuffer();
        // The null stock value is written back into the product as "0", so later reads of
        // surplusNum see "0" instead of null.
        if (mProduct.surplusNum == null) {
            mProduct.surplusNum = "0";
        }

        // During a promotion, the remaining count is always shown. Otherwise it appears only below
        // 100, with a "|" separator before the buyer count: "57" gives the remaining text plus
        // "|", while "150" adds nothing. A non-numeric value is skipped because
        // NumberFormatException is swallowed.
        if (isPromotion()) {
            if (!TextUtils.isEmpty(mProduct.surplusNum)) {
                avaliable.append("剩余" + mProduct.surplusNum + "件");
            }
        } else {
            try {
                if (Integer.valueOf(mProduct.surplusNum) < 100) {
                    avaliable.append("剩余" + mProduct.surplusNum + "件|");
                }
            } catch (NumberFormatException e) {
            }
            // The buyer count is appended only when ispromotion is exactly "0". A null flag or any
            // other value leaves the buyer count out even though the product is treated as
            // non-promotion.
            if (!TextUtils.isEmpty(mProduct.buyertotal) && TextUtils.equals(mProduct.ispromotion, "0")) {
                avaliable.append(mProduct.buyertotal + "人已抢");
            }
        }

        tvAvaliable.setText(avaliable.toString());

        //商品名称
        if (!TextUtils.isEmpty(mProduct.abbreviation)) {
            tvProductName.setText(mProduct.abbreviation);
        }

        //商品标签
        if (mProduct.merchandiseTags != null && mProduct.merchandiseTags.size() > 0) {
            if (!TextUtils.isEmpty(mProduct.merchandiseTags.get(0).merchandiseTagPic)) {
                // Only the first tag's picture is loaded. If that picture is empty, the icon keeps
                // whatever image it had before.
                ImageLoader.loadImageView(mProduct.merchandiseTags.get(0).merchandiseTagPic, ivSupplyIcon, "!/fw/120", R.drawable.default_icon, 28, 17);
            }
        }

        //商品副标题
        if (!TextUtils.isEmpty(mProduct.title)) {
            tvProductSubName.setText(mProduct.title);
        }

        //邀请
        if (BusinessUtils.isSelector()) {
            rlProductInvite.setBackgroundResource(R.drawable.goto_share_bg);
            tvInviteNotice1.setText("邀请新用户或会员下单,享受");
            tvInviteNotice2.setText("" + mProduct.earnings + "%");
            tvInviteNotice3.setText("返现");
            tvInviteNotice4.setText("   去分享");
        } else if (BusinessUtils.isUsertypeVip()) {
            rlProductInvite.setBackgroundResource(R.drawable.goto_open_bg);

            tvInviteNotice1.setText("开通vip会员，下单享");
            tvInviteNotice2.setText("" + mProduct.earnings + "%");
            tvInviteNotice3.setText("返现");
            tvInviteNotice4.setText("                去开通");
        } else {
            rlProductInvite.setBackgroundResource(R.drawable.goto_open_bg);
            tvInviteNotice1.setText("开通vip会员，立享会员价");
            tvInviteNotice2.setText("¥" + mProduct.vipPrice);
            tvInviteNotice3.setText("元");
            tvInviteNotice4.setText("起   去开通");
        }

        // Hides the invite banner for VIP users after its texts are set. Nothing in setData makes
        // it VISIBLE again, so once hidden it stays hidden across later calls.
        if (BusinessUtils.isUsertypeVip()) {
            rlProductInvite.setVisibility(GONE);
        }

        //配送信息
        StringBuffer buffer = new StringBuffer();

        // Province, city and district titles are joined without separators. localDeliveryTime goes
        // on a new line when any location text exists, and stands alone otherwise. For example,
        // city "A" with time "T" gives "A\nT". If flatDistrict is null or everything is empty,
        // tvLocalDelivery keeps its old text.
        if (mProduct.flatDistrict != null) {
            if (!TextUtils.isEmpty(mProduct.flatDistrict.provinceTitle)) {
                buffer.append(mProduct.flatDistrict.provinceTitle);
            }

            if (!TextUtils.isEmpty(mProduct.flatDistrict.cityTitle)) {
                buffer.append(mProduct.flatDistrict.cityTitle);
            }

            if (!TextUtils.isEmpty(mProduct.flatDistrict.districtTitle)) {
                buffer.append(mProduct.flatDistrict.districtTitle);
            }

            if (!TextUtils.isEmpty(buffer.toString())) {
                if (!TextUtils.isEmpty(mProduct.localDeliveryTime)) {
                    buffer.append("\n" + mProduct.localDeliveryTime);
                }
            } else if (!TextUtils.isEmpty(mProduct.localDeliveryTime)) {
                buffer.append(mProduct.localDeliveryTime);
            }


            // TextUtils.isEmpty accepts any CharSequence, so the StringBuffer is checked directly
            // here.
            if (!TextUtils.isEmpty(buffer)) {
                tvLocalDelivery.setText(buffer.toString());
            }

        }

        // A saleItem of 0 hides the minimum-quantity label. A value of 3 shows "3" followed by the
        // minimum-sale text.
        if (mProduct.saleItem != 0) {
            tvProductQishou.setText(mProduct.saleItem + "件起售");
            tvProductQishou.setVisibility(VISIBLE);
        } else {
            tvProductQishou.setVisibility(GONE);
        }

        // Unlike most fields, an empty deliveryArea clears the label instead of leaving the
        // previous product's text.
        if (!TextUtils.isEmpty(mProduct.deliveryArea)) {
            tvProductFreeship.setText(mProduct.deliveryArea);
        } else {
            tvProductFreeship.setText("");
        }

        //Seeker
        if (!TextUtils.isEmpty(mProduct.seller.avatar)) {
            ImageLoader.loadCircleImageView(mProduct.seller.avatar, ivSeekerAvatar, "!/fw/120", R.drawable.default_icon, 40, 40);
        }


        if (!TextUtils.isEmpty(mProduct.seller.nickname)) {
            tvProductSeekNickname.setText(mProduct.seller.nickname);
        }

        if (!TextUtils.isEmpty(mProduct.sellerslogon)) {
            tvSeekerSlogan.setText(mProduct.sellerslogon);
        }

        //商品介绍
        if (mProduct.descriptionList != null && mProduct.descriptionList.size() > 0) {
            rlProductIntro.setVisibility(VISIBLE);
            if (mProduct.descriptionList.size() == 1) {
                tvProductIntroDetail.setVisibility(GONE);
                tvProductIntroDetail2.setVisibility(GONE);
                tvProductIntroDetail3.setVisibility(VISIBLE);

                tvProductIntroDetail3.setText("· " + mProduct.descriptionList.get(0));

            } else if (mProduct.descriptionList.size() == 2) {
                tvProductIntroDetail.setVisibility(GONE);
                tvProductIntroDetail2.setVisibility(VISIBLE);
                tvProductIntroDetail3.setVisibility(VISIBLE);

                tvProductIntroDetail2.setText("· " + mProduct.descriptionList.get(0));
                tvProductIntroDetail3.setText("· " + mProduct.descriptionList.get(1));

            } else if (mProduct.descriptionList.size() == 3) {
                tvProductIntroDetail.setVisibility(VISIBLE);
                tvProductIntroDetail2.setVisibility(VISIBLE);
                tvProductIntroDetail3.setVisibility(VISIBLE);

                tvProductIntroDetail.setText("· " + mProduct.descriptionList.get(0));
                tvProductIntroDetail2.setText("· " + mProduct.descriptionList.get(1));
                tvProductIntroDetail3.setText("· " + mProduct.descriptionList.get(2));

            } else {
                tvProductIntroDetail.setVisibility(GONE);
                tvProductIntroDetail2.setVisibility(GONE);
                tvProductIntroDetail3.setVisibility(GONE);
            }
        } else {
            tvProductIntroDetail.setVisibility(GONE);
            tvProductIntroDetail2.setVisibility(GONE);
            tvProductIntroDetail3.setVisibility(GONE);
        }

        // The countdown block is shown only when ispromotion is exactly "1" and promotionDiffTime
        // is non-empty. A promotion without a time hides both promotion rows.
        if (TextUtils.equals(mProduct.ispromotion, "1")) {
            if (!TextUtils.isEmpty(mProduct.promotionDiffTime)) {
                rlProductPromot.setVisibility(GONE);
                rlProductPromotTwo.setVisibility(VISIBLE);
                progressProductBg.setVisibility(VISIBLE);

                if (!TextUtils.isEmpty(mProduct.soldPercentage + "")) {
                    // The sold fraction is multiplied by 100 through BigDecimalUtils and turned
                    // into an int by MathUtils.getIntLower for the bar; for example, 0.35 is
                    // scaled to 35. A value of 0 hides both the bar and the buyer text. A negative
                    // value hides only the bar.
                    if (mProduct.soldPercentage == 0) {
                        progressProductBg.setVisibility(GONE);
                        tvProductProgressInfo.setVisibility(GONE);
                    } else if (mProduct.soldPercentage > 0) {
                        progressProductBg.setVisibility(VISIBLE);
                        String percent = BigDecimalUtils.mul(mProduct.soldPercentage + "", "100");
                        int percentRes = MathUtils.getIntLower(percent);
                        progressProductBg.setProgress(percentRes);

                        if (!TextUtils.isEmpty(mProduct.buyertotal)) {
                            tvProductProgressInfo.setVisibility(VISIBLE);
                            tvProductProgressInfo.setText(mProduct.buyertotal + "人已抢");
                        } else {
                            tvProductProgressInfo.setVisibility(GONE);
                        }

                    } else {
                        progressProductBg.setVisibility(GONE);
                    }
                } else {
                    progressProductBg.setVisibility(GONE);
                }

                if (!TextUtils.isEmpty(mProduct.promotionDiffTime)) {
                    productCountDown.setVisibility(VISIBLE);
                    // promotionDiffTime must parse as a long. Long.valueOf throws
                    // NumberFormatException for any other text, and nothing here catches it.
                    productCountDown.setData(Long.valueOf(mProduct.promotionDiffTime));

                    // When no progress bar is shown, the countdown gets a 20dp top margin and a
                    // 17dp right margin. The cast assumes its parent is a RelativeLayout.
                    if (mProduct.soldPercentage == 0f || mProduct.soldPercentage < 0) {
                        RelativeLayout.LayoutParams params = (LayoutParams) productCountDown.getLayoutParams();
                        params.setMargins(0, YHDXUtils.dip2px(20), YHDXUtils.dip2px(17), 0);
                        productCountDown.setLayoutParams(params);
                    }
                }
            } else {
                rlProductPromotTwo.setVisibility(GONE);
                rlProductPromot.setVisibility(GONE);
            }
        } else {
            // Outside a promotion, the tag row shows one or two titleTag entries. With three or
            // more entries, neither size branch runs, so both tag views keep their previous text
            // and visibility.
            rlProductPromotTwo.setVisibility(GONE);
            if (mProduct.titleTag != null && mProduct.titleTag.size() > 0) {
                rlProductPromot.setVisibility(VISIBLE);

                if (mProduct.titleTag.size() == 1) {
                    tvProductPromotTag1.setVisibility(VISIBLE);
                    tvProductPromotTag2.setVisibility(GONE);

                    tvProductPromotTag1.setText(mProduct.titleTag.get(0));
                }
                if (mProduct.titleTag.size() == 2) {
                    tvProductPromotTag1.setVisibility(VISIBLE);
                    tvProductPromotTag2.setVisibility(VISIBLE);

                    tvProductPromotTag1.setText(mProduct.titleTag.get(0));
                    tvProductPromotTag2.setText(mProduct.titleTag.get(1));
                }
            } else {
                rlProductPromot.setVisibility(GONE);
            }
        }
    }

    /**
     * Only the exact string "1" counts as a promotion. null or any other value returns false.
     */
    private boolean isPromotion() {
        if (TextUtils.equals(mProduct.ispromotion, "1")) {
            return true;
        }

        return false;
    }

    /**
     * Switches the header from the type-picker row to the selected-items row. It then lists the
     * Merchtype entries one per line as "*title, count" with the item suffix. For example, two
     * entries produce "*Red, 2件\n*Blue, 1件". It also copies each selected count into the
     * intgMerchTypeList entry whose merchTypeId matches. mProduct.intgMerchTypeList must be
     * non-null for that loop.
     */
    private void setSelectProductAction(List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> skuList) {
        rlProductType.setVisibility(GONE);
        rlProductSelected.setVisibility(VISIBLE);
        List<ShoppingCartOrderEntity.Merchtype> merchTypeList = new ArrayList<>();
        for (ShoppingCartOrderEntity.ShoppingCarMerchEntity entity : skuList) {
            if (entity instanceof ShoppingCartOrderEntity.Merchtype) {
                merchTypeList.add((ShoppingCartOrderEntity.Merchtype) entity);
            }
        }
        StringBuffer stringBuffer = new StringBuffer();
        if (merchTypeList.size() > 0) {
            for (int i = 0; i < merchTypeList.size(); i++) {
                if (i == 0) {
                    // The first entry has no leading newline, and every later entry starts with
                    // "\n", so the list never begins with a blank line.
                    if (!TextUtils.isEmpty(merchTypeList.get(i).title)) {
                        stringBuffer.append("*" + merchTypeList.get(i).title + ", ");
                    }
                    if (!TextUtils.isEmpty(merchTypeList.get(i).num + "")) {
                        stringBuffer.append(merchTypeList.get(i).num + "件");
                    }
                } else {
                    if (!TextUtils.isEmpty(merchTypeList.get(i).title)) {
                        stringBuffer.append("\n*" + merchTypeList.get(i).title + ", ");
                    }
                    if (!TextUtils.isEmpty(merchTypeList.get(i).num + "")) {
                        stringBuffer.append(merchTypeList.get(i).num + "件");
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(stringBuffer.toString())) {
            tvProductSelectedInfo.setText(stringBuffer.toString());
        } else {
            tvProductSelectedInfo.setText("");
        }
        for (Product.IntgMerchTypeList intgMerchTypeList : mProduct.intgMerchTypeList) {
            for (ShoppingCartOrderEntity.Merchtype merchtype : merchTypeList) {
                if (merchtype instanceof ShoppingCartOrderEntity.Merchtype && (TextUtils.equals(merchtype.merchtypeid, intgMerchTypeList.merchTypeId))) {
                    intgMerchTypeList.editCount = merchtype.num;
                }
            }
        }

    }

    /**
     * Called once from initView. Every handler reads mProduct at click time, so the handlers
     * always use the product from the latest setData.
     */
    private void setListener() {

        // Seekers get a toast. Selectors publish a ShareDialogMsg. Everyone else opens
        // BuyVIPActivity, which needs mContext to be an Activity.
        rlProductInvite.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BusinessUtils.checkSeekIdentity()) {
                    ToastUtils.showToast(YHDXUtils.getResString(R.string.seeker_not_allowed));
                } else if (BusinessUtils.isSelector()) {
                    ShareDialogMsg shareDialogMsg = new ShareDialogMsg(true);
                    shareDialogMsg.publish();
                } else {
                    BuyVIPActivity.gotoActivity((Activity) mContext, true);
                }
            }
        });

        // This view and the intro row below open the same delivery dialog. A null deliveryArea is
        // passed as "" so the dialog never receives null for it.
        tvProductIntroDetail4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mProduct.deliveryArea == null) {
                    DeliveryDialogShow(mProduct.deliveryTime, "");
                } else {
                    DeliveryDialogShow(mProduct.deliveryTime, "" + mProduct.deliveryArea);
                }
            }
        });

        rlProductIntro.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mProduct.deliveryArea == null) {
                    DeliveryDialogShow(mProduct.deliveryTime, "");
                } else {
                    DeliveryDialogShow(mProduct.deliveryTime, "" + mProduct.deliveryArea);
                }
            }
        });

        rlProductGoto.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the tap to the external callback. There is no null check, so a listener
                // must be registered first.
                onProductGotoClick.onClick(v);
            }
        });

        rlProductType.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type row opens the push dialog only when the product has merch types. The
                // selected-items row below opens it unconditionally.
                if (mProduct.intgMerchTypeList != null && mProduct.intgMerchTypeList.size() != 0) {
                    new ShoppingCarProductPushDialog(mContext).push(mProduct, 2, 2);
                }
            }
        });

        rlProductSelected.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShoppingCarProductPushDialog(mContext).push(mProduct, 2, 2);
            }
        });
    }

    /**
     * 配送地区的dialog
     *
     * @param deliveryTime
     * @param deliveryArea
     */
    private void DeliveryDialogShow(String deliveryTime, String deliveryArea) {
        // Creates the dialog on first use and shows it. Later calls reuse the same instance with
        // the new time and area.
        if (deliveryAreaDialog == null) {
            deliveryAreaDialog = new DeliveryAreaDialog(mContext);
            deliveryAreaDialog.dialogShow(deliveryTime, deliveryArea);
        } else {
            deliveryAreaDialog.dialogShow(deliveryTime, deliveryArea);
        }

    }

    /**
     * 设置选择地区dialog的回调
     */
    private void setProductRegionListener() {
        // Re-registered on every show of the region dialog. The LocationMsg is published before
        // ProductDetailRefresh, so anything refreshing on the second message can read the location
        // from the first.
        productSelectRegionDialog.setOnDialogViewClickListener(new ProductSelectRegionDialog.OnDialogViewClickListener() {
            @Override
            public void onDialogViewClick(String areaName, String areaGroupId, String cityName, String cityId) {
                CityEntity cityEntity;
                // For the listed areaGroupId values, the area's id and name become the location.
                // Every other group uses the chosen city's id and name.
                if ("1".equals(areaGroupId) || "2".equals(areaGroupId) || "9".equals(areaGroupId) || "22".equals(areaGroupId)) {
                    cityEntity = new CityEntity(areaGroupId, areaName, "");
                } else {
                    cityEntity = new CityEntity(cityId, cityName, "");
                }
                LocationMsg areaCityMsg = new LocationMsg(cityEntity);
                areaCityMsg.publish();

                ProductDetailRefresh msg = new ProductDetailRefresh(true);
                msg.publish();
            }
        });
    }

    public void unsubscribe() {

    }


    /**
     * Stores the callback used by the rlProductGoto click listener. Replacing it takes effect on
     * the next tap.
     */
    public void setOnProductGotoListner(OnProductGotoClick onProductGotoClick) {
        this.onProductGotoClick = onProductGotoClick;
    }

    public interface OnProductGotoClick {
        void onClick(View view);
    }

    /**
     * 新选择地区的dialog
     *
     * @param entity
     */
    public void ShowDeliveryDialogShow(RespPCDEntity.Entity entity) {
        // Both branches show the dialog and then attach the listener, so a newly created dialog
        // and a reused one both get a current listener.
        if (productSelectRegionDialog == null) {
            productSelectRegionDialog = new ProductSelectRegionDialog(mContext);
            productSelectRegionDialog.dialogShow(entity);
            setProductRegionListener();
        } else {
            productSelectRegionDialog.dialogShow(entity);
            setProductRegionListener();
        }
    }

    /**
     * Stops the countdown view through its destory method. The null check lets this run even if
     * the views were never bound.
     */
    public void destoryCountDown() {
        if (productCountDown != null) {
            productCountDown.destory();
        }
    }

}
