/* Stand-in API server (see ApiServer): the game home's stats, the quiz and its answers. */
package standin;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

final class Tasks {
    private Tasks() {
    }

    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT).format(new java.util.Date());
    }

    static Map<String, Object> statsJson(State state, State.Account account) {
        Map<String, Object> stats = new LinkedHashMap<>();
        stats.put("balance", account.coinBalance);
        stats.put("red_com", account.redpacketBalance);
        stats.put("advert_num", 0);
        stats.put("today_advert_num", 0);
        stats.put("answer_num", state.dailyAnswers);
        stats.put("today_answer_num", account.todayAnswers);
        stats.put("cumulative", account.answered);
        stats.put("guess_right", account.answeredRight);
        stats.put("continuity", account.streak);
        stats.put("accuracy", account.answered == 0 ? 0f : 100f * account.answeredRight / account.answered);
        return stats;
    }

    static void register(ApiServer server) {
        server.on("/api/auction/answer/ans_info", call -> {
            State.Account account = call.state.userOf(call.token);
            return account == null ? ApiServer.unauthorized() : ApiServer.ok(statsJson(call.state, account));
        });
        server.on("/api/auction/answer/lists", call -> {
            State.Account account = call.state.userOf(call.token);
            return account == null ? ApiServer.unauthorized() : ApiServer.ok(Questions.all(call.base));
        });
        server.on("/api/auction/answercore/start_ans", call -> {
            State state = call.state;
            State.Account account = state.userOf(call.token);
            if (account == null) return ApiServer.unauthorized();
            String right;
            try {
                right = Questions.rightOption(Long.parseLong(call.get("ans_id")));
            } catch (NumberFormatException e) {
                right = null;
            }
            if (right == null) return ApiServer.fail("题目不存在");
            if (account.todayAnswers >= state.dailyAnswers) return ApiServer.fail("今日体力已耗尽");
            boolean correct = right.equals(call.get("ans_correct"));
            account.todayAnswers++;
            account.answered++;
            int coins = correct ? state.answerReward : 0;
            if (correct) {
                account.answeredRight++;
                account.streak++;
                Users.change(state, account, "balance", coins, "答题奖励");
            } else {
                account.streak = 0;
            }
            String answerId = UUID.randomUUID().toString();
            state.answers.put(answerId, new Object[]{account, correct});
            Map<String, Object> reward = new LinkedHashMap<>();
            reward.put("a_id", answerId);
            reward.put("reward", coins);
            reward.put("red_reward", 0);
            reward.put("max_advert", 0);
            return new ApiServer.Reply(correct ? 1 : 10, correct ? "回答正确" : "回答错误，正确答案：" + right, reward);
        });
        server.on("/api/auction/advert/set_reward", call -> reward(call, true));
        server.on("/api/auction/advert/err_reward", call -> reward(call, false));
        server.on("/api/auction/advert/create_advert", call -> {
            if (call.state.userOf(call.token) == null) return ApiServer.unauthorized();
            call.state.adsShown++;
            return new ApiServer.Reply(1, "ok", null);
        });
    }

    /** The red packet of one answer, once: the video's coins for a new transaction, else the compensation. */
    private static ApiServer.Reply reward(ApiServer.Call call, boolean watched) {
        State state = call.state;
        State.Account account = state.userOf(call.token);
        if (account == null) return ApiServer.unauthorized();
        Object[] answer = state.answers.get(call.get("a_id"));
        if (answer == null || answer[0] != account) return ApiServer.fail("答题记录不存在");
        if (watched && (call.get("trans_id").isEmpty() || !state.claimedTransactions.add(call.get("trans_id")))) {
            return ApiServer.fail("奖励无效");
        }
        if (!state.rewardedAnswers.add(call.get("a_id"))) return ApiServer.fail("红包已领取");
        int coins = !watched ? state.compensation : Boolean.TRUE.equals(answer[1]) ? 2 * state.videoReward : state.videoReward;
        Users.change(state, account, "balance", coins, watched ? "红包奖励" : "补偿奖励");
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("balance_reward", coins);
        result.put("red_reward", 0);
        result.put("next_loadad_timemillis", state.nextVideoSeconds);
        return ApiServer.ok(result);
    }
}
