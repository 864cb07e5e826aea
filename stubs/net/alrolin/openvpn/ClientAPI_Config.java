package net.alrolin.openvpn;

/**
 * Stand-in for the OpenVPN 3 core's client configuration: the profile's text and the connect
 * timeout in seconds (0 for the default).
 */
public final class ClientAPI_Config {
    private String content = "";
    private int connTimeout;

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
}
