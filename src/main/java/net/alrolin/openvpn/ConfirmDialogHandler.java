/*
 * Handles the positive button of two confirmation dialogs on the OpenVPN screen. With a proxy
 * list, it deletes the named proxy and saves the list. Otherwise it renames the named profile's
 * file to the trimmed text typed. Either way the screen is refreshed afterwards, selecting the new
 * profile name when a rename succeeded.
 */
package net.alrolin.openvpn;

import android.content.DialogInterface;
import android.widget.EditText;

import java.io.File;

import model.Profile;
import proxy.ProxyList;

/**
 * The OpenVPN screen's confirmations: renaming a profile to the name typed (its saved credentials
 * follow it), or deleting a saved proxy.
 */
public final class ConfirmDialogHandler implements DialogInterface.OnClickListener {
    public final OpenVPNClient client;
    public final String name;
    public final EditText nameEdit;
    public final ProxyList proxyList;

    public ConfirmDialogHandler(OpenVPNClient client, String profileName, EditText nameEdit) {
        this.client = client;
        this.name = profileName;
        this.nameEdit = nameEdit;
        this.proxyList = null;
    }

    public ConfirmDialogHandler(OpenVPNClient client, ProxyList proxyList, String proxyName) {
        this.client = client;
        this.name = proxyName;
        this.nameEdit = null;
        this.proxyList = proxyList;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String selected = null;
        if (proxyList != null) {
            proxyList.remove(name);
            proxyList.save();
        } else {
            // The text is trimmed, so typing "  work " renames the file to work.ovpn.
            selected = rename(nameEdit.getText().toString().trim());
        }
        client.updateUi(0x10000, selected, client.isConnectionActive());
    }

    /** The profile's new name, or null when it keeps its own. */
    private String rename(String newName) {
        ProfileList profiles = client.getProfileList();
        Profile profile = profiles == null ? null : profiles.getByName(name);
        // The file is left alone when no service or profile is found, the name is empty, contains
        // a slash, belongs to another profile, or the file rename fails.
        if (profile == null || newName.isEmpty() || newName.contains("/") || profiles.getByName(newName) != null
                || !profile.file.renameTo(new File(profile.file.getParentFile(), newName + ".ovpn"))) {
            return null;
        }
        // Saved username and auth entries are keyed by profile name, so each existing one is
        // copied to the new key and the old key is removed.
        for (String key : new String[]{"username.", "auth."}) {
            String value = client.prefs.getString(key + name, null);
            if (value != null) {
                client.prefs.putString(key + newName, value);
                client.prefs.remove(key + name);
            }
        }
        client.boundService.refreshProfiles();
        return newName;
    }
}
