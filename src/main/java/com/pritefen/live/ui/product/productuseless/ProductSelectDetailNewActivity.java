/*
 * Shows a product page with a top tab strip over two fragments stacked in one container: a detail
 * fragment that covers the first three tabs by scrolling to sections, and a material fragment on
 * the fourth tab. initData chooses the tab titles by user role, builds the tabs, attaches the tab
 * listener, adds both fragments and then shows the detail one. tabIndex records which fragment is
 * visible and decides how each tab tap is forwarded. onDestroy releases the detail web view, both
 * presenters and the bottom view's subscription.
 */
package com.pritefen.live.ui.product.productuseless;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.VideoStatusMsg;
import com.pritefen.live.engine.UserInfoEngine;
import com.pritefen.live.ui.product.ProductMaterialNewFragment;
import com.pritefen.live.ui.product.ProductPresenter;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.view.ProductDetailBottomView;

@Deprecated
public class ProductSelectDetailNewActivity extends BaseActivity {
    /**
     * Titles used when either role check in initData passes; only the fourth entry leads to the
     * material fragment.
     */
    private String[] selectorTitle = {"商品","评价","详情","素材"};
    /**
     * Three titles with no material tab, so getTabAt(3) returns null for these users and the
     * styling calls on it do nothing.
     */
    private String[] NoVipAndVipTitle = {"商品","评价","详情"};
    /**
     * These count fragments, not tabs: tabs 0 to 2 all map to 0 (detail), tab 3 maps to 1
     * (material).
     */
    private static final int SELECT_DETAIL_FRAGMENT = 0;
    private static final int SELECT_MATERIAL_FRAGMENT = 1;
    private ProductSelelctDetailSecondFragment mSelectDetailFirstFragment;//选品详情界面
    private ProductMaterialNewFragment mSelectMaterialSecondFragment;//素材
    private String mMerchandiseId;//获取item商品详情中的id
    @BindView(R.id.ll_top_left)
    LinearLayout llTopLeft;//返回键
    @BindView(R.id.tab_product)
    TabLayout tabProduct;
    @BindView(R.id.iv_buy_product)
    ImageView ivBuyProduct;//购物车
    @BindView(R.id.iv_share_product)
    ImageView ivShareProduct;//分享按钮
    @BindView(R.id.rl_share_product)
    RelativeLayout rlShareProduct;
    @BindView(R.id.rl_product_detail_bottom)
    RelativeLayout rlProductDetailBottom;//底部栏
    private ProductPresenter mProductDetailPresent;//商品详情
    private ProductPresenter mProductMaterialPresent;//素材
    @BindView(R.id.product_details_root_layout)
    FrameLayout productDetailsRootLayout;
    @BindView(R.id.rl_top_guide)
    RelativeLayout rlTopGuide;
    @BindView(R.id.view_product_detail_bottom)
    ProductDetailBottomView viewProductDetailBottom;
    @BindView(R.id.rl_product_sold_out)
    public RelativeLayout rlProductSoldOut;
    @BindView(R.id.iv_product_back)
    ImageView ivProductBack;
    @BindView(R.id.tv_sold_out_note)
    public TextView tvSoldOutNote;
    /**
     * Fragment currently shown, one of the two constants above; it starts at 0, so
     * initTopTabLayout selects the first tab on creation.
     */
    private int tabIndex;
    public static final String TAG = "商品详情";
    /**
     * Titles in use, picked in initData from the two arrays above; initTopTabLayout builds one tab
     * per entry.
     */
    private String[] TabTitle;//初始化界面tab

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Layout, view binding and the product id are prepared before super.onCreate, since
        // initData and initFragment read tabProduct and mMerchandiseId.
        setContentView(R.layout.activity_product_select_details_layout);
        ButterKnife.bind(this);
        mMerchandiseId = getIntent().getStringExtra("key_productg_details_id");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();

        if(UserInfoEngine.getInstante().isEmpty()){
            UserInfoEngine.getInstante().request();
        }

        //初始化顶部Tab
        if (BusinessUtils.isSelector() || BusinessUtils.checkSeekIdentity()){
            TabTitle = selectorTitle;
        }else{
            TabTitle = NoVipAndVipTitle;
        }

        if (TabTitle != null && TabTitle.length > 0) {
            initTopTabLayout(tabIndex);
        }


