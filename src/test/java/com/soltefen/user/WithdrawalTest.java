/*
 * Exercises the withdrawal screen for account 11, opened for the balance coin, with 60000 coins,
 * pay password 123456 and one real-named Alipay payee. withdrawOneYuan chooses the first amount
 * tag, submits, and clicks the popup keypad's keys one digit at a time. Tests then check the
 * server's balance and withdrawal records, its toasts, or the real-name dialog that comes first
 * when the payee is not real-named.
 */
package com.soltefen.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meta.games.TestApp;
import com.soltefen.user.mvp.ui.activity.AccountWithdrawalActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.robolectric.Shadows.shadowOf;

import java.util.LinkedHashMap;
import java.util.Map;

import standin.State;

/**
 * Withdrawing coins to a payee account, with the pay password typed on the keypad; a payee that
 * is not real-named asks for the real name first.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalTest {
    private State state;
    private State.Account account;
    /**
     * Kept so a test can clear its real flag before withdrawing, and see the server set it again.
     */
    private Map<String, Object> payee;
    private AccountWithdrawalActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.startServer();
    }

    @Before
    public void openWithdrawal() {
        state = TestApp.freshState();
        account = TestApp.loggedIn(state, 11, "13800000011");
        account.coinBalance = 60000;
        account.payPassword = "123456";
        payee = new LinkedHashMap<>();
        payee.put("id", 5L);
        payee.put("type", "ALIPAY");
        payee.put("username", "张三");
        payee.put("mobile", "13800000011");
        payee.put("real", true);
        account.payAccounts.add(payee);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountWithdrawalActivity.class)
                .putExtra("withdrawalType", "balance").putExtra("payPasswordStatus", 1);
        activity = Robolectric.buildActivity(AccountWithdrawalActivity.class, intent).setup().get();
        // Two amount tags mean the screen's options have loaded, so tag 0 exists when a test picks
        // it.
        TestApp.await(() -> ((ViewGroup) activity.findViewById(R.id.tfl_withdrawal_amount)).getChildCount() == 2);
    }

    @After
    public void resetRouter() {
        TestApp.resetRouter();
    }

    /** Picks 1 yuan, submits and types the pay password on the popup's keypad. */
    private void withdrawOneYuan(String password) {
        TagFlowLayout tags = activity.findViewById(R.id.tfl_withdrawal_amount);
        tags.getChildAt(0).performClick();
        activity.findViewById(R.id.btn_submit).performClick();
        // The keypad lives in a popup window, so it is found through the application's latest
        // popup rather than the activity's views.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView keypad = popup.getContentView().findViewById(R.id.rv_number_keyboard);
        TestApp.await(() -> keypad.getChildCount() >= 12);
        for (char digit : password.toCharArray()) {
            // For each digit, the key whose text equals it is clicked once. break stops a second
            // match, and a digit with no key clicks nothing.
            for (int i = 0; i < keypad.getChildCount(); i++) {
                View key = keypad.getChildAt(i);
                if (((TextView) key.findViewById(R.id.tv_content)).getText().toString().equals(String.valueOf(digit))) {
                    key.performClick();
                    break;
                }
            }
        }
    }

    @Test
    public void theKeypadPasswordWithdrawsAndRecordsIt() {
        withdrawOneYuan("123456");
        TestApp.await(() -> account.withdrawals.size() == 1);
        // One yuan costs more than 0 and at most 10000 coins. With the test below refusing it at a
        // balance of 5000, the cost lies above 5000.
        assertTrue(account.coinBalance < 60000 && account.coinBalance >= 50000);
        assertEquals("created", account.withdrawals.get(0).get("status"));
        // The reload after the withdrawal draws the tags afresh, so the amount is chosen again.
        TestApp.await(() -> !((TextView) activity.findViewById(R.id.tv_balance)).getText().toString().endsWith("60000"));
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("请先选择提现金额", TestApp.latestToast());
        TestApp.await(() -> true);
    }

    @Test
    public void aWrongPasswordIsRefused() {
        withdrawOneYuan("654321");
        // The refusal comes from the server's answer, so its toast is awaited, and the balance is
        // then unchanged.
        TestApp.await(() -> "支付密码错误".equals(TestApp.latestToast()));
        assertEquals(60000, account.coinBalance);
    }

    @Test
    public void noAmountIsRefusedOnTheScreenAndMoreThanTheBalanceByTheServer() {
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("请先选择提现金额", TestApp.latestToast());
        TestApp.await(() -> true);
        account.coinBalance = 5000;
        withdrawOneYuan("123456");
        // 5000 coins is too few for one yuan, so the server answers with its insufficient-balance
        // toast and records no withdrawal.
        TestApp.await(() -> "余额不足".equals(TestApp.latestToast()));
        assertTrue(account.withdrawals.isEmpty());
        assertEquals(5000, account.coinBalance);
    }

    @Test
    public void aPayeeWithoutRealNameAsksForItFirst() {
        payee.put("real", false);
        withdrawOneYuan("123456");
        View dialog = TestApp.shownDialog(activity.getSupportFragmentManager(), "RealNameDialog").getView();
        ((TextView) dialog.findViewById(R.id.et_real_name)).setText("张三");
        ((TextView) dialog.findViewById(R.id.et_id_number)).setText("110101199001011234");
        dialog.findViewById(R.id.btn_confirm).performClick();
        // Confirming the dialog sends the name and ID number. The server then marks the payee
        // real, and no coins are taken.
        TestApp.await(() -> Boolean.TRUE.equals(payee.get("real")));
        assertEquals(60000, account.coinBalance);
    }
}
