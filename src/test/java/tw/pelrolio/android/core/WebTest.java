/*
 * Opens two web screens from the home screen and checks them against StandInServer. The first
 * reads the bundled asset page that the web view loaded and finds the first window.android.name()
 * call in its script. It invokes that method on the registered JavaScript interface by reflection,
 * then fetches the returned address from the server. The second waits for the online message list
 * to load, opens a message and sends a reply, then polls the server's recorded SendMessage
 * requests. Screens are measured and laid out at 1080×1920 by hand so that findText can reach the
 * rows of their lists.
 */
package tw.pelrolio.android.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tw.pelrolio.android.R;
import tw.pelrolio.android.server.StandInServer;
import tw.pelrolio.android.ui.DecisionSupport.DecisionSupportActivity;
import tw.pelrolio.android.ui.Main.MainActivity;
import tw.pelrolio.android.ui.OnLineSMS.OnLineSMSActivity;
import tw.pelrolio.android.ui.Web.MyWebViewActivity;

/**
 * Web screen: a dashboard's bundled page loads the server's page, and a reply to an online message is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class WebTest {

    @Before
    public void signedIn() {
        StandInServer.start();
        HomeTest.storeSignedInUser();
    }

    /** Home 决策支撑 (更多应用) → 收费动态: the bundled page asks the app's bridge for its address and the server answers that page. */
    @Test
    public void dashboardPageComesFromTheServer() throws Exception {
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent toMenu = HomeTest.openEntry(home, "决策支撑", DecisionSupportActivity.class);
        Activity menu = Robolectric.buildActivity(DecisionSupportActivity.class, toMenu).setup().get();
        View root = menu.getWindow().getDecorView();
        // A fixed 1080×1920 exact measure and layout make the screen build its list rows before
        // findText searches the view tree.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        View entry = HomeTest.findText(root, "收费动态");
        while (!entry.hasOnClickListeners()) entry = (View) entry.getParent();
        entry.performClick();
        Activity a = Robolectric.buildActivity(MyWebViewActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        ShadowWebView web = shadowOf((WebView) a.findViewById(R.id.wv_myweb));
        String page = web.getLastLoadedUrl().replace("file:///android_asset/", "");
        // Group 1 captures the name of the first no-argument window.android method that the page
        // calls.
        Matcher call = Pattern.compile("window\\.android\\.(\\w+)\\(\\)").matcher(new String(a.getAssets().open(page).readAllBytes(), StandardCharsets.UTF_8));
        // The asset path serves as the failure message, so a page without such a call is named in
        // the report.
        assertTrue(page, call.find());
        Object bridge = web.getJavascriptInterface("android");
        // Reflection calls the same Java method on the interface registered as "android" that the
        // page's script would call.
        String url = (String) bridge.getClass().getMethod(call.group(1)).invoke(bridge);
        assertTrue(url, url.startsWith("http://127.0.0.1:18080/ChargeKpi.aspx"));
        // The address is really opened, so the server must answer it with a page whose body
        // mentions ChargeKpi.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("ChargeKpi"));
        }
    }

    /** Home 在线短信 → a message: the reply goes to its sender. */
    @Test
    public void repliesToTheSenderOfAMessage() throws Exception {
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity list = Robolectric.buildActivity(OnLineSMSActivity.class, HomeTest.openEntry(home, "在线短信", OnLineSMSActivity.class)).setup().get();
        View root = list.getWindow().getDecorView(), row = null;
        // The message list is filled by a request on another thread. Up to 100 rounds of idling, a
        // 50 ms sleep and a fresh layout run until the row with this text appears. If it never
        // appears, row stays null and the climb below fails.
        for (int i = 0; i < 100 && row == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            row = HomeTest.findText(root, "明早八点例会");
        }
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        // The opened message shows in MyWebViewActivity, which holds both the reply field and its
        // send button.
        Activity a = Robolectric.buildActivity(MyWebViewActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ((EditText) a.findViewById(R.id.et_online_sms_content)).setText("收到");
        a.findViewById(R.id.btn_online_sms_forward).performClick();
        // The reply goes out off the main thread, so the recorded SendMessage requests are read
        // again up to 100 times until one arrives.
        List<Map<String, String>> sent = StandInServer.start().list("SendMessage");
        for (int i = 0; i < 100 && sent.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            sent = StandInServer.start().list("SendMessage");
        }
        assertEquals("收到", sent.get(0).get("Content"));
        // ReceiveMan carries the user code of the message's sender, U0002, not the signed-in user.
        assertEquals("U0002", sent.get(0).get("ReceiveMan"));
    }
}
