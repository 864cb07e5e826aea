package net.alrolin.openvpn;

/**
 * Stand-in for the OpenVPN 3 core's credentials for a profile that asks for them.
 */
public final class ClientAPI_ProvideCreds {
    private String username = "";
    private String password = "";

    public void setUsername(String username) {
        this.username = username == null ? "" : username;
    }

    public String getUsername() {
        return username;
    }

    public void setPassword(String password) {
        this.password = password == null ? "" : password;
    }
}
