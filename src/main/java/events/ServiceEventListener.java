package events;

import android.app.PendingIntent;

import model.ConnectionEvent;

/**
 * A screen bound to the OpenVPN service: it receives the connection's events, on the main thread,
 * and gives the intent that reopens it.
 */
public interface ServiceEventListener {
    void onEvent(ConnectionEvent event);

    PendingIntent getPendingIntent(int requestCode);
}
