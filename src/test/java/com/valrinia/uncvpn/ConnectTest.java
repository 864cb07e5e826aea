/*
 * Each test runs under Robolectric with a new Host. The Host serves the backend, runs an echo
 * tunnel and binds both services. A test opens the main screen with host.main and clicks its
 * buttons. It then waits with host.await, which idles the main looper and hands started-service
 * intents to the services. tearDown resets the process-wide tunnel state so the next test starts
 * disconnected.
 */
package com.valrinia.uncvpn;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.net.Socket;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import vpnstate.VpnState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Connect and disconnect, the free-time countdown and the services' messages. */
@RunWith(RobolectricTestRunner.class)
public class ConnectTest {
    private Host host;

    @Before
    public void setUp() throws Exception {
        // Host starts the mock backend and stores its URLs in the preferences, so it has to exist
        // before any screen is built.
        host = new Host();
    }

    @After
    public void tearDown() throws Exception {
        // Without this, VpnState and the shared traffic snapshot would carry one test's connection
        // into the next.
        host.close();
    }

    private static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    /**
     * idleFor moves Robolectric's main-looper clock ahead and runs the timers due in that span,
     * such as the session and countdown ticks.
     */
    private static void pass(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Assumes the VPN permission is already granted, and waits until echoed bytes come back
     * through the tunnel.
     */
    private void connect(MainActivity activity) {
        activity.binding.usernameInput.setText("bob");
        activity.binding.passwordInput.setText("secret");
        activity.binding.secondaryButton.performClick();
        host.await(() -> VpnState.isConnected() && activity.tunnelTraffic.receivedBytes > 0);
    }

    @Test
    public void connectsAfterTheVpnPermissionAndDisconnects() {
        MainActivity activity = host.main();
        activity.binding.usernameInput.setText("bob");
        activity.binding.passwordInput.setText("secret");
        activity.binding.secondaryButton.performClick();

        // The system asks for the VPN permission first; the user allows it.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // From here on, VpnService.prepare reports the permission as granted, so the result below
        // completes the connect.
        ShadowVpnService.setPrepareResult(null);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        host.await(() -> VpnState.isConnected() && activity.tunnelTraffic.receivedBytes > 0);
        pass(2);
        assertEquals("Connected", text(activity.binding.statusText));
        // Two seconds of idled looper time give the session timer exactly two ticks.
        assertEquals("Session time 00:00:02", text(activity.binding.timerText));
        assertTrue(text(activity.binding.infoText).startsWith("Down ") && !text(activity.binding.infoText).contains("Down 0 B"));

        activity.binding.secondaryButton.performClick();
        host.await(() -> !VpnState.isConnected());
        // One more idle pass runs the UI updates posted after the disconnect.
        host.await(() -> true);
        String timer = text(activity.binding.timerText);
        pass(2);
        assertEquals("Disconnected", text(activity.binding.statusText));
        // The session timer stops on disconnect, so two more seconds leave its text unchanged.
        assertEquals(timer, text(activity.binding.timerText));
        assertEquals(0L, activity.tunnelTraffic.getSentBytes());
    }

    @Test
    public void aSessionAfterOneTheServerDroppedCountsFromZero() throws Exception {
        ShadowVpnService.setPrepareResult(null);
        MainActivity activity = host.main();
        connect(activity);
        // Waits for at least 10 sent bytes, so a count carried over into the next session would
        // show.
        host.await(() -> activity.tunnelTraffic.getSentBytes() >= 10);
        // Closing the echo server's sockets drops the tunnel from the server side.
        for (Socket link : host.links) {
            link.close();
        }
        host.await(() -> !VpnState.isConnected());

        activity.binding.secondaryButton.performClick();
        host.await(VpnState::isConnected);
        // Under 10 bytes means the new session's counts started again from zero.
        assertTrue(activity.tunnelTraffic.getSentBytes() < 10);
    }

    @Test
    public void eachConnectCheckStopsWithItsOwnStatus() throws Exception {
        ShadowVpnService.setPrepareResult(null);
        MainActivity activity = host.main();
        activity.binding.secondaryButton.performClick();
        assertEquals(activity.getString(R.string.credentials_missing), text(activity.binding.statusText));

        activity.binding.usernameInput.setText("bob");
        activity.binding.passwordInput.setText("secret");
        ConnectivityManager network = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored once its check has run.
        android.net.NetworkInfo connected = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        activity.binding.secondaryButton.performClick();
        assertEquals(activity.getString(R.string.no_network), text(activity.binding.statusText));
        shadowOf(network).setActiveNetworkInfo(connected);

        // With no VPN service, checkConnectionReady is false.
        activity.vpnService = null;
        activity.binding.secondaryButton.performClick();
        assertEquals(activity.getString(R.string.not_ready), text(activity.binding.statusText));
        activity.vpnService = host.vpn;

        // Blanks the SSH port of the first server entry.
        activity.serverData.save(new org.json.JSONObject(host.config.replace("\"SSHPort\": \"8022\"", "\"SSHPort\": \"\"")));
        activity.binding.secondaryButton.performClick();
        assertEquals(activity.getString(R.string.server_field_missing), text(activity.binding.statusText));

        activity.serverData.save(new org.json.JSONObject(host.config));
        // Writes the keys OnlineStatusHelper saves for position 0. A count of 50 against a limit
        // of 50 makes the server full.
        activity.getSharedPreferences("OnlineStatus", 0).edit().putInt("onlines_0", 50).putInt("limite_0", 50).commit();
        activity.binding.secondaryButton.performClick();
        assertEquals(activity.getString(R.string.server_full), ShadowToast.getTextOfLatestToast());
        assertFalse(VpnState.isConnected());

        // A stored position past the end of a shorter list connects nothing.
        activity.getSharedPreferences(activity.getPackageName() + "_preferences", 0).edit().putInt("SERVER_POSITION", 9).commit();
        activity.binding.secondaryButton.performClick();
        assertFalse(VpnState.isConnected());
    }

    @Test
    public void connectsAnOpenVpnServerThroughTheOpenVpnService() {
        ShadowVpnService.setPrepareResult(null);
        // Set before the screen is built, so it opens on the second server entry.
        host.app.getSharedPreferences(host.app.getPackageName() + "_preferences", 0).edit().putInt("SERVER_POSITION", 1).commit();
        MainActivity activity = host.main();
        activity.binding.usernameInput.setText("bob");
        activity.binding.passwordInput.setText("secret");
        activity.binding.secondaryButton.performClick();

        host.await(() -> host.openVpn.connected && "Connected".equals(text(activity.binding.statusText)));
        // The OpenVPN profile carries the name of the selected server entry.
        assertEquals("US OpenVPN 1", host.openVpn.currentProfile.name);
        activity.binding.secondaryButton.performClick();
        host.await(() -> !host.openVpn.isActive() && !VpnState.isConnected());
    }

    @Test
    public void theEndOfTheFreeTimeStopsTheTunnel() {
        ShadowVpnService.setPrepareResult(null);
        MainActivity activity = host.main();
        connect(activity);

        // The free time now ends 1.5 s from now, and restartTimer starts the countdown from it.
        activity.preferences.prefs.edit().putLong("timer_launch", System.currentTimeMillis() + 1500).apply();
        activity.restartTimer();
        pass(2);
        host.await(() -> !VpnState.isConnected());
        // onFinish shows zero and sends the stop intent, and await delivers that intent to the
        // service.
        assertEquals("Free time left 00:00:00", text(activity.binding.captionText));

        // Past its end, the free time gets a five-minute window.
        activity.preferences.prefs.edit().putLong("timer_launch", System.currentTimeMillis() - 1000).apply();
        activity.restartTimer();
        // More than 290000 ms ahead means the window was set to about five minutes from now.
        assertTrue(activity.preferences.prefs.getLong("timer_launch", 0L) > System.currentTimeMillis() + 290000);
        pass(1);
        // The display drops the fraction of a second, so a remaining time of 299500 ms shows as
        // 299 s, or 00:04:59.
        assertEquals("Free time left 00:04:59", text(activity.binding.captionText));
    }
}
