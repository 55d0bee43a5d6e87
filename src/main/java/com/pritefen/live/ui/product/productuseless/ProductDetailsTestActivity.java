package com.pritefen.live.ui.product.productuseless;

import com.pritefen.live.BaseActivity;

/**
 * 商品详情界面测试类 已废弃
 */
@Deprecated
public class ProductDetailsTestActivity extends BaseActivity {
}
