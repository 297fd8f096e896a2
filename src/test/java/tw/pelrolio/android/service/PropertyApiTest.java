package tw.pelrolio.android.service;

import com.chainstrong.httpmodel.base.ApiException;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xutils.x;

import java.util.List;

import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.dao.impl.UserDaoImpl;
import tw.pelrolio.android.server.StandInServer;
import tw.pelrolio.android.service.response.BaseResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The app's two request paths (PropertyApi over HttpClient, ServerApi over xUtils) against the server. */
@RunWith(RobolectricTestRunner.class)
public class PropertyApiTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Test
    public void loginAnswersTheUserAndRefusesAWrongPassword() {
        BaseResponse<List<UserInfo>> response = PropertyApi.login("admin", "123456", "1").blockingFirst();
        assertEquals("U0001", response.getData().get(0).getUserCode());
        try {
            PropertyApi.login("admin", "654321", "1").blockingFirst();
            fail();
        } catch (ApiException e) {
            assertEquals("帐号或密码错误", e.getMessage());
        }
    }

    @Test
    public void serverApiRequestIsAcceptedForTheLoginUser() throws Throwable {
        LoginUser user = new LoginUser();
        user.setUsername("admin");
        user.setPassword("123456");
        user.setNet(1);
        UserDaoImpl.getInstance().saveLoginUser(user);
        String answer = x.http().postSync(ServerApi.getInstance().getProblem(), String.class);
        assertTrue(answer, new JSONObject(answer).getBoolean("Result"));
    }
}
