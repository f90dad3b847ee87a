/*
 * Builder-made image loading options for the framework's image loader. It fills the inherited url,
 * imageView, placeholder and errorPic fields and adds Glide-specific options. The private
 * constructor copies every builder field once, so each ImageConfig is fixed after build. The
 * builder stays reusable, and arrays such as imageViews are shared by reference.
 */
package me.jessyan.armscomponent.commonsdk.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class ImageConfig extends com.jess.arms.http.imageloader.ImageConfig {
  private int errorResId; //异常时的占位图片
  private BitmapTransformation transformation; //变换
  private ImageView[] imageViews;  //图片显示
  private boolean centerCrop; //裁剪
  private boolean circle; // 圆形
  private int fallbackResId; //占位图片(没网 或者其他error的时候显示的)
  private Drawable placeholder; //占位图
  private int targetWidth;  //控件显示的宽度
  private int targetHeight; //控件显示的高度
  private boolean crossFade;
  private boolean animate;
  private DecodeFormat decodeFormat; //图片格式
  private boolean skipMemoryCache; //跳过内存缓存
  private boolean retrieveOnly;
  private int priority; //优先级
  private int retryCount;


  public static Builder newBuilder() {
    return new Builder();
  }

  private ImageConfig(Builder builder) {
    url = builder.url;
    imageView = builder.imageView;
    // The inherited int placeholder gets the loading resource id. The Drawable field of the same
    // name below is a separate field.
    super.placeholder = builder.loadingResId;
    placeholder = builder.placeholder;
    // The corner radius travels in the inherited errorPic field, so code reading errorPic receives
    // the radius, not an error image id.
    errorPic = builder.radius;//图片圆角
    fallbackResId = builder.fallbackResId;
    errorResId = builder.errorResId;
    transformation = builder.transformation;
    imageViews = builder.imageViews;
    centerCrop = builder.centerCrop;
    circle = builder.circle;
    targetWidth = builder.targetWidth;
    targetHeight = builder.targetHeight;
    crossFade = builder.crossFade;
    animate = builder.animate;
    decodeFormat = builder.decodeFormat;
    skipMemoryCache = builder.skipMemoryCache;
    retrieveOnly = builder.retrieveOnly;
    retryCount = builder.retryCount;
    priority = builder.priority;
  }

  public int getErrorResId() {
    return errorResId;
  }


  public BitmapTransformation getTransformation() {
    return transformation;
  }

  public ImageView[] getImageViews() {
    return imageViews;
  }

  public boolean isCenterCrop() {
    return centerCrop;
  }

  public boolean isCircle() {
    return circle;
  }

  public int getFallbackResId() {
    return fallbackResId;
  }

  public Drawable getPlaceholder() {
    return placeholder;
  }

  public int getTargetWidth() {
    return targetWidth;
  }

  public int getTargetHeight() {
    return targetHeight;
  }

  public boolean isCrossFade() {
    return crossFade;
  }

  public boolean isAnimate() {
    return animate;
  }

  public DecodeFormat getDecodeFormat() {
    return decodeFormat;
  }

  public boolean isSkipMemoryCache() {
    return skipMemoryCache;
  }

  public boolean isRetrieveOnly() {
    return retrieveOnly;
  }

  public int getPriority() {
    return priority;
  }

  /**
   * Priority 0, the default, or a negative value counts as unset.
   */
  public boolean hasPriority() {
    return priority > 0;
  }

  public int getRetryCount() {
    return retryCount;
  }

  /**
   * setRetryCount(3) makes this true, while the default 0 or a negative value makes it false.
   */
  public boolean hasRetryCount() {
    return retryCount > 0;
  }


  public final static class Builder {
    private String url;//图片地址
    private ImageView imageView;//显示图片的view
    private int loadingResId;//加载资源id
    private Drawable placeholder;
    private int radius;
    private int fallbackResId;
    private int errorResId;
    private BitmapTransformation transformation;
    private ImageView[] imageViews;
    private boolean centerCrop;
    private boolean circle;
    private int targetWidth;
    private int targetHeight;
    private boolean crossFade;
    private boolean animate;
    /**
     * Only decodeFormat and skipMemoryCache can be set from outside as public fields. Other
     * options without a setter keep Java defaults of 0, false or null.
     */
    public DecodeFormat decodeFormat;
    public boolean skipMemoryCache;
    private boolean retrieveOnly;
    private int priority;
    private int retryCount;

    /**
     * The private constructor means builders come only from ImageConfig.newBuilder.
     */
    private Builder() {
    }


    public Builder setCrossFade(boolean crossFade) {
      this.crossFade = crossFade;
      return this;
    }

    public Builder setAnimate(boolean animate) {
      this.animate = animate;
      return this;
    }


    /**
     * @param url 图片地址
     * @return
     */
    public Builder setUrl(String url) {
      this.url = url;
      return this;
    }

    /**
     * @param loadingResId 加载中的图片id
     * @return
     */
    public Builder setLoadingResId(int loadingResId) {
      this.loadingResId = loadingResId;
      return this;
    }

    public Builder setRadius(int radius) {
      this.radius = radius;
      return this;
    }

    /**
     * @param imageView 显示图片的view
     * @return
     */
    public Builder setImageView(ImageView imageView) {
      this.imageView = imageView;
      return this;
    }

    public Builder setRetryCount(int retryCount) {
      this.retryCount = retryCount;
      return this;
    }

    /**
     * Called with no arguments, this stores an empty array, not null.
     */
    public Builder setImageViews(ImageView... imageViews) {
      this.imageViews = imageViews;
      return this;
    }


    public ImageConfig build() {
      return new ImageConfig(this);
    }

  }



}
