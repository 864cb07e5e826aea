/*
 * Applies a result to the screen on whatever thread runs it. Kind 0 fills infoText from the
 * traffic format string, with title and message as its two arguments. Any other kind shows a
 * dialog whose text is title and whose single button opens message as a URL through
 * OpenUrlDialogListener.
 */
package app.handlers;

import com.valrinia.uncvpn.MainActivity;
import com.valrinia.uncvpn.R;

import java.util.Locale;

import androidx.appcompat.app.AlertDialog;

public final class UiUpdateTask implements Runnable {

    public final int kind;
    public final MainActivity activity;
    public final String title;
    public final String message;

    public UiUpdateTask(MainActivity activity, String title, String message, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.title = title;
        this.message = message;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        switch (kind) {
            case 0: {
                activity.binding.infoText.setText(String.format(Locale.ENGLISH, activity.getString(R.string.traffic), title, message));
                return;
            }
            default: {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(title);
                // Not cancelable, so back or a tap outside cannot close it; only the button does.
                builder.setCancelable(false);
                builder.setPositiveButton(R.string.notice_button, new OpenUrlDialogListener(activity, message));
                builder.create().show();
                return;
            }
        }
    }
}
