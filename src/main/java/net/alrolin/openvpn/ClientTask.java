package net.alrolin.openvpn;

import android.content.pm.PackageManager;

import java.io.File;

/**
 * The OpenVPN screen's tasks. Kind 1 (in the background, on create) saves and shows the app's
 * version; 2 refreshes the connection's stats every second; 3 (in the background, on resume)
 * checks the timer_checked.txt marker; 4 runs when the warning alert closes; 5 closes the screen
 * after an autostarted profile has connected.
 */
public final class ClientTask implements Runnable {
    public final OpenVPNClient client;
    public final int kind;

    public ClientTask(OpenVPNClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void run() {
        OpenVPNClient client = this.client;
        switch (kind) {
            case 1:
                try {
                    String version = client.getPackageManager().getPackageInfo(client.getPackageName(), 0).versionName;
                    client.prefs.putString("version", version);
                    client.mainExecutor.execute(() -> client.versionView.setText(version));
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                return;
            case 2:
                client.updateStats();
                client.handler.removeCallbacks(this);
                client.handler.postDelayed(this, 1000L);
                return;
            case 3:
                client.timerChecked = new File(client.getFilesDir(), "timer_checked.txt").exists();
                return;
            case 4:
                // The connection completed while the warning was up: finish as it would have then.
                int state = client.dialogState;
                client.dialogState = 1;
                if (state != 4 && state != 1) {
                    client.mainExecutor.execute(new ClientTask(client, 5));
                }
                return;
            default:
                client.autostartState = 1;
                client.finish();
        }
    }
}
