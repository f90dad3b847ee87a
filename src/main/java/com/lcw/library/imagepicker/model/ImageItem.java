/*
 * Holds one immutable file path, used both for single pictures and for folders.
 */
package com.lcw.library.imagepicker.model;

/**
 * A picture on the device (or a folder of them), by its file path.
 */
public class ImageItem {
    private final String path;

    public ImageItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
