/*
 * Declares an empty presenter class with no fields or methods.
 */
package com.pritefen.live.ui.wallet;

public class TaskRevenuePresenter {
}
