// Stand-in for Baidu's com.baidu.location.LocationClientOption: the Baidu location SDK is not
// served by the registry. For the app's LocationService (getDefaultLocationClientOption /
// setLocationOption): coordinate type (engine/location/Utils.CoorType_*), scan span in ms (0 or
// below 1000: one fix per start()), whether an address is wanted, whether GPS may be used.
package com.baidu.location;

public class LocationClientOption {
    private String coorType = "gcj02";
    private int scanSpan;
    private boolean isNeedAddress;
    private boolean openGps;

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public int getScanSpan() {
        return scanSpan;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public boolean isNeedAddress() {
        return isNeedAddress;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }
}
