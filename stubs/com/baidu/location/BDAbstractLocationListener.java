// Stand-in for Baidu's com.baidu.location.BDAbstractLocationListener: the Baidu location SDK is not
// served by the registry and needs its native locator. Written from LocationEngine's listener.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
