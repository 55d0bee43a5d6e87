package com.pritefen.live.ui.select.adapter;

import android.content.Context;

import com.pritefen.live.ui.shoppingcart.adapter.ShoppingCarTagAdapter;

import java.util.List;

/**
 * Tag grid of a product row. The rows are the same tag text rows the shopping cart shows.
 */
public class ProductTagAdapter extends ShoppingCarTagAdapter {

    public ProductTagAdapter(Context context, List<String> tags) {
        super(context, tags);
    }
}
