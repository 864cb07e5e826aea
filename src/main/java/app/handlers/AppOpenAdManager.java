package app.handlers;

import android.content.Context;

import adload.LoadCallback;
import ads.AdRequest;
import interstitial.AdInstance;
import stats.AdRequestFactory;

/**
 * Keeps the app-open ad: the ad once loaded, and whether it is showing. loadAd asks for a new ad
 * when none is kept. No screen starts it yet.
 */
public final class AppOpenAdManager {
    public Object appOpenAd;
    public boolean isShowingAd;

    public void loadAd(Context context) {
        if (appOpenAd != null) {
            return;
        }
        AdInstance.load(context, "YOUR_APP_OPEN_AD_UNIT_ID", new AdRequest(new AdRequestFactory(17)), new LoadCallback() {
            @Override
            public void onLoaded(Object ad) {
                appOpenAd = ad;
            }
        });
    }
}
