package manager;

/**
 * Process-wide state of the main screen: the component that gives its in-app update manager, made
 * once, and the traffic counters' baselines of the Hysteria tunnel.
 */
public final class ConsentManagerProvider {
    public static ManagerComponent component;
    public static long lastRxBytes;
    public static long lastTxBytes;
}
