package net.alrolin.openvpn;

import android.content.DialogInterface;

/**
 * The OpenVPN screen's message dialog button (kind 0): it closes the dialog.
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final OpenVPNClient client;

    public DialogClickHandler(int kind, OpenVPNClient client) {
        this.kind = kind;
        this.client = client;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
