/*
 * Shows three local guide images in a banner and closes itself once the user stays on the last
 * page. The page listener schedules a delayed message on the handler, and the handler only runs
 * finishGuide. finishGuide records that the guide was seen, opens login and finishes with a fade.
 */
package com.meta.games.mvp.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BGALocalImageSize;

import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.meta.games.R;

import me.jessyan.armscomponent.commonsdk.utils.RouterUtils;
import me.jessyan.armscomponent.commonsdk.utils.StatusBarUtils;

public class GuideActivity extends BaseActivity {
    @BindView(R.id.banner) BGABanner banner;
    /**
     * Every message it receives ends the guide, whatever its what value.
     */
    private Handler handler = new Handler() {
        @Override public void handleMessage(Message msg) {
            super.handleMessage(msg);
            finishGuide();
        }
    };

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setLightStatusBar(this, false);
        BGALocalImageSize size = new BGALocalImageSize(720, 1280, 320, 640);
        banner.setData(size, ImageView.ScaleType.CENTER_CROP,
                R.drawable.bg_guide_1,
                R.drawable.bg_guide_2,
                R.drawable.bg_guide_3);
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int leftPos, float positionOffset, int positionOffsetPixels) {
                // leftPos is the page at the left edge while scrolling; page 2 is the last of
                // three images. Staying there queues one close after one second, and scrolling
                // back cancels it.
                if (leftPos == 2) {
                    // onPageScrolled fires many times per swipe; the hasMessages check keeps a
                    // single pending close instead of stacking more.
                    if (!handler.hasMessages(1)) handler.sendEmptyMessageDelayed(1, 1000);
                } else {
                    handler.removeMessages(1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int currentPos) {

            }
        });
    }

    /**
     * Setting first_start to false in "share_data" before navigating records that the guide has
     * been shown; the fade replaces the default transition.
     */
    private void finishGuide() {
        SPUtils.getInstance("share_data").put("first_start", false);
        RouterUtils.navigateToLogin(this);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_guide;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
