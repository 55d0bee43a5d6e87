/*
 * Declares a one-method callback that hands a title string to whatever implements it.
 */
package com.pritefen.live.ui.inviteselector;

public interface onTilteFromWebView {

    void onReceivedTitle(String title);

}
