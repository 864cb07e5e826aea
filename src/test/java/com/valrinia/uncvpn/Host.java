package com.valrinia.uncvpn;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.valrinia.uncvpn.service.OpenVPNService;
import com.valrinia.uncvpn.service.VPNService;

import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import manager.ConsentManagerProvider;
import stats.AdRequestFactory;
import vpnstate.VpnState;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What Android and the backend are to the app, in a Robolectric run: the two tunnel services,
 * bound and started as the app asks, and (for the tests) the backend stand-in's data files
 * (stubs/backend) served on this machine, each server's address pointing here, with the app's
 * address settings set to it. The start command serves the backend itself, at the app's defaults.
 */
public final class Host {
    public final Application app = RuntimeEnvironment.getApplication();
    public final MockWebServer server = new MockWebServer();
    public final VPNService vpn = Robolectric.setupService(VPNService.class);
    public final OpenVPNService openVpn = Robolectric.setupService(OpenVPNService.class);
    public String config = read("config.json");
    public String notice = read("notice.json");
    /** The VPN servers' tunnel port: an echo server, as stubs/backend/tunnel_server.py. */
    public final ServerSocket tunnel = new ServerSocket(0);
    public final List<ActivityController<?>> screens = new ArrayList<>();
    /** The tunnel connections the echo server holds; closing one drops that tunnel. */
    public final List<Socket> links = new CopyOnWriteArrayList<>();

    public Host() throws IOException {
        this(true);
    }

    public Host(boolean serveBackend) throws IOException {
        ShadowApplication shadow = shadowOf(app);
        Intent bindOpenVpn = new Intent(app, OpenVPNService.class).setAction(OpenVPNService.ACTION_BIND);
        shadow.setComponentNameAndServiceForBindServiceForIntent(bindOpenVpn,
                new ComponentName(app, OpenVPNService.class), openVpn.onBind(bindOpenVpn));
        Intent bindVpn = new Intent(app, VPNService.class);
        shadow.setComponentNameAndServiceForBindServiceForIntent(bindVpn,
                new ComponentName(app, VPNService.class), vpn.onBind(bindVpn));
        if (!serveBackend) {
            tunnel.close();
            return;
        }
        Thread echo = new Thread(() -> {
            while (!tunnel.isClosed()) {
                try {
                    Socket client = tunnel.accept();
                    links.add(client);
                    new Thread(() -> {
                        try (Socket socket = client; InputStream in = socket.getInputStream()) {
                            byte[] buffer = new byte[4096];
                            for (int n; (n = in.read(buffer)) > 0; ) {
                                socket.getOutputStream().write(buffer, 0, n);
                            }
                        } catch (IOException ignored) {
                        }
                    }).start();
                } catch (IOException ignored) {
                }
            }
        });
        echo.setDaemon(true);
        echo.start();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                switch (request.getPath()) {
                    case "/config.json":
                        return config == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(config
                                .replace("\"127.0.0.1\"", "\"" + host() + "\"").replace("\"8022\"", "\"" + tunnel.getLocalPort() + "\""));
                    case "/online.json":
                        return new MockResponse().setBody(read("online.json"));
                    case "/notice.json":
                        return new MockResponse().setBody(notice);
                    default:
                        return new MockResponse().setResponseCode(404);
                }
            }
        });
        server.start();
        app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putString("server_url", server.url("/config.json").toString())
                .putString("notice_url", server.url("/notice.json").toString())
                .commit();
    }

    public String host() {
        return server.getHostName() + ":" + server.getPort();
    }

    public static String read(String name) {
        try {
            return new String(Files.readAllBytes(Paths.get("stubs/backend", name)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Hands the intents the app started the services with to those services, as Android does. */
    public void deliverStartedServices() {
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            String service = intent.getComponent() == null ? "" : intent.getComponent().getClassName();
            if (service.equals(VPNService.class.getName())) {
                vpn.onStartCommand(intent, 0, 1);
            } else if (service.equals(OpenVPNService.class.getName())) {
                openVpn.onStartCommand(intent, 0, 1);
            }
        }
    }

    /** Runs the app (main looper and started services) until the condition holds, five seconds at most. */
    public void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            deliverStartedServices();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The main screen, once it shows the served config and both services are bound. */
    public MainActivity main() {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        screens.add(screen);
        MainActivity activity = screen.get();
        await(() -> activity.serverData.getServers() != null && activity.checkConnectionReady());
        return activity;
    }

    /** The list in a view tree, such as a dialog's. */
    public static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks the row of the latest dialog's list whose item reads text, such as a menu item. */
    public void choose(String text) {
        ListView list = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i).toString().equals(text)) {
                list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
                await(() -> true);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Ends the screens and the process-wide state that the next test must not see. */
    public void close() throws IOException {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        VpnState.updateState(false, "");
        AdRequestFactory.getInstance().getTrafficSnapshot().reset();
        ConsentManagerProvider.component = null;
        tunnel.close();
        server.shutdown();
    }
}
