package vpnstate;

/**
 * A screen that follows the tunnel's state: its messages, and the OpenVPN path's request for the
 * client certificate choice that starts the OpenVPN connection.
 */
public interface ClientCallbacks {
    void showMessage(String message);

    void onClientCertRequired();
}
