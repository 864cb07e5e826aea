package com.google.android.gms.internal.ads;

/**
 * Stand-in for the consent SDK's debug settings and their builder: b is the test-device flag.
 */
public final class e0_2 {
    public final int kind;
    public boolean b;

    public e0_2(int kind) {
        this.kind = kind;
    }

    public e0_2(e0_2 builder) {
        this.kind = builder.kind;
        this.b = builder.b;
    }
}
