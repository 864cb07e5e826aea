package vpnstate;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The tunnel's state for the whole process: whether it is connected, its messages (kept in
 * logBuffer), and the screens that listen to them and to the byte counts.
 */
public final class VpnState {
    public static final LinkedList<String> logBuffer = new LinkedList<>();
    /** Guarded by the VpnState class lock. */
    public static final List<ClientCallbacks> stateListeners = new ArrayList<>();
    private static final List<TrafficCallbacks> byteCountListeners = new CopyOnWriteArrayList<>();
    private static volatile boolean connected;

    public static synchronized void addStateListener(ClientCallbacks listener) {
        if (!stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
    }

    public static void addByteCountListener(TrafficCallbacks listener) {
        if (!byteCountListeners.contains(listener)) {
            byteCountListeners.add(listener);
        }
    }

    public static void removeByteCountListener(TrafficCallbacks listener) {
        byteCountListeners.remove(listener);
    }

    public static boolean isConnected() {
        return connected;
    }

    public static void updateByteCount(long received, long sent) {
        for (TrafficCallbacks listener : byteCountListeners) {
            listener.onTrafficUpdate(received, sent);
        }
    }

    /** Records the new state and its message, and shows the message on every listening screen. */
    public static void updateState(boolean isConnected, String message) {
        List<ClientCallbacks> listeners;
        synchronized (VpnState.class) {
            connected = isConnected;
            logBuffer.add(message);
            listeners = new ArrayList<>(stateListeners);
        }
        for (ClientCallbacks listener : listeners) {
            listener.showMessage(message);
        }
    }

    /** Asks the listening screens for the client certificate choice of an OpenVPN connection. */
    public static void requestClientCert() {
        List<ClientCallbacks> listeners;
        synchronized (VpnState.class) {
            listeners = new ArrayList<>(stateListeners);
        }
        for (ClientCallbacks listener : listeners) {
            listener.onClientCertRequired();
        }
    }
}
