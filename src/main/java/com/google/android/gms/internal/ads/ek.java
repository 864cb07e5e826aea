package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

import net.alrolin.openvpn.ClientCallback;
import prefs.PreferenceStore;
import storage.PrefsEditor;

/**
 * The OpenVPN screen's bonus countdown. a adds time to the saved end of the bonus; b shows the
 * time left each second and runs the callback when it is over. e is the running countdown.
 */
public final class ek {
    private static final String KEY = "bonus_end";

    public final Activity activity;
    public Object e;

    public ek(Activity activity) {
        this.activity = activity;
    }

    private PreferenceStore store() {
        return new PreferenceStore(activity);
    }

    /** Adds time from now, or from the end of the bonus while it lasts. */
    public void a(long millis) {
        long end = Math.max(store().prefs.getLong(KEY, 0L), System.currentTimeMillis()) + millis;
        ((PrefsEditor) store().prefs.edit()).putLong(KEY, end).apply();
    }

    /** Shows the time left in the view from now on; when there is none, the callback runs. */
    public void b(TextView view, ClientCallback callback) {
        if (e != null) {
            ((CountDownTimer) e).cancel();
            e = null;
        }
        long left = store().prefs.getLong(KEY, 0L) - System.currentTimeMillis();
        if (left <= 0) {
            show(view, 0L);
            callback.run();
            return;
        }
        e = new CountDownTimer(left, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                show(view, millisUntilFinished);
            }

            @Override
            public void onFinish() {
                show(view, 0L);
                e = null;
                callback.run();
            }
        }.start();
    }

    private static void show(TextView view, long millis) {
        long seconds = millis / 1000L;
        view.setText(String.format(Locale.ENGLISH, "%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60));
    }
}
