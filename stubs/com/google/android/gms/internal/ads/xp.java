package com.google.android.gms.internal.ads;

/**
 * Stand-in for an AdMob SDK ad controller; the OpenVPN screen only keeps a field of this type.
 */
public final class xp {
}
