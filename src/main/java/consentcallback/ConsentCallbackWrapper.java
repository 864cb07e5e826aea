package consentcallback;

import android.util.Log;

import java.util.function.Consumer;

import consentdata.ConsentHolder;

/**
 * The consent request has failed: it ends, and the error is logged.
 */
public final class ConsentCallbackWrapper implements Consumer<String> {
    public final ConsentHolder params;

    public ConsentCallbackWrapper(ConsentHolder params) {
        this.params = params;
    }

    @Override
    public void accept(String error) {
        synchronized (params.consentState.lock) {
            params.consentState.requestStarted = false;
        }
        Log.w("Consent", "consent info update failed: " + error);
    }
}
