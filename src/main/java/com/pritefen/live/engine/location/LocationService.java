package com.pritefen.live.engine.location;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 百度定位服务
 * One LocationClient for the app (AppContext.mLocationService). LocationEngine registers its
 * listener, sets the default option and starts it; each fix goes to the registered listeners.
 */
public class LocationService {

    private final Object mLock = new Object();
    private LocationClient mClient;
    private LocationClientOption mDefaultOption;

    public LocationService(Context context) {
        synchronized (mLock) {
            if (mClient == null) {
                mClient = new LocationClient(context);
                mClient.setLocOption(getDefaultLocationClientOption());
            }
        }
    }

    /**
     * 注册定位监听
     */
    public boolean registerListener(BDAbstractLocationListener listener) {
        if (listener == null)
            return false;
        // Registered once even when called again before unregisterListener.
        mClient.unRegisterLocationListener(listener);
        mClient.registerLocationListener(listener);
        return true;
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        if (listener != null)
            mClient.unRegisterLocationListener(listener);
    }

    /**
     * 设置定位参数；定位中不能修改
     */
    public boolean setLocationOption(LocationClientOption option) {
        if (option == null)
            return false;
        synchronized (mLock) {
            if (mClient.isStarted())
                mClient.stop();
            mClient.setLocOption(option);
        }
        return true;
    }

    /**
     * 默认定位参数：bd09ll 坐标，单次定位，需要地址（城市）
     */
    public LocationClientOption getDefaultLocationClientOption() {
        if (mDefaultOption == null) {
            mDefaultOption = new LocationClientOption();
            mDefaultOption.setCoorType(Utils.CoorType_BD09LL);
            mDefaultOption.setScanSpan(0);
            mDefaultOption.setIsNeedAddress(true);
            mDefaultOption.setOpenGps(true);
        }
        return mDefaultOption;
    }

    public void start() {
        synchronized (mLock) {
            if (!mClient.isStarted())
                mClient.start();
        }
    }

    public void stop() {
        synchronized (mLock) {
            if (mClient.isStarted())
                mClient.stop();
        }
    }
}
