package net.alrolin.openvpn;

/**
 * Stand-in for the OpenVPN 3 core's transport statistics: bytes in and out, and the milliseconds
 * since the last packet arrived (-1 before any).
 */
public final class ClientAPI_TransportStats {
    private final long bytesIn;
    private final long bytesOut;
    private final long lastPacketReceived;

    public ClientAPI_TransportStats(long bytesIn, long bytesOut, long lastPacketReceived) {
        this.bytesIn = bytesIn;
        this.bytesOut = bytesOut;
        this.lastPacketReceived = lastPacketReceived;
    }

    public long getBytesIn() {
        return bytesIn;
    }

    public long getBytesOut() {
        return bytesOut;
    }

    public long getLastPacketReceived() {
        return lastPacketReceived;
    }
}
