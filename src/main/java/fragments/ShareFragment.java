/*
 * Opens the system share sheet with a text that includes the app's package name, then dismisses
 * the bottom sheet straight away. The activity field must be set before the fragment starts,
 * because onStart reads it.
 */
package fragments;

import android.content.Intent;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.valrinia.uncvpn.MainActivity;
import com.valrinia.uncvpn.R;

/**
 * Shares the app through the system's share sheet, then closes.
 */
public final class ShareFragment extends BottomSheetDialogFragment {
    public final String fragmentTag = "ShareFragment";
    public MainActivity activity;

    @Override
    public void onStart() {
        super.onStart();
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text, activity.getPackageName()));
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share_title)));
        // Allowing state loss lets the dismissal go through even if the fragment's state was
        // already saved.
        dismissAllowingStateLoss();
    }
}
