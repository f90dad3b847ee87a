/*
 * Declares the one callback through which a finished load hands over its list of items.
 */
package com.lcw.library.imagepicker.callback;

import com.lcw.library.imagepicker.model.ImageItem;

import java.util.ArrayList;

/**
 * Told the pictures (and folders) a load task found.
 */
public interface ImageCallback {
    void onImageLoaded(ArrayList<ImageItem> items);
}
