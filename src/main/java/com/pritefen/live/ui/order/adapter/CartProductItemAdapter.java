/*
 * Adapts a list of shopping-cart merchandise entries to a ListView with two row layouts.
 * getItemViewType sorts each entry by whether it is a MerchtypeEntity. getView inflates the
 * matching layout once, stores a holder on the row under a type-specific tag key, and reuses both
 * on recycled rows. It then passes the holder and position to a fill method. Each holder binds its
 * views through ButterKnife, so each inflated layout must contain every id its holder declares.
 */
package com.pritefen.live.ui.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.protocol.entity.ShoppingCartOrderEntity;

import java.util.List;

public class CartProductItemAdapter extends AbstractAdapter<ShoppingCartOrderEntity.ShoppingCarMerchEntity> {

    private ListView mListView;

    public CartProductItemAdapter(Context context, List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> items, ListView listView) {
        super(context, items);
        mListView = listView;
    }

    @Override
    public int getViewTypeCount() {
        // ListView needs this count to exceed every value getItemViewType returns. With returns of
        // 0 and 1 it must be at least 2, and each type gets its own pool of recycled rows.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        ShoppingCartOrderEntity.ShoppingCarMerchEntity item = getItem(position);
        // MerchtypeEntity entries give type 0 and all others give 1; a null item also gives 1,
        // since instanceof is false for null.
        if (item instanceof ShoppingCartOrderEntity.MerchtypeEntity){
            return 0;
        }
        return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The type is computed once and drives the inflate, the tag lookup and the fill choice, so
        // all three agree.
        int viewType = getItemViewType(position);
        ViewHolder holder = null;
        ViewHolderMerchtype holderMerchtype = null;
        if (convertView == null) {
            if (viewType == 0) {
                convertView = inflater.inflate(R.layout.item_shoppingcar_merchandise, parent, false);
                holder = new ViewHolder(convertView);
                // Tags are keyed by view id: R.id.picture for type 0 and R.id.add_picture for type
                // 1. The reuse branch reads the same key for the same type, and ListView recycles
                // rows only within a type, so each cast gets the holder class that was stored.
                convertView.setTag(R.id.picture, holder);
            } else if (viewType == 1) {
                convertView = inflater.inflate(R.layout.item_shop_cart_list_merchtype, parent, false);
                holderMerchtype = new ViewHolderMerchtype(convertView);
                convertView.setTag(R.id.add_picture, holderMerchtype);
            }
        } else {
            if (viewType == 0) {
                holder = (ViewHolder) convertView.getTag(R.id.picture);
            } else if (viewType == 1) {
                holderMerchtype = (ViewHolderMerchtype) convertView.getTag(R.id.add_picture);
            }
        }
        // The holder and position go to the fill method for the row's type; the other holder
        // variable stays null.
        if (viewType == 0) {
            fillMerchandise(holder, position);
        } else if (viewType == 1) {
            fillMerchtype(holderMerchtype, position);
        }
        return convertView;
    }

    private void fillMerchtype(ViewHolderMerchtype holderMerchtype, int position) {
    }

    private void fillMerchandise(ViewHolder holder, int position) {
    }

    /**
     * Holds the twenty views of a type-1 row and binds them in the constructor, so the holder is
     * complete as soon as it is built.
     */
    static class ViewHolderMerchtype {
        @BindView(R.id.ivSelectStatus)
        ImageView ivSelectStatus;
        @BindView(R.id.ivMerchandise)
        SimpleDraweeView ivMerchandise;
        @BindView(R.id.rlMerchandise)
        RelativeLayout rlMerchandise;
        @BindView(R.id.tvMerStatus)
        TextView tvMerStatus;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvTag)
        TextView tvTag;
        @BindView(R.id.tvUnitPrice)
        TextView tvUnitPrice;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.rldata)
        RelativeLayout rldata;
        @BindView(R.id.tv_multi)
        TextView tvMulti;
        @BindView(R.id.tv_product_num)
        TextView tvProductNum;
        @BindView(R.id.llEdit)
        LinearLayout llEdit;
        @BindView(R.id.ivTime)
        ImageView ivTime;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.rlPromotion)
        RelativeLayout rlPromotion;
        @BindView(R.id.ivBuy)
        ImageView ivBuy;
        @BindView(R.id.tvBuy)
        TextView tvBuy;
        @BindView(R.id.rlBuy)
        RelativeLayout rlBuy;
        @BindView(R.id.llPromotion)
        LinearLayout llPromotion;
        @BindView(R.id.rlInvalid)
        RelativeLayout rlInvalid;

        ViewHolderMerchtype(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the four views of a type-0 row, bound in the constructor in the same way.
     */
    static class ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvPromotion)
        TextView tvPromotion;
        @BindView(R.id.rlInvalid)
        RelativeLayout rlInvalid;
        @BindView(R.id.tvClear)
        TextView tvClear;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
