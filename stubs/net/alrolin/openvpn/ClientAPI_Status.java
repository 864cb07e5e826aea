package net.alrolin.openvpn;

/**
 * Stand-in for the OpenVPN 3 core's result of a call: whether it failed and why.
 */
public final class ClientAPI_Status {
    private final boolean error;
    private final String message;

    public ClientAPI_Status(boolean error, String message) {
        this.error = error;
        this.message = message;
    }

    public boolean getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
