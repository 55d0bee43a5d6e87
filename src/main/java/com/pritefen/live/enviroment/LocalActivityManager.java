/*
 * Tracks the app's open activities in one static stack that addActivity and removeActivity
 * maintain, and offers lookups and bulk-finish helpers over it, plus foreground and lock-screen
 * checks through system services. The stack's last element is taken as the current activity. Each
 * finishing path calls Activity.finish and drops the activity from the stack. removeActivity also
 * hides the live float once the stack becomes empty. managerShopCars and managerProductDetail cap
 * how many instances of one class stay open.
 */
package com.pritefen.live.enviroment;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import com.pritefen.live.AppContext;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.ui.live.util.FloatViewUtil;

import java.util.Stack;

/**
 * Activity管理类
 */
public class LocalActivityManager {

    /**
     * The cap used by managerProductDetail: when exactly four instances are tracked, the
     * third-oldest is closed.
     */
    public static final int PRODUCTDETAIL_MAXNUM = 4;

    public static final int SHOP_CART_MAXNUM = 3;

    /**
     * Stack iterates in push order, oldest first, so lastElement is the newest activity.
     */
    private static Stack<Activity> activityStack = new Stack<Activity>();

    private LocalActivityManager() {
    }

    /**
     * Returns true only when the top task's top activity class name contains this package's name
     * and the screen is not locked; any exception leaves the result false.
     */
    public static boolean checkApplicationForegroundFromSystem() {
        boolean bfront = false;
        try {
            ActivityManager am = (ActivityManager) AppContext.getApp().getSystemService(Context.ACTIVITY_SERVICE);
            // getRunningTasks(1) returns at most the top task; if the list is empty, get(0) throws
            // and the catch below returns false.
            ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
            String packageName = AppContext.getApp().getPackageName();
            if (cn.getClassName().contains(packageName) && !isLockScreen()) {
                bfront = true;
            } else {
                bfront = false;
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
        return bfront;
    }

    /**
     * Below API 21, compares the top task's package with this app's package, ignoring case; from
     * API 21, reads this process's importance and counts foreground or visible as in front.
     */
    public static boolean isAppInForeground(){
        if(Build.VERSION.SDK_INT<21) {
            ActivityManager am = (ActivityManager) AppContext.getApp().getSystemService(Context.ACTIVITY_SERVICE);
            ComponentName componentName = am.getRunningTasks(1).get(0).topActivity;
            String currentPackageName = componentName.getPackageName().toLowerCase();
            String ourPackageName = AppContext.getApp().getPackageName().toLowerCase();
            return currentPackageName.equals(ourPackageName);
        }else {
            ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(appProcessInfo);
            if (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    || appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns false if getting the keyguard service or the call on it throws.
     */
    public static boolean isLockScreen(){
        try {
            KeyguardManager manager = (KeyguardManager) AppContext.getApp()
                    .getSystemService(Context.KEYGUARD_SERVICE);
            return manager.inKeyguardRestrictedInputMode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }

    public static boolean isHaveRunningActivity(){
        return activityStack!=null && activityStack.size()>0;
    }

    public static Stack<Activity> getActivityStack() {
        return activityStack;
    }

    static void addActivity(Activity a) {
        activityStack.add(a);
    }

    /**
     * Returns the most recently added activity, or null when the stack is empty.
     */
    public static Activity currentActivity() {
        if (!activityStack.empty())
            return activityStack.lastElement();
        else
            return null;
    }

    /**
     * lastElement throws NoSuchElementException when the stack is empty.
     */
    void finishActivity() {
        Activity a = activityStack.lastElement();
        finishActivity(a);
    }

    /**
     * Removes the activity from the stack before finishing it; null is ignored, and unlike
     * removeActivity this does not check the live float.
     */
    static void finishActivity(Activity a) {
        if (a != null) {
            activityStack.remove(a);
            a.finish();
        }
    }

    /**
     * 将销毁的activity 从栈中剔除
     */
    static void removeActivity(Activity a) {
        if (a != null) {
            activityStack.remove(a);
        }

        // The float is dismissed only when the last tracked activity is removed and the app's
        // isShowFloat flag is set.
        if(activityStack.empty() && AppContext.getApp().isShowFloat){
            FloatViewUtil.dismissLiveFloat();
        }
    }

    /**
     *    购物车 3页面限制
     */
    public static void managerShopCars(Class<?>aClass) {
        // Walks the stack from oldest to newest, counting instances of aClass and keeping the
        // second one (SHOP_CART_MAXNUM - 1). When exactly three exist, it closes the second and
        // keeps the oldest and the newest; with any other count it does nothing.
        int instanceCount = 0;
        Activity tmp = null;
        for(Activity mActivity:activityStack){
            if(mActivity.getClass().equals(aClass)){
                instanceCount++;
                if(instanceCount==SHOP_CART_MAXNUM-1){
                    tmp = mActivity;
                }
            }
        }

        if (instanceCount==SHOP_CART_MAXNUM && tmp !=null){
            // finishActivity has already removed tmp, so this remove has no effect; the call runs
            // removeActivity's empty-stack float check.
            finishActivity(tmp);
            removeActivity(tmp);
        }
    }

    /**
     *  商品详情页面限制 方法结束旧得activity
     */
    public static void managerProductDetail(Class<?> aClass) {
        // Works like managerShopCars with a cap of four: when exactly four instances are tracked,
        // the third-oldest is finished and removed.
        int instanceCount = 0;
        Activity tmpActivity = null;
        for(Activity mActivity:activityStack){
            if(mActivity!=null && mActivity.getClass().equals(aClass)){
                instanceCount++;
                Logger.i("DetailClassManager","The Product Details exit "+instanceCount+" the activity id is "+mActivity.getTaskId());
                if(instanceCount==PRODUCTDETAIL_MAXNUM-1){
                    tmpActivity = mActivity;
                }
            }
        }

        if (instanceCount==PRODUCTDETAIL_MAXNUM && tmpActivity !=null){
            Logger.i("DetailClassManager","The current Product Details total"+instanceCount+"Need to Destory the Second "+tmpActivity.getTaskId());
            finishActivity(tmpActivity);
            removeActivity(tmpActivity);
        }
    }

    /**
     * Matches the exact class only, so subclasses of cls are not finished.
     */
    public static void finishActivity(Class<?> cls) {
        for (int i = 0; i < activityStack.size(); i++) {
            if (activityStack.get(i).getClass().equals(cls)) {
                finishActivity(activityStack.get(i));
                // the finished activity was removed, so the next one now sits at index i
                i--;
            }
        }
    }

    /**
     * Returns true if any tracked activity's class equals cls exactly.
     */
    public static boolean getActivity(Class<?> cls) {
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    public static void finishAllActivity() {
        // The size is read once; finish() does not remove entries here, and the whole stack is
        // cleared afterward without running removeActivity's float check.
        for (int i = 0, size = activityStack.size(); i < size; i++) {
            if (null != activityStack.get(i)) {
                activityStack.get(i).finish();
            }
        }
        activityStack.clear();
    }

    /**
     * Finishes every tracked activity whose class is not cls. If several match cls, tmp keeps only
     * the last one, and the stack is reset to hold just that one, or nothing if none matched.
     */
    public static void finishNotTragetActivity(Class cls) {
        Activity tmp = null;
        try
        {
            for (int i = 0, size = activityStack.size(); i < size; i++) {
                if (null != activityStack.get(i)) {
                    Activity ac = activityStack.get(i);
                    if(ac.getClass() == cls){
                        tmp = ac;
                        continue;
                    }
                    Logger.e(Logger.makeTag(LocalActivityManager.class), "finish=" + ac.getClass().getName());
                    ac.finish();
                }
            }
            activityStack.clear();
            if (tmp != null) {
                activityStack.add(tmp);
            }
        }catch (Exception e){
            Logger.exception(e);
        }
    }

}
