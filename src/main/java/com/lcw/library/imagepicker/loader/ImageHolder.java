/*
 * Caches a list of loaded ImageItem objects in one lazily created shared instance. setImages swaps
 * the whole list by reference, and getImages returns that same list.
 */
package com.lcw.library.imagepicker.loader;

import com.lcw.library.imagepicker.model.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 缓存加载的图片对象列表
 */
public class ImageHolder {
    private static volatile ImageHolder instance;

    private List<ImageItem> images = new ArrayList<>();

    private ImageHolder() {
    }

    public static ImageHolder getInstance() {
        if (instance == null) {
            synchronized (ImageHolder.class) {
                if (instance == null)
                    instance = new ImageHolder();
            }
        }
        return instance;
    }

    public List<ImageItem> getImages() {
        return images;
    }

    /**
     * Stores the given reference as is, so later changes to the caller's list show through
     * getImages; null is accepted.
     */
    public void setImages(List<ImageItem> images) {
        this.images = images;
    }
}
