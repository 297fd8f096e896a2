/*
 * Encodes a string with ZXing's QRCodeWriter using UTF-8 and copies the resulting bit matrix,
 * module by module, into a fixed-size black-and-white ARGB bitmap.
 */
package tw.pelrolio.android.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Collections;

/**
 * Draws text as a QR code bitmap.
 */
public class QrCodeUtils {

    /**
     * Width and height in pixels of both the requested matrix and the bitmap.
     */
    private static final int SIZE = 400;

    /**
     * @throws WriterException when the text cannot be encoded (callers catch it)
     */
    public static Bitmap encodeQrCode(String content) throws WriterException {
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        int[] pixels = new int[SIZE * SIZE];
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                // Row-major copy, with set modules black and the rest white; pixel (5, 2) lands at
                // index 2 * 400 + 5 = 805.
                pixels[y * SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888);
    }
}
