/*
 * Holds the image picker's options in one lazily created instance that is shared across the
 * process and read through getters. The options are the photo save path, crop, camera tile, multi
 * or single pick, grid column count, preselected paths, the image loader and the selection limit.
 */
package com.lcw.library.imagepicker.config;

import com.lcw.library.imagepicker.loader.ImageLoader;

import java.util.ArrayList;

public class PickerConfig {

    /**
     * Volatile so that the double-checked creation in getInstance hands other threads a fully
     * constructed object.
     */
    private static volatile PickerConfig instance;

    private String path;                        //照相保存路径
    private boolean crop;                       //是否裁剪
    private boolean showCamera = true;          //是否显示相机
    private boolean multiSelect = true;         //是否多选
    private boolean singlePick = false;         //单选后即返回
    private int spanOffset = 0;                 //Span偏移量
    private int spanCount = 1;                  //Span列数
    private ArrayList<String> selectedPaths;    //已选中的图片路径序列

    private ImageLoader imageLoader;            //图片加载器

    /**
     * Stays 0 unless assigned, since no initializer is given.
     */
    private int maxSize;                        //最多图像选择数目


    private PickerConfig() {
    }

    /**
     * Checks for null twice: the outer check skips locking once the instance exists, and the inner
     * one stops two threads that both passed the outer check from each creating an instance.
     */
    public static PickerConfig getInstance() {
        if (instance == null) {
            synchronized (SelectedImages.class) {
                if (instance == null)
                    instance = new PickerConfig();
            }
        }
        return instance;
    }

    public String getPath() {
        return path;
    }

    public boolean getCrop() {
        return crop;
    }

    public boolean getShowCamera() {
        return showCamera;
    }

    public boolean getMultiSelect() {
        return multiSelect;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public boolean getSinglePick() {
        return singlePick;
    }

    public ArrayList<String> getSelectedPaths() {
        return selectedPaths;
    }

    /**
     * Unlike the other getters, this one throws instead of returning null, so callers must handle
     * a checked Exception whenever no loader has been stored.
     */
    public ImageLoader getImageLoader() throws Exception {
        if (imageLoader == null) {
            throw new Exception("imageLoader is null");
        }
        return imageLoader;
    }

    public int getMaxSize() {
        return maxSize;
    }
}
