/*
 * Implements the framework's image loading strategy with Glide. loadImage reads the URL,
 * placeholder and target view from an ImageConfig, and clear cancels the Glide request on the
 * config's view.
 */
package me.jessyan.armscomponent.commonsdk.image.loader;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;

import me.jessyan.armscomponent.commonsdk.image.ImageConfig;

/**
 * The framework's image loading, done with Glide.
 */
public class ApiClientConfig implements BaseImageLoaderStrategy<ImageConfig> {

    @Override
    public void loadImage(Context ctx, ImageConfig config) {
        RequestOptions options = new RequestOptions().placeholder(config.getPlaceholder());
        Glide.with(ctx).load(config.getUrl()).apply(options).into(config.getImageView());
    }

    @Override
    public void clear(Context ctx, ImageConfig config) {
        // A config without a view has nothing to clear.
        if (config.getImageView() != null) {
            Glide.with(ctx).clear(config.getImageView());
        }
    }
}
