/* Stand-in API server (see ApiServer): the user pages: profile and statistics, withdrawals and their accounts, records, transfers, team, articles, ranking, invite code, operator and passwords. */
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

final class Users {
    private static final String[][] ARTICLES = {
            {"1", "新手指南", "如何开始游戏", "<h3>如何开始游戏</h3><p>登录后在首页答题即可获得金币。</p>"},
            {"1", "新手指南", "金币有什么用", "<h3>金币有什么用</h3><p>金币可以在我的页面提现。</p>"},
            {"2", "常见问题", "提现多久到账", "<h3>提现多久到账</h3><p>审核通过后一个工作日内到账。</p>"},
    };

    private Users() {
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }

    /** One page ("page" from 1, "limit" rows) of a list, in the ListResponse envelope. */
    static ApiServer.Reply page(ApiServer.Call call, List<?> rows) {
        int limit = Math.max(1, parse(call.get("limit"), 15));
        int from = Math.max(0, (parse(call.get("page"), 1) - 1) * limit);
        List<?> page = from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + limit));
        return ApiServer.ok(map("data", new ArrayList<>(page)));
    }

    static int parse(String value, int otherwise) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** An endpoint for logged-in users only. */
    private static void user(ApiServer server, String path, BiFunction<ApiServer.Call, State.Account, ApiServer.Reply> handler) {
        server.on(path, call -> {
            State.Account account = call.state.userOf(call.token);
            return account == null ? ApiServer.unauthorized() : handler.apply(call, account);
        });
    }

    /** The coins of one kind ("balance", "red_com" or "push_com") and a change of them, logged. */
    static int balance(State.Account account, String coin) {
        return coin.equals("red_com") ? account.redpacketBalance : coin.equals("push_com") ? account.commission : account.coinBalance;
    }

    static void change(State state, State.Account account, String coin, int amount, String remark) {
        int before = balance(account, coin);
        if (coin.equals("red_com")) account.redpacketBalance += amount;
        else if (coin.equals("push_com")) account.commission += amount;
        else account.coinBalance += amount;
        account.balanceLog.add(0, map("coin", coin, "balance", amount, "before", before, "after", before + amount,
                "createtime", Tasks.now(), "remark", remark));
    }

    /** While the server asks for pay passwords: a refusal for an account without one or a wrong one, else null. */
    static ApiServer.Reply payPasswordRefusal(State state, State.Account account, String given) {
        if (state.payPasswordRequired != 1) return null;
        if (account.payPassword == null || account.payPassword.isEmpty()) return ApiServer.fail("请先设置支付密码");
        return given.equals(account.payPassword) ? null : ApiServer.fail("支付密码错误");
    }

    /** Whether a record's time ("yyyy-MM-dd HH:mm:ss") is today. */
    private static boolean isToday(Object time) {
        return String.valueOf(time).startsWith(Tasks.now().substring(0, 10));
    }

    /** The coins of one kind that the account's records added today. */
    private static int today(State.Account account, String coin) {
        int sum = 0;
        for (Map<String, Object> row : account.balanceLog) {
            int amount = (Integer) row.get("balance");
            if (row.get("coin").equals(coin) && amount > 0 && isToday(row.get("createtime"))) sum += amount;
        }
        return sum;
    }

    private static List<Map<String, Object>> team(State state, State.Account account) {
        List<Map<String, Object>> team = new ArrayList<>();
        for (State.Account member : state.accounts.values()) {
            if (String.valueOf(account.id).equals(member.inviteCode)) {
                team.add(map("id", member.id, "mobile", member.mobile, "game_name", "答题", "app_money", member.coinBalance,
                        "com_money", member.commission, "today_answer", member.todayAnswers, "today_money", 0, "operation_money", 0,
                        "createtime", member.createTime));
            }
        }
        team.sort((x, y) -> Long.compare((Long) x.get("id"), (Long) y.get("id")));
        return team;
    }

    /** A way to withdraw is closed (1) when the server closes it or the account has added it already. */
    private static int closed(boolean open, State.Account account, String type) {
        for (Map<String, Object> payee : account.payAccounts) if (type.equals(payee.get("type"))) return 1;
        return open ? 0 : 1;
    }

    static void register(ApiServer server) {
        user(server, "/api/auction/user/user_data", (call, a) -> {
            List<Map<String, Object>> team = team(call.state, a);
            return ApiServer.ok(map("order_money", a.coinBalance + a.commission,
                    "today_order_money", a.todayAnswers * call.state.answerReward, "cumulative", a.answered, "today_answer_num", a.todayAnswers,
                    "app_money", a.coinBalance, "today_app_money", today(a, "balance"), "invitation", team.size(),
                    "today_invitation", team.stream().filter(m -> isToday(m.get("createtime"))).count(),
                    "com_money", a.commission, "today_com_money", today(a, "push_com")));
        });
        user(server, "/api/auction/exchange/init_data", (call, a) -> ApiServer.ok(map("balance", a.coinBalance, "red_com", a.redpacketBalance)));
        user(server, "/api/wanlshop/common/qrcode", (call, a) -> {
            String link = call.base + "invite?code=" + a.id;
            call.state.inviteLinks.put(String.valueOf(a.id), link);
            return ApiServer.ok(map("qrcode", call.base + "qrcode/" + a.id + ".png", "inviteUrl", link));
        });
        user(server, "/api/auction/user/com_sort", (call, a) -> {
            List<State.Account> all = new ArrayList<>(call.state.accounts.values());
            all.sort((x, y) -> Integer.compare(y.coinBalance, x.coinBalance));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < all.size() && i < 50; i++) {
                list.add(map("sort", i + 1, "username", all.get(i).nickname, "amount", String.valueOf(all.get(i).coinBalance)));
            }
            return ApiServer.ok(map("list", list, "is_sort", 1));
        });
        user(server, "/api/auction/user/team_list", (call, a) -> {
            State.Account of = a;
            for (State.Account member : call.state.accounts.values()) if (String.valueOf(member.id).equals(call.get("user_id"))) of = member;
            return page(call, team(call.state, of));
        });
        user(server, "/api/auction/user/app_list", (call, a) -> page(call, team(call.state, a)));
        user(server, "/api/auction/user/detailedScore", (call, a) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : a.balanceLog) if (row.get("coin").equals(call.get("coin_id"))) rows.add(row);
            return page(call, rows);
        });
        user(server, "/api/auction/user/detailedReward", (call, a) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : a.balanceLog) if (row.get("coin").equals("push_com")) rows.add(row);
            return page(call, rows);
        });
        user(server, "/api/wanlshop/pay/withdrawLog", (call, a) -> page(call, a.withdrawals));
        user(server, "/api/auction/exchange/trans_log", (call, a) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : a.transfers) if (row.get("coin").equals(call.get("coin_id"))) rows.add(row);
            return page(call, rows);
        });
        user(server, "/api/wanlshop/pay/initialWithdraw", (call, a) -> ApiServer.ok(map("with_type", 1, "with_money", balance(a, call.get("coin_id")),
                "with_wechat_status", closed(call.state.wechatOpen, a, "WECHAT"), "with_alipay_status", closed(call.state.alipayOpen, a, "ALIPAY"),
                "with_bank_status", closed(call.state.bankOpen, a, "BANK"),
                "real_money", balance(a, call.get("coin_id")) / (float) call.state.coinsPerYuan,
                "servicefee", String.valueOf(1f / call.state.coinsPerYuan), "bank", a.payAccounts, "balance", balance(a, call.get("coin_id")),
                "with_config", call.state.redpacketAmounts, "yj_with_config", call.state.commissionAmounts, "coin_with_config", call.state.coinAmounts)));
        user(server, "/api/wanlshop/pay/addPayAccount", (call, a) -> {
            if (call.get("username").isEmpty() || call.get("mobile").isEmpty()) return ApiServer.fail("请填写完整");
            ApiServer.Reply refusal = payPasswordRefusal(call.state, a, call.get("pay_password"));
            if (refusal != null) return refusal;
            a.payAccounts.add(map("id", call.state.nextRecordId++, "type", call.get("bankCode"), "username", call.get("username"),
                    "mobile", call.get("mobile"), "bankName", call.get("bankName"), "kh_name", call.get("kh_name"),
                    "collection_code", call.get("collection_code"), "real", false));
            return new ApiServer.Reply(1, "添加成功", null);
        });
        user(server, "/api/wanlshop/pay/delPayAccount", (call, a) -> a.payAccounts.removeIf(x -> String.valueOf(x.get("id")).equals(call.get("ids")))
                ? new ApiServer.Reply(1, "删除成功", null) : ApiServer.fail("账户不存在"));
        user(server, "/api/wanlshop/pay/realname", (call, a) -> {
            for (Map<String, Object> account : a.payAccounts) {
                // The real name comes in the field "mobile"; it must be the payee's name, with an 18-character ID number.
                if (String.valueOf(account.get("id")).equals(call.get("account_id")) && call.get("mobile").equals(account.get("username"))
                        && call.get("id_number").matches("\\d{17}[\\dXx]")) {
                    account.put("real", true);
                    return new ApiServer.Reply(1, "实名成功", null);
                }
            }
            return ApiServer.fail("实名失败");
        });
        user(server, "/api/wanlshop/pay/withdraw", (call, a) -> {
            Map<String, Object> payee = null;
            for (Map<String, Object> account : a.payAccounts) if (String.valueOf(account.get("id")).equals(call.get("account_id"))) payee = account;
            String coin = call.get("coin_id");
            int coins = parse(call.get("money"), 0);
            if (payee == null) return ApiServer.fail("请选择提现账户");
            ApiServer.Reply refusal = payPasswordRefusal(call.state, a, call.get("pay_password"));
            if (refusal != null) return refusal;
            if (coins <= 0 || coins > balance(a, coin)) return ApiServer.fail("余额不足");
            if (!Boolean.TRUE.equals(payee.get("real"))) return new ApiServer.Reply(2, "请先实名认证", null);
            change(call.state, a, coin, -coins, "提现");
            a.withdrawals.add(0, map("status", "created", "money", coins / (float) call.state.coinsPerYuan, "balance", coins,
                    "createtime", Tasks.now(), "remark", ""));
            return new ApiServer.Reply(1, "提现申请已提交", null);
        });
        user(server, "/api/auction/exchange/checkTransFer", (call, a) -> {
            State.Account to = call.state.accounts.get(call.get("trans_mobile"));
            return to == null || to == a || !to.nickname.equals(call.get("trans_username"))
                    ? ApiServer.fail("对方账号不存在") : new ApiServer.Reply(1, "ok", null);
        });
        user(server, "/api/auction/exchange/settransfer", (call, a) -> {
            State.Account to = call.state.accounts.get(call.get("trans_mobile"));
            int coins = parse(call.get("num"), 0);
            if (to == null || to == a) return ApiServer.fail("对方账号不存在");
            ApiServer.Reply refusal = payPasswordRefusal(call.state, a, call.get("pwd"));
            if (refusal != null) return refusal;
            if (coins <= 0 || coins > a.coinBalance) return ApiServer.fail("余额不足");
            change(call.state, a, "balance", -coins, "转出");
            change(call.state, to, "balance", coins, "转入");
            a.transfers.add(0, map("coin", "balance", "amount", coins, "type", 1009, "createtime", Tasks.now(), "remark", "转给" + to.nickname));
            to.transfers.add(0, map("coin", "balance", "amount", coins, "type", 1008, "createtime", Tasks.now(), "remark", "来自" + a.nickname));
            return new ApiServer.Reply(1, "转账成功", null);
        });
        user(server, "/api/wanlshop/user/setPayPassword", (call, a) -> {
            if (call.get("pay_password").length() != 6) return ApiServer.fail("支付密码为6位数字");
            if (!Accounts.takeCode(call.state, a.mobile, call.get("event"), call.get("code"))) return ApiServer.fail("验证码错误");
            a.payPassword = call.get("pay_password");
            return new ApiServer.Reply(1, "支付密码已设置", null);
        });
        user(server, "/api/auction/user/add_operation", (call, a) -> {
            if (!call.state.accounts.containsKey(call.get("name"))) return ApiServer.fail("运营商账号不存在");
            if (call.state.operatorCodeCheck == 1 && !Accounts.takeCode(call.state, call.get("name"), "mobilelogin", call.get("code"))) {
                return ApiServer.fail("验证码错误");
            }
            a.operator = call.get("name");
            return new ApiServer.Reply(1, "绑定成功", null);
        });
        user(server, "/api/index/set_avatar", (call, a) -> {
            String image = call.get("img");
            if (!image.startsWith("data:image/")) return ApiServer.fail("图片格式不正确");
            String id = String.valueOf(call.state.nextRecordId++);
            call.state.uploads.put(id, java.util.Base64.getDecoder().decode(image.substring(image.indexOf(',') + 1)));
            a.avatar = call.base + "upload/" + id + ".png";
            return new ApiServer.Reply(1, "上传成功", a.avatar);
        });
        server.on("/api/auction/article/cate_list", call -> {
            List<Map<String, Object>> categories = new ArrayList<>();
            for (String[] article : ARTICLES) {
                Map<String, Object> category = map("id", Long.parseLong(article[0]), "name", article[1]);
                if (!categories.contains(category)) categories.add(category);
            }
            return ApiServer.ok(categories);
        });
        server.on("/api/auction/article/article_list", call -> {
            List<Map<String, Object>> articles = new ArrayList<>();
            for (int i = 0; i < ARTICLES.length; i++) {
                if (ARTICLES[i][0].equals(call.get("a_id"))) articles.add(map("id", i + 1, "title", ARTICLES[i][2], "content", ARTICLES[i][3]));
            }
            return ApiServer.ok(map("data", articles));
        });
        server.on("/api/auction/article/article_detail", call -> {
            int index = parse(call.get("id"), 0) - 1;
            return index < 0 || index >= ARTICLES.length ? ApiServer.fail("文章不存在")
                    : ApiServer.ok(map("id", index + 1, "title", ARTICLES[index][2], "content", ARTICLES[index][3]));
        });
    }
}
