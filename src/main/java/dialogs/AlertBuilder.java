package dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import alert.DialogParams;

/**
 * Builds an alert dialog from its params.
 */
public class AlertBuilder {
    public final DialogParams params;
    public final int theme;

    public AlertBuilder(Context context) {
        this(context, 0);
    }

    public AlertBuilder(Context context, int theme) {
        this.params = new DialogParams(context);
        this.theme = theme;
    }

    public AlertDialog create() {
        DialogParams p = params;
        AlertDialog.Builder builder = new AlertDialog.Builder(p.context, theme)
                .setTitle(p.title)
                .setMessage(p.message)
                .setView(p.view)
                .setCancelable(p.cancelable);
        if (p.positiveText != null) {
            builder.setPositiveButton(p.positiveText, p.positiveListener);
        }
        if (p.negativeText != null) {
            builder.setNegativeButton(p.negativeText, p.negativeListener);
        }
        return builder.create();
    }
}
