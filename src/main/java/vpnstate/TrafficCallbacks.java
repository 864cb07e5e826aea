package vpnstate;

/**
 * A screen that shows the tunnel's byte counts.
 */
public interface TrafficCallbacks {
    void onTrafficUpdate(long received, long sent);
}
