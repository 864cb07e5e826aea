package callbacks;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;

import java.io.IOException;

import app.serverlist.ServerAdapter;
import app.serverlist.ServerStatusTask;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Receives a spinner row's online.json and has the row show it, on the main thread. A failed
 * request is only logged, so the row asks again when it is next built.
 */
public final class StatusCallback implements Callback {
    public final ServerAdapter adapter;
    public final TextView view;
    public final int position;
    private final Handler main = new Handler(Looper.getMainLooper());

    public StatusCallback(ServerAdapter adapter, TextView view, int position) {
        this.adapter = adapter;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.w("StatusCallback", "no online count: " + e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try (response) {
            main.post(new ServerStatusTask(this, response.body().string(), position, view));
        }
    }
}
