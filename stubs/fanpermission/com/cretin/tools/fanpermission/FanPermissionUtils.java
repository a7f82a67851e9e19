// Stand-in for FanPermission (com.cretin.tools.fanpermission, not served by the registry): asks for a
// set of runtime permissions on behalf of an activity and reports the outcome to a listener. The
// request goes through a small headless fragment added to the activity, which receives the system
// result. In "force all granted" mode a permission denied once is asked for again, and one denied
// for good brings up a dialog leading to the app's settings page before failure is reported.
package com.cretin.tools.fanpermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class FanPermissionUtils {

    private static final String FRAGMENT_TAG = "fan_permission_request";
    private static final String FORCE_DENIED_TIPS =
            "Some permissions were denied for good. Allow them in Settings > Apps > Permissions.";

    private final Activity activity;
    private final Set<String> permissions = new LinkedHashSet<>();
    private FanPermissionListener listener;
    private FanPermissionConfig config = new FanPermissionConfig(this);

    private FanPermissionUtils(Activity activity) {
        this.activity = activity;
    }

    public static FanPermissionUtils with(Activity activity) {
        return new FanPermissionUtils(activity);
    }

    public FanPermissionUtils addPermissions(String permission) {
        permissions.add(permission);
        return this;
    }

    public FanPermissionUtils setPermissionsCheckListener(FanPermissionListener listener) {
        this.listener = listener;
        return this;
    }

    public FanPermissionConfig createConfig() {
        config = new FanPermissionConfig(this);
        return config;
    }

    public void startCheckPermission() {
        List<String> missing = missingPermissions();
        if (missing.isEmpty()) {
            if (listener != null) {
                listener.permissionRequestSuccess();
            }
            return;
        }
        FragmentManager manager = activity.getFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.request = this;
        fragment.toAsk = missing.toArray(new String[0]);
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    private List<String> missingPermissions() {
        List<String> missing = new ArrayList<>();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return missing;
        }
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    /** Sorts the requested permissions after the system answered, then reports or asks again. */
    private void onAnswered() {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        List<String> forceDenied = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else if (activity.shouldShowRequestPermissionRationale(permission)) {
                denied.add(permission);
            } else {
                forceDenied.add(permission);
            }
        }
        if (denied.isEmpty() && forceDenied.isEmpty()) {
            if (listener != null) {
                listener.permissionRequestSuccess();
            }
            return;
        }
        if (config.forceAllPermissionsGranted && forceDenied.isEmpty()) {
            startCheckPermission();
            return;
        }
        Runnable fail = () -> {
            if (listener != null) {
                listener.permissionRequestFail(granted.toArray(new String[0]),
                        denied.toArray(new String[0]), forceDenied.toArray(new String[0]));
            }
        };
        if (config.forceAllPermissionsGranted && !activity.isFinishing()) {
            new AlertDialog.Builder(activity)
                    .setMessage(FORCE_DENIED_TIPS)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .setOnDismissListener(dialog -> fail.run())
                    .show();
        } else {
            fail.run();
        }
    }

    /** Options of one check, ended with buildConfig(). */
    public static class FanPermissionConfig {
        private final FanPermissionUtils owner;
        private boolean forceAllPermissionsGranted;

        FanPermissionConfig(FanPermissionUtils owner) {
            this.owner = owner;
        }

        /** true: keep asking until all are granted; a permanent denial leads to the settings page. */
        public FanPermissionConfig setForceAllPermissionsGranted(boolean force) {
            this.forceAllPermissionsGranted = force;
            return this;
        }

        public FanPermissionUtils buildConfig() {
            return owner;
        }
    }

    /** Headless fragment that makes the system request and receives its answer. */
    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 0x4650;
        FanPermissionUtils request;
        String[] toAsk;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (request == null) {
                // Re-created by the system after the request that made it was gone: nothing to do.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(toAsk, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || request == null) {
                return;
            }
            FanPermissionUtils answered = request;
            request = null;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            answered.onAnswered();
        }
    }
}
