/*
 * Tests ARouter path navigation in the launched app under Robolectric. An activity path starts
 * Main1Activity and a fragment path yields a GameAnswerFragment. Provider lookups by type and by
 * path return the same instance, and an unknown path yields null.
 */
package com.meta.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.meta.games.mvp.ui.activity.Main1Activity;
import com.meta.games.mvp.ui.activity.SplashActivity;
import com.soltefen.ad_sigmob.component.service.AdSplashServiceImpl;
import com.soltefen.task.mvp.ui.fragment.GameAnswerFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.jessyan.armscomponent.commonservice.ads.service.AdRewardVideoService;
import me.jessyan.armscomponent.commonservice.ads.service.AdSplashService;

/**
 * Navigation by path in the running app: the route tables registered at start reach activities
 * (through the interceptor), fragments and providers.
 */
@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    @After
    public void resetRouter() {
        // Destroys ARouter's static state so that each test's Application starts it afresh.
        TestApp.resetRouter();
    }

    @Test
    public void pathsReachActivitiesAndProviders() {
        // create() alone is enough for the splash to start its first-launch screen and to serve as
        // the navigation context.
        SplashActivity from = Robolectric.buildActivity(SplashActivity.class).create().get();
        shadowOf(from).getNextStartedActivity(); // the agreement screen of a first launch
        ARouter.getInstance().build("/app/Main1Activity").navigation(from);
        // The start may be recorded on the activity or on the application, depending on which
        // context launched it, so the wait accepts either queue.
        TestApp.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                || shadowOf(from).peekNextStartedActivity() != null);
        Intent started = shadowOf(from).peekNextStartedActivity() != null ? shadowOf(from).getNextStartedActivity()
                : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Main1Activity.class.getName(), started.getComponent().getClassName());

        // navigation() with no context returns the fragment instance registered for the path.
        assertTrue(ARouter.getInstance().build("/task/CyTaskFragment").navigation() instanceof GameAnswerFragment);

        AdSplashService byType = ARouter.getInstance().navigation(AdSplashService.class);
        assertTrue(byType instanceof AdSplashServiceImpl);
        // ARouter caches providers, so the lookup by type and the lookup by path give the very
        // same object.
        assertSame(byType, ARouter.getInstance().build("/service/AdSplashService").navigation());
        assertTrue(ARouter.getInstance().build("/service/AdRewardVideoService").navigation() instanceof AdRewardVideoService);
        // With no callback given, an unmatched path returns null rather than throwing.
        assertNull(ARouter.getInstance().build("/app/NoSuchScreen").navigation());
    }
}
