/*
 * Empty deprecated class with no fields or methods.
 */
package com.pritefen.live.ui.setting.presenter;

@Deprecated
public class InviteMangerPresenter {
}
