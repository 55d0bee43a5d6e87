/*
 * Hosts a product detail page: a fragment added in initData loads the product and its
 * specification list and reports back through the ProductListener and OnTopIndicatorListener
 * callbacks. The activity then fills the bottom purchase or share bar, the sold-out banner, the
 * floating live-room entry and the section tab strip. Tab taps are passed to the fragment as
 * titles to scroll to, and the fragment calls refreshTopLayout to move the highlight without
 * firing the tab listener. EventHub subscribers are registered when the instance is constructed,
 * but most of them act only while isVisible is true, between onResume and onPause. The static
 * launchers put the extras that onCreate reads before initData runs.
 */
package com.pritefen.live.ui.product.third;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.BottomMainMsg;
import com.pritefen.live.common.event.msg.ProductCountDownRefresh;
import com.pritefen.live.common.event.msg.ProductDetailBottomStatusMsg;
import com.pritefen.live.common.event.msg.ProductDetailShareDialogMsg;
import com.pritefen.live.common.event.msg.ProductRebateTotalMsg;
import com.pritefen.live.common.event.msg.ShoppingCarCountMsg;
import com.pritefen.live.common.event.msg.VideoStatusMsg;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.engine.GiftDiscountGoldEngine;
import com.pritefen.live.engine.GrowIngStatisticEngine;
import com.pritefen.live.engine.LiveUtilsEngine;
import com.pritefen.live.engine.UserInfoEngine;
import com.pritefen.live.engine.YiGuanAnalysisEngine;
import com.pritefen.live.engine.constants.ConstantsDataSource;
import com.pritefen.live.enviroment.LocalActivityManager;
import com.pritefen.live.protocol.entity.Product;
import com.pritefen.live.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.live.ui.MainActivity;
import com.pritefen.live.ui.dialog.ShareProductDetailDialog;
import com.pritefen.live.ui.dialog.liveshare.ShareDialogUtils;
import com.pritefen.live.ui.live.util.LiveUtil;
import com.pritefen.live.ui.product.OnTopIndicatorListener;
import com.pritefen.live.ui.product.fourth.ProductDetailFourthFragment;
import com.pritefen.live.utils.BigDecimalUtils;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.SpecifyDefaultItemUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.productdetailview.ProductBottomShareView;
import com.pritefen.live.view.productdetailview.ProductThirdBottomView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ProductDetailThirdActivity extends BaseActivity implements ProductListener, OnTopIndicatorListener {
    private String mMerchandiseId;
    private Product mProduct;
    ProductDetailFourthFragment mProductDetailFragment;
    /**
     * Set true in onResume and false in onPause, onStop and onDestroy. It lets every subscriber
     * except the cart-count one ignore events while the page is not in the foreground, for example
     * when another detail page is on top.
     */
    public boolean isVisible;
    /**
     * Compared with pageType in showShareDialog: a page type equal to COUNDAN selects the special
     * product dialog and passes ZI_XUAN to it, and any other non-default page type selects the
     * coudan dialog.
     */
    public static final String COUNDAN = "0";
    public static final String ZI_XUAN = "1";
    @BindView(R.id.iv_close_float)
    SimpleDraweeView ivCloseFloat;
    @BindView(R.id.tv_float_info)
    TextView tvFloatInfo;
    @BindView(R.id.rl_float)
    RelativeLayout rlFloat;
    @BindView(R.id.iv_shop_bug)
    ImageView ivShopBug;
    @BindView(R.id.iv_share_avatar)
    SimpleDraweeView ivShareAvatar;
    @BindView(R.id.rl_seller_avatar)
    public RelativeLayout rlSellerAvatar;
    @BindView(R.id.tv_sold_out_note)
    TextView tvSoldOutNote;
    @BindView(R.id.tv_sold_out_note1)
    TextView tvSoldOutNote1;
    @BindView(R.id.iv_sold_out_note2)
    ImageView ivSoldOutNote2;
    @BindView(R.id.rl_top_guide)
    public RelativeLayout rlTopGuide;

    @BindView(R.id.product_details_root_layout)
    FrameLayout productDetailsRootLayout;
    @BindView(R.id.view_product_detail_bottom)
    ProductThirdBottomView viewProductDetailBottom;
    @BindView(R.id.view_product_detail_share)
    ProductBottomShareView viewProductDetailShare;
    @BindView(R.id.iv_product_back)
    public ImageView ivProductBack;
    @BindView(R.id.iv_share_product)
    public ImageView ivShareProduct;
    ShareProductDetailDialog mShareProductDetailDialog = null;

    @BindView(R.id.top_tab_product)
    public TabLayout topTabProduct;
    /**
     * A CopyOnWriteArrayList is used so that removeItemFromList can remove titles while iterating
     * with for-each: the iterator walks a snapshot and does not throw
     * ConcurrentModificationException. Titles removed here stay removed for the life of the
     * activity, because the list is filled only once in initData.
     */
    private List<String> topIndicatorTab = new CopyOnWriteArrayList<>();
    @BindView(R.id.iv_close_live)
    ImageView ivCloseLive;
    @BindView(R.id.rl_product_sold_out)
    RelativeLayout rlProductSoldOut;
    @BindView(R.id.iv_float_button)
    SimpleDraweeView ivFloatButton;
    @BindView(R.id.tv_selector)
    public TextView tvSelector;
    /**
     * The title of the tab drawn as selected. It is written by initTopTabLayout and
     * setCustomViewByTab and read by refreshTopLayout to skip redundant updates.
     */
    public String currentTitle;
    public String roomId;
    /**
     * Sentinel value carried in the is_virtual_type extra. Only gotoCoudanActivity and gotActivity
     * send it, and initData then switches the page to virtual mode.
     */
    public static final int VIRTRUAL_MERCHANDISE_TYPE = 1001;
    public boolean isVirtual;
    public int orderSource;
    /**
     * The "-1" initializer does not survive onCreate. getStringExtra returns null when
     * key_page_type is absent, so pageType is null unless gotoCoudanActivity set it, and
     * showShareDialog treats null like "-1".
     */
    public String pageType = "-1";
    public String merchanId;
    public int virtual_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every extra is read into a field before super.onCreate. initData and initFragment read
        // virtual_type, merchanId, roomId and pageType, so these fields must already be filled
        // when that setup runs.
        setContentView(R.layout.activity_product_details_third_layout);
        ButterKnife.bind(this);
        mMerchandiseId = getIntent().getStringExtra("key_productg_details_id");
        merchanId = getIntent().getStringExtra("key_product_merch_id");
        roomId = getIntent().getStringExtra("room_id");
        virtual_type = getIntent().getIntExtra("is_virtual_type", 0);
        pageType = getIntent().getStringExtra("key_page_type");
        // orderSource is read only when the intent carries extras; otherwise it keeps the int
        // default of 0.
        if (getIntent().getExtras() != null) {
            orderSource = getIntent().getIntExtra("orderSource", 0);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isVisible = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isVisible = false;
    }

    /**
     * Publishes VideoStatusMsg with code 1 whenever the page leaves the screen. onDestroy
     * publishes the same message with code 2.
     */
    @Override
    protected void onStop() {
        super.onStop();
        isVisible = false;
        new VideoStatusMsg(1).publish();
    }

    /**
     * Analytics are sent on each onStart, so returning to the page from the background counts as
     * another view.
     */
    @Override
    protected void onStart() {
        super.onStart();
        post();
    }

    /**
     * Reports a goods-detail event keyed by the product id, with live-room mode values from
     * LiveUtilsEngine and the room id. A room id also triggers LiveUtil.event with two empty
     * strings. The page view is posted 800 ms later on the root layout's message queue.
     */
    private void post() {
        try {
            String mMerchandiseId = getIntent().getStringExtra("key_productg_details_id");
            String room_id = getIntent().getStringExtra("room_id");
            if (!TextUtils.isEmpty(room_id)) {
                LiveUtil.event("", "");
            }
            if (!TextUtils.isEmpty(mMerchandiseId)) {
                GrowIngStatisticEngine.getInstance().getEventGoodsDetails(mMerchandiseId, LiveUtilsEngine.getInstante().getLiveroompattern_var(),
                        room_id, LiveUtilsEngine.getInstante().getLivetype_var(), LiveUtilsEngine.getInstante().getPatternid_var());
            }
            // The null check skips the delayed page view when the view binding did not produce the
            // root layout.
            if (productDetailsRootLayout != null) {
                productDetailsRootLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        YiGuanAnalysisEngine.getInstance().pageView("productDetail");
                    }
                }, 800);

            }

        } catch (Exception ex) {

        }
    }

    /**
     * The order matters. The virtual flag is set first because initFragment forwards isVirtual to
     * the fragment. The fragment must exist before setListener, because the tab listener calls
     * mProductDetailFragment.
     */
    @Override
    protected void initData() {
        super.initData();
        // In virtual mode the purchase bar is made INVISIBLE, which keeps its layout space, and
        // the share bar is shown in its place with the page type.
        if (virtual_type == VIRTRUAL_MERCHANDISE_TYPE) {
            isVirtual = true;
            viewProductDetailBottom.setVirtual(true);
            viewProductDetailShare.setVisibility(View.VISIBLE);
            viewProductDetailShare.setPageType(pageType);
            viewProductDetailBottom.setVisibility(View.INVISIBLE);
        }
        LocalActivityManager.managerProductDetail(ProductDetailThirdActivity.class);
        // User info is requested only when UserInfoEngine reports it empty, so a repeat open does
        // not refetch it. The gift-discount request below runs on every open.
        if (UserInfoEngine.getInstante().isEmpty()) {
            UserInfoEngine.getInstante().request();
        }
        GiftDiscountGoldEngine.getInstance().request();
        initFragment();
        // Four default section titles in fixed order. initTopTabLayout drops the second and third
        // entries depending on the indicators the fragment reports, so the tab index depends on
        // how many were removed.
        topIndicatorTab.add("\u5546\u54c1");
        topIndicatorTab.add("\u7d20\u6750");
        topIndicatorTab.add("\u5982\u5e02\u8bf4");
        topIndicatorTab.add("\u8be6\u60c5");
        setListener();
    }

    /**
     * Chooses the fragment factory by whether a specification id (merchanId) came in the intent.
     * It passes the room id and virtual settings, wires the presenter to the fragment, and adds
     * the fragment into the root layout.
     */
    private void initFragment() {
        if (TextUtils.isEmpty(merchanId)) {
            mProductDetailFragment = ProductDetailFourthFragment.newInstance(this, mMerchandiseId);
        } else {
            mProductDetailFragment = ProductDetailFourthFragment.newInstance(this, mMerchandiseId, merchanId);
        }
        if (!TextUtils.isEmpty(roomId)) {
            mProductDetailFragment.setRoomId(roomId);
        }
        if (isVirtual) {
            mProductDetailFragment.setIsVirtual(true);
            mProductDetailFragment.setPageType(pageType);
        }
        // The presenter is built around the fragment, which is its view. The activity only keeps
        // the reference.
        mProductDetailPresent = new PresenterProductDetails(mProductDetailFragment);
        // commitAllowingStateLoss does not throw if the activity state was already saved, and the
        // commit runs later on the main thread. The listeners set on the next lines are therefore
        // in place before the fragment's own lifecycle starts.
        getSupportFragmentManager().beginTransaction().add(R.id.product_details_root_layout, mProductDetailFragment).commitAllowingStateLoss();
        mProductDetailFragment.setProductListener(this);
        mProductDetailFragment.setTopIndicatorListener(this);
    }

    ProductDetailContract.Presenter mProductDetailPresent;

    /**
     * Rebuilds the tab strip from the trimmed title list and selects the tab at pos. For example,
     * four titles with the type 0 indicator hidden leave three titles and the ite_tab_three
     * layout; if the product is also virtual, two titles remain and item_tab_two is used.
     */
    private void initTopTabLayout(List<ProductTopIndicator> indicatorList, int pos) {
        // drop tabs whose section is missing or hidden; virtual products never show the third tab
        for (ProductTopIndicator indicator : indicatorList) {
            if (indicator.topType == 0) {
                if (indicator.isExit && indicator.isShow) {
                } else {
                    removeItemFromList("\u7d20\u6750");
                }
            }
            if (indicator.topType == 1) {
                if (indicator.isExit && indicator.isShow) {
                    if (isVirtual) {
                        removeItemFromList("\u5982\u5e02\u8bf4");
                    }
                } else {
                    removeItemFromList("\u5982\u5e02\u8bf4");
                }
            }

            // This check runs once per indicator, even when no indicator has type 1. Removing a
            // title that is already gone does nothing, so repeated calls are harmless.
            if (isVirtual) {
                removeItemFromList("\u5982\u5e02\u8bf4");
            }
        }
        // The whole strip is rebuilt, so any existing tabs and their custom views are discarded
        // before the new ones are added.
        topTabProduct.removeAllTabs();
        for (int i = 0; i < topIndicatorTab.size(); i++) {
            TabLayout.Tab tab = topTabProduct.newTab();
            // The custom tab layout depends on the final tab count: two and three tabs have their
            // own layouts, and any other count, including one or four, uses item_tab_product.
            if (topIndicatorTab.size() == 2) {
                tab.setCustomView(R.layout.item_tab_two);
            } else if (topIndicatorTab.size() == 3) {
                tab.setCustomView(R.layout.ite_tab_three);
            } else {
                tab.setCustomView(R.layout.item_tab_product);
            }
            View tabView = tab.getCustomView();
            if (tabView != null) {
                TextView title = tabView.findViewById(R.id.tv_tab_title);
                View line = tabView.findViewById(R.id.view_tab_line);
                if (!TextUtils.isEmpty(topIndicatorTab.get(i))) {
                    title.setText(topIndicatorTab.get(i));
                }

                // The tab at pos gets the bold text and red underline up front and is added as
                // selected, so currentTitle matches the visible highlight from the start.
                if (i == pos) {
                    title.getPaint().setFakeBoldText(true);
                    line.setVisibility(View.VISIBLE);
                    line.setBackgroundColor(getResources().getColor(R.color.color_ff0000));
                    currentTitle = topIndicatorTab.get(pos);
                } else {
                    title.getPaint().setFakeBoldText(false);
                    line.setVisibility(View.GONE);
                }
                if (i == pos) {
                    topTabProduct.addTab(tab, true);
                } else {
                    topTabProduct.addTab(tab, false);
                }
            }
        }
        // The strip is left fully transparent after it is built. Nothing in this class sets its
        // alpha back.
        topTabProduct.setAlpha(0);
    }

    /**
     * Removes every entry equal to title. Matching uses TextUtils.equals, so a title that is
     * absent leaves the list unchanged.
     */
    private void removeItemFromList(String title) {
        for (String str : topIndicatorTab) {
            if (TextUtils.equals(str, title)) {
                topIndicatorTab.remove(str);
            }
        }
    }


    private void setListener() {
        rlTopGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Selecting or reselecting a tab passes its visible title text to the fragment through
        // setScrollPositionMethod. Because the tab text is used as the key, the fragment must
        // recognise the same title strings. Reselect repeats the call, so tapping the active tab
        // again triggers the fragment call a second time.
        topTabProduct.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab == null) {
                    return;
                }
                View tabView = tab.getCustomView();
                TextView title = tabView.findViewById(R.id.tv_tab_title);
                if (title == null) {
                    return;
                }
                String s = title.getText().toString();
                mProductDetailFragment.setScrollPositionMethod(s);
                setCustomViewByTab(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setCustomViewByTab(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (tab == null) {
                    return;
                }
                View tabView = tab.getCustomView();
                TextView title = tabView.findViewById(R.id.tv_tab_title);
                if (title == null) {
                    return;
                }
                String s = title.getText().toString();
                mProductDetailFragment.setScrollPositionMethod(s);
                setCustomViewByTab(tab, true);
            }
        });
        // Sharing is ignored until onProductRefresh has stored a product, even though the icon
        // becomes visible only after the specification data arrives.
        ivShareProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mProduct != null) {
                    showShareDialog();
                }
            }
        });
        ivProductBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A tap on the sold-out banner, its two notes or its icon finishes the activities that
        // LocalActivityManager tracks other than MainActivity, then publishes BottomMainMsg to
        // switch the main screen to the home page.
        rlProductSoldOut.setClickable(true);
        rlProductSoldOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocalActivityManager.finishNotTragetActivity(MainActivity.class);
                new BottomMainMsg(MainActivity.MainMenu.HomePage).publish();
            }
        });
        tvSoldOutNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocalActivityManager.finishNotTragetActivity(MainActivity.class);
                new BottomMainMsg(MainActivity.MainMenu.HomePage).publish();
            }
        });
        tvSoldOutNote1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocalActivityManager.finishNotTragetActivity(MainActivity.class);
                new BottomMainMsg(MainActivity.MainMenu.HomePage).publish();
            }
        });
        ivSoldOutNote2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocalActivityManager.finishNotTragetActivity(MainActivity.class);
                new BottomMainMsg(MainActivity.MainMenu.HomePage).publish();
            }
        });
    }

    /**
     * Applies the selected or unselected look to one tab's custom view: a red underline plus bold
     * text and a currentTitle update, or no underline and plain text. A null tab or a tab without
     * a custom view is skipped.
     */
    public void setCustomViewByTab(TabLayout.Tab tab, boolean isSelecte) {
        if (tab == null) {
            return;
        }
        View tabView = tab.getCustomView();
        if (tabView == null) {
            return;
        }
        TextView title = tabView.findViewById(R.id.tv_tab_title);
        View line = tabView.findViewById(R.id.view_tab_line);
        if (isSelecte) {
            line.setVisibility(View.VISIBLE);
            line.setBackgroundColor(getResources().getColor(R.color.color_ff0000));
            currentTitle = title.getText().toString();
            title.getPaint().setFakeBoldText(true);
        } else {
            title.getPaint().setFakeBoldText(false);
            line.setVisibility(View.GONE);
        }
    }

    /**
     * Called with a section title so the strip follows the content. It returns early for an empty
     * list, an unknown title or the title already shown. It uses setScrollPosition rather than
     * selecting the tab, so onTabSelected does not fire and the fragment is not asked to scroll
     * back.
     */
    public void refreshTopLayout(String title) {
        if (topIndicatorTab == null || topIndicatorTab.isEmpty()) {
            return;
        }
        if (topTabProduct == null || topTabProduct.getChildCount() <= 0) {
            return;
        }
        if (!topIndicatorTab.contains(title)) {
            return;
        }
        if (TextUtils.equals(currentTitle, title)) {
            return;
        }
        // Each iteration moves the indicator to position i, so after the loop it rests on the last
        // tab. The call after the loop moves it back to the index of title.
        for (int i = 0; i < topIndicatorTab.size(); i++) {
            if (TextUtils.equals(title, topIndicatorTab.get(i))) {
                setCustomViewByTab(topTabProduct.getTabAt(i), true);
                topTabProduct.setScrollPosition(i, 0, true);
            } else {
                setCustomViewByTab(topTabProduct.getTabAt(i), false);
                topTabProduct.setScrollPosition(i, 0, false);
            }
        }
        topTabProduct.setScrollPosition(topIndicatorTab.indexOf(title), 0, true);
    }

    /**
     * Prefers the fragment's current product and caches it in mProduct. The cached value is
     * returned only when no fragment exists.
     */
    public Product getProductEntity() {
        if (mProductDetailFragment != null) {
            mProduct = mProductDetailFragment.getProductEntity();
            return mProductDetailFragment.getProductEntity();
        } else {
            return mProduct;
        }
    }

    /**
     * With status true the sold-out banner is shown. The prompt message from the fragment's
     * specification data replaces the note text only when it is non-empty; otherwise the previous
     * text stays.
     */
    public void setBottomNoteStatus(boolean status) {
        if (status) {
            rlProductSoldOut.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mProductDetailFragment.mSpecify.data.promptMessage)) {
                tvSoldOutNote.setText(mProductDetailFragment.mSpecify.data.promptMessage);
            }
        } else {
            rlProductSoldOut.setVisibility(View.GONE);
            rlProductSoldOut.setClickable(true);
        }
    }

    /**
     * Same as the single-argument form, but the caller supplies the note text. An empty text keeps
     * whatever the note showed before.
     */
    public void setBottomNoteStatus(boolean status, String text) {
        if (status) {
            rlProductSoldOut.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(text)) {
                tvSoldOutNote.setText(text);
            }
        } else {
            rlProductSoldOut.setVisibility(View.GONE);
            rlProductSoldOut.setClickable(true);
        }
    }

    /**
     * Maps promptCouldClick to a boolean: 1 gives true, and 0 or any other value gives false.
     */
    private boolean getCouldClickStatus() {
        if (mProductDetailFragment.mSpecify.data.promptCouldClick == 0) {
            return false;
        } else if (mProductDetailFragment.mSpecify.data.promptCouldClick == 1) {
            return true;
        }
        return false;
    }

    /**
     * Fans get the avatar and selector as INVISIBLE, which keeps their space. Other users see the
     * avatar. Every role branch below sets tvSelector to GONE, so for non-fans the selector is
     * always hidden.
     */
    private void loadShareAvatar(Product data) {
        if (BusinessUtils.isUserFans()) {
            ivShareAvatar.setVisibility(View.INVISIBLE);
            tvSelector.setVisibility(View.INVISIBLE);
        } else {
            ivShareAvatar.setVisibility(View.VISIBLE);
            if (!BusinessUtils.isPartner() && !BusinessUtils.isVIP()) {
                tvSelector.setVisibility(View.GONE);
            } else if (BusinessUtils.isVIP()
                    && !TextUtils.isEmpty(UserInfoEngine.getInstante().getMyPageEntity().leaderName)) {
                tvSelector.setVisibility(View.GONE);
            } else if (BusinessUtils.isPartner()) {
                tvSelector.setVisibility(View.GONE);
            } else {
                tvSelector.setVisibility(View.GONE);
            }

            // An empty seller avatar still goes through the loader with an empty URL, so the
            // default avatar drawable is shown as the placeholder.
            if (!TextUtils.isEmpty(BusinessUtils.getSalerAvatar())) {
                ImageLoader.loadCircleImageView(BusinessUtils.getSalerAvatar(), ivShareAvatar,
                        "!/fw/120", R.drawable.default_avatar_icon, 32, 32);
            } else {
                ImageLoader.loadCircleImageView("", ivShareAvatar,
                        "!/fw/120", R.drawable.default_avatar_icon, 32, 32);
            }
        }
    }

    /**
     * Picks the specification item the bottom bar should reflect and sets its buttons.
     * merchandiseType 8 disables cart and buy-now using the previous currrentItem without picking
     * a new item.
     */
    public void setBottomViewStatus(RespProductSpecifyType mSpecify, String mMerchantIdFromPre) {
        RespProductSpecifyType.IntgMerchTypeListBean mItem = new RespProductSpecifyType.IntgMerchTypeListBean();
        if (mSpecify.data.merchandiseType == 8) {
            viewProductDetailBottom.setCartAndBuyNowStatus(0, currrentItem);
        } else {
            // Selection precedence: a merchanId from the intent wins, then mMerchantIdFromPre,
            // then the utility's default item. onSpecifyData passes an empty string, so there the
            // choice is between the intent id and the default.
            if (TextUtils.isEmpty(merchanId)) {
                if (TextUtils.isEmpty(mMerchantIdFromPre)) {
                    mItem = SpecifyDefaultItemUtils.getDefaultSpcifyType(mSpecify);
                } else {
                    mItem = SpecifyDefaultItemUtils.getMerchIdItem(mSpecify, mMerchantIdFromPre);
                }

            } else {
                mItem = SpecifyDefaultItemUtils.getMerchIdItem(mSpecify, merchanId);
            }
            currrentItem = mItem;
            setCurrentItemRebate(mItem);
            // A sold-out item (soldout 1) shows the subscribe state and hides the banner.
            // Otherwise couldBuy 1 enables cart and buy-now; any other couldBuy value shows the
            // banner and disables them.
            if (mItem.soldout == 1) {
                viewProductDetailBottom.setDefaultSubscribeStatus(mItem);
                setBottomNoteStatus(false);
            } else {
                if (mSpecify.data.couldBuy == 1) {
                    setBottomNoteStatus(false);
                    viewProductDetailBottom.setCartAndBuyNowStatus(1, currrentItem);
                } else {
                    setBottomNoteStatus(true);
                    viewProductDetailBottom.setCartAndBuyNowStatus(0, currrentItem);
                }
            }
        }
    }

    /**
     * Records the item the user switched to and pushes it to both the purchase bar and the share
     * bar, so share and rebate displays follow the same specification.
     */
    public void setItemSubscribeStatus(RespProductSpecifyType.IntgMerchTypeListBean item) {
        currrentItem = item;
        viewProductDetailBottom.setCurrentItemSubscribeStatus(item);
        viewProductDetailShare.setCurrentItem(item);
    }

    /**
     * Starts as an empty bean rather than null, so showShareDialog and the bar updates can read
     * merchTypeId before any specification data arrives.
     */
    RespProductSpecifyType.IntgMerchTypeListBean currrentItem = new RespProductSpecifyType.IntgMerchTypeListBean();

    /**
     * Runs only for partners. It publishes the item's rebate when it is greater than zero, for
     * example "3.50" because compareTo against "0.00" returns 1. A null item, an empty amount or
     * "0.00" publishes "0.00", which the rebate subscriber ignores. It then sets cart and buy-now
     * from the stored product's couldBuy.
     */
    public void setCurrentItemRebate(RespProductSpecifyType.IntgMerchTypeListBean item) {
        if (!BusinessUtils.isPartner()) {
            return;
        }
        if (item != null && !TextUtils.isEmpty(item.rebateAmount) && BigDecimalUtils.compareTo(item.rebateAmount, "0.00") == 1) {
            new ProductRebateTotalMsg(item.rebateAmount).publish();
        } else {
            new ProductRebateTotalMsg("0.00").publish();
        }
        if (mProduct.couldBuy == 1) {
            viewProductDetailBottom.setCartAndBuyNowStatus(1, item);
        } else {
            viewProductDetailBottom.setCartAndBuyNowStatus(0, item);
        }
    }

    /**
     * Tears down in a fixed order: the fragment's web view, then the three explicitly stored
     * subscribers, then EventHub.deactivate for this activity, and only then super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        isVisible = false;
        new VideoStatusMsg(2).publish();
        if (mProductDetailFragment != null) {
            mProductDetailFragment.onDestoryWebView();
        }

        if (productDetailBottomStatusMsgSubscriber != null) {
            productDetailBottomStatusMsgSubscriber.unsubscribe();
        }
        if (shoppingCarCountMsg != null) {
            shoppingCarCountMsg.unsubscribe();
        }
        if (showDialogMsg != null) {
            showDialogMsg.unsubscribe();
        }
        EventHub.deactivate(this);
        super.onDestroy();
    }

    /**
     * Registered when the field is initialised. When a visible page receives a merchTypeId, every
     * specification in mSpecifyData with that id becomes the current item and has its rebate
     * published. With duplicate ids, the last match wins.
     */
    private EventHub.Subscriber<ProductDetailBottomStatusMsg> productDetailBottomStatusMsgSubscriber = new EventHub.Subscriber<ProductDetailBottomStatusMsg>() {
        @Override
        public void onPublish(ProductDetailBottomStatusMsg shoppingCarCountMsg) {
            if (!isVisible) {
                return;
            }
            if (TextUtils.isEmpty(shoppingCarCountMsg.merchTypeId)) {
                return;
            }
            if (mSpecifyData == null || mSpecifyData.data == null) {
                return;
            }
            if (mSpecifyData.data.intgMerchTypeList == null || mSpecifyData.data.intgMerchTypeList.isEmpty()) {
                return;
            }
            for (RespProductSpecifyType.IntgMerchTypeListBean listItem : mSpecifyData.data.intgMerchTypeList) {
                if (TextUtils.equals(listItem.merchTypeId, shoppingCarCountMsg.merchTypeId)) {
                    setItemSubscribeStatus(listItem);
                    setCurrentItemRebate(listItem);
                }
            }
        }
    }.subsribe();

    /**
     * Updates the cart badge with the published count. It has no isVisible check, so the badge
     * stays current while the page is in the background.
     */
    public EventHub.Subscriber<ShoppingCarCountMsg> shoppingCarCountMsg = new EventHub.Subscriber<ShoppingCarCountMsg>() {
        @Override
        public void onPublish(ShoppingCarCountMsg shoppingCarCountMsg) {
            if (viewProductDetailBottom != null && shoppingCarCountMsg != null) {
                viewProductDetailBottom.setBottomViewNum(shoppingCarCountMsg.num);
            }
        }
    }.subsribe();

    /**
     * Opens the share dialog on request only while the page is visible, the message status is true
     * and a product has been loaded.
     */
    public EventHub.Subscriber<ProductDetailShareDialogMsg> showDialogMsg = new EventHub.Subscriber<ProductDetailShareDialogMsg>() {
        @Override
        public void onPublish(ProductDetailShareDialogMsg shoppingCarCountMsg) {
            if (!isVisible) {
                return;
            }
            if (shoppingCarCountMsg != null && shoppingCarCountMsg.status) {
                if (mProduct != null) {
                    showShareDialog();
                }
            }
        }
    }.subsribe();

    /**
     * Receives the totals that setCurrentItemRebate publishes. For a visible partner page, a total
     * above "0.00" is shown on both bars and the share bar is re-synced with currrentItem. Zero or
     * empty totals leave the bars unchanged.
     */
    public EventHub.Subscriber<ProductRebateTotalMsg> rebateTotalMsg = new EventHub.Subscriber<ProductRebateTotalMsg>() {
        @Override
        public void onPublish(ProductRebateTotalMsg rebateTotalMsg) {
            if (!isVisible) {
                return;
            }
            if (rebateTotalMsg == null) {
                return;
            }
            if (viewProductDetailBottom != null) {
                if (!BusinessUtils.isPartner()) {
                    return;
                }
                if (!TextUtils.isEmpty(rebateTotalMsg.totalRebate) && BigDecimalUtils.compareTo(rebateTotalMsg.totalRebate, "0.00") == 1) {
                    viewProductDetailBottom.setSelfBuyRebate(rebateTotalMsg.totalRebate);
                    viewProductDetailShare.setSelfBuyRebate(rebateTotalMsg.totalRebate);
                    if (currrentItem != null) {
                        viewProductDetailShare.setCurrentItem(currrentItem);
                    }
                }
            }

        }
    }.subsribe();

    /**
     * When a countdown ends with refresh set, the visible page reopens itself for the same product
     * id and finishes, so the product reloads in a new instance.
     */
    public EventHub.Subscriber<ProductCountDownRefresh> productCountDownRefresh = new EventHub.Subscriber<ProductCountDownRefresh>() {
        @Override
        public void onPublish(ProductCountDownRefresh productCountDownRefresh) {
            if (!isVisible) {
                return;
            }
            if (productCountDownRefresh == null) {
                return;
            }
            if (!productCountDownRefresh.refresh) {
                return;
            }
            // The application context is not an Activity, so gotoActivity adds
            // FLAG_ACTIVITY_NEW_TASK for this relaunch.
            ProductDetailThirdActivity.gotoActivity(AppContext.getApp(), mMerchandiseId);
            finish();
        }
    }.subsribe();

    /**
     * Every launcher first passes through a double-click guard, and the call is dropped while the
     * guard reports a fast repeat. Android requires FLAG_ACTIVITY_NEW_TASK when an activity is
     * started from a non-Activity context, which is why each launcher checks the context type.
     */
    public static void gotoActivity(Context context, String merchandiseId) {
        if (YHDXUtils.isFastDoubleClick()) {
            return;
        }
        Intent intent = new Intent(context, ProductDetailThirdActivity.class);
        intent.putExtra("key_productg_details_id", merchandiseId);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        ConstantsDataSource.getInstance().clearVideoId();
    }

    /**
     * Opens the page in virtual mode: is_virtual_type carries the sentinel, and isShaitu becomes
     * pageType. That value selects between the special dialog (when it equals "0") and the coudan
     * dialog in showShareDialog.
     */
    public static void gotoCoudanActivity(Context context, String coudanNo, String isShaitu, int type) {
        if (YHDXUtils.isFastDoubleClick()) {
            return;
        }
        Intent intent = new Intent(context, ProductDetailThirdActivity.class);
        intent.putExtra("key_productg_details_id", coudanNo);
        intent.putExtra("key_type", VIRTRUAL_MERCHANDISE_TYPE);
        intent.putExtra("is_virtual_type", VIRTRUAL_MERCHANDISE_TYPE);
        intent.putExtra("key_page_type", isShaitu);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Virtual mode without key_page_type, so pageType is null and sharing falls back to the
     * regular product dialog.
     */
    public static void gotActivity(Context context, String erweiMerchandisId, int type) {
        if (YHDXUtils.isFastDoubleClick()) {
            return;
        }
        Intent intent = new Intent(context, ProductDetailThirdActivity.class);
        intent.putExtra("key_productg_details_id", erweiMerchandisId);
        intent.putExtra("key_type", VIRTRUAL_MERCHANDISE_TYPE);
        intent.putExtra("is_virtual_type", VIRTRUAL_MERCHANDISE_TYPE);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Carries a room id, which makes onProductRefresh hide the floating live-room entry and adds
     * the room id to analytics. isRec is not read, and no FLAG_ACTIVITY_NEW_TASK is set here.
     */
    public static void gotoActivity(Context context, String merchandiseId, String room_id, boolean isRec) {
        if (YHDXUtils.isFastDoubleClick()) {
            return;
        }
        Intent intent = new Intent(context, ProductDetailThirdActivity.class);
        intent.putExtra("key_productg_details_id", merchandiseId);
        intent.putExtra("room_id", room_id);
        context.startActivity(intent);
        ConstantsDataSource.getInstance().clearVideoId();
    }

    /**
     * Unlike the other launchers, this one stores entrancePage as the video id in
     * ConstantsDataSource instead of clearing it. webY is not read.
     */
    public static void gotoActivity(Context context, String merchandiseId, String entrancePage, String webY) {
        if (YHDXUtils.isFastDoubleClick()) {
            return;
        }
        Intent intent = new Intent(context, ProductDetailThirdActivity.class);
        intent.putExtra("key_productg_details_id", merchandiseId);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        ConstantsDataSource.getInstance().setVideoId(entrancePage);
    }

    /**
     * Passes the type as orderSource, which onCreate reads back with a default of 0.
     */
    public static void gotoActivity(Context context, String merchandiseId, int type) {
        if (YHDXUtils.isFastDoubleClick()) {
            return;
        }
        Intent intent = new Intent(context, ProductDetailThirdActivity.class);
        intent.putExtra("orderSource", type);
        intent.putExtra("key_productg_details_id", merchandiseId);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        ConstantsDataSource.getInstance().clearVideoId();
    }

    /**
     * Uses the detail-specific double-click guard, and adds the specification id only when it is
     * non-empty. This lets initFragment and setBottomViewStatus select that specification.
     */
    public static void gotoActivity(Context context, String merchandiseId, String merchId) {
        if (YHDXUtils.isFastDoubleClickForDetails()) {
            return;
        }
        Intent intent = new Intent(context, ProductDetailThirdActivity.class);
        intent.putExtra("key_productg_details_id", merchandiseId);
        if (!TextUtils.isEmpty(merchId)) {
            intent.putExtra("key_product_merch_id", merchId);
        }
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        ConstantsDataSource.getInstance().clearVideoId();
    }

    /**
     * Same extras as the launcher above plus orderSource, but with no double-click guard, so each
     * call starts the activity.
     */
    public static void gotoActivity(Context context, String merchandiseId, String merchId, int type) {
        Intent intent = new Intent(context, ProductDetailThirdActivity.class);
        intent.putExtra("key_productg_details_id", merchandiseId);
        intent.putExtra("orderSource", type);
        if (!TextUtils.isEmpty(merchId)) {
            intent.putExtra("key_product_merch_id", merchId);
        }
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        ConstantsDataSource.getInstance().clearVideoId();
    }

    /**
     * Stores the product the fragment loaded and fills both bottom bars and the avatar. A room id
     * from the intent forces the floating live entry off ("0"); otherwise the product's own roomId
     * decides it.
     */
    @Override
    public void onProductRefresh(Activity activity, Product product, String share_title) {
        mProduct = product;
        viewProductDetailBottom.setData(activity, product);
        viewProductDetailShare.setData(activity, product);
        loadShareAvatar(mProduct);
        if (!TextUtils.isEmpty(roomId)) {
            showFloatRoom("0");
        } else {
            showFloatRoom(product.roomId);
        }
    }

    /**
     * Starts as an empty response. The bottom-status subscriber checks data for null, so events
     * that arrive before onSpecifyData are ignored.
     */
    RespProductSpecifyType mSpecifyData = new RespProductSpecifyType();

    @Override
    public void onSpecifyData(RespProductSpecifyType mSpecify) {
        // setBottomViewStatus receives the new response directly. mSpecifyData is replaced only
        // afterwards, for use by later subscriber events.
        setBottomViewStatus(mSpecify, "");
        mSpecifyData = mSpecify;
        viewProductDetailBottom.setSpecifyData(mSpecify);
        viewProductDetailShare.setSpecifyData(mSpecify);
        // The share icon becomes visible only once specification data exists, so currrentItem has
        // had a chance to be chosen before a share.
        ivShareProduct.setVisibility(View.VISIBLE);
    }

    /**
     * A null or empty indicator list leaves the strip as it is. Otherwise the strip is rebuilt
     * with the first tab selected.
     */
    @Override
    public void onIndicatorSize(List<ProductTopIndicator> list) {
        if (list == null || list.size() < 1) {
            return;
        }
        initTopTabLayout(list, 0);
    }

    /**
     * An empty id leaves the floating entry as it is, and "0" hides it. Any other value shows the
     * animated button: its close icon hides the entry, and tapping the entry opens the live page
     * for that id from whichever activity is current.
     */
    private void showFloatRoom(String videoId) {
        if (!TextUtils.isEmpty(videoId)) {
            if (TextUtils.equals(videoId, "0")) {
                rlFloat.setVisibility(View.GONE);
            } else {
                ImageLoader.loadGifRes(this, R.drawable.live_animat_two, ivFloatButton);
                ivCloseLive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rlFloat.setVisibility(View.GONE);
                    }
                });
                rlFloat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LiveUtil.gotoOtherActivityByStatus(videoId, AppContext.getApp().getcurrentActivity(), "productlive_event");
                    }
                });
            }
        }
    }

    private void showShareDialog() {
        // null and "-1" both mean a regular product share, which passes the current specification
        // id and the room id. A pageType of "0" opens the special dialog, and any other value
        // opens the coudan dialog with the fixed argument "2".
        if (TextUtils.equals(pageType,"-1")||pageType==null){
            ShareDialogUtils.showProductDialog(this, mMerchandiseId, currrentItem.merchTypeId,roomId, false);
        }else {
            if (TextUtils.equals(pageType,COUNDAN)){
                ShareDialogUtils.showProductSpecialDialog(this, mMerchandiseId,ZI_XUAN,currrentItem.merchTypeId);
            }else {
                ShareDialogUtils.showCoudanDialog(this, mMerchandiseId,"2");
            }
        }
    }
}
