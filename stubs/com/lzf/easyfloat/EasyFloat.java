// Stand-in for EasyFloat (com.lzf.easyfloat).
// Not served: no version of that library is in the registry (see registry.md).
package com.lzf.easyfloat;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.interfaces.OnInvokeView;
import com.lzf.easyfloat.permission.PermissionUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * App-wide float windows (system overlay windows), one per tag. A window is made only with the overlay permission;
 * it hides on the filtered activities and, with {@link ShowPattern#FOREGROUND}, while the app has no started
 * activity; it can be dragged and then settles at a screen side.
 */
public class EasyFloat {

    private static final String DEFAULT_TAG = "default";
    private static final Map<String, AppFloat> sAppFloats = new HashMap<>();

    private EasyFloat() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /** Removes the float window with this tag, if there is one. */
    public static void dismissAppFloat(String tag) {
        AppFloat appFloat = sAppFloats.remove(tag == null ? DEFAULT_TAG : tag);
        if (appFloat != null) {
            appFloat.dismiss();
        }
    }

    public static class Builder {

        private final Activity activity;
        private int layoutId;
        private OnInvokeView invokeView;
        private ShowPattern showPattern = ShowPattern.FOREGROUND;
        private SidePattern sidePattern;
        private String tag;
        private boolean dragEnable = true;
        private boolean hasEditText;
        private int gravity = Gravity.TOP | Gravity.START;
        private int offsetX;
        private int offsetY;
        private final Set<String> filter = new HashSet<>();
        private OnFloatCallbacks callbacks;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        public Builder setShowPattern(ShowPattern showPattern) {
            this.showPattern = showPattern;
            return this;
        }

        public Builder setSidePattern(SidePattern sidePattern) {
            this.sidePattern = sidePattern;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setDragEnable(boolean dragEnable) {
            this.dragEnable = dragEnable;
            return this;
        }

        /** true: the window can take the keyboard focus (for an EditText in it). */
        public Builder hasEditText(boolean hasEditText) {
            this.hasEditText = hasEditText;
            return this;
        }

        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            this.gravity = gravity;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            return this;
        }

        /** Activities on which the window is hidden. */
        public Builder setFilter(Class<?>... activities) {
            for (Class<?> activityClass : activities) {
                filter.add(activityClass.getName());
            }
            return this;
        }

        public Builder registerCallbacks(OnFloatCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        /** Makes and shows the window; the outcome goes to the callbacks' createdResult. */
        public void show() {
            String key = tag == null ? DEFAULT_TAG : tag;
            if (layoutId == 0) {
                createdResult(false, "No layout to show");
            } else if (!PermissionUtils.checkPermission(activity)) {
                createdResult(false, "No overlay permission");
            } else if (sAppFloats.containsKey(key)) {
                createdResult(false, "A float window with this tag exists");
            } else {
                AppFloat appFloat = new AppFloat(this);
                sAppFloats.put(key, appFloat);
                appFloat.create();
            }
        }

        private void createdResult(boolean isCreated, String msg) {
            if (callbacks != null) {
                callbacks.createdResult(isCreated, msg, null);
            }
        }
    }

    /** One overlay window, following the app's activities. */
    private static class AppFloat implements Application.ActivityLifecycleCallbacks {

        private final Builder config;
        private final Application application;
        private final WindowManager windowManager;
        private final WindowManager.LayoutParams params;
        private FloatLayout root;
        private int startedActivities;
        private boolean visible = true;
        private ValueAnimator sideAnimator;

        AppFloat(Builder config) {
            this.config = config;
            this.application = config.activity.getApplication();
            this.windowManager = (WindowManager) application.getSystemService(Context.WINDOW_SERVICE);
            int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_PHONE;
            int flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            if (!config.hasEditText) {
                flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            }
            params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT, type, flags, PixelFormat.TRANSLUCENT);
            params.gravity = config.gravity;
            params.x = config.offsetX;
            params.y = config.offsetY;
        }

        void create() {
            root = new FloatLayout(application);
            LayoutInflater.from(application).inflate(config.layoutId, root, true);
            if (config.invokeView != null) {
                config.invokeView.invoke(root);
            }
            // the creating activity is started
            startedActivities = 1;
            application.registerActivityLifecycleCallbacks(this);
            windowManager.addView(root, params);
            if (config.callbacks != null) {
                config.callbacks.createdResult(true, null, root);
            }
            if (config.filter.contains(config.activity.getClass().getName())) {
                setVisible(false);
            }
        }

        void dismiss() {
            application.unregisterActivityLifecycleCallbacks(this);
            if (sideAnimator != null) {
                sideAnimator.cancel();
            }
            if (root != null && root.isAttachedToWindow()) {
                windowManager.removeViewImmediate(root);
            }
            if (config.callbacks != null) {
                config.callbacks.dismiss();
            }
        }

        private void setVisible(boolean show) {
            if (show == visible || root == null) {
                return;
            }
            visible = show;
            root.setVisibility(show ? View.VISIBLE : View.GONE);
            if (config.callbacks != null) {
                if (show) {
                    config.callbacks.show(root);
                } else {
                    config.callbacks.hide(root);
                }
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedActivities++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            setVisible(!config.filter.contains(activity.getClass().getName()));
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedActivities = Math.max(startedActivities - 1, 0);
            // Only FOREGROUND hides the window here, and only when no activity is started. Any
            // other show pattern keeps the window shown, whereas in EasyFloat BACKGROUND shows it
            // only while the app is in the background.
            if (startedActivities == 0 && config.showPattern == ShowPattern.FOREGROUND) {
                setVisible(false);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        /** Moves the window to the nearer side of the screen. */
        private void settleAtSide() {
            // Only RESULT_HORIZONTAL moves the window after a drag here. Any other side pattern
            // leaves it where it was dropped, unlike EasyFloat, which also settles the window for
            // patterns such as RESULT_LEFT, RESULT_RIGHT, RESULT_TOP and RESULT_BOTTOM.
            if (config.sidePattern != SidePattern.RESULT_HORIZONTAL) {
                return;
            }
            int screenWidth = application.getResources().getDisplayMetrics().widthPixels;
            int target = params.x + root.getWidth() / 2 < screenWidth / 2 ? 0 : screenWidth - root.getWidth();
            sideAnimator = ValueAnimator.ofInt(params.x, target);
            sideAnimator.setDuration(200);
            sideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (root.isAttachedToWindow()) {
                        params.x = (Integer) animation.getAnimatedValue();
                        windowManager.updateViewLayout(root, params);
                    }
                }
            });
            sideAnimator.start();
        }

        /** The window's root: reports touches and moves the window while it is dragged. */
        private class FloatLayout extends FrameLayout {

            private final int touchSlop;
            private float downRawX;
            private float downRawY;
            private int downX;
            private int downY;
            private boolean dragging;

            FloatLayout(Context context) {
                super(context);
                touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
            }

            @Override
            public boolean dispatchTouchEvent(MotionEvent event) {
                if (config.callbacks != null) {
                    config.callbacks.touchEvent(this, event);
                }
                return super.dispatchTouchEvent(event);
            }

            @Override
            public boolean onInterceptTouchEvent(MotionEvent event) {
                return config.dragEnable && handleDrag(event);
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                if (config.dragEnable) {
                    handleDrag(event);
                    return true;
                }
                return super.onTouchEvent(event);
            }

            private boolean handleDrag(MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        if (sideAnimator != null) {
                            sideAnimator.cancel();
                        }
                        downRawX = event.getRawX();
                        downRawY = event.getRawY();
                        dragging = false;
                        return false;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getRawX() - downRawX;
                        float dy = event.getRawY() - downRawY;
                        if (!dragging) {
                            if (Math.abs(dx) < touchSlop && Math.abs(dy) < touchSlop) {
                                return false;
                            }
                            // from here on the window is placed by its top left corner on the screen
                            int[] location = new int[2];
                            getLocationOnScreen(location);
                            params.gravity = Gravity.TOP | Gravity.START;
                            downX = location[0];
                            downY = location[1];
                            dragging = true;
                        }
                        params.x = downX + (int) dx;
                        params.y = downY + (int) dy;
                        windowManager.updateViewLayout(this, params);
                        if (config.callbacks != null) {
                            config.callbacks.drag(this, event);
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (dragging) {
                            dragging = false;
                            if (config.callbacks != null) {
                                config.callbacks.dragEnd(this);
                            }
                            settleAtSide();
                            return true;
                        }
                        return false;
                    default:
                        return dragging;
                }
            }
        }
    }
}
