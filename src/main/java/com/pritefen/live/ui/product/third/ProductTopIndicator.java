/*
 * Plain mutable holder for two public flags and an integer type code.
 */
package com.pritefen.live.ui.product.third;

public class ProductTopIndicator {
    public ProductTopIndicator(){}
    public boolean isExit;
    public boolean isShow;
    public int topType;
}
