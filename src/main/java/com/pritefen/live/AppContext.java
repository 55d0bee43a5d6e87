/*
 * Holds the one Application instance in a static field so any code can reach it through getApp().
 * On start it registers activity-stack tracking, initialises AppConfig, creates the location
 * service and then begins watching connectivity. The network state is kept as one of three codes
 * in netState. A broadcast receiver re-reads that state on each connectivity broadcast and
 * publishes NetStateChangeMsg only when the code actually changes, so repeated broadcasts for the
 * same network produce no message.
 */
package com.pritefen.live;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.pritefen.live.common.event.msg.NetStateChangeMsg;
import com.pritefen.live.engine.location.LocationService;
import com.pritefen.live.enviroment.AppEnv;
import com.pritefen.live.enviroment.LocalActivityManager;

/**
 * 应用入口（Application）：保存全局实例，维护 Activity 栈，启动配置、图片库与定位，监听网络状态。
 */
public class AppContext extends Application {

    private static final int NET_WIFI = 0;
    private static final int NET_MOBILE = 1;
    private static final int NET_NONE = 2;

    private static AppContext sApp;

    /** 网络状态：0 wifi，1 移动网络，2 无网络；变化时发布 NetStateChangeMsg */
    public int netState = NET_NONE;
    /** 本次运行是否已提示过移动网络播放 */
    public boolean isShowNetToast;
    /** 本次运行是否已弹过悬浮窗权限框 */
    public boolean isShowPermissionDialog;
    /** 直播悬浮窗是否在显示 */
    public boolean isShowFloat;
    /** 全局定位服务，LocationEngine 注册监听后使用 */
    public LocationService mLocationService;

    public static AppContext getApp() {
        return sApp;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set here as well as in onCreate, so getApp() already returns this instance for any code
        // that runs after the base context is attached but before onCreate.
        sApp = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sApp = this;
        AppEnv.registerActivityStack(this);
        // 目录、图片库、网络、推送、微信等
        AppConfig.getInstant();
        mLocationService = new LocationService(getApplicationContext());
        registerNetState();
    }

    public AppConfig getConfig() {
        return AppConfig.getInstant();
    }

    /** 栈顶（当前）Activity，没有时为 null */
    public Activity getcurrentActivity() {
        return LocalActivityManager.currentActivity();
    }

    private void registerNetState() {
        // Reads the initial state without publishing anything, because the receiver only compares
        // against this value. If it started at NET_NONE while wifi was up, the first broadcast
        // would report a change that did not happen.
        netState = readNetState();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int state = readNetState();
                // Duplicate broadcasts are dropped here. A wifi-to-wifi broadcast changes nothing,
                // while wifi to no network sets the code to 2 and publishes once.
                if (state != netState) {
                    netState = state;
                    new NetStateChangeMsg(state).publish();
                }
            }
        };
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // The overload that takes the RECEIVER_NOT_EXPORTED flag exists only from API 33. Older
        // systems get the two-argument form.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    /**
     * Returns NET_NONE when the service is missing, there is no active network, or it is not
     * connected. Any connected type other than wifi counts as NET_MOBILE.
     */
    private int readNetState() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NET_NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NET_WIFI : NET_MOBILE;
    }
}
