/*
 * Drives the SMS login and registration screen under Robolectric against the test server held in
 * TestApp, whose shared State each test seeds and then reads back to check what the app sent. Each
 * test gets a fresh State and a newly created NewLoginActivity, then waits for the login
 * fragment's view before touching it. Field input goes through the fragments' views, and waits
 * poll through TestApp.await until a condition holds, because the network replies arrive later
 * than the clicks. After each test the router is reset so the next activity starts from a clean
 * routing state.
 */
package com.soltefen.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.meta.games.TestApp;
import com.meta.games.mvp.ui.activity.Main1Activity;
import com.soltefen.login.mvp.ui.activity.NewLoginActivity;
import com.soltefen.login.mvp.ui.fragment.NewLoginFragment;
import com.soltefen.login.mvp.ui.fragment.NewRegisterFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.jessyan.armscomponent.commonsdk.utils.UserCache;
import standin.State;

/**
 * The login screen (/login/LoginActivity) against the stand-in server: SMS login, registration
 * and a wrong code.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private State state;
    private NewLoginActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.startServer();
    }

    @Before
    public void openLoginScreen() {
        state = TestApp.freshState();
        // setup() runs the activity through create, start and resume, but the fragments may not
        // have their views yet, so the next line waits for them.
        activity = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        TestApp.await(() -> fragment(NewLoginFragment.class) != null && fragment(NewLoginFragment.class).getView() != null);
    }

    @After
    public void resetRouter() {
        TestApp.resetRouter();
    }

    /**
     * Returns the first attached fragment of the given type, or null when none is attached yet;
     * the awaits rely on that null to keep polling.
     */
    private <T extends Fragment> T fragment(Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /**
     * The cast assumes the id names an EditText; any other view type fails here with a
     * ClassCastException.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * Seeds the server with an account under id 7 keyed by its mobile; each test passes a
     * different number, so the accounts cannot collide even within one State.
     */
    private State.Account account(String mobile) {
        State.Account account = new State.Account();
        account.id = 7;
        account.mobile = mobile;
        account.password = "secret1";
        account.nickname = "玩家";
        state.accounts.put(mobile, account);
        return account;
    }

    @Test
    public void smsLoginStoresTokenAndUserThenOpensTheMainScreen() {
        account("13800000001");
        View form = fragment(NewLoginFragment.class).getView();
        type(form, R.id.et_phone_number, "13800000001");
        form.findViewById(R.id.tv_get_verify_code).performClick();
        // SMS codes are stored under "mobile:purpose"; here the purpose is mobilelogin, so the key
        // is "13800000001:mobilelogin".
        TestApp.await(() -> state.smsCodes.containsKey("13800000001:mobilelogin"));
        // The get-code button turns disabled only after the request succeeds, so this also checks
        // that the code request itself was accepted.
        TestApp.await(() -> !form.findViewById(R.id.tv_get_verify_code).isEnabled());
        type(form, R.id.et_verify_code, state.smsCodes.get("13800000001:mobilelogin"));
        form.findViewById(R.id.btn_login).performClick();
        // A successful login finishes the login screen; the token and user are then read from
        // storage and checked against the server.
        TestApp.await(activity::isFinishing);
        // The token is read back from the "share_data" preferences and resolved on the server, so
        // this checks that the stored token really belongs to account 7.
        String token = SPUtils.getInstance("share_data").getString("token");
        assertEquals(7, state.userOf(token).id);
        assertEquals(7, UserCache.getInstance().getUser().getId());
        // peek leaves the started intent in the queue, so the get call below can still take it.
        TestApp.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Main1Activity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wrongCodeIsRefusedAndLeavesNoToken() {
        account("13800000002");
        View form = fragment(NewLoginFragment.class).getView();
        type(form, R.id.et_phone_number, "13800000002");
        form.findViewById(R.id.tv_get_verify_code).performClick();
        TestApp.await(() -> state.smsCodes.containsKey("13800000002:mobilelogin"));
        // The typed code always differs from the sent one: if the server sent "000000" the test
        // types "111111", otherwise it types "000000".
        type(form, R.id.et_verify_code, "000000".equals(state.smsCodes.get("13800000002:mobilelogin")) ? "111111" : "000000");
        form.findViewById(R.id.btn_login).performClick();
        TestApp.await(() -> "验证码错误".equals(TestApp.latestToast()));
        // A refused login must not write a token, so the stored value stays empty.
        assertTrue(SPUtils.getInstance("share_data").getString("token").isEmpty());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void registrationCreatesTheAccountAndReturnsToTheLoginTab() {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Page 1 of the pager holds the registration form; its fragment is created only after the
        // switch, hence the wait below.
        pager.setCurrentItem(1);
        TestApp.await(() -> fragment(NewRegisterFragment.class) != null && fragment(NewRegisterFragment.class).getView() != null);
        View form = fragment(NewRegisterFragment.class).getView();
        type(form, R.id.et_phone_number, "13900000003");
        form.findViewById(R.id.tv_get_verify_code).performClick();
        TestApp.await(() -> state.smsCodes.containsKey("13900000003:register"));
        type(form, R.id.et_verify_code, state.smsCodes.get("13900000003:register"));
        type(form, R.id.et_login_password, "secret1");
        form.findViewById(R.id.btn_register).performClick();
        TestApp.await(() -> state.accounts.containsKey("13900000003"));
        // After a successful registration the pager goes back to page 0, the login tab.
        TestApp.await(() -> pager.getCurrentItem() == 0);
        assertEquals("注册成功", TestApp.latestToast());
        // createTime is filled in on the server side when the account is created.
        assertNotNull(state.accounts.get("13900000003").createTime);
    }
}
