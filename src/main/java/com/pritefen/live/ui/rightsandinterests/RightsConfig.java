/*
 * Holds the HAS_SHOW_TIPS key as a public static string constant.
 */
package com.pritefen.live.ui.rightsandinterests;

public class RightsConfig {

    public static final String HAS_SHOW_TIPS = "hasShowTips";

}
