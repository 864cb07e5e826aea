/*
 * Checks that ProxyList keeps its entries and selection across a save and a new instance, and how
 * the built-in None stands in when nothing is selected.
 */
package proxy;

import android.content.Context;

import net.alrolin.openvpn.ProxyCredentials;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProxyListTest {
    @Test
    public void entriesAndTheSelectionSurviveAStartAndNoneIsBuiltIn() {
        Context context = RuntimeEnvironment.getApplication();
        ProxyList list = new ProxyList(context);
        // With nothing selected, false gives null while true gives the built-in name None.
        assertNull(list.getSelectedName(false));
        assertEquals("None", list.getSelectedName(true));
        assertTrue(list.isBuiltin("None"));

        ProxyCredentials proxy = new ProxyCredentials();
        proxy.host = "10.0.0.2";
        list.entries.put("Home", proxy);
        list.entries.put("Work", new ProxyCredentials());
        list.select("Home");
        list.save();
        // save clears the dirty flag; a new ProxyList on the same context then reads back both
        // entries and the selection.
        assertFalse(list.dirty);

        ProxyList again = new ProxyList(context);
        assertEquals("Home", again.getSelectedName(true));
        assertEquals("10.0.0.2", again.get("Home").host);

        // Removing the selected proxy selects none; an unknown name selects none too.
        again.remove("Home");
        assertNull(again.getSelectedName(false));
        again.select("Elsewhere");
        assertNull(again.getSelectedName(false));
        again.save();
        // Only Work is left after Home was removed and the list saved.
        assertEquals(1, new ProxyList(context).entries.size());
    }
}
