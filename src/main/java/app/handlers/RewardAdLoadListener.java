package app.handlers;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.google.android.gms.internal.ads.Wc;
import com.valrinia.uncvpn.MainActivity;
import com.valrinia.uncvpn.R;

import adload.LoadCallback;
import ads.LoadFailure;

/**
 * The extra-time rewarded ad has loaded or failed. The progress dialog closes either way; a loaded
 * ad is shown, and its reward goes to VpnConnectCallback.
 */
public final class RewardAdLoadListener extends LoadCallback {
    public final MainActivity activity;
    public final ProgressDialog dialog;

    public RewardAdLoadListener(MainActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onLoaded(Object ad) {
        dialog.dismiss();
        ((Wc) ad).show(activity, new VpnConnectCallback(activity, 1));
    }

    @Override
    public void onFailedToLoad(LoadFailure failure) {
        dialog.dismiss();
        Toast.makeText(activity, R.string.ad_not_loaded, Toast.LENGTH_SHORT).show();
    }
}
