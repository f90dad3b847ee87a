/*
 * Plays the task module's mini-games, the pin game and the plane shooter, by loading each route's
 * fragment into a bare FragmentActivity, and checks the answers each round reports to the server.
 * Time is driven by hand: time() advances the main looper clock, and the plane game's frames are
 * drawn onto an off-screen canvas, since its sprites move, collide and are judged in onDraw. Each
 * test logs in account 41 on a fresh State and counts answered and answeredRight on that account
 * to see whether a round passed or failed. The fixed qualifiers give the views a real size, which
 * the taps and sprite positions depend on.
 */
package com.soltefen.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.meta.games.TestApp;
import com.soltefen.task.app.GameDataStore;
import com.soltefen.task.mvp.ui.activity.SelectLevelActivity;
import com.soltefen.task.mvp.ui.view.plane.GameView;
import com.soltefen.task.mvp.ui.view.plane.SmallEnemyPlane;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import standin.State;

/**
 * The games that Main1Activity hosts by their routes, each played to a pass and to a game over
 * against the stand-in server, which decides the answer each result submits.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class GamesTest {
    /**
     * Fresh per test; the server side of every answer submitted by the games.
     */
    private State state;
    private State.Account account;
    /**
     * A plain FragmentActivity stands in as the host, so only the fragment's own behaviour is
     * under test.
     */
    private FragmentActivity host;
    /**
     * The route's fragment; its views and its child fragment manager, which shows the game-over
     * dialogs, are read through this field.
     */
    private Fragment game;

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.startServer();
    }

    @Before
    public void logIn() {
        state = TestApp.freshState();
        // Gives the test a logged-in account with id 41, whose answer counters the games update.
        account = TestApp.loggedIn(state, 41, "13800000041");
    }

    @After
    public void resetRouter() {
        TestApp.resetRouter();
    }

    /** The game view of a route's fragment, shown as Main1Activity shows it, once its questions are in (ready enabled). */
    private View play(String path, int readyId) {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The router builds the fragment from the path alone; the cast assumes the route names a
        // Fragment.
        game = (Fragment) ARouter.getInstance().build(path).navigation();
        // commitNow attaches the fragment synchronously, so its view exists right after this line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, game).commitNow();
        View ready = game.getView().findViewById(readyId);
        // Waits until the questions are loaded (the ready control becomes enabled) and layout has
        // given the view a width, which the taps and the coordinates below depend on.
        TestApp.await(() -> ready.isEnabled() && ready.getWidth() > 0);
        return game.getView().findViewById(R.id.gameView);
    }

    /**
     * A down and an up at the same instant and point, which is what the views read as one tap.
     */
    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Advances the paused main looper by the given time and runs everything that comes due, such
     * as pin movement and delayed game steps.
     */
    private static void time(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private String text(int id) {
        return ((TextView) game.getView().findViewById(id)).getText().toString();
    }

    /**
     * Fails inside TestApp.shownDialog unless a dialog with the tag is shown in the game's child
     * fragment manager.
     */
    private DialogFragment dialog(String tag) {
        return TestApp.shownDialog(game.getChildFragmentManager(), tag);
    }

    @Test
    public void aaPinsSpreadRoundTheDiscPassTheLevelAndTwoInOnePlaceLoseIt() {
        View disc = play("/task/GameAAFragment", R.id.gameView);
        // Four taps, each followed by 800 ms so the pin settles before the next, spread the pins
        // around the disc and complete level 1.
        for (int pin = 0; pin < 4; pin++) {
            tap(disc, 10, 10);
            time(800);
        }
        // Passing the level submits one right answer, and the label moves on to level 2.
        TestApp.await(() -> account.answeredRight == 1);
        TestApp.await(() -> "第 2 关".equals(text(R.id.tv_current_level)));

        // Two taps with no time between them put two pins in one place, which ends the run with
        // the game-over dialog.
        tap(disc, 10, 10);
        tap(disc, 10, 10);
        dialog("AaGameOverDialog").getView().findViewById(R.id.btn_giveup_game).performClick();
        // Giving up submits a second answer, a wrong one, so answeredRight stays at 1.
        TestApp.await(() -> account.answered == 2);
        assertEquals(1, account.answeredRight);
        TestApp.await(() -> "第 1 关".equals(text(R.id.tv_current_level)));
    }

    @Test
    public void aaLevelSelectOffersTheLevelsAndPlaysTheChosenOne() {
        play("/task/GameAAFragment", R.id.gameView);
        // Levels 1 to 3 are unlocked, so level 4 stays locked in the grid.
        GameDataStore.getInstance().getCachedData().setUnlockLevel(3);
        game.getView().findViewById(R.id.btn_pause).performClick();
        TestApp.await(() -> true);
        game.getView().findViewById(R.id.btn_select_level).performClick();
        // The select screen is started for result with request code 1281, which is also the code
        // handed back to the fragment below.
        ShadowActivity.IntentForResult select = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(1281, select.requestCode);
        SelectLevelActivity levels = Robolectric.buildActivity(SelectLevelActivity.class, select.intent).setup().get();
        RecyclerView grid = levels.findViewById(R.id.recyclerView);
        TestApp.await(() -> grid.getChildCount() > 3);
        // The grid always lists 99 levels, locked ones included.
        assertEquals(99, grid.getAdapter().getItemCount());
        grid.getChildAt(3).performClick();
        // Index 3 is level 4, beyond the three unlocked, so the click is refused and the screen
        // stays open.
        assertFalse("level 4 is locked", levels.isFinishing());
        // Index 2 is level 3, which is unlocked, so the screen returns it as its result and
        // finishes.
        grid.getChildAt(2).performClick();
        assertTrue(levels.isFinishing());
        // Main1Activity hands each result on to its fragments.
        game.onActivityResult(1281, shadowOf(levels).getResultCode(), shadowOf(levels).getResultIntent());
        assertEquals("第 3 关", text(R.id.tv_current_level));
    }

    @Test
    public void thePlaneScoresToPassAndACollisionEndsTheRun() {
        GameView sky = (GameView) play("/task/GamePlaneFragment", R.id.btn_game_status);
        game.getView().findViewById(R.id.btn_game_status).performClick();
        // A score of 10000 reaches the pass target, so the first run ends as a pass.
        sky.addScore(10000);
        time(100);
        TestApp.await(() -> account.answeredRight == 1);

        game.getView().findViewById(R.id.btn_game_status).performClick();
        time(100);
        // A tap at the centre moves the hero there, where the enemy below is placed.
        tap(sky, sky.getWidth() / 2f, sky.getHeight() / 2f);
        SmallEnemyPlane enemy = new SmallEnemyPlane(BitmapFactory.decodeResource(sky.getResources(), R.drawable.task_plane_enemy_small));
        // The enemy's bottom edge sits at the centre of the view, touching the hero, so a
        // collision follows within a few frames.
        enemy.setPosition(sky.getWidth() / 2f - enemy.getWidth() / 2f, sky.getHeight() / 2f - enemy.getHeight());
        sky.addSprite(enemy);
        // The sprites move, collide and are drawn in the view's onDraw; a test draws each frame itself.
        Canvas canvas = new Canvas(Bitmap.createBitmap(sky.getWidth(), sky.getHeight(), Bitmap.Config.ARGB_8888));
        // At most 300 frames of 16 ms each, about 4.8 seconds, and the loop stops as soon as the
        // game-over dialog exists.
        for (int frame = 0; frame < 300 && game.getChildFragmentManager().findFragmentByTag("PlaneGameOverDialog") == null; frame++) {
            time(16);
            sky.draw(canvas);
        }
        dialog("PlaneGameOverDialog").getView().findViewById(R.id.btn_game_restart).performClick();
        // The collision is reported as a second, wrong answer, so the count of right ones stays at
        // 1.
        TestApp.await(() -> account.answered == 2);
        assertEquals(1, account.answeredRight);
    }

    @Test
    public void theHerosBulletsShootAnEnemyDownForItsScore() {
        GameView sky = (GameView) play("/task/GamePlaneFragment", R.id.btn_game_status);
        // A target of 1000 means the points for shooting one small enemy down must be enough to
        // pass the round.
        sky.setTargetScore(1000);
        game.getView().findViewById(R.id.btn_game_status).performClick();
        SmallEnemyPlane enemy = new SmallEnemyPlane(BitmapFactory.decodeResource(sky.getResources(), R.drawable.task_plane_enemy_small));
        // The enemy is placed at the top, centred over the hero, so the hero's bullets hit it.
        enemy.setPosition(sky.getWidth() / 2f - enemy.getWidth() / 2f, 0);
        sky.addSprite(enemy);
        Canvas canvas = new Canvas(Bitmap.createBitmap(sky.getWidth(), sky.getHeight(), Bitmap.Config.ARGB_8888));
        // Runs until the round reports its answer or 300 frames have passed, and after each frame
        // lets pending work run through TestApp.await.
        for (int frame = 0; frame < 300 && account.answered == 0; frame++) {
            time(16);
            sky.draw(canvas);
            TestApp.await(() -> true);
        }
        assertTrue(enemy.isDestroyed());
        assertEquals(1, account.answeredRight);
    }
}
