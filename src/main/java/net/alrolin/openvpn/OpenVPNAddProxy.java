package net.alrolin.openvpn;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valrinia.uncvpn.R;

import proxy.ProxyList;

/**
 * Edits a saved proxy (PROXY_NAME): shows its host, port and credentials, and Save keeps what was
 * typed. A name that is not saved yet makes a new proxy.
 */
public class OpenVPNAddProxy extends AppCompatActivity {
    private ProxyList proxyList;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_proxy);
        proxyList = new ProxyList(this);
        name = getIntent().getStringExtra("net.alrolin.openvpn.PROXY_NAME");
        ProxyCredentials proxy = proxyList.get(name);
        ((TextView) findViewById(R.id.proxy_name)).setText(name);
        if (proxy != null) {
            field(R.id.proxy_host).setText(proxy.host);
            field(R.id.proxy_port).setText(proxy.port);
            field(R.id.proxy_username).setText(proxy.username);
            field(R.id.proxy_password).setText(proxy.password);
        }
        findViewById(R.id.proxy_save).setOnClickListener(v -> save());
    }

    private EditText field(int id) {
        return findViewById(id);
    }

    private void save() {
        ProxyCredentials proxy = proxyList.get(name);
        if (proxy == null) {
            proxy = new ProxyCredentials();
            proxyList.entries.put(name, proxy);
        }
        proxy.host = field(R.id.proxy_host).getText().toString().trim();
        proxy.port = field(R.id.proxy_port).getText().toString().trim();
        proxy.username = field(R.id.proxy_username).getText().toString();
        proxy.password = field(R.id.proxy_password).getText().toString();
        proxyList.dirty = true;
        proxyList.save();
        finish();
    }
}
