/*
 * Covers the other sign-in paths: password login, password reset by SMS, registration guarded by
 * an image captcha with optional member levels, and WeChat sign-in through the WeChat SDK's reply
 * intent. Each test starts from a fresh server State holding one account, id 71. Every activity is
 * opened through open(), which records its controller so that forget() can destroy it after the
 * test. Screens that start other screens are followed by taking the next started intent with
 * TestApp.nextStarted and opening the target with it, which chains the screens the way the system
 * would. Config and router are cleared afterwards so later tests start unconfigured.
 */
package com.soltefen.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.textfield.TextInputLayout;
import com.meta.games.TestApp;
import com.meta.games.mvp.ui.activity.Main1Activity;
import com.meta.games.mvp.ui.activity.SplashActivity;
import com.meta.games.wxapi.WXEntryActivity;
import com.soltefen.login.mvp.ui.activity.ForgotPasswordActivity;
import com.soltefen.login.mvp.ui.activity.LoginActivity;
import com.soltefen.login.mvp.ui.activity.RegisterActivity;
import com.soltefen.login.mvp.ui.activity.WxLoginActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.utils.ConfigCache;
import standin.State;

/**
 * The other ways in against the stand-in server: password login, a forgotten password,
 * registration with an image captcha, and WeChat.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginWaysTest {
    /**
     * Fresh for every test; its maps stand for the server's accounts, SMS codes, captchas and
     * WeChat codes.
     */
    private State state;
    /**
     * The same object is stored in state.accounts, so changes the server makes, such as a new
     * password, can be read from this field directly.
     */
    private State.Account account;

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.startServer();
    }

    @Before
    public void anAccount() {
        state = TestApp.freshState();
        account = new State.Account();
        account.id = 71;
        account.mobile = "13800000071";
        account.password = "secret1";
        account.nickname = "玩家71";
        state.accounts.put(account.mobile, account);
    }

    @After
    public void forget() {
        // The screens leave the event bus, as they do when they close.
        for (ActivityController<?> screen : opened) screen.destroy();
        // Clears the config that a splash screen or TestApp.config may have loaded, so a later
        // test does not see member levels or a WeChat app id.
        ConfigCache.getInstance().setConfig(null);
        TestApp.resetRouter();
    }

    /**
     * Filled by open() in the order the screens are opened; forget() destroys them all, even the
     * ones that already finished.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Passing null as the intent opens the screen with no extras; passing an intent taken from a
     * started screen follows a real navigation.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        opened.add(screen);
        return screen.get();
    }

    private static void type(Activity screen, int id, String text) {
        TextView field = screen.findViewById(id);
        // A missing id is skipped rather than failing, so this works on layouts where that field
        // is absent.
        if (field == null) return;
        field.setText(text);
    }

    /**
     * For fields wrapped in a TextInputLayout, the text goes into the EditText that the layout
     * holds, not into the layout itself.
     */
    private static void typeIn(Activity screen, int layoutId, String text) {
        ((TextInputLayout) screen.findViewById(layoutId)).getEditText().setText(text);
    }

    private static void click(Activity screen, int id) {
        // The condition already holds, so this only passes once through TestApp.await, letting
        // whatever work it processes run before the click.
        TestApp.await(() -> true);
        screen.findViewById(id).performClick();
    }

    @Test
    public void passwordLoginRefusesAnEmptyAccountAndAWrongPassword() {
        LoginActivity login = open(LoginActivity.class, null);
        // With both fields empty, the refusal comes from the screen itself as a toast, with no
        // request to the server.
        click(login, R.id.btn_login);
        assertEquals("帐号不能为空!", TestApp.latestToast());
        typeIn(login, R.id.til_phone_number, account.mobile);
        typeIn(login, R.id.til_password, "wrong1");
        click(login, R.id.btn_login);
        TestApp.await(() -> "密码错误".equals(TestApp.latestToast()));
        // A wrong password leaves no token behind, which proves that nothing from the failed
        // attempt was stored.
        assertTrue(SPUtils.getInstance("share_data").getString("token").isEmpty());

        typeIn(login, R.id.til_password, "secret1");
        click(login, R.id.btn_login);
        // nextStarted takes the intent that LoginActivity started; a good password leads to
        // Main1Activity.
        assertEquals(Main1Activity.class.getName(), TestApp.nextStarted(login).getComponent().getClassName());
        // The stored token must resolve on the server to the very account object seeded in
        // @Before.
        assertEquals(account, state.userOf(SPUtils.getInstance("share_data").getString("token")));
    }

    @Test
    public void aForgottenPasswordIsResetWithAnSmsCode() {
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.tv_forgot_pwd);
        // The reset screen is opened with the intent LoginActivity started, so it receives the
        // same extras it would in the app.
        ForgotPasswordActivity forgot = open(ForgotPasswordActivity.class, TestApp.nextStarted(login));
        type(forgot, R.id.et_phone_number, account.mobile);
        click(forgot, R.id.tv_get_verify_code);
        // The purpose part of the SMS key is changepwd here, for example "13800000071:changepwd".
        TestApp.await(() -> state.smsCodes.containsKey(account.mobile + ":changepwd"));
        type(forgot, R.id.et_verify_code, state.smsCodes.get(account.mobile + ":changepwd"));
        type(forgot, R.id.et_login_password, "newpass1");
        click(forgot, R.id.btn_confirm);
        TestApp.await(forgot::isFinishing);
        // The server changes the seeded account in place, so the new password is visible here.
        assertEquals("newpass1", account.password);
    }

    @Test
    public void registrationNeedsTheImageCaptchaForItsSmsCodeAndLinksTheSuperiorByPhone() {
        RegisterActivity register = open(RegisterActivity.class, null);
        // Opening the register screen fetches exactly one image captcha; its expected answer is
        // read straight from the server state.
        TestApp.await(() -> state.captchas.size() == 1);
        String captcha = state.captchas.values().iterator().next();
        typeIn(register, R.id.et_phone_number, "13900000072");
        typeIn(register, R.id.et_img_verify_code, captcha);
        // The SMS code is only sent once the image captcha typed above matches.
        click(register, R.id.tv_get_verify_code);
        TestApp.await(() -> state.smsCodes.containsKey("13900000072:register"));
        typeIn(register, R.id.et_verify_code, state.smsCodes.get("13900000072:register"));
        typeIn(register, R.id.et_login_password, "secret2");
        typeIn(register, R.id.et_superior_phone_number, account.mobile);
        ((CheckBox) register.findViewById(R.id.cb_agreement)).setChecked(true);
        click(register, R.id.btn_register);
        TestApp.await(() -> state.accounts.containsKey("13900000072"));
        assertEquals("secret2", state.accounts.get("13900000072").password);
        // The superior is given by phone number, and the server records that account's id, 71, as
        // the new account's inviteCode.
        assertEquals("71", state.accounts.get("13900000072").inviteCode);
    }

    @Test
    public void registrationWithMemberLevelsNeedsOneChosenAndSendsItsId() {
        // Two member levels, with ids 3 and 5, make the register screen ask for a level before it
        // will register.
        state.memberLevels.put(3L, "普通会员");
        state.memberLevels.put(5L, "高级会员");
        // Set before the splash screen opens, and the test then waits for that screen to finish
        // before going on to registration.
        SPUtils.getInstance("share_data").put("agreement_privacy", true);
        SplashActivity splash = open(SplashActivity.class, null);
        TestApp.await(splash::isFinishing);
        RegisterActivity register = open(RegisterActivity.class, null);
        TestApp.await(() -> state.captchas.size() == 1);
        typeIn(register, R.id.et_phone_number, "13900000073");
        typeIn(register, R.id.et_img_verify_code, state.captchas.values().iterator().next());
        click(register, R.id.tv_get_verify_code);
        TestApp.await(() -> state.smsCodes.containsKey("13900000073:register"));
        typeIn(register, R.id.et_verify_code, state.smsCodes.get("13900000073:register"));
        typeIn(register, R.id.et_login_password, "secret3");
        ((CheckBox) register.findViewById(R.id.cb_agreement)).setChecked(true);
        click(register, R.id.btn_register);
        // Without a chosen level, the screen refuses with a toast before any registration request
        // is sent.
        assertEquals("请先选择会员类型!", TestApp.latestToast());

        ViewGroup levels = register.findViewById(R.id.tfl_vip_level);
        assertEquals(View.VISIBLE, register.findViewById(R.id.rl_vip_level).getVisibility());
        // Child 1 is the second level, the one with id 5, so clicking it should register with
        // memberLevel 5.
        assertEquals("高级会员", ((TextView) levels.getChildAt(1)).getText().toString());
        levels.getChildAt(1).performClick();
        assertTrue(levels.getChildAt(1).isSelected());
        click(register, R.id.btn_register);
        TestApp.await(() -> state.accounts.containsKey("13900000073"));
        assertEquals(5L, state.accounts.get("13900000073").memberLevel);
    }

    @Test
    public void weChatSignsInWithTheCodeItsAppReturns() {
        SPUtils.getInstance("share_data").put("agreement_privacy", true);
        // The WeChat app id that the app receives from the server; the reply below must carry the
        // same appid in its content.
        state.wxAppId = "wx-app";
        SplashActivity splash = open(SplashActivity.class, null);
        TestApp.await(splash::isFinishing);
        // Takes the intent the splash screen started, so that it does not stay queued.
        TestApp.nextStarted(splash);
        account.openid = "openid-71";
        // Maps the code that WeChat hands back to the openid already linked to account 71, so
        // signing in with that code resolves to that account.
        state.wechatCodes.put("wx-code-1", "openid-71");
        WxLoginActivity login = open(WxLoginActivity.class, null);
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        click(login, R.id.btn_login);
        // Clicking login with the agreement checked hands the request to the WeChat app, whose
        // package receives the intent.
        assertEquals("com.tencent.mm", TestApp.nextStarted(login).getComponent().getPackageName());

        // What the WeChat app sends back: its answer to the SendAuth request, to WXEntryActivity.
        SendAuth.Resp answer = new SendAuth.Resp();
        // An errCode of 0 marks a successful authorization, and the code is the one the server
        // knows.
        answer.errCode = 0;
        answer.code = "wx-code-1";
        Bundle extras = new Bundle();
        // Writes the response fields into the extras in the form the WeChat SDK reads back on the
        // receiving side.
        answer.toBundle(extras);
        String content = "weixin://sendresp?appid=wx-app";
        // The remaining extras are the message envelope that the SDK checks before handing the
        // reply to WXEntryActivity; the content, sdkVersion and package passed to the checksum
        // call must match the extras exactly.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 0x28000000)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0x28000000, "com.tencent.mm"));
        // The entry screen handles the reply as soon as it is created and finishes at once.
        WXEntryActivity entry = open(WXEntryActivity.class, intent);
        assertTrue(entry.isFinishing());

        // The code exchange ends with the login screen starting Main1Activity and storing a token
        // for account 71.
        assertEquals(Main1Activity.class.getName(), TestApp.nextStarted(login).getComponent().getClassName());
        assertEquals(account, state.userOf(SPUtils.getInstance("share_data").getString("token")));
    }
}
