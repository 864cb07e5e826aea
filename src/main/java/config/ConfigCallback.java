package config;

import android.widget.Toast;

import com.valrinia.uncvpn.MainActivity;
import com.valrinia.uncvpn.R;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives the server config fetched from the backend: stores it and shows the selected server.
 * A failed fetch or a body that is not a config leaves the stored one, and says so only when
 * notify is set.
 */
public final class ConfigCallback implements Callback {
    public final MainActivity activity;
    public final boolean notify;

    public ConfigCallback(MainActivity activity, boolean notify) {
        this.activity = activity;
        this.notify = notify;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        fail();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try (response) {
            JSONObject config = new JSONObject(response.body().string());
            if (!response.isSuccessful() || config.optJSONArray("Servers") == null) {
                fail();
                return;
            }
            activity.runOnUiThread(() -> {
                activity.serverData.save(config);
                activity.refreshServerInfo();
            });
        } catch (JSONException e) {
            fail();
        }
    }

    private void fail() {
        if (notify) {
            activity.runOnUiThread(() -> Toast.makeText(activity, R.string.getNothing, Toast.LENGTH_SHORT).show());
        }
    }
}
