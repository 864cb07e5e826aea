package model;

/**
 * An OpenVPN connection's duration and byte counts.
 */
public final class TrafficStats {
    public int durationSeconds;
    public long bytesIn;
    public long bytesOut;
}
