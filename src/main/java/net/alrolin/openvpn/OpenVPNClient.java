/*
 * Runs the main VPN screen: it binds to OpenVPNService, fills spinners with profiles and proxies,
 * collects credentials, and starts a connection by sending the service a CONNECT intent with
 * extras. Service status reaches the screen through onEvent and onServiceBound, and both pass it
 * to showStatus, which turns flags and string ids into updateUi calls, progress, traffic stats,
 * alerts and ads. updateUi is the one place that rebuilds the layout, and it records the applied
 * connection state in uiActive. An autostart profile named in the launch intent only takes effect
 * once both readyFlags bits are set, that is after the service is bound and the activity is
 * started. While a connection is active, statsRefresher is posted on the handler with a one-second
 * delay, and onStop and onDestroy remove it.
 */
package net.alrolin.openvpn;

import android.Manifest;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.StrictMode;
import android.os.SystemClock;
import android.util.Log;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import ads.AdRequest;

import interstitial.AdInstance;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.google.android.gms.internal.ads.ek;
import com.google.android.gms.internal.ads.SpinnerRows;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valrinia.uncvpn.R;
import com.valrinia.uncvpn.service.OpenVPNService;

import com.google.android.play.core.appupdate.AppUpdateManager;

import core.AppCore;

import events.ServiceEventListener;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import listeners.ClickHandler;
import listeners.PermissionResultHandler;

import model.ConnectionEvent;
import model.EventOwner;
import model.Profile;
import model.TrafficStats;

import net.alrolin.openvpn.uncvpn.api;

import org.json.JSONObject;

import proxy.ProxyList;

import manager.ConsentManagerProvider;
import manager.ManagerComponent;
import appcontext.ContextHolder;

import app.serverlist.ServerAdapter;
import app.serverlist.ServerEntry;

import prefs.PreferenceStore;

import stats.AdRequestFactory;

import startup.AppInitializer;

import util.StreamUtils;
import util.ViewUtils;

/**
 * Registers itself as the click, spinner, editor and service-event listener, so all UI input and
 * service status end up in the methods below.
 */
public class OpenVPNClient extends ServiceBoundActivity implements ServiceEventListener, View.OnClickListener, AdapterView.OnItemSelectedListener, TextView.OnEditorActionListener {

    public static final int NO_FLAGS = 0;

    // Executor chạy tác vụ nền
    public ScheduledExecutorService backgroundExecutor;
    public double value;
    // Executor của main thread
    public Executor mainExecutor;
    // Các thành phần ui
    public View welcomeLayout;
    // Tên của profile đang được yêu cầu tự động bắt đầu
    public String autostartProfileName;
    /**
     * Holds the connect and disconnect buttons; updateUi shows it whenever a profile is resolved
     * and hides it when none is.
     */
    public View buttonGroup;
    /**
     * Traffic counters group; updateUi shows it only while the connection is active.
     */
    public View bytesGroup;
    // Button kết nối
    public LinearLayout connectButton;
    // Button ngắt kết nối
    public LinearLayout disconnectButton;
    public NestedScrollView scrollView;
    public EditText passwordEdit;
    public View passwordGroup;
    public PreferenceStore prefs;
    public View profileGroup;
    public Spinner profileSpinner;
    // Thanh tiến trình
    public ProgressBar progressBar;
    public View proxyGroup;
    public Spinner proxySpinner;
    public TextView statusView;
    public TextView statusDetailView;
    /**
     * Parallel with credentialEdits: entry i of this array is the container for field i, and the
     * password comes first, so onEditorAction treats the password field as active whenever both
     * groups are visible.
     */
    public View[] credentialGroups;
    public TextView[] credentialEdits;
    public EditText usernameEdit;
    public View usernameGroup;
    // Whether the "timer_checked.txt" marker file exists
    public boolean timerChecked;
    public View timerGroup;
    public ek bonusTimer;
    public TextView remainingTimeView;
    public Button addTimeButton;
    public ImageView profileImage;
    public AppUpdateManager updateManager;
    public TextView versionView;
    public AppCore appCore;
    public AdInstance connectAd;
    public AdInstance updateAd;
    /**
     * Passed to bonusTimer.b in updateUi together with remainingTimeView.
     */
    public final ClientCallback timerCallback = new ClientCallback(this, 3);
    /**
     * Built during construction on the main thread, so statsRefresher runs on the UI thread and
     * may touch views.
     */
    public final Handler handler = new Handler();
    /**
     * Result launchers must be registered before the activity reaches the started state, which is
     * why all four are created in the constructor and are final.
     */
    public final ActivityResultLauncher permissionRequestLauncher;

    // Kiểm tra trạng thái đã kết nối hoặc chưa
    public boolean uiActive;

    // Readiness flags: service bound (1), activity started (2)
    public int readyFlags;
    /**
     * Starts at 1 and is set to 4 while a warning alert is open; showStatus then stores
     * autostartState in it instead of finishing the autostart-on-connect path.
     */
    public int dialogState;
    /**
     * Starts at 1. updateUi sets it to 2 when it starts an autostart connection, and onStart moves
     * 2 to 3; showStatus runs the finish-on-connect logic only while it is not 1, and onClick
     * resets it to 1.
     */
    public int autostartState;

    // Sự kiện khi chọn tệp profile
    public final ActivityResultLauncher filePickerLauncher;

    /**
     * Posted on the handler one second after each rebuild or start that finds an active
     * connection, and removed when inactive, stopped or destroyed.
     */
    public final ClientTask statsRefresher;

    // Sự kiện của sự phê duyệt quyền truy cập VPN
    public final ActivityResultLauncher vpnPermissionLauncher;
    /**
     * Launched from onStart on API 33 and higher, and only while notification permission is not
     * granted.
     */
    public final ActivityResultLauncher notificationPermissionLauncher;

