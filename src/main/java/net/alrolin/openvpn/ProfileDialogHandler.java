/*
 * Deletes a profile when its confirmation is accepted. It removes the .ovpn file and the username
 * and auth settings kept under the profile's name, asks the bound service to reload its profiles,
 * then refreshes the screen with no profile to select.
 */
package net.alrolin.openvpn;

import android.content.DialogInterface;

import model.Profile;

/**
 * The OpenVPN screen's profile dialogs: kind 1 deletes the named profile, with its saved
 * credentials, once the delete is confirmed.
 */
public final class ProfileDialogHandler implements DialogInterface.OnClickListener {
    public final OpenVPNClient client;
    public final String profileName;
    public final int kind;

    public ProfileDialogHandler(OpenVPNClient client, String profileName, int kind) {
        this.client = client;
        this.profileName = profileName;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ProfileList profiles = client.getProfileList();
        Profile profile = profiles == null ? null : profiles.getByName(profileName);
        // An unbound service or a profile that is already gone makes the click do nothing.
        if (profile == null) {
            return;
        }
        profile.file.delete();
        client.prefs.remove("username." + profileName);
        client.prefs.remove("auth." + profileName);
        client.boundService.refreshProfiles();
        client.updateUi(0x10000, null, client.isConnectionActive());
    }
}
