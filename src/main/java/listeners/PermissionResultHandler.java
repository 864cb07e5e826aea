package listeners;

import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

/**
 * The answer to the notification permission request. The screen works either way; it is logged.
 */
public final class PermissionResultHandler implements ActivityResultCallback<Boolean> {
    @Override
    public void onActivityResult(Boolean granted) {
        Log.d("OpenVPNClient", "notification permission granted: " + granted);
    }
}
