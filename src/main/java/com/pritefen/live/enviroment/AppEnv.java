package com.pritefen.live.enviroment;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Process;

/**
 * 应用运行环境：维护 Activity 栈（LocalActivityManager），关闭应用。
 */
public class AppEnv {

    private AppEnv() {
    }

    /**
     * 由 Application 在启动时调用：每个 Activity 创建时入栈，销毁时出栈。
     */
    public static void registerActivityStack(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                LocalActivityManager.addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                LocalActivityManager.removeActivity(activity);
            }
        });
    }

    /**
     * 结束栈中所有 Activity
     */
    public static void finishAllActivity() {
        LocalActivityManager.finishAllActivity();
    }

    /**
     * 退出应用：结束所有 Activity 并结束进程，下次打开时重新读取设置（如服务器地址）。
     */
    public static void closeApp(Activity activity) {
        finalizeApp(activity);
    }

    public static void finalizeApp(Context context) {
        finishAllActivity();
        Process.killProcess(Process.myPid());
    }
}
