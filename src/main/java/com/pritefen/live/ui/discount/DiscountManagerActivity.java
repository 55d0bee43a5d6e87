/*
 * Coupon list screen that shows coupons in tabs, with one DiscountFragment behind each tab.
 * onCreate reads the launch extras and copies them into one shared Bundle that every fragment is
 * built with. The key_select_discount flag picks between a two-tab selection mode (available,
 * unavailable) and a three-tab browsing mode (unused, used, expired). initData wires the tab
 * listener and then builds tabs and fragments in the same order, so tab position i shows pager
 * page i. In selection mode, DiscountSelectedMsg events update the bracketed counts on the two
 * tabs.
 */
package com.pritefen.live.ui.discount;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.DiscountSelectedMsg;
import com.pritefen.live.protocol.entity.ShoppingCartOrderEntity;
import com.pritefen.live.protocol.entity.resp.RespDiscountInfoEntity;
import com.pritefen.live.ui.discount.bean.DiscountBeanEntity;
import com.pritefen.live.ui.message.adapter.FragmentAdapter;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券列表界面
 */
public class DiscountManagerActivity extends BaseActivity {

    /**
     * These four fields are filled by ButterKnife.bind in onCreate from the view ids, and are null
     * before that call.
     */
    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * All four fragments are always created, but only the ones for the current mode are put into
     * the pager.
     */
    private DiscountFragment NoFragment,AlreadyFragment,AlreadyOverDueFragment,AvaliableFragment;
    private List<BaseFragment> fragments;
    /**
     * These type codes are handed to DiscountFragment.newInstance to choose which list each
     * fragment shows.
     */
    public static final int UNAVALIABLE_TYPE = 0;   //不可用
    public static final int AVALIABLE_TYPE = 1;     //可用（未使用）
    public static final int ALREADY_TYPE = 88;     //已使用
    public static final int ALREADY_OVERDUE = 99;    //已过期
    /**
     * Each is null when the launching method did not put the matching extra; gotoActivityFromCart
     * sets only the total value.
     */
    private String discountTotalValue,discountTag,avaliableType;   //上一个页面传入来的数据
    private ShoppingCartOrderEntity shoppingCartOrderEntity;      //从购物车进入所携带的数据实体
    /**
     * Shared arguments for every fragment, filled once in onCreate from the launch extras under
     * the same keys.
     */
    private Bundle mBundle;
    /**
     * Index i matches tab i and pager page i; generateTabView rebuilds it from scratch.
     */
    private List<DiscountBeanEntity>tabTitleList;   //保存当前tab的实体
    /**
     * These keep the last non-empty list sizes from DiscountSelectedMsg; an empty or missing list
     * leaves the old count.
     */
    private int avaliableCount,unAvaliableCount;    //保存当前可用，不可用优惠券的数量
    private boolean isAvaliableType;
    private RespDiscountInfoEntity.DiscountInfoEntity discountInfoEntity;  //上一个页面传入的当前优惠信息
    private boolean isGoldChecked;  //礼品卡是否使用
    private boolean isFromCart;

