package net.alrolin.openvpn;

/**
 * Stand-in for the OpenVPN 3 core's result of a call: whether it failed and why.
 */
public final class ClientAPI_Status {
    public final boolean error;
    public final String message;

    public ClientAPI_Status(boolean error, String message) {
        this.error = error;
        this.message = message;
    }
}
