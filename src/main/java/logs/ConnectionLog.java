package logs;

import java.util.LinkedList;

import vpnstate.VpnState;

/**
 * The connection's message log: the messages VpnState records. A new connection clears it.
 */
public final class ConnectionLog {
    public static final LinkedList<String> entries = VpnState.logBuffer;
}
