package com.google.android.gms.internal.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import dialogs.AlertBuilder;

/**
 * The OpenVPN screen's alert builder: n holds the params; n(message), o(negative) and p(positive)
 * set them, and i() builds the dialog.
 */
public final class lm0 extends AlertBuilder {
    public final Object n;

    public lm0(Context context, int theme) {
        super(context, theme);
        this.n = params;
    }

    public lm0 n(String message) {
        params.message = message;
        return this;
    }

    public lm0 o(int textId) {
        params.negativeText = params.context.getText(textId);
        return this;
    }

    public lm0 p(int textId, DialogInterface.OnClickListener listener) {
        params.positiveText = params.context.getText(textId);
        params.positiveListener = listener;
        return this;
    }

    public Dialog i() {
        return create();
    }
}
