package net.alrolin.openvpn;

/**
 * A saved proxy: its host, port and credentials.
 */
public final class ProxyCredentials {
    public String host = "";
    public String port = "";
    public String username = "";
    public String password = "";
}
