/*
 * Filters loaded items down to those whose path exists on disk, and returns images before folders.
 * The folder pass reuses the image filter, since File.exists holds for directories too.
 */
package com.lcw.library.imagepicker.data;

import android.content.Context;

import com.lcw.library.imagepicker.model.ImageItem;

import java.io.File;
import java.util.ArrayList;

/**
 * Readies loaded lists for the picker: only entries whose file still exists, images before
 * folders.
 */
public final class ImageDataUtils {

    private ImageDataUtils() {
    }

    public static ArrayList<ImageItem> prepareImages(Context context, ArrayList<ImageItem> images) {
        ArrayList<ImageItem> ready = new ArrayList<>();
        for (ImageItem item : images) {
            // Item paths must be non-null, because new File(null) throws NullPointerException.
            // Items that pass keep their original order.
            if (new File(item.getPath()).exists()) ready.add(item);
        }
        return ready;
    }

    public static ArrayList<ImageItem> prepareFolders(Context context, ArrayList<ImageItem> folders) {
        return prepareImages(context, folders);
    }

    public static ArrayList<ImageItem> prepareImageAndFolders(Context context, ArrayList<ImageItem> images, ArrayList<ImageItem> folders) {
        ArrayList<ImageItem> ready = prepareImages(context, images);
        // Folders are appended after all images, never interleaved with them.
        ready.addAll(prepareFolders(context, folders));
        return ready;
    }
}
