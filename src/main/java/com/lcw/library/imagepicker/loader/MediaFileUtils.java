/*
 * Decides whether a path names a video by looking up the MIME type of its file extension.
 */
package com.lcw.library.imagepicker.loader;

import android.webkit.MimeTypeMap;

import java.util.Locale;

/**
 * What kind of media a file path names.
 */
public final class MediaFileUtils {

    private MediaFileUtils() {
    }

    public static boolean isVideo(String path) {
        if (path == null) return false;
        int dot = path.lastIndexOf('.');
        // Lowercasing with Locale.ROOT turns "clip.MP4" into "mp4" the same way whatever the
        // device locale.
        String extension = dot < 0 ? "" : path.substring(dot + 1).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return type != null && type.startsWith("video/");
    }
}
