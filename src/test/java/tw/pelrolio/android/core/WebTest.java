package tw.pelrolio.android.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSBean;
import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.dao.impl.UserDaoImpl;
import tw.pelrolio.android.server.StandInServer;
import tw.pelrolio.android.ui.Web.MyWebViewActivity;

/**
 * Job E, web screen: it opens the page it is given and replies to an online message.
 */
@RunWith(RobolectricTestRunner.class)
public class WebTest {

    @Before
    public void signedIn() {
        StandInServer.start();
        LoginUser user = new LoginUser();
        user.setUsername("1000-admin");
        user.setPassword("123456");
        user.setNet(1);
        UserDaoImpl.getInstance().saveLoginUser(user);
    }

    @Test
    public void opensTheGivenPageUnderItsTitle() {
        String url = "http://127.0.0.1:18080/DecisionSupport.aspx";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyWebViewActivity.class)
                .putExtra("dynamic", url).putExtra("URL_Title", "决策支撑");
        Activity a = Robolectric.buildActivity(MyWebViewActivity.class, intent).setup().get();
        assertEquals(url, shadowOf((WebView) a.findViewById(R.id.wv_myweb)).getLastLoadedUrl());
        assertEquals("决策支撑", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void repliesToTheSenderOfAMessage() throws Exception {
        OnLineSMSBean sms = new OnLineSMSBean();
        sms.setMessageCode("M1");
        sms.setMsgTitle("通知");
        sms.setSendMan("U0009");
        sms.setSendManName("王五");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyWebViewActivity.class).putExtra("OnLineSMSBean", sms);
        Activity a = Robolectric.buildActivity(MyWebViewActivity.class, intent).setup().get();
        ((EditText) a.findViewById(R.id.et_online_sms_content)).setText("收到");
        a.findViewById(R.id.btn_online_sms_forward).performClick();
        List<Map<String, String>> sent = StandInServer.start().list("SendMessage");
        for (int i = 0; i < 100 && sent.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            sent = StandInServer.start().list("SendMessage");
        }
        assertEquals("收到", sent.get(0).get("Content"));
        assertEquals("U0009", sent.get(0).get("ReceiveMan"));
    }
}
