package ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.internal.ads.ByteCounts;
import com.valrinia.uncvpn.MainDetail;
import com.valrinia.uncvpn.R;
import com.valrinia.uncvpn.service.OpenVPNService;
import com.valrinia.uncvpn.service.VPNService;

import config.ServerData;
import net.alrolin.openvpn.ClientAPI_TransportStats;
import org.json.JSONException;
import prefs.PreferenceStore;
import settings.VpnSettings;
import stats.AdRequestFactory;
import stats.TrafficSnapshot;

/**
 * The main screen's base: its settings, the server config, the tunnel's traffic snapshot, and the
 * connections to the two tunnel services.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public PreferenceStore preferences;
    public ServerData serverData;
    public VpnSettings vpnSettings;
    public final TrafficSnapshot tunnelTraffic = AdRequestFactory.getInstance().getTrafficSnapshot();
    public OpenVPNService openVpnService;
    public VPNService vpnService;

    public final ServiceConnection openVpnConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            openVpnService = ((OpenVPNService.LocalBinder) binder).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            openVpnService = null;
        }
    };

    public final ServiceConnection vpnConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            vpnService = ((VPNService.LocalBinder) binder).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            vpnService = null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainDetail.load(this);
        preferences = new PreferenceStore(this);
        serverData = new ServerData(preferences);
        vpnSettings = new VpnSettings(preferences);
    }

    /** The bottom navigation has no items yet; any item is shown as selected. */
    public boolean onNavigationItemSelected(MenuItem item) {
        return true;
    }

    /** A connection can start once both tunnel services are bound. */
    public boolean checkConnectionReady() {
        return openVpnService != null && vpnService != null;
    }

    /** Bytes received and sent by the OpenVPN connection. */
    public ByteCounts getOpenVpnTraffic() {
        ClientAPI_TransportStats stats = openVpnService.client.transport_stats();
        return new ByteCounts(stats.getBytesIn(), stats.getBytesOut());
    }

    /**
     * Takes the selected server's settings with the login fields, and shows the OpenVPN config mark
     * only for the servers that connect through OpenVPN.
     */
    public void updateProtocolViews() {
        try {
            vpnSettings.select(serverData.getSelectedServer(),
                    preferences.getString("username_key", ""), preferences.getString("password_key", ""));
        } catch (JSONException e) {
            return;
        }
        String type = vpnSettings.getServerType();
        boolean openVpn = type.equals("SERVER_TYPE_OPENVPN") || type.equals("SERVER_TYPE_OVPN");
        findViewById(R.id.imageViewOpenVpnConfig).setVisibility(openVpn ? View.VISIBLE : View.GONE);
    }
}
