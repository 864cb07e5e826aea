package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.valrinia.uncvpn.MainActivity;

/**
 * Opens url with ACTION_VIEW for whichever button it is attached to, since which is ignored. A URL
 * that no app can handle opens nothing, and the dialog still closes.
 */
public final class OpenUrlDialogListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;
    public final String url;

    public OpenUrlDialogListener(MainActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.url)));
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
