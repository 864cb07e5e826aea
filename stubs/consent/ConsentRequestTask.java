package consent;

import android.app.Activity;

import com.google.android.gms.internal.ads.e0_2;

import java.util.function.Consumer;

/**
 * Stand-in for the consent SDK's consent-info request. There is no consent server: the request
 * completes at once, on the activity's main thread, with no form required.
 */
public final class ConsentRequestTask implements Runnable {
    public final ConsentComponent component;
    public final Activity activity;
    public final e0_2 debugSettings;
    public final Runnable onSuccess;
    public final Consumer<String> onFailure;
    public final int kind;

    public ConsentRequestTask(ConsentComponent component, Activity activity, e0_2 debugSettings,
            Runnable onSuccess, Consumer<String> onFailure, int kind) {
        this.component = component;
        this.activity = activity;
        this.debugSettings = debugSettings;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.runOnUiThread(onSuccess);
    }
}
