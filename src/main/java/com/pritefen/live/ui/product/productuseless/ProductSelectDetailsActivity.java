/*
 * Declares an empty deprecated activity adding nothing to BaseActivity.
 */
package com.pritefen.live.ui.product.productuseless;

import com.pritefen.live.BaseActivity;

@Deprecated
public class ProductSelectDetailsActivity extends BaseActivity {
}
