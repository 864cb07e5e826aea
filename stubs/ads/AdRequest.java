package ads;

import stats.AdRequestFactory;

/**
 * Stand-in for the AdMob SDK's ad request (the SDK is not served). It only carries the builder it
 * was made from.
 */
public final class AdRequest {
    public final AdRequestFactory builder;

    public AdRequest(AdRequestFactory builder) {
        this.builder = builder;
    }
}
