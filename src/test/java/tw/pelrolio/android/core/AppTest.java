package tw.pelrolio.android.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.chainstrong.httpmodel.HttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xutils.x;

import tw.pelrolio.android.app.App;

/**
 * App.onCreate runs every set-up it has when the process starts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void onCreateInitialisesTheProcess() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.getApplication());
        assertNotNull(x.app());
        // Requests go to the SERVICE_URL resource.
        assertEquals("http://127.0.0.1:18080/", HttpClient.http().getBaseUrl());
    }
}
