/* Stand-in API server (see ApiServer): SMS codes, registration, login and the logged-in user. */
package standin;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

final class Accounts {
    private static final Random RANDOM = new Random();

    private Accounts() {
    }

    static boolean isMobile(String mobile) {
        return mobile.matches("1\\d{10}");
    }

    /** Uses up the SMS code sent to the number for the event; true when it matches. */
    static boolean takeCode(State state, String mobile, String event, String code) {
        String key = mobile + ":" + event;
        if (code.isEmpty() || !code.equals(state.smsCodes.get(key))) return false;
        state.smsCodes.remove(key);
        return true;
    }

    static Map<String, Object> userJson(State state, State.Account account) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", account.id);
        user.put("nickname", account.nickname);
        user.put("mobile", account.mobile);
        user.put("avatar", account.avatar);
        user.put("balance", account.coinBalance);
        user.put("level", "1");
        user.put("createtime", account.createTime);
        user.put("invite_code", String.valueOf(account.id));
        user.put("red_com", account.redpacketBalance);
        user.put("push_com", account.commission);
        user.put("operation", account.operator);
        user.put("cumulative", account.answered);
        user.put("pass_type", state.payPasswordRequired);
        user.put("total_app_status", 1);
        user.put("with_status", 1);
        user.put("balance_record_status", 1);
        return user;
    }

    /**
     * Signing in with the one-time code that WeChat's or Alipay's app gave the user: the account of
     * that user, made on first use and invited by "parend_id".
     */
    private static ApiServer.Reply thirdParty(ApiServer.Call call, Map<String, String> codes, String kind, String name) {
        State state = call.state;
        String user = codes.remove(call.get("code"));
        if (user == null) return ApiServer.fail(name + "授权失败");
        State.Account account = null;
        for (State.Account known : state.accounts.values()) {
            if (user.equals(kind.equals("wx") ? known.openid : known.alipayUserId)) account = known;
        }
        if (account == null) {
            account = new State.Account();
            account.id = state.nextUserId++;
            if (kind.equals("wx")) account.openid = user;
            else account.alipayUserId = user;
            account.nickname = name + "用户" + account.id;
            account.inviteCode = call.get("parend_id");
            account.createTime = Tasks.now();
            state.accounts.put(kind + ":" + user, account);
        }
        String token = UUID.randomUUID().toString();
        state.tokens.put(token, account);
        // Status 2: signed in; 1: signed in, and a phone number is still to be bound.
        return new ApiServer.Reply(account.mobile == null ? 1 : 2, "登录成功", token);
    }

    static void register(ApiServer server) {
        server.on("/api/wanlshop/sms/send", call -> {
            State state = call.state;
            String mobile = call.get("mobile");
            String event = call.get("event");
            if (!isMobile(mobile)) return ApiServer.fail("手机号格式不正确");
            String captchaId = call.get("code_rand");
            if (!captchaId.isEmpty() && !call.get("code").equals(state.captchas.remove(captchaId))) return ApiServer.fail("图形验证码错误");
            boolean known = state.accounts.containsKey(mobile);
            if (event.equals("register") && known) return ApiServer.fail("手机号已注册");
            if (!event.equals("register") && !known) return ApiServer.fail("手机号未注册");
            // The code is only stored for takeCode to match, and no SMS goes out, though the reply
            // says it was sent; a real server texts it to the number.
            String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1_000_000));
            state.smsCodes.put(mobile + ":" + event, code);
            return new ApiServer.Reply(1, "验证码已发送", null);
        });
        server.on("/api/wanlshop/user/register", call -> {
            State state = call.state;
            String mobile = call.get("mobile");
            if (!isMobile(mobile)) return ApiServer.fail("手机号格式不正确");
            if (state.accounts.containsKey(mobile)) return ApiServer.fail("手机号已注册");
            if (call.get("password").length() < 6) return ApiServer.fail("密码至少6位");
            if (!takeCode(state, mobile, "register", call.get("code"))) return ApiServer.fail("验证码错误");
            // The superior is named by invite code or by mobile number; its SMS code is asked for when the config says so.
            String named = call.get("invite_code");
            State.Account superior = null;
            for (State.Account known : state.accounts.values()) {
                if (named.equals(known.mobile) || named.equals(String.valueOf(known.id))) superior = known;
            }
            if (state.superiorCodeCheck.equals("Y")
                    && (superior == null || !takeCode(state, superior.mobile, "mobilelogin", call.get("superior_code")))) {
                return ApiServer.fail("上级验证码错误");
            }
            State.Account account = new State.Account();
            account.id = state.nextUserId++;
            account.mobile = mobile;
            account.password = call.get("password");
            account.payPassword = call.get("pay_password");
            account.nickname = "用户" + mobile.substring(7);
            account.inviteCode = superior != null ? String.valueOf(superior.id) : call.get("invite_code");
            account.memberLevel = Long.parseLong(call.get("level_id"));
            account.createTime = Tasks.now();
            state.accounts.put(mobile, account);
            return new ApiServer.Reply(1, "注册成功", String.valueOf(account.id));
        });
        server.on("/api/wanlshop/user/login", call -> {
            State state = call.state;
            State.Account account = state.accounts.get(call.get("account"));
            if (account == null) return ApiServer.fail("账号不存在");
            boolean passed = call.get("loginType").equals("mobilelogin")
                    ? takeCode(state, account.mobile, "mobilelogin", call.get("verifycode"))
                    : account.password.equals(call.get("password"));
            if (!passed) return ApiServer.fail(call.get("loginType").equals("mobilelogin") ? "验证码错误" : "密码错误");
            String token = UUID.randomUUID().toString();
            state.tokens.put(token, account);
            return new ApiServer.Reply(1, "登录成功", token);
        });
        server.on("/api/wanlshop/user/third", call -> thirdParty(call, call.state.wechatCodes, "wx", "微信"));
        server.on("/api/wanlshop/user/alipay_login", call -> thirdParty(call, call.state.alipayCodes, "ali", "支付宝"));
        server.on("/api/wanlshop/user/resetpwd", call -> {
            State.Account account = call.state.accounts.get(call.get("mobile"));
            if (account == null) return ApiServer.fail("账号不存在");
            if (call.get("newpassword").length() < 6) return ApiServer.fail("密码至少6位");
            if (!takeCode(call.state, account.mobile, call.get("event"), call.get("captcha"))) return ApiServer.fail("验证码错误");
            account.password = call.get("newpassword");
            return new ApiServer.Reply(1, "密码已重置", null);
        });
        server.on("/api/auction/user/user_counts", call -> {
            State.Account account = call.state.userOf(call.token);
            return account == null ? ApiServer.unauthorized() : ApiServer.ok(userJson(call.state, account));
        });
    }
}
