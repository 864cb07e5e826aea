/*
 * Robolectric tests of the OpenVPN screen. profiles() writes two profiles into the app's files.
 * open() builds a screen, adds its controller to host.screens and returns it once boundService is
 * set. The tests then drive the spinner, the credential fields and the buttons, and read the
 * status, the dialogs, the saved preferences and host.openVpn. setUp makes VpnService.prepare
 * return null, so a connect needs no permission step.
 */
package net.alrolin.openvpn;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.valrinia.uncvpn.Host;
import com.valrinia.uncvpn.R;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import app.serverlist.ServerAdapter;
import appcontext.ContextHolder;
import com.google.android.gms.internal.ads.SpinnerRows;
import manager.ConsentManagerProvider;
import manager.ManagerComponent;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVpnService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The OpenVPN screen: its profiles, connect and disconnect, autostart, update and ads, Enter. */
@RunWith(RobolectricTestRunner.class)
public class OpenVPNClientTest {
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        ShadowVpnService.setPrepareResult(null);
    }

    @After
    public void tearDown() throws Exception {
        host.close();
    }

    /** Puts the profiles of stubs/backend in the app's files, their remote at the test's tunnel server. */
    static void profiles(Host host) throws IOException {
        // Each name becomes a .ovpn file here, and so a spinner row named after the file.
        Path dir = Files.createDirectories(host.app.getFilesDir().toPath().resolve("profiles"));
        for (String name : new String[]{"SG Free", "US VIP"}) {
            // Every occurrence of 8022 in the profile text read with Host.read is replaced by
            // host.tunnel's local port before the UTF-8 bytes are written.
            Files.write(dir.resolve(name + ".ovpn"), Host.read("profiles/" + name + ".ovpn")
                    .replace("8022", String.valueOf(host.tunnel.getLocalPort())).getBytes(StandardCharsets.UTF_8));
        }
    }

    static OpenVPNClient open(Host host, Intent intent) {
        ActivityController<OpenVPNClient> screen = Robolectric.buildActivity(OpenVPNClient.class, intent).setup();
        host.screens.add(screen);
        OpenVPNClient client = screen.get();
        // open() returns only once boundService is set, so callers act on a screen bound to its
        // service.
        host.await(() -> client.boundService != null);
        return client;
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void showsTheWelcomeWithoutProfilesAndTheProfilesWithOnlineCounts() throws IOException {
        // This screen opens before profiles() runs, so it finds none and shows the welcome.
        OpenVPNClient empty = open(host, new Intent());
        assertEquals(View.VISIBLE, empty.welcomeLayout.getVisibility());
        assertEquals(View.GONE, empty.profileGroup.getVisibility());

        profiles(host);
        // Files written after the service has listed its profiles need refreshProfiles before a
        // new screen shows them.
        host.openVpn.refreshProfiles();
        OpenVPNClient client = open(host, new Intent());
        assertEquals(View.VISIBLE, client.profileGroup.getVisibility());
        assertEquals(2, client.profileSpinner.getCount());
        assertEquals("SG Free", SpinnerRows.selectedName(client.profileSpinner));

        // A row's online count comes from its description's online.json; a count that is not a
        // number is passed over.
        MockWebServer odd = new MockWebServer();
        // The first entry's onlines 3 and limite 50 give Online 3 / 50; the second entry's empty
        // onlines is the one passed over.
        odd.enqueue(new MockResponse().setBody("[{\"onlines\": \"3\", \"limite\": \"50\"}, {\"onlines\": \"\", \"limite\": \"50\"}]"));
        odd.start();
        Spinner spinner = new Spinner(client);
        // Each row is a name and a host:port, the second pointing at the odd server.
        SpinnerRows.fill(client, spinner, new String[][]{{"SG Free", host.host()}, {"Odd", odd.getHostName() + ":" + odd.getPort()}});
        ServerAdapter adapter = (ServerAdapter) spinner.getAdapter();
        TextView count = adapter.getView(0, null, spinner).findViewById(R.id.spinner_content);
        TextView oddCount = adapter.getView(1, null, spinner).findViewById(R.id.spinner_content);
        // The counts arrive only after each server answers, so both are awaited together.
        host.await(() -> text(count).equals("Online 12 / 50") && text(oddCount).equals("Online 3 / 50"));
        odd.shutdown();

        // In the open list a row other than the selected one keeps a readable title.
        TextView title = adapter.getDropDownView(1, null, spinner).findViewById(R.id.spinner_title);
        // An alpha above 0 means the title color is not fully transparent.
        assertTrue(Color.alpha(title.getCurrentTextColor()) > 0);
    }

    @Test
    public void connectsWithTheProfilesCredentialsAndDisconnects() throws IOException {
        profiles(host);
        OpenVPNClient client = open(host, new Intent());
        // Index 1 is US VIP, the second profile, and selecting it shows the password group.
        client.profileSpinner.setSelection(1);
        assertEquals(View.VISIBLE, client.passwordGroup.getVisibility());
        client.usernameEdit.setText("bob");
        client.passwordEdit.setText("secret");
        client.connectButton.performClick();

        // Waits until the status reads Connected and the detail contains In 5 B.
        host.await(() -> text(client.statusView).equals("Connected") && client.statusDetailView.getText().toString().contains("In 5 B"));
        // Credentials are saved per profile, under username. and auth. followed by the profile
        // name.
        assertEquals("bob", client.prefs.getString("username.US VIP", null));
        assertEquals("secret", client.prefs.getString("auth.US VIP", null));
        assertEquals(View.VISIBLE, client.disconnectButton.getVisibility());
        assertNotNull(client.connectAd);

        client.disconnectButton.performClick();
        // Disconnect is done once no connection is active and the connect button is back.
        host.await(() -> !client.isConnectionActive() && client.connectButton.getVisibility() == View.VISIBLE);
        assertEquals("Disconnected", text(client.statusView));
    }

    @Test
    public void aProfileWithAFixedUsernameShowsAndSendsIt() throws IOException {
        // The profile's comment line sets OVPN_ACCESS_SERVER_USERNAME to carol, and the username
        // field shows it, so only a password is typed.
        Files.write(Files.createDirectories(host.app.getFilesDir().toPath().resolve("profiles")).resolve("Fixed.ovpn"),
                "# OVPN_ACCESS_SERVER_USERNAME=carol\nremote 127.0.0.1 1194\nauth-user-pass\n".getBytes(StandardCharsets.UTF_8));
        OpenVPNClient client = open(host, new Intent());
        assertEquals("carol", text(client.usernameEdit));
        client.passwordEdit.setText("secret");
        client.connectButton.performClick();
        // This is checked right after the click with no await, so the username must be saved
        // within the click, under the file name without .ovpn.
        assertEquals("carol", client.prefs.getString("username.Fixed", null));
    }

    @Test
    public void aConnectionThatCannotStartSaysWhy() throws IOException {
        profiles(host);
        // Tap.ovpn uses dev tap, so the connect must end in a dialog titled TAP not supported,
        // with no connection left active.
        Files.write(host.app.getFilesDir().toPath().resolve("profiles/Tap.ovpn"),
                "remote 127.0.0.1 1194\ndev tap\n".getBytes(StandardCharsets.UTF_8));
        OpenVPNClient client = open(host, new Intent());
        SpinnerRows.selectByName(client.profileSpinner, "Tap");
        client.connectButton.performClick();
        host.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView title = ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals("TAP not supported", text(title));
        host.await(() -> !client.isConnectionActive());

        // US VIP with no username or password typed ends in Credentials required, and the screen
        // returns to its connect button.
        SpinnerRows.selectByName(client.profileSpinner, "US VIP");
        client.connectButton.performClick();
        host.await(() -> text(client.statusView).equals("Credentials required"));
        host.await(() -> !client.isConnectionActive() && client.connectButton.getVisibility() == View.VISIBLE);
    }

    @Test
    public void autostartConnectsTheNamedProfileOrSaysItIsMissing() throws IOException {
        profiles(host);
        OpenVPNClient client = open(host, new Intent().putExtra("net.alrolin.openvpn.AUTOSTART_PROFILE_NAME", "SG Free"));
        // Autostart connects with no click, and host.openVpn.currentProfile names the profile
        // used.
        host.await(() -> host.openVpn.connected);
        assertEquals("SG Free", host.openVpn.currentProfile.name);
        client.disconnectButton.performClick();
        host.await(() -> !client.isConnectionActive());

        // An unknown name gives a dialog that is read as soon as open() returns, so it is already
        // up by the time the screen is bound.
        open(host, new Intent().putExtra("net.alrolin.openvpn.AUTOSTART_PROFILE_NAME", "Nowhere"));
        TextView title = ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals("Profile not found", text(title));
    }

    @Test
    public void enterOnTheCredentialFieldConnects() throws IOException {
        profiles(host);
        OpenVPNClient client = open(host, new Intent());
        client.profileSpinner.setSelection(1);
        client.usernameEdit.setText("bob");
        client.passwordEdit.setText("secret");
        client.passwordEdit.onEditorAction(EditorInfo.IME_ACTION_GO);
        host.await(() -> host.openVpn.connected);
    }

    @Test
    public void anAvailableUpdateStartsTheUpdateFlow() {
        FakeAppUpdateManager updates = new FakeAppUpdateManager(host.app);
        // 18 is the available version code. The component goes into the static field before
        // open(), so the screen's update check gets this manager; the test waits for the immediate
        // flow and expects updateAd to be set.
        updates.setUpdateAvailable(18);
        ManagerComponent component = new ManagerComponent(new ContextHolder(host.app, false));
        component.managerProvider = () -> updates;
        ConsentManagerProvider.component = component;

        OpenVPNClient client = open(host, new Intent());
        host.await(updates::isImmediateFlowVisible);
        assertNotNull(client.updateAd);
    }
}
