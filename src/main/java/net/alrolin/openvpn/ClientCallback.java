package net.alrolin.openvpn;

import android.app.Activity;
import android.content.IntentSender;
import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.valrinia.uncvpn.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import util.StreamUtils;

/**
 * The OpenVPN screen's callbacks. Kinds 0 (on resume) and 1 (on create) receive the in-app update
 * info; 3 runs when the bonus time is over; 4 and 6 receive the notification and VPN permission
 * answers; 5 receives a profile file picked to import.
 */
public final class ClientCallback implements ActivityResultCallback, OnSuccessListener<AppUpdateInfo>, Runnable {
    public final OpenVPNClient client;
    public final int kind;

    public ClientCallback(OpenVPNClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        // On create an available update is offered; on resume an update already under way resumes.
        boolean start = kind == 1
                ? info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))
                : info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS;
        if (start) {
            try {
                client.updateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, client, 1);
            } catch (IntentSender.SendIntentException ignored) {
            }
        }
    }

    @Override
    public void run() {
        // The bonus time is over: a running connection ends.
        if (client.isConnectionActive()) {
            client.stopConnection(false);
        }
    }

    @Override
    public void onActivityResult(Object result) {
        switch (kind) {
            case 4:
                Log.d("OpenVPNClient", "permission granted: " + result);
                return;
            case 5:
                ActivityResult picked = (ActivityResult) result;
                if (picked.getResultCode() == Activity.RESULT_OK && picked.getData() != null) {
                    importProfile(picked.getData().getData());
                }
                return;
            default:
                if (((ActivityResult) result).getResultCode() == Activity.RESULT_OK) {
                    client.startConnect();
                }
        }
    }

    /** Copies a picked profile into the profiles folder and shows it. */
    private void importProfile(Uri uri) {
        String name = uri.getLastPathSegment();
        name = name.substring(name.lastIndexOf('/') + 1).replaceAll("\\.ovpn$", "");
        try (InputStream in = client.getContentResolver().openInputStream(uri)) {
            StreamUtils.copy(in, new FileOutputStream(new File(client.getFilesDir(), "profiles/" + name + ".ovpn")));
        } catch (Exception e) {
            client.showAlert(client.getString(R.string.import_failed), e.getMessage(), null);
            return;
        }
        if (client.boundService != null) {
            client.boundService.refreshProfiles();
        }
        client.updateUi(0x10000, name, client.isConnectionActive());
    }
}
