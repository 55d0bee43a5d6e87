/*
 * Hosts order confirmation. initData uses the "key_from" intent value to pick one of three
 * fragments (VIP merchandise, single product or cart), wraps it in an OrderPresenter and places it
 * in the root container. The header's back button does not close the screen directly; it opens a
 * save-notify dialog, and only that dialog's "NO" choice finishes the activity. onDestroy
 * unregisters from EventHub and detaches the presenter. Each gotoActivity overload must pair its
 * "key_from" value with the entity type that the matching branch casts "key_entity" to.
 */
package com.pritefen.live.ui.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.protocol.entity.Product;
import com.pritefen.live.protocol.entity.ShoppingCarSelectEntity;
import com.pritefen.live.protocol.entity.resp.ReseVIPMerchadniseEntity;
import com.pritefen.live.ui.dialog.builder.DialogProductController;
import com.pritefen.live.ui.dialog.builder.OnItemClickListener;
import com.pritefen.live.ui.dialog.check.PayBackNotifySaveDialog;
import com.pritefen.live.utils.YHDXUtils;

public class OrderActivity extends BaseActivity {

    private OrderFragment mOrderFragment;
    private OrderMerchandiseFragment mOrderMerchandiseFragment;
    private OrderMerchandiseCartFragment mOrderMechandiseCartFragment;
    private OrderPresenter mPresenter;
    private int from;
    private ReseVIPMerchadniseEntity mVIPMerchandise;
    DialogProductController payBackNotifyDialog;

    private DialogProductController mSaveDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_layout);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
        // Only the ReseVIPMerchadniseEntity launcher puts "key_title", and the from 2 and 3
        // branches below replace this title anyway.
        mHeadView.setTitle(getIntent().getStringExtra("key_title"));
        mHeadView.setOnLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The dialog is shown on the application's current activity. "YES" and "CLOSE"
                    // only dismiss it, "NO" dismisses it and finishes this activity, and any other
                    // business string leaves it open.
                    mSaveDialog = new DialogProductController().construct(AppContext.getApp().getcurrentActivity(), new PayBackNotifySaveDialog().isFullScreen(false).setClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(String business, Object data, int position) {
                            if (TextUtils.equals(business, "YES")) {
                                mSaveDialog.disMissDialog();
                            } else if (TextUtils.equals(business, "NO")) {
                                mSaveDialog.disMissDialog();
                                finish();
                            } else if (TextUtils.equals(business, "CLOSE")) {
                                mSaveDialog.disMissDialog();
                            }
                        }
                    }));
                    mSaveDialog.showDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        String activiyId = getIntent().getStringExtra("key_id");
        // A missing "key_from" defaults to 0, which selects the VIP branch.
        from = getIntent().getIntExtra("key_from", 0);
        if (getIntent().getExtras() != null) {
            // orderSource stays 0 when the intent has no extras or lacks the "orderSource" key,
            // because getInt defaults to 0.
            orderSource = getIntent().getExtras().getInt("orderSource");
        }

        // 0/1: VIP merchandise, 2: single product, 3: shopping cart
        if (from == 0 || from == 1) {
            // The cast requires "key_entity" to be a ReseVIPMerchadniseEntity, so a Product sent
            // with from 0 or 1 throws ClassCastException here. Any from value outside 0 to 3
            // creates no fragment and no presenter, which leaves the container empty.
            mVIPMerchandise = (ReseVIPMerchadniseEntity) getIntent().getSerializableExtra("key_entity");
            mOrderFragment = OrderFragment.newInstance(from, mVIPMerchandise, activiyId);
            mPresenter = new OrderPresenter(mOrderFragment);
            getSupportFragmentManager().beginTransaction().replace(R.id.biding_activity_root_layout, mOrderFragment).commit();
        } else if (from == 2) {
            mHeadView.setTitle(YHDXUtils.getResString(R.string.order_title_affirm));
            Product mMerchandise = (Product) getIntent().getSerializableExtra("key_entity");
            mOrderMerchandiseFragment = OrderMerchandiseFragment.newInstance(from, mMerchandise, activiyId);
            mPresenter = new OrderPresenter(mOrderMerchandiseFragment);
            getSupportFragmentManager().beginTransaction().replace(R.id.biding_activity_root_layout, mOrderMerchandiseFragment).commit();
        } else if (from == 3) {
            ShoppingCarSelectEntity mShoppingCarSelect = (ShoppingCarSelectEntity) getIntent().getSerializableExtra("key_entity");
            mHeadView.setTitle(YHDXUtils.getResString(R.string.order_title_affirm));
            mOrderMechandiseCartFragment = OrderMerchandiseCartFragment.newInstance(mShoppingCarSelect);
            mPresenter = new OrderPresenter(mOrderMechandiseCartFragment);
            getSupportFragmentManager().beginTransaction().replace(R.id.biding_activity_root_layout, mOrderMechandiseCartFragment).commit();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventHub.deactivate(this);
        // Only the VIP-branch OrderFragment is detached here, while the presenter is detached for
        // whichever branch created it.
        if (mOrderFragment != null) {
            mOrderFragment.detach();
        }
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    /**
     * Callers pass from 2 with a Product. With 0 or 1 the entity is cast to
     * ReseVIPMerchadniseEntity and fails, and with 3 it is cast to ShoppingCarSelectEntity.
     */
    public static void gotoActivity(Activity mActivity, int from, Product mPositionEntity, String id) {
        Intent tent = new Intent(mActivity, OrderActivity.class);
        tent.putExtra("key_from", from);
        tent.putExtra("key_entity", mPositionEntity);
        tent.putExtra("key_id", id);
        mActivity.startActivity(tent);
    }

    public static void gotoActivity(Context context, int from, Product mPositionEntity, String id, int orderSource) {
        Intent tent = new Intent(context, OrderActivity.class);
        tent.putExtra("key_from", from);
        tent.putExtra("key_entity", mPositionEntity);
        tent.putExtra("key_id", id);
        tent.putExtra("orderSource", orderSource);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context, such as a service or the application context.
        if(!(context instanceof Activity)){
            tent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(tent);
    }

    public static void gotoActivity(Activity mActivity, int from, ShoppingCarSelectEntity mShoppingCarSelect) {
        // A null activity falls back to the application context, which likewise needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (mActivity == null) {
            Intent tent = new Intent(AppContext.getApp(), OrderActivity.class);
            tent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            tent.putExtra("key_from", from);
            tent.putExtra("key_entity", mShoppingCarSelect);
            AppContext.getApp().startActivity(tent);
        } else {
            Intent tent = new Intent(mActivity, OrderActivity.class);
            tent.putExtra("key_from", from);
            tent.putExtra("key_entity", mShoppingCarSelect);
            mActivity.startActivity(tent);
        }
    }

    /**
     * This is the only launcher that sets "key_title", and it pairs with from 0 or 1.
     */
    public static void gotoActivity(Activity mActivity, int from, ReseVIPMerchadniseEntity mPositionEntity, String title, String id) {
        Intent tent = new Intent(mActivity, OrderActivity.class);
        tent.putExtra("key_from", from);
        tent.putExtra("key_entity", mPositionEntity);
        tent.putExtra("key_title", title);
        tent.putExtra("key_id", id);
        mActivity.startActivity(tent);
    }

    /**
     * Read from the "orderSource" extra in initData. Only the Context launcher sets that extra, so
     * the field is 0 otherwise.
     */
    public int orderSource;
}
