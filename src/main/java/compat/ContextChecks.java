package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Context checks across API levels.
 */
public final class ContextChecks {
    public static final Object LOCK = new Object();

    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
