/*
 * Saves the username (kind 0) or the password (any other kind) to preferences on every keystroke.
 * It reads the whole current field text from the activity's binding, not the changed span.
 */
package app.handlers;

import android.text.Editable;
import android.text.TextWatcher;

import com.valrinia.uncvpn.MainActivity;

public final class CredentialsTextWatcher implements TextWatcher {

    public final int kind;
    public final MainActivity activity;

    public CredentialsTextWatcher(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (kind) {
            case 0:
                // Each edit stores the full field text, so the saved value follows the field after
                // every change.
                activity.preferences.putString("username_key", activity.binding.usernameInput.getText().toString());
                return;
            default:
                activity.preferences.putString("password_key", activity.binding.passwordInput.getText().toString());
                return;
        }
    }
}
