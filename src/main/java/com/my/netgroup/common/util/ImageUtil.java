/*
 * Renders text as a square black-and-white QR code bitmap using ZXing.
 */
package com.my.netgroup.common.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * Pictures drawn by the app.
 */
public class ImageUtil {

    public static final int QR_SIZE = 400;

    /**
     * A QR code of the text, black on white, QR_SIZE pixels square; null when the text cannot be
     * encoded.
     */
    public static Bitmap qr_code(String text) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A margin of 1 keeps a one-module white border around the code.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
        // The bitmap takes the matrix's own size rather than assuming QR_SIZE.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // One int per pixel: at 400 by 400 that is 160000 entries.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Pixels are stored row by row, so (x, y) sits at y * width + x; for example (3,
                // 2) at width 400 is index 803.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
