package checks;

import android.os.Looper;

/**
 * Stand-in for the AdMob SDK's main-thread check.
 */
public final class ThreadCheck {
    public static void ensureMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
