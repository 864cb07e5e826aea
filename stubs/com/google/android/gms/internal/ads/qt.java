package com.google.android.gms.internal.ads;

import mediation.AdapterListener;

/**
 * Stand-in for the AdMob mediation adapter listener; b is the listener (Oa) it forwards to.
 */
public final class qt implements AdapterListener {
    public final Oa b;

    public qt(Oa listener) {
        this.b = listener;
    }
}
