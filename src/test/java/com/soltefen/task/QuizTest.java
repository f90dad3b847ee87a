package com.soltefen.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.meta.games.TestApp;
import com.meta.games.mvp.ui.activity.Main1Activity;
import com.soltefen.task.mvp.ui.fragment.GameAnswerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.State;

/**
 * The main screen with game type 0 hosts the quiz: it loads the stats and the questions of the
 * logged-in user, and the server decides each answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class QuizTest {
    private State state;
    private State.Account account;
    private Main1Activity main;
    private GameAnswerFragment quiz;

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.startServer();
    }

    @Before
    public void openTheMainScreenLoggedIn() {
        state = TestApp.freshState();
        account = new State.Account();
        account.id = 9;
        account.mobile = "13800000009";
        account.coinBalance = 100;
        state.accounts.put(account.mobile, account);
        state.tokens.put("token-9", account);
        SPUtils.getInstance("share_data").put("token", "token-9");
        main = Robolectric.buildActivity(Main1Activity.class).setup().get();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof GameAnswerFragment) quiz = (GameAnswerFragment) f;
        }
        assertNotNull(quiz);
        TestApp.await(() -> options().getAdapter() != null && options().getAdapter().getItemCount() == 4 && options().getChildCount() == 4);
    }

    @After
    public void resetRouter() {
        TestApp.resetRouter();
    }

    private RecyclerView options() {
        return quiz.getView().findViewById(R.id.rv_options);
    }

    private TextView option(String text) {
        for (int i = 0; i < options().getChildCount(); i++) {
            TextView view = options().getChildAt(i).findViewById(R.id.tv_option);
            if (view.getText().toString().equals(text)) return view;
        }
        throw new AssertionError("no option " + text);
    }

    private String words() {
        View root = quiz.getView();
        return "" + ((TextView) root.findViewById(R.id.tv_word_1)).getText() + ((TextView) root.findViewById(R.id.tv_word_2)).getText()
                + ((TextView) root.findViewById(R.id.tv_word_3)).getText() + ((TextView) root.findViewById(R.id.tv_word_4)).getText();
    }

    @Test
    public void theFirstIdiomShowsInTheGridAndARightAnswerEarnsCoins() {
        assertEquals("画蛇添?", words());
        assertEquals("100", ((TextView) quiz.getView().findViewById(R.id.tv_coin_balance)).getText().toString());
        option("足").performClick();
        TestApp.await(() -> account.answeredRight == 1);
        TestApp.await(() -> "守株待?".equals(words()));
        assertEquals(110, account.coinBalance);
        assertEquals("110", ((TextView) quiz.getView().findViewById(R.id.tv_coin_balance)).getText().toString());
    }

    @Test
    public void aWrongAnswerOpensTheFailDialogAndBreaksTheStreak() {
        account.streak = 3;
        option("脚").performClick();
        TestApp.await(() -> quiz.getChildFragmentManager().findFragmentByTag("AnswerFailDialog") != null);
        assertEquals(0, account.streak);
        assertEquals(100, account.coinBalance);
        assertFalse(account.answeredRight > 0);
        assertTrue(account.todayAnswers == 1);
    }
}
