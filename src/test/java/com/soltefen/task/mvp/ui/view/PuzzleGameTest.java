/*
 * Drives the puzzle fragment inside a bare host activity against the server started by TestApp.
 * Setup fetches the fragment through ARouter, waits until the puzzle view has tiles and a size,
 * then starts a round. One test solves the board with synthetic taps and waits for the server to
 * record a right answer. The other advances the main looper's clock until the countdown runs out,
 * buys extra time, and closes the game-over dialog. It then checks that a wrong answer is recorded
 * and that the next round's timer starts full again.
 */
package com.soltefen.task.mvp.ui.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.meta.games.TestApp;
import com.soltefen.task.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import standin.State;

/**
 * The puzzle that Main1Activity hosts for game types 1 and 2: solved by swapping tiles, or lost
 * when its time runs out; the server decides the answer each result submits.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class PuzzleGameTest {
    private State.Account account;
    private Fragment game;
    private PuzzleGame2View puzzle;

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.startServer();
    }

    @Before
    public void openThePuzzle() {
        State state = TestApp.freshState();
        account = TestApp.loggedIn(state, 51, "13800000051");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        game = (Fragment) ARouter.getInstance().build("/task/GamePuzzleFragment").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, game).commitNow();
        puzzle = game.getView().findViewById(R.id.puzzleGameView);
        // Tap coordinates come from the view's width and height, so before layout every tap would
        // land at zero and no tile could be hit.
        TestApp.await(() -> puzzle.order.length > 0 && puzzle.getWidth() > 0);
        game.getView().findViewById(R.id.btn_game_status).performClick();
    }

    @After
    public void resetRouter() {
        TestApp.resetRouter();
    }

    /**
     * Sends a down event at the centre of the tile at position on a side-by-side grid. For side 3
     * and a 300-pixel-wide view, position 5 is column 2, row 1, so x is 2.5 × 100 = 250.
     */
    private void tapTile(int position, int side) {
        float x = (position % side + 0.5f) * puzzle.getWidth() / side;
        float y = (position / side + 0.5f) * puzzle.getHeight() / side;
        long now = SystemClock.uptimeMillis();
        puzzle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    private DialogFragment dialog(String tag) {
        // The puzzle's dialogs are shown through the game fragment's child manager, so they are
        // looked up there by tag.
        return TestApp.shownDialog(game.getChildFragmentManager(), tag);
    }

    @Test
    public void swappingEveryTileHomeSolvesThePuzzle() {
        int side = (int) Math.round(Math.sqrt(puzzle.order.length));
        for (int position = 0; position < puzzle.order.length; position++) {
            if (puzzle.order[position] == position) continue;
            // Every earlier position already holds its own tile, so the tile that belongs here
            // lies further on. The search relies on order being a permutation of the tile numbers,
            // and on the two taps swapping order at once, because the next pass reads it again.
            int home = 0;
            while (puzzle.order[home] != position) home++;
            tapTile(position, side);
            tapTile(home, side);
        }
        TestApp.await(() -> account.answeredRight == 1);
        dialog("PuzzlePassedDialog");
    }

    @Test
    public void whenTheTimeRunsOutClosingGivesTheRoundUp() {
        // Two minutes of looper time is far past the round's countdown, so the game-over dialog is
        // showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        // A watched reward video gives ten seconds more, which run out too.
        dialog("PuzzleGameOverDialog").getView().findViewById(R.id.btn_add_time).performClick();
        // Delivers the OK result, under the request code the fragment expects, as if the video had
        // finished.
        game.onActivityResult(276, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        dialog("PuzzleGameOverDialog").getView().findViewById(R.id.ibtn_close).performClick();
        TestApp.await(() -> account.answered == 1);
        assertEquals(0, account.answeredRight);
        // The next round has its full fifteen seconds again.
        game.getView().findViewById(R.id.btn_game_status).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("15s", ((TextView) game.getView().findViewById(R.id.tv_count_down)).getText().toString());
    }
}
