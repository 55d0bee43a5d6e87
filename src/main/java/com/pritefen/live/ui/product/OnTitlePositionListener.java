/*
 * Callback through which three section heights are reported as ints.
 */
package com.pritefen.live.ui.product;

public interface OnTitlePositionListener {
  void onHeaderHeight(int height);
  void onCommentsHeight(int height);
  void onMaterialHeight(int materialHeight);
}
