/*
 * Covers the user's record and team screens against the server started by TestApp, with a fresh
 * state and account 31 logged in for each test. The invited helper adds accounts to that state
 * under an inviter, which gives the ranking, income statistics and team lists their rows. Other
 * tests push balance log, transfer or payee rows onto the account before opening a screen. Screens
 * are often opened with the intent a previous screen started, and checks read either the text
 * shown or the server's records.
 */
package com.soltefen.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meta.games.TestApp;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltefen.user.mvp.ui.activity.AddWithdrawalModeActivity;
import com.soltefen.user.mvp.ui.activity.ArticleListActivity;
import com.soltefen.user.mvp.ui.activity.InviteFriendsActivity;
import com.soltefen.user.mvp.ui.activity.RankListActivity;
import com.soltefen.user.mvp.ui.activity.RewardRecordActivity;
import com.soltefen.user.mvp.ui.activity.SetOperatorActivity;
import com.soltefen.user.mvp.ui.activity.SubordinateListActivity;
import com.soltefen.user.mvp.ui.activity.TransferRecordActivity;
import com.soltefen.user.mvp.ui.fragment.IncomeStatisticsFragment;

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

import me.jessyan.armscomponent.commonres.ui.WebviewHtmlActivity;
import me.jessyan.armscomponent.commonsdk.utils.ConfigCache;
import standin.State;

