// Stand-in for com.nt.permission.MyPermission (a TedPermission-shaped runtime-permission helper that no registry
// serves). check() reports granted at once when every permission is held; otherwise it asks the user for the
// missing ones through the current (resumed) activity's result registry, i.e. the system permission dialog, then
// reports granted, or shows the denied message and reports the permissions still denied.
// Under Robolectric the request is recorded on the activity (ShadowActivity.getLastRequestedPermission()); a test
// answers it with ShadowApplication.grantPermissions/denyPermissions and activity.onRequestPermissionsResult(...).
package com.nt.permission;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class MyPermission {
    private static final AtomicInteger requests = new AtomicInteger();

    private MyPermission() {
    }

    public static Builder create() {
        return new Builder();
    }

    public static final class Builder {
        private PermissionListener listener;
        private CharSequence deniedMessage;
        private String[] permissions = new String[0];

        public Builder setPermissionListener(PermissionListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setDeniedMessage(CharSequence deniedMessage) {
            this.deniedMessage = deniedMessage;
            return this;
        }

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public void check() {
            List<String> missing = notGranted(ActivityThread.currentApplication(), permissions);
            if (missing.isEmpty()) {
                listener.onPermissionGranted();
                return;
            }
            ComponentActivity activity = currentActivity();
            ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
            ActivityResultLauncher<String[]> request = activity.getActivityResultRegistry().register(
                    "com.nt.permission#" + requests.incrementAndGet(),
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    result -> {
                        launcher[0].unregister();
                        List<String> denied = notGranted(activity, permissions);
                        if (denied.isEmpty()) {
                            listener.onPermissionGranted();
                        } else {
                            if (deniedMessage != null) Toast.makeText(activity, deniedMessage, Toast.LENGTH_LONG).show();
                            listener.onPermissionDenied(denied);
                        }
                    });
            launcher[0] = request;
            request.launch(missing.toArray(new String[0]));
        }
    }

    private static List<String> notGranted(Context context, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : Arrays.asList(permissions)) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /** The app's foremost activity: the resumed one, else the most advanced one not finishing. */
    private static ComponentActivity currentActivity() {
        ComponentActivity best = null;
        try {
            Field activities = ActivityThread.class.getDeclaredField("mActivities");
            activities.setAccessible(true);
            for (Object record : ((Map<?, ?>) activities.get(ActivityThread.currentActivityThread())).values()) {
                Field field = record.getClass().getDeclaredField("activity");
                field.setAccessible(true);
                Activity activity = (Activity) field.get(record);
                if (activity instanceof ComponentActivity && !activity.isFinishing()) {
                    ComponentActivity candidate = (ComponentActivity) activity;
                    if (best == null || candidate.getLifecycle().getCurrentState()
                            .compareTo(best.getLifecycle().getCurrentState()) > 0) {
                        best = candidate;
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot find the current activity", e);
        }
        if (best == null) throw new IllegalStateException("no activity to ask the permissions from");
        return best;
    }
}