    /**
     * Sets the initial state: not active, no readiness bits, and 1 for both dialog and autostart
     * states. Each launcher gets its own ClientCallback code, so their results are handled
     * separately.
     */
    public OpenVPNClient() {
        permissionRequestLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ClientCallback(this, 4));
        uiActive = false;
        readyFlags = 0;
        dialogState = 1;
        autostartState = 1;
        filePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ClientCallback(this, 5));
        statsRefresher = new ClientTask(this, 2);
        vpnPermissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ClientCallback(this, 6));
        notificationPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionResultHandler());
    }

    /**
     * On each return to the foreground the update check is repeated with callback code 0 (onCreate
     * uses code 1), and background task 3 is queued; both rely on onCreate having already built
     * updateManager and backgroundExecutor.
     */
    @Override
    public final void onResume() {
        super.onResume();

        // Check for available updates
        ClientCallback onUpdateInfo = new ClientCallback(this, 0);
        // The success listener runs on the main executor, so the callback can update views
        // directly.
        updateManager.getAppUpdateInfo().addOnSuccessListener(mainExecutor, onUpdateInfo);

        backgroundExecutor.execute(new ClientTask(this, 3));
    }

    /**
     * Stops the pending traffic refresh while the screen is not visible; onStart posts it again if
     * the connection is still active.
     */
    @Override
    public final void onStop() {
        // stop the stats refresh
        handler.removeCallbacks(statsRefresher);
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        // stop the stats refresh
        handler.removeCallbacks(statsRefresher);

        // Unbinds first. shutdown lets tasks already queued on the single background thread finish
        // but rejects any submitted later, so nothing may call backgroundExecutor.execute after
        // this point.
        unbindFromService();
        backgroundExecutor.shutdown();

        super.onDestroy();
    }

    // Bắt sự kiện khi onCreate được gọi
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Lifts all StrictMode thread checks, so the file work done on the UI thread here and in
        // updateUi is not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // Main-thread executor used for update-info callbacks and for task 5 in showStatus.
        mainExecutor = ContextCompat.getMainExecutor(this);

        appCore = AppCore.getInstance(this);

        // Load các settings từ preferences
        prefs = new PreferenceStore(this);

        // Khởi tạo ScheduledExecutorService một luồng đơn lẻ
        backgroundExecutor = Executors.newSingleThreadScheduledExecutor();

        // Settings mặc định
        if (!prefs.contains("vpn_proto")) prefs.putString("vpn_proto", "adaptive");
        // Each default is written only when its key is absent, so a value the user changed
        // survives restarts. startConnect reads vpn_proto, ipv6, conn_timeout and
        // compression_mode, and updateUi reads auto_keyboard.
        if (!prefs.contains("ipv6")) prefs.putString("ipv6", "default");
        if (!prefs.contains("conn_timeout")) prefs.putString("conn_timeout", "0");
        if (!prefs.contains("compression_mode")) prefs.putString("compression_mode", "yes");
        if (!prefs.contains("tls_version_min_override")) prefs.putString("tls_version_min_override", "default");
        if (!prefs.contains("auto_keyboard")) prefs.putBoolean("auto_keyboard", true);
        if (!prefs.contains("google_dns_fallback")) prefs.putBoolean("google_dns_fallback", true);
        // showStatus reads this key with a default of false, so writing true here is what turns
        // finish-on-connect on for a fresh install.
        if (!prefs.contains("autostart_finish_on_connect")) prefs.putBoolean("autostart_finish_on_connect", true);

        // Shows a flag image that onItemSelected picks from the prefix of the profile name.
        profileImage = findViewById(R.id.image_profile);

        // Load các UI
        welcomeLayout = findViewById(R.id.layout_welcome);
        scrollView = findViewById(R.id.main_scroll_view);
        profileGroup = findViewById(R.id.profile_group);
        proxyGroup = findViewById(R.id.proxy_group);
        usernameGroup = findViewById(R.id.username_group);
        passwordGroup = findViewById(R.id.password_group);
        bytesGroup = findViewById(R.id.bytes_group);
        buttonGroup = findViewById(R.id.button_group);
        profileSpinner = findViewById(R.id.profile);
        proxySpinner = findViewById(R.id.proxy);
        usernameEdit = findViewById(R.id.username);
        passwordEdit = findViewById(R.id.password);
        statusView = findViewById(R.id.status);
        statusDetailView = findViewById(R.id.status_detail);

        progressBar = findViewById(R.id.progress);

        connectButton = findViewById(R.id.connect);
        disconnectButton = findViewById(R.id.disconnect);

        BottomNavigationView bnv = findViewById(R.id.bnv);
        bnv.setOnItemSelectedListener(this);

        connectButton.setOnClickListener(this);
        disconnectButton.setOnClickListener(this);
        profileSpinner.setOnItemSelectedListener(this);
        proxySpinner.setOnItemSelectedListener(this);
        // A long press on either spinner builds its menu in onCreateContextMenu.
        registerForContextMenu(profileSpinner);
        registerForContextMenu(proxySpinner);
        // Both fields report Enter and IME actions to onEditorAction, which lets only the active
        // credential field trigger a connect.
        usernameEdit.setOnEditorActionListener(this);
        passwordEdit.setOnEditorActionListener(this);

        // Các group chứa ô nhập username/password
        credentialGroups = new View[]{passwordGroup, usernameGroup};

        // Các ô nhập tương ứng với từng group
        credentialEdits = new EditText[]{passwordEdit, usernameEdit};
        View username = findViewById(R.id.group_username);
        ImageView usernameImage = findViewById(R.id.image_username);
        // Each credential field gets a focus listener that is given the field's icon and its
        // surrounding group.
        usernameEdit.setOnFocusChangeListener(new FocusHighlighter(usernameImage, username));
        View password = findViewById(R.id.group_password);
        ImageView passwordImage = findViewById(R.id.image_password);
        passwordEdit.setOnFocusChangeListener(new FocusHighlighter(passwordImage, password));

        // The binding completes later through onServiceBound, so boundService can be null until
        // then and code that reads it checks for null.
        bindToService();

        // Khởi tạo toolbar
        Toolbar t = findViewById(R.id.toolbar);
        setSupportActionBar(t);

        findViewById(R.id.appBar).bringToFront();

        versionView = findViewById(R.id.view_version);
        // Shows the stored version string, or "0.0" when none has been saved.
        versionView.setText(prefs.getString("version", "0.0"));

        // updateUi writes this marker when a profile needs a password and deletes it otherwise, so
        // the value carries the last decision across launches.
        timerChecked = new File(getFilesDir(), "timer_checked.txt").exists();
        bonusTimer = new ek(this);
        timerGroup = findViewById(R.id.timer_group);
        remainingTimeView = findViewById(R.id.tvRemainingTime);
        addTimeButton = findViewById(R.id.btnAddTime);
        // ClickHandler receives code 3 and this activity; the add-time button has its own handler,
        // separate from onClick.
        addTimeButton.setOnClickListener(new ClickHandler(3, this));
        // Queues task 1 on the single background thread, so it runs before the task that onResume
        // queues later.
        backgroundExecutor.execute(new ClientTask(this, 1));

        // The update manager comes from the same process-wide component as the main screen's
        synchronized (ConsentManagerProvider.class) {
            if (ConsentManagerProvider.component == null) {
                Context applicationContext = getApplicationContext();
                ConsentManagerProvider.component = new ManagerComponent(new ContextHolder(applicationContext == null ? this
                        : applicationContext, false));
            }
            updateManager = ConsentManagerProvider.component.managerProvider.get();
        }
        ClientCallback onUpdateInfo = new ClientCallback(this, 1);
        // First update check, using callback code 1; onResume repeats the check with code 0.
        updateManager.getAppUpdateInfo().addOnSuccessListener(mainExecutor, onUpdateInfo);
        new AppInitializer(this);
        // Both ads start loading at creation, so showStatus can show them as soon as a connected
        // or profile-updated status arrives.
        loadConnectAd();
        loadUpdateAd();
    }

    // Kiểm tra profile tự động khởi chạy được truyền qua intent
    public final boolean checkAutostart(boolean active) {
        // onStart and onServiceBound both call this, so whichever of the two runs second does the
        // work.
        if ((readyFlags & 3) == 3) {
            Intent intent = getIntent();
            String profileName = intent.getStringExtra("net.alrolin.openvpn.AUTOSTART_PROFILE_NAME");
            if (profileName != null) {
                // Xóa extra để báo hiệu rằng đã đọc giá trị này
                autostartProfileName = null;
                intent.removeExtra("net.alrolin.openvpn.AUTOSTART_PROFILE_NAME");
                if (!active) {
                    ProfileList pl = getProfileList();
                    // An unknown name leaves autostartProfileName null and only shows an alert, so
                    // no connection starts.
                    if (pl != null && pl.getByName(profileName) != null) {
                        autostartProfileName = profileName;
                        return true;
                    }
                    showAlert(getString(R.string.profile_not_found), profileName, null);
                } else {
                    Profile current = getCurrentProfile();
                    if (!current.name.equals(profileName)) {
                        // Câu lệnh khởi động tự động hiện tại nhắm tới profile không chính xác, hãy đợi ngắt kết nối và khởi động lại
                        autostartProfileName = profileName;
                        stopConnection(false);
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Advances 2 to 3 and leaves other values alone, so an autostart that is still under way
        // keeps a non-1 state for showStatus.
        if (autostartState == 2)
            autostartState = 3;

        // Reads the connection state before setting bit 2, so the checkAutostart call below sees
        // both bits if the service is already bound.
        boolean active = isConnectionActive();
        readyFlags |= 2;

        // Cập nhật thống kê kết nối mỗi giây
        if (active) {
            handler.removeCallbacks(statsRefresher);
            handler.postDelayed(statsRefresher, 1000);
        }

        // autostart profile
        if (checkAutostart(active)) {
            // A reset rebuild while inactive consumes autostartProfileName and sets connectNow,
            // which leads to requestConnect.
            updateUi(0x10000, null, active);
        }
        // Check for required Android permissions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED) {
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        }
    }

    @Override
    public final void onEvent(ConnectionEvent status) {
        showStatus(status, false, isConnectionActive(), false);
    }

    // Called once the service binding is ready
    @Override
    public final void onServiceBound() {
        // Sets bit 1 before checkAutostart, so an onStart that already ran lets autostart proceed
        // now.
        readyFlags |= 1;
        checkAutostart(isConnectionActive());
        boolean active = isConnectionActive();
        OpenVPNService service = boundService;
        ConnectionEvent event;
        // An expiresAt of 0 means the event never expires; otherwise it counts only until that
        // elapsed-realtime moment. Example: expiresAt 5000 at time 6000 is stale and treated as
        // absent.
        if (service != null && (event = service.currentEvent) != null
                && (event.expiresAt == 0L || SystemClock.elapsedRealtime() <= event.expiresAt)) {
            event = service.currentEvent;
        } else {
            event = null;
        }
        if (event == null) {
            ProfileList pl = getProfileList();
            // With no profiles, the reset rebuild shows the welcome layout, and both the status
            // text and the progress bar are hidden.
            if ((pl != null ? pl.size() : 0) <= 0) {
                hide(statusView);
                updateUi(0x10000, null, active);
                showProgress(0);
            } else {
                // Builds a DISCONNECTED status with flags 2, so a screen that has profiles but no
                // live event still shows a status line.
                event = new ConnectionEvent();
                event.flags = 2;
                event.resId = R.string.disconnected;
                event.name = "DISCONNECTED";
                event.message = "";
                // refresh true forces a reset rebuild, and silent true keeps replayed TAP or TUN
                // errors from popping alerts again.
                showStatus(event, true, active, true);
            }
        } else {
            showStatus(event, true, active, true);
        }
        // The pending event is shown last, so it decides the final status, progress and layout
        // over the current event.
        ConnectionEvent pending = null;
        OpenVPNService service2 = boundService;
        if (service2 != null) {
            ConnectionEvent candidate = service2.pendingEvent;
            if (candidate != null && (candidate.expiresAt == 0L || SystemClock.elapsedRealtime() <= candidate.expiresAt)) {
                pending = service2.pendingEvent;
            }
        }
        if (pending != null)
            showStatus(pending, true, active, true);
    }

    /**
     * The positive button gets DialogClickHandler code 0 and the negative one only dismisses.
     * Showing is skipped while the activity is finishing, because a dialog on a finishing window
     * cannot be displayed.
     */
    public final void showMessageDialog(StringBuilder message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        builder.setTitle(R.string.dialog_title);
        builder.setMessage(message.toString());
        builder.setNegativeButton(R.string.dialog_negative, null);
        builder.setPositiveButton(R.string.dialog_positive, new DialogClickHandler(0, this));
        Dialog dialog = builder.create();
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * With one profile, its name is returned without reading the spinner. With none, the literal
     * "UNDEFINED_PROFILE" is returned and callers look that name up like any other.
     */
    public final String getSelectedProfileName() {
        ProfileList pl = getProfileList();
        if (pl != null && pl.size() != 0) {
            if (pl.size() == 1) {
                return pl.get(0).name;
            }
            return SpinnerRows.selectedName(profileSpinner);
        }
        return "UNDEFINED_PROFILE";
    }

    /**
     * The AdLoadHandler code (0 here, 1 for the update ad) tells which field the loaded ad fills;
     * showStatus calls this again whenever connectAd is still null.
     */
    public final void loadConnectAd() {
        AdRequestFactory builder = new AdRequestFactory(17);
        AdInstance.load(this, "YOUR_CONNECT_AD_UNIT_ID", new AdRequest(builder), new AdLoadHandler(this, 0));
    }

    public final void loadUpdateAd() {
        AdRequestFactory builder = new AdRequestFactory(17);
        AdInstance.load(this, "YOUR_UPDATE_AD_UNIT_ID", new AdRequest(builder), new AdLoadHandler(this, 1));
    }

    /**
     * Forces a full rebuild when refresh is requested, when flags bit 8 is set, or when the event
     * names a profile. It then reacts to specific string ids with ads or alerts, updates the
     * status text, progress and stats, and finally handles finishing after an autostart connect.
     * silent only suppresses the TAP and TUN alerts.
     */
    public final void showStatus(ConnectionEvent event, boolean refresh, boolean active, boolean silent) {
        int flags = event.flags;
        EventOwner owner = event.owner;
        // Events coming from another owner must not overwrite the saved profile
        if (owner != null && ((flags & 0x10) != 0 || owner != this)) {
            flags |= 0x20000;
        }
        // These lightweight events change the layout only by reporting the core thread state, and
        // updateUi without the reset bit rebuilds only when that state differs from uiActive;
        // other such events leave the layout alone.
        if (!refresh && (flags & 8) == 0 && event.profileName == null) {
            int threadRes = event.resId;
            if (threadRes == R.string.core_thread_active) {
                updateUi(flags, null, true);
            } else if (threadRes == R.string.core_thread_inactive) {
                updateUi(flags, null, false);
            }
        } else {
            // The reset bit is forced and the event's profile name becomes the override that
            // updateUi prefers when inactive.
            updateUi(0x10000 | flags, event.profileName, active);
        }
        int resId = event.resId;
        // Shows the loaded connect ad, or starts a load when none is ready, so a later connected
        // status can show one.
        if (resId == R.string.connected) {
            AdInstance ad = connectAd;
            if (ad == null) {
                loadConnectAd();
            } else {
                ad.show(this);
            }
        } else if (resId == R.string.profile_update_success) {
            AdInstance ad = updateAd;
            if (ad == null) {
                loadUpdateAd();
            } else {
                ad.show(this);
            }
        } else if (resId == R.string.tap_not_supported) {
            if (!silent) {
                showAlert(getString(R.string.tap_unsupported_title), getString(R.string.tap_unsupported_error), null);
            }
        } else if (resId == R.string.tun_iface_create) {
            if (!silent) {
                showAlert(getString(R.string.tun_ko_title), getString(R.string.tun_ko_error), null);
            }
        } else if (resId == R.string.warn_msg) {
            // Marks a warning dialog as open before showing it; ClientTask 4 is attached to that
            // alert.
            dialogState = 4;
            showAlert(getString(R.string.warning_title), event.message, new ClientTask(this, 4));
        }
        // Events below level 1 leave the status text as it was; higher levels show the view and
        // set its text from resId.
        if (event.level >= 1) {
            int textId = event.resId;
            show(statusView);
            statusView.setText(textId);
        }
        // A progress of 0, or of 99 and above, hides the bar; see showProgress.
        showProgress(event.progress);
        updateStats();
        // Applies only to a connect that autostart started. With the preference on, an open
        // warning dialog postpones the finish by storing the state in dialogState, and otherwise
        // task 5 is posted to the main thread; either way autostartState stays unchanged. With the
        // preference off, the state returns to 1.
        if (event.resId == R.string.connected && autostartState != 1) {
            if (prefs.getBoolean("autostart_finish_on_connect", false)) {
                if (dialogState == 4) {
                    dialogState = autostartState;
                    return;
                }
                mainExecutor.execute(new ClientTask(this, 5));
                return;
            }
            autostartState = 1;
        }
    }

    /**
     * Gathers the selected profile, proxy, credentials and stored connection options into a
     * CONNECT intent and starts the service with it. Username and password are saved per profile
     * before the fields are cleared.
     */
    public final void startConnect() {
        String selected = getSelectedProfileName();
        ProfileList pl = getProfileList();
        Profile profile;
        if (pl == null) {
            profile = null;
        } else {
            profile = pl.getByName(selected);
        }
        // Profiles that disable the client certificate send the alias "DISABLE_CLIENT_CERT"; all
        // others send null.
        String epkiAlias = profile != null && profile.clientCertDisabled ? "DISABLE_CLIENT_CERT" : null;
        String profileName = getSelectedProfileName();
        ProxyList proxyList;
        String proxyName;
        // A proxy is sent only while its group is visible, which updateUi allows only when
        // inactive with at least one proxy entry.
        if (proxyGroup.getVisibility() == View.VISIBLE && (proxyList = getProxyList()) != null) {
            proxyName = proxyList.getSelectedName(false);
        } else {
            proxyName = null;
        }
        String username;
        if (usernameGroup.getVisibility() == View.VISIBLE) {
            username = usernameEdit.getText().toString();
            // Keys are per profile: "US-1" saves "username.US-1" and "auth.US-1". An empty
            // username is not saved, but the password is saved even when empty.
            if (username.length() > 0) {
                prefs.putString("username." + profileName, username);
            }
        } else {
            username = null;
        }
        String password;
        if (passwordGroup.getVisibility() == View.VISIBLE) {
            password = passwordEdit.getText().toString();
            prefs.putString("auth." + profileName, password);
        } else {
            password = null;
        }
        // Both fields are cleared after being read; updateUi refills them from preferences on the
        // next rebuild.
        usernameEdit.setText("");
        passwordEdit.setText("");
        String proto = prefs.getString("vpn_proto", null);
        String ipv6 = prefs.getString("ipv6", null);
        String connTimeout = prefs.getString("conn_timeout", null);
        String compressionMode = prefs.getString("compression_mode", null);
        statusDetailView.setText("");
        Intent intent = new Intent(this, OpenVPNService.class).setAction("net.alrolin.openvpn.CONNECT")
                .putExtra("net.alrolin.openvpn.PROFILE", profileName)
                .putExtra("net.alrolin.openvpn.GUI_VERSION", "com.valrinia.uncvpn 1.7-uncvpn-17")
                .putExtra("net.alrolin.openvpn.PROXY_NAME", proxyName)
                .putExtra("net.alrolin.openvpn.PROXY_USERNAME", (String) null)
                .putExtra("net.alrolin.openvpn.PROXY_PASSWORD", (String) null)
                .putExtra("net.alrolin.openvpn.PROXY_ALLOW_CREDS_DIALOG", true)
                .putExtra("net.alrolin.openvpn.SERVER", (String) null).putExtra("net.alrolin.openvpn.PROTO", proto)
                .putExtra("net.alrolin.openvpn.IPv6", ipv6).putExtra("net.alrolin.openvpn.CONN_TIMEOUT", connTimeout)
                .putExtra("net.alrolin.openvpn.USERNAME", username).putExtra("net.alrolin.openvpn.PASSWORD", password)
                .putExtra("net.alrolin.openvpn.CACHE_PASSWORD", false)
                .putExtra("net.alrolin.openvpn.PK_PASSWORD", (String) null)
                .putExtra("net.alrolin.openvpn.RESPONSE", (String) null).putExtra("net.alrolin.openvpn.EPKI_ALIAS", epkiAlias)
                .putExtra("net.alrolin.openvpn.COMPRESSION_MODE", compressionMode);
        OpenVPNService service = boundService;
        if (service != null) {
            // Make this activity the first receiver of service events
            ArrayDeque listeners = service.clients;
            listeners.remove(this);
            listeners.addFirst(this);
        }
        // startService delivers the CONNECT action even though the activity is also bound to the
        // service.
        startService(intent);
    }

    // Khởi tạo menu context
    @Override
    public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        int viewId = v.getId();
        boolean connected = isConnectionActive();
        if (!connected && viewId == R.id.profile) {
            String selected = getSelectedProfileName();
            ProfileList pl = getProfileList();
            Profile profile = pl != null ? pl.getByName(selected) : null;
            if (profile != null) {
                menu.setHeaderTitle(profile.name);
                ServerAdapter adapter = (ServerAdapter) profileSpinner.getAdapter();
                int size = adapter != null ? adapter.getCount() : 0;
                // "Change" is enabled only when the spinner holds more than one entry.
                addMenuItem(menu, R.string.profile_context_menu_change_profile, size > 1, null);
                addMenuItem(menu, R.string.profile_context_menu_delete, true, profile.name);
                addMenuItem(menu, R.string.profile_context_menu_rename, true, profile.name);
            } else {
                menu.setHeaderTitle(R.string.profile_context_none_selected);
            }
            addMenuItem(menu, R.string.profile_context_cancel, true, null);
        } else if (!isConnectionActive() && viewId == R.id.proxy) {
            ProxyList proxyList = getProxyList();
            if (proxyList != null) {
                String pname = proxyList.getSelectedName(true);
                // Built-in proxies get the header and menu, but their edit and delete entries are
                // disabled.
                boolean isDefaultProxy = proxyList.isBuiltin(pname);
                menu.setHeaderTitle(pname);
                ServerAdapter adapter = (ServerAdapter) proxySpinner.getAdapter();
                addMenuItem(menu, R.string.proxy_context_change_proxy, (adapter != null ? adapter.getCount() : 0) > 1, null);
                addMenuItem(menu, R.string.proxy_context_edit, !isDefaultProxy, pname);
                addMenuItem(menu, R.string.proxy_context_delete, !isDefaultProxy, pname);
                ProxyCredentials creds = proxyList.get(pname);
                // "Forget credentials" is enabled only when a saved non-empty password exists for
                // that proxy.
                addMenuItem(menu, R.string.proxy_context_forget_creds, creds != null && creds.password.length() > 0, pname);
            } else {
                menu.setHeaderTitle(R.string.proxy_context_none_selected);
            }
            addMenuItem(menu, R.string.proxy_context_cancel, true, null);
        }
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // get active username/password field
        TextView tv = null;
        for (int i = 0; i < credentialGroups.length; ++i) {
            View group = credentialGroups[i];
            if (group.getVisibility() == View.VISIBLE) {
                tv = credentialEdits[i];
                break;
            }
        }

        // return false if setOnEditorAction not called
        // on active field object
        if (v != tv)
            return false;

        // handle Enter key - attempt to connect
        if (ServiceBoundActivity.isEnterAction(actionId, event) && connectButton.getVisibility() == View.VISIBLE)
            onClick(connectButton);

        return true;
    }

    // onClick handler for connect/disconnect buttons
    @Override
    public void onClick(View v) {
        // Khi bấm nút, bỏ lệnh Autostart profile
        autostartProfileName = null;
        autostartState = 1;
        int id = v.getId();
        if (id == R.id.connect) {
            requestConnect();
        } else if (id == R.id.disconnect) {
            stopConnection(false);
        }
    }

    @Override
    public final boolean onContextItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.string.profile_context_cancel || itemId == R.string.proxy_context_cancel) {
            // nothing more to do
            return true;
        } else if (itemId == R.string.profile_context_menu_change_profile) {
            profileSpinner.performClick();
            return true;
        } else if (itemId == R.string.profile_context_menu_delete) {
            // Delete and rename items always carry the profile name, so the null check only guards
            // items without a key.
            String pname = getMenuKey(item);
            if (pname != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
                builder.setTitle(R.string.delete_profile_confirm_title);
                builder.setMessage(pname);
                // ProfileDialogHandler receives the name and code 1 and runs only when the user
                // confirms.
                builder.setPositiveButton(R.string.delete_profile_confirm_yes, new ProfileDialogHandler(this, pname, 1));
                builder.setNegativeButton(R.string.delete_profile_confirm_cancel, null);
                builder.create().show();
            }
            return true;
        } else if (itemId == R.string.profile_context_menu_rename) {
            String pname = getMenuKey(item);
            if (pname != null) {
                View v = getLayoutInflater().inflate(R.layout.activity_dialog_rename, null);
                EditText et = v.findViewById(R.id.rename_profile_name);
                et.setText(pname);
                et.selectAll();

                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
                builder.setTitle(R.string.rename_profile_title);
                builder.setView(v);
                // The confirm handler receives the original name and the edit field, so it reads
                // the new name only when the button is pressed.
                builder.setPositiveButton(R.string.rename_profile_yes, new ConfirmDialogHandler(this, pname, et));
                builder.setNegativeButton(R.string.rename_profile_cancel, null);
                builder.create().show();
            }
            return true;
        } else if (itemId == R.string.proxy_context_change_proxy) {
            proxySpinner.performClick();
            return true;
        } else if (itemId == R.string.proxy_context_delete) {
            String pname = getMenuKey(item);
            ProxyList proxyList = getProxyList();
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            builder.setTitle(R.string.proxy_delete_confirm_title);
            builder.setMessage(pname);
            // Proxy deletion also waits for confirmation; the handler is given the list and the
            // name.
            builder.setPositiveButton(R.string.proxy_delete_confirm_yes, new ConfirmDialogHandler(this, proxyList, pname));
            builder.setNegativeButton(R.string.proxy_delete_confirm_cancel, null);
            builder.create().show();
            return true;
        } else if (itemId == R.string.proxy_context_edit) {
            String pname = getMenuKey(item);
            if (pname != null) {
                Intent intent = new Intent(this, OpenVPNAddProxy.class);
                intent.putExtra("net.alrolin.openvpn.PROXY_NAME", pname);
                startActivity(intent);
            }
            return true;
        } else if (itemId == R.string.proxy_context_forget_creds) {
            String pname = getMenuKey(item);
            ProxyList proxyList = getProxyList();
            if (proxyList != null) {
                ProxyCredentials creds = proxyList.get(pname);
                if (creds != null) {
                    // Blanks both credentials and marks the list dirty; save is called even when
                    // no entry matched.
                    creds.password = "";
                    creds.username = "";
                    proxyList.dirty = true;
                }
                proxyList.save();
            }
            return true;
        }
        return false;
    }

    /**
     * Throws NullPointerException for items built without a key; the change and cancel items are
     * handled before any call to this.
     */
    public static String getMenuKey(MenuItem item) {
        Intent intent = item.getIntent();
        Objects.requireNonNull(intent);
        return intent.getStringExtra("net.alrolin.openvpn.MENU_KEY");
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * The title resource doubles as the item id. A key is attached as an intent extra only when it
     * is non-null, which getMenuKey later requires.
     */
    public static void addMenuItem(ContextMenu menu, int titleRes, boolean enabled, String menuKey) {
        MenuItem menuItem = menu.add(Menu.NONE, titleRes, Menu.NONE, titleRes).setEnabled(enabled);
        if (menuKey != null)
            menuItem.setIntent(new Intent().putExtra("net.alrolin.openvpn.MENU_KEY", menuKey));
    }

    /**
     * VpnService.prepare returns null once the user has approved this app. Otherwise the consent
     * screen is launched and the result goes to the callback with code 6, so startConnect is not
     * called from here in that case.
     */
    public final void requestConnect() {
        // Prepare the VpnService
        Intent prepareIntent = VpnService.prepare(this);
        if (prepareIntent != null) {
            try {
                // Ask the user for VPN permission
                vpnPermissionLauncher.launch(prepareIntent);
                return;
            } catch (ActivityNotFoundException ane) {
                showAlert(
                        getString(R.string.vpn_permission_dialog_missing_title),
                        getString(R.string.vpn_permission_dialog_missing_text), null);

                return;
            }
        }

        // VPN is already prepared
        startConnect();
    }

    /**
     * Example: 50 shows the bar at 50; 0, negative values, 99 and 100 hide it.
     */
    public final void showProgress(int progress) {
        if (progress <= 0 || progress >= 99) {
            hide(progressBar);
        } else {
            show(progressBar);
            progressBar.setProgress(progress);
        }
    }

    @Override
    public final PendingIntent getPendingIntent(int requestCode) {
        // Build an Intent to launch OpenVPNClient activity
        int flags = PendingIntent.FLAG_CANCEL_CURRENT;

        // Không thay đổi được PendingIntents
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getActivity(this, requestCode, this.getIntent(), flags);
    }

    // Unused onNothingSelected method required for AdapterView.OnItemSelectedListener
    @Override
    public final void onNothingSelected(AdapterView<?> arg0) {
    }

    // Handle spinner changes
    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        int pid = parent.getId();
        if (pid == R.id.profile) {
            updateUi(0x50000, null, isConnectionActive());

            // Get the selected profile name
            String selectedProfile = parent.getItemAtPosition(position).toString();

            // Đặt mặc định là icon cho image_profile
            profileImage.setImageResource(R.drawable.icon_image_profile);

            // HashMap chứa các mã quốc tế
            HashMap<String, Integer> imageProfile = new HashMap<>();
            // Keys are matched as prefixes of the displayed profile name, not as whole names.
            imageProfile.put("AU", R.drawable.image_au);
            imageProfile.put("BD", R.drawable.image_bd);
            imageProfile.put("BG", R.drawable.image_bg);
            imageProfile.put("Buy", R.drawable.image_buy);
            imageProfile.put("CA", R.drawable.image_ca);
            imageProfile.put("CH", R.drawable.image_ch);
            imageProfile.put("DE", R.drawable.image_de);
            imageProfile.put("DK", R.drawable.image_dk);
            imageProfile.put("FI", R.drawable.image_fi);
            imageProfile.put("FR", R.drawable.image_fr);
            imageProfile.put("Free", R.drawable.image_free);
            imageProfile.put("GB", R.drawable.image_gb_eng);
            imageProfile.put("HK", R.drawable.image_hk);
            imageProfile.put("ID", R.drawable.image_id);
            imageProfile.put("IN", R.drawable.image_in);
            imageProfile.put("IT", R.drawable.image_it);
            imageProfile.put("JP", R.drawable.image_jp);
            imageProfile.put("KH", R.drawable.image_kh);
            imageProfile.put("KR", R.drawable.image_kr);
            imageProfile.put("LA", R.drawable.image_la);
            imageProfile.put("MM", R.drawable.image_mm);
            imageProfile.put("MY", R.drawable.image_my);
            imageProfile.put("NL", R.drawable.image_nl);
            imageProfile.put("NO", R.drawable.image_no);
            imageProfile.put("NZ", R.drawable.image_nz);
            imageProfile.put("PH", R.drawable.image_ph);
            imageProfile.put("PL", R.drawable.image_pl);
            imageProfile.put("PT", R.drawable.image_pt);
            imageProfile.put("RU", R.drawable.image_ru);
            imageProfile.put("SE", R.drawable.image_se);
            imageProfile.put("SG", R.drawable.image_sg);
            imageProfile.put("SUPER_VIP", R.drawable.image_super_vip);
            imageProfile.put("TH", R.drawable.image_th);
            imageProfile.put("TR", R.drawable.image_tr);
            imageProfile.put("TW", R.drawable.image_tw);
            imageProfile.put("UK", R.drawable.image_uk);
            imageProfile.put("US", R.drawable.image_us);
            imageProfile.put("VIP", R.drawable.image_vip);
            imageProfile.put("VN", R.drawable.image_vn);

            // Duyệt qua các mã quốc gia để đặt các ảnh tương ứng
            for (String countryCode : imageProfile.keySet()) {
                Integer imageResId = imageProfile.get(countryCode);
                if (imageResId != null && selectedProfile.startsWith(countryCode)) {
                    profileImage.setImageResource(imageResId);
                }
            }
        } else if (pid == R.id.proxy) {
            ProxyList proxyList = getProxyList();
            if (proxyList != null) {
                ServerAdapter adapter = (ServerAdapter) proxySpinner.getAdapter();
                // The position indexes the adapter rows that updateUi built, whose last row is the
                // list's noneLabel.
                String item = adapter != null ? ((ServerEntry) adapter.items.get(position)).name : null;
                proxyList.select(item);
                proxyList.save();
                // Saving and then notifying makes the new selection persistent and announces the
                // preference change.
                notifyPrefsChanged(true);
            }
        }
    }

    // Open the system file picker for a profile file
    public final void pickProfileFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        String initialUri = "/storage/emulated/0";
        intent.putExtra("android.provider.extra.INITIAL_URI", initialUri);
        intent.putExtra("android.content.extra.SHOW_ADVANCED", true);
        intent.setType("*/*");
        filePickerLauncher.launch(intent);
    }

    /**
     * Runs only while connected. Duration is elapsed realtime minus connectStartTime, divided by
     * 1000 and clamped at 0, and the byte counts come from the client's transport stats. Example:
     * 3723 s formats as "1:02:03". A service that is bound but not connected shows all zeros.
     */
    public final void updateStats() {
        if (isConnectionActive()) {
            OpenVPNService service = boundService;
            TrafficStats stats;
            if (service != null) {
                stats = new TrafficStats();
                ClientAPI_TransportStats transport = service.client.transport_stats();
                if (service.connected) {
                    // The cast to int applies to the millisecond difference before it is divided
                    // by 1000.
                    if ((stats.durationSeconds = (int) (SystemClock.elapsedRealtime() - service.connectStartTime) / 1000) < 0) {
                        stats.durationSeconds = 0;
                    }
                    stats.bytesIn = transport.getBytesIn();
                    stats.bytesOut = transport.getBytesOut();
                    transport.getLastPacketReceived();
                } else {
                    stats.durationSeconds = 0;
                    stats.bytesIn = 0L;
                    stats.bytesOut = 0L;
                }
            } else {
                stats = null;
            }
            String status = String.format(Locale.ENGLISH, getString(R.string.duration),
                    String.format("%d:%02d:%02d",
                            stats.durationSeconds / 3600, (stats.durationSeconds / 60) % 60, stats.durationSeconds % 60),
                    ViewUtils.formatBytes(stats.bytesIn, getResources()),
                    ViewUtils.formatBytes(stats.bytesOut, getResources()));
            statusDetailView.setText(status);
        }
    }

    // Rebuilds the profile/proxy/credential views for the given state
    public final void updateUi(int flags, String profileOverride, boolean active) {
        int reset = flags & 0x10000;
        boolean connectNow = false;
        if (reset != 0 || active != uiActive) {
            usernameEdit.setText("");
            passwordEdit.setText("");
            View focusView = null;
            String profileName;
            // The autostart name is consumed only while inactive, and it replaces profileOverride
            // for this rebuild.
            if (!active && (profileName = autostartProfileName) != null) {
                autostartProfileName = null;
                connectNow = true;
            } else {
                profileName = profileOverride;
                connectNow = false;
            }
            ProfileList pl = getProfileList();
            ClientCallback callback = timerCallback;
            Profile profile;
            if (pl != null && pl.size() > 0) {
                // Each spinner row is a pair of name and description, in list order.
                String[][] rows = new String[pl.size()][2];
                for (int i = 0; i < pl.size(); i++) {
                    rows[i][0] = pl.get(i).name;
                    rows[i][1] = pl.get(i).description;
                }
                SpinnerRows.fill(this, profileSpinner, rows);
                // Where the selected profile came from
                int source;
                if (active) {
                    profile = getCurrentProfile();
                    source = 2;
                } else {
                    profile = null;
                    source = 1;
                }
                if (profile == null && profileName != null) {
                    profile = pl.getByName(profileName);
                    // An autostart name that no longer exists cancels the connect but still counts
                    // as source 3.
                    if (profile == null) {
                        connectNow = false;
                    }
                    source = 3;
                }
                if (profile == null) {
                    if ((flags & 0x40000) != 0) {
                        profile = pl.getByName(SpinnerRows.selectedName(profileSpinner));
                        source = 5;
                    } else {
                        profile = pl.getByName(prefs.getString("profile", null));
                        source = 4;
                    }
                }
                if (profile == null) {
                    profile = pl.get(0);
                    source = 6;
                }
                // Saves the resolved profile as the remembered one, unless it was loaded from that
                // preference or the event set 0x20000.
                if (source != 4 && (flags & 0x20000) == 0) {
                    prefs.putString("profile", profile.name);
                    notifyPrefsChanged(true);
                }
                // A profile taken from the spinner is already selected there; selecting it again
                // would only repeat the selection.
                if (source != 5) {
                    SpinnerRows.selectByName(profileSpinner, profile.name);
                }
                hide(welcomeLayout);
                show(profileGroup);
                ServerAdapter adapter = (ServerAdapter) profileSpinner.getAdapter();
                if (adapter != null) {
                    // The profile spinner's adapter is disabled while a connection is active.
                    adapter.enabled = !active;
                }
                // The "launchTimer" preference makes this first timer setup happen only once per
                // installation of the preferences.
                if (!prefs.getBoolean("launchTimer", false)) {
                    bonusTimer.a(api.bonusTime());
                    bonusTimer.b(remainingTimeView, callback);
                    prefs.putBoolean("launchTimer", true);
                }
            } else {
                show(welcomeLayout);
                hide(profileGroup);
                profile = null;
            }
            if (profile == null) {
                hide(proxyGroup, usernameGroup, passwordGroup, bytesGroup, buttonGroup);
            } else {
                if (reset != 0) {
                    // A reset clears any pending response stored on the profile.
                    profile.pendingResponse = null;
                }
                ProxyList proxyList = getProxyList();
                // Example: two proxies give three rows, the two names followed by noneLabel as the
                // last row.
                if (!active && proxyList.entries.size() > 0) {
                    int size = proxyList.entries.size();
                    String[][] rows = new String[1 + size][2];
                    String[] names = proxyList.entries.keySet().toArray(new String[size]);
                    for (int i = 0; i < size; i++) {
                        rows[i][0] = names[i];
                        rows[i][1] = "ProxyList";
                    }
                    rows[size][0] = proxyList.noneLabel;
                    rows[size][1] = "ProxyList";
                    SpinnerRows.fill(this, proxySpinner, rows);
                    String selectedProxy = proxyList.getSelectedName(true);
                    if (selectedProxy != null) {
                        SpinnerRows.selectByName(proxySpinner, selectedProxy);
                    }
                    show(proxyGroup);
                } else {
                    hide(proxyGroup);
                }
                if (active) {
                    hide(usernameGroup, passwordGroup);
                } else {
                    String fixedUsername = profile.fixedUsername;
                    boolean hasFixedUsername = fixedUsername != null && fixedUsername.length() > 0;
                    boolean noCredentials = profile.requiresNoCredentials();
                    String name = profile.name;
                    boolean autologin = profile.autologin;
                    // Reads as (autologin && !hasFixedUsername) || noCredentials, so a fixed
                    // username keeps the field visible even for autologin profiles.
                    if (autologin && !hasFixedUsername || noCredentials) {
                        hide(usernameGroup);
                        focusView = null;
                    } else {
                        // A fixed username is shown but made read-only and unfocusable.
                        if (hasFixedUsername) {
                            usernameEdit.setText(fixedUsername);
                            usernameEdit.setEnabled(false);
                            usernameEdit.setFocusable(false);
                            usernameEdit.setFocusableInTouchMode(false);
                            focusView = null;
                        } else {
                            usernameEdit.setEnabled(true);
                            usernameEdit.setFocusable(true);
                            usernameEdit.setFocusableInTouchMode(true);
                            String savedUsername = prefs.getString("username." + name, null);
                            // With no saved username the field gets focus, which later also
                            // cancels any autostart connect.
                            if (savedUsername == null) {
                                focusView = usernameEdit;
                            } else {
                                usernameEdit.setText(savedUsername);
                                focusView = null;
                            }
                        }
                        show(usernameGroup);
                    }
                    // A profile that needs a password hides the timer, cancels the countdown held
                    // in bonusTimer.e and writes the marker file before showing the password
                    // field.
                    if (!autologin && !noCredentials) {
                        timerGroup.setVisibility(View.GONE);
                        CountDownTimer timer = (CountDownTimer) bonusTimer.e;
                        if (timer != null) {
                            timer.cancel();
                            bonusTimer.e = null;
                        }
                        try {
                            File file = new File(getFilesDir(), "timer_checked.txt");
                            JSONObject object = new JSONObject().put("timer_checked", "selected");
                            String fileName = file.getName();
                            String json = object.toString();
                            // openFileOutput mode 0 is MODE_PRIVATE. Any failure is ignored, and
                            // the exists check that follows records whether the marker actually
                            // got written.
                            StreamUtils.copy(new ByteArrayInputStream(json.getBytes()), openFileOutput(fileName, 0));
                        } catch (Exception e) {}
                        timerChecked = new File(getFilesDir(), "timer_checked.txt").exists();
                        show(passwordGroup);
                        String savedPassword = prefs.getString("auth." + name, null);
                        if (savedPassword != null) {
                            passwordEdit.setText(savedPassword);
                        } else if (focusView == null) {
                            focusView = passwordEdit;
                        }
                    } else {
                        hide(passwordGroup);
                        // Deletes the marker and re-reads its existence, so timerChecked reflects
                        // the result of the delete.
                        if (timerChecked) {
                            Log.d("TAG", "Remove file path: " + new File(getFilesDir(), "timer_checked.txt").delete());
                            timerChecked = new File(getFilesDir(), "timer_checked.txt").exists();
                        }
                        timerGroup.setVisibility(View.VISIBLE);
                        bonusTimer.b(remainingTimeView, callback);
                    }
                }
                show(buttonGroup);
                if (active) {
                    // While connected, the timer is visible only when no marker file exists.
                    show(bytesGroup, disconnectButton);
                    hide(connectButton);
                    if (!timerChecked) {
                        timerGroup.setVisibility(View.VISIBLE);
                        bonusTimer.b(remainingTimeView, callback);
                    } else {
                        timerGroup.setVisibility(View.GONE);
                    }
                } else {
                    show(connectButton);
                    hide(bytesGroup, disconnectButton);
                }
                // Credentials still missing: don't autostart
                if (focusView != null) {
                    // An empty credential field means the user must type first, so no automatic
                    // connect happens.
                    connectNow = false;
                }
                boolean autoKeyboard = prefs.getBoolean("auto_keyboard", false);
                if (focusView != null) {
                    focusView.requestFocus();
                    if (autoKeyboard) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.showSoftInput(focusView, InputMethodManager.SHOW_IMPLICIT);
                        }
                    }
                } else {
                    // With nothing to type, focus moves to the scroll view and, with auto_keyboard
                    // on, the keyboard is hidden for both fields.
                    scrollView.requestFocus();
                    if (autoKeyboard) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            for (TextView edit : credentialEdits) {
                                imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
                            }
                        }
                    }
                }
            }
            // Any pending refresh is removed first, so at most one is queued and an inactive
            // rebuild leaves none.
            if (active) {
                handler.removeCallbacks(statsRefresher);
                handler.postDelayed(statsRefresher, 1000L);
            } else {
                handler.removeCallbacks(statsRefresher);
            }
        }
        // Recorded even when no rebuild happened, so the next call compares against the latest
        // state.
        uiActive = active;
        if (connectNow) {
            // State 2 tells showStatus that the coming connected event comes from autostart.
            autostartState = 2;
            requestConnect();
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so hidden groups take no space in the layout.
     */
    public static void hide(View... views) {
        for (View v : views) {
            v.setVisibility(View.GONE);
        }
    }

    public static void show(View... views) {
        for (View v : views) {
            v.setVisibility(View.VISIBLE);
        }
    }

}
