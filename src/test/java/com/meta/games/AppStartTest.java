package com.meta.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.utils.ArmsUtils;
import com.meta.games.mvp.ui.activity.AgreementPrivacyActivity;
import com.meta.games.mvp.ui.activity.SplashActivity;
import com.soltefen.task.app.GameDataStore;
import com.squareup.leakcanary.RefWatcher;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/**
 * The app's start as a user's first launch: the Application from the manifest runs the six
 * ConfigModules, the launcher activity shows the splash and asks for the privacy agreement.
 * Run alone (see README), it prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @After
    public void resetRouter() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    @Test
    public void firstLaunchShowsSplashThenAgreement() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        List<?> modules = (List<?>) ArmsUtils.obtainAppComponentFromContext(app).extras().get(ConfigModule.class.getName());
        assertEquals(6, modules.size());
        // The lifecycles that the app and task ConfigModules add have run.
        assertTrue(ArmsUtils.obtainAppComponentFromContext(app).extras().get(RefWatcher.class.getName()) instanceof RefWatcher);
        assertNotNull(GameDataStore.getInstance());

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        assertEquals(SplashActivity.class.getName(), info.activityInfo.name);

        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        assertNotNull(splash.findViewById(R.id.splash_container));
        printScreen(splash);

        ShadowActivity.IntentForResult next = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(AgreementPrivacyActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(1, next.requestCode);
        Activity agreement = Robolectric.buildActivity(AgreementPrivacyActivity.class, next.intent).setup().get();
        assertTrue(agreement.findViewById(R.id.btn_cancel).isEnabled());
        printScreen(agreement);
    }

    private static void printScreen(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("[screen] " + activity.getClass().getSimpleName() + ":" + texts);
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
