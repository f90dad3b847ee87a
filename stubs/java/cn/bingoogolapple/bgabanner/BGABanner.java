/* Stand-in for BGABanner (cn.bingoogolapple.bgabanner), which no registry serves: pages of local images the user swipes through. */
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * This stub has no auto-play or looping, so pages change only when the user swipes.
 */
public class BGABanner extends FrameLayout {
    private final ViewPager mViewPager;

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * localImageSize is ignored here, and each page loads its resource at full size, unlike
     * BGABanner, which uses it to bound the size images are decoded at.
     */
    public void setData(BGALocalImageSize localImageSize, ImageView.ScaleType scaleType, int... resIds) {
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return resIds.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView page = new ImageView(container.getContext());
                page.setScaleType(scaleType);
                page.setImageResource(resIds[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Each call adds another listener here, so earlier ones keep firing, unlike BGABanner,
        // which keeps only the last listener set.
        mViewPager.addOnPageChangeListener(listener);
    }
}
