/*
 * Derives the distinct parent folders of all device pictures from ImageDataSource.query and wraps
 * each folder path in an ImageItem.
 */
package com.lcw.library.imagepicker.data;

import android.content.Context;

import com.lcw.library.imagepicker.model.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * The folders that hold the device's pictures, each once.
 */
public class FolderDataSource {
    private final Context context;

    public FolderDataSource(Context context) {
        this.context = context;
    }

    public ArrayList<ImageItem> loadItems() {
        // A LinkedHashSet drops repeats but keeps first-seen order. With newest-first rows
        // /a/x.jpg, /b/y.jpg, /a/z.jpg, the result is /a, /b.
        LinkedHashSet<String> folders = new LinkedHashSet<>();
        for (ImageItem image : ImageDataSource.query(context, android.provider.MediaStore.Images.Media.DATA)) {
            String parent = new File(image.getPath()).getParent();
            if (parent != null) folders.add(parent);
        }
        ArrayList<ImageItem> items = new ArrayList<>();
        for (String folder : folders) items.add(new ImageItem(folder));
        return items;
    }
}
