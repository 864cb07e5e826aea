/*
 * Base for screens that work through the bound OpenVPN service. bindToService starts the binding;
 * once connected, the screen adds itself to the service's client list and onServiceBound runs.
 * unbindFromService removes the screen from that list and releases the binding. The getters read
 * profiles, proxies, the current profile and the active state from the service, and return null or
 * false while it is not bound.
 */
package net.alrolin.openvpn;

import android.app.backup.BackupManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.navigation.NavigationBarView;
import com.valrinia.uncvpn.service.OpenVPNService;

import events.ServiceEventListener;
import model.EventOwner;
import model.Profile;
import proxy.ProxyList;

/**
 * A screen bound to the OpenVPN service: it is one of the service's clients while bound, and reads
 * the profiles, proxies and connection state from it.
 */
public abstract class ServiceBoundActivity extends AppCompatActivity implements EventOwner, ServiceEventListener, NavigationBarView.OnItemSelectedListener {
    public OpenVPNService boundService;
    /**
     * Records whether bindService accepted the request; unbindService is only called when it did.
     */
    private boolean bound;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            boundService = ((OpenVPNService.LocalBinder) binder).getService();
            // Checking first keeps a screen from being listed twice if the service connects again.
            if (!boundService.clients.contains(ServiceBoundActivity.this)) {
                boundService.clients.addLast(ServiceBoundActivity.this);
            }
            onServiceBound();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // After a lost connection the getters report no profiles, no proxies and no active
            // connection.
            boundService = null;
        }
    };

    /** Called once the service is bound. */
    public abstract void onServiceBound();

    /**
     * BIND_AUTO_CREATE starts the service if it is not already running.
     */
    public final void bindToService() {
        bound = bindService(new Intent(this, OpenVPNService.class).setAction(OpenVPNService.ACTION_BIND),
                connection, BIND_AUTO_CREATE);
    }

    /**
     * Can be called again, or without a binding: each step is skipped when there is nothing to
     * undo.
     */
    public final void unbindFromService() {
        if (boundService != null) {
            boundService.clients.remove(this);
            boundService = null;
        }
        if (bound) {
            unbindService(connection);
            bound = false;
        }
    }

    public final ProfileList getProfileList() {
        return boundService == null ? null : boundService.getProfiles();
    }

    public final ProxyList getProxyList() {
        return boundService == null ? null : boundService.getProxies();
    }

    public final Profile getCurrentProfile() {
        return boundService == null ? null : boundService.currentProfile;
    }

    public final boolean isConnectionActive() {
        return boundService != null && boundService.isActive();
    }

    /** Ends the connection. */
    public final void stopConnection(boolean quiet) {
        // Does nothing while no service is bound.
        if (boundService != null) {
            boundService.stopConnection();
        }
    }

    /** Shows an alert; onClose runs when its button closes it. */
    public final void showAlert(String title, String message, Runnable onClose) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            if (onClose != null) {
                onClose.run();
            }
        });
        // No dialog is shown while the screen is finishing, since its window is going away.
        if (!isFinishing()) {
            builder.create().show();
        }
    }

    public static boolean isEnterAction(int actionId, KeyEvent event) {
        // Done and Go keyboard actions count as Enter; otherwise only the press of the Enter key
        // counts, not its release.
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
            return true;
        }
        return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN;
    }

    /** The saved settings changed: lets the system back them up. */
    public final void notifyPrefsChanged(boolean changed) {
        // Only a real change asks the system's backup manager to schedule a backup.
        if (changed) {
            new BackupManager(this).dataChanged();
        }
    }

    /** The bottom navigation has no items yet; any item is shown as selected. */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return true;
    }
}
