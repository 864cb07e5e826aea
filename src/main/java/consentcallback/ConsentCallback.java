package consentcallback;

import android.app.Activity;
import android.util.Log;

import consentdata.ConsentHolder;

/**
 * The consent request has completed. No consent form is required, so the request only ends.
 */
public final class ConsentCallback implements Runnable {
    public final ConsentHolder params;
    public final Activity activity;

    public ConsentCallback(ConsentHolder params, Activity activity) {
        this.params = params;
        this.activity = activity;
    }

    @Override
    public void run() {
        synchronized (params.consentState.lock) {
            params.consentState.requestStarted = false;
        }
        Log.d("Consent", "consent info updated");
    }
}
