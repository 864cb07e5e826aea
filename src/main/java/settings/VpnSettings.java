package settings;

import org.json.JSONObject;

import prefs.PreferenceStore;

/**
 * The connection settings of the selected server: its server type (from SelectType), protocol
 * type, OpenVPN profile name, client certificate, host and port, and the login fields. They live
 * in the settings store so that the tunnel service reads what the screen chose.
 */
public final class VpnSettings {
    public final PreferenceStore settingsStore;

    public VpnSettings(PreferenceStore store) {
        this.settingsStore = store;
    }

    private PreferenceStore store() {
        return settingsStore;
    }

    private static String serverTypeOf(String selectType) {
        switch (selectType) {
            case "OpenVPN":
                return "SERVER_TYPE_OPENVPN";
            case "OVPN":
                return "SERVER_TYPE_OVPN";
            case "V2Ray":
                return "SERVER_TYPE_v2ray";
            case "UDP":
                return "SERVER_TYPE_UDP_HYSTERIA_V1";
            case "DNS":
                return "SERVER_TYPE_DNS";
            default:
                return "SERVER_TYPE_SSH";
        }
    }

    /** Takes the settings of a server entry and the login fields. */
    public void select(JSONObject server, String username, String password) {
        PreferenceStore store = store();
        String type = serverTypeOf(server.optString("SelectType"));
        // SSH and DNS servers are reached on the SSH port, or on the SSL port for protocols 4 to 6.
        String port = type.equals("SERVER_TYPE_SSH") || type.equals("SERVER_TYPE_DNS")
                ? server.optString(getProtocolType() >= 4 ? "SSLPort" : "SSHPort")
                : server.optString("TCPPort");
        String address = server.optString("ServerIP");
        store.putString("server_type", type);
        store.putString("profile_name", server.optString("Name"));
        store.putString("server_host", address.contains(":") ? address.substring(0, address.indexOf(':')) : address);
        store.putString("server_port", port);
        store.putString("sshUser", username);
        store.putString("sshPass", password);
    }

    public String getServerType() {
        return store().getString("server_type", "");
    }

    public int getProtocolType() {
        return store().prefs.getInt("protocol_type", 3);
    }

    public String getStringValue(String key) {
        return store().getString(key, "");
    }

    public String getProfileName() {
        return store().getString("profile_name", "");
    }

    public String getClientCert() {
        return store().getString("client_cert", "");
    }

    public boolean getGoogleDnsFallback() {
        return store().getBoolean("google_dns_fallback", true);
    }
}
