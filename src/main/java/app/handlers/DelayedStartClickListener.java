/*
 * Closes the popup sheet, then one second later runs a kind-2 ProgressTask with the stored JSON
 * and a new progress dialog.
 */
package app.handlers;

import android.os.Handler;
import android.view.View;

import com.valrinia.uncvpn.MainActivity;

import jobs.ProgressTask;
import org.json.JSONObject;
import sheet.PopupSheet;

public final class DelayedStartClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final PopupSheet dialog;
    public final JSONObject json;

    public DelayedStartClickListener(MainActivity activity, PopupSheet dialog, JSONObject json) {
        this.activity = activity;
        this.dialog = dialog;
        this.json = json;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        dialog.dismiss();
        // The no-argument Handler is bound to the thread that runs onClick. The progress dialog is
        // created now, while the task starts only after the delay.
        new Handler().postDelayed(new ProgressTask(activity, json, activity.createProgressDialog(activity), 2), 1000L);
    }
}
