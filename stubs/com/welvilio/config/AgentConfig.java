// Stand-in for the welvilio agent's runtime config (com.welvilio.config.AgentConfig): the agent
// SDK is not in the tree nor served by any registry, and its settings normally come from the
// agent's server. Here they come from system properties, all off by default:
// welvilio.enabled, welvilio.webview, welvilio.jsbridge; page thresholds in ms read by the
// injected script: welvilio.fp, welvilio.fs, welvilio.dcles, welvilio.lee.
package com.welvilio.config;

public class AgentConfig {
    private static volatile AgentConfig instance;

    private final boolean enabled;
    private final boolean webViewEnabled;
    private final boolean jsBridgeEnabled;
    private final int fpThreshold;
    private final int fsThreshold;
    private final int dclesThreshold;
    private final int leeThreshold;

    private AgentConfig() {
        enabled = Boolean.getBoolean("welvilio.enabled");
        webViewEnabled = Boolean.getBoolean("welvilio.webview");
        jsBridgeEnabled = Boolean.getBoolean("welvilio.jsbridge");
        fpThreshold = Integer.getInteger("welvilio.fp", 2000);
        fsThreshold = Integer.getInteger("welvilio.fs", 4000);
        dclesThreshold = Integer.getInteger("welvilio.dcles", 4000);
        leeThreshold = Integer.getInteger("welvilio.lee", 8000);
    }

    public static AgentConfig getInstance() {
        if (instance == null) {
            synchronized (AgentConfig.class) {
                if (instance == null) {
                    instance = new AgentConfig();
                }
            }
        }
        return instance;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isWebViewEnabled() {
        return webViewEnabled;
    }

    public boolean isJsBridgeEnabled() {
        return jsBridgeEnabled;
    }

    public int getFpThreshold() {
        return fpThreshold;
    }

    public int getFsThreshold() {
        return fsThreshold;
    }

    public int getDclesThreshold() {
        return dclesThreshold;
    }

    public int getLeeThreshold() {
        return leeThreshold;
    }
}
