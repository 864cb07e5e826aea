package interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import adload.LoadCallback;
import ads.AdRequest;
import ads.FullScreenCallback;

/**
 * Stand-in for the AdMob SDK's interstitial ad (the SDK is not served). It loads at once, and
 * showing it reports the show and then the dismissal, as if the user had closed it.
 */
public final class AdInstance {
    public final String adUnitId;
    public FullScreenCallback callback;

    public AdInstance(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, LoadCallback callback) {
        Log.d("AdInstance", "loaded " + adUnitId);
        callback.onLoaded(new AdInstance(adUnitId));
    }

    public void setCallback(FullScreenCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        Log.d("AdInstance", "shown " + adUnitId);
        if (callback != null) {
            callback.onShowed();
            callback.onDismissed();
        }
    }
}
