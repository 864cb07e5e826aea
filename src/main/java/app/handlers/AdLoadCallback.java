/*
 * Receives interstitial load results for MainActivity. It stores the loaded ad in the slot chosen
 * by kind and attaches an AdFullScreenCallback, so dismissing that ad loads the next one.
 */
package app.handlers;

import com.valrinia.uncvpn.MainActivity;

import adload.LoadCallback;
import ads.LoadFailure;
import interstitial.AdInstance;

/**
 * Kind 0 fills the secondary interstitial slot and any other kind fills the interstitial slot. A
 * load failure empties the slot so no stale ad remains.
 */
public final class AdLoadCallback extends LoadCallback {
    public final int kind;
    public final MainActivity activity;

    public AdLoadCallback(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onFailedToLoad(LoadFailure failure) {
        switch (this.kind) {
            case 0:
                this.activity.secondaryInterstitialAd = null;
                return;
            default:
                this.activity.interstitialAd = null;
                return;
        }
    }

    @Override
    public final void onLoaded(Object obj) {
        int i = this.kind;
        AdInstance ad = (AdInstance) obj;
        switch (i) {
            case 0:
                this.activity.secondaryInterstitialAd = ad;
                // Callback kind 0 reloads the secondary slot on dismissal, so this slot refills
                // itself after each showing.
                ad.setCallback(new AdFullScreenCallback(this, 0));
                return;
            default:
                this.activity.interstitialAd = ad;
                // Callback kind 2 does the same for the main interstitial slot.
                ad.setCallback(new AdFullScreenCallback(this, 2));
                return;
        }
    }
}