    /**
     * Opens the screen with no extras, so it starts in the three-tab browsing mode. A non-Activity
     * context has no task to start into, hence FLAG_ACTIVITY_NEW_TASK.
     */
    public static void gotoActivity(Context context) {
        Intent intent = new Intent(context, DiscountManagerActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Launch from a direct order: sets the selection flag, total, tag, availability string and
     * current discount, but no cart extras, so isFromCart and isGoldChecked read as false.
     */
    public static void gotoActivityFromRightNow(Activity context, boolean isFromOrder,String discountTotalValue,String discountTag,
                                                String isAvaliable,RespDiscountInfoEntity.DiscountInfoEntity discountInfoEntity) {
        Intent intent = new Intent(context, DiscountManagerActivity.class);
        intent.putExtra("key_select_discount",isFromOrder);
        intent.putExtra("key_select_discount_totalvalue",discountTotalValue);
        intent.putExtra("key_select_discount_tag",discountTag);
        intent.putExtra("key_select_discount_isavaliable",isAvaliable);
        intent.putExtra("key_discount_current_entity",discountInfoEntity);
        context.startActivity(intent);
    }

    /**
     * Launch from the cart: carries the cart entity and gift card flag instead of the tag and
     * availability string, which then read as null.
     */
    public static void gotoActivityFromCart(Activity context, boolean isFromOrder, boolean isFormCart, String discountTotalValue, ShoppingCartOrderEntity shoppingCartOrderEntity
            , RespDiscountInfoEntity.DiscountInfoEntity discountInfoEntity,boolean isGoldChecked) {
        Intent intent = new Intent(context, DiscountManagerActivity.class);
        intent.putExtra("key_select_discount",isFromOrder);
        intent.putExtra("key_select_discount_totalvalue",discountTotalValue);
        intent.putExtra("key_shopcart_is",isFormCart);
        intent.putExtra("key_shopcart_check_entity",shoppingCartOrderEntity);
        intent.putExtra("key_discount_current_entity",discountInfoEntity);
        intent.putExtra("key_discount_gold_checked",isGoldChecked);
        context.startActivity(intent);
    }

    /**
     * Reads every launch extra and copies it into mBundle, so the fragments see the same values
     * whichever launcher was used. The layout is set and the views are bound before the base
     * class's onCreate runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_discount_manager_layout);
        ButterKnife.bind(this);
        discountTotalValue =getIntent().getStringExtra("key_select_discount_totalvalue");
        discountTag = getIntent().getStringExtra("key_select_discount_tag");
        avaliableType= getIntent().getStringExtra("key_select_discount_isavaliable");
        isFromOrder= getIntent().getBooleanExtra("key_select_discount",false);
        isFromCart = getIntent().getBooleanExtra("key_shopcart_is",false);
        isGoldChecked = getIntent().getBooleanExtra("key_discount_gold_checked",false);
        discountInfoEntity = (RespDiscountInfoEntity.DiscountInfoEntity) getIntent().getSerializableExtra("key_discount_current_entity");
        shoppingCartOrderEntity= (ShoppingCartOrderEntity) getIntent().getSerializableExtra("key_shopcart_check_entity");
        mBundle = new Bundle();
        mBundle.putString("key_select_discount_totalvalue",discountTotalValue);
        mBundle.putString("key_select_discount_tag",discountTag);
        mBundle.putString("key_select_discount_isavaliable",avaliableType);
        mBundle.putBoolean("key_shopcart_is",isFromCart);
        mBundle.putBoolean("key_select_discount",isFromOrder);
        mBundle.putSerializable("key_shopcart_check_entity",shoppingCartOrderEntity);
        mBundle.putSerializable("key_discount_current_entity",discountInfoEntity);
        mBundle.putBoolean("key_discount_gold_checked",isGoldChecked);
        super.onCreate(savedInstanceState);
    }

    /**
     * Taken from key_select_discount, and false when absent; it chooses between the two-tab
     * selection layout and the three-tab browsing layout.
     */
    private boolean isFromOrder;
    @Override
    protected void initData() {
        super.initData();
        // When the screen is opened to pick a coupon, the selection title replaces the default
        // one.
        commonHeadView.setTitle(R.string.discount_title);
        if(isFromOrder){
            commonHeadView.setTitle("选择优惠券");
        }
        // Selecting a tab restyles its custom view, marks only its entity as selected, and moves
        // the pager to the same position.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if(tab==null||tabTitleList.isEmpty())
                    return;
                getCustomViewByTab(tab, true);
                int currentTabPostion = tab.getPosition();
                DiscountBeanEntity currentEntity =  tabTitleList.get(currentTabPostion);
                if(currentEntity==null)
                    return;
                currentEntity.isSelected = true;
                // Entities are matched by title, so titles must stay unique within one list.
                for (DiscountBeanEntity temp : tabTitleList) {
                    if (TextUtils.equals(temp.title, currentEntity.title)) {
                        continue;
                    }
                    temp.isSelected=false;
                }

                // Tab and page positions line up because generateFragments adds fragments in the
                // same order that generateTabView adds entities.
                viewPager.setCurrentItem(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Only the look is reset here; the entity flags are cleared by the next
                // onTabSelected.
                getCustomViewByTab(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        fillTabLayout();
    }

    /**
     * Tabs are built before the fragments, and generateFragments builds them again once the
     * adapter is attached.
     */
    private void fillTabLayout() {
        generateTabView();
        generateFragments();
    }

    /**
     * 填充碎片，分为可用优惠券和不可用优惠券
     */
    private void generateFragments() {
        // Any exception while building the pager closes the screen instead of leaving it half
        // built.
        try {
            fragments = new ArrayList<>();
            AvaliableFragment =DiscountFragment.newInstance(AVALIABLE_TYPE,mBundle);
            NoFragment = DiscountFragment.newInstance(UNAVALIABLE_TYPE,mBundle);
            AlreadyFragment = DiscountFragment.newInstance(ALREADY_TYPE,mBundle);
            AlreadyOverDueFragment = DiscountFragment.newInstance(ALREADY_OVERDUE,mBundle);
            // Order mode gets the available and unavailable pages; otherwise it gets available,
            // used and expired, matching the tab titles in generateTabView.
            if(isFromOrder){
                fragments.add(AvaliableFragment);
                fragments.add(NoFragment);
            }else{
                fragments.add(AvaliableFragment);
                fragments.add(AlreadyFragment);
                fragments.add(AlreadyOverDueFragment);
            }
        // Because setupWithViewPager runs before setAdapter, TabLayout follows the adapter change
        // and refills itself with plain tabs from the adapter. That is why generateTabView runs
        // again below, to put back the custom tab views.
        tabLayout.setupWithViewPager(viewPager);
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setOffscreenPageLimit(0);

        viewPager.setAdapter(fragmentAdapter);
        generateTabView();
        }catch (Exception e){
            finish();
        }
    }

    /**
     * Restyles one tab: a visible underline and black text when selected, a hidden underline and
     * grey text otherwise. Tabs without a custom view are left alone.
     */
    private void getCustomViewByTab(TabLayout.Tab tab, boolean isSelected) {
        View customView = tab.getCustomView();
        if (customView == null)
            return;
        View viewLine = customView.findViewById(R.id.view_line);
        TextView tvNum = (TextView) customView.findViewById(R.id.tv_tab_num);
        TextView tvTitle = (TextView) customView.findViewById(R.id.tv_tab_title);
        viewLine.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
        if (isSelected) {
            tvTitle.setTextColor(getResources().getColor(R.color.color_000000));
            tvNum.setTextColor(getResources().getColor(R.color.color_000000));
        } else {
            tvTitle.setTextColor(getResources().getColor(R.color.color_666666));
            tvNum.setTextColor(getResources().getColor(R.color.color_666666));
        }
    }

    /**
     * 填充tablayout
     */
    private void generateTabView() {
        // Does nothing while the tab layout is not bound.
        if(tabLayout==null)
            return;
        // All tabs are dropped and the entity list is replaced, so each call starts fresh and
        // resets the selection to the first tab.
        tabLayout.removeAllTabs();
        tabTitleList = new ArrayList<>();
        // Only the first entity of each mode starts selected, so the first tab ends up selected
        // after a build.
        DiscountBeanEntity beanEntity1 = new DiscountBeanEntity("可用优惠券",true);
        DiscountBeanEntity beanEntity2 = new DiscountBeanEntity("不可用优惠券",false);
        DiscountBeanEntity beanEntity3 = new DiscountBeanEntity("未使用",true);
        DiscountBeanEntity beanEntity4 = new DiscountBeanEntity("已使用",false);
        DiscountBeanEntity beanEntity5 = new DiscountBeanEntity("已过期",false);
        if(isFromOrder){
            tabTitleList.add(beanEntity1);
            tabTitleList.add(beanEntity2);
        }else {
            tabTitleList.add(beanEntity3);
            tabTitleList.add(beanEntity4);
            tabTitleList.add(beanEntity5);
        }
        for (int i = 0; i < tabTitleList.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            // Each tab gets the custom layout first, because changeTabViewStatus styles and adds
            // only tabs that have one.
            tab.setCustomView(R.layout.item_discount_tab);
            changeTabViewStatus( tabTitleList.get(i), tab);
        }
        // In selection mode this shows (0) on both tabs after every rebuild.
        getDiscountNum();
    }

    /**
     * Writes the two counts into the entities and tab labels, only in selection mode and only when
     * there are exactly two tabs. For example, (3, 1) shows (3) on the first tab and (1) on the
     * second.
     */
    private void completeGiftCardNum(int length1,int length2) {
        if(!isFromOrder)
            return;
        //現在只展示2個
        if(tabTitleList==null||tabTitleList.size()!=2){
            return;
        }

        tabTitleList.get(0).totalNum=length1;
        tabTitleList.get(1).totalNum=length2;
        for(int i=0;i<tabTitleList.size();i++){
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            TabViewNumStatus(tabTitleList.get(i),tab);
        }
    }

    /**
     * 设置tab页面数量
     */
    private void TabViewNumStatus(DiscountBeanEntity entity,TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        if (customView != null) {
            TextView tvNum = (TextView) customView.findViewById(R.id.tv_tab_num);
            // The count appears in brackets, so a totalNum of 5 is shown as (5).
            tvNum.setText("("+entity.totalNum+")");
        }
    }

    /**
     * 改变TabText的状态
     */
    private void changeTabViewStatus(DiscountBeanEntity entity, TabLayout.Tab tab) {
        // Sets the title and colors the title, count and underline from entity.isSelected, then
        // adds the tab. A tab added as selected fires onTabSelected, which moves the pager to it.
        View customView = tab.getCustomView();
        if (customView != null) {
            TextView tvTitle = (TextView) customView.findViewById(R.id.tv_tab_title);
            View viewLine = customView.findViewById(R.id.view_line);
            TextView tvNum = (TextView) customView.findViewById(R.id.tv_tab_num);
            LinearLayout llDiscount = (LinearLayout) customView.findViewById(R.id.ll_discount);
            if (entity.isSelected) {
                tvTitle.setTextColor(getResources().getColor(R.color.color_000000));
                tvNum.setTextColor(getResources().getColor(R.color.color_000000));

            } else {
                tvTitle.setTextColor(getResources().getColor(R.color.color_666666));
                tvNum.setTextColor(getResources().getColor(R.color.color_666666));
            }

            tvTitle.setText(entity.title);
            viewLine.setVisibility(entity.isSelected ? View.VISIBLE : View.INVISIBLE);
            if (entity.isSelected) {
                this.tabLayout.addTab(tab, true);
            } else {
                this.tabLayout.addTab(tab, false);
            }

        }

    }

    /**
     * 监听优惠券选中事件，更新可用、不可用优惠券的数量
     */
    EventHub.Subscriber<DiscountSelectedMsg> discountSelectedMsgSubscriber = new EventHub.Subscriber<DiscountSelectedMsg>() {
        // subsribe() runs when the activity object is constructed, before onCreate, and events are
        // ignored outside selection mode. Example: an available list of 4 and an empty or null
        // unavailable list show (4) and the previous unavailable count.
        @Override
        public void onPublish(DiscountSelectedMsg data) {
            if(isFromOrder){
                if(data.avaliableEntity!=null&&data.avaliableEntity.size()>0)
                    avaliableCount=data.avaliableEntity.size();
                if(data.unAvaliableEntity!=null&&data.unAvaliableEntity.size()>0)
                    unAvaliableCount=data.unAvaliableEntity.size();
                completeGiftCardNum(avaliableCount,unAvaliableCount);
            }
        }
    }.subsribe();


    /**
     * 从订单进入时，初始化每个tab的数量
     */
    private void getDiscountNum(){
        // Resets the displayed counts to (0) on both tabs, while the count fields keep their
        // values.
        if(isFromOrder){
            completeGiftCardNum(0,0);
        }
    }
}