        // The listener is attached after the tabs exist, so the initial selection made in
        // initTopTabLayout does not run it. Fragments are added before refreshStatus, and the two
        // transactions are committed in that order, so the show/hide finds both in the container.
        setListener();
        initFragment();
        refreshStatus(SELECT_DETAIL_FRAGMENT);
    }

    /**
     * Creates both fragments, each with its own presenter, and adds them to the same container on
     * top of each other; refreshStatus later decides which one is visible.
     */
    private void initFragment(){
        try{
            mSelectDetailFirstFragment = ProductSelelctDetailSecondFragment.newInstance(ProductSelectDetailNewActivity.this, mMerchandiseId);
            mProductDetailPresent = new ProductPresenter(mSelectDetailFirstFragment);
            mSelectMaterialSecondFragment = ProductMaterialNewFragment.newInstance(mMerchandiseId);
            mProductMaterialPresent = new ProductPresenter(mSelectMaterialSecondFragment);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // Fragments the manager already holds in this container, such as ones restored after
            // the activity was recreated, are removed first so the new pair does not stack on old
            // copies.
            for (Fragment restored : getSupportFragmentManager().getFragments()) {
                if (restored != null && restored.getId() == R.id.product_details_root_layout) {
                    transaction.remove(restored);
                }
            }
            transaction.
                    add(R.id.product_details_root_layout,mSelectDetailFirstFragment).
                    add(R.id.product_details_root_layout,mSelectMaterialSecondFragment).
                    commitAllowingStateLoss();
        }catch(Exception e){
            // If creating or adding the fragments throws, the page closes rather than run with the
            // null fragments that refreshStatus and the listener would use.
            finish();
        }

    }

    /**
     * Shows one fragment and hides the other. tabIndex is set before the transaction, so it
     * changes even if the transaction throws, since any exception is caught and ignored. An index
     * other than the two constants only sets tabIndex.
     */
    private void refreshStatus(int index) {
        try{
            tabIndex = index;
            switch (index) {
                case SELECT_DETAIL_FRAGMENT:
                {
                    getSupportFragmentManager().beginTransaction().
                            show(mSelectDetailFirstFragment).
                            hide(mSelectMaterialSecondFragment).
                            commitAllowingStateLoss();
                }
                break;
                case SELECT_MATERIAL_FRAGMENT:
                {
                    getSupportFragmentManager().beginTransaction().
                            show(mSelectMaterialSecondFragment).
                            hide(mSelectDetailFirstFragment).
                            commitAllowingStateLoss();
                    // The material fragment is asked to load every time it is switched to,
                    // including when tab 3 is reselected.
                    mSelectMaterialSecondFragment.initLoad();
                }
                break;
            }
        }catch(Exception e){

        }

    }

    private void setListener(){
        // Selection and reselection run the same branches, so tapping the current tab scrolls the
        // detail fragment to its section again.
        tabProduct.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab == null){
                    return;
                }

                // Tabs 0 to 2 are sections of the detail fragment: setScrollPosition gets the tab
                // position and, as its second argument, which fragment was showing before.
                // Example: with the material fragment up (tabIndex 1), tapping tab 1 calls
                // refreshStatus(0) and then setScrollPosition(1, 1); tapping it while the details
                // are up gives setScrollPosition(1, 0).
                if (tab.getPosition() == 0){
                    if(tabIndex == SELECT_DETAIL_FRAGMENT){
                        mSelectDetailFirstFragment.setScrollPosition(0,SELECT_DETAIL_FRAGMENT);
                    }else{
                        refreshStatus(SELECT_DETAIL_FRAGMENT);
                        mSelectDetailFirstFragment.setScrollPosition(0,SELECT_MATERIAL_FRAGMENT);
                    }
                    // The other tabs are cleared by hand; positions past the last tab yield null
                    // and setCustomViewByTab ignores them.
                    setCustomViewByTab(tabProduct.getTabAt(1), false);
                    setCustomViewByTab(tabProduct.getTabAt(2), false);
                    setCustomViewByTab(tabProduct.getTabAt(3), false);
                }else if (tab.getPosition() == 1){
                    if(tabIndex == SELECT_DETAIL_FRAGMENT){
                        mSelectDetailFirstFragment.setScrollPosition(1,SELECT_DETAIL_FRAGMENT);
                    }else{
                        refreshStatus(SELECT_DETAIL_FRAGMENT);
                        mSelectDetailFirstFragment.setScrollPosition(1,SELECT_MATERIAL_FRAGMENT);
                    }
                    setCustomViewByTab(tabProduct.getTabAt(0), false);
                    setCustomViewByTab(tabProduct.getTabAt(2), false);
                    setCustomViewByTab(tabProduct.getTabAt(3), false);
                }else if (tab.getPosition() == 2){
                    if(tabIndex == SELECT_DETAIL_FRAGMENT){
                        mSelectDetailFirstFragment.setScrollPosition(2,SELECT_DETAIL_FRAGMENT);
                    }else{
                        refreshStatus(SELECT_DETAIL_FRAGMENT);
                        mSelectDetailFirstFragment.setScrollPosition(2,SELECT_MATERIAL_FRAGMENT);
                    }
                    setCustomViewByTab(tabProduct.getTabAt(0), false);
                    setCustomViewByTab(tabProduct.getTabAt(1), false);
                    setCustomViewByTab(tabProduct.getTabAt(3), false);
                }else if (tab.getPosition() == 3){
                    // The material tab sets the top bar to the theme colour and makes the tab
                    // strip fully opaque, since initTopTabLayout leaves the strip at alpha 0.
                    rlTopGuide.setBackgroundColor(getResources().getColor(R.color.product_theme));
                    tabProduct.setAlpha(1.0f);
                    setCustomViewByTab(tabProduct.getTabAt(0), false);
                    setCustomViewByTab(tabProduct.getTabAt(1), false);
                    setCustomViewByTab(tabProduct.getTabAt(2), false);
                    refreshStatus(SELECT_MATERIAL_FRAGMENT);
                }

                // The chosen tab is styled last so the clearing in the branches above never undoes
                // it.
                setCustomViewByTab(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setCustomViewByTab(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (tab == null){
                    return;
                }

                if (tab.getPosition() == 0){
                    if(tabIndex == SELECT_DETAIL_FRAGMENT){
                        mSelectDetailFirstFragment.setScrollPosition(0,SELECT_DETAIL_FRAGMENT);
                    }else{
                        refreshStatus(SELECT_DETAIL_FRAGMENT);
                        mSelectDetailFirstFragment.setScrollPosition(0,SELECT_MATERIAL_FRAGMENT);
                    }
                    setCustomViewByTab(tabProduct.getTabAt(1), false);
                    setCustomViewByTab(tabProduct.getTabAt(2), false);
                    setCustomViewByTab(tabProduct.getTabAt(3), false);
                }else if (tab.getPosition() == 1){
                    if(tabIndex == SELECT_DETAIL_FRAGMENT){
                        mSelectDetailFirstFragment.setScrollPosition(1,SELECT_DETAIL_FRAGMENT);
                    }else{
                        refreshStatus(SELECT_DETAIL_FRAGMENT);
                        mSelectDetailFirstFragment.setScrollPosition(1,SELECT_MATERIAL_FRAGMENT);
                    }
                    setCustomViewByTab(tabProduct.getTabAt(0), false);
                    setCustomViewByTab(tabProduct.getTabAt(2), false);
                    setCustomViewByTab(tabProduct.getTabAt(3), false);
                }else if (tab.getPosition() == 2){
                    if(tabIndex == SELECT_DETAIL_FRAGMENT){
                        mSelectDetailFirstFragment.setScrollPosition(2,SELECT_DETAIL_FRAGMENT);
                    }else{
                        refreshStatus(SELECT_DETAIL_FRAGMENT);
                        mSelectDetailFirstFragment.setScrollPosition(2,SELECT_MATERIAL_FRAGMENT);
                    }
                    setCustomViewByTab(tabProduct.getTabAt(0), false);
                    setCustomViewByTab(tabProduct.getTabAt(1), false);
                    setCustomViewByTab(tabProduct.getTabAt(3), false);
                }else if (tab.getPosition() == 3){
                    rlTopGuide.setBackgroundColor(getResources().getColor(R.color.product_theme));
                    tabProduct.setAlpha(1.0f);
                    setCustomViewByTab(tabProduct.getTabAt(0), false);
                    setCustomViewByTab(tabProduct.getTabAt(1), false);
                    setCustomViewByTab(tabProduct.getTabAt(2), false);
                    refreshStatus(SELECT_MATERIAL_FRAGMENT);
                }

                setCustomViewByTab(tab, true);
            }
        });

        llTopLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 初始化顶部Tab
     */
    private void initTopTabLayout(int selectorTabNo) {
        // Rebuilds the tabs from TabTitle, giving position selectorTabNo the selected look (bold
        // title, red underline) and the others the plain look, then hides the whole strip with
        // alpha 0.
        tabProduct.removeAllTabs();
        for (int i = 0; i < TabTitle.length; i++) {
            TabLayout.Tab tab = tabProduct.newTab();
            tab.setCustomView(R.layout.item_tab_product);
            View tabView = tab.getCustomView();
            String title = TabTitle[i];
            if (tabView != null) {
                TextView tv_tab_title = tabView.findViewById(R.id.tv_tab_title);
                View viewLine = tabView.findViewById(R.id.view_tab_line);
                // An empty title keeps whatever text the tab layout already has.
                if (!TextUtils.isEmpty(TabTitle[i])){
                    tv_tab_title.setText(TabTitle[i]);
                }
                if (selectorTabNo == i) {
                    tv_tab_title.getPaint().setFakeBoldText(true);
                    viewLine.setVisibility(View.VISIBLE);
                    viewLine.setBackgroundColor(getResources().getColor(R.color.color_ed5252));
                } else {
                    tv_tab_title.getPaint().setFakeBoldText(false);
                    viewLine.setVisibility(View.GONE);
                }
            }
            // Only one tab is added as selected, so the strip starts on selectorTabNo.
            if (selectorTabNo == i) {
                tabProduct.addTab(tab, true);
            } else {
                tabProduct.addTab(tab,false);
            }
        }
        tabProduct.setAlpha(0f);
    }

    /**
     * Applies the selected or plain look to one tab. A null tab, as getTabAt returns for positions
     * past the end, or a tab without a custom view is left untouched. The custom view is expected
     * to come from item_tab_product with its title and underline views.
     */
    public void setCustomViewByTab(TabLayout.Tab tab, boolean isSelected) {
        if (null == tab) {
            return;
        }

        View tabView = tab.getCustomView();
        if(tabView == null){
            return;
        }

        View viewLine = tabView.findViewById(R.id.view_tab_line);
        TextView tv_tab_title = tabView.findViewById(R.id.tv_tab_title);

        if (isSelected) {
            tv_tab_title.getPaint().setFakeBoldText(true);
            viewLine.setVisibility(View.VISIBLE);
            viewLine.setBackgroundColor(getResources().getColor(R.color.color_ed5252));
        } else {
            tv_tab_title.getPaint().setFakeBoldText(false);
            viewLine.setVisibility(View.GONE);
        }
    }

    /**
     * Shows or hides the sold-out overlay. When shown, the note text is replaced only by a
     * non-empty promptMessage from the detail fragment's product, and a tap adds to the cart only
     * when getCouldClickStatus allows it. The detail fragment's mProduct has to be set before this
     * is called with true.
     */
    public void setRedStatusVisible(boolean isVisible){
        if (isVisible){
            rlProductSoldOut.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(mSelectDetailFirstFragment.mProduct.promptMessage)){
                tvSoldOutNote.setText(mSelectDetailFirstFragment.mProduct.promptMessage);
            }
            rlProductSoldOut.setClickable(true);
            rlProductSoldOut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(getCouldClickStatus()){
                        mSelectDetailFirstFragment.GotoAddCart();
                    }
                }
            });
        }else{
            rlProductSoldOut.setClickable(false);
            rlProductSoldOut.setVisibility(View.GONE);
        }
    }

    /**
     * Only couldClick equal to 1 allows the tap; 0 and every other value, such as 2 or -1, give
     * false.
     */
    private boolean getCouldClickStatus(){
        if (mSelectDetailFirstFragment.mProduct.couldClick == 0) {
            return false;
        }else if(mSelectDetailFirstFragment.mProduct.couldClick == 1){
            return true;
        }else{
            return false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        // Publishes code 1 when the page stops; onDestroy publishes code 2.
        new VideoStatusMsg(1).publish();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        new VideoStatusMsg(2).publish();
        // Each release below is null-checked because initFragment may have thrown and finished the
        // activity before the fragments and presenters were set.
        EventHub.deactivate(this);
        if(mSelectDetailFirstFragment!=null){
            mSelectDetailFirstFragment.onDestoryWebView();
        }
        if (mProductDetailPresent != null){
            mProductDetailPresent.detach();
        }

        if (mProductMaterialPresent != null){
            mProductMaterialPresent.detach();
        }

        if(viewProductDetailBottom!=null){
            viewProductDetailBottom.unsubscribe();
        }

        super.onDestroy();
    }
}
