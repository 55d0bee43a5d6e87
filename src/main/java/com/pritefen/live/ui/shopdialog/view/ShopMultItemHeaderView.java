/*
 * Shows one chosen spec of a product in the header of a multi-spec shopping dialog: its image,
 * title, prices, labels, inventory text, purchase-limit hint and a quantity counter. The
 * constructor inflates the layout into this view and binds the children. initData must then supply
 * the product and the listener before updateItem runs, because the in-stock path reads the product
 * for its VIP check. updateItem draws one spec, caps the counter and installs a counter listener
 * that writes each count back into the spec entity and forwards it to SpecGoodNumListener. The
 * other two UpdateShopItem methods do nothing here.
 */
package com.pritefen.live.ui.shopdialog.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.live.ui.home.HomePriceUtils;
import com.pritefen.live.ui.home.view.HomePriceView;
import com.pritefen.live.ui.home.view.HomeTagsManagerView;
import com.pritefen.live.ui.home.view.HomeTagsView;
import com.pritefen.live.ui.product.GalleryActivity;
import com.pritefen.live.ui.shopdialog.ShopFilterUtils;
import com.pritefen.live.ui.shopdialog.bean.PressCurrentEntity;
import com.pritefen.live.ui.shopdialog.callback.SpecGoodNumListener;
import com.pritefen.live.ui.shopdialog.callback.UpdateShopItem;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.SelectCountView;

import java.util.ArrayList;
import java.util.List;

/**
 * @ describe 购物车dialog的头部-多item
 */

