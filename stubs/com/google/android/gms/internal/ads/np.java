package com.google.android.gms.internal.ads;

/**
 * Stand-in for the AdMob SDK's ad error; d is its message.
 */
public final class np {
    public final String d;

    public np(String message) {
        this.d = message;
    }
}
