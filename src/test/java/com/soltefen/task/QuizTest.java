/*
 * Tests the quiz that Main1Activity hosts for game type 0: an idiom shown as four cells with one
 * blank, four option buttons, and the server deciding each answer and the coins it earns. Each
 * test opens the main screen already logged in as account 9 with 100 coins, by storing the token
 * both on the server and in the "share_data" preferences before the activity starts. Beyond
 * answering, the tests follow the red packet screen through its reward video and back to
 * Main1Activity for request 274, and deliver those results by hand to check the coin counts that
 * follow. Config set through TestApp.config is cleared after each test.
 */
package com.soltefen.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.meta.games.TestApp;
import com.meta.games.mvp.ui.activity.Main1Activity;
import com.soltefen.ad_sigmob.mvp.ui.activity.RedPacketRewardActivity;
import com.soltefen.ad_sigmob.mvp.ui.activity.RewardVideoAdActivity;
import com.soltefen.task.mvp.ui.fragment.GameAnswerFragment;
import com.soltefen.user.mvp.ui.activity.AccountWithdrawalActivity;
import com.soltefen.user.mvp.ui.activity.InviteFriendsActivity;
import com.soltefen.user.mvp.ui.activity.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.simple.eventbus.EventBus;

import me.jessyan.armscomponent.commonsdk.entity.UserEntity;
import me.jessyan.armscomponent.commonsdk.utils.ConfigCache;
import me.jessyan.armscomponent.commonsdk.utils.UserCache;
import standin.State;

