package ads;

/**
 * Stand-in for the AdMob SDK's banner listener. A banner reports either its load or its failure.
 */
public abstract class AdEventListener {
    public void onLoaded() {
    }

    public void onFailedToLoad(LoadFailure failure) {
    }
}
