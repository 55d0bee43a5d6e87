/*
 * Makes an activity's status bar translucent and paints a tint colour behind it, unless the
 * activity class carries PrivateSphere. The Context entry points do nothing for contexts that are
 * not an Activity. All work is skipped below KitKat.
 */
package com.pritefen.live.common.statusbar;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.pritefen.live.R;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * description：状态栏文字背景颜色
 */

public class StatusBarTintColor {
    /** 不设置状态栏颜色的activity */
    @Target(value = ElementType.TYPE)
    @Retention(RetentionPolicy.RUNTIME)
    public @interface PrivateSphere {

    }

    public static void enableStatusBarTintColor(Context context){
        if(context  instanceof Activity){
            Class<?> cls=context.getClass();
            if(cls.isAnnotationPresent(PrivateSphere.class))
                return;
            // The default tint is the transparent colour resource, so only translucency and the
            // content padding below take visible effect.
            setStatusBarTintColor(context, R.color.transparent);
        }

    }

    public static void setStatusBarTintColor(Context context, int tintColorId){
        if(context  instanceof Activity){
            setStatusBarTintColor((Activity)context,tintColorId);
        }
    }

    public static void setStatusBarTintColor(Activity activity, int tintColorId) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            setTranslucentStatusBarEnabled(activity,true);
            // 创建状态栏的管理实例
            SystemBarTintManager tintManager = new SystemBarTintManager(activity);
            // 激活状态栏设置
            tintManager.setStatusBarTintEnabled(true);
            // 设置一个颜色给系统栏
            tintManager.setStatusBarTintResource(tintColorId);

            // Makes the first child of the content frame fit system windows, which pads the layout
            // below the tinted bar instead of drawing under it. If the content frame has no child
            // yet, getChildAt returns null, and the resulting exception is swallowed.
            try{
                //布局是否在状态栏下面
                ViewGroup rootView = (ViewGroup) activity
                        .findViewById(android.R.id.content);
                ViewGroup contentView = (ViewGroup) rootView.getChildAt(0);
                contentView.setFitsSystemWindows(true);
                contentView.setClipToPadding(true);
            }catch (Exception e){

            }
        }
    }

    private static void setTranslucentStatusBarEnabled(Activity activity, boolean on) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window win = activity.getWindow();
            // Adding the flag makes the status bar translucent; clearing it restores the opaque
            // bar.
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            if (on) {
                win.addFlags(bits);
            } else {
                win.clearFlags(bits);
            }
        }
    }



}
