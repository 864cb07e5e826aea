package net.alrolin.openvpn;

/**
 * Stand-in for the OpenVPN 3 core's client configuration: the profile's text, the connect
 * timeout in seconds (0 for the default) and the HTTP proxy to reach the server through (no host
 * for none).
 */
public final class ClientAPI_Config {
    private String content = "";
    private int connTimeout;
    private String proxyHost = "";
    private String proxyPort = "";
    private String proxyUsername = "";
    private String proxyPassword = "";

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setConnTimeout(int seconds) {
        this.connTimeout = seconds;
    }

    public int getConnTimeout() {
        return connTimeout;
    }

    public void setProxyHost(String host) {
        this.proxyHost = host;
    }

    public String getProxyHost() {
        return proxyHost;
    }

    public void setProxyPort(String port) {
        this.proxyPort = port;
    }

    public String getProxyPort() {
        return proxyPort;
    }

    public void setProxyUsername(String username) {
        this.proxyUsername = username;
    }

    public String getProxyUsername() {
        return proxyUsername;
    }

    public void setProxyPassword(String password) {
        this.proxyPassword = password;
    }

    public String getProxyPassword() {
        return proxyPassword;
    }
}
