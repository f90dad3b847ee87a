/*
 * Turns a content URI into a readable local path, copying the stream into the app's cache folder
 * when the URI is not a plain file.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files behind content URIs.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * A local path for the URI: a file URI's own path, else a copy of the content in the cache
     * folder; null when it can't be read.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) return null;
        if ("file".equals(uri.getScheme())) return uri.getPath();
        // The timestamp in the name keeps successive picks from overwriting one another.
        File copy = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            // openInputStream may return null, which try-with-resources allows; the result is then
            // null.
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return copy.getAbsolutePath();
        } catch (IOException e) {
            // An unreadable URI or a failed write gives null instead of an exception.
            return null;
        }
    }
}
