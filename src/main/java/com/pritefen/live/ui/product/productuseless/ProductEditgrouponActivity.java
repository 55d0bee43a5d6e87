package com.pritefen.live.ui.product.productuseless;

import com.pritefen.live.BaseActivity;

/**
 * 团购编辑界面，已废弃
 */
@Deprecated
public class ProductEditgrouponActivity extends BaseActivity {
}
