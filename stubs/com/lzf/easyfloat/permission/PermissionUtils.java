// Stand-in for EasyFloat (com.lzf.easyfloat).
// Not served: no version of that library is in the registry (see registry.md).
package com.lzf.easyfloat.permission;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import com.lzf.easyfloat.interfaces.OnPermissionResult;

/**
 * The overlay permission a float window needs. It counts as granted only when the system says so.
 */
public class PermissionUtils {

    private static final String FRAGMENT_TAG = "EasyFloatPermission";
    private static final int REQUEST_CODE = 199;

    private PermissionUtils() {
    }

    public static boolean checkPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        return context.checkCallingOrSelfPermission(Manifest.permission.SYSTEM_ALERT_WINDOW)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Opens the system screen where the user grants the overlay permission, and tells {@code result} whether it is
     * granted on return. Answers at once when it already is, or when no such screen exists.
     */
    public static void requestPermission(Activity activity, OnPermissionResult result) {
        if (checkPermission(activity)) {
            result.permissionResult(true);
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            result.permissionResult(false);
            return;
        }
        FragmentManager manager = activity.getFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.result = result;
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    /** A view-less fragment that starts the settings screen for a result. */
    public static class RequestFragment extends Fragment {

        OnPermissionResult result;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getActivity().getPackageName()));
            try {
                startActivityForResult(intent, REQUEST_CODE);
            } catch (ActivityNotFoundException e) {
                finish(false);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == REQUEST_CODE) {
                finish(checkPermission(getActivity()));
            }
        }

        private void finish(boolean granted) {
            OnPermissionResult callback = result;
            result = null;
            if (callback != null) {
                callback.permissionResult(granted);
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
