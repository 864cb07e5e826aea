package jobs;

import android.app.ProgressDialog;

import com.valrinia.uncvpn.MainActivity;

import org.json.JSONObject;

/**
 * Work that runs behind a progress dialog for a chosen JSON entry; mode 2 only closes the dialog
 * once the delay has passed.
 */
public final class ProgressTask implements Runnable {
    public final MainActivity activity;
    public final JSONObject entry;
    public final ProgressDialog dialog;
    public final int mode;

    public ProgressTask(MainActivity activity, JSONObject entry, ProgressDialog dialog, int mode) {
        this.activity = activity;
        this.entry = entry;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
