/*
 * Binds one shopping-cart group per row: shop name, subtotal, a horizontal strip of that group's
 * items and an item count. Tapping the row opens a product-list dialog for that shop. The same
 * ShoppingCarSelectEntity, passed in at construction, goes to every row's dialog together with the
 * row's shopId.
 */
package com.pritefen.live.ui.shoppingcart.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritefen.live.R;
import com.pritefen.live.protocol.entity.ShopCarGroupEntity;
import com.pritefen.live.protocol.entity.ShoppingCarSelectEntity;
import com.pritefen.live.protocol.entity.ShoppingCartOrderEntity;
import com.pritefen.live.ui.dialog.ShoppingCarProductListDialog;
import com.pritefen.live.ui.order.adapter.ShoppingCarInventoryAdapter;
import com.pritefen.live.utils.YHDXUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组
 */

public class GroupAdapter extends BaseQuickAdapter<ShopCarGroupEntity, BaseViewHolder> {

    /**
     * Shared by all rows and handed unchanged to each dialog.
     */
    private ShoppingCarSelectEntity product;

    public GroupAdapter(int layoutResId, List<ShopCarGroupEntity> data, ShoppingCarSelectEntity p) {
        super(layoutResId, data);
        this.product = p;
    }


    @Override
    protected void convert(BaseViewHolder helper, final ShopCarGroupEntity item, int position) {
        TextView tvName = helper.getView(R.id.tvName);
        RecyclerView rvList = helper.getView(R.id.rvList);
        TextView tvCount = helper.getView(R.id.tvCount);
        TextView tvTotal = helper.getView(R.id.tvTotal);
        tvName.setText(item.shopName);
        // The subtotal is shown as a text prefix plus ¥ plus totalPrice, with no number
        // formatting.
        tvTotal.setText("小计" + "¥" + item.totalPrice);
        setList(item.list, rvList);
        LinearLayout llLayout = helper.getView(R.id.llLayout);
        String num = item.num;
        // A null or empty num is shown as "0", which fills the format string's slot.
        tvCount.setText(YHDXUtils.getFormatResString(R.string.shoppingcar_mode_count, TextUtils.isEmpty(item.num) ? "0" : num));
        llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShoppingCarProductListDialog productListDialog = new ShoppingCarProductListDialog(mContext);
                // A new dialog is created on each tap; the row only adds its own shopId.
                productListDialog.dialogShow(product, item.shopId);
            }
        });
    }

    /**
     * Each call builds a new inventory adapter and horizontal layout manager, so a recycled row
     * never keeps the previous group's list.
     */
    public void setList(List<ShoppingCartOrderEntity.MerchtypeEntity> list, RecyclerView rvProductSpecifications) {
        //商品信息
        ShoppingCarInventoryAdapter mShoppingCarInventoryAdapter = new ShoppingCarInventoryAdapter(mContext, list);
        rvProductSpecifications.setAdapter(mShoppingCarInventoryAdapter);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvProductSpecifications.setLayoutManager(mLayoutManager);
        rvProductSpecifications.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps only the entries that are MerchtypeEntity instances, in their original order. An empty
     * input gives an empty list.
     */
    public List<ShoppingCartOrderEntity.MerchtypeEntity> merchtypeEntities(List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> list) {
        List<ShoppingCartOrderEntity.MerchtypeEntity> merchtypeEntities = new ArrayList<>();
        for (ShoppingCartOrderEntity.ShoppingCarMerchEntity merchEntity : list) {
            if (merchEntity instanceof ShoppingCartOrderEntity.MerchtypeEntity) {
                merchtypeEntities.add((ShoppingCartOrderEntity.MerchtypeEntity) merchEntity);
            }
        }
        return merchtypeEntities;
    }
}
