/*
 * Drives the app through Robolectric in a single test. It starts StandInServer, grants the
 * requested permissions, and opens the first activity. From then on, follow loops: it idles the
 * main looper until a screen starts another activity or about five seconds pass, records the
 * screen, and opens whatever was started. Each line of the steps file acts on the current
 * activity, which is then followed the same way. record lays the window out at 1080×1920 and
 * writes both a PNG and an indented view tree, numbered in the order the screens were reached.
 */
package tw.pelrolio.android;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a user would (README "Start the app"): the stand-in server, then the launcher
 * activity (or -Dstart.activity), following each activity that a screen starts and applying the
 * steps of -Dstart.steps. Each screen reached is written to target/screens/ as PNG and text.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * The path is relative to the working directory; each screen adds an NN-ClassName pair of .png
     * and .txt files here.
     */
    private final File out = new File("target/screens");
    /**
     * It is incremented before use, so the first screen is 01.
     */
    private int shot;

    @Test
    public void run() throws Exception {
        StandInServer.start();
        out.mkdirs();
        // The user allows every permission that the app asks for.
        PackageInfo pkg = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(pkg.requestedPermissions);
        Intent intent = new Intent(Intent.ACTION_MAIN);
        String name = System.getProperty("start.activity", "");
        if (name.isEmpty()) {
            intent.addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName());
            PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
            List<ResolveInfo> found = pm.queryIntentActivities(intent, 0);
            // Takes the first launcher match; an app with none throws here.
            ActivityInfo info = found.get(0).activityInfo;
            intent.setComponent(new ComponentName(info.packageName, info.name));
        } else {
            intent.setClassName(RuntimeEnvironment.getApplication(), name);
        }
        Activity activity = follow(open(intent));
        String steps = System.getProperty("start.steps", "");
        List<String> lines = steps.isEmpty() ? new ArrayList<>()
                : Files.readAllLines(new File(steps).toPath(), StandardCharsets.UTF_8);
        for (String line : lines) {
            // Splits into at most three fields (verb, view id name, and the rest), so typed text
            // may contain spaces. A blank line trims to a single empty field and is skipped by the
            // next line.
            String[] p = line.trim().split("\\s+", 3);
            if (p[0].isEmpty() || p[0].startsWith("#")) continue;
            if (p[0].equals("back")) {
                activity.onBackPressed();
            } else {
                // Any verb other than back or type means a click. An unknown id name gives 0,
                // findViewById then yields null, and the next line throws.
                View v = activity.findViewById(activity.getResources().getIdentifier(p[1], "id", activity.getPackageName()));
                if (v == null) throw new IllegalStateException("no view " + p[1] + " on " + activity);
                // A type step on a view that is not an EditText throws; a type step with no text
                // clears the field.
                if (p[0].equals("type")) ((EditText) v).setText(p.length > 2 ? p[2] : "");
                else v.performClick();
            }
            // After each step the current activity becomes whatever screen the step led to.
            activity = follow(activity);
        }
    }

    /** Creates, starts and resumes the activity of the intent, then waits for its work. */
    private Activity open(Intent intent) throws Exception {
        // This needs an explicit component; follow never passes an intent without one.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        return controller.get();
    }

    /** Lets the screen's work finish, records it, and opens the activity it started, if any. */
    private Activity follow(Activity activity) throws Exception {
        while (true) {
            Intent next = null;
            // Polls up to 50 times at 100 ms, idling the main looper each time so that background
            // work posting back can run, and stops as soon as a started activity appears.
            for (int i = 0; i < 50 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(activity).getNextStartedActivity();
                if (next == null) Thread.sleep(100);
            }
            record(activity);
            // Every screen passed through is recorded before this check. An intent without a
            // component ends the chain at the current screen.
            if (next == null || next.getComponent() == null) return activity;
            activity = open(next);
        }
    }

    private void record(Activity activity) throws Exception {
        String base = String.format("%02d-%s", ++shot, activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        // A fixed exact size makes every image 1080×1920, whatever device Robolectric emulates.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(new File(out, base + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        try (PrintWriter text = new PrintWriter(new File(out, base + ".txt"), "UTF-8")) {
            dump(root, "", text);
        }
        System.out.println("screen " + base);
    }

    private void dump(View v, String indent, PrintWriter text) {
        // Invisible and gone views are skipped along with their whole subtrees.
        if (v.getVisibility() != View.VISIBLE) return;
        // Views without an id (NO_ID is -1) get no name, and safeName gives "" for ids with no
        // resource entry.
        String id = v.getId() > 0 ? safeName(v) : "";
        // Buttons and EditTexts are TextViews too, so their text is written.
        String t = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        text.println(indent + v.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + t);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ", text);
        }
    }

    private String safeName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
