package startup;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the AdMob SDK's initialisation, which the OpenVPN screen starts before it loads its
 * ads. There is no SDK to start; it only logs.
 */
public final class AppInitializer {
    public AppInitializer(Context context) {
        Log.d("AppInitializer", "ads initialised for " + context.getPackageName());
    }
}
