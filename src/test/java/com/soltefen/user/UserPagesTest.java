/*
 * Exercises the user's own screens against the server started by TestApp, with a fresh state per
 * test and account 21 logged in holding 500 coins. Each test builds a screen through Robolectric
 * and waits for the server's answer to reach the views. It then acts and checks the server's
 * records (balances, passwords, transfers), the saved token, or the activity started next. Config
 * set by a test is cleared afterwards, together with the router.
 */
package com.soltefen.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.meta.games.TestApp;
import com.soltefen.login.mvp.ui.activity.NewLoginActivity;
import com.soltefen.user.mvp.ui.activity.BalanceRecordActivity;
import com.soltefen.user.mvp.ui.activity.BalanceTransferActivity;
import com.soltefen.user.mvp.ui.activity.ChangePasswordActivity;
import com.soltefen.user.mvp.ui.activity.SettingActivity;
import com.soltefen.user.mvp.ui.activity.WithdrawalRecordActivity;
import com.soltefen.user.mvp.ui.activity.MoreAppActivity;
import com.soltefen.user.mvp.ui.fragment.UserFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.LinkedHashMap;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.utils.ConfigCache;
import standin.State;

/**
 * The user's own pages against the stand-in server: my page, settings and signing out, balance
 * records with their paging, withdrawal records, the pay password and transfers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class UserPagesTest {
    /**
     * Server data, replaced for each test by freshState. Tests read the SMS codes the server sent
     * from it.
     */
    private State state;
    private State.Account account;

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.startServer();
    }

    @Before
    public void logIn() {
        state = TestApp.freshState();
        account = TestApp.loggedIn(state, 21, "13800000021");
        // The profile and transfer tests expect this figure in their balance views.
        account.coinBalance = 500;
    }

    @After
    public void resetRouter() {
        // The more-apps test installs a remark config. Clearing it here keeps that config out of
        // later tests.
        ConfigCache.getInstance().setConfig(null);
        TestApp.resetRouter();
    }

    /**
     * Builds one balance log row credited with amount from zero, so before is 0 and after equals
     * amount. The fixed remark and time only fill the columns the list shows.
     */
    private static Map<String, Object> record(int amount) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("coin", "balance");
        row.put("balance", amount);
        row.put("before", 0);
        row.put("after", amount);
        row.put("createtime", "2026-12-14 10:00:00");
        row.put("remark", "答题奖励");
        return row;
    }

    @Test
    public void myPageShowsTheProfileFromTheServer() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment page = new UserFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // The nickname arriving means the profile request has answered, so the balance read next
        // is settled.
        TestApp.await(() -> "玩家21".contentEquals(((TextView) page.getView().findViewById(R.id.tv_nickname)).getText()));
        assertEquals("500", ((TextView) page.getView().findViewById(R.id.tv_balance)).getText().toString());
        assertTrue(((RecyclerView) page.getView().findViewById(R.id.rv_funciton)).getAdapter().getItemCount() >= 2);
        page.getView().findViewById(R.id.btn_quit_login).performClick();
        DialogFragment dialog = TestApp.shownDialog(page.getChildFragmentManager(), "signOutDialog");
        dialog.getView().findViewById(me.jessyan.armscomponent.commonres.R.id.btnSubmit).performClick();
        // The token is checked straight after the confirm click, so the sign-out empties it
        // without waiting on any later task.
        assertTrue(SPUtils.getInstance("share_data").getString("token").isEmpty());
    }

    @Test
    public void settingsSignOutAsksFirstThenOpensLogin() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.btn_quit_login).performClick();
        DialogFragment dialog = TestApp.shownDialog(settings.getSupportFragmentManager(), "signOutDialog");
        dialog.getView().findViewById(me.jessyan.armscomponent.commonres.R.id.btnSubmit).performClick();
        assertTrue(SPUtils.getInstance("share_data").getString("token").isEmpty());
        // The login screen may be started only after a posted step, so the test waits for it
        // before checking its class and that settings is finishing.
        TestApp.await(() -> shadowOf(settings).peekNextStartedActivity() != null);
        assertEquals(NewLoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void balanceRecordsComeInPagesAndAnEmptyListShowsTheEmptyPage() {
        // Twenty rows: the first page holds 15 and loading more brings the other 5, so the counts
        // read 15 and then 20.
        for (int i = 0; i < 20; i++) account.balanceLog.add(record(i + 1));
        BalanceRecordActivity records = Robolectric.buildActivity(BalanceRecordActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        TestApp.await(() -> list.getAdapter().getItemCount() == 15);
        records.onLoadMore(records.findViewById(R.id.refreshLayout));
        TestApp.await(() -> list.getAdapter().getItemCount() == 20);

        account.balanceLog.clear();
        BalanceRecordActivity empty = Robolectric.buildActivity(BalanceRecordActivity.class).setup().get();
        RecyclerView emptyList = empty.findViewById(R.id.recyclerView);
        // With no rows, the list's only child is the empty-data item rather than a record.
        TestApp.await(() -> emptyList.getChildCount() == 1 && TestApp.texts(emptyList).contains("暂无数据"));
    }

    @Test
    public void withdrawalRecordsListTheUsersWithdrawals() {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("status", "rejected");
        row.put("money", 1.5f);
        row.put("balance", 15000);
        row.put("createtime", "2026-12-14 10:00:00");
        row.put("remark", "账户信息有误");
        account.withdrawals.add(row);
        WithdrawalRecordActivity records = Robolectric.buildActivity(WithdrawalRecordActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        TestApp.await(() -> list.getChildCount() == 1);
        String shown = TestApp.texts(list);
        // A money value of 1.5 is expected with a plus sign and two decimals, alongside the label
        // for the rejected status and the row's remark.
        assertTrue(shown, shown.contains("+1.50") && shown.contains("已拒绝") && shown.contains("账户信息有误"));
    }

    @Test
    public void aFirstPayPasswordIsSetFromMyPageWithAnSmsCode() {
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment page = new UserFragment();
        from.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView functions = page.getView().findViewById(R.id.rv_funciton);
        // Waits until the function grid is filled, so the set-pay-password entry can be found by
        // its text.
        TestApp.await(() -> TestApp.texts(functions).contains("设置支付密码"));
        for (int i = 0; i < functions.getChildCount(); i++) {
            if (TestApp.texts(functions.getChildAt(i)).contains("设置支付密码")) functions.getChildAt(i).performClick();
        }
        // The entry starts the password screen from the host activity. Its intent is replayed so
        // the screen gets the same extras.
        Intent intent = shadowOf(from).getNextStartedActivity();
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class, intent).setup().get();
        screen.findViewById(R.id.tv_get_verify_code).performClick();
        // The server keys sent codes by mobile and purpose, so the code is read back under the
        // mobile plus :editPayPwd.
        TestApp.await(() -> state.smsCodes.containsKey(account.mobile + ":editPayPwd"));
        ((TextView) screen.findViewById(R.id.et_verify_code)).setText(state.smsCodes.get(account.mobile + ":editPayPwd"));
        ((TextView) screen.findViewById(R.id.et_password)).setText("246810");
        screen.findViewById(R.id.btn_confirm).performClick();
        // The screen finishing shows the server accepted the change, after which the stored pay
        // password is compared.
        TestApp.await(screen::isFinishing);
        assertEquals("246810", account.payPassword);
    }

    @Test
    public void moreAppsShowsTheRemarkWithoutItsTags() {
        // My page's grid handles a 更多 entry but never lists one, so the screen is opened directly.
        TestApp.config("{\"app_remark\": \"<p>更多好玩的应用即将上线。</p>\"}");
        MoreAppActivity screen = Robolectric.buildActivity(MoreAppActivity.class).setup().get();
        // The remark is configured as HTML and only its text should remain. trim keeps surrounding
        // whitespace out of the comparison.
        assertEquals("更多好玩的应用即将上线。", ((TextView) screen.findViewById(R.id.tv_content)).getText().toString().trim());
    }

    @Test
    public void coinsTransferToAnotherUserWithThePayPassword() {
        account.payPassword = "123456";
        State.Account friend = TestApp.loggedIn(state, 22, "13800000022");
        // Logging in the friend is followed by restoring account 21's token, so the screen's
        // requests are made as the sender.
        SPUtils.getInstance("share_data").put("token", "token-21");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BalanceTransferActivity.class).putExtra("payPasswordStatus", 1);
        BalanceTransferActivity screen = Robolectric.buildActivity(BalanceTransferActivity.class, intent).setup().get();
        TestApp.await(() -> "500".contentEquals(((TextView) screen.findViewById(R.id.tv_balance)).getText()));
        ((TextView) screen.findViewById(R.id.et_phone)).setText(friend.mobile);
        ((TextView) screen.findViewById(R.id.et_user_name)).setText(friend.nickname);
        ((TextView) screen.findViewById(R.id.et_amount)).setText("99999999999");
        ((TextView) screen.findViewById(R.id.et_pay_password)).setText("123456");
        // An amount this large is refused on the screen: the toast is there right after the click,
        // and the later balances show that only the 200 moved.
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入转账金币数", TestApp.latestToast());
        ((TextView) screen.findViewById(R.id.et_amount)).setText("200");
        screen.findViewById(R.id.btn_submit).performClick();
        // 200 moves out of 500, leaving 300, which the screen then reloads into its balance view.
        TestApp.await(() -> friend.coinBalance == 200);
        assertEquals(300, account.coinBalance);
        TestApp.await(() -> "300".contentEquals(((TextView) screen.findViewById(R.id.tv_balance)).getText()));
        // The server keeps the transfer on the sender's records with type 1009.
        assertEquals(1009, account.transfers.get(0).get("type"));
    }
}
