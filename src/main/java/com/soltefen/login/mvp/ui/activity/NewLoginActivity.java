/*
 * Runs a tabbed login and register screen, routed at /login/LoginActivity. A ViewPager holds a
 * login fragment and a register fragment, linked to a two-tab TabLayout whose selected tab gets a
 * bold custom title view. getLoginPresenter exposes the activity's presenter. Verify-code
 * callbacks are sent to whichever fragment matches the selected tab position. As in the older
 * screen, initData logs out first. Each resume passes this class to killAll and asks the presenter
 * for a version check. Login and register success report analytics only when an app id is
 * configured.
 */
package com.soltefen.login.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.applog.game.GameReportHelper;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.soltefen.login.R;
import com.soltefen.login.R2;
import com.soltefen.login.component.NewLoginComponentImpl;
import com.soltefen.login.mvp.contract.NewLoginContract;
import com.soltefen.login.mvp.presenter.NewLoginPresenter;
import com.soltefen.login.mvp.ui.fragment.NewLoginFragment;
import com.soltefen.login.mvp.ui.fragment.NewRegisterFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.adapter.FragmentAdapter;
import me.jessyan.armscomponent.commonres.view.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.view.dialog.PublicVersionUpdateDialog;
import me.jessyan.armscomponent.commonsdk.core.DeviceTokenManager;
import me.jessyan.armscomponent.commonsdk.entity.VersionInfo;
import me.jessyan.armscomponent.commonsdk.utils.ConfigCache;
import me.jessyan.armscomponent.commonsdk.utils.RouterUtils;
import me.jessyan.armscomponent.commonsdk.utils.StatusBarUtils;

@Route(path = "/login/LoginActivity")
public class NewLoginActivity extends BaseActivity<NewLoginPresenter> implements NewLoginContract.NewLoginView {

    /**
     * Order matters: position 0 must stay the login tab, because onCodeSent and onCodeFailed treat
     * position 0 as login and any other position as register.
     */
    private static final String[] tabTitles = new String[]{"登录", "注册"};
    @BindView(R2.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R2.id.viewPager)
    ViewPager viewPager;
    @BindView(R2.id.iv_logo)
    ImageView ivLogo;
    @Inject
    AppManager appManager;
    private Context context;
    private LoadingDialog loadingDialog;
    private long lastBackPressTime;
    private PublicVersionUpdateDialog updateDialog;
    private VersionInfo versionInfo;

    private NewLoginFragment loginFragment;
    private NewRegisterFragment registerFragment;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        NewLoginComponentImpl.builder()
                .appComponent(appComponent).view(this)
                .build().injectNewLoginActivity(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_new_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        context = this;
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.setLightStatusBar(this, true);
        setupTabs();
        mPresenter.logout();
    }

    public void setupTabs() {
        List<Fragment> fragmentList = new ArrayList<>();
        // One tab is added per title, and the title loop further down fills them in by index.
        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.addTab(tabLayout.newTab());
        }

        loginFragment = NewLoginFragment.newInstance();
        registerFragment = NewRegisterFragment.newInstance();
        fragmentList.add(loginFragment);
        fragmentList.add(registerFragment);

