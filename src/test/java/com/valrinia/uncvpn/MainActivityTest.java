/*
 * Robolectric tests of MainActivity, built through its whole lifecycle with setup() against what
 * Host serves. With a config, the content layout shows the selected server, its online count and
 * network, and both interstitial ads exist. With host.config set to null, the empty layout shows
 * instead. Each test gets a new Host in setUp, and tearDown closes it.
 */
package com.valrinia.uncvpn;

import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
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
    public void opensWithTheSelectedServerFromTheServedConfig() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView status = activity.findViewById(R.id.textViewStatus);
        // The status text is filled only after the server answers, so the asserts run once
        // host.await has seen it contain 12.
        host.await(() -> status.getText().toString().contains("12"));

        assertEquals(View.VISIBLE, activity.binding.contentLayout.getVisibility());
        assertEquals(View.GONE, activity.binding.emptyLayout.getVisibility());
        assertEquals("SG SSH 1", ((TextView) activity.findViewById(R.id.textViewServer)).getText().toString());
        assertEquals("Online 12 / 50", status.getText().toString());
        // The 50 of "Online 12 / 50" is also kept in the OnlineStatus preferences under limite_0.
        assertEquals(50, activity.getSharedPreferences("OnlineStatus", 0).getInt("limite_0", 0));
        assertEquals("AIS", ((TextView) activity.findViewById(R.id.textViewNetwork)).getText().toString());
        assertEquals(View.VISIBLE, activity.binding.loginLayout.getVisibility());
        // Only the prefix is compared, since the remaining time counts down while the test runs.
        assertTrue(activity.binding.captionText.getText().toString().startsWith("Free time left 05:5"));
        assertNotNull(activity.interstitialAd);
        assertNotNull(activity.secondaryInterstitialAd);
    }

    @Test
    public void showsTheEmptyLayoutWithoutAConfig() {
        // This is set before the activity is built, because the config is asked for during setup.
        host.config = null;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The empty layout is checked only after the server has received at least one request.
        host.await(() -> host.server.getRequestCount() > 0);
        host.await(() -> true);

        assertEquals(View.VISIBLE, activity.binding.emptyLayout.getVisibility());
        assertEquals(View.GONE, activity.binding.contentLayout.getVisibility());
    }
}
