/*
 * Routes clicks on the main screen's buttons by kind: 0 offers extra time through a two-choice
 * popup, 1 opens the server list, 2 opens the share sheet, and any other kind toggles the VPN.
 * When connected, the toggle stops the tunnel and the traffic updates. Otherwise it reads the
 * selected server entry and runs readiness, network, credential, field and capacity checks in that
 * order, calling startVpn only if all pass. Each failed check reports through the status text or a
 * toast and returns.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;
import com.valrinia.uncvpn.MainActivity;
import com.valrinia.uncvpn.R;
import com.valrinia.uncvpn.service.VPNService;

import fragments.ServerListFragment;
import helpers.ViewHelper;
import fragments.ShareFragment;
import net.NetworkUtil;
import org.json.JSONException;
import org.json.JSONObject;
import sheet.PopupSheet;
import storage.PrefsReader;
import vpnstate.VpnState;

public final class MainButtonClickListener implements View.OnClickListener {

    // Selects which main-screen button this listener serves.
    public final int kind;
    public final MainActivity activity;

    public MainButtonClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        switch (kind) {
            case 0: {
                int i = MainActivity.DEFAULT_VALUE;
                activity.getClass();
                // Extra time can only be reserved while the stored limit is not too far ahead.
                if (System.currentTimeMillis() + activity.reserveDuration < ((PrefsReader) activity.preferences.prefs).getLong("timer_launch", 0L)) {
                    Toast.makeText(activity, 2131951963, 1).show();
                    return;
                }
                PopupSheet dialog = new PopupSheet(activity, 2132017441);
                View inflate = LayoutInflater.from(activity).inflate(2131558436, null, false);
                // i2 tracks the id being looked up, so the exception below names the view that was
                // missing.
                int i2 = R.id.un_money;
                MaterialButton materialButton = (MaterialButton) ViewHelper.findChildViewById(inflate, R.id.un_money);
                if (materialButton != null) {
                    i2 = R.id.un_video;
                    MaterialButton materialButton2 = (MaterialButton) ViewHelper.findChildViewById(inflate, R.id.un_video);
                    if (materialButton2 != null) {
                        LinearLayout linearLayout = (LinearLayout) inflate;
                        // The money button only closes the sheet. The video button closes it and
                        // loads a rewarded ad through DialogActionClickListener kind 0.
                        materialButton.setOnClickListener(new DialogDismissListener(dialog, 0));
                        materialButton2.setOnClickListener(new DialogActionClickListener(activity, dialog, 0));
                        dialog.setContentView(linearLayout);
                        dialog.show();
                        return;
                    }
                }
                // Reached only when either button is missing from the inflated layout.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
            }
            case 1: {
                ServerListFragment serverListFragment = new ServerListFragment();
                // The fragment receives the activity through a field set before show, not through
                // arguments.
                serverListFragment.activity = activity;
                serverListFragment.show(activity.getSupportFragmentManager(), serverListFragment.fragmentTag);
                return;
            }
            case 2: {
                ShareFragment shareFragment = new ShareFragment();
                shareFragment.activity = activity;
                shareFragment.show(activity.getSupportFragmentManager(), shareFragment.fragmentTag);
                return;
            }
            default: {
                // When connected, the byte counters are reset, VPNService gets the stop action,
                // and trafficUpdater is removed so the display stops refreshing.
                if (VpnState.isConnected()) {
                    MainActivity.totalUploadBytes = 0L;
                    MainActivity.totalDownloadBytes = 0L;
                    activity.startService(new Intent(activity, VPNService.class).setAction("com.valrinia.uncvpn:stopTunnel"));
                    activity.mainHandler.removeCallbacks(activity.trafficUpdater);
                    return;
                }
                JSONObject server = null;
                try {
                    // SERVER_POSITION falls back to the first entry when it was never stored. A
                    // position past the end of the list ends the click with no message.
                    server = activity.serverData.getServers().getJSONObject(activity.preferences.prefs.getInt("SERVER_POSITION", 0));
                } catch (JSONException unused) {
                    return;
                }
                try {
                    // getString throws if a key is absent, and the catch below ends the click with
                    // no message. So every entry needs all six keys, even when its protocol uses
                    // none of them.
                    String tcpPort = server.getString("TCPPort");
                    String sshPort = server.getString("SSHPort");
                    String sslPort = server.getString("SSLPort");
                    String nameServer = server.getString("NameServer");
                    String publicKey = server.getString("PublicKey");
                    String serverDns = server.getString("ServerDNS");
                    // The order decides which message shows: readiness comes before network, and
                    // the credentials matter only while auto login is pending.
                    if (!activity.checkConnectionReady()) {
                        activity.binding.statusText.setText(R.string.not_ready);
                        return;
                    } else if (!NetworkUtil.isNetworkAvailable(activity)) {
                        activity.binding.statusText.setText(R.string.no_network);
                        return;
                    } else if (activity.isAutoLoginPending() && (TextUtils.isEmpty(activity.binding.usernameInput.getText().toString()) || TextUtils.isEmpty(activity.binding.passwordInput.getText().toString()))) {
                        activity.binding.statusText.setText(R.string.credentials_missing);
                        return;
                    } else {
                        // The selected protocol needs its port or DNS fields filled in on the server entry.
                        if (!activity.vpnSettings.getServerType().equals("SERVER_TYPE_v2ray") && !activity.vpnSettings.getServerType().equals("SERVER_TYPE_UDP_HYSTERIA_V1") && !activity.vpnSettings.getServerType().equals("SERVER_TYPE_OPENVPN") && ((activity.vpnSettings.getProtocolType() == 3 && activity.vpnSettings.getServerType().equals("SERVER_TYPE_OVPN") && TextUtils.isEmpty(tcpPort)) || ((activity.vpnSettings.getProtocolType() == 3 && activity.vpnSettings.getServerType().equals("SERVER_TYPE_SSH") && TextUtils.isEmpty(sshPort)) || ((activity.vpnSettings.getProtocolType() == 4 && TextUtils.isEmpty(sslPort)) || ((activity.vpnSettings.getProtocolType() == 5 && TextUtils.isEmpty(sslPort)) || ((activity.vpnSettings.getProtocolType() == 6 && TextUtils.isEmpty(sslPort)) || (activity.vpnSettings.getServerType().equals("SERVER_TYPE_DNS") && (TextUtils.isEmpty(nameServer) || TextUtils.isEmpty(publicKey) || TextUtils.isEmpty(serverDns))))))))) {
                            activity.binding.statusText.setText(R.string.server_field_missing);
                            return;
                        }
                        // Capacity counts come from the OnlineStatus preferences, under keys
                        // ending in the server position; both default to 0.
                        int serverPosition = activity.preferences.prefs.getInt("SERVER_POSITION", 0);
                        int onlines = activity.getSharedPreferences("OnlineStatus", Context.MODE_PRIVATE).getInt("onlines_" + serverPosition, 0);
                        int limit = activity.getSharedPreferences("OnlineStatus", Context.MODE_PRIVATE).getInt("limite_" + serverPosition, 0);
                        // Example: onlines 50 and limit 50 blocks with the full message; onlines 3
                        // and limit 0 also blocks; both at 0 skips the check and lets the
                        // connection go ahead.
                        if ((onlines != 0 || limit != 0) && onlines >= limit) {
                            Toast.makeText(activity, R.string.server_full, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        activity.startVpn();
                        return;
                    }
                } catch (JSONException unused2) {
                    return;
                }
            }
        }
    }
}
