package sheet;

import android.content.Context;

import alert.BaseDialog;

/**
 * The main screen's bottom sheet, such as the extra-time choice.
 */
public final class PopupSheet extends BaseDialog {
    public PopupSheet(Context context, int theme) {
        super(context, theme);
    }
}