public class ShopMultItemHeaderView extends RelativeLayout implements UpdateShopItem {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.home_normal_price)
    HomePriceView homeNormalPrice;
    @BindView(R.id.home_line_price)
    HomePriceView homeLinePrice;
    /**
     * Written many times while a spec is drawn; what the user sees is whatever the last matching
     * step wrote.
     */
    @BindView(R.id.tv_inventory_status)
    TextView tvInventoryStatus;
    @BindView(R.id.price_label)
    HomeTagsView priceLabel;
    @BindView(R.id.select_count_view)
    SelectCountView selectCountView;
    @BindView(R.id.tv_no_selected)
    TextView tvNoSelected;
    @BindView(R.id.iv_item_image)
    SimpleDraweeView ivItemImage;
    @BindView(R.id.tvPurchase)
    TextView tvPurchase;
    @BindView(R.id.rl_good_new_specs)
    RelativeLayout rlGoodNewSpecs;
    @BindView(R.id.price_manager_label)
    HomeTagsManagerView priceManagerLabel;

    /**
     * Product data from initData, read only by the VIP check that caps the counter, so it must be
     * set before an in-stock spec is shown.
     */
    private RespProductSpecifyType basicEntity;
    /**
     * Handle from ButterKnife.bind; unbinding it sets the bound view fields back to null.
     */
    private Unbinder binder;
    private Context mContext;
    /**
     * Told about the spec once when an in-stock spec is drawn and again on each counter change;
     * may be null, and both call sites check for that.
     */
    private SpecGoodNumListener mSpecGoodNumListener;

    /**
     * Passes null attributes and style 0, so every constructor ends in the three-argument one and
     * inflates the layout once.
     */
    public ShopMultItemHeaderView(Context context) {
        this(context,null);
    }

    public ShopMultItemHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ShopMultItemHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stored before initView because inflation reads it.
        mContext=context;
        initView();
    }

    private void initView() {
        // Passing this as root attaches the layout as a child and returns this view, so the
        // bindings are looked up beneath the header itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_shop_mult_item,this);
        binder=ButterKnife.bind(this,view);

    }

    /**
     * Stores state only; nothing is redrawn until updateItem is called.
     */
    public void initData(RespProductSpecifyType data, SpecGoodNumListener listener){
        basicEntity=data;
        mSpecGoodNumListener=listener;
    }


    /**
     * Does nothing here; the header redraws only through updateItem.
     */
    @Override
    public void updateSelectedItem(List<PressCurrentEntity> pressList, List<RespProductSpecifyType.SizeMapInfoBean> data) {

    }

    /**
     * Draws the given spec; a null entity leaves the current display unchanged.
     */
    @Override
    public void updateItem(final RespProductSpecifyType.IntgMerchTypeListBean entity) {
            ShowCurrentItem(entity);
    }

    /**
     * Sets every header widget from one spec, and later writes override earlier ones.
     * entity.promotion is read without a null check on both paths, so it must be non-null.
     */
    private void ShowCurrentItem(final RespProductSpecifyType.IntgMerchTypeListBean entity){
        if (entity == null) {
            return;
        }
        // A spec is present, so the no-selection text is hidden.
        tvNoSelected.setVisibility(GONE);
        //显示精确到具体规格 名字、价格、会员价、库存
        ImageLoader.loadRoundCircleWholeImageView(entity.merchTypePic, ivItemImage,
                YHDXUtils.dip2px(2.5f),
                "!/fw/120", R.drawable.img_avatar_default, 44, 44);
        // Empty content keeps the previous title instead of blanking it.
        if (!TextUtils.isEmpty(entity.content)) {
            tvTitle.setText(entity.content);
        }
        HomePriceUtils.setPriceByIdentity(homeNormalPrice, entity.price, entity.vipPrice);
        // The second price view appears only when the promotion carries an original price;
        // otherwise it is hidden, so a previous spec's value does not linger.
        if (entity.promote_info != null && !TextUtils.isEmpty(entity.promote_info.originalPrice)) {
            homeLinePrice.setVisibility(VISIBLE);
            HomePriceUtils.setLinePriceByIdentity(homeLinePrice, entity.promote_info.originalPrice, entity.vipPrice);
        } else {
            homeLinePrice.setVisibility(GONE);
        }
        priceManagerLabel.setData(entity.isPromotion, null, null, entity.labelImage, entity.labelText);
        // Kept in a final local so the counter listener below compares counts against the stock
        // seen at display time.
        final int quantity = entity.quantity;
        // Provisional text: the in-stock path replaces it with spec_sku_count, and the sold-out
        // path replaces it with spec_sku_soldout.
        tvInventoryStatus.setText(YHDXUtils.getFormatResString(R.string.shoppingcar_sku, entity.quantity));
        tvInventoryStatus.setVisibility(VISIBLE);

        // A spec counts as sold out only when soldout prints as "1"; any other value takes this
        // in-stock path.
        if (!TextUtils.equals(String.valueOf(entity.soldout), "1")) {
            tvTitle.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_333333));
            // A new-promotion spec shows the start hint with promotion.num and skips the limit
            // hints below.
            if (entity.promotion.isNew == 1) {//新商品留活动
                tvPurchase.setText(YHDXUtils.getFormatResString(R.string.order_saleitem_start_new, entity.promotion.num));
                tvPurchase.setVisibility(VISIBLE);
            } else {
                //处理新商品无新提示的情况..
                if (entity.promotion.num > 0) {
                    //留活动
                    tvInventoryStatus.setVisibility(VISIBLE);
                    // Only the grey color set here survives, because the text is replaced by
                    // spec_sku_count after this if/else.
                    tvInventoryStatus.setText(String.format("库存%s件",entity.quantity));
                    tvInventoryStatus.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_ff999999));
                    tvPurchase.setText(mContext.getString(R.string.shoppingcar_promotion_hint, String.valueOf(entity.promotion.num), String.valueOf(entity.promotion.historyNum)));
                    tvPurchase.setVisibility(VISIBLE);
                }else {
                    //普通商品
                    tvInventoryStatus.setText(String.format("库存%s件",entity.quantity));
                    tvInventoryStatus.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_ff999999));
                    tvInventoryStatus.setVisibility(VISIBLE);
                    tvPurchase.setVisibility(GONE);
                }

                // Purchase limits override the hint chosen above. Type 1 shows a daily limit. Type
                // 2 shows a lifetime limit, with a shorter message when nothing has been bought
                // yet. Other positive types leave the hint as it was.
                if (entity.promote_info != null && entity.promote_info.limit_type > 0) {
                    if (entity.promote_info.limit_type == 1) {
                        //指定每天限购
                        tvPurchase.setText(mContext.getString(R.string.shoppingcar_promotion_specify_day_single, String.valueOf(entity.promote_info.limit_num)));
                        tvPurchase.setVisibility(VISIBLE);
                    } else if (entity.promote_info.limit_type == 2) {
                        //永久限购
                        if (entity.promote_info.limit_already_num == 0) {
                            tvPurchase.setText(mContext.getString(R.string.shoppingcar_promotion_zero_buy, String.valueOf(entity.promote_info.limit_num)));
                        } else {
                            tvPurchase.setText(mContext.getString(R.string.shoppingcar_promotion_buy, String.valueOf(entity.promote_info.limit_num), String.valueOf(entity.promote_info.limit_already_num)));
                        }
                        tvPurchase.setVisibility(VISIBLE);
                    }
                }
            }
            // Every in-stock spec gets this count text, whatever the promotion branches wrote.
            tvInventoryStatus.setText(YHDXUtils.getFormatResString(R.string.spec_sku_count, quantity));
            tvInventoryStatus.setVisibility(VISIBLE);

            // A promotion at status 6 with a positive promote_id shows the sold-out text even
            // though the spec itself is not marked sold out; the early return near the end keeps
            // that text.
            if (entity.promote_info != null && entity.promote_info.promote_id > 0 && entity.promote_info.status == 6) {
                tvInventoryStatus.setText("已抢光");
                tvInventoryStatus.setVisibility(VISIBLE);
            }
            if (entity.promote_info != null && entity.promote_info.promote_id > 0 && TextUtils.equals(String.valueOf(entity.soldout), "1")) {
                tvInventoryStatus.setText("已抢光");
                tvInventoryStatus.setVisibility(VISIBLE);
            }

            //处理+－界面
            if (entity.promotion.num > 0) {
                // A promotion count caps the counter at the remaining allowance, but never above
                // stock. For example, num 5, historyNum 2 and quantity 10 give 3, while quantity 2
                // gives 2.
                selectCountView.setMaxNum(Math.min(entity.promotion.num - entity.promotion.historyNum, entity.quantity));

            } else {
                selectCountView.setMaxNum(entity.quantity);
            }

            // A positive limit_num replaces the cap above with the remaining limit, lowered to
            // stock when stock is smaller. For example, limit_num 3 and limit_already_num 1 give
            // 2, or 1 when quantity is 1. Without a limit, stock becomes the cap only when there
            // is no promotion count.
            if (entity.promote_info != null) {
                if (entity.promote_info.limit_num > 0) {
                    selectCountView.setMaxNum(entity.promote_info.limit_num - entity.promote_info.limit_already_num);
                    if (entity.quantity <= (entity.promote_info.limit_num - entity.promote_info.limit_already_num)) {
                        selectCountView.setMaxNum(entity.quantity);
                    }
                } else if (entity.promotion.num <= 0) {
                    selectCountView.setMaxNum(entity.quantity);
                }
            } else if (entity.promotion.num <= 0) {
                selectCountView.setMaxNum(entity.quantity);
            }

            // For a product the VIP check accepts, the counter cap is 1, overriding every cap
            // above.
            if (ShopFilterUtils.isVipProduct(basicEntity.data)) {
                selectCountView.setMaxNum(1);
            }
            selectCountView.setVisibility(VISIBLE);
            // Restores the count chosen earlier for this spec, which the listener below keeps on
            // the entity.
            selectCountView.setGoodCount(entity.selectedNum);
            if (entity.promotion.isNew != 1) {
                if (entity.promotion.num == 0) {
                    if (entity.selectedNum >= quantity) {
                        tvInventoryStatus.setVisibility(VISIBLE);
                        tvInventoryStatus.setText("已达库存上限");
                    } else {
                        tvInventoryStatus.setVisibility(VISIBLE);
                        tvInventoryStatus.setText(String.format("库存%s件",entity.quantity));
                        tvInventoryStatus.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_ff999999));

                    }
                }

            }


            // The listener hears about the spec on display, reported as an increase, before any
            // counter tap.
            if (mSpecGoodNumListener != null) {
                mSpecGoodNumListener.isIncrease(entity, true);
            }

            selectCountView.setOnGoodCountUpadateListener(new SelectCountView.OnGoodCountUpdateListener() {
                @Override
                public void onGoodCountUpdate(boolean isIncrease, int count) {
                    // Changes the caller's entity, so the chosen count is still there when the
                    // spec is shown again.
                    entity.selectedNum = count;
                    if (mSpecGoodNumListener != null) {
                        mSpecGoodNumListener.isIncrease(entity, isIncrease);
                    }

                    // Recomputes the inventory text after each change; the promoted and plain
                    // branches differ only in their zero-stock message. For example, quantity 8,
                    // not new, promotion.num 0: a count of 8 gives the limit-reached text and a
                    // count of 5 gives the count text. With quantity 20 and a count of 5, no inner
                    // case matches, so the text stays as it was.
                    if (entity.promote_info != null && entity.isPromotion == 1) {
                        if (entity.quantity == 0) {
                            tvInventoryStatus.setVisibility(VISIBLE);
                            tvInventoryStatus.setText("已抢光");
                            tvInventoryStatus.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_ff999999));
                        } else if (entity.promotion.isNew != 1 && entity.promotion.num == 0) {//判断新增活动商品
                            if (count >= quantity) {
                                tvInventoryStatus.setVisibility(VISIBLE);
                                tvInventoryStatus.setText("已达库存上限");
                            } else if (quantity > 0 && quantity <= 10) {
                                tvInventoryStatus.setVisibility(VISIBLE);
                                tvInventoryStatus.setText(String.format("库存%s件",entity.quantity));
                                tvInventoryStatus.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_ff999999));
                            }
                        } else if (entity.quantity > 0 && entity.quantity <= 10) {
                            tvInventoryStatus.setVisibility(VISIBLE);
                            tvInventoryStatus.setText(String.format("库存%s件",entity.quantity));
                            tvInventoryStatus.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_ff999999));
                        } else {
                            tvInventoryStatus.setVisibility(GONE);
                            tvInventoryStatus.setText("");
                            tvInventoryStatus.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_ff999999));
                        }
                    } else {
                        if (entity.quantity == 0) {
                            tvInventoryStatus.setVisibility(VISIBLE);
                            tvInventoryStatus.setText("暂无库存");
                            tvInventoryStatus.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_ff999999));
                        } else if (entity.promotion.isNew != 1 && entity.promotion.num == 0) {//判断新增活动商品
                            if (count >= quantity) {
                                tvInventoryStatus.setVisibility(VISIBLE);
                                tvInventoryStatus.setText("已达库存上限");
                            } else if (quantity > 0 && quantity <= 10) {
                                tvInventoryStatus.setVisibility(VISIBLE);
                                tvInventoryStatus.setText(String.format("库存%s件",entity.quantity));
                                tvInventoryStatus.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_ff999999));
                            }
                        } else if (entity.quantity > 0 && entity.quantity <= 10) {
                            tvInventoryStatus.setVisibility(VISIBLE);
                            tvInventoryStatus.setText(String.format("库存%s件",entity.quantity));
                            tvInventoryStatus.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_ff999999));
                        } else {
                            tvInventoryStatus.setVisibility(GONE);
                            tvInventoryStatus.setText("");
                            tvInventoryStatus.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_ff999999));
                        }
                    }
                }
            });
        } else {
            //售罄....
            tvTitle.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_999999));
            tvInventoryStatus.setText(YHDXUtils.getResString(R.string.spec_sku_soldout));
            tvInventoryStatus.setVisibility(VISIBLE);

            // Either promotion status 6 or zero promotion inventory, each with a positive
            // promote_id, switches to the snapped-up text.
            if (entity.promote_info != null && entity.promote_info.promote_id > 0 && entity.promote_info.status == 6) {
                tvInventoryStatus.setText("已抢光");
                tvInventoryStatus.setVisibility(VISIBLE);
            }
            if (entity.promote_info != null && entity.promote_info.promote_id > 0 && entity.promote_info.promotion_inventory == 0) {
                tvInventoryStatus.setText("已抢光");
                tvInventoryStatus.setVisibility(VISIBLE);
            }

            // INVISIBLE hides the counter but keeps its space in the layout, so the header does
            // not shift.
            selectCountView.setVisibility(INVISIBLE);
            if (entity.promotion.num > 0) {
                tvPurchase.setText(mContext.getString(R.string.shoppingcar_promotion_hint, String.valueOf(entity.promotion.num), String.valueOf(entity.promotion.historyNum)));
                tvPurchase.setVisibility(VISIBLE);
            } else {
                tvPurchase.setVisibility(GONE);
            }
        }

        // A tap opens the gallery at index 0 with only this spec's picture; with an empty picture
        // the tap does nothing.
        ivItemImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(entity.merchTypePic)) {
                    List<String> photo = new ArrayList<>();
                    photo.add(entity.merchTypePic);
                    GalleryActivity.gotoActivity(AppContext.getApp().getcurrentActivity(), photo, 0,"multGoodDialog");
                }
            }
        });

        // Stops here for a sold-out spec or a promotion at status 6, so the block below cannot
        // overwrite their sold-out text.
        if (TextUtils.equals(String.valueOf(entity.soldout), "1")
                || (entity.promote_info != null && entity.promote_info.promote_id > 0 && entity.promote_info.status == 6)) {
            return;
        }

        // Runs after both branches, unless the spec is sold out, and sets the initial inventory text. 0 shows a sold-out
        // message, 1 to 10 shows the count, and more than 10 hides the text. The first two cases
        // rely on visibility set earlier. On the first display this replaces the "stock limit
        // reached" text set above; that text returns only through the counter listener.
        if (entity.promote_info != null && entity.isPromotion == 1) {
            if (entity.quantity == 0) {
                tvInventoryStatus.setText("已抢光");
                tvInventoryStatus.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_ff999999));
            } else if (entity.quantity > 0 && entity.quantity <= 10) {
                tvInventoryStatus.setText(String.format("库存%s件",entity.quantity));
                tvInventoryStatus.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_ff999999));
            } else {
                tvInventoryStatus.setVisibility(GONE);
                tvInventoryStatus.setText("");
                tvInventoryStatus.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_ff999999));
            }
        } else {
            if (entity.quantity == 0) {
                tvInventoryStatus.setText("暂无库存");
                tvInventoryStatus.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_ff999999));
            } else if (entity.quantity > 0 && entity.quantity <= 10) {
                tvInventoryStatus.setText(String.format("库存%s件",entity.quantity));
                tvInventoryStatus.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_ff999999));
            } else {
                tvInventoryStatus.setVisibility(GONE);
                tvInventoryStatus.setText("");
                tvInventoryStatus.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_ff999999));
            }
        }
    }

    /**
     * Does nothing in this view.
     */
    @Override
    public void updateIntgList(List<RespProductSpecifyType.IntgMerchTypeListBean> intgMerchTypeList) {

    }
}
