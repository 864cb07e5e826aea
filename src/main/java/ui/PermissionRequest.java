package ui;

import android.util.Log;

import com.gun0912.tedpermission.PermissionListener;

import java.util.List;

/**
 * The answer to the notification permission request. The app runs either way; a refusal is only
 * logged.
 */
public final class PermissionRequest implements PermissionListener {
    @Override
    public void onPermissionGranted() {
        Log.d("PermissionRequest", "notifications allowed");
    }

    @Override
    public void onPermissionDenied(List<String> deniedPermissions) {
        Log.d("PermissionRequest", "notifications refused: " + deniedPermissions);
    }
}
