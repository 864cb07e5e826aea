package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/**
 * Stand-in for the AdMob mediation listener that an adapter forwards to: c reports the ad closed,
 * q reports it opened.
 */
public interface Oa {
    void c() throws RemoteException;

    void q() throws RemoteException;
}
