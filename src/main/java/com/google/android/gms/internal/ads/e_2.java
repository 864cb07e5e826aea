package com.google.android.gms.internal.ads;

/**
 * A pair of byte counts: a received, b sent.
 */
public final class e_2 {
    public final long a;
    public final long b;

    public e_2(long a, long b) {
        this.a = a;
        this.b = b;
    }
}
