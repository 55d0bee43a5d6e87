/*
 * Runs the bottom bar of a product detail screen. The bar has a cart shortcut with a count badge,
 * a back-to-home entry, add-to-cart and buy-now buttons, a full-width status label that can
 * replace the buttons, and a share entry. The host calls setData first: it shows the badge, hides
 * buttons by product kind and attaches the click listeners. setSpecifyData, setCartAndBuyNowStatus
 * and the subscribe-status methods then update the shared fields isClickAble, currentStatus and
 * currentItem, which the listeners read when tapped. Clicks publish event messages (buy now, add
 * to cart, open the variant selector) for other code to handle, or show a toast when buying is
 * blocked.
 */
package com.pritefen.live.view.productdetailview;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.BottomMainMsg;
import com.pritefen.live.common.event.msg.CartAndBuyRightNowMsg;
import com.pritefen.live.common.event.msg.ProductDetailShareDialogMsg;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.DataStatisticsEngine;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.engine.ShoppingCarEngine;
import com.pritefen.live.enviroment.LocalActivityManager;
import com.pritefen.live.protocol.entity.Product;
import com.pritefen.live.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.live.ui.MainActivity;
import com.pritefen.live.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.live.ui.shopdialog.ShopFilterUtils;
import com.pritefen.live.ui.shoppingcart.ShoppingCarActivity;
import com.pritefen.live.utils.BigDecimalUtils;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.ResourcesUtil;

/**
 * 商品详情页底部栏
 */
public class ProductThirdBottomView extends RelativeLayout {

    @BindView(R.id.iv_buy_product)
    ImageView ivBuyProduct;
    @BindView(R.id.rl_goto_cart)
    RelativeLayout rlGotoCart;
    @BindView(R.id.tv_add_cart)
    TextView tvAddCart;
    @BindView(R.id.tv_buy_right_now)
    TextView tvBuyRightNow;
    @BindView(R.id.tvRed)
    TextView tvRed;
    @BindView(R.id.tv_subscrib_status)
    TextView tvSubscribStatus;
    /**
     * Gate read by both buy listeners. It stays false until setCartAndBuyNowStatus gets a non-zero
     * status or setCurrentItemSubscribeStatus gets an in-stock item, so earlier taps go to
     * specialToast instead.
     */
    private boolean isClickAble = false;
    @BindView(R.id.ll_bottom_normal_status)
    LinearLayout llBottomNormalStatus;
    @BindView(R.id.iv_back_home)
    ImageView ivBackHome;

    @BindView(R.id.rl_back_home)
    RelativeLayout rlBackHome;
    private Context mContext;
    /**
     * Read once at inflation. setBottomViewNum does not update it, so setData shows the count
     * taken when the view was built.
     */
    private int cartNum;
    /**
     * Effective button mode after setCartAndBuyNowStatus, which may raise 1 to 2. It is -1 before
     * the first call, so clicks then take the direct buy or add path.
     */
    private int currentStatus = -1;
    private RespProductSpecifyType.IntgMerchTypeListBean defaultItem;
    /**
     * Variant last passed to setCartAndBuyNowStatus or a subscribe-status method; the status
     * label's click handler reads its promote_info.
     */
    private RespProductSpecifyType.IntgMerchTypeListBean currentItem;
    /**
     * Variant response from setSpecifyData, read by specialToast and by the sold-out check, so it
     * should be set before either of them runs.
     */
    private RespProductSpecifyType mSpecifyData;

    /**
     * Modes for setCartAndBuyNowStatus: 0 dims the buttons and blocks their actions, 1 enables
     * them, and 2 sends both through the variant selector.
     */
    public static final int ADD_CART_BUY_UNCLICKABLE = 0;
    public static final int ADD_CART_BUY_CLICKABLE = 1;
    public static final int SELECTOR_BUTTON_TYPE = 2;
    private Activity mInstance;
    private Product mProduct;

    private FrameLayout flShare;
    private OnShareClickListener onShareClickListener;

    /**
     * When true, setCartAndBuyNowStatus never switches to selector mode.
     */
    public boolean isVirtual;

    public ProductThirdBottomView(Context context) {
        this(context, null);
    }

