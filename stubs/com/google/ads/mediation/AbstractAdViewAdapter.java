package com.google.ads.mediation;

/**
 * Stand-in for the AdMob mediation adapter base class; it is only named as a parameter type.
 */
public abstract class AbstractAdViewAdapter {
}
