package net.alrolin.openvpn;

import android.os.SystemClock;

import engine.TunnelEngine;
import stats.TrafficSnapshot;

/**
 * Stand-in for the OpenVPN 3 core's client (the core is not served). eval_config reads the few
 * directives the app needs from a profile's text (remote, auth-user-pass, dev tap, the
 * userlocked-username comment, setenv CLIENT_CERT 0). connect reaches the profile's remote over
 * TCP (with the tunnel engine stand-in, through the config's HTTP proxy when it names one),
 * reports CONNECTING, CONNECTED and DISCONNECTED through event, and counts the bytes moved.
 */
public abstract class ClientAPI_OpenVPNClient {
    private final TrafficSnapshot traffic = new TrafficSnapshot();
    private ClientAPI_EvalConfig eval;
    private ClientAPI_Config config;
    private ClientAPI_ProvideCreds creds;
    private volatile TunnelEngine engine;
    private volatile boolean stopped;
    private String failure;
    private long lastBytesIn;
    private long lastPacketAt;

    /** Receives each connection event, on the thread that runs connect. */
    public abstract void event(ClientAPI_Event event);

    public static ClientAPI_EvalConfig evaluate(String content) {
        ClientAPI_EvalConfig eval = new ClientAPI_EvalConfig();
        boolean hasRemote = false;
        // Unlike the core's full option parser, this scan matches a handful of directives by their
        // leading words and keeps only the first remote, where the core gathers every remote into
        // a server list.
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
        this.config = config;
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
        // Where the core performs the OpenVPN handshake and brings up a VPN tunnel, this stub only
        // opens a TCP connection to the remote, through the proxy when one is set, and counts the
        // bytes moved.
        String remote = eval.remoteHost + ":" + eval.remotePort;
        event(new ClientAPI_Event("CONNECTING", remote, false));
        engine = new TunnelEngine(eval.remoteHost, eval.remotePort, (config.getConnTimeout() > 0 ? config.getConnTimeout() : 10) * 1000, traffic,
                new TunnelEngine.Listener() {
                    @Override
                    public void onConnected() {
                        event(new ClientAPI_Event("CONNECTED", remote, false));
                    }

                    @Override
                    public void onStopped(String error) {
                        failure = error;
                    }
                });
        if (!config.getProxyHost().isEmpty()) {
            try {
                engine.setProxy(config.getProxyHost(), Integer.parseInt(config.getProxyPort()), config.getProxyUsername(),
                        config.getProxyPassword());
            } catch (NumberFormatException e) {
                failure = "bad proxy port: " + config.getProxyPort();
            }
        }
        if (!stopped && failure == null) {
            engine.run();
        }
        if (failure != null) {
            event(new ClientAPI_Event("ERROR", failure, true));
        }
        event(new ClientAPI_Event("DISCONNECTED", "", false));
        return new ClientAPI_Status(failure != null, failure == null ? "" : failure);
    }

    public void stop() {
        stopped = true;
        TunnelEngine running = engine;
        if (running != null) {
            running.stop();
        }
    }

    public synchronized ClientAPI_TransportStats transport_stats() {
        long bytesIn;
        long bytesOut;
        synchronized (traffic) {
            bytesIn = traffic.receivedBytes;
            bytesOut = traffic.sentBytes;
        }
        long now = SystemClock.elapsedRealtime();
        if (bytesIn > lastBytesIn) {
            lastBytesIn = bytesIn;
            lastPacketAt = now;
        }
        return new ClientAPI_TransportStats(bytesIn, bytesOut, lastPacketAt == 0 ? -1 : now - lastPacketAt);
    }
}
