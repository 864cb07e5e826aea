/*
 * Handles the two action buttons of a popup sheet. Kind 0 closes the sheet and loads a rewarded
 * ad, passing a progress dialog to a RewardAdLoadListener. Any other kind closes the sheet and
 * wipes the app's data.
 */
package app.handlers;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.view.View;

import com.google.android.gms.internal.ads.Wc;
import com.valrinia.uncvpn.MainActivity;

import ads.AdRequest;
import alert.BaseDialog;
import sheet.PopupSheet;
import stats.AdRequestFactory;

public final class DialogActionClickListener implements View.OnClickListener {

    public final int kind;
    public final MainActivity activity;
    public final PopupSheet dialog;

    public DialogActionClickListener(MainActivity activity, PopupSheet dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        BaseDialog dialog = this.dialog;
        MainActivity activity = this.activity;
        switch (kind) {
            case 0:
                int i = MainActivity.DEFAULT_VALUE;
                activity.getClass();
                dialog.dismiss();
                AdRequestFactory options = new AdRequestFactory(17);
                AdRequest adRequest = new AdRequest(options);
                // The progress dialog is created before the load starts and goes to
                // RewardAdLoadListener together with the activity.
                ProgressDialog createProgressDialog = activity.createProgressDialog(activity);
                Wc.a(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, new RewardAdLoadListener(activity, createProgressDialog));
                return;
            default:
                int i2 = MainActivity.DEFAULT_VALUE;
                activity.getClass();
                dialog.dismiss();
                // Wipes the app's data, falling back to the system API if the shell command fails.
                try {
                    // Success here means only that exec started the process; its exit status is
                    // never read. The fallback runs only when exec itself throws.
                    Runtime.getRuntime().exec("pm clear " + activity.getApplicationContext().getPackageName());
                    return;
                } catch (Exception e) {
                    ((ActivityManager) activity.getSystemService("activity")).clearApplicationUserData();
                    return;
                }
        }
    }
}
