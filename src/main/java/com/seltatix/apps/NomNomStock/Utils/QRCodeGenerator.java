/*
 * Renders a string as a square black-and-white QR code bitmap with ZXing, and returns null if
 * encoding or bitmap creation fails.
 */
package com.seltatix.apps.NomNomStock.Utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;

import java.util.EnumMap;

import com.google.zxing.common.BitMatrix;

public final class QRCodeGenerator {
    public static Bitmap encodeAsBitmap(String stringToEncode, int size) {
        try {
            EnumMap<EncodeHintType, Object> hintMap = new EnumMap<>(EncodeHintType.class);
            // A margin of 2 modules leaves a white quiet zone around the code inside the bitmap.
            hintMap.put(EncodeHintType.MARGIN, 2);

            MultiFormatWriter writer = new MultiFormatWriter();

            // ZXing may return a matrix larger than size when the content needs more modules, so
            // the real dimensions are read back below.
            BitMatrix bitMatrix = writer.encode(stringToEncode, BarcodeFormat.QR_CODE, size, size, hintMap);
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; ++y) {
                // Row-major index: with width 200, the pixel at x 5, y 3 goes to index 3 * 200 + 5
                // = 605.
                int offset = y * width;
                for (int x = 0; x < width; ++x) {
                    pixels[offset + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }

            // ARGB_8888 matches the packed int colours in pixels, so setPixels copies them one to
            // one.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (Exception exception) {
        }
        // Every failure, such as empty content, a non-positive size or data too large for a QR
        // code, ends here with null, so callers must check for null.
        return null;
    }
}
