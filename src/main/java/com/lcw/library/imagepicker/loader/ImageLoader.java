/*
 * Defines what an image loader must offer: loading an image, loading a preview image, and clearing
 * its memory cache.
 */
package com.lcw.library.imagepicker.loader;

import android.widget.ImageView;

import java.io.Serializable;

/**
 * 图片加载器统一接口
 */

public interface ImageLoader extends Serializable {
    void loadImage(ImageView imageView, String imagePath);
    void loadPreImage(ImageView imageView, String imagePath);
    void clearMemoryCache();
}
