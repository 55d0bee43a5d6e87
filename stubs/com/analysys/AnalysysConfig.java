// Stand-in for Analysys' com.analysys.AnalysysConfig: the Analysys SDK is not served by the
// registry. Written from YiGuanAnalysisEngine: holds the app key and the two auto-collect switches.
package com.analysys;

public class AnalysysConfig {
    private String appKey;
    private boolean autoHeatMap;
    private boolean autoProfile;

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAutoHeatMap(boolean autoHeatMap) {
        this.autoHeatMap = autoHeatMap;
    }

    public void setAutoProfile(boolean autoProfile) {
        this.autoProfile = autoProfile;
    }
}
