package dispatch;

import com.valrinia.uncvpn.MainActivity;

/**
 * Work posted to the main screen's thread. Kind 6 shows a message of the tunnel services in the
 * status text.
 */
public final class DispatchRunnable implements Runnable {
    public final MainActivity activity;
    public final int kind;
    public final String text;

    public DispatchRunnable(MainActivity activity, int kind, String text) {
        this.activity = activity;
        this.kind = kind;
        this.text = text;
    }

    @Override
    public void run() {
        if (kind == 6) {
            activity.binding.statusText.setText(text);
        }
    }
}
