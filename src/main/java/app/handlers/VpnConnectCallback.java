/*
 * Bundles four MainActivity callbacks in one class. As an update listener, kind 0 starts an
 * immediate update when one is available and allowed, and any other kind resumes an immediate
 * update already in progress. An earned reward extends the stored timer_launch limit and restarts
 * the timer, and an OK activity result calls startVpn. submitConnectIntent builds the
 * OpenVPNService connect intent, attaches the activity as the first client of a running service,
 * and starts the service.
 */
package app.handlers;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.valrinia.uncvpn.MainActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.valrinia.uncvpn.service.OpenVPNService;

import java.security.MessageDigest;
import java.util.ArrayDeque;

import ads.RewardListener;
import storage.PrefsEditor;
import storage.PrefsReader;

public final class VpnConnectCallback implements ActivityResultCallback<ActivityResult>, OnSuccessListener<AppUpdateInfo>, RewardListener {

    public final int kind;
    public final MainActivity activity;

    public VpnConnectCallback(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onSuccess(AppUpdateInfo result) {
        MainActivity activity = this.activity;
        int kind = this.kind;
        switch (kind) {
            case 0:
                // Both conditions must hold; an update that does not allow the immediate type is
                // skipped.
                if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && result.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
                    try {
                        // Request code 1 tags the update flow's result for the activity. A failure
                        // to send the intent is swallowed.
                        activity.updateManager.startUpdateFlowForResult(result, AppUpdateType.IMMEDIATE, activity, 1);
                        return;
                    } catch (IntentSender.SendIntentException ex) {
                        return;
                    }
                }
                return;

            default:
                // Picks up an update that was started earlier and is still in progress.
                if (result.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    try {
                        activity.updateManager.startUpdateFlowForResult(result, AppUpdateType.IMMEDIATE, activity, 1);
                        return;
                    } catch (IntentSender.SendIntentException ex) {
                        return;
                    }
                }
                return;
        }
    }

    @Override
    public void onRewardEarned() {
        MainActivity activity = this.activity;
        long j = activity.updateInterval;
        long j2 = ((PrefsReader) activity.preferences.prefs).getLong("timer_launch", 0L);
        long currentTimeMillis = System.currentTimeMillis();
        // Extends the timer from now or its current end, capped at the maximum duration.
        long min = Math.min(Math.max(j2, currentTimeMillis) + j, currentTimeMillis + activity.maxTimerDuration);
        PrefsEditor editor = (PrefsEditor) ((PrefsReader) activity.preferences.prefs).edit();
        editor.putLong("timer_launch", min);
        // apply updates the in-memory value at once and writes to disk later.
        editor.apply();
        activity.restartTimer();
        Toast.makeText(activity, 2131951965, 0).show();
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        MainActivity activity = this.activity;
        // Any other result code starts nothing.
        if (result.getResultCode() == Activity.RESULT_OK) {
            activity.startVpn();
        }
    }

    /**
     * Sends the connect intent with credentials from config and settings from prefs, and epkiAlias as
     * the EPKI alias. Prefs that were never set are passed as null extras.
     */
    public void submitConnectIntent(String epkiAlias) {
        MainActivity activity = this.activity;
        String sshUser = activity.vpnSettings.getStringValue("sshUser");
        String sshPass = activity.vpnSettings.getStringValue("sshPass");
        String ipv6 = activity.preferences.prefs.getString("ipv6", null);
        String profileName = activity.vpnSettings.getProfileName();
        String vpnProto = activity.preferences.prefs.getString("vpn_proto", null);
        String connTimeout = activity.preferences.prefs.getString("conn_timeout", null);
        String compressionMode = activity.preferences.prefs.getString("compression_mode", null);
        StringBuilder sb = new StringBuilder();
        String signerFingerprint = null;
        // guiVersion is this prefix followed by the fingerprint, or by the text "null" when no
        // fingerprint was found.
        sb.append("com.valrinia.uncvpn - ");
        // The GUI version carries the SHA-256 fingerprint of the app's signing certificate.
        try {
            PackageManager packageManager = activity.getPackageManager();
            Signature[] apkContentsSigners;
            // API 28 and up read the signing info; older versions read the signatures field. Only
            // the first signer is hashed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                apkContentsSigners = packageManager.getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES).signingInfo.getApkContentsSigners();
            } else {
                apkContentsSigners = packageManager.getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            }
            if (apkContentsSigners != null && apkContentsSigners.length > 0) {
                byte[] digest = MessageDigest.getInstance("SHA-256").digest(apkContentsSigners[0].toByteArray());
                StringBuilder sb2 = new StringBuilder();
                for (int i2 = 0; i2 < digest.length; i2++) {
                    if (i2 > 0) {
                        sb2.append(":");
                    }
                    // Each byte becomes two upper-case hex digits, joined by colons; for example,
                    // bytes 0x0A and 0xFF give 0A:FF.
                    sb2.append(String.format("%02X", digest[i2]));
                }
                signerFingerprint = sb2.toString();
            }
        } catch (Exception ex) {
            // Any lookup or hashing failure leaves the fingerprint null, and the connect still
            // goes ahead.
            ex.fillInStackTrace();
        }
        String guiVersion = sb.append(signerFingerprint).toString();
        // The proxy, server, key password and response extras are sent as null, password caching
        // is off, and the proxy credentials dialog is allowed.
        Intent intent = new Intent(activity, OpenVPNService.class).setAction("net.alrolin.openvpn.CONNECT").putExtra("net.alrolin.openvpn.PROFILE", profileName)
                .putExtra("net.alrolin.openvpn.GUI_VERSION", guiVersion)
                .putExtra("net.alrolin.openvpn.PROXY_NAME", (String) null)
                .putExtra("net.alrolin.openvpn.PROXY_USERNAME", (String) null)
                .putExtra("net.alrolin.openvpn.PROXY_PASSWORD", (String) null)
                .putExtra("net.alrolin.openvpn.PROXY_ALLOW_CREDS_DIALOG", true)
                .putExtra("net.alrolin.openvpn.SERVER", (String) null)
                .putExtra("net.alrolin.openvpn.PROTO", vpnProto)
                .putExtra("net.alrolin.openvpn.IPv6", ipv6)
                .putExtra("net.alrolin.openvpn.CONN_TIMEOUT", connTimeout)
                .putExtra("net.alrolin.openvpn.USERNAME", sshUser)
                .putExtra("net.alrolin.openvpn.PASSWORD", sshPass)
                .putExtra("net.alrolin.openvpn.CACHE_PASSWORD", false)
                .putExtra("net.alrolin.openvpn.PK_PASSWORD", (String) null)
                .putExtra("net.alrolin.openvpn.RESPONSE", (String) null)
                .putExtra("net.alrolin.openvpn.EPKI_ALIAS", epkiAlias)
                .putExtra("net.alrolin.openvpn.COMPRESSION_MODE", compressionMode);
        OpenVPNService openVPNService = activity.openVpnService;
        if (openVPNService != null) {
            ArrayDeque clients = openVPNService.clients;
            // Removing first keeps the activity in the deque only once and moves it to the front.
            // With no service bound, this step is skipped.
            clients.remove(activity);
            clients.addFirst(activity);
            Log.d("OpenVPNService", String.format("SERV: client attach n_clients=%d", Integer.valueOf(clients.size())));
        }
        // The intent is sent whether or not the activity was attached above.
        activity.startService(intent);
        Log.d("MainBaseActivity", "CLI: submitConnectIntent: " + profileName);
    }
}
