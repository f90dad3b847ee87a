/*
 * Tests the ad component's screens and services under Robolectric, each with a fresh server State
 * and logged-in account 61. The splash ad must follow the config, and a reward video must return
 * its verified reward. An interstitial and a full-screen video must close themselves, and a banner
 * must fill its container. The red packet must refuse to play without a video placement.
 */
package com.soltefen.ad_sigmob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.meta.games.TestApp;
import com.meta.games.mvp.ui.activity.Main1Activity;
import com.meta.games.mvp.ui.activity.SplashActivity;
import com.soltefen.ad_sigmob.mvp.ui.activity.FullScreenVideoAdActivity;
import com.soltefen.ad_sigmob.mvp.ui.activity.RedPacketRewardActivity;
import com.soltefen.ad_sigmob.mvp.ui.activity.SplashAdActivity;
import com.soltefen.task.mvp.ui.activity.AdInterstitialFullActivity;
import com.soltefen.task.mvp.ui.activity.AdRewardVideoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import me.jessyan.armscomponent.commonservice.ads.entity.AdSplashData;
import me.jessyan.armscomponent.commonsdk.entity.UserEntity;
import me.jessyan.armscomponent.commonsdk.utils.ConfigCache;
import me.jessyan.armscomponent.commonsdk.utils.UserCache;
import standin.State;

/**
 * The ad flows through the ad component's services and screens, against the WindMill stand-in and
 * the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * The server state of the current test; its fields are set before the screen under test
     * starts.
     */
    private State state;

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.startServer();
    }

    @Before
    public void logIn() {
        state = TestApp.freshState();
        // Stores account 61 and its token token-61, so that screens needing a login find one.
        TestApp.loggedIn(state, 61, "13800000061");
    }

    @After
    public void forget() {
        // ConfigCache and UserCache are process-wide singletons, so clearing them keeps one test's
        // config and user from reaching the next.
        ConfigCache.getInstance().setConfig(null);
        UserCache.getInstance().clearUser();
        TestApp.resetRouter();
    }

    @Test
    public void aConfiguredSplashAdShowsAfterTheConfigAndThenTheMainScreen() {
        SPUtils.getInstance("share_data").put("agreement_privacy", true);
        // A splash code id on the server puts a splash placement into the config, so the splash
        // opens SplashAdActivity rather than the main screen.
        state.splashCodeId = "splash-1";
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent ad = TestApp.nextStarted(splash);
        assertEquals(SplashAdActivity.class.getName(), ad.getComponent().getClassName());
        SplashAdActivity screen = Robolectric.buildActivity(SplashAdActivity.class, ad).setup().get();
        // Advances the main looper's clock by 600 ms so that the ad screen's delayed posts run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        TestApp.await(screen::isFinishing);
        assertEquals(Main1Activity.class.getName(), TestApp.nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void theRewardVideoRecordsTheAdAndReturnsItsReward() {
        TestApp.config("{\"csj_RewardVideoCodeId\":\"reward-video\"}");
        FragmentActivity game = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The video screen is started for a result from a plain FragmentActivity, with its
        // placement taken from the cached csj_RewardVideoCodeId.
        AdRewardVideoActivity.startForResult(game, "0000", 276);
        Intent started = shadowOf(game).getNextStartedActivityForResult().intent;
        AdRewardVideoActivity video = Robolectric.buildActivity(AdRewardVideoActivity.class, started).setup().get();
        TestApp.await(video::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(video).getResultCode());
        // The reward comes back as an AdSplashData under myRewardAdInfo, verified and carrying a
        // transaction id.
        AdSplashData reward = (AdSplashData) shadowOf(video).getResultIntent().getSerializableExtra("myRewardAdInfo");
        assertTrue(reward.isRewardVerify());
        assertNotNull(reward.getTransId());
        // The shown ad is also reported to the server, which counts it in adsShown.
        TestApp.await(() -> state.adsShown == 1);
    }

    @Test
    public void theInterstitialLoadsShowsAndClosesItsScreen() {
        // With the interstitial placement in screen_advert, the screen finishes itself once its ad
        // has run.
        TestApp.config("{\"screen_advert\":\"interstitial-1\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdInterstitialFullActivity.class);
        AdInterstitialFullActivity screen = Robolectric.buildActivity(AdInterstitialFullActivity.class, intent).setup().get();
        TestApp.await(screen::isFinishing);
    }

    @Test
    public void theFullScreenVideoPlaysToItsEndAndClosesWithOk() {
        // The placement comes from the codeId extra rather than from the config, and playing to
        // the end sets RESULT_OK.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenVideoAdActivity.class).putExtra("codeId", "full-1");
        FullScreenVideoAdActivity screen = Robolectric.buildActivity(FullScreenVideoAdActivity.class, intent).setup().get();
        TestApp.await(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void theRedPacketShowsTheBannerInItsContainer() {
        TestApp.config("{\"csj_bannerCodeId\":\"banner-1\"}");
        // A cached user with id 61 is set alongside the banner placement before the screen starts.
        UserCache.getInstance().setUser(new Gson().fromJson("{\"id\":61}", UserEntity.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedPacketRewardActivity.class).putExtra("answerId", "a-1");
        RedPacketRewardActivity screen = Robolectric.buildActivity(RedPacketRewardActivity.class, intent).setup().get();
        FrameLayout banner = screen.findViewById(R.id.banner_container);
        // A single child in the container means the banner view has been added.
        TestApp.await(() -> banner.getChildCount() == 1);
    }

    @Test
    public void withoutAVideoPlacementTheRedPacketSaysSoAndCloses() {
        // An empty config has no video placement, so tapping the video button shows the
        // empty-placement toast, finishes the screen and starts nothing, all without a wait.
        TestApp.config("{}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedPacketRewardActivity.class).putExtra("answerId", "a-1");
        RedPacketRewardActivity screen = Robolectric.buildActivity(RedPacketRewardActivity.class, intent).setup().get();
        screen.findViewById(R.id.ibtn_redpacket_video).performClick();
        assertEquals("广告位不能为空！！", TestApp.latestToast());
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
