/*
 * Walks every clickable text of each home, clicks it and, when a sync dialog appears, takes each
 * of its two choices in turn. Every distinct pair of entry and started screen is then checked
 * against the manifest and built with the home's intent. Problems are gathered in failures instead
 * of ending the test at the first one, and started both skips repeated pairs and counts how many
 * screens were opened. JUnit makes a new instance for each test, so both sets start empty.
 */
package tw.pelrolio.android.core;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import tw.pelrolio.android.server.StandInServer;
import tw.pelrolio.android.ui.Main.MainActivity;
import tw.pelrolio.android.ui.Main.MainNewActivity;

/**
 * Every module entry of each home (grid, bottom bar, sync menu) opens a screen that the manifest registers and
 * that starts with the home's intent.
 */
@RunWith(RobolectricTestRunner.class)
public class ModulesTest {

    /**
     * One line per broken entry: the path, the screen, the throwable and its first app frame,
     * joined with newlines in the final assertion.
     */
    private final List<String> failures = new ArrayList<>();
    /**
     * Holds "entry -> screen" strings; insertion order is kept and a repeated pair is built only
     * once.
     */
    private final Set<String> started = new LinkedHashSet<>();

    @Before
    public void signedIn() {
        StandInServer.start();
        // Granted up front, so screens opened during the walk find these permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CALL_PHONE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeTest.storeSignedInUser();
    }

    @Test
    public void everyModuleOfTheHomeOpensAWorkingScreen() throws Exception {
        walk(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    /** The huayu builds' home. */
    @Test
    public void everyModuleOfTheServerDrivenHomeOpensAWorkingScreen() throws Exception {
        walk(Robolectric.buildActivity(MainNewActivity.class).setup().get());
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    /** Clicks each entry of the home; a sync dialog's two choices are taken in turn. */
    private void walk(Activity home) throws Exception {
        View root = home.getWindow().getDecorView();
        Set<String> labels = new LinkedHashSet<>();
        // Keeps collecting, at most 40 times, until there are more than five labels and the count
        // matches the previous round; with sizes 3, 8, 12 and 12, it stops after the fourth round.
        for (int i = 0, last = -1; i < 40 && (labels.size() <= 5 || labels.size() != last); i++) {
            last = labels.size();
            idle(20);
            labels.clear();
            collect(lay(root), labels, false);
        }
        assertTrue(home.getClass().getSimpleName(), labels.size() > 5);
        int opened = started.size();
        for (String label : labels) {
            for (int button : new int[]{android.R.id.button1, android.R.id.button2}) {
                Dialog before = ShadowDialog.getLatestDialog();
                find(lay(root), label).performClick();
                Dialog dialog = ShadowDialog.getLatestDialog();
                // Compared with the dialog seen before the click, so a dialog left from an earlier
                // entry is not taken as this click's dialog.
                TextView choice = dialog == before || dialog == null ? null : dialog.findViewById(button);
                // Only a choice whose text ends in 数据 counts as a sync choice; otherwise the loop
                // breaks after the first pass, so the label is clicked once.
                boolean sync = choice != null && choice.getText().toString().endsWith("数据");
                if (sync) choice.performClick();
                open(home, home.getClass().getSimpleName() + "/" + label + (sync ? "/" + choice.getText() : ""));
                if (!sync) break;
            }
        }
        // The walk must add at least eleven new entry-to-screen pairs.
        assertTrue(home.getClass().getSimpleName() + " opens screens", started.size() > opened + 10);
    }

    /** Checks the screen the home started (if any): registered, and it starts without throwing. */
    private void open(Activity home, String entry) throws Exception {
        Intent next = null;
        // Polls up to six single-round idles for a started activity.
        for (int i = 0; i < 6 && next == null; i++) {
            idle(1);
            next = shadowOf(home).getNextStartedActivity();
        }
        // Returns with no check when nothing started, the intent has no component, or this pair
        // was already checked.
        if (next == null || next.getComponent() == null || !started.add(entry + " -> " + next.getComponent().getShortClassName())) return;
        try {
            // Throws NameNotFoundException when the manifest does not register the activity, and
            // that is recorded by the catch.
            RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(next.getComponent(), 0);
            Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
            idle(10);
        } catch (Throwable t) {
            failures.add(entry + " -> " + next.getComponent().getShortClassName() + ": " + t + firstProjectFrame(t));
        }
    }

    /**
     * Goes down the cause chain and returns the first frame inside the app's package, or an empty
     * string when there is none.
     */
    private static String firstProjectFrame(Throwable t) {
        for (Throwable c = t; c != null; c = c.getCause())
            for (StackTraceElement e : c.getStackTrace())
                if (e.getClassName().startsWith("tw.pelrolio.android")) return " at " + e;
        return "";
    }

    private static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static View lay(View root) {
        // A height of 9000 lays out entries far down the screen, so they can be found without
        // scrolling.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 9000);
        return root;
    }

    /** Texts of the shown views that a click listener (their own or an ancestor's) answers. */
    private static void collect(View v, Set<String> labels, boolean clickable) {
        // Hidden or gone views are skipped together with their whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        // Once an ancestor has a click listener, each TextView below it counts as clickable.
        clickable |= v.hasOnClickListeners();
        // The pattern matches texts made only of digits and plus signs, the empty text included,
        // so labels such as 12 or 99+ are left out.
        if (v instanceof TextView && clickable && !((TextView) v).getText().toString().matches("[\\d+]*"))
            labels.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), labels, clickable);
    }

    /** The view whose click listener answers the shown text. */
    private static View find(View v, String label) {
        // Returns the first visible TextView whose whole text equals the label; on the way back
        // up, an ancestor that has a listener replaces a found view that has none. For example, a
        // plain TextView inside a clickable row gives back the row.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), label);
                if (found != null) return found.hasOnClickListeners() || !v.hasOnClickListeners() ? found : v;
            }
        return null;
    }
}
