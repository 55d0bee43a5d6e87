/*
 * Shows an array of items as wheel text: DataBean reason entries display their title, other
 * objects their toString, and an index outside the array yields null; the item count is the array
 * length.
 */
package com.pritefen.live.ui.aftersale.adapter;

import android.content.Context;

import com.pritefen.live.protocol.entity.resp.RespPayReasonEntity;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class ApplyReasonWheelAdapter<T> extends AbstractWheelTextAdapter {

    private T[] items;

    /**
     * Constructor
     *
     * @param context the current context
     */
    public ApplyReasonWheelAdapter(Context context, T[] items) {
        super(context);
        this.items = items;
    }

    @Override
    public CharSequence getItemText(int index) {
        // The range check keeps the wheel from reading past either end; for example, index 5 of a
        // 5-item array returns null.
        if (index >= 0 && index < items.length) {
            T item = items[index];
            if (item instanceof RespPayReasonEntity.DataBean){
                return ((RespPayReasonEntity.DataBean) item).title;
            }
            return item.toString();
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }
}
