/*
 * Static helpers over Glide. Every overload ends in the four-argument loadImage, which either sets
 * the placeholder at once for an empty URL or starts a Glide request that also shows the
 * placeholder while loading and on error.
 */
package me.jessyan.armscomponent.commonres.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import me.jessyan.armscomponent.commonres.R;

/**
 * Loads a network image into a view with Glide; an empty URL shows the placeholder.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, true, imageView);
    }

    /** With cache false the image is fetched again instead of taken from the caches. */
    public static void loadImage(Context context, String url, boolean cache, ImageView imageView) {
        // TextUtils.isEmpty treats null and "" alike, so neither reaches Glide.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.drawable.public_placeholder);
            return;
        }
        // One flag drives both caches: cache false skips the memory cache and stores nothing on
        // disk.
        Glide.with(context).load(url).skipMemoryCache(!cache)
                .diskCacheStrategy(cache ? DiskCacheStrategy.AUTOMATIC : DiskCacheStrategy.NONE)
                .placeholder(R.drawable.public_placeholder).error(R.drawable.public_placeholder)
                .into(imageView);
    }

    /**
     * Same as the three-argument loadImage, so it always caches.
     */
    public static void load(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView);
    }
}
