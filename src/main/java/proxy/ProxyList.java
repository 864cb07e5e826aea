/*
 * Holds the saved proxies in name order, loads them from proxies.json on construction, and writes
 * the whole set back in save. select, remove and direct edits set dirty, and save does nothing
 * until something is dirty, so callers change entries first and then call save. select and remove
 * keep the selection on an existing entry or null.
 */
package proxy;

import android.content.Context;

import com.valrinia.uncvpn.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import net.alrolin.openvpn.ProxyCredentials;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The saved proxies by name, and the one selected (none when the built-in "none" entry is). They
 * are kept in proxies.json in the app's files; save() writes them when they have changed.
 */
public final class ProxyList {
    public final TreeMap<String, ProxyCredentials> entries = new TreeMap<>();
    public final String noneLabel;
    public boolean dirty;
    private final File file;
    private String selected;

    public ProxyList(Context context) {
        this.noneLabel = context.getString(R.string.proxy_none);
        this.file = new File(context.getFilesDir(), "proxies.json");
        try {
            // A missing or malformed file leaves nothing selected; any proxies parsed before the
            // error are kept.
            JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            JSONObject proxies = json.getJSONObject("proxies");
            for (Iterator<String> names = proxies.keys(); names.hasNext(); ) {
                String name = names.next();
                JSONObject entry = proxies.getJSONObject(name);
                ProxyCredentials proxy = new ProxyCredentials();
                proxy.host = entry.optString("host");
                proxy.port = entry.optString("port");
                proxy.username = entry.optString("username");
                proxy.password = entry.optString("password");
                entries.put(name, proxy);
            }
            // Going through select drops a saved name that has no entry.
            select(json.optString("selected", null));
        } catch (IOException | JSONException e) {
            // No saved proxies yet.
        }
        // Loading counts as no change, even though select may have set dirty.
        dirty = false;
    }

    /** The selected proxy's name; with none selected, the none entry's label if orNone, else null. */
    public String getSelectedName(boolean orNone) {
        // For example, with nothing selected, true gives the none label and false gives null.
        return selected != null ? selected : orNone ? noneLabel : null;
    }

    public boolean isBuiltin(String name) {
        return noneLabel.equals(name);
    }

    public ProxyCredentials get(String name) {
        return name == null ? null : entries.get(name);
    }

    public void select(String name) {
        String choice = name != null && entries.containsKey(name) ? name : null;
        // Only a real change of selection sets dirty; selecting the current name again, or null
        // when nothing is selected, leaves it unchanged.
        if (choice == null ? selected != null : !choice.equals(selected)) {
            selected = choice;
            dirty = true;
        }
    }

    public void remove(String name) {
        if (entries.remove(name) != null) {
            // Running select on the current choice clears it when the removed proxy was the
            // selected one.
            select(selected);
            dirty = true;
        }
    }

    public void save() {
        if (!dirty) {
            return;
        }
        try {
            JSONObject proxies = new JSONObject();
            for (Map.Entry<String, ProxyCredentials> entry : entries.entrySet()) {
                ProxyCredentials proxy = entry.getValue();
                proxies.put(entry.getKey(), new JSONObject().put("host", proxy.host).put("port", proxy.port)
                        .put("username", proxy.username).put("password", proxy.password));
            }
            // A null selection passed to JSONObject.put removes the key, so the file then has no
            // selected entry.
            JSONObject json = new JSONObject().put("proxies", proxies).put("selected", selected);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(json.toString().getBytes(StandardCharsets.UTF_8));
            }
            // Cleared only after the whole file has been written.
            dirty = false;
        } catch (IOException | JSONException e) {
            // Still dirty: the next save tries again.
        }
    }
}
