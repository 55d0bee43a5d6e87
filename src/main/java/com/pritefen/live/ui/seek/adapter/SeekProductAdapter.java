/*
 * List adapter over string items that inflates the seek product item layout and reaches its views
 * through the ViewHolder. getView reuses a recycled row by reading the holder stored in the row's
 * tag. It inflates and tags a new row only when none is supplied. It leaves the bound views as the
 * layout defines them.
 */
package com.pritefen.live.ui.seek.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;

import java.util.ArrayList;
import java.util.List;

public class SeekProductAdapter extends AbstractAdapter<String> {
    public List<String> all = new ArrayList<>();

    public SeekProductAdapter(Context mContext, List<String> mDataSetReference) {
        super(mContext, mDataSetReference);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // The holder is stored as the view's tag, so a recycled row skips both inflation and the
        // view lookups.
        if (view == null) {
            view = inflater.inflate(R.layout.item_seek_product_layout, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        String httpInfo = getItem(i);

        return view;
    }

    /**
     * Holds the product row's views, which ButterKnife finds by their ids when the holder is
     * built.
     */
    static class ViewHolder {
        @BindView(R.id.seek_product_img)
        SimpleDraweeView mProductImg;//产品图
        @BindView(R.id.seek_product_colose_img)
        View mProductColoseImg;//售罄 暂停
        @BindView(R.id.seek_product_img_layout)
        FrameLayout mProductImgLayout;
        @BindView(R.id.seek_product_tv)
        TextView mProductText;//产品介绍
        @BindView(R.id.seek_buy_tv)
        TextView mBuyText;//产品购买
        @BindView(R.id.seek_product_layout)
        RelativeLayout mProductLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
