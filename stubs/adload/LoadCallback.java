package adload;

import ads.LoadFailure;

/**
 * Stand-in for the AdMob SDK's full-screen ad load callback: the loaded ad, or the failure.
 */
public abstract class LoadCallback {
    public void onLoaded(Object ad) {
    }

    public void onFailedToLoad(LoadFailure failure) {
    }
}
