/*
 * Reacts to a full-screen ad being dismissed, failing to show or being shown, and the kind field
 * decides whose state each event touches. Kinds 0 and 2 come from AdLoadCallback and reload the
 * secondary or primary interstitial when the ad is dismissed. Kind 3 resets an AppOpenAdManager
 * and loads a fresh ad. Kind 1 holds a MainActivity and acts only when an ad fails to show. Kind
 * 4, set by the adapter constructor, sends events to the adapter listener after a main-thread
 * check.
 */
package app.handlers;

import android.os.RemoteException;
import android.util.Log;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.np;
import com.google.android.gms.internal.ads.qt;
import com.valrinia.uncvpn.MainActivity;

import ads.FullScreenCallback;
import logging.AdLog;
import mediation.AdapterListener;

public final class AdFullScreenCallback extends FullScreenCallback {
    /**
     * Picks the branch in every callback: 0 and 2 expect an AdLoadCallback target, 1 a
     * MainActivity, 3 an AppOpenAdManager, and any other value reaches the default branches.
     */
    public final int kind;
    public final Object target;

    public AdFullScreenCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Always sets kind 4 and keeps only the listener as the target; the adapter argument is not
     * stored.
     */
    public AdFullScreenCallback(AbstractAdViewAdapter adapter, AdapterListener listener) {
        this.kind = 4;
        this.target = listener;
    }

    @Override
    public final void onDismissed() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                MainActivity activity = ((AdLoadCallback) obj).activity;
                activity.loadSecondaryInterstitialAd();
                return;
            case 1:
                return;
            case 2:
                MainActivity activity2 = ((AdLoadCallback) obj).activity;
                activity2.loadInterstitialAd();
                return;
            case 3:
                AppOpenAdManager manager = (AppOpenAdManager) obj;
                // Drops the spent ad and clears the showing flag before asking for the next ad, so
                // the manager holds no used ad. loadAd gets null as its argument.
                manager.appOpenAd = null;
                manager.isShowingAd = false;
                Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
                manager.loadAd(null);
                return;
            default:
                qt adapterListener = (qt) obj;
                // Throws if this is not the main thread, before the listener is touched. A
                // RemoteException from the call is logged and then swallowed.
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                AdLog.info("Adapter called onAdClosed.");
                try {
                    adapterListener.b.c();
                    return;
                } catch (RemoteException e) {
                    AdLog.warn("#007 Could not call remote method.", e);
                    return;
                }
        }
    }

    @Override
    public void onFailedToShow(np error) {
        switch (this.kind) {
            case 1:
                ((MainActivity) this.target).adLoader = null;
                return;
            case 3:
                AppOpenAdManager manager = (AppOpenAdManager) this.target;
                manager.appOpenAd = null;
                manager.isShowingAd = false;
                // Does the same reset as on dismissal, but the log line carries the failure's
                // detail.
                Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + error.d);
                manager.loadAd(null);
                return;
            default:
                return;
        }
    }

    @Override
    public void onShowed() {
        switch (this.kind) {
            case 1:
                return;
            case 3:
                Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
                return;
            // Only kind 4 passes the open event on; kinds 0 and 2 fall to the default branch and
            // do nothing here.
            case 4:
                qt adapterListener = (qt) this.target;
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                AdLog.info("Adapter called onAdOpened.");
                try {
                    adapterListener.b.q();
                    return;
                } catch (RemoteException e) {
                    AdLog.warn("#007 Could not call remote method.", e);
                    return;
                }
            default:
                return;
        }
    }
}