/**
 * The user's records against the stand-in server: invite code, ranking, income statistics and
 * reward records, the team and its drill-down, transfers by coin, articles, the operator and
 * adding a withdrawal account.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class UserRecordsTest {
    /**
     * Kept so invited can add accounts, and so tests can read sent codes and uploads and set the
     * server's switches.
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
        account = TestApp.loggedIn(state, 31, "13800000031");
    }

    @After
    public void resetRouter() {
        TestApp.resetRouter();
    }

    /**
     * Adds an account whose invite code is the inviter's id, which places it in that inviter's
     * team. Its mobile is the fixed prefix plus the id, so a two-digit id gives an eleven-digit
     * number ending in that id. Its nickname follows the same pattern the lists are searched for.
     */
    private State.Account invited(long id, State.Account by) {
        State.Account member = new State.Account();
        member.id = id;
        member.mobile = "138000000" + id;
        member.nickname = "玩家" + id;
        member.inviteCode = String.valueOf(by.id);
        state.accounts.put(member.mobile, member);
        return member;
    }

    /**
     * Builds, starts and resumes an activity of the given type with intent, usually one captured
     * from the screen that started it.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void theInvitePageShowsTheUsersLinkAndQrCode() {
        InviteFriendsActivity invite = Robolectric.buildActivity(InviteFriendsActivity.class).setup().get();
        // The link's invite code is the account's id, 31.
        TestApp.await(() -> ((TextView) invite.findViewById(R.id.tv_invite_url)).getText().toString().endsWith("invite?code=31"));
    }

    @Test
    public void theRankListOrdersUsersByCoins() {
        // Balances of 900, 50 and 10 for accounts 32, 31 and 33, so a highest-first list reads 32,
        // 31, 33. indexOf on the joined text checks that order.
        account.coinBalance = 50;
        invited(32, account).coinBalance = 900;
        invited(33, account).coinBalance = 10;
        RankListActivity rank = Robolectric.buildActivity(RankListActivity.class).setup().get();
        RecyclerView list = rank.findViewById(R.id.recyclerView);
        TestApp.await(() -> list.getChildCount() == 3);
        String shown = TestApp.texts(list);
        assertTrue(shown, shown.indexOf("玩家32") < shown.indexOf("玩家31") && shown.indexOf("玩家31") < shown.indexOf("玩家33"));
    }

    @Test
    public void incomeStatisticsShowTheTotalsAndOpenTheTeamAndCommissionRecords() {
        account.commission = 40;
        invited(32, account);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment page = new IncomeStatisticsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // One invitee makes the count 1, shown above its label after a line break. Matching the
        // newline keeps a count such as 10 from passing.
        TestApp.await(() -> ((TextView) page.getView().findViewById(R.id.tv_total_invite_number)).getText().toString().startsWith("1\n"));
        assertEquals("40\n累计推荐积分", ((TextView) page.getView().findViewById(R.id.tv_total_commission)).getText().toString());

        page.getView().findViewById(R.id.tv_total_invite_number).performClick();
        // The statistics page starts its targets from the host activity, so the started intents
        // are read from the host's shadow.
        assertEquals(SubordinateListActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        TestApp.await(() -> true);
        page.getView().findViewById(R.id.tv_total_commission).performClick();
        // This intent is kept and replayed below, so the records screen opens with the extras the
        // page set.
        Intent records = shadowOf(host).getNextStartedActivity();
        assertEquals(RewardRecordActivity.class.getName(), records.getComponent().getClassName());

        Map<String, Object> row = new LinkedHashMap<>();
        row.put("coin", "push_com");
        row.put("balance", 40);
        row.put("createtime", "2026-12-14 10:00:00");
        // A push_com row of 40 is the commission record the reward screen should list as +40.
        account.balanceLog.add(row);
        RecyclerView list = open(RewardRecordActivity.class, records).findViewById(R.id.recyclerView);
        TestApp.await(() -> list.getChildCount() == 1);
        assertTrue(TestApp.texts(list).contains("+40"));
    }

    @Test
    public void theTeamListComesInPagesAndDrillsDownOneLevel() {
        // Eighteen direct invitees (32, and 40 to 56) plus one, 70, under the first. The list
        // pages at 15, so loading more brings the count to 18.
        State.Account first = invited(32, account);
        for (int i = 0; i < 17; i++) invited(40 + i, account);
        invited(70, first);
        Activity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SubordinateListActivity.startByType(from, 0);
        SubordinateListActivity team = open(SubordinateListActivity.class, shadowOf(from).getNextStartedActivity());
        RecyclerView list = team.findViewById(R.id.recyclerView);
        TestApp.await(() -> list.getAdapter().getItemCount() == 15);
        team.onLoadMore(team.findViewById(R.id.refreshLayout));
        TestApp.await(() -> list.getAdapter().getItemCount() == 18);
        // Row 0 is expected to be the first invitee, whose row is clicked next to open its own
        // team.
        assertTrue(TestApp.texts(list.getChildAt(0)).contains(first.mobile));

        list.getChildAt(0).performClick();
        SubordinateListActivity theirs = open(SubordinateListActivity.class, shadowOf(team).getNextStartedActivity());
        RecyclerView theirList = theirs.findViewById(R.id.recyclerView);
        TestApp.await(() -> theirList.getAdapter().getItemCount() == 1);
        assertTrue(TestApp.texts(theirList).contains("13800000070"));
        theirList.getChildAt(0).performClick();
        // A click on the second level starts nothing, so drilling stops after one level.
        assertNull(shadowOf(theirs).getNextStartedActivity());
    }

    @Test
    public void transferRecordsAreListedByCoinTab() {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("coin", "balance");
        row.put("amount", 200);
        row.put("type", 1009);
        row.put("createtime", "2026-12-14 10:00:00");
        row.put("remark", "转给玩家32");
        // A transfer in the balance coin, which should appear on the first tab only.
        account.transfers.add(row);
        TransferRecordActivity records = Robolectric.buildActivity(TransferRecordActivity.class).setup().get();
        ViewPager pager = records.findViewById(R.id.viewPager);
        TestApp.await(() -> TestApp.texts(pager).contains("转给玩家32"));
        ((ViewGroup) records.findViewById(R.id.tabLayout)).getChildAt(1).performClick();
        // The second tab shows the empty-data item, since no transfer uses its coin.
        TestApp.await(() -> pager.getCurrentItem() == 1 && TestApp.texts(pager).contains("暂无数据"));
    }

    @Test
    public void articlesAreGroupedByCategoryAndRefreshKeepsTheSelectedTab() {
        ArticleListActivity articles = Robolectric.buildActivity(ArticleListActivity.class).setup().get();
        RecyclerView list = articles.findViewById(R.id.recyclerView);
        // Items are numbered within their category, so each tab's list starts at 1.
        TestApp.await(() -> TestApp.texts(list).contains("1. 如何开始游戏") && TestApp.texts(list).contains("2. 金币有什么用"));
        ((ViewGroup) articles.findViewById(R.id.tabLayout)).getChildAt(1).performClick();
        TestApp.await(() -> TestApp.texts(list).contains("1. 提现多久到账"));
        // The current data list is kept so the wait below can tell, by identity, when the refresh
        // has replaced it.
        Object shown = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        articles.onRefresh((SmartRefreshLayout) articles.findViewById(R.id.refreshLayout));
        TestApp.await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData() != shown);
        // After refreshing, the list still shows the second tab's single article rather than
        // falling back to the first tab.
        TestApp.await(() -> TestApp.texts(list).contains("1. 提现多久到账") && list.getAdapter().getItemCount() == 1);

        list.getChildAt(0).performClick();
        // The detail screen may be started later, so it is awaited by peeking before it is taken.
        TestApp.await(() -> shadowOf(articles).peekNextStartedActivity() != null);
        Intent detail = shadowOf(articles).getNextStartedActivity();
        assertEquals(WebviewHtmlActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void bindingAnOperatorNeedsTheCodeSentToTheOperator() {
        State.Account operator = invited(32, account);
        // Both the app config and the server switch turn on the code check, so the screen asks for
        // a code and the server verifies it.
        TestApp.config("{\"check_code_type\":1}");
        state.operatorCodeCheck = 1;
        try {
            SetOperatorActivity screen = Robolectric.buildActivity(SetOperatorActivity.class).setup().get();
            ((TextView) screen.findViewById(R.id.et_operator)).setText(operator.mobile);
            screen.findViewById(R.id.btn_confirm).performClick();
            // Without a code, the screen refuses straight away with a toast.
            assertEquals("验证码不能为空!", TestApp.latestToast());
            screen.findViewById(R.id.tv_get_verify_code).performClick();
            // The code goes to the operator's mobile, not the user's, under the mobilelogin
            // purpose.
            TestApp.await(() -> state.smsCodes.containsKey(operator.mobile + ":mobilelogin"));
            ((TextView) screen.findViewById(R.id.et_verify_code)).setText(state.smsCodes.get(operator.mobile + ":mobilelogin"));
            screen.findViewById(R.id.btn_confirm).performClick();
            TestApp.await(screen::isFinishing);
            assertEquals(operator.mobile, account.operator);
        } finally {
            // Cleared in finally, so a failed assertion still leaves no config for the next test.
            ConfigCache.getInstance().setConfig(null);
        }
    }

    @Test
    public void aBankCardNeedsItsBankBeforeItIsAdded() {
        // Turns off the server's pay-password demand, so adding the card depends only on the form.
        state.payPasswordRequired = 0;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddWithdrawalModeActivity.class).putExtra("payPasswordStatus", 0);
        AddWithdrawalModeActivity screen = open(AddWithdrawalModeActivity.class, intent);
        screen.findViewById(R.id.rbtn_bank_card).performClick();
        ((TextView) screen.findViewById(R.id.et_real_name)).setText("张三");
        ((TextView) screen.findViewById(R.id.et_phone)).setText("6222000011112222");
        // The card number goes in the et_phone field. With the bank name still empty, the screen
        // refuses at once.
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals("银行名称不能为空!", TestApp.latestToast());
        ((TextView) screen.findViewById(R.id.et_bank_name)).setText("工商银行");
        ((TextView) screen.findViewById(R.id.et_open_bank)).setText("北京分行");
        TestApp.await(() -> true);
        screen.findViewById(R.id.btn_submit).performClick();
        TestApp.await(screen::isFinishing);
        // On success the screen finishes with RESULT_OK for its caller, and the server stores a
        // BANK payee.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("BANK", account.payAccounts.get(0).get("type"));
    }

    @Test
    public void anAlipayAccountUploadsItsPaymentCodeFirst() throws Exception {
        // A real 20-by-20 PNG in the cache directory gives the picker result a file to upload.
        java.io.File picture = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "alipay.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(20, 20, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddWithdrawalModeActivity.class).putExtra("payPasswordStatus", 0);
        AddWithdrawalModeActivity screen = open(AddWithdrawalModeActivity.class, intent);
        screen.findViewById(R.id.rbtn_alipay).performClick();
        ((TextView) screen.findViewById(R.id.et_real_name)).setText("张三");
        ((TextView) screen.findViewById(R.id.et_phone)).setText("zhangsan@example.com");
        screen.findViewById(R.id.btn_submit).performClick();
        // An Alipay account cannot be submitted until a payment-code image has been added.
        assertEquals("请添加收款码!", TestApp.latestToast());
        TestApp.await(() -> true);
        screen.findViewById(R.id.iv_qr_code).performClick();
        // Tapping the image asks for a file with ACTION_GET_CONTENT. The result is fed back with
        // the PNG's file URI, as if the user had chosen it.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
        // The upload reaches the server before the success toast is awaited.
        TestApp.await(() -> state.uploads.size() == 1);
        TestApp.await(() -> "上传成功".equals(TestApp.latestToast()));
        screen.findViewById(R.id.btn_submit).performClick();
        // Here the server demands a pay password, since this test never turned payPasswordRequired
        // off. Once it is off, the same submit goes through.
        TestApp.await(() -> "请先设置支付密码".equals(TestApp.latestToast()));
        state.payPasswordRequired = 0;
        screen.findViewById(R.id.btn_submit).performClick();
        TestApp.await(screen::isFinishing);
        assertEquals("ALIPAY", account.payAccounts.get(0).get("type"));
        // The stored payment code is the URL of the first upload.
        assertTrue(String.valueOf(account.payAccounts.get(0).get("collection_code")).endsWith("/upload/1.png"));
    }
}
