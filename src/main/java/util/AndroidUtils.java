package util;

import android.content.Context;
import android.content.Intent;

/**
 * Service start and byte formatting for the OpenVPN screen.
 */
public final class AndroidUtils {
    public static void startServiceCompat(Context context, Intent intent) {
        context.startService(intent);
    }

    public static String formatBytes(long bytes) {
        return ViewUtils.formatBytes(bytes, null);
    }
}
