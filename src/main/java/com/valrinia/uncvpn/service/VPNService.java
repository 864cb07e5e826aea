package com.valrinia.uncvpn.service;

import android.content.Intent;
import android.net.VpnService;
import android.os.Binder;
import android.os.IBinder;

import com.valrinia.uncvpn.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import config.ServerData;
import engine.TunnelEngine;
import org.json.JSONException;
import org.json.JSONObject;
import prefs.PreferenceStore;
import settings.VpnSettings;
import stats.AdRequestFactory;
import stats.TrafficSnapshot;
import vpnstate.VpnState;

/**
 * The main screen's tunnel. startTunnel connects the selected server: OpenVPN servers through
 * OpenVPNService (the screen is asked for the client certificate choice, which sends the connect),
 * the others through their tunnel engine. stopTunnel ends it. Its state reaches the screens through
 * VpnState.
 */
public class VPNService extends VpnService {
    public final class LocalBinder extends Binder {
        public VPNService getService() {
            return VPNService.this;
        }
    }

    private final IBinder binder = new LocalBinder();
    private TunnelEngine engine;
    private boolean openVpn;

    @Override
    public IBinder onBind(Intent intent) {
        if (intent != null && SERVICE_INTERFACE.equals(intent.getAction())) {
            return super.onBind(intent);
        }
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent == null ? null : intent.getAction();
        if ("com.valrinia.uncvpn:startTunnel".equals(action)) {
            startTunnel();
        } else if ("com.valrinia.uncvpn:stopTunnel".equals(action)) {
            stopTunnel();
        }
        return START_NOT_STICKY;
    }

    private void startTunnel() {
        stopEngine();
        PreferenceStore store = new PreferenceStore(this);
        VpnSettings settings = new VpnSettings(store);
        JSONObject server;
        try {
            server = new ServerData(store).getSelectedServer();
        } catch (JSONException | NullPointerException e) {
            VpnState.updateState(false, getString(R.string.connection_failed, "no server"));
            return;
        }
        settings.select(server, store.getString("username_key", ""), store.getString("password_key", ""));
        VpnState.updateState(false, getString(R.string.connecting_to, server.optString("Name")));
        String type = settings.getServerType();
        openVpn = type.equals("SERVER_TYPE_OPENVPN") || type.equals("SERVER_TYPE_OVPN");
        int port;
        try {
            port = Integer.parseInt(settings.getStringValue("server_port"));
        } catch (NumberFormatException e) {
            VpnState.updateState(false, getString(R.string.connection_failed, "bad port"));
            return;
        }
        if (openVpn) {
            try {
                writeProfile(settings, port);
            } catch (IOException e) {
                VpnState.updateState(false, getString(R.string.connection_failed, e.getMessage()));
                return;
            }
            VpnState.requestClientCert();
            return;
        }
        TrafficSnapshot traffic = AdRequestFactory.getInstance().getTrafficSnapshot();
        engine = new TunnelEngine(settings.getStringValue("server_host"), port, 10000, traffic, new TunnelEngine.Listener() {
            @Override
            public void onConnected() {
                VpnState.updateState(true, getString(R.string.connected));
            }

            @Override
            public void onStopped(String error) {
                if (error != null) {
                    VpnState.updateState(false, getString(R.string.connection_failed, error));
                }
            }
        });
        new Thread(engine, "tunnel").start();
    }

    /** The OpenVPN profile of the selected server, named after it, that OpenVPNService connects. */
    private void writeProfile(VpnSettings settings, int port) throws IOException {
        String text = "client\ndev tun\nproto tcp\nremote " + settings.getStringValue("server_host") + " " + port + "\n"
                + (settings.getStringValue("sshUser").isEmpty() ? "" : "auth-user-pass\n");
        File file = new File(OpenVPNService.profileDir(this), settings.getProfileName() + ".ovpn");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    private void stopTunnel() {
        if (openVpn) {
            startService(new Intent(this, OpenVPNService.class).setAction(OpenVPNService.ACTION_DISCONNECT));
        }
        stopEngine();
        AdRequestFactory.getInstance().getTrafficSnapshot().reset();
        VpnState.updateState(false, getString(R.string.disconnected));
    }

    private void stopEngine() {
        if (engine != null) {
            engine.stop();
            engine = null;
        }
    }
}
