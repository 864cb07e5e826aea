package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import adload.LoadCallback;
import ads.AdRequest;
import ads.FullScreenCallback;
import ads.RewardListener;

/**
 * Stand-in for the AdMob SDK's rewarded ad (the SDK is not served). It loads at once; showing it
 * reports the show, grants the reward and reports the dismissal.
 */
public final class Wc {
    public final String adUnitId;
    public FullScreenCallback callback;

    public Wc(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads a rewarded ad for the unit and hands it to the callback. */
    public static void a(Context context, String adUnitId, AdRequest request, LoadCallback callback) {
        Log.d("Wc", "loaded " + adUnitId);
        callback.onLoaded(new Wc(adUnitId));
    }

    public void show(Activity activity, RewardListener listener) {
        if (callback != null) {
            callback.onShowed();
        }
        listener.onRewardEarned();
        if (callback != null) {
            callback.onDismissed();
        }
    }
}
