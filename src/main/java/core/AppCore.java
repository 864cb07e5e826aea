package core;

import android.content.Context;

/**
 * The OpenVPN screen's process-wide core, made once from the application context.
 */
public final class AppCore {
    private static AppCore instance;

    public final Context context;

    private AppCore(Context context) {
        this.context = context;
    }

    public static synchronized AppCore getInstance(Context context) {
        if (instance == null) {
            instance = new AppCore(context.getApplicationContext());
        }
        return instance;
    }
}
