package net.alrolin.openvpn;

/**
 * Stand-in for the OpenVPN 3 core's connection event: its name (CONNECTING, CONNECTED, ...), its
 * detail, and whether it is an error.
 */
public final class ClientAPI_Event {
    private final String name;
    private final String info;
    private final boolean error;

    public ClientAPI_Event(String name, String info, boolean error) {
        this.name = name;
        this.info = info;
        this.error = error;
    }

    public String getName() {
        return name;
    }

    public String getInfo() {
        return info;
    }

    public boolean getError() {
        return error;
    }
}
