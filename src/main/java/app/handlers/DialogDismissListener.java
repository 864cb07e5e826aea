/*
 * Closes the popup sheet it was built with when its view is clicked. All three kind branches make
 * the same dismiss call, so kind does not change what happens.
 */
package app.handlers;

import android.view.View;


import alert.BaseDialog;
import sheet.PopupSheet;

public final class DialogDismissListener implements View.OnClickListener {

    public final int kind;
    public final PopupSheet dialog;

    public DialogDismissListener(PopupSheet dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        BaseDialog baseDialog = this.dialog;
        switch (kind) {
            case 0:
                baseDialog.dismiss();
                return;
            case 1:
                baseDialog.dismiss();
                return;
            default:
                baseDialog.dismiss();
                return;
        }
    }
}