        tabLayout.addOnTabSelectedListener(tabSelectedListener);
        tabLayout.setupWithViewPager(viewPager);
        // A limit equal to the fragment count keeps both fragment views alive when swiping. With
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible fragment reaches resumed.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragmentList));
        viewPager.setOffscreenPageLimit(fragmentList.size());

        // getTabAt assumes the layout holds at least as many tabs as titles.
        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.getTabAt(i).setText(tabTitles[i]);
        }
        // Tab 0 gets a custom title up front, not bold. Once it is unselected, onTabUnselected
        // removes it and the plain tab text shows.
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        tab.setCustomView(null);
        TextView textView = new TextView(this);
        // Applying COMPLEX_UNIT_PX leaves 22 unchanged, so the text is 22 sp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 22, getResources().getDisplayMetrics()));
        textView.setTextColor(getResources().getColor(R.color.public_common_text));
        textView.setText(tab.getText());
        tab.setCustomView(textView);
    }

    /**
     * Exposes the shared presenter so other code holding this activity can call it.
     */
    public NewLoginPresenter getLoginPresenter(){
        return mPresenter;
    }

    /**
     * The selected tab shows a bold 18 sp custom text view. On unselect the custom view is
     * removed, so the tab falls back to its plain title.
     */
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            TextView textView = new TextView(context);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 18, getResources().getDisplayMetrics()));
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            textView.setTextColor(getResources().getColor(R.color.public_common_text));
            textView.setText(tab.getText());
            textView.setGravity(4);
            tab.setCustomView(textView);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            tab.setCustomView(null);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    private void handleIntentExtras(Bundle bundle) {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            handleIntentExtras(bundle);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        appManager.killAll(NewLoginActivity.class);
        // The version check runs on every resume, not only on first start.
        mPresenter.checkAppVersion();
    }

    @Override
    public void onBackPressed() {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastBackPressTime > 2000) {
            ArmsUtils.makeText(getApplicationContext(), "再按一次退出" + ArmsUtils.getString(getApplicationContext(), R.string.public_app_name));
            lastBackPressTime = currentTimeMillis;
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void showUpdate(VersionInfo versionInfo) {
        // Keeps one update dialog: it is created on the first call, later calls only replace its
        // data, and it is shown only if not already visible.
        this.versionInfo = versionInfo;
        if (updateDialog == null) {
            updateDialog = new PublicVersionUpdateDialog(versionInfo);
        } else {
            updateDialog.setVersionInfo(versionInfo);
        }
        if (updateDialog != null && !updateDialog.isVisible()) {
            updateDialog.show(getSupportFragmentManager(), "versionUpdateDialog");
        }
    }

    /**
     * 验证码倒计时
     */
    @Override
    public void onCodeSent(String authCodeType) {
        // Position 0 is the login tab.
        if (tabLayout.getSelectedTabPosition() == 0) {
            loginFragment.startCountDown();
        } else {
            // Any position other than 0 is the register tab. The register fragment also receives
            // authCodeType, while the login fragment's countdown takes none.
            registerFragment.startCountdown(authCodeType);
        }
    }

    @Override
    public void onCodeFailed(String authCodeType) {
        // Mirrors onCodeSent: the failure goes to the fragment of the selected tab.
        if (tabLayout.getSelectedTabPosition() == 0) {
            loginFragment.stopCountDown();
        } else {
            registerFragment.resetCountdown(authCodeType);
        }
    }

    @Override
    public void onLoginSuccess() {
        // The analytics login event is sent only when a non-empty app id is cached. The
        // device-token event, navigation and finish happen in every case.
        if (!TextUtils.isEmpty(ConfigCache.getInstance().getAppId())) {
            GameReportHelper.onEventLogin("phone", true);
        }
        DeviceTokenManager.sendEvent("login");
        RouterUtils.navigate(context, "/app/Main1Activity");
        this.killMyself();
    }

    @Override
    public void onRegisterSuccess() {
        if (!TextUtils.isEmpty(ConfigCache.getInstance().getAppId())) {
            GameReportHelper.onEventRegister("phone", true);
        }
        DeviceTokenManager.sendEvent("register");
        // After registering, the screen stays open and switches to the login tab at index 0, where
        // the selection listener restyles both tabs.
        viewPager.setCurrentItem(0);
    }

    /**
     * Creates the loading dialog lazily once and reuses it. A hide before any show still creates
     * it just to dismiss it.
     */
    private void toggleLoading(boolean show) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setTitle(R.string.public_loading);
        }
        if (show) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        toggleLoading(true);
    }

    @Override
    public void hideLoading() {
        toggleLoading(false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Empty messages are dropped without a toast.
        if (!TextUtils.isEmpty(message))
            ToastUtils.showShort(message);
    }

    @Override
    public void killMyself() {
        this.finish();
    }
}
