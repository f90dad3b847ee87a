/*
 * Runnable that queries images and then folders, each from its own data source, merges them with
 * ImageDataUtils.prepareImageAndFolders and reports the result in one callback. The two queries
 * run one after the other on the thread executing the task.
 */
package com.lcw.library.imagepicker.task;

import android.content.Context;

import com.lcw.library.imagepicker.callback.ImageCallback;
import com.lcw.library.imagepicker.data.FolderDataSource;
import com.lcw.library.imagepicker.data.ImageDataSource;
import com.lcw.library.imagepicker.data.ImageDataUtils;
import com.lcw.library.imagepicker.model.ImageItem;

import java.util.ArrayList;

/**
 * 同时加载图片和文件夹的任务类
 */

public class ImageAndFolderLoadTask implements Runnable{

    private Context context;
    private ImageCallback imageCallback;
    private ImageDataSource imageDataSource;
    private FolderDataSource folderDataSource;

    public ImageAndFolderLoadTask(Context context, ImageCallback imageCallback) {
        this.context = context;
        this.imageCallback = imageCallback;
        this.imageDataSource = new ImageDataSource(context);
        this.folderDataSource = new FolderDataSource(context);
    }

    @Override
    public void run() {
        // Empty defaults keep both arguments to prepareImageAndFolders non-null if either data
        // source is missing.
        ArrayList<ImageItem> images = new ArrayList<>();
        ArrayList<ImageItem> folders = new ArrayList<>();
        if (imageDataSource!=null) {
            images = imageDataSource.loadItems();
        }
        if (folderDataSource!=null) {
            folders = folderDataSource.loadItems();
        }
        // Fires once, only after both queries finish; with no callback nothing is reported.
        if (imageCallback!=null) {
            imageCallback.onImageLoaded(ImageDataUtils.prepareImageAndFolders(context,images,folders));
        }
    }
}
