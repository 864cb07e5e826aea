/*
 * Drives one screen of the app by hand. start() opens MainActivity or OpenVPNClient according to
 * the screen property, copying the profiles and proxies.json into the app's files first for the
 * latter, lets the app run three seconds and prints. perform parses each space-separated step,
 * which is followed by one second of run and a print. run advances the main looper in 100 ms
 * slices, hands started services to host and calls switchScreens, which keeps the screens stack
 * and the activity field on the top screen. print walks the view tree with dump and saves a PNG.
 */
package com.valrinia.uncvpn;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.stream.Stream;

import net.alrolin.openvpn.OpenVPNClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start: runs a screen of the app in Robolectric (the host) against the backend the
 * start script serves, performs the given steps, and after each prints what the screen shows and
 * writes a PNG of it to target/. The app's own screens that it starts open over it, until they
 * finish. Run by start.sh, not by the test suite.
 *
 * System properties: screen (main, or openvpn[:profile to autostart]), steps (space-separated):
 * click:ID, longclick:ID, enter:ID (Enter on that field), type:ID=TEXT (a + types a space), pick:N (row N of the open list, else of
 * the profile spinner), pick:ID=N (row N of that spinner), dialog:positive|negative, allow (the user allows the system request, such as
 * the VPN permission), wait:SECONDS.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class StartApp {
    private Host host;
    private Activity activity;
    /**
     * These are the controllers of the open screens, newest on top. The top one is the activity
     * that find, pick, perform and print act on; the ones beneath stay paused and stopped.
     */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    /**
     * Counts prints, so the PNG files are numbered from screen-1.png.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        host = new Host(false);
        String screen = System.getProperty("screen", "main");
        // The files are copied before the activity is built, as the screen reads its profiles
        // while it is created, and REPLACE_EXISTING keeps a copy from failing when the target
        // already exists.
        if (screen.startsWith("openvpn")) {
            Path profiles = host.app.getFilesDir().toPath().resolve("profiles");
            Files.createDirectories(profiles);
            try (Stream<Path> files = Files.list(Paths.get("stubs/backend/profiles"))) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    Files.copy(file, profiles.resolve(file.getFileName()), StandardCopyOption.REPLACE_EXISTING);
                }
            }
            Files.copy(Paths.get("stubs/backend/proxies.json"), host.app.getFilesDir().toPath().resolve("proxies.json"),
                    StandardCopyOption.REPLACE_EXISTING);
            Intent intent = new Intent(host.app, OpenVPNClient.class);
            // Everything after the first colon is the profile name, so screen openvpn:US VIP
            // autostarts US VIP.
            if (screen.contains(":")) {
                intent.putExtra("net.alrolin.openvpn.AUTOSTART_PROFILE_NAME", screen.substring(screen.indexOf(':') + 1));
            }
            screens.push(Robolectric.buildActivity(OpenVPNClient.class, intent).setup());
        } else {
            screens.push(Robolectric.buildActivity(MainActivity.class).setup());
        }
        activity = screens.peek().get();
        // Three seconds let the first screen load before the first print.
        run(3);
        print("start");
        String steps = System.getProperty("steps", "").trim();
        // An empty steps property gives no steps, because "".split(" ") yields one empty string,
        // which perform would reject as an unknown step.
        for (String step : steps.isEmpty() ? new String[0] : steps.split(" ")) {
            // The + to space swap happens after splitting on spaces and covers the whole step, ids
            // included, so type:usernameInput=bob+smith enters "bob smith".
            perform(step.replace('+', ' '));
            run(1);
            print(step);
        }
    }

    private void perform(String step) throws InterruptedException {
        // With no colon, indexOf gives -1 and arg is the whole step, as for allow. The command is
        // the part before the first colon, so in type:passwordInput=a:b the arg is
        // passwordInput=a:b.
        String arg = step.substring(step.indexOf(':') + 1);
        switch (step.contains(":") ? step.substring(0, step.indexOf(':')) : step) {
            case "click":
                find(arg).performClick();
                break;
            case "longclick":
                find(arg).performLongClick();
                break;
            // Sends the GO action as the keyboard's Enter would, which reaches the field's editor
            // action listener.
            case "enter":
                ((TextView) find(arg)).onEditorAction(EditorInfo.IME_ACTION_GO);
                break;
            // The id is what comes before the first =, and the text is all that follows it, so the
            // text may itself contain = signs.
            case "type":
                ((EditText) find(arg.substring(0, arg.indexOf('=')))).setText(arg.substring(arg.indexOf('=') + 1));
                break;
            case "pick":
                // With an =, the named spinner is set directly; without one, pick decides between
                // the open list and the profile spinner.
                if (arg.contains("=")) {
                    ((Spinner) find(arg.substring(0, arg.indexOf('=')))).setSelection(Integer.parseInt(arg.substring(arg.indexOf('=') + 1)));
                } else {
                    pick(Integer.parseInt(arg));
                }
                break;
            // Any argument other than positive presses the negative button of the latest dialog.
            case "dialog":
                ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(arg.equals("positive")
                        ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
                break;
            // Takes the intent the activity started for a result and makes later
            // VpnService.prepare calls return null, meaning no permission is left to ask for. It
            // then delivers RESULT_OK for that request, as the system does after consent.
            case "allow":
                // The user allows what the app asked the system for (the VPN permission).
                ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
                ShadowVpnService.setPrepareResult(null);
                shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
                break;
            case "wait":
                // Waiting goes through run rather than a plain sleep, so the looper keeps moving
                // and screen switches still happen.
                run(Integer.parseInt(arg));
                break;
            default:
                throw new IllegalArgumentException("unknown step " + step);
        }
    }

    /** A view by id name: in the latest dialog while one shows, else on the screen. */
    private View find(String idName) {
        // The name is resolved among the ids of the activity's package, so names are those of the
        // layouts, such as textViewServer.
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog stays the latest one, so isShowing decides whether to search it, and
        // an id the dialog lacks falls back to the screen.
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        return view != null ? view : activity.findViewById(id);
    }

    private void pick(int row) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An open list is a ListView inside a showing dialog; the row is used as child index,
        // position and id.
        ListView list = dialog != null && dialog.isShowing() ? Host.findList(dialog.getWindow().getDecorView()) : null;
        if (list != null) {
            list.performItemClick(list.getChildAt(row), row, row);
        } else {
            // With no open list, the row is the index in the OpenVPN screen's profile spinner.
            Spinner spinner = activity.findViewById(R.id.profile);
            spinner.setSelection(row);
        }
    }

    /** Lets the app run for the given seconds of real and looper time. */
    private void run(int seconds) throws InterruptedException {
        // Each second is ten passes of 100 ms, so run(3) makes 30 passes: 3 s of looper time and
        // at least 3 s of wall time, which gives background threads real time to answer.
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Each pass hands over started services before switching screens, so a screen started
            // in the same pass is opened in that pass.
            host.deliverStartedServices();
            switchScreens();
            Thread.sleep(100);
        }
    }

    /** Opens the app's own screens that the app starts, and goes back when the top one finishes. */
    @SuppressWarnings("unchecked")
    private void switchScreens() {
        // peek leaves the intent queued, and it is taken off only when it names an app screen, so
        // other intents remain for print to list as started.
        Intent next = shadowOf(host.app).peekNextStartedActivity();
        String name = next == null || next.getComponent() == null ? "" : next.getComponent().getClassName();
        // Only classes under these two package prefixes open as screens; a chooser, an intent
        // without a component or any other class is left alone.
        if (name.startsWith("net.alrolin.") || name.startsWith("com.valrinia.")) {
            shadowOf(host.app).getNextStartedActivity();
            // The covered screen is paused and stopped, then the new one is built with the same
            // intent so that its extras arrive.
            screens.peek().pause().stop();
            try {
                screens.push(Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name), next).setup());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        } else if (activity.isFinishing() && screens.size() > 1) {
            // A finishing top screen is removed only while another lies beneath it, so the first
            // screen stays. The removed one is destroyed, and the one below is restarted and
            // resumed.
            screens.pop().pause().stop().destroy();
            screens.peek().restart().resume();
        }
        // At most one switch happens per pass, after which activity follows the top controller.
        activity = screens.peek().get();
    }

    private void print(String step) throws Exception {
        StringBuilder out = new StringBuilder("\n=== " + activity.getClass().getSimpleName() + " after " + step + " ===\n");
        dump(activity.getWindow().getDecorView(), "", out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("--- dialog ---\n");
            dump(dialog.getWindow().getDecorView(), "", out);
        }
        if (ShadowToast.getLatestToast() != null) {
            out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        // Every started intent is drained here, so each is listed once, in the first print after
        // it started.
        for (Intent started; (started = shadowOf(host.app).getNextStartedActivity()) != null; ) {
            out.append("started: ").append(started).append('\n');
        }
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which follows the 400 by 800 dp
        // qualifiers, and NATIVE graphics mode lets draw paint real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // shot is raised first, so the first print writes target/screen-1.png.
        File png = new File("target/screen-" + (++shot) + ".png");
        try (FileOutputStream file = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        out.append("screen: ").append(png.getPath());
        System.out.println(out);
    }

    private void dump(View view, String indent, StringBuilder out) {
        // Views that are GONE or INVISIBLE are left out together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        // Only positive ids are looked up, and one without a resource entry name throws
        // NotFoundException, which leaves id empty.
        if (view.getId() > 0) {
            try {
                id = activity.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException ignored) {
            }
        }
        // EditText is tested before TextView because it is one. It prints even when empty, with
        // its hint in parentheses, as in [usernameInput] bob (Username).
        if (view instanceof EditText) {
            out.append(indent).append('[').append(id).append("] ").append(((EditText) view).getText())
                    .append(" (").append(((EditText) view).getHint()).append(")\n");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Other text views print only when they have text, with the id prefix only when one is
            // known.
            out.append(indent).append(id.isEmpty() ? "" : id + ": ").append(((TextView) view).getText()).append('\n');
        } else if (view instanceof AdapterView && !id.isEmpty()) {
            // Lists and spinners with an id print their row count, and their laid-out children are
            // still walked below.
            out.append(indent).append(id).append(" (").append(((AdapterView<?>) view).getCount()).append(" rows)\n");
        } else if (view instanceof ViewGroup && !id.isEmpty() && !id.equals("content")) {
            // Named containers print as <id>, except content, the frame that holds every window's
            // layout.
            out.append(indent).append('<').append(id).append(">\n");
        }
        // Children are walked one level deeper whether or not this view printed a line, so unnamed
        // layouts only add indentation.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), indent + "  ", out);
            }
        }
    }
}
