/*
 * Shows the merchandise of a selected cart order as a full-width list placed low on the screen. A
 * caller starts it through gotoActivity with a serializable entity. onCreate sets the layout,
 * binds the views and positions the window before calling the base onCreate. initData later reads
 * the entity back and hands its merch list to a ShoppingCarAdapter.
 */
package com.pritefen.live.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.protocol.entity.ShoppingCarSelectEntity;
import com.pritefen.live.protocol.entity.ShoppingCartOrderEntity;
import com.pritefen.live.ui.shoppingcart.adapter.ShoppingCarAdapter;

import java.util.List;

public class ShopCartProductListActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.listview)
    ListView listview;

    /**
     * The extra carries the whole ShoppingCarSelectEntity under "key_order_id", and initData reads
     * it back under the same key, so the two strings must stay equal.
     */
    public static void gotoActivity(Activity context, ShoppingCarSelectEntity item) {
        Intent intent = new Intent(context, ShopCartProductListActivity.class);
        intent.putExtra("key_order_id",item);
        context.startActivity(intent);
    }
    private ShoppingCarAdapter mShoppingCarAdapter;
    private ShoppingCarSelectEntity mEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and binding come ahead of super.onCreate, so every later step finds listview and
        // tvTitle already set.
        setContentView(R.layout.activity_cart_product_list_layout);
        ButterKnife.bind(this);

        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        int x = 0;
        // y takes the full display height in pixels, for example 1920 on a 1080x1920 screen, which
        // offsets the window as far down as the display allows.
        int y = getWindowManager().getDefaultDisplay().getHeight();
        wl.x = x;//这两句设置了window的显示位置。此时以屏幕左上角为原点,所以要设置坐标
        wl.y = y;

        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Applying the changed attributes here gives a window that spans the full width and is
        // only as tall as its content.
        this.onWindowAttributesChanged(wl);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
        // If the activity starts without this extra, mEntity is null and the next line throws a
        // NullPointerException; the same happens if checkOrderEntity is null.
        mEntity = (ShoppingCarSelectEntity) getIntent().getSerializableExtra("key_order_id");
        List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> merchEntity = mEntity.checkOrderEntity.merchEntity;

        mShoppingCarAdapter = new ShoppingCarAdapter(getApplication(),merchEntity,listview,1);
        listview.setAdapter(mShoppingCarAdapter);
    }

}
