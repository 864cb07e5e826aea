/*
 * Logs the failure message of an ad that could not load under the AdMob tag and does nothing else.
 */
package app.handlers;

import android.util.Log;

import ads.AdEventListener;
import ads.LoadFailure;

public final class AdLoadFailureCallback extends AdEventListener {
    @Override
    public final void onFailedToLoad(LoadFailure failure) {
        Log.e("AdMob", "Ad failed to load: " + failure.message);
    }
}
