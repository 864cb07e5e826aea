package com.google.android.gms.internal.ads;

/**
 * A pair of byte counts: received and sent.
 */
public final class ByteCounts {
    public final long received;
    public final long sent;

    public ByteCounts(long received, long sent) {
        this.received = received;
        this.sent = sent;
    }
}
