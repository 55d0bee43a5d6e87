/*
 * Shows a bottom dialog whose pager holds two pages, a ShopingCarSaleItemView at index 0 and a
 * ShoppingCarSaleItemEditView at index 1. Each dialogShow overload first stores its arguments in
 * fields. It then calls show(), which binds the pager through onCreate the first time, sizes the
 * window and builds both pages in initListeners. The PushSelectMsg overloads also take the
 * selection state out of the message, so the new page views start from an earlier selection.
 * toEdit and toSelect switch between the pages, and dismiss cleans up helpers and may ask the
 * selection page to refresh.
 */
package com.pritefen.live.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.PushSelectMsg;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.entity.PressEntity;
import com.pritefen.live.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.live.protocol.entity.resp.RespProductSpecifyType.IntgMerchTypeListBean;
import com.pritefen.live.ui.dialog.pressinfo.FiltrationListInfo;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.NoScrollViewPager;
import com.pritefen.live.view.bezierview.BezierViewUtils;
import com.pritefen.live.view.shoppingcarsaleitem.ShopingCarSaleItemView;
import com.pritefen.live.view.shoppingcarsaleitem.ShoppingCarSaleItemEditView;
import com.pritefen.live.view.shoppingcarsaleitem.ViewPagerScroller;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

public class ShoppingCarSaleItemDialog extends Dialog {
    @BindView(R.id.viewpage) NoScrollViewPager viewpage;
    private ShopingCarSaleItemView mSaleItemView;
    private ShoppingCarSaleItemEditView mSaleItemEditView;
    private List<View> mViews = new ArrayList<>();
    /**
     * Maps each spec type bean to its chosen PressEntity. initListeners passes it to both page
     * views, and the PushSelectMsg overloads replace it with the message's own map instance.
     */
    private HashMap<IntgMerchTypeListBean, PressEntity> mIntgMerchTypeList = new HashMap<>();
    private RespProductSpecifyType mRespProductSpecifyType;
    private IntgMerchTypeListBean mIntgMerchTypeListBean;
    private PressEntity mCurrentPressEntity;
    /**
     * Passed to both page views as well. It is replaced by reference from a PushSelectMsg, not
     * copied.
     */
    private List<PressEntity> selectItems = new ArrayList<>();
    /**
     * A LinkedHashMap, so entries keep the order in which they were inserted; a PushSelectMsg
     * overload swaps in the message's map.
     */
    public HashMap pressMap = new LinkedHashMap<>();
    /**
     * Not restored from a PushSelectMsg. The same set goes to every selection view this dialog
     * instance builds.
     */
    private HashSet pressSet = new HashSet<>();
    /**
     * Becomes true only in the PushSelectMsg overloads, and nothing in this class sets it back to
     * false; it is handed to the selection view.
     */
    private boolean isSelect;
    public HashSet<FiltrationListInfo> pressInfo = new HashSet<>();
    private int orderSource;
    private Context context;
    /**
     * Stays true unless an overload with a showPurchase argument sets it, and it keeps its last
     * value across later calls on the same instance.
     */
    private boolean showPurchase=true;


    public ShoppingCarSaleItemDialog(Context context) {
        this(context, R.style.CustomDialogStyle);
    }

    public ShoppingCarSaleItemDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choice_saleitem_manager_layout);
        ButterKnife.bind(this);
    }

    @Override
    public void dismiss() {
        // The window is dismissed first and the cleanup runs afterwards. The cancel call passes
        // this dialog as the request tag. mSaleItemView is null if dismiss runs before any
        // dialogShow, and the null check covers that case.
        super.dismiss();
        BezierViewUtils.getInstante().desetry();
        RequestHandler.cancalTag(this);
        if (mSaleItemView != null && !mSaleItemView.isPush()) {
            mSaleItemView.isRefresh();
        }
    }

    /**
     * Puts the window at the bottom, full width and 550 dp tall (converted to pixels), with the
     * dialogAnim animation. It returns without changes when there is no window.
     */
    private void setDialogWindowAttr() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.gravity = Gravity.BOTTOM;
        attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attr.height = YHDXUtils.dip2px(550);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        window.setAttributes(attr);
    }

    /**
     * The order matters: show() triggers onCreate on the first call, and ButterKnife binds
     * viewpage there. initListeners would fail on a null viewpage if it ran first.
     */
    public void dialogShow(RespProductSpecifyType mRespProductSpecifyType) {
        this.mRespProductSpecifyType = mRespProductSpecifyType;
        show();
        setDialogWindowAttr();
        initListeners();
    }
    /**
     * orderSource goes to the selection view's constructor. Overloads that do not take it leave
     * the value from the last call, or 0 on a fresh instance.
     */
    public void dialogShow(RespProductSpecifyType mRespProductSpecifyType,int orderSource) {
        this.mRespProductSpecifyType = mRespProductSpecifyType;
        this.orderSource=orderSource;
        show();
        setDialogWindowAttr();
        initListeners();
    }

    public void dialogShow(RespProductSpecifyType mRespProductSpecifyType,int orderSource,boolean showPurchase) {
        this.mRespProductSpecifyType = mRespProductSpecifyType;
        this.orderSource=orderSource;
        this.showPurchase=showPurchase;
        show();
        setDialogWindowAttr();
        initListeners();
    }

    /**
     * Replaces the selection fields with the message's objects by reference and sets isSelect. A
     * null msg throws before show() is reached.
     */
    public void dialogShow(RespProductSpecifyType mRespProductSpecifyType, PushSelectMsg msg) {
        this.mRespProductSpecifyType = mRespProductSpecifyType;
        this.mIntgMerchTypeListBean = msg.mIntgMerchTypeListBean;
        this.mIntgMerchTypeList = msg.mIntgMerchTypeList;
        this.selectItems = msg.selectItems;
        this.mCurrentPressEntity = msg.mCurrentPressEntity;
        this.pressMap = msg.pressMap;
        this.pressInfo = msg.pressInfo;
        isSelect = true;
        show();
        setDialogWindowAttr();
        initListeners();
    }
    public void dialogShow(RespProductSpecifyType mRespProductSpecifyType, PushSelectMsg msg,int orderSource) {
        this.mRespProductSpecifyType = mRespProductSpecifyType;
        this.mIntgMerchTypeListBean = msg.mIntgMerchTypeListBean;
        this.mIntgMerchTypeList = msg.mIntgMerchTypeList;
        this.selectItems = msg.selectItems;
        this.mCurrentPressEntity = msg.mCurrentPressEntity;
        this.pressMap = msg.pressMap;
        this.pressInfo = msg.pressInfo;
        isSelect = true;
        this.orderSource=orderSource;
        show();
        setDialogWindowAttr();
        initListeners();
    }
    public void dialogShow(RespProductSpecifyType mRespProductSpecifyType, PushSelectMsg msg,int orderSource,boolean showPurchase) {
        this.mRespProductSpecifyType = mRespProductSpecifyType;
        this.mIntgMerchTypeListBean = msg.mIntgMerchTypeListBean;
        this.mIntgMerchTypeList = msg.mIntgMerchTypeList;
        this.selectItems = msg.selectItems;
        this.mCurrentPressEntity = msg.mCurrentPressEntity;
        this.pressMap = msg.pressMap;
        this.pressInfo = msg.pressInfo;
        isSelect = true;
        this.orderSource=orderSource;
        this.showPurchase=showPurchase;
        show();
        setDialogWindowAttr();
        initListeners();
    }

    private void initListeners() {
        // New page views are built on every dialogShow. The selection view is created first
        // because the edit view is given a reference to it, and both receive this dialog.
        mSaleItemView = new ShopingCarSaleItemView(context,orderSource,showPurchase);
        mSaleItemView.dialogShow(mRespProductSpecifyType, mIntgMerchTypeListBean, mIntgMerchTypeList, selectItems, mCurrentPressEntity, pressMap, pressSet,isSelect, this);
        mSaleItemEditView = new ShoppingCarSaleItemEditView(context,showPurchase);
        mSaleItemEditView.dialogShow(mRespProductSpecifyType, mIntgMerchTypeList,selectItems,mSaleItemView, this);
        // The list order sets the page indices that toSelect (0) and toEdit (1) rely on.
        mViews = new ArrayList<>();
        mViews.add(mSaleItemView);
        mViews.add(mSaleItemEditView);
        ViewAdapter mAdapter = new ViewAdapter(mViews);
        viewpage.setAdapter(mAdapter);
        ViewPagerScroller scroller = new ViewPagerScroller(context);
        scroller.setScrollDuration(900);// 页面切换时长, 毫秒
        scroller.initViewPagerScroll(viewpage);
    }

    /**
     * Serves a fixed list of already built views. instantiateItem returns the view itself as the
     * page key, so isViewFromObject can compare by identity. destroyItem removes that view so it
     * can be added to a container again later.
     */
    class ViewAdapter extends PagerAdapter {
        private List<View> datas;

        ViewAdapter(List<View> datas) {
            this.datas = datas;
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View v = datas.get(position);
            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(datas.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Moves to the edit page only when the selection view's isSlide() returns true, and refreshes
     * the edit page first so it is current when shown. A dialogShow call must come first, because
     * mSaleItemView is created there.
     */
    public void toEdit() {
        if (mSaleItemView.isSlide()) {
            if(mSaleItemEditView!=null){
                mSaleItemEditView.refresh();
            }
            viewpage.setCurrentItem(1);
        }

    }

    /**
     * Returns to the selection page unconditionally.
     */
    public void toSelect() {
        viewpage.setCurrentItem(0);
    }
}
