package tw.pelrolio.android.util.videocompressor;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Collects lines about a video compression and appends them to compress.log in the app's files
 * folder on {@link #flush}.
 */
public class CompressLog {

    private static final StringBuilder buffer = new StringBuilder();

    public static synchronized void append(Context context, String text) {
        buffer.append(text);
    }

    public static synchronized void flush(Context context) {
        try (FileWriter writer = new FileWriter(new File(context.getFilesDir(), "compress.log"), true)) {
            writer.write(buffer.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
        buffer.setLength(0);
    }
}
