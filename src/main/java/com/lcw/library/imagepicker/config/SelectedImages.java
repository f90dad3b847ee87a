/*
 * Tracks selected media paths in one shared, lazily created list capped at maxCount, which
 * defaults to 1. Additions happen only below the cap and never duplicate a path, and canSelectMore
 * reports whether room remains.
 */
package com.lcw.library.imagepicker.config;

import com.lcw.library.imagepicker.loader.MediaFileUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectedImages {

    private static volatile SelectedImages instance;
    /**
     * As an ArrayList it keeps insertion order, so paths stay in the order they were picked.
     */
    private ArrayList<String> selected = new ArrayList<>();
    private int maxCount = 1;

    private SelectedImages() {
    }

    public static SelectedImages getInstance() {
        if (instance == null) {
            synchronized (SelectedImages.class) {
                if (instance == null)
                    instance = new SelectedImages();
            }
        }
        return instance;
    }

    /**
     * Lowering the cap does not trim paths already held; it only blocks further additions.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public ArrayList<String> getSelected() {
        return selected;
    }

    /**
     * Returns true when the path was removed or added, and false when it is new but the list is
     * full. For example, with maxCount 2 and two paths held, a third path is rejected.
     */
    public boolean toggleSelection(String imagePath) {
        if (selected.contains(imagePath)) {
            return selected.remove(imagePath);
        } else {
            if (selected.size()<maxCount) {
                return selected.add(imagePath);
            }
        }
        return false;
    }

    /**
     * Walks the input in order, skipping duplicates and dropping anything past the cap; null input
     * is ignored. With maxCount 3, one path held and input [a, b, c], only a and b are added.
     */
    public void addSelected(List<String> selected) {
        if (selected!=null) {
            for (int i = 0; i < selected.size(); i++) {
                String s = selected.get(i);
                if (!this.selected.contains(s)) {
                    if (this.selected.size()<maxCount) {
                        this.selected.add(s);
                    }
                }
            }
        }
    }

    public boolean isSelected(String imagePath) {
        if (selected.contains(imagePath)) {
            return true;
        }
        return false;
    }

    public boolean canSelectMore() {
        return getSelected().size() < maxCount;
    }

    /**
     * True when both paths are videos or neither is: the first clause rules out a video paired
     * with a non-video, and the second rules out the reverse.
     */
    public static boolean isSameType(String str1, String str2) {
        return (!MediaFileUtils.isVideo(str1) || MediaFileUtils.isVideo(str2)) && (MediaFileUtils.isVideo(str1) || !MediaFileUtils.isVideo(str2));
    }

    public void clearSelected() {
        selected.clear();
    }
}
