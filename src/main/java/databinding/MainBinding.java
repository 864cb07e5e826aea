package databinding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;

/**
 * The main screen's views (layout activity_main), looked up once by MainActivity.
 */
public final class MainBinding {
    public final CoordinatorLayout root;
    public final AdView adView;
    public final BottomNavigationView bottomNavigation;
    public final MaterialButton primaryButton;
    public final TextView updateText;
    public final TextView statusText;
    public final LinearLayout defaultTypeLayout;
    public final LinearLayout loginLayout;
    public final EditText passwordInput;
    public final LinearLayout emptyLayout;
    public final LinearLayout contentLayout;
    public final LinearLayout secondaryPanel;
    public final LinearLayout primaryPanel;
    public final MaterialButton secondaryButton;
    public final TextView timerText;
    public final TextView infoText;
    public final TextView captionText;
    public final MaterialToolbar toolbar;
    public final EditText usernameInput;

    public MainBinding(CoordinatorLayout root, AdView adView, BottomNavigationView bottomNavigation,
            MaterialButton primaryButton, TextView updateText, TextView statusText,
            LinearLayout defaultTypeLayout, LinearLayout loginLayout, EditText passwordInput,
            LinearLayout emptyLayout, LinearLayout contentLayout, LinearLayout secondaryPanel,
            LinearLayout primaryPanel, MaterialButton secondaryButton, TextView timerText,
            TextView infoText, TextView captionText, MaterialToolbar toolbar, EditText usernameInput) {
        this.root = root;
        this.adView = adView;
        this.bottomNavigation = bottomNavigation;
        this.primaryButton = primaryButton;
        this.updateText = updateText;
        this.statusText = statusText;
        this.defaultTypeLayout = defaultTypeLayout;
        this.loginLayout = loginLayout;
        this.passwordInput = passwordInput;
        this.emptyLayout = emptyLayout;
        this.contentLayout = contentLayout;
        this.secondaryPanel = secondaryPanel;
        this.primaryPanel = primaryPanel;
        this.secondaryButton = secondaryButton;
        this.timerText = timerText;
        this.infoText = infoText;
        this.captionText = captionText;
        this.toolbar = toolbar;
        this.usernameInput = usernameInput;
    }
}
