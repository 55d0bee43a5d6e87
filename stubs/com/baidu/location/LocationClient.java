// Stand-in for Baidu's com.baidu.location.LocationClient: the Baidu location SDK is not served by
// the registry and its locator needs native code and Baidu's servers. For the app's
// LocationService. start() reports a network fix (type 161) on the main thread to every
// registered listener, once, or every scan span ms while started when the option's span is
// 1000 ms or more. The fix comes from system properties: baidu.location.lat (default 39.915),
// baidu.location.lng (default 116.404), baidu.location.city (default 北京市, used as the address
// when the option asks for one) and baidu.location.type (default 161; e.g. 167 gives a failed fix).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = readLocation();
            // 回调里可能注销监听，先复制
            for (BDAbstractLocationListener l : new ArrayList<>(listeners)) {
                l.onReceiveLocation(location);
            }
            if (started && option.getScanSpan() >= 1000) {
                handler.postDelayed(this, option.getScanSpan());
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option != null ? option : new LocationClientOption();
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    public boolean isStarted() {
        return started;
    }

    private BDLocation readLocation() {
        BDLocation location = new BDLocation();
        location.locType = Integer.getInteger("baidu.location.type", BDLocation.TypeNetWorkLocation);
        location.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        if (location.locType != BDLocation.TypeGpsLocation && location.locType != BDLocation.TypeNetWorkLocation
                && location.locType != BDLocation.TypeOffLineLocation) {
            return location;
        }
        location.latitude = Double.parseDouble(System.getProperty("baidu.location.lat", "39.915"));
        location.longitude = Double.parseDouble(System.getProperty("baidu.location.lng", "116.404"));
        if (option.isNeedAddress()) {
            location.city = System.getProperty("baidu.location.city", "北京市");
            location.addrStr = location.city;
        }
        return location;
    }
}
