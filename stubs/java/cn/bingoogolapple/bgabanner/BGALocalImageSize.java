/* Stand-in for BGABanner (cn.bingoogolapple.bgabanner), which no registry serves: the size local banner images are decoded at. */
package cn.bingoogolapple.bgabanner;

public class BGALocalImageSize {
    final int maxWidth;
    final int maxHeight;

    /**
     * The minimum sizes are dropped here, unlike BGABanner's class, which keeps all four values.
     */
    public BGALocalImageSize(int maxWidth, int maxHeight, float minWidth, float minHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }
}
