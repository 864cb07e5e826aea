package util;

import android.content.res.Resources;

import java.util.Locale;

/**
 * Formats a byte count for display, as B, KB, MB, GB or TB.
 */
public final class ViewUtils {
    public static String formatBytes(long bytes, Resources resources) {
        if (bytes < 1024L) {
            return bytes + " B";
        }
        int exponent = Math.min((int) (Math.log(bytes) / Math.log(1024)), 4);
        return String.format(Locale.ENGLISH, "%.1f %cB", bytes / Math.pow(1024, exponent), "KMGT".charAt(exponent - 1));
    }
}
