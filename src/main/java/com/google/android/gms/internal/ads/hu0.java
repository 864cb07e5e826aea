/*
 * Proxy for a remote Binder interface: each method writes its arguments into a Parcel from d0,
 * then passes it to M1 with a fixed transaction code, so argument order and codes must match the
 * receiving side.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;

public final class hu0 extends aa implements iu0 {
    public hu0(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.gass.internal.clearcut.IGassClearcut", 0);
    }

    @Override
    public final void E(int i) {
        Parcel parcel = d0();
        parcel.writeInt(i);
        M1(parcel, 6);
    }

    @Override
    public final void L1(byte[] bArr) {
        Parcel parcel = d0();
        parcel.writeByteArray(bArr);
        M1(parcel, 5);
    }

    @Override
    public final void P2(a3.b_2 wrapper, String str) {
        Parcel parcel = d0();
        ca.e(parcel, wrapper);
        parcel.writeString(str);
        // A null second string always follows str, so code 8 always carries two strings after the
        // wrapper.
        parcel.writeString(null);
        M1(parcel, 8);
    }

    @Override
    public final void p() {
        M1(d0(), 3);
    }

    @Override
    public final void x(int i) {
        Parcel parcel = d0();
        parcel.writeInt(i);
        M1(parcel, 7);
    }

    @Override
    public final void x2() {
        Parcel parcel = d0();
        // Code 4 always sends a null int array as its only argument.
        parcel.writeIntArray(null);
        M1(parcel, 4);
    }
}
