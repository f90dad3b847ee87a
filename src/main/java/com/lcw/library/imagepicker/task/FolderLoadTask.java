/*
 * Runnable that loads folder items from FolderDataSource, passes them through
 * ImageDataUtils.prepareFolders and hands the result to the callback. All of this happens on
 * whatever thread runs the task.
 */
package com.lcw.library.imagepicker.task;

import android.content.Context;

import com.lcw.library.imagepicker.callback.ImageCallback;
import com.lcw.library.imagepicker.data.FolderDataSource;
import com.lcw.library.imagepicker.data.ImageDataUtils;
import com.lcw.library.imagepicker.model.ImageItem;

import java.util.ArrayList;

/**
 * 加载文件夹的任务类
 */

public class FolderLoadTask implements Runnable{

    private Context context;
    private ImageCallback callback;
    private FolderDataSource folderDataSource;

    public FolderLoadTask(Context context, ImageCallback callback) {
        this.context = context;
        this.callback = callback;
        this.folderDataSource = new FolderDataSource(context);
    }

    @Override
    public void run() {
        // Starts empty so that prepareFolders still gets a non-null list when no data source is
        // set.
        ArrayList<ImageItem> folders = new ArrayList<>();
        if (folderDataSource!=null) {
            folders = folderDataSource.loadItems();
        }
        // Without a callback the loaded folders are simply dropped.
        if (callback!=null) {
            callback.onImageLoaded(ImageDataUtils.prepareFolders(context,folders));
        }
    }
}
