/*
 * Robolectric tests of the main screen's extras, each opening the screen through host.main() with
 * a fresh Host from setUp, closed in tearDown. Actions are clicks on binding views. Results are
 * read back from views, the preferences, ShadowDialog, ShadowToast and the intents the application
 * started. Two tests change what the screen reads while it starts, so they do it before
 * host.main(): one alters host.notice, the other swaps ConsentManagerProvider.component for one
 * whose managerProvider returns a FakeAppUpdateManager.
 */
package com.valrinia.uncvpn;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import appcontext.ContextHolder;
import manager.ConsentManagerProvider;
import manager.ManagerComponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's server list, share, extra time, login fields, notice and update check. */
@RunWith(RobolectricTestRunner.class)
public class MainExtrasTest {
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
    }

    @After
    public void tearDown() throws Exception {
        host.close();
    }

    @Test
    public void aServerPickedFromTheListIsSavedAndShown() {
        MainActivity activity = host.main();
        activity.binding.primaryPanel.performClick();
        // The server list opens as a dialog, and its ListView is taken from the dialog's decor
        // view with Host.findList.
        host.await(() -> ShadowDialog.getLatestDialog() != null);
        ListView list = Host.findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Row 2, the third row, is clicked with 2 as child index, position and id, which picks JP
        // V2Ray 1.
        list.performItemClick(list.getChildAt(2), 2, 2);
        host.await(() -> true);

        assertEquals("JP V2Ray 1", ((TextView) activity.findViewById(R.id.textViewServer)).getText().toString());
        // The stored SERVER_POSITION is the clicked position, 2, and the server type follows the
        // picked row.
        assertEquals(2, activity.preferences.prefs.getInt("SERVER_POSITION", 0));
        assertEquals("SERVER_TYPE_v2ray", activity.vpnSettings.getServerType());
        // V2Ray servers log in by themselves and are not direct.
        assertEquals(android.view.View.GONE, activity.binding.loginLayout.getVisibility());
        assertEquals(android.view.View.GONE, activity.binding.defaultTypeLayout.getVisibility());
        // Picking a row also closes the list.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // An open list comes back when the screen is rebuilt, as on rotation.
        activity.binding.primaryPanel.performClick();
        host.await(() -> true);
        // The first controller in host.screens is rebuilt with recreate(), as on a configuration
        // change, and the fragment tagged ServerListFragment must still have a view afterwards.
        MainActivity rebuilt = (MainActivity) host.screens.get(0).recreate().get();
        host.await(() -> true);
        assertNotNull(rebuilt.getSupportFragmentManager().findFragmentByTag("ServerListFragment").getView());
    }

    @Test
    public void shareOpensTheShareSheet() {
        MainActivity activity = host.main();
        activity.binding.secondaryPanel.performClick();
        host.await(() -> true);

        Intent chooser = shadowOf(host.app).getNextStartedActivity();
        // Other activities may have started before the share sheet, so started intents are taken
        // off in order until the chooser is reached.
        while (chooser != null && !Intent.ACTION_CHOOSER.equals(chooser.getAction())) {
            chooser = shadowOf(host.app).getNextStartedActivity();
        }
        // The chooser wraps the send intent in EXTRA_INTENT, and its text must carry the app's
        // package name.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("com.valrinia.uncvpn"));
    }

    @Test
    public void extraTimeIsRefusedFarAheadAndAVideoAddsCappedTime() {
        MainActivity activity = host.main();
        long now = System.currentTimeMillis();
        // With the free-time end 71 hours ahead, the primary button refuses with the no_more_time
        // toast and opens no bottom sheet.
        activity.preferences.prefs.edit().putLong("timer_launch", now + 71L * 3600 * 1000).apply();
        activity.binding.primaryButton.performClick();
        assertEquals(activity.getString(R.string.no_more_time), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);

        // At 65 hours ahead the sheet opens, and its un_video button grants the time.
        activity.preferences.prefs.edit().putLong("timer_launch", now + 65L * 3600 * 1000).apply();
        activity.binding.primaryButton.performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.un_video).performClick();
        host.await(() -> true);

        // 65 h ahead plus 12 h is past the 72 h cap.
        long end = activity.preferences.prefs.getLong("timer_launch", 0L);
        // Five seconds of slack covers the gap between the app's clock read and this one.
        assertTrue(Math.abs(end - (System.currentTimeMillis() + 72L * 3600 * 1000)) < 5000);
        assertEquals(activity.getString(R.string.time_added), ShadowToast.getTextOfLatestToast());
        // The caption shows the capped total of 72 hours, so it begins with Free time left 7.
        assertTrue(activity.binding.captionText.getText().toString().startsWith("Free time left 7"));
        assertFalse(sheet.isShowing());
    }

    @Test
    public void loginFieldsAreSavedAsTypedAndRestored() {
        MainActivity activity = host.main();
        // No save button is pressed, so typing alone must store the text, because the second
        // activity built below reads it back during its own setup.
        activity.binding.usernameInput.setText("bob");
        activity.binding.passwordInput.setText("secret");

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("bob", again.binding.usernameInput.getText().toString());
        assertEquals("secret", again.binding.passwordInput.getText().toString());
    }

    @Test
    public void theRemoteNoticeOpensItsLink() {
        host.main();
        // The notice comes from the host's server after start, so the test waits for an
        // AlertDialog before reading its message.
        host.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) notice.findViewById(android.R.id.message)).getText().toString().startsWith("UNC VPN 1.8 is out"));

        notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.await(() -> true);
        Intent view = shadowOf(host.app).getNextStartedActivity();
        // Started intents are skipped until the ACTION_VIEW one sent by the positive button, whose
        // data is this package's store page.
        while (!Intent.ACTION_VIEW.equals(view.getAction())) {
            view = shadowOf(host.app).getNextStartedActivity();
        }
        assertEquals("https://play.google.com/store/apps/details?id=com.valrinia.uncvpn", view.getDataString());
    }

    @Test
    public void aNoticeThatIsOffShowsNothing() {
        // Every "true" in the notice that host serves becomes "false", which switches the notice
        // off.
        host.notice = host.notice.replace("true", "false");
        host.main();
        // Waiting for three requests gives the app time to fetch the notice before the test checks
        // that no AlertDialog appeared.
        host.await(() -> host.server.getRequestCount() >= 3);
        host.await(() -> true);
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    public void anAvailableUpdateStartsTheUpdateFlow() {
        FakeAppUpdateManager updates = new FakeAppUpdateManager(host.app);
        // 18 is the available version code given to FakeAppUpdateManager.
        updates.setUpdateAvailable(18);
        ManagerComponent component = new ManagerComponent(new ContextHolder(host.app, false));
        component.managerProvider = () -> updates;
        // The component goes into the static field before host.main(), so the screen created there
        // uses this update manager, and the test ends once the immediate flow is visible.
        ConsentManagerProvider.component = component;

        host.main();
        host.await(updates::isImmediateFlowVisible);
    }
}
