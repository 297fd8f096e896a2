package tw.pelrolio.android.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import tw.pelrolio.android.R;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;

/**
 * Job F, photo tools: the editor saves the marked photo back to its file and returns it.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoToolsTest {

    @Test
    public void editorSavesThePhotoAndReturnsItsPath() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(120, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureEditerActivity.class)
                .putExtra(PictureEditerActivity.KEY_FILE_PATH, photo.getPath());
        Activity a = Robolectric.buildActivity(PictureEditerActivity.class, intent).setup().visible().get();
        a.findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(photo.getAbsolutePath(), shadowOf(a).getResultIntent().getStringExtra(PictureEditerActivity.KEY_IMAGE_PATH));
        assertTrue(photo.length() > 0);
    }
}
