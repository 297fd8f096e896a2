package tw.pelrolio.android.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.server.StandInServer;
import tw.pelrolio.android.ui.Main.MainActivity;
import tw.pelrolio.android.ui.Report.ReportAcceptActivity;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;

/**
 * Photo tools: a check screen's photo (camera, then the editor) is marked, saved back to its file and
 * shown on the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoToolsTest {

    /** Home 报事受理 → 添加图片 → 拍照: the camera's photo opens in the editor; saved there, it joins the report's photos. */
    @Test
    public void photoTakenIsEditedAndJoinsTheReport() throws Exception {
        StandInServer.start();
        HomeTest.storeSignedInUser();
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity report = Robolectric.buildActivity(ReportAcceptActivity.class, HomeTest.openEntry(home, "报事受理", ReportAcceptActivity.class)).setup().get();
        RecyclerView photos = report.findViewById(R.id.rv_main);
        int before = photos.getAdapter().getItemCount();
        report.findViewById(R.id.btn_camera).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_to_camera).performClick();
        // The camera app writes its photo where it was asked to (the camera folder's image.jpg).
        ShadowActivity.IntentForResult camera = shadowOf(report).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        try (OutputStream out = new FileOutputStream(new File(AppPaths.getCameraDir(), "image.jpg"))) {
            Bitmap.createBitmap(120, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(report).receiveResult(camera.intent, Activity.RESULT_OK, null);
        Intent toEditor = SignInTest.waitForNext(report);
        assertEquals(PictureEditerActivity.class.getName(), toEditor.getComponent().getClassName());
        Activity editor = Robolectric.buildActivity(PictureEditerActivity.class, toEditor).setup().visible().get();
        editor.findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(report).receiveResult(toEditor, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // The photos' group row and the photo.
        assertEquals(before + 2, photos.getAdapter().getItemCount());
    }
}
