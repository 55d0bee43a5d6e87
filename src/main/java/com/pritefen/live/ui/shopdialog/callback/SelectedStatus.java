/*
 * Declares one callback that receives a selected or unselected flag.
 */
package com.pritefen.live.ui.shopdialog.callback;

public interface SelectedStatus {

    void refreshSelectedStatus(boolean isSelected);
}
