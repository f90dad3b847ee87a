/*
 * Runs the main screen: a ViewPager holding the game fragment picked by a string resource, a
 * bottom navigation kept in step with the pager, version-update dialogs from the presenter and an
 * interstitial ad service. setupActivityComponent injects the presenter; initData then injects
 * adService through ARouter, reads the cached config, and builds navigation before the pager. The
 * pager and the navigation update each other through their listeners. Activity results with
 * RESULT_OK are forwarded to every fragment, nested ones included.
 */
package com.meta.games.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.applog.AppLog;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.meta.games.R;
import com.meta.games.component.DaggerMainActivityComponent;
import com.meta.games.mvp.contract.MainContract;
import com.meta.games.mvp.presenter.MainPresenter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.adapter.FragmentAdapter;
import me.jessyan.armscomponent.commonres.view.dialog.PublicConfirmDialog;
import me.jessyan.armscomponent.commonres.view.dialog.PublicVersionUpdateDialog;
import me.jessyan.armscomponent.commonsdk.core.DeviceTokenManager;
import me.jessyan.armscomponent.commonsdk.entity.AppConfigInfo;
import me.jessyan.armscomponent.commonsdk.entity.VersionInfo;
import me.jessyan.armscomponent.commonsdk.utils.ConfigCache;
import me.jessyan.armscomponent.commonsdk.utils.StatusBarUtils;
import me.jessyan.armscomponent.commonsdk.utils.WeakHandler;
import me.jessyan.armscomponent.commonservice.ads.entity.AdSplashData;
import me.jessyan.armscomponent.commonservice.ads.listener.AdListener;
import me.jessyan.armscomponent.commonservice.ads.service.AdInterstitialService;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@Route(path = "/app/Main1Activity")
public class Main1Activity extends BaseActivity<MainPresenter> implements MainContract.View2, WeakHandler.MessageCallback {
    @BindView(R.id.viewPager) ViewPager viewPager;
    @BindView(R.id.nav_menu) BottomNavigationView navigationView;
    /**
     * Set by ARouter's inject in initData from this route path and null before that call.
     */
    @Autowired(name = "/service/AdInterstitialFullService") AdInterstitialService adService;
    private Context context;
    /**
     * Time in milliseconds of the last back press that only showed the exit hint.
     */
    private long   lastBackPressTime;
    private VersionInfo versionInfo;
    private       PublicVersionUpdateDialog updateDialog;
    /**
     * The WeakHandler delivers its messages to onMessage.
     */
    private final WeakHandler               handler = new WeakHandler(this);

    private AppConfigInfo appInfo;
    private String adUnitId;
    private AdListener adListener = new AdListener() {
        @Override public void onAdLoaded() {

        }

        @Override public void onAdShow() {

        }

        @Override public void onSplashDataLoaded(AdSplashData adSplashData) {

        }

        @Override public void onAdSkipped() {

        }

        // Loads the next ad as soon as one closes, so another is ready.
        @Override public void onAdClosed() {
            loadAd();
        }

        @Override public void onAdClicked() {

        }

        @Override public void onLoadFail(int errorCode, String message) {
            Log.d(TAG, "onLoadFail code:" + errorCode + " ~ message:" + message);
        }

        @Override public void onShowFail(int errorCode, String message) {
            Log.d(TAG, "onShowFail code:" + errorCode + " ~ message:" + message);
        }
    };

    /**
     * Dagger builds the component around this view and injects the presenter used as mPresenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMainActivityComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must run before anything touches adService.
        ARouter.getInstance().inject(this);
        context = this;
        // appInfo may be null; onPageSelected checks for that before reading the statistics
        // status.
        appInfo = ConfigCache.getInstance().getConfig();
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.setLightStatusBar(this, true);
        setupNavigation();
        setupViewPager();
        // Hides the bottom bar; the pager still updates its selection through pageChangeListener.
        navigationView.setVisibility(View.GONE);

        DeviceTokenManager.sendEvent("enter_home");
        // AppLog gets the event only when an app id is cached, while DeviceTokenManager always
        // gets it.
        if(!TextUtils.isEmpty(ConfigCache.getInstance().getAppId())) {
            AppLog.onEventV3("enter_home");
        }
        Log.d("TAG", "AppLog.onEventV3(MessageHub.ENTER_HOME)");
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Requests an ad for the current adUnitId with adListener as the callback, so each close
     * starts the next load.
     */
    private void loadAd() {
        Log.d(TAG, "loaderAd  mAdUnitId:" + adUnitId);
        adService.loadAd(this, adUnitId, adListener);
    }

