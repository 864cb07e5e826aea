/*
 * Holds only the few profile facts the stub's evaluate fills in, while the core's evaluation
 * reports many more.
 */
package net.alrolin.openvpn;

/**
 * Stand-in for the OpenVPN 3 core's profile evaluation: the few facts the app reads from a profile.
 */
public final class ClientAPI_EvalConfig {
    public boolean error;
    public String message = "";
    public String remoteHost = "";
    public int remotePort = 1194;
    public boolean autologin = true;
    public String userlockedUsername = "";
    public boolean clientCertDisabled;
    public boolean tap;

    public boolean getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public String getRemoteHost() {
        return remoteHost;
    }

    public boolean getAutologin() {
        return autologin;
    }

    public String getUserlockedUsername() {
        return userlockedUsername;
    }

    public boolean getClientCertDisabled() {
        return clientCertDisabled;
    }
}
