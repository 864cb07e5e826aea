package engine;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

import stats.TrafficSnapshot;

/**
 * Stand-in for the tunnel engines that VPNService drives for SSH, DNS, V2Ray and Hysteria servers
 * (the engines are not rebuilt), and the OpenVPN core stand-in's transport. It reaches a host and
 * port over TCP, sends a keepalive every second, and counts the bytes it moves both ways into the
 * traffic snapshot, until it is stopped or the server goes away.
 */
public final class TunnelEngine implements Runnable {
    public interface Listener {
        void onConnected();

        /** error is null when the engine was stopped, else why the connection ended. */
        void onStopped(String error);
    }

    private static final byte[] KEEPALIVE = "PING\n".getBytes(StandardCharsets.US_ASCII);

    private final String host;
    private final int port;
    private final int timeoutMillis;
    private final TrafficSnapshot traffic;
    private final Listener listener;
    private volatile Socket socket;
    private volatile boolean stopped;

    public TunnelEngine(String host, int port, int timeoutMillis, TrafficSnapshot traffic, Listener listener) {
        this.host = host;
        this.port = port;
        this.timeoutMillis = timeoutMillis;
        this.traffic = traffic;
        this.listener = listener;
    }

    @Override
    public void run() {
        String error = null;
        try (Socket s = new Socket()) {
            socket = s;
            s.connect(new InetSocketAddress(host, port), timeoutMillis);
            s.setSoTimeout(1000);
            listener.onConnected();
            InputStream in = s.getInputStream();
            OutputStream out = s.getOutputStream();
            byte[] buffer = new byte[4096];
            send(out);
            while (!stopped) {
                try {
                    int n = in.read(buffer);
                    if (n < 0) {
                        error = "closed by server";
                        break;
                    }
                    synchronized (traffic) {
                        traffic.receivedBytes += n;
                    }
                } catch (SocketTimeoutException idle) {
                    send(out);
                }
            }
        } catch (IOException e) {
            error = e.getMessage() == null ? e.toString() : e.getMessage();
        }
        listener.onStopped(stopped ? null : error);
    }

    private void send(OutputStream out) throws IOException {
        out.write(KEEPALIVE);
        out.flush();
        synchronized (traffic) {
            traffic.sentBytes += KEEPALIVE.length;
        }
    }

    public void stop() {
        stopped = true;
        Socket s = socket;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }
}