    private void setupNavigation() {
        navigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                if (item.getItemId() == R.id.item_home) {
                    viewPager.setCurrentItem(0);
                    return true;
                } else if (item.getItemId() == R.id.item_statistics) {
                    viewPager.setCurrentItem(1);
                    return true;
                } else if (item.getItemId() == R.id.item_my) {
                    // With two menu items the "my" tab is page 1, with three it is page 2,
                    // matching the mapping in onPageSelected.
                    if (navigationView.getMenu().size() == 2) {
                        viewPager.setCurrentItem(1);
                    } else {
                        viewPager.setCurrentItem(2);
                    }
                    return true;
                }

                return false;
            }
        });
    }

    /**
     * Messages with what 1 carry the dialog text as a String in obj; other messages are ignored.
     */
    @Override public void onMessage(Message msg) {
        if (msg.what == 1) {
            showMessageDialog((String)msg.obj);
        }
    }

    /**
     * Receives EventBus string events; "app_check_version" asks the presenter for an update check,
     * whose answer may arrive through showUpdate.
     */
    @Subscriber
    private void onEventMainThread(String event) {
        if (event.equals("app_check_version")) {
            mPresenter.checkVersion();
        } else if(event.equals("app_show_interstitial_ad")) {

        }
    }

    @Override protected void onResume() {
        super.onResume();
        // Drops every pending handler message, a queued what 1 dialog included.
        handler.removeCallbacksAndMessages(null);
        int versionCode = AppUtils.getAppVersionCode();
        if (versionInfo != null) {
            // Shows a mandatory update again on every resume. Example: installed code 5 and stored
            // code 6 with updateStatus 1 shows the dialog; updateStatus 0, or code 6 already
            // installed, does not.
            if (versionCode < versionInfo.getVersionCode() && versionInfo.getUpdateStatus() == 1) {
                showUpdate(versionInfo);
            }
        }
    }

    private void showMessageDialog(String res) {
        PublicConfirmDialog confirmDialog = new PublicConfirmDialog()
                .setTitle("温馨提示")
                .setMessage(res)
                .setPositiveButton("确认", new PublicConfirmDialog.OnButtonClickListener() {
                    @Override public void onClick(DialogFragment dialog, View v) {
                        dialog.dismiss();
                        AppUtils.exitApp();
                    }
                });
        // Not cancelable, so the confirm button is the only way out, and it exits the app.
        confirmDialog.setCancelable(false);
        confirmDialog.show(getSupportFragmentManager(), "showConfirmDialog");
    }

    private void setupViewPager() {
        List<Fragment> fragments = new ArrayList<>();

        // Integer.valueOf throws NumberFormatException if the resource is not a number. Values 0
        // to 5 each pick a fragment route, and 1 and 2 share the puzzle fragment.
        int game_type = Integer.valueOf(getString(R.string.public_game_type));
        Fragment fragment = null;
        if (game_type == 0) {
            //chaoYueTask
            fragment = (Fragment) ARouter.getInstance().build("/task/CyTaskFragment").navigation();
        } else if (game_type == 1) {
            //gamePuzzle
            fragment = (Fragment) ARouter.getInstance().build("/task/GamePuzzleFragment").navigation();
        } else if (game_type == 2) {
            //gamePuzzle
            fragment = (Fragment) ARouter.getInstance().build("/task/GamePuzzleFragment").navigation();
        } else if (game_type == 3) {
            //aaGame
            fragment = (Fragment) ARouter.getInstance().build("/task/GameAAFragment").navigation();
        } else if (game_type == 4) {
            //gamePlane
            fragment = (Fragment) ARouter.getInstance().build("/task/GamePlaneFragment").navigation();
        } else if(game_type == 5) {
            //gameCatCat
            fragment = (Fragment) ARouter.getInstance().build("/task/GameCatchCatFragment").navigation();
        }

        // The pager holds a single page, the chosen game fragment.
        fragments.add(fragment);

        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments));
        viewPager.setOffscreenPageLimit(fragments.size());
    }

    /**
     * Maps pager pages to nav items. Page 1 selects statistics only when appInfo reports
     * statisticsStatus 1, otherwise "my".
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override public void onPageScrolled(int i, float v, int i1) {

        }

        @Override public void onPageSelected(int position) {
            Log.d(TAG, "onPageSelected:" + position);
            if (position == 0) {
                navigationView.setSelectedItemId(R.id.item_home);
                // Posts "app_home_update" so subscribers can refresh when home comes into view.
                EventBus.getDefault().post("app_home_update");
            } else if(position == 1) {
                if(appInfo != null && appInfo.getStatisticsStatus() == 1) {
                    navigationView.setSelectedItemId(R.id.item_statistics);
                } else {
                    navigationView.setSelectedItemId(R.id.item_my);
                }
            } else if(position == 2) {
                navigationView.setSelectedItemId(R.id.item_my);
            }
        }

        @Override public void onPageScrollStateChanged(int i) {

        }
    };

    /**
     * Keeps the info for onResume and reuses one dialog instance, updating its data instead of
     * building another.
     */
    @Override public void showUpdate(VersionInfo versionInfo) {
        this.versionInfo = versionInfo;
        if (updateDialog == null) {
            updateDialog = new PublicVersionUpdateDialog(versionInfo);
        } else {
            updateDialog.setVersionInfo(versionInfo);
        }
        try {
            // The isVisible check avoids showing the dialog twice; any exception from show is
            // printed and ignored.
            if (updateDialog != null && !updateDialog.isVisible()) {
                updateDialog.show(getSupportFragmentManager(), "versionUpdateDialog");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override public void showLoading() {

    }

    @Override public void hideLoading() {

    }

    @Override public void onBackPressed() {
        long currentBackPressTime = System.currentTimeMillis();
        // Two presses within 2000 ms exit. Example: with the last mark at 10000, a press at 11500
        // gives 1500, so super runs. A press at 13000 gives 3000, so only the hint shows and 13000
        // becomes the new mark.
        if (currentBackPressTime - lastBackPressTime > 2000) {
            ArmsUtils.makeText(getApplicationContext(),
                    "再按一次退出" + ArmsUtils
                            .getString(getApplicationContext(), R.string.public_app_name));
            lastBackPressTime = currentBackPressTime;
        } else {
            super.onBackPressed();
        }
    }

    @Override public void showMessage(@NonNull String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    @Override public void killMyself() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are forwarded here; other codes go only through super.
        if (RESULT_OK == resultCode) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // 查找所有Fragment
            for (int i = 0; i < fragmentManager.getFragments().size(); i++) {
                Fragment fragment = fragmentManager.getFragments().get(i);
                if (fragment != null) {
                    dispatchActivityResult(fragment, requestCode, resultCode, data);
                }
            }
        }
    }

    /**
     * Calls onActivityResult on the fragment, then recurses into its child fragments, so nested
     * fragments at any depth get the result.
     */
    private void dispatchActivityResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        fragment.onActivityResult(requestCode, resultCode, data);
        List<Fragment> childFragmentList = fragment.getChildFragmentManager().getFragments();
        if (childFragmentList != null) {
            for (Fragment childFragment : childFragmentList) {
                if (childFragment != null) {
                    dispatchActivityResult(childFragment, requestCode, resultCode, data);
                }
            }
        }
    }

}
