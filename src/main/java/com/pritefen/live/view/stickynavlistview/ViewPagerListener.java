package com.pritefen.live.view.stickynavlistview;

/**
 * Type of the shared listener slot in ListenerConstans. Nothing calls through it, so it declares
 * no methods.
 */
public interface ViewPagerListener {
}
