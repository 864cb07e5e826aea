/*
 * Fetches a server's online count in the background and then updates its status view on the UI
 * thread. One shared client queues the request. Its callback parses the reply and saves each
 * entry's pair to the status preferences, then posts that pair to the UI thread. There, show
 * updates the view only if its tag still equals the position.
 */
package status;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valrinia.uncvpn.R;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a server's online count from http://host/online.json ([{onlines, limite}], the last entry
 * wins), keeps it as onlines_N and limite_N for server position N, and shows it in the status
 * view while that view still shows position N. A failure leaves the stored counts and the text.
 */
public final class OnlineStatusHelper {
    /**
     * One client for every call, so all requests share its connection pool and dispatcher threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static void loadOnlineStatus(Activity activity, SharedPreferences status, String host,
            TextView view, int position) {
        Request request = new Request.Builder().url("http://" + host + "/online.json").build();
        // enqueue runs the callback on an OkHttp worker thread, so any view change has to be
        // posted to the UI thread.
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Closing the response here frees its connection, even when parsing throws.
                try (response) {
                    // A body that is not a JSON array throws JSONException, which the catch below
                    // swallows.
                    JSONArray entries = new JSONArray(response.body().string());
                    for (int i = 0; i < entries.length(); i++) {
                        JSONObject entry = entries.getJSONObject(i);
                        // A missing or non-numeric field throws and ends the loop, but entries
                        // saved before it stay saved.
                        int onlines = entry.getInt("onlines");
                        int limit = entry.getInt("limite");
                        status.edit().putInt("onlines_" + position, onlines).putInt("limite_" + position, limit).apply();
                        // Each entry posts its own update, and they run in order, so the last
                        // entry's numbers stay on screen.
                        activity.runOnUiThread(() -> show(activity, view, position, onlines, limit));
                    }
                } catch (JSONException ignored) {
                }
            }
        });
    }

    private static void show(Activity activity, TextView view, int position, int onlines, int limit) {
        // By the time the reply arrives, the view may show another position. The tag must be an
        // Integer to match.
        if (!Integer.valueOf(position).equals(view.getTag())) {
            return;
        }
        view.setText(String.format(Locale.ENGLISH, activity.getString(R.string.users_online),
                String.valueOf(onlines), String.valueOf(limit)));
        // For example, 49 of 50 shows in the good colour, while 50 of 50 or more shows in the poor
        // one.
        view.setTextColor(ContextCompat.getColor(activity, onlines < limit ? R.color.colorGood : R.color.colorPoor));
    }
}
