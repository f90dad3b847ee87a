/*
 * Tests the splash start and nearby screens against a server whose answers come from the shared
 * state field. The server starts once for the whole class; before each test a new State is taken
 * and agreement_privacy is set to true in the share_data preferences, the same store the tests use
 * for the token. Each test sets state fields and the token before launching, then waits for one
 * outcome: a started activity, a dialog found by tag with its view built, a finishing activity or
 * a toast. The router is reset after each test.
 */
package com.meta.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;
import com.meta.games.mvp.ui.activity.AgreementPrivacyActivity;
import com.meta.games.mvp.ui.activity.Main1Activity;
import com.meta.games.mvp.ui.activity.SplashActivity;
import com.soltefen.login.mvp.ui.activity.NewLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.jessyan.armscomponent.commonsdk.utils.ConfigCache;
import standin.State;

/**
 * The start after the agreement, against the stand-in server: version check, remote config and
 * the way on, with their branches; and a token the server no longer knows.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashFlowTest {
    /**
     * Replaced before each test, so field changes made in one test do not reach the next.
     */
    private State state;

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.startServer();
    }

    @Before
    public void agreementAccepted() {
        state = TestApp.freshState();
        SPUtils.getInstance("share_data").put("agreement_privacy", true);
    }

    @After
    public void resetRouter() {
        TestApp.resetRouter();
    }

    private SplashActivity launch() {
        // setup() runs the activity through resume, so whatever it starts in those callbacks is
        // already under way when this returns.
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static DialogFragment dialog(FragmentActivity activity, String tag) {
        // Returns null until the fragment is added, which is why the waits also require its view.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void anAgreementPageThatFailsToLoadOffersARetry() {
        // The agreement screen is built alone, without going through the splash.
        Activity agreement = Robolectric.buildActivity(AgreementPrivacyActivity.class).setup().get();
        WebView page = agreement.findViewById(R.id.webView);
        View retry = agreement.findViewById(R.id.view_reset_error_page);
        // Without a network the WebView reports the error, then titles its error page by the host.
        shadowOf(page).getWebViewClient().onReceivedError(page, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", page.getUrl());
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "service.example");
        // With an error reported and the host as title, the finished page must leave the retry
        // view visible.
        shadowOf(page).getWebViewClient().onPageFinished(page, page.getUrl());
        assertEquals(View.VISIBLE, retry.getVisibility());

        // After the retry click a normal title arrives before the finish, and only then must the
        // retry view be hidden.
        retry.performClick();
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "用户协议");
        shadowOf(page).getWebViewClient().onPageFinished(page, page.getUrl());
        assertEquals(View.GONE, retry.getVisibility());
    }

    @Test
    public void storedTokenGoesToTheMainScreenAfterConfig() {
        // With a stored token the flow is expected to end on Main1Activity rather than login.
        SPUtils.getInstance("share_data").put("token", "t-1");
        SplashActivity splash = launch();
        TestApp.await(splash::isFinishing);
        // The state is untouched here, so 1 is what the default state yields through the config
        // cache.
        assertEquals(1, ConfigCache.getInstance().getConfig().getAppEndStatus());
        // peek leaves the intent in the queue; getNextStartedActivity then takes it out.
        TestApp.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Main1Activity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void forcedUpdateBlocksWithoutCancelAndDropsTheToken() {
        SPUtils.getInstance("share_data").put("token", "t-1");
        state.versionCode = 5;
        state.versionName = "2.0.0";
        // The test expects update status 1 to make the update forced.
        state.updateStatus = 1;
        SplashActivity splash = launch();
        // The dialog can be found by tag before its view exists, so the wait checks both.
        TestApp.await(() -> dialog(splash, "versionUpdateDialog") != null && dialog(splash, "versionUpdateDialog").getView() != null);
        DialogFragment update = dialog(splash, "versionUpdateDialog");
        assertFalse(update.isCancelable());
        assertEquals(View.GONE, update.getView().findViewById(me.jessyan.armscomponent.commonres.R.id.btnCancel).getVisibility());
        assertTrue(TestApp.texts(update.getView()).contains("v2.0.0"));
        // getString returns an empty string for a missing key, so this passes whether the token
        // was removed or blanked.
        assertTrue(SPUtils.getInstance("share_data").getString("token").isEmpty());
        assertFalse(splash.isFinishing());
        // Splash stays open and no config request is recorded: the forced update halts the flow
        // before config.
        assertTrue(state.configRequests.isEmpty());
    }

    @Test
    public void optionalUpdateCanBeCancelled() {
        state.versionCode = 5;
        // No token is stored here; status 0 is expected to allow cancelling.
        state.updateStatus = 0;
        SplashActivity splash = launch();
        TestApp.await(() -> dialog(splash, "versionUpdateDialog") != null && dialog(splash, "versionUpdateDialog").getView() != null);
        DialogFragment update = dialog(splash, "versionUpdateDialog");
        assertTrue(update.isCancelable());
        View cancel = update.getView().findViewById(me.jessyan.armscomponent.commonres.R.id.btnCancel);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        cancel.performClick();
        // Dismissal is not immediate, so the test waits for the fragment to be removed.
        TestApp.await(() -> dialog(splash, "versionUpdateDialog") == null);
    }

    @Test
    public void killSwitchShowsTheBlockingExitDialog() {
        // An app-end value of 0 is expected to block with an exit dialog that shows the given
        // message.
        state.appEnd = 0;
        state.appEndMessage = "本游戏已停止运营";
        SplashActivity splash = launch();
        TestApp.await(() -> dialog(splash, "showConfirmDialog") != null && dialog(splash, "showConfirmDialog").getView() != null);
        DialogFragment exit = dialog(splash, "showConfirmDialog");
        assertFalse(exit.isCancelable());
        assertTrue(TestApp.texts(exit.getView()).contains("本游戏已停止运营"));
        // Nothing may be started while the exit dialog blocks.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void anExpiredTokenSendsTheUserToLogin() {
        SPUtils.getInstance("share_data").put("token", "expired");
        // Main1Activity is launched directly, with no splash; the server is expected to reject the
        // stored "expired" token.
        Robolectric.buildActivity(Main1Activity.class).setup();
        TestApp.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), login.getComponent().getClassName());
        // The default false makes a missing extra fail the check.
        assertTrue(login.getBooleanExtra("token_overdue", false));
    }

    @Test
    public void configFailureShowsTheNetworkToastAndCloses() {
        // The version request is made to fail; the splash is expected to close after showing the
        // network message.
        state.failing.add("/api/auction/version/app");
        SplashActivity splash = launch();
        TestApp.await(splash::isFinishing);
        assertEquals("网络异常，请稍后重试~~", TestApp.latestToast());
    }
}
