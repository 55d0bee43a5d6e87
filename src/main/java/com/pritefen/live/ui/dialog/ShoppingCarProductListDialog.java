/*
 * Shows, as a bottom sheet, the cart items from one checkout entity that belong to a single shop,
 * and keeps promotion countdowns in the list moving. dialogShow stores the entity and shop id,
 * then calls show() so onCreate binds the views, then builds the adapter from the filtered list.
 * When the adapter reports a promotion, a one-hour CountDownTimer asks it to redraw every second.
 * Touch scrolling cancels the timer, the list going idle starts it again, and dismiss cancels and
 * drops it.
 */
package com.pritefen.live.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.entity.ShoppingCarSelectEntity;
import com.pritefen.live.protocol.entity.ShoppingCartOrderEntity;
import com.pritefen.live.ui.shoppingcart.adapter.ShoppingCarAdapter;
import com.pritefen.live.utils.YHDXUtils;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCarProductListDialog extends Dialog {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    private List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> merchtypes;
    private String shop_id;
    private ShoppingCarSelectEntity mEntity;
    private ShoppingCarAdapter mShoppingCarAdapter;
    private Context context;

    public ShoppingCarProductListDialog(Context context) {
        this(context, R.style.CustomDialogStyle);
    }

    public ShoppingCarProductListDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_product_list_layout);
        ButterKnife.bind(this);
    }

    /**
     * Keeps entries of either of two item types whose shop id matches; for the wrapped type the id
     * is read from its inner entity. TextUtils.equals treats two nulls as equal, so with a null
     * shop_id only entries with no shop id pass. Entries of other types are skipped.
     */
    private List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> getList() {
        ArrayList<ShoppingCartOrderEntity.ShoppingCarMerchEntity> list = new ArrayList<>();
        for (ShoppingCartOrderEntity.ShoppingCarMerchEntity entity : mEntity.checkOrderEntity.merchEntity) {

            if (entity instanceof ShoppingCartOrderEntity.MerchtypeEntity) {
                ShoppingCartOrderEntity.MerchtypeEntity merchtypeEntity = (ShoppingCartOrderEntity.MerchtypeEntity) entity;
                if (TextUtils.equals(merchtypeEntity.shop_id, shop_id))
                    list.add(merchtypeEntity);
            }

            if (entity instanceof ShoppingCartOrderEntity.Merchtype) {
                ShoppingCartOrderEntity.Merchtype merchtypeEntity = (ShoppingCartOrderEntity.Merchtype) entity;
                if (TextUtils.equals(merchtypeEntity.merchtypeEntity.shop_id, shop_id))
                    list.add(merchtypeEntity);
            }
        }
        return list;
    }

    /**
     * Runs on every dialogShow, so each call builds a new adapter from a freshly filtered list and
     * sets new listeners.
     */
    private void initListeners() {
        mShoppingCarAdapter = new ShoppingCarAdapter(context, getList(), listview, 1);
        listview.setAdapter(mShoppingCarAdapter);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // A fling leaves the timer as the preceding touch scroll left it, cancelled, until
                // the list comes to rest.
                switch (scrollState) {
                    // 当不滚动时
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        resumeCountTime();
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        pauseCounTime();
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        countTimerHandler();
    }


    @Override
    public void dismiss() {
        super.dismiss();
        RequestHandler.cancalTag(this);
        pauseCounTime();
        mPromotionCountDownTimer = null;
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    protected CountDownTimer mPromotionCountDownTimer;

    /**
     * Starts a timer only when the adapter has a promotion and no timer exists yet, so repeated
     * calls do not stack timers.
     */
    public void countTimerHandler() {
        if (mShoppingCarAdapter.isPromotion()) {
            if (mPromotionCountDownTimer == null) {
                // 1 * 60 * 60 * 1000 is 3,600,000 ms, one hour, ticking every 1000 ms, so the list
                // is redrawn up to 3600 times before the timer ends and the redraws stop.
                mPromotionCountDownTimer = new CountDownTimer(1 * 60 * 60 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        mShoppingCarAdapter.updateView();
                    }

                    @Override
                    public void onFinish() {

                    }
                };
                mPromotionCountDownTimer.start();
            }
        }
    }

    public void pauseCounTime() {
        if (mPromotionCountDownTimer != null) {
            mPromotionCountDownTimer.cancel();
        }
    }

    /**
     * CountDownTimer.start() begins the full hour again rather than picking up where cancel
     * stopped.
     */
    public void resumeCountTime() {
        if (mPromotionCountDownTimer != null) {
            mPromotionCountDownTimer.start();
        }
    }

    /**
     * show() must come first: the first show runs onCreate, which binds the listview and ivClose
     * views that initListeners uses.
     */
    public void dialogShow(ShoppingCarSelectEntity entity, String shop_id) {
        mEntity = entity;
        this.shop_id = shop_id;
        show();
        setDialogWindowAttr();
        initListeners();
    }

    private void setDialogWindowAttr() {
        Window window = getWindow();
        if (window == null)
            return;
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = YHDXUtils.dip2px(550);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        window.setAttributes(lp);
    }
}
