/*
 * Edit screen for one saved proxy, named by the PROXY_NAME extra. It binds to the OpenVPN service
 * in onCreate, fills the fields from the service's proxy list in onServiceBound, and unbinds in
 * onDestroy. Save copies the fields into the list, adding an entry when the name is new, writes
 * the list and closes the screen.
 */
package net.alrolin.openvpn;

import android.app.PendingIntent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.valrinia.uncvpn.R;

import model.ConnectionEvent;
import proxy.ProxyList;

/**
 * Edits a saved proxy (PROXY_NAME) of the OpenVPN service's list: shows its host, port and
 * credentials once the service is bound, and Save keeps what was typed. A name that is not saved
 * yet makes a new proxy.
 */
public class OpenVPNAddProxy extends ServiceBoundActivity {
    private ProxyList proxyList;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_proxy);
        name = getIntent().getStringExtra("net.alrolin.openvpn.PROXY_NAME");
        ((TextView) findViewById(R.id.proxy_name)).setText(name);
        findViewById(R.id.proxy_save).setOnClickListener(v -> save());
        bindToService();
    }

    @Override
    public void onServiceBound() {
        // The list is only known once the service is bound; until then save does nothing.
        proxyList = getProxyList();
        ProxyCredentials proxy = proxyList.get(name);
        if (proxy != null) {
            field(R.id.proxy_host).setText(proxy.host);
            field(R.id.proxy_port).setText(proxy.port);
            field(R.id.proxy_username).setText(proxy.username);
            field(R.id.proxy_password).setText(proxy.password);
        }
    }

    @Override
    protected void onDestroy() {
        unbindFromService();
        super.onDestroy();
    }

    @Override
    public void onEvent(ConnectionEvent event) {
    }

    @Override
    public PendingIntent getPendingIntent(int requestCode) {
        return null;
    }

    private EditText field(int id) {
        return findViewById(id);
    }

    private void save() {
        // Pressing Save before the service is bound saves nothing and leaves the screen open.
        if (proxyList == null) {
            return;
        }
        ProxyCredentials proxy = proxyList.get(name);
        if (proxy == null) {
            proxy = new ProxyCredentials();
            proxyList.entries.put(name, proxy);
        }
        // Host and port are trimmed; username and password are kept exactly as typed, spaces
        // included.
        proxy.host = field(R.id.proxy_host).getText().toString().trim();
        proxy.port = field(R.id.proxy_port).getText().toString().trim();
        proxy.username = field(R.id.proxy_username).getText().toString();
        proxy.password = field(R.id.proxy_password).getText().toString();
        // Edits go straight into the list's own entry objects, which the list cannot notice, so
        // dirty is set here for save to write them.
        proxyList.dirty = true;
        proxyList.save();
        finish();
    }
}
