package ui;

import android.content.Intent;
import android.os.CountDownTimer;

import com.valrinia.uncvpn.MainActivity;
import com.valrinia.uncvpn.R;
import com.valrinia.uncvpn.service.VPNService;

import java.util.Locale;

import vpnstate.VpnState;

/**
 * Counts the free time down to timer_launch, showing what is left each second. When it runs out
 * the free time is over, and a running tunnel is stopped.
 */
public final class LaunchCountDownTimer extends CountDownTimer {
    public final MainActivity activity;

    public LaunchCountDownTimer(MainActivity activity, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        show(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        show(0L);
        if (VpnState.isConnected()) {
            activity.startService(new Intent(activity, VPNService.class).setAction("com.valrinia.uncvpn:stopTunnel"));
        }
    }

    private void show(long millis) {
        long seconds = millis / 1000L;
        String left = String.format(Locale.ENGLISH, "%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
        activity.binding.captionText.setText(activity.getString(R.string.time_left, left));
    }
}
