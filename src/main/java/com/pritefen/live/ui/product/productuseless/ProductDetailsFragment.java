package com.pritefen.live.ui.product.productuseless;

import com.pritefen.live.BaseFragment;

/**
 * 商品详情界面，已废弃
 */
@Deprecated
public class ProductDetailsFragment extends BaseFragment {
}
