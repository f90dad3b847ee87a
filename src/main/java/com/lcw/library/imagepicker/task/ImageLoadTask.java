/*
 * Runnable that loads image items from ImageDataSource, prepares them with
 * ImageDataUtils.prepareImages and delivers them to the callback, all on the thread that runs it.
 */
package com.lcw.library.imagepicker.task;

import android.content.Context;

import com.lcw.library.imagepicker.callback.ImageCallback;
import com.lcw.library.imagepicker.data.ImageDataSource;
import com.lcw.library.imagepicker.data.ImageDataUtils;
import com.lcw.library.imagepicker.model.ImageItem;

import java.util.ArrayList;

/**
 * 单独加载图片的任务类
 */

public class ImageLoadTask implements Runnable {
    private Context context;
    private ImageCallback callback;
    private ImageDataSource dataSource;

    public ImageLoadTask(Context context, ImageCallback callback) {
        this.context = context;
        this.callback = callback;
        this.dataSource = new ImageDataSource(context);
    }

    @Override
    public void run() {
        // The empty default means prepareImages never receives null from this task.
        ArrayList<ImageItem> images = new ArrayList<>();
        if (dataSource!=null) {
            images = dataSource.loadItems();
        }
        // A missing callback means the loaded images are discarded.
        if (callback!=null) {
            callback.onImageLoaded(ImageDataUtils.prepareImages(context,images));
        }
    }
}
