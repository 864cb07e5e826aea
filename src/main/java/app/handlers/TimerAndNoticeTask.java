package app.handlers;

import android.os.Handler;
import android.widget.TextView;

import com.valrinia.uncvpn.MainActivity;
import com.valrinia.uncvpn.MainDetail;
import com.valrinia.uncvpn.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import stats.TrafficSnapshot;
import vpnstate.VpnState;

/**
 * Kind 0 is the once-a-second timer tick on the main thread. Any other kind fetches a remote
 * notice with blocking network I/O, so it belongs off the main thread.
 */
public final class TimerAndNoticeTask implements Runnable {

    public final int kind;
    public final MainActivity activity;

    public TimerAndNoticeTask(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                MainActivity activity = this.activity;
                if (VpnState.isConnected()) {
                    TextView textView = activity.binding.timerText;
                    Locale locale = Locale.ENGLISH;
                    String string = activity.getString(R.string.status_timer);
                    TrafficSnapshot timer = activity.tunnelTraffic;
                    // Shows 00:00:00 while the VPN is up but the timer has not started.
                    String str = "00:00:00";
                    boolean z = false;
                    TrafficSnapshot timerLock = timer;
                    // The running flag is read while holding the timer's monitor.
                    synchronized (timerLock) {
                        z = timerLock.running;
                    }
                    if (z) {
                        long elapsed = activity.tunnelTraffic.elapsedMillis();
                        // Splits the elapsed time into h:m:s. For example, 3,725,000 ms is 1 h 2
                        // min 5 s, shown as 01:02:05. Hours do not wrap at 24.
                        long hours = TimeUnit.MILLISECONDS.toHours(elapsed);
                        long minutes = TimeUnit.MILLISECONDS.toMinutes(elapsed - TimeUnit.HOURS.toMillis(hours));
                        str = String.format(locale, "%02d:%02d:%02d", Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds((elapsed - TimeUnit.HOURS.toMillis(hours)) - TimeUnit.MINUTES.toMillis(minutes))));
                    }
                    textView.setText(String.format(locale, string, str));
                }
                // The timer UI is refreshed even when the VPN is not running.
                activity.updateTraffic();
                // Runs again every second.
                Handler handler = activity.mainHandler;
                Runnable runnable = activity.trafficUpdater;
                // Removing pending posts first keeps at most one trafficUpdater tick scheduled.
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 1000L);
                return;
            default:
                MainActivity activity2 = this.activity;
                try {
                    URL url = new URL(MainDetail.move());
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(url.openStream()));
                    try {
                        StringBuilder sb = new StringBuilder();
                        while (true) {
                            String readLine = bufferedReader.readLine();
                            if (readLine == null) {
                                break;
                            }
                            sb.append(readLine);
                            sb.append("\n");
                        }
                        // The whole body is joined with newlines and parsed as one JSON object.
                        // Bad JSON or a missing key goes to the outer catch, and nothing is shown.
                        JSONObject jSONObject = new JSONObject(sb.toString());
                        boolean z2 = jSONObject.getBoolean("Boolean");
                        String string2 = jSONObject.getString("GooglePlay");
                        String string3 = jSONObject.getString("Message");
                        if (z2) {
                            // Views are touched only through mainExecutor. Message becomes the
                            // dialog text and GooglePlay becomes the URL.
                            activity2.mainExecutor.execute(new UiUpdateTask(activity2, string3, string2, 1));
                        }
                        bufferedReader.close();
                        return;
                    } catch (Throwable th) {
                        try {
                            bufferedReader.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                        throw th;
                    }
                } catch (Exception e) {
                    return;
                }
        }
    }
}
