/*
 * Callbacks for a cart list: clear it, renew it from an edit flag and an entry, push, or buy.
 */
package com.pritefen.live.ui.dialog;

import com.pritefen.live.ui.dialog.adapter.ShoppingCarListEditAdapter;

public interface ShoppingCarRefreshStatus {
    void clear();
    void renewal(boolean isEdit, ShoppingCarListEditAdapter.Entity entity);
    void push();
    void buy();
}
