package consent;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for the consent SDK's (UMP) process-wide component: the consent state and the executor
 * its requests run on.
 */
public final class ConsentComponent {
    private static ConsentComponent instance;

    public final ConsentProvider consentStateProvider;
    public final Executor executor;

    private ConsentComponent() {
        this.consentStateProvider = new ConsentProvider(new ConsentState(this));
        this.executor = Executors.newSingleThreadExecutor();
    }

    public static synchronized ConsentComponent get(Context context) {
        if (instance == null) {
            instance = new ConsentComponent();
        }
        return instance;
    }
}
