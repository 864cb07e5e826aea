package engine;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import stats.TrafficSnapshot;

/**
 * Stand-in for the tunnel engines that VPNService drives for SSH, DNS, V2Ray and Hysteria servers
 * (the engines are not rebuilt), and the OpenVPN core stand-in's transport. It reaches a host and
 * port over TCP (through an HTTP proxy's CONNECT when one is given), sends a keepalive every second,
 * and counts the bytes it moves both ways into the traffic snapshot, until it is stopped or the
 * server goes away.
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
    private String proxyHost;
    private int proxyPort;
    private String proxyAuth;
    private volatile Socket socket;
    private volatile boolean stopped;

    public TunnelEngine(String host, int port, int timeoutMillis, TrafficSnapshot traffic, Listener listener) {
        this.host = host;
        this.port = port;
        this.timeoutMillis = timeoutMillis;
        this.traffic = traffic;
        this.listener = listener;
    }

    /** Reaches the server through this HTTP proxy, with Basic credentials when a username is given. */
    public void setProxy(String host, int port, String username, String password) {
        proxyHost = host;
        proxyPort = port;
        proxyAuth = username == null || username.isEmpty() ? null : Base64.getEncoder()
                .encodeToString((username + ":" + password).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public void run() {
        String error = null;
        try (Socket s = new Socket()) {
            socket = s;
            s.connect(proxyHost != null ? new InetSocketAddress(proxyHost, proxyPort) : new InetSocketAddress(host, port), timeoutMillis);
            InputStream in = s.getInputStream();
            OutputStream out = s.getOutputStream();
            if (proxyHost != null) {
                s.setSoTimeout(timeoutMillis);
                proxyConnect(in, out);
            }
            s.setSoTimeout(1000);
            listener.onConnected();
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

    /** Asks the proxy for a tunnel to the server; fails with the proxy's answer when it is not 200. */
    private void proxyConnect(InputStream in, OutputStream out) throws IOException {
        String target = host + ":" + port;
        out.write(("CONNECT " + target + " HTTP/1.1\r\nHost: " + target + "\r\n"
                + (proxyAuth == null ? "" : "Proxy-Authorization: Basic " + proxyAuth + "\r\n") + "\r\n")
                .getBytes(StandardCharsets.US_ASCII));
        out.flush();
        StringBuilder reply = new StringBuilder();
        while (reply.indexOf("\r\n\r\n") < 0) {
            int b = in.read();
            if (b < 0) {
                throw new IOException("proxy closed the connection");
            }
            reply.append((char) b);
        }
        String status = reply.substring(0, reply.indexOf("\r\n"));
        if (!status.matches("HTTP/1\\.[01] 200\\b.*")) {
            throw new IOException("proxy refused: " + status);
        }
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
