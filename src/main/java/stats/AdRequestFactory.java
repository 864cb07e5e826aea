package stats;

/**
 * Builds the ad requests that the ad stand-ins load (the kind is the request's option set), and
 * holds the one traffic snapshot of the process that the tunnel and the main screen share.
 */
public final class AdRequestFactory {
    private static final AdRequestFactory INSTANCE = new AdRequestFactory(0);

    public final int kind;
    private final TrafficSnapshot trafficSnapshot = new TrafficSnapshot();

    public AdRequestFactory(int kind) {
        this.kind = kind;
    }

    public static AdRequestFactory getInstance() {
        return INSTANCE;
    }

    public TrafficSnapshot getTrafficSnapshot() {
        return trafficSnapshot;
    }
}
