package prefs;

import android.content.Context;

import storage.PrefsReader;

/**
 * The app's settings, in its default shared preferences, shared by both screens and the services.
 * prefs reads them; the put methods write one value at once.
 */
public final class PreferenceStore {
    public final PrefsReader prefs;

    public PreferenceStore(Context context) {
        this.prefs = new PrefsReader(context.getSharedPreferences(
                context.getPackageName() + "_preferences", Context.MODE_PRIVATE));
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
