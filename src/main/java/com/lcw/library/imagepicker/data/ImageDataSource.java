/*
 * Reads the file path column of every external image from the MediaStore into ImageItems, sorted
 * by date added, descending. FolderDataSource shares the static query.
 */
package com.lcw.library.imagepicker.data;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.lcw.library.imagepicker.model.ImageItem;

import java.util.ArrayList;

/**
 * The device's pictures, newest first.
 */
public class ImageDataSource {
    private final Context context;

    public ImageDataSource(Context context) {
        this.context = context;
    }

    public ArrayList<ImageItem> loadItems() {
        return query(context, MediaStore.Images.Media.DATA);
    }

    static ArrayList<ImageItem> query(Context context, String column) {
        ArrayList<ImageItem> items = new ArrayList<>();
        // Try-with-resources closes the cursor even if reading throws. A null cursor is allowed:
        // the loop then never runs and an empty list comes back. Rows with a null value are
        // skipped.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{column}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String value = cursor.getString(0);
                if (value != null) items.add(new ImageItem(value));
            }
        }
        return items;
    }
}
