package net.alrolin.openvpn;

import android.os.SystemClock;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the OpenVPN 3 core's client (the core is not served). eval_config reads the few
 * directives the app needs from a profile's text (remote, auth-user-pass, dev tap, the
 * userlocked-username comment, setenv CLIENT_CERT 0). connect reaches the profile's remote over
 * TCP, reports CONNECTING, CONNECTED and DISCONNECTED through event, and counts the bytes of a
 * keepalive sent every second and of whatever the remote sends back.
 */
public abstract class ClientAPI_OpenVPNClient {
    private static final byte[] KEEPALIVE = "PING\n".getBytes(StandardCharsets.US_ASCII);

    private ClientAPI_EvalConfig eval;
    private int connTimeout;
    private ClientAPI_ProvideCreds creds;
    private volatile Socket socket;
    private volatile boolean stopped;
    private volatile long bytesIn;
    private volatile long bytesOut;
    private volatile long lastPacketAt;

    /** Receives each connection event, on the thread that runs connect. */
    public abstract void event(ClientAPI_Event event);

    public static ClientAPI_EvalConfig evaluate(String content) {
        ClientAPI_EvalConfig eval = new ClientAPI_EvalConfig();
        boolean hasRemote = false;
        for (String raw : content.split("\n")) {
            String line = raw.trim();
            String[] words = line.split("\\s+");
            if (line.startsWith("# OVPN_ACCESS_SERVER_USERNAME=")) {
                eval.userlockedUsername = line.substring(line.indexOf('=') + 1).trim();
            } else if (words[0].equals("remote") && words.length > 1 && !hasRemote) {
                hasRemote = true;
                eval.remoteHost = words[1];
                if (words.length > 2) {
                    try {
                        eval.remotePort = Integer.parseInt(words[2]);
                    } catch (NumberFormatException e) {
                        eval.error = true;
                        eval.message = "bad remote port: " + words[2];
                    }
                }
            } else if (words[0].equals("auth-user-pass")) {
                eval.autologin = false;
            } else if (words[0].equals("dev") && words.length > 1 && words[1].startsWith("tap")) {
                eval.tap = true;
            } else if (line.equals("setenv CLIENT_CERT 0")) {
                eval.clientCertDisabled = true;
            }
        }
        if (!hasRemote && !eval.error) {
            eval.error = true;
            eval.message = "profile has no remote";
        }
        return eval;
    }

    public ClientAPI_EvalConfig eval_config(ClientAPI_Config config) {
        eval = evaluate(config.getContent());
        connTimeout = config.getConnTimeout();
        return eval;
    }

    public ClientAPI_Status provide_creds(ClientAPI_ProvideCreds creds) {
        this.creds = creds;
        return new ClientAPI_Status(false, "");
    }

    /** Runs the session on the calling thread until stop is called or the remote goes away. */
    public ClientAPI_Status connect() {
        if (eval == null || eval.getError()) {
            return new ClientAPI_Status(true, eval == null ? "no profile" : eval.getMessage());
        }
        if (eval.tap) {
            event(new ClientAPI_Event("TAP_NOT_SUPPORTED", "", true));
            return new ClientAPI_Status(true, "TAP is not supported");
        }
        if (!eval.getAutologin() && (creds == null || creds.getUsername().isEmpty())) {
            event(new ClientAPI_Event("NEED_CREDS", "", true));
            return new ClientAPI_Status(true, "credentials missing");
        }
        String error = null;
        event(new ClientAPI_Event("CONNECTING", eval.remoteHost + ":" + eval.remotePort, false));
        try (Socket s = new Socket()) {
            socket = s;
            if (stopped) {
                return new ClientAPI_Status(false, "");
            }
            s.connect(new InetSocketAddress(eval.remoteHost, eval.remotePort),
                    (connTimeout > 0 ? connTimeout : 10) * 1000);
            s.setSoTimeout(1000);
            event(new ClientAPI_Event("CONNECTED", eval.remoteHost + ":" + eval.remotePort, false));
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
                    bytesIn += n;
                    lastPacketAt = SystemClock.elapsedRealtime();
                } catch (SocketTimeoutException idle) {
                    send(out);
                }
            }
        } catch (IOException e) {
            error = e.getMessage() == null ? e.toString() : e.getMessage();
        }
        if (error != null && !stopped) {
            event(new ClientAPI_Event("ERROR", error, true));
        }
        event(new ClientAPI_Event("DISCONNECTED", "", false));
        return new ClientAPI_Status(error != null && !stopped, error == null ? "" : error);
    }

    private void send(OutputStream out) throws IOException {
        out.write(KEEPALIVE);
        out.flush();
        bytesOut += KEEPALIVE.length;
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

    public ClientAPI_TransportStats transport_stats() {
        long last = lastPacketAt == 0 ? -1 : SystemClock.elapsedRealtime() - lastPacketAt;
        return new ClientAPI_TransportStats(bytesIn, bytesOut, last);
    }
}
