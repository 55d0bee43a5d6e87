/*
 * Callback that hands over the list of ProductTopIndicator entries for a product page.
 */
package com.pritefen.live.ui.product;

import com.pritefen.live.ui.product.third.ProductTopIndicator;

import java.util.List;

public interface OnTopIndicatorListener {
  void onIndicatorSize(List<ProductTopIndicator> indicatorSize);
}
