package model;

import java.io.File;

/**
 * An OpenVPN profile in the app's files, with the facts the core read from its text: the host its
 * online count comes from (description), whether it logs in without credentials, a username fixed
 * by the profile, and whether it connects without a client certificate.
 */
public final class Profile {
    public final String name;
    public final String description;
    public final boolean autologin;
    public final String fixedUsername;
    public final boolean clientCertDisabled;
    public final File file;
    public String pendingResponse;

    public Profile(String name, String description, boolean autologin, String fixedUsername,
            boolean clientCertDisabled, File file) {
        this.name = name;
        this.description = description;
        this.autologin = autologin;
        this.fixedUsername = fixedUsername;
        this.clientCertDisabled = clientCertDisabled;
        this.file = file;
    }

    /** Nothing to ask the user: it logs in by itself and fixes no username to show. */
    public boolean requiresNoCredentials() {
        return autologin && (fixedUsername == null || fixedUsername.isEmpty());
    }
}
