/*
 * Holds a discount option's title and selected flag; totalNum is not set by the constructor and
 * stays 0 until assigned.
 */
package com.pritefen.live.ui.discount.bean;

public class DiscountBeanEntity {

    public String title;
    public boolean isSelected;
    public int totalNum;

    public DiscountBeanEntity(String title, boolean isSelected) {
        this.title = title;
        this.isSelected = isSelected;
    }
}
