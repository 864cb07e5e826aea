package ads;

import com.google.android.gms.internal.ads.np;

/**
 * Stand-in for the AdMob SDK's full-screen content callback: shown, dismissed or failed to show.
 */
public abstract class FullScreenCallback {
    public void onShowed() {
    }

    public void onDismissed() {
    }

    public void onFailedToShow(np error) {
    }
}
