/*
 * Checks that VpnSettings.select turns a server's JSON record into the stored server type, host,
 * port, user and profile name. Every record built by server differs only in SelectType, so each
 * change between checks comes from that type or from the protocol_type preference set in between.
 */
package settings;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.PreferenceStore;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class VpnSettingsTest {
    private static JSONObject server(String type) throws Exception {
        return new JSONObject().put("Name", "S").put("ServerIP", "10.0.0.1:81").put("SelectType", type)
                .put("TCPPort", "1194").put("SSHPort", "22").put("SSLPort", "443");
    }

    @Test
    public void theServerTypeAndPortFollowTheSelectTypeAndProtocol() throws Exception {
        PreferenceStore store = new PreferenceStore(RuntimeEnvironment.getApplication());
        VpnSettings settings = new VpnSettings(store);

        settings.select(server("SSH"), "bob", "pw");
        assertEquals("SERVER_TYPE_SSH", settings.getServerType());
        // SSH takes SSHPort, 22, and the given username is stored as sshUser.
        assertEquals("22", settings.getStringValue("server_port"));
        assertEquals("10.0.0.1", settings.getStringValue("server_host"));
        assertEquals("bob", settings.getStringValue("sshUser"));

        // With protocol_type 4 a DNS server takes SSLPort, 443; the preference stays set for the
        // selections below.
        store.prefs.edit().putInt("protocol_type", 4).apply();
        settings.select(server("DNS"), "", "");
        assertEquals("SERVER_TYPE_DNS", settings.getServerType());
        assertEquals("443", settings.getStringValue("server_port"));

        settings.select(server("OpenVPN"), "", "");
        assertEquals("SERVER_TYPE_OPENVPN", settings.getServerType());
        // An OpenVPN server takes TCPPort, 1194, and the record's Name becomes the profile name.
        assertEquals("1194", settings.getStringValue("server_port"));
        assertEquals("S", settings.getProfileName());

        settings.select(server("V2Ray"), "", "");
        // The stored type names differ from SelectType: V2Ray becomes SERVER_TYPE_v2ray and UDP
        // becomes SERVER_TYPE_UDP_HYSTERIA_V1.
        assertEquals("SERVER_TYPE_v2ray", settings.getServerType());
        settings.select(server("UDP"), "", "");
        assertEquals("SERVER_TYPE_UDP_HYSTERIA_V1", settings.getServerType());
    }
}
