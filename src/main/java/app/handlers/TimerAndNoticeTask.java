/*
 * Does one of two jobs, chosen by kind. Kind 0 is the one-second tick: while connected it writes
 * the tunnel's elapsed time into the timer text, then refreshes traffic and reposts the activity's
 * trafficUpdater one second later. That loop keeps going until the runnable is removed. Any other
 * kind downloads a JSON notice; when its Boolean flag is set, it passes the message and store link
 * to a kind-1 UiUpdateTask on mainExecutor, which shows a dialog.
 */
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
import vpnstate.VpnState;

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
                if (VpnState.isConnected()) {
                    TextView textView = activity.binding.timerText;
                    Locale locale = Locale.ENGLISH;
                    String timerFormat = activity.getString(R.string.status_timer);
                    // Stays at 00:00:00 when connected but the tunnel traffic counter is not
                    // running.
                    String elapsedText = "00:00:00";
                    boolean running = false;
                    // Only the running flag is read under the tunnelTraffic lock; elapsedMillis is
                    // called outside it.
                    synchronized (activity.tunnelTraffic) {
                        running = activity.tunnelTraffic.running;
                    }
                    if (running) {
                        // Example: 3,725,000 ms gives 1 hour, the remaining 125,000 ms give 2
                        // minutes, and the last 5,000 ms give 5 seconds, shown as 01:02:05.
                        long elapsed = activity.tunnelTraffic.elapsedMillis();
                        long hours = TimeUnit.MILLISECONDS.toHours(elapsed);
                        long minutes = TimeUnit.MILLISECONDS.toMinutes(elapsed - TimeUnit.HOURS.toMillis(hours));
                        elapsedText = String.format(locale, "%02d:%02d:%02d", Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds((elapsed - TimeUnit.HOURS.toMillis(hours)) - TimeUnit.MINUTES.toMillis(minutes))));
                    }
                    textView.setText(String.format(locale, timerFormat, elapsedText));
                }
                activity.updateTraffic();
                // Runs again every second.
                Handler handler = activity.mainHandler;
                Runnable runnable = activity.trafficUpdater;
                // Removing before posting leaves a single pending copy, so repeated runs do not
                // stack extra ticks.
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 1000L);
                return;
            default:
                try {
                    // openStream and readLine block until the body is read; the dialog work is
                    // handed to mainExecutor rather than done here.
                    URL url = new URL(MainDetail.getNoticeUrl());
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(url.openStream()));
                    try {
                        StringBuilder body = new StringBuilder();
                        while (true) {
                            String readLine = bufferedReader.readLine();
                            if (readLine == null) {
                                break;
                            }
                            body.append(readLine);
                            body.append("\n");
                        }
                        // Bad JSON or a missing key throws, and the outer catch drops the notice
                        // without any message.
                        JSONObject notice = new JSONObject(body.toString());
                        boolean show = notice.getBoolean("Boolean");
                        String playUrl = notice.getString("GooglePlay");
                        String message = notice.getString("Message");
                        if (show) {
                            // UiUpdateTask takes message as its title and playUrl as its message,
                            // so the dialog shows the notice text and its button opens the link.
                            activity.mainExecutor.execute(new UiUpdateTask(activity, message, playUrl, 1));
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
