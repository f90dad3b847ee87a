/*
 * Tests a first launch under Robolectric against the local ApiServer. The Application must have
 * set up its six ConfigModules and their lifecycles, and the manifest's launcher must be the
 * splash screen. The splash must open the privacy agreement for a result. Accepting the agreement
 * must lead, with no stored token, to the login screen, and each screen's visible texts are
 * printed along the way.
 */
package com.meta.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.jess.arms.base.BaseApplication;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.utils.ArmsUtils;
import com.meta.games.mvp.ui.activity.AgreementPrivacyActivity;
import com.meta.games.mvp.ui.activity.SplashActivity;
import com.soltefen.login.mvp.ui.activity.NewLoginActivity;
import com.soltefen.task.app.GameDataStore;
import com.squareup.leakcanary.RefWatcher;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/**
 * The app's start as a user's first launch, against the stand-in server: the Application from the
 * manifest runs the six ConfigModules, the launcher activity shows the splash and asks for the
 * privacy agreement; once it is accepted the config loads and the login screen opens.
 * Run alone (see README), it prints what each screen shows, up to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Must run before Robolectric creates the Application, so that the app reads the server
        // address from app.server.
        TestApp.startServer();
    }

    @After
    public void resetRouter() {
        // ARouter keeps static state, and destroying it lets the next test's Application
        // initialise it again.
        TestApp.resetRouter();
    }

    @Test
    public void firstLaunchShowsSplashThenAgreement() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        // The app component's extras hold the list of ConfigModules under the ConfigModule class
        // name.
        List<?> modules = (List<?>) ArmsUtils.obtainAppComponentFromContext(app).extras().get(ConfigModule.class.getName());
        assertEquals(6, modules.size());
        // The lifecycles that the app and task ConfigModules add have run.
        assertTrue(ArmsUtils.obtainAppComponentFromContext(app).extras().get(RefWatcher.class.getName()) instanceof RefWatcher);
        assertNotNull(GameDataStore.getInstance());

        // Resolves the launcher activity that the manifest declares for this package.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        assertEquals(SplashActivity.class.getName(), info.activityInfo.name);

        // setup() drives create, start and resume and makes the activity visible, so the splash's
        // first-launch branch runs here.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        assertNotNull(splash.findViewById(R.id.splash_container));
        printScreen(splash);

        // Pops the agreement start from the for-result queue; request code 1 is the code the
        // splash passes.
        ShadowActivity.IntentForResult next = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(AgreementPrivacyActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(1, next.requestCode);
        // A start for a result is also recorded in the plain started queue, and popping it here
        // keeps the later wait from seeing this intent instead of the login one.
        shadowOf(splash).getNextStartedActivity();
        Activity agreement = Robolectric.buildActivity(AgreementPrivacyActivity.class, next.intent).setup().get();
        assertTrue(agreement.findViewById(R.id.btn_cancel).isEnabled());
        printScreen(agreement);

        // The user accepts: the splash gets the result, loads the config and, with no token, opens
        // the login screen.
        agreement.findViewById(R.id.btn_confirm).setEnabled(true);
        agreement.findViewById(R.id.btn_confirm).performClick();
        assertTrue(agreement.isFinishing());
        // Hands the agreement's result code and data back to the splash as if the agreement had
        // returned.
        shadowOf(splash).receiveResult(next.intent, shadowOf(agreement).getResultCode(), shadowOf(agreement).getResultIntent());
        // The config arrives over the network, so the main looper keeps running until the splash
        // starts its next screen.
        TestApp.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent login = shadowOf(splash).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), login.getComponent().getClassName());
        printScreen(Robolectric.buildActivity(NewLoginActivity.class, login).setup().get());
    }

    private static void printScreen(Activity activity) {
        // The always-true condition idles the main looper once, so that posted layout and text
        // updates land before the texts are read.
        TestApp.await(() -> true);
        System.out.println("[screen] " + activity.getClass().getSimpleName() + ":" + TestApp.texts(activity.getWindow().getDecorView()));
    }
}
