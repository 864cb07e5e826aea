package config;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import prefs.PreferenceStore;

/**
 * The server config last fetched from the backend, kept in the settings so that the tunnel
 * service reads the same servers as the screen: its Servers and Networks, or null before any.
 */
public final class ServerData {
    public static final String KEY = "server_config";

    private final PreferenceStore store;

    public ServerData(PreferenceStore store) {
        this.store = store;
    }

    private JSONObject config() {
        try {
            return new JSONObject(store.getString(KEY, null));
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    public JSONArray getServers() {
        JSONObject config = config();
        return config == null ? null : config.optJSONArray("Servers");
    }

    public JSONArray getNetworks() {
        JSONObject config = config();
        return config == null ? null : config.optJSONArray("Networks");
    }

    public JSONObject getSelectedServer() throws JSONException {
        return getServers().getJSONObject(store.prefs.getInt("SERVER_POSITION", 0));
    }

    public void save(JSONObject config) {
        store.putString(KEY, config.toString());
    }
}
