/*
 * Bitmap helpers built on the Android graphics, ThumbnailUtils and media APIs. Both watermark
 * methods copy the source into a mutable ARGB_8888 bitmap and draw on the copy, leaving src
 * untouched; they differ in where the text goes and how dp values become pixels. The thumbnail
 * methods decode first and then crop to the requested size, returning null when decoding fails.
 */
package tw.pelrolio.android.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaScannerConnection;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.util.DisplayMetrics;

/**
 * Bitmap helpers: watermarks, scaled decoding, thumbnails and media-store updates.
 */
public class ImageUtils {

    /**
     * 在图片左上角绘制文字水印
     *
     * @param textSizeDp 文字大小(dp)
     * @param left       左边距(dp)
     * @param top        上边距(dp)
     */
    public static Bitmap addWatermark(Context context, Bitmap src, String text, int textSizeDp, int color, int left, int top) {
        float density = context.getResources().getDisplayMetrics().density;
        Bitmap result = src.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(textSizeDp * density);
        // drawText takes the baseline, so adding the text size puts the text below the top offset:
        // at density 3 with size 14, left 10 and top 10, the text is 42 px tall, at x 30, with its
        // baseline at 72.
        canvas.drawText(text, left * density, top * density + paint.getTextSize(), paint);
        return result;
    }

    /**
     * Like {@link #addWatermark}, with the text size scaled to the bitmap's width relative to the
     * screen, so the mark reads the same on large and small photos; drawn along the bottom.
     */
    public static Bitmap addAutoSizedWatermark(Context context, Bitmap src, String text, int textSizeDp, int color, int left, int bottom) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Ratio of bitmap width to screen width; a 3240-pixel photo on a 1080-pixel screen gives
        // 3, so 14 dp at density 3 becomes 126 px.
        float scale = (float) src.getWidth() / dm.widthPixels;
        Bitmap result = src.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(textSizeDp * dm.density * scale);
        // The baseline sits bottom dp, scaled the same way, above the lower edge, so descenders
        // fall below that line.
        canvas.drawText(text, left * dm.density * scale, src.getHeight() - bottom * dm.density * scale, paint);
        return result;
    }

    /**
     * 按屏幕尺寸缩小解码图片
     */
    public static Bitmap decodeScaledToScreen(String path, Activity activity) {
        return FileUtils.decodeBitmapFile(activity, path);
    }

    public static Bitmap extractImageThumbnail(String path, int width, int height) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // OPTIONS_RECYCLE_INPUT recycles the full-size decoded bitmap once the cropped thumbnail
        // exists.
        return bitmap == null ? null : ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }

    /**
     * @param kind MediaStore.Images.Thumbnails.MINI_KIND or MICRO_KIND
     */
    public static Bitmap extractVideoThumbnail(String path, int width, int height, int kind) {
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, kind);
        return bitmap == null ? null : ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }

    public static Bitmap getVideoThumbnail(String path) {
        // Returns null when no frame can be taken.
        return ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
    }

    /**
     * 通知媒体库扫描文件
     */
    public static void scanFile(Context context, String path) {
        // No MIME type or completion callback is given, so the scan runs asynchronously and its
        // outcome is not observed.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    /**
     * 从媒体库删除该路径的记录
     */
    public static void removeFromMediaStore(Context context, String path) {
        // Deletes the rows of the external video table whose DATA column equals path; the path is
        // passed as a selection argument rather than written into the query.
        context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                MediaStore.MediaColumns.DATA + "=?", new String[]{path});
    }
}
