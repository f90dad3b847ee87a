/*
 * Turns an image file into a small JPEG Base64 string for upload.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Images made small enough to upload.
 */
public final class ImageUtils2 {
    private static final int MAX_SIDE = 1024;

    private ImageUtils2() {
    }

    /** The image at the path, at most 1024 px a side, as JPEG in Base64; null if unreadable. */
    public static String compressToBase64(String filePath) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // The sample size doubles until the longer side fits. For 4000×3000 it tries 4000, then
        // 2000, then 1000, stopping at 4 for about 1000×750. An unreadable file leaves outWidth at
        // -1, so the loop does not run and the decode below returns null.
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        if (bitmap == null) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 80 on the 0 to 100 scale.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
