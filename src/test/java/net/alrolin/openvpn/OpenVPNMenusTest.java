/*
 * Drives the OpenVPN client screen under Robolectric to check its profile and proxy context menus,
 * the bonus-time countdown and connecting through an HTTP proxy. setUp writes the profiles and
 * copies the saved proxy list into the app's files before opening the client, so the screen starts
 * with both. Menu actions are a long click on a spinner, then host.choose with the item's string,
 * then confirm for actions that ask first. serveProxy opens a one-connection local proxy whose
 * recorded request the proxy tests check.
 */
package net.alrolin.openvpn;

import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.valrinia.uncvpn.Host;
import com.valrinia.uncvpn.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVpnService;

import proxy.ProxyList;

import static net.alrolin.openvpn.OpenVPNClientTest.open;
import static net.alrolin.openvpn.OpenVPNClientTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The OpenVPN screen's profile menu, proxy spinner and menu and bonus countdown. */
@RunWith(RobolectricTestRunner.class)
public class OpenVPNMenusTest {
    private Host host;
    private OpenVPNClient client;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        // A null prepare result makes Robolectric's VpnService.prepare report that no user consent
        // is needed, so a connect click starts the connection directly.
        ShadowVpnService.setPrepareResult(null);
        OpenVPNClientTest.profiles(host);
        // The copy must come before open so the file is already in place when the client is
        // opened.
        Files.copy(Paths.get("stubs/backend/proxies.json"), host.app.getFilesDir().toPath().resolve("proxies.json"));
        client = open(host, new Intent());
    }

    @After
    public void tearDown() throws Exception {
        host.close();
    }

    /**
     * Clicks the positive button of whichever dialog was shown last, so it must follow straight
     * after the action that opened the confirmation.
     */
    private void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.await(() -> true);
    }

    @Test
    public void renameMovesTheSavedCredentialsAndDeleteRemovesTheProfile() {
        // Saved usernames are keyed by "username." plus the profile name, so the rename has to
        // move this key to the new name.
        client.prefs.putString("username.US VIP", "bob");
        // The test relies on position 1 holding US VIP; the long click opens the menu for the
        // selected profile.
        client.profileSpinner.setSelection(1);
        client.profileSpinner.performLongClick();
        host.choose(client.getString(R.string.profile_context_menu_rename));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.rename_profile_name)).setText("US Home");
        confirm();

        assertEquals("US Home", com.google.android.gms.internal.ads.SpinnerRows.selectedName(client.profileSpinner));
        assertEquals("bob", client.prefs.getString("username.US Home", null));
        assertNull(client.prefs.getString("username.US VIP", null));
        assertTrue(new File(client.getFilesDir(), "profiles/US Home.ovpn").exists());

        // The renamed profile is still selected, so the delete removes US Home; one profile is
        // left.
        client.profileSpinner.performLongClick();
        host.choose(client.getString(R.string.profile_context_menu_delete));
        confirm();
        assertEquals(1, client.profileSpinner.getCount());
        assertFalse(new File(client.getFilesDir(), "profiles/US Home.ovpn").exists());
    }

    @Test
    public void proxiesAreSelectedEditedForgottenAndDeleted() {
        client.proxySpinner.setSelection(0);
        assertEquals("Office", new ProxyList(client).getSelectedName(true));

        client.proxySpinner.performLongClick();
        host.choose(client.getString(R.string.proxy_context_edit));
        Intent edit = shadowOf(host.app).getNextStartedActivity();
        // Other activities may have been started before the editor, so queued intents are skipped
        // until one names OpenVPNAddProxy.
        while (edit.getComponent() == null || !edit.getComponent().getClassName().equals(OpenVPNAddProxy.class.getName())) {
            edit = shadowOf(host.app).getNextStartedActivity();
        }
        // The editor is built from the captured intent, so it opens with the Office entry's
        // fields.
        OpenVPNAddProxy editor = Robolectric.buildActivity(OpenVPNAddProxy.class, edit).setup().get();
        assertEquals("3128", text(editor.findViewById(R.id.proxy_port)));
        ((EditText) editor.findViewById(R.id.proxy_port)).setText("8080");
        editor.findViewById(R.id.proxy_save).performClick();
        assertEquals("8080", new ProxyList(client).get("Office").port);

        client.proxySpinner.performLongClick();
        host.choose(client.getString(R.string.proxy_context_forget_creds));
        // Forgetting credentials blanks only the password: the port saved by the edit above
        // survives.
        assertEquals("", new ProxyList(client).get("Office").password);
        assertEquals("8080", new ProxyList(client).get("Office").port);

        client.proxySpinner.performLongClick();
        host.choose(client.getString(R.string.proxy_context_delete));
        confirm();
        // Office was the only saved entry, so after the confirmed delete the list is empty.
        assertTrue(new ProxyList(client).entries.isEmpty());
    }

    @Test
    public void theBonusCountdownShowsAndAddTimeExtendsIt() {
        // The display has three two-digit fields, as 00:00:00 below shows; the press must raise
        // the leading field from 05 to 11 while the next stays in the fifties.
        assertTrue(text(client.remainingTimeView).startsWith("05:5"));
        client.addTimeButton.performClick();
        host.await(() -> text(client.remainingTimeView).startsWith("11:5"));
    }

    @Test
    public void aConnectionEndsWhenTheBonusIsOver() {
        // One second in the past means the bonus is already over, so the connection must end and
        // the countdown rests at 00:00:00.
        client.prefs.prefs.edit().putLong("bonus_end", System.currentTimeMillis() - 1000).apply();
        client.connectButton.performClick();
        // A set currentProfile shows a connection was really attempted before it ended.
        host.await(() -> host.openVpn.currentProfile != null && !client.isConnectionActive());
        assertEquals("00:00:00", text(client.remainingTimeView));
    }

    /** A proxy on this machine for the saved Office entry: it answers CONNECT with reply, then echoes as the tunnel server. */
    private StringBuffer serveProxy(String reply) throws IOException {
        // A StringBuffer, because the proxy thread appends to it while the test thread reads it.
        StringBuffer request = new StringBuffer();
        // Port 0 lets the system pick a free port, which is written into the Office entry so the
        // client dials this socket.
        ServerSocket proxy = new ServerSocket(0);
        client.getProxyList().get("Office").port = String.valueOf(proxy.getLocalPort());
        Thread thread = new Thread(() -> {
            try (ServerSocket server = proxy; Socket socket = server.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.US_ASCII));
                // readLine drops the CRLF, so each recorded header ends in a plain newline; the
                // blank line closing the headers ends the loop.
                for (String line; (line = in.readLine()) != null && !line.isEmpty(); ) {
                    request.append(line).append('\n');
                }
                OutputStream out = socket.getOutputStream();
                // The two CRLFs end the status line and the header block, which is where the
                // client stops reading the reply.
                out.write((reply + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                char[] buffer = new char[4096];
                // Only a 200 reply keeps the socket open to echo what the client sends, so its
                // five-byte PING keepalive returns as five bytes received; any other reply closes
                // it.
                for (int n; reply.contains(" 200 ") && (n = in.read(buffer)) > 0; ) {
                    out.write(new String(buffer, 0, n).getBytes(StandardCharsets.US_ASCII));
                }
            } catch (IOException ignored) {
            }
        });
        // A daemon thread, so one still blocked in accept or read does not keep the test JVM
        // running.
        thread.setDaemon(true);
        thread.start();
        client.proxySpinner.setSelection(0);
        return request;
    }

    @Test
    public void aConnectionGoesThroughTheChosenProxyWithItsCredentials() throws IOException {
        StringBuffer request = serveProxy("HTTP/1.1 200 Connection established");
        client.connectButton.performClick();
        host.await(() -> text(client.statusView).equals("Connected") && client.statusDetailView.getText().toString().contains("In 5 B"));
        String target = "127.0.0.1:" + host.tunnel.getLocalPort();
        // The proxy never contacts the target; the test only checks that the CONNECT line and Host
        // header name the tunnel's address.
        assertTrue(request.toString().startsWith("CONNECT " + target + " HTTP/1.1\nHost: " + target + "\n"));
        // The Basic value is the Base64 of user:password, which the test expects to be
        // alice:secret for Office.
        assertTrue(request.toString().contains("Proxy-Authorization: Basic "
                + Base64.getEncoder().encodeToString("alice:secret".getBytes(StandardCharsets.UTF_8))));
    }

    @Test
    public void aProxyThatRefusesFailsTheConnectionWithItsAnswer() throws IOException {
        serveProxy("HTTP/1.1 407 Proxy Authentication Required");
        client.connectButton.performClick();
        host.await(() -> host.openVpn.pendingEvent != null && !client.isConnectionActive());
        // A non-200 status fails the connection with "proxy refused: " followed by the proxy's
        // status line, as TunnelEngine's CONNECT step builds it.
        assertEquals("proxy refused: HTTP/1.1 407 Proxy Authentication Required", host.openVpn.pendingEvent.message);
    }
}
