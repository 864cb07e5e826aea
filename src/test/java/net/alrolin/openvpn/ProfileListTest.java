/*
 * Checks that ProfileList.load reads a folder of profile files into Profile entries whose facts
 * come from each file's text. The files go into a fresh temporary folder for each test.
 */
package net.alrolin.openvpn;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import model.Profile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ProfileListTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private void write(String name, String text) throws Exception {
        Files.write(new File(folder.getRoot(), name).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void eachProfileCarriesTheFactsOfItsTextAndBadOnesAreLeftOut() throws Exception {
        write("A.ovpn", "remote 10.0.0.1 1194\nsetenv CLIENT_CERT 0\n");
        write("B.ovpn", "# OVPN_ACCESS_SERVER_USERNAME=carol\nremote vpn.example 443 tcp\nauth-user-pass\n");
        write("C.ovpn", "client\ndev tun\n");
        write("notes.txt", "remote 10.0.0.3\n");

        // C has no remote line and notes.txt is not an .ovpn file, so only A and B load, named
        // after their files.
        ProfileList list = ProfileList.load(folder.getRoot());
        assertEquals(2, list.size());
        Profile a = list.getByName("A");
        assertEquals("10.0.0.1", a.description);
        // A has no auth-user-pass line, so it logs in without credentials; setenv CLIENT_CERT 0
        // turns the client certificate off.
        assertTrue(a.autologin && a.clientCertDisabled && a.requiresNoCredentials());
        Profile b = list.getByName("B");
        assertEquals("vpn.example", b.description);
        // The username comes from the commented access-server line; the description is the remote
        // host without its port or protocol.
        assertEquals("carol", b.fixedUsername);
        assertFalse(b.autologin || b.clientCertDisabled || b.requiresNoCredentials());
        assertNull(list.getByName("C"));
    }
}