/**
 * The main screen with game type 0 hosts the quiz: it loads the stats and the questions of the
 * logged-in user, and the server decides each answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class QuizTest {
    /**
     * Fresh per test; it decides answers, counts streaks and daily answers, and holds the coin
     * balances.
     */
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
        // The token is registered on the server and stored in the preferences, so Main1Activity
        // starts with a user already logged in and loads that user's data.
        state.tokens.put("token-9", account);
        SPUtils.getInstance("share_data").put("token", "token-9");
        openMain();
    }

    private void openMain() {
        // The quiz fragment is found among the main screen's fragments; if several are present,
        // the last one wins.
        main = Robolectric.buildActivity(Main1Activity.class).setup().get();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof GameAnswerFragment) quiz = (GameAnswerFragment) f;
        }
        assertNotNull(quiz);
        // Waits until the four options exist both in the adapter and as laid-out children, because
        // option() searches only the children.
        TestApp.await(() -> options().getAdapter() != null && options().getAdapter().getItemCount() == 4 && options().getChildCount() == 4);
    }

    @After
    public void resetRouter() {
        TestApp.resetRouter();
    }

    private RecyclerView options() {
        return quiz.getView().findViewById(R.id.rv_options);
    }

    /**
     * Looks only at the children that are laid out, and fails with the missing text if no option
     * shows it.
     */
    private TextView option(String text) {
        for (int i = 0; i < options().getChildCount(); i++) {
            TextView view = options().getChildAt(i).findViewById(R.id.tv_option);
            if (view.getText().toString().equals(text)) return view;
        }
        throw new AssertionError("no option " + text);
    }

    private String words() {
        View root = quiz.getView();
        // The leading empty string turns the sum into string concatenation of the four cells, for
        // example "画蛇添?" with the blank shown as "?".
        return "" + ((TextView) root.findViewById(R.id.tv_word_1)).getText() + ((TextView) root.findViewById(R.id.tv_word_2)).getText()
                + ((TextView) root.findViewById(R.id.tv_word_3)).getText() + ((TextView) root.findViewById(R.id.tv_word_4)).getText();
    }

    @Test
    public void theFirstIdiomShowsInTheGridAndARightAnswerEarnsCoins() {
        // Account 9 starts with 100 coins, as the header shows.
        assertEquals("画蛇添?", words());
        assertEquals("100", ((TextView) quiz.getView().findViewById(R.id.tv_coin_balance)).getText().toString());
        option("足").performClick();
        TestApp.await(() -> account.answeredRight == 1);
        TestApp.await(() -> "守株待?".equals(words()));
        // A right answer adds 10 coins: 100 + 10 = 110 on the server, and the header shows the
        // same figure.
        assertEquals(110, account.coinBalance);
        assertEquals("110", ((TextView) quiz.getView().findViewById(R.id.tv_coin_balance)).getText().toString());
    }

    @Test
    public void aWrongAnswerOpensTheFailDialogAndBreaksTheStreak() {
        account.streak = 3;
        option("脚").performClick();
        TestApp.await(() -> quiz.getChildFragmentManager().findFragmentByTag("AnswerFailDialog") != null);
        // A wrong answer resets the streak from 3 to 0, earns nothing and still counts as one of
        // the day's answers.
        assertEquals(0, account.streak);
        assertEquals(100, account.coinBalance);
        assertFalse(account.answeredRight > 0);
        assertTrue(account.todayAnswers == 1);
    }

    @Test
    public void theLastAnswerOfTheDayUsesUpTheStrength() {
        // One answer is left for the day; the event makes the home screen reload, so the strength
        // shown becomes 1.
        account.todayAnswers = state.dailyAnswers - 1;
        EventBus.getDefault().post("app_home_update");
        TextView strength = quiz.getView().findViewById(R.id.tv_current_strength);
        TestApp.await(() -> "1".contentEquals(strength.getText()));
        option("足").performClick();
        TestApp.await(() -> "0".contentEquals(strength.getText()));
        TextView question = quiz.getView().findViewById(R.id.tv_question);
        assertEquals("今日体力已用完！", question.getText().toString());
        assertEquals(View.VISIBLE, question.getVisibility());
        assertEquals(View.GONE, quiz.getView().findViewById(R.id.ll_question_cy).getVisibility());
        // With no strength left, the idiom grid is hidden, a message shows in its place and the
        // option list is emptied.
        assertEquals(0, options().getAdapter().getItemCount());
        assertEquals(state.dailyAnswers, account.todayAnswers);
    }

    @Test
    public void aFailedReloadOffersARetryThatLoadsTheQuestionsAgain() {
        // Requests to this path fail while it is listed, so the reload below shows the error
        // dialog.
        state.failing.add("/api/auction/answer/lists");
        quiz.onRefresh((SmartRefreshLayout) quiz.getView().findViewById(R.id.refreshLayout));
        DialogFragment error = TestApp.shownDialog(quiz.getChildFragmentManager(), "showErrorDialog");
        // The error dialog cannot be dismissed; leaving it takes the retry button.
        assertFalse(error.isCancelable());
        state.failing.clear();
        // The failure is cleared first, so the retry succeeds, the dialog closes and the four
        // options return.
        error.getView().findViewById(me.jessyan.armscomponent.commonres.R.id.btnSubmit).performClick();
        TestApp.await(() -> quiz.getChildFragmentManager().findFragmentByTag("showErrorDialog") == null && options().getChildCount() == 4);
    }

    @Test
    public void theHeaderOpensSettingsSharingAndTheWithdrawalOfEachBalance() {
        // pass_type 1 in the cached user becomes the payPasswordStatus extra of the withdrawal
        // screen.
        UserCache.getInstance().setUser(new Gson().fromJson("{\"id\":9,\"pass_type\":1}", UserEntity.class));
        String[] opened = new String[3];
        TestApp.await(() -> true);
        quiz.getView().findViewById(R.id.ibtn_setting).performClick();
        // nextStarted takes each started intent in turn, so every click is read separately.
        opened[0] = TestApp.nextStarted(main).getComponent().getClassName();
        TestApp.await(() -> true);
        quiz.getView().findViewById(R.id.ibtn_share).performClick();
        opened[1] = TestApp.nextStarted(main).getComponent().getClassName();
        TestApp.await(() -> true);
        quiz.getView().findViewById(R.id.tv_redpacket_balance).performClick();
        Intent withdrawal = TestApp.nextStarted(main);
        opened[2] = withdrawal.getComponent().getClassName();
        assertEquals("[" + SettingActivity.class.getName() + ", " + InviteFriendsActivity.class.getName() + ", "
                + AccountWithdrawalActivity.class.getName() + "]", java.util.Arrays.toString(opened));
        // The red packet balance opens the withdrawal screen for the "red_com" balance.
        assertEquals("red_com", withdrawal.getStringExtra("withdrawalType"));
        assertEquals(1, withdrawal.getIntExtra("payPasswordStatus", 0));
    }

    /** The red packet screen that a right answer opens, as Main1Activity started it for request 274. */
    private Intent redPacketAfterARightAnswer() {
        // A reward video code id in the config is what lets a right answer lead to the red packet
        // screen.
        TestApp.config("{\"csj_RewardVideoCodeId\":\"reward-video\"}");
        option("足").performClick();
        TestApp.await(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // Request code 274 is the one under which the tests deliver the red packet screen's result
        // back to Main1Activity.
        assertEquals(274, started.requestCode);
        assertEquals(RedPacketRewardActivity.class.getName(), started.intent.getComponent().getClassName());
        return started.intent;
    }

    @Test
    public void theRedPacketOpensAfterTheFirstAnswerThenOnceEveryBannerNumAnswers() {
        // With banner_num 3, the red packet opens after the first answer and then after every
        // third one after that.
        TestApp.config("{\"csj_RewardVideoCodeId\":\"reward-video\",\"banner_num\":3}");
        openMain();
        String[][] answers = {{"足", "守株待?"}, {"兔", "?石成金"}, {"点", "亡羊补?"}, {"牢", "一?千里"}};
        StringBuilder opened = new StringBuilder();
        for (String[] answer : answers) {
            option(answer[0]).performClick();
            // Waits for the next idiom and its four options before checking whether a red packet
            // screen was started.
            TestApp.await(() -> answer[1].equals(words()) && options().getChildCount() == 4);
            opened.append(shadowOf(main).getNextStartedActivityForResult() != null ? 'R' : '-');
        }
        // Answers 1 to 4 give R, -, -, R: the first answer opens it, and the fourth is three
        // answers later.
        assertEquals("R--R", opened.toString());
    }

    @Test
    public void theRedPacketAfterARightAnswerPlaysAVideoAndRewardsDoubleCoins() {
        Intent redPacket = redPacketAfterARightAnswer();
        RedPacketRewardActivity packet = Robolectric.buildActivity(RedPacketRewardActivity.class, redPacket).setup().get();
        // The packet screen's offer text, read from the ad module's resources.
        assertEquals("奖励翻翻翻", ((TextView) packet.findViewById(com.soltefen.ad_sigmob.R.id.tv_max_reward_coin)).getText().toString());
        packet.findViewById(com.soltefen.ad_sigmob.R.id.ibtn_redpacket_video).performClick();
        ShadowActivity.IntentForResult video = shadowOf(packet).getNextStartedActivityForResult();
        // The video screen is opened with the intent the packet screen started it with, and
        // finishes by itself.
        RewardVideoAdActivity player = Robolectric.buildActivity(RewardVideoAdActivity.class, video.intent).setup().get();
        TestApp.await(player::isFinishing);
        // Handing the player's result back under its own intent closes the packet screen, whose
        // result then goes to Main1Activity under request 274.
        shadowOf(packet).receiveResult(video.intent, shadowOf(player).getResultCode(), shadowOf(player).getResultIntent());
        assertTrue(packet.isFinishing());
        shadowOf(main).receiveResult(redPacket, shadowOf(packet).getResultCode(), shadowOf(packet).getResultIntent());

        DialogFragment result = TestApp.shownDialog(quiz.getChildFragmentManager(), "RedpacketRewardResultDialog");
        // The right answer gave 110, and the watched video adds a further 60, giving 170.
        assertEquals(110 + 60, account.coinBalance);
        result.getView().findViewById(R.id.btn_receive_reward).performClick();
        // The header shows the new balance only after the result dialog's button is pressed.
        assertEquals("170", ((TextView) quiz.getView().findViewById(R.id.tv_coin_balance)).getText().toString());
    }

    @Test
    public void aVideoWithoutARewardClaimsTheCompensationOnceForAnAnswer() {
        Intent redPacket = redPacketAfterARightAnswer();
        // A result carrying only the answerId counts as a video that gave no reward.
        Intent noReward = new Intent().putExtra("answerId", redPacket.getStringExtra("answerId"));
        shadowOf(main).receiveResult(redPacket, Activity.RESULT_OK, noReward);
        // The first such result pays a compensation of 5 coins: 110 + 5 = 115.
        TestApp.await(() -> account.coinBalance == 110 + 5);
        shadowOf(main).receiveResult(redPacket, Activity.RESULT_OK, noReward);
        // A second claim for the same answerId is refused with a toast; String.valueOf keeps a
        // missing toast from throwing while the condition is polled.
        TestApp.await(() -> String.valueOf(TestApp.latestToast()).contains("红包已领取"));
        assertEquals(115, account.coinBalance);
    }

    @After
    public void forgetTheConfig() {
        // Runs as a separate @After from resetRouter; neither depends on the other having run
        // first.
        ConfigCache.getInstance().setConfig(null);
    }
}
