/*
 * Static file and bitmap helpers built on java.io; the writers create missing parent folders
 * before opening their stream and close it through try-with-resources. Failures surface
 * differently per method: saveBitmapAsJpeg returns false, writeBytesToFile throws IOException, and
 * deleteRecursively ignores deletes that fail.
 */
package tw.pelrolio.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;

/**
 * File helpers: saving and decoding bitmaps, writing downloads, deleting trees, size text.
 */
public class FileUtils {

    /**
     * 保存图片为JPEG，父目录不存在时创建
     *
     * @return 是否保存成功
     */
    public static boolean saveBitmapAsJpeg(String path, Bitmap bitmap) {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        // The file is opened, and an existing one emptied, before the null check, so a null bitmap
        // leaves an empty file and returns false. A folder that mkdirs could not create shows up
        // here as an IOException and false.
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Decodes an image file scaled down to about the screen width.
     */
    public static Bitmap decodeBitmapFile(Context context, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int sample = 1;
        // Doubles the sample size while halving once more still leaves at least the screen width:
        // a 4000-pixel-wide image on a 1080-pixel screen stops at 2 and decodes 2000 pixels wide.
        // When the bounds cannot be read, outWidth is not positive, the loop is skipped and the
        // second decode returns null.
        while (options.outWidth / (sample * 2) >= dm.widthPixels) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 写入文件，目录不存在时创建
     */
    public static File writeBytesToFile(byte[] bytes, String dirPath, String fileName) throws IOException {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // An existing file with this name is overwritten.
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    /**
     * 删除文件或目录及其内容
     */
    public static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        // listFiles gives null for plain files, which ends the recursion; children go first
        // because a folder can only be deleted once it is empty.
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    /**
     * 文件大小转为 B、KB、MB、GB 文字
     */
    public static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("#.00");
        // Below 1024 the count is printed as whole bytes; above it, with two decimals, so 1536
        // gives 1.50KB and 1572864 gives 1.50MB.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }
}
