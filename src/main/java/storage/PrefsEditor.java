/*
 * Wraps one SharedPreferences.Editor so that calls chain. Each put or remove queues a change on
 * that editor and returns this, so nothing is stored until apply.
 */
package storage;

import android.content.SharedPreferences;

/**
 * Writes the app's shared preferences; apply() saves what was put.
 */
public final class PrefsEditor {
    public final SharedPreferences.Editor editor;

    public PrefsEditor(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    public PrefsEditor putLong(String key, long value) {
        editor.putLong(key, value);
        return this;
    }

    public PrefsEditor putInt(String key, int value) {
        editor.putInt(key, value);
        return this;
    }

    public PrefsEditor putString(String key, String value) {
        editor.putString(key, value);
        return this;
    }

    public PrefsEditor putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        return this;
    }

    public PrefsEditor remove(String key) {
        editor.remove(key);
        return this;
    }

    /**
     * Commits the queued batch asynchronously, so a read right after it in this process already
     * sees the values.
     */
    public void apply() {
        editor.apply();
    }
}
