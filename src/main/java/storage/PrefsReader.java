/*
 * Each getter passes its key and default straight to the wrapped SharedPreferences. So the default
 * comes back only when the key is absent, and a stored value of another type throws
 * ClassCastException.
 */
package storage;

import android.content.SharedPreferences;

/**
 * Reads the app's shared preferences; edit() gives the PrefsEditor that writes them.
 */
public final class PrefsReader {
    public final SharedPreferences preferences;

    public PrefsReader(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    /**
     * Every call wraps a fresh platform editor, so a batch of puts and its apply belong on one
     * returned PrefsEditor.
     */
    public PrefsEditor edit() {
        return new PrefsEditor(preferences.edit());
    }
}