    public void setVirtual(boolean isVirtual) {
        this.isVirtual = isVirtual;
    }

    public ProductThirdBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, and inflation happens here, so the bound views exist before any
     * setter runs.
     */
    public ProductThirdBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        Context context = mContext;

        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Passing this as root attaches the layout directly under this RelativeLayout, and
        // ButterKnife then fills the @BindView fields from it.
        View view = inflater.inflate(R.layout.view_product_detail_third_bottom,this);
        ButterKnife.bind(this,view);
        // The share entry is not an @BindView field, so it is looked up by hand.
        flShare = (FrameLayout) view.findViewById(R.id.fl_share_shopping_subject);
        cartNum = ShoppingCarEngine.getInstante().getBuyCount();

    }

    /**
     * Must run before the buttons react, because it attaches the listeners through setListener.
     * The hide rules stack: a gift card loses only add-to-cart, while a VIP or pay-back product
     * also loses the cart and home entries.
     */
    public void setData(Activity mInstance, Product product) {
            this.mInstance=mInstance;
            this.mProduct=product;
        //商品不可购买时，后面按钮需要置灰
        if (mInstance instanceof ProductDetailThirdActivity && mProduct.couldBuy != 1) {
            // Dims both buttons and blocks their actions when the detail screen's product has
            // couldBuy other than 1.
            setCartAndBuyNowStatus(0,null);
        }
        if (cartNum>0){
            tvRed.setVisibility(View.VISIBLE);
            // The badge is capped: a count of 150 shows 99+, and 7 shows 7.
            if (cartNum>99){
                tvRed.setText("99+");
            }else {
                tvRed.setText(String.valueOf(cartNum));
            }
        }else {
            tvRed.setVisibility(View.GONE);
        }
        //礼品卡不显示加入购物车按钮
        if (mProduct!=null&&mProduct.isGiftCard == 1){
            tvAddCart.setVisibility(View.GONE);
        }
        if (isVipProduct()){
            tvAddCart.setVisibility(View.GONE);
            rlBackHome.setVisibility(View.GONE);
            rlGotoCart.setVisibility(View.GONE);
        }
        if (isPayBackProduct()){
            tvAddCart.setVisibility(View.GONE);
            rlBackHome.setVisibility(View.GONE);
            rlGotoCart.setVisibility(View.GONE);
        }
        setListener();
    }

    public void setSpecifyData(RespProductSpecifyType specifyData){
        mSpecifyData=specifyData;
    }

    //需要时隐藏购买栏，只显示分享入口
    public void setData(Activity mInstance, Product product, boolean isShareVisible) {
        // Runs the normal setup first, so listeners exist. With isShareVisible it then swaps the
        // buy bar, status label and home entry for the share entry; false leaves the normal bar.
        setData(mInstance,product);
        if (isShareVisible){
            llBottomNormalStatus.setVisibility(View.GONE);
            tvSubscribStatus.setVisibility(View.GONE);
            rlBackHome.setVisibility(View.GONE);
            flShare.setVisibility(VISIBLE);
        }
    }
    /**
     * Same swap as the three-argument setData, for use after setup.
     */
    public void setShareVisible(){
        llBottomNormalStatus.setVisibility(View.GONE);
        tvSubscribStatus.setVisibility(View.GONE);
        rlBackHome.setVisibility(View.GONE);
        flShare.setVisibility(VISIBLE);
    }
    /**
     * The listeners read fields at tap time, so later changes to isClickAble, currentStatus,
     * currentItem and mSpecifyData apply without re-attaching. The buy and cart listeners are
     * attached only if mProduct is non-null when this runs.
     */
    private void setListener() {
        rlBackHome.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LocalActivityManager.finishNotTragetActivity(MainActivity.class);
                new BottomMainMsg(MainActivity.MainMenu.HomePage).publish();
            }
        });
        rlGotoCart.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is logged before the login check, so it is recorded even when the user
                // is logged out and nothing opens.
                DataStatisticsEngine.getInstance().clickGotoShopCart("cartList", BusinessUtils.getUserID());
                if (null != mInstance) {
                    if (!LoginEngine.isLogin()) {
                        return;
                    }
                    ShoppingCarActivity.gotoActivity(mInstance);
                }
            }
        });
        if(mProduct != null) {
            tvBuyRightNow.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Decision order: if blocked, show the promptType toast. In selector mode on
                    // an ordinary product, publish the selector message. If VIP, show the VIP
                    // toast. Otherwise log and publish buy-now. A pay-back product in selector
                    // mode therefore still buys directly.
                    if (isClickAble) {
                        if(currentStatus == SELECTOR_BUTTON_TYPE && !isVipProduct() && !isPayBackProduct()){// 弹出规格选择弹框
                            new ProductDetailShareDialogMsg(true).publish();
                            BusinessUtils.setEventType("selectorGoodsDetail");
                        }else {
                            if (!isVipProduct()) {
                                // The button is disabled only while the log call and the publish
                                // run.
                                tvBuyRightNow.setEnabled(false);
                                if (isPayBackProduct()) {
                                    DataStatisticsEngine.getInstance().clickPayBack("returnMoney",
                                            BusinessUtils.getUserID(), mProduct.merchandiseId, "productClick");
                                } else {
                                    DataStatisticsEngine.getInstance().clickBuyAtOnce("buyAtOnce", BusinessUtils.getUserID(), mProduct.merchandiseId,"openGoodsDetail");
                                }
                                //立即购买
                                new CartAndBuyRightNowMsg(true, 1, false, 1).publish();
                                tvBuyRightNow.setEnabled(true);
                            } else {
                                ToastUtils.showToast(ResourcesUtil.getResourcesString(R.string.toast_vip_no_avaliable));
                            }
                        }
                    } else {
                        specialToast(mSpecifyData);
                    }

                }
            });
            tvAddCart.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // VIP products also land in specialToast, which stays silent unless
                    // mSpecifyData has promptType 1, 3 or 4.
                    if (isClickAble && !isVipProduct()) {
                        tvAddCart.setEnabled(false);
                        DataStatisticsEngine.getInstance().clickAddShopCart("addCart", BusinessUtils.getUserID(), mProduct.merchandiseId,"openGoodsDetail");
                        //加入购物车
                        if(currentStatus == SELECTOR_BUTTON_TYPE){
                            new CartAndBuyRightNowMsg(true, 3,true, 0).publish();
                        }else {
                            new CartAndBuyRightNowMsg(true, 2,false, 2).publish();
                        }
                        tvAddCart.setEnabled(true);
                    } else {
                        specialToast(mSpecifyData);
                    }

                }
            });
        }else {//当mproduct为空的时候
            // With no product yet, it is taken from the current activity if that is a
            // ProductDetailThirdActivity. The buy and cart listeners stay unattached on this pass.
            if (AppContext.getApp().getcurrentActivity() instanceof ProductDetailThirdActivity) {
                ProductDetailThirdActivity productDetailThirdActivity = (ProductDetailThirdActivity) AppContext.getApp().getcurrentActivity();
                mProduct = productDetailThirdActivity.getProductEntity();
            }
        }
        tvSubscribStatus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label's displayed text serves as the state here: a tap on an already
                // subscribed label does nothing.
                if (TextUtils.equals(tvSubscribStatus.getText().toString(), "已订阅")) {
                    return;
                }
                // A tap shows a toast only when the current variant's promote_info status is 6;
                // otherwise it has no effect.
                if (currentItem != null && currentItem.promote_info != null && currentItem.promote_info.status==6) {
                    ToastUtils.showToast("商品已抢光，下次早点来哦");
                }
            }
        });
        flShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A share tap does nothing until setOnShareClickListener has supplied a listener.
                if (onShareClickListener != null){
                    onShareClickListener.onShareClick();
                }
            }
        });
    }

    /**
     * Only explains why buying is blocked: null data, or any promptType other than 1, 3 or 4,
     * shows nothing.
     */
    private void specialToast(RespProductSpecifyType specifyData) {
        if (specifyData == null || specifyData.data == null) {
            return;
        }
        switch (specifyData.data.promptType) {
            case 1:// 商品已下架
                ToastUtils.showToast("商品已下架，看看别的吧");
                break;
            case 3:// 目前不支持配送
                ToastUtils.showToast("商品暂不支持配送，看看别的吧");
                break;
            case 4:// APP暂不支持购买
                ToastUtils.showToast("商品暂不支持APP购买,看看别的吧");
                break;
        }
    }

    public void setDefaultRebate(RespProductSpecifyType.IntgMerchTypeListBean defaultItem){ }

    /**
     * Acts only when the response has no data or an empty variant list. The bar is then replaced
     * by a grey, unclickable label, which shows promptMessage when present and otherwise keeps its
     * current text. A non-empty list leaves the bar unchanged.
     */
    public void setDliveryStatus(RespProductSpecifyType specifyData) {
        // 无规格信息时，显示不可购买的状态
        if (specifyData.data == null || specifyData.data.intgMerchTypeList.isEmpty()) {
            llBottomNormalStatus.setVisibility(View.GONE);
            tvSubscribStatus.setVisibility(View.VISIBLE);
            if (specifyData.data != null && !TextUtils.isEmpty(specifyData.data.promptMessage)) {
                tvSubscribStatus.setText(specifyData.data.promptMessage);
            }
            tvSubscribStatus.setBackgroundColor(ResourcesUtil.getResourcesColor(R.color.gray));
            tvSubscribStatus.setClickable(false);
        }

    }

    /**
     * Sets up the variant preselected on load. Sold out: the button row is hidden and the label is
     * prepared. In stock: the row stays, and the label appears only when promote_info status is 6.
     */
    public void setDefaultSubscribeStatus(RespProductSpecifyType.IntgMerchTypeListBean defaultItem) {
        this.currentItem = defaultItem;
        if (defaultItem.soldout == 1) {
            llBottomNormalStatus.setVisibility(View.GONE);
            tvSubscribStatus.setVisibility(View.VISIBLE);
            setSingelMerchanTypeSoldOutStatus();
            // setSingelMerchanTypeSoldOutStatus has already set the label's visibility; the
            // branches below only overwrite its text and background.
            if (defaultItem.subscribe == 1) {
                setSubScribeStatus(true);
            }else {
                if (defaultItem != null && defaultItem.promote_info != null && defaultItem.promote_info.status==6) {
                    tvSubscribStatus.setVisibility(View.VISIBLE);
                    tvSubscribStatus.setText("已抢光");
                    tvSubscribStatus.setBackgroundResource(R.drawable.subscribe_bg);
                    tvSubscribStatus.setClickable(false);
                }else {
                    setSubScribeStatus(false);
                }
            }
        }else  {
            if (defaultItem.promote_info != null && defaultItem.promote_info.status == 6) {
                tvSubscribStatus.setVisibility(View.VISIBLE);
                tvSubscribStatus.setText("已抢光");
                tvSubscribStatus.setBackgroundResource(R.drawable.subscribe_bg);
                tvSubscribStatus.setClickable(false);
            }
        }

    }

    /**
     * 设置自购省 返利
     * @param defaltRebate 返利
     */
    public void setSelfBuyRebate(String defaltRebate) {
        // compareTo must return exactly 1, so amounts of zero or less are not shown. Example: a
        // partner with 5.20 gets both buttons relabelled with ¥5.20; a non-partner gets no change.
        if (!BusinessUtils.isPartner() || TextUtils.isEmpty(defaltRebate)
                || BigDecimalUtils.compareTo(defaltRebate, "0.00") != 1) {
            //不是合伙人||为空||小于等于0元，都不显示
            return;
        }

        //新返利样式
        setSelectorButtonInfo(tvAddCart, R.color.color_333333, R.color.color_333333, "自购省¥" + defaltRebate);
        setSelectorButtonInfo(tvBuyRightNow, R.color.white, R.color.white, "分享赚¥" + defaltRebate);
    }

    /**
     * 设置购物车角标数量
     * @param number 购物车商品数量
     */
    public void setBottomViewNum(int number) {
        // Unlike setData, this does not cap at 99+ and does not update cartNum; 120 shows 120.
        if (null != tvRed) {
            if (number > 0) {
                tvRed.setText(String.valueOf(number));
                tvRed.setVisibility(VISIBLE);
            } else {
                tvRed.setVisibility(GONE);
            }
        }
    }

    /**
     * Called when a variant is chosen. In stock: the row is restored at full opacity and clicks
     * are unblocked, with the label shown on top only for promote_info status 6. Sold out: the row
     * is hidden and the label shown.
     */
    public void setCurrentItemSubscribeStatus(RespProductSpecifyType.IntgMerchTypeListBean currentItem) {
        this.currentItem = currentItem;
        if (currentItem.soldout == 1) {
            llBottomNormalStatus.setVisibility(View.GONE);
            tvSubscribStatus.setVisibility(View.VISIBLE);
            tvSubscribStatus.setText("暂无库存");
            setSingelMerchanTypeSoldOutStatus();
            if (currentItem.subscribe == 1) {
                setSubScribeStatus(true);
            } else {
                if (this.currentItem != null && this.currentItem.promote_info != null && this.currentItem.promote_info.status==6) {
                    tvSubscribStatus.setText("已抢光");
                    tvSubscribStatus.setBackgroundResource(R.drawable.subscribe_bg);
                    tvSubscribStatus.setClickable(false);
                    tvSubscribStatus.setVisibility(View.VISIBLE);
                } else {
                    setSubScribeStatus(true);
                }

            }
        } else  {
            // The label is hidden first and shown again below only for status 6.
            tvSubscribStatus.setVisibility(View.GONE);
            llBottomNormalStatus.setVisibility(View.VISIBLE);
            tvBuyRightNow.setAlpha(1);
            tvAddCart.setAlpha(1);
            tvBuyRightNow.setClickable(true);
            tvAddCart.setClickable(true);
            isClickAble = true;
            if (currentItem.promote_info != null && currentItem.promote_info.status == 6) {
                tvSubscribStatus.setVisibility(View.VISIBLE);
                tvSubscribStatus.setText("已抢光");
                tvSubscribStatus.setBackgroundResource(R.drawable.subscribe_bg);
                tvSubscribStatus.setClickable(false);
            }
        }


    }



    private void setSingelMerchanTypeSoldOutStatus() {
        // Runs only when variant data is present and useSizeMapInfo is not 1. It shows the label
        // if ShopFilterUtils reports every single variant sold out, and otherwise hides it.
        // Callers set the final text afterwards.
        if (mSpecifyData != null && mSpecifyData.data != null && mSpecifyData.data.intgMerchTypeList != null && mSpecifyData.data.intgMerchTypeList.size() > 0) {
            if (mSpecifyData.data.useSizeMapInfo != 1) {
                if (ShopFilterUtils.isMerchanAllSingleSoldOut(mSpecifyData.data)) {
                    tvSubscribStatus.setText("暂无库存");
                    tvSubscribStatus.setVisibility(View.VISIBLE);
                } else {
                    tvSubscribStatus.setVisibility(View.GONE);
                }
            }
        }
    }

    private void setSubScribeStatus(boolean soldout) {
        if (soldout) {
            tvSubscribStatus.setText("暂无库存");
            tvSubscribStatus.setBackgroundResource(R.drawable.subscribe_bg);
            tvSubscribStatus.setClickable(false);
        } else {
            tvSubscribStatus.setText("暂无库存");
            tvSubscribStatus.setBackgroundResource(R.drawable.subscribe_bg);
            tvSubscribStatus.setClickable(false);
        }

    }

    /**
     * 设置加入购物车和立即购买按钮的状态
     * @param status 按钮状态
     * @param item 当前规格
     */
    public void setCartAndBuyNowStatus(int status, RespProductSpecifyType.IntgMerchTypeListBean item) {
        // Any status other than 0 unblocks clicks, including 2.
        if (status == ADD_CART_BUY_UNCLICKABLE) {
            isClickAble = false;
        } else {
            isClickAble = true;
        }
        currentItem = item;
        //合伙人且当前规格有返利时，切换为弹窗购买
        if (status == ADD_CART_BUY_CLICKABLE
                && BusinessUtils.isPartner()
                && currentItem != null
                && BigDecimalUtils.compareTo(currentItem.rebateAmount, "0.0") == 1 //自购省返利大于0
                && !isVipProduct()
                && !isPayBackProduct()
                && !isVirtual) {
            // Example: a partner, rebateAmount 3.50, an ordinary non-virtual product and status 1
            // gives mode 2. The same case with rebateAmount 0 stays at mode 1.
            status = SELECTOR_BUTTON_TYPE;
        }
        // Stored after the raise to mode 2, so the click handlers see the final mode.
        currentStatus = status;
        switch (status) {
            case ADD_CART_BUY_UNCLICKABLE:

                tvBuyRightNow.setBackgroundResource(R.drawable.buy_right_now_bg);
                tvAddCart.setBackgroundResource(R.drawable.add_cart_bg);

                // Mode 0 keeps the buttons clickable at half opacity; their handlers see
                // isClickAble false and call specialToast.
                tvBuyRightNow.setAlpha(0.5f);
                tvAddCart.setAlpha(0.5f);

                tvBuyRightNow.setClickable(true);
                tvAddCart.setClickable(true);
                tvAddCart.setText("加入购物车");
                tvBuyRightNow.setText("立即购买");
                tvAddCart.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_333333));
                tvBuyRightNow.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_FFFFFF));
                break;
            case ADD_CART_BUY_CLICKABLE:
                tvBuyRightNow.setBackgroundResource(R.drawable.buy_right_now_bg);
                tvAddCart.setBackgroundResource(R.drawable.add_cart_bg);

                tvBuyRightNow.setAlpha(1f);
                tvAddCart.setAlpha(1f);

                tvBuyRightNow.setClickable(true);
                tvAddCart.setClickable(true);
                tvAddCart.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_333333));
                tvBuyRightNow.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_FFFFFF));


                tvAddCart.setText("加入购物车");
                tvBuyRightNow.setText("立即购买");

                break;
            // Selector mode leaves the button texts alone, so rebate labels from setSelfBuyRebate
            // remain.
            case SELECTOR_BUTTON_TYPE://全部变成弹窗购买
                tvBuyRightNow.setBackgroundResource(R.drawable.buy_right_now_bg);
                tvAddCart.setBackgroundResource(R.drawable.add_cart_bg);
                tvAddCart.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_333333));
                tvBuyRightNow.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_FFFFFF));
                tvBuyRightNow.setAlpha(1f);
                tvAddCart.setAlpha(1f);

                tvBuyRightNow.setClickable(true);
                tvAddCart.setClickable(true);
                break;
        }

    }

    /**
     * 富文本
     *
     * @param mTextView 目标文本控件
     * @param textid 文字颜色
     * @param number 第三个字符之后的文字颜色
     * @param text 显示的文字
     */
    private void setSelectorButtonInfo(TextView mTextView, int textid, int number, String text) {
        // Colours the whole text with textid. If the text has more than two characters, characters
        // from index 3 to the end get a 15dp size and the number colour. For the 8-character share
        // label, the three-character prefix keeps the default style and ¥5.20 (indices 3–7) is
        // enlarged.
        CharSequence info = text;

        int length = info.length();
        mTextView.setTextColor(ResourcesUtil.getResourcesColor(textid));
        if (length > 2) {
            SpannableString spannableString = new SpannableString(info);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(15, true);
            spannableString.setSpan(sizeSpan, 3, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(ResourcesUtil.getResourcesColor(number)), 3, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mTextView.setText(spannableString);
        } else {
            mTextView.setText(info);
        }
    }

    /**
     * A product counts as VIP when merchandiseTypeVip is 1 or merchandiseType is 8; a null product
     * counts as neither.
     */
    private boolean isVipProduct() {
        if (mProduct != null && mProduct.merchandiseTypeVip == 1) {//vip会员商品
            return true;
        } else if (mProduct != null && mProduct.merchandiseType == 8) {
            return true;
        }
        return false;
    }

    /**
     * A null product is never a pay-back product.
     */
    private boolean isPayBackProduct(){
        return mProduct != null && mProduct.merchandiseTypeAllReturn == 1;
    }

    /**
     * The share click looks the listener up at tap time, so it may be set before or after setData.
     */
    public void setOnShareClickListener(OnShareClickListener onShareClickListener){
        this.onShareClickListener = onShareClickListener;
    }

    public interface OnShareClickListener{
        void onShareClick();
    }
}
