package net.alrolin.openvpn;

import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.valrinia.uncvpn.Host;
import com.valrinia.uncvpn.R;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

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

/** The OpenVPN screen's profile menu (O3), proxy spinner and menu (O4) and bonus countdown (O6). */
@RunWith(RobolectricTestRunner.class)
public class OpenVPNMenusTest {
    private Host host;
    private OpenVPNClient client;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        ShadowVpnService.setPrepareResult(null);
        OpenVPNClientTest.profiles(host);
        Files.copy(Paths.get("stubs/backend/proxies.json"), host.app.getFilesDir().toPath().resolve("proxies.json"));
        client = open(host, new Intent());
    }

    @After
    public void tearDown() throws Exception {
        host.close();
    }

    private void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.await(() -> true);
    }

    @Test
    public void renameMovesTheSavedCredentialsAndDeleteRemovesTheProfile() {
        client.prefs.putString("username.US VIP", "bob");
        client.profileSpinner.setSelection(1);
        client.profileSpinner.performLongClick();
        host.choose(client.getString(R.string.profile_context_menu_rename));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.rename_profile_name)).setText("US Home");
        confirm();

        assertEquals("US Home", com.google.android.gms.internal.ads.uj1.r(client.profileSpinner));
        assertEquals("bob", client.prefs.getString("username.US Home", null));
        assertNull(client.prefs.getString("username.US VIP", null));
        assertTrue(new File(client.getFilesDir(), "profiles/US Home.ovpn").exists());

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
        while (edit.getComponent() == null || !edit.getComponent().getClassName().equals(OpenVPNAddProxy.class.getName())) {
            edit = shadowOf(host.app).getNextStartedActivity();
        }
        OpenVPNAddProxy editor = Robolectric.buildActivity(OpenVPNAddProxy.class, edit).setup().get();
        assertEquals("3128", text(editor.findViewById(R.id.proxy_port)));
        ((EditText) editor.findViewById(R.id.proxy_port)).setText("8080");
        editor.findViewById(R.id.proxy_save).performClick();
        assertEquals("8080", new ProxyList(client).get("Office").port);

        client.proxySpinner.performLongClick();
        host.choose(client.getString(R.string.proxy_context_forget_creds));
        assertEquals("", new ProxyList(client).get("Office").password);

        client.proxySpinner.performLongClick();
        host.choose(client.getString(R.string.proxy_context_delete));
        confirm();
        assertTrue(new ProxyList(client).entries.isEmpty());
    }

    @Test
    public void theBonusCountdownShowsAndAddTimeExtendsIt() {
        assertTrue(text(client.remainingTimeView).startsWith("05:5"));
        client.addTimeButton.performClick();
        host.await(() -> text(client.remainingTimeView).startsWith("11:5"));
    }

    @Test
    public void aConnectionEndsWhenTheBonusIsOver() {
        ((storage.PrefsEditor) client.prefs.prefs.edit()).putLong("bonus_end", System.currentTimeMillis() - 1000).apply();
        client.connectButton.performClick();
        host.await(() -> host.openVpn.currentProfile != null && !client.isConnectionActive());
        assertEquals("00:00:00", text(client.remainingTimeView));
    }
}
