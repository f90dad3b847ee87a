/* Stand-in API server (see ApiServer): its in-memory state. */
package standin;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class State {
    /** The newest app version the server knows, and whether updating to it is forced (1). */
    public int versionCode = 1;
    public String versionName = "1.0.0";
    public int updateStatus = 0;
    public String updateContent = "";

    /** The remote config's kill switch: 0 ends the app with appEndMessage. */
    public int appEnd = 1;
    public String appEndMessage = "";

    /** Whether binding an operator needs an SMS code sent to the operator (the config's check_code_type). */
    public int operatorCodeCheck = 0;

    /**
     * The rest of the config: WeChat's app id, the banner and interstitial placements, the answers
     * between two red packets, the ad network's app id, the more-apps and login notices (HTML), the
     * member levels to register as (id and name), whether registering needs an SMS code sent to the
     * superior ("Y"), and the device-risk and analytics ids.
     */
    public String wxAppId = "wx-app";
    public String bannerCodeId = "banner";
    public String interstitialCodeId = "interstitial";
    public int bannerNum = 3;
    public String adAppId = "ad-app";
    public String moreAppsRemark = "<p>更多好玩的应用即将上线。</p>";
    public String loginRemark = "<p>欢迎回来，登录后即可开始答题。</p>";
    public final Map<Long, String> memberLevels = new LinkedHashMap<>();
    public String superiorCodeCheck = "N";
    public String riskAppId = "risk-app";
    public String riskLicense = "risk-license";
    public String analyticsAppId = "analytics-app";

    /** Whether withdrawals, payee accounts and transfers ask for the pay password (the profile's pass_type). */
    public int payPasswordRequired = 1;

    /** Which ways to withdraw are open (a way is also closed to an account that has added it), and the amounts offered for coins, red packets and commission. */
    public boolean wechatOpen = true;
    public boolean alipayOpen = true;
    public boolean bankOpen = true;
    public final java.util.List<Integer> coinAmounts = new java.util.ArrayList<>(java.util.List.of(1, 5));
    public final java.util.List<Integer> redpacketAmounts = new java.util.ArrayList<>(java.util.List.of(1, 5));
    public final java.util.List<Integer> commissionAmounts = new java.util.ArrayList<>(java.util.List.of(1, 5));

    /** Paths the server fails on with HTTP 500, as when it is down. */
    public final Set<String> failing = new HashSet<>();

    /** Accounts by mobile number, SMS codes by "mobile:event", and the logged-in accounts by token. */
    public final Map<String, Account> accounts = new HashMap<>();
    public final Map<String, String> smsCodes = new HashMap<>();
    public final Map<String, Account> tokens = new HashMap<>();
    public long nextUserId = 1000;

    /** One user of the app. */
    public static final class Account {
        public long id;
        public String mobile;
        public String password;
        public String payPassword;
        public String nickname;
        public String inviteCode;
        /** The member level registered as (0: none). */
        public long memberLevel;
        /** The WeChat user (openid) and the Alipay user this account signs in as, if any. */
        public String openid;
        public String alipayUserId;
        public String createTime;
        /** Game stats: coins and red packet balance, answers today, in all, right, right in a row. */
        public int coinBalance;
        public int redpacketBalance;
        public int todayAnswers;
        public int answered;
        public int answeredRight;
        public int streak;
        /** Invited by (the inviter's invite code is this account's inviteCode), commission, operator. */
        public int commission;
        public String operator = "";
        /** The picture uploaded as this user's avatar, if any. */
        public String avatar = "";
        public final java.util.List<Map<String, Object>> payAccounts = new java.util.ArrayList<>();
        public final java.util.List<Map<String, Object>> withdrawals = new java.util.ArrayList<>();
        public final java.util.List<Map<String, Object>> balanceLog = new java.util.ArrayList<>();
        public final java.util.List<Map<String, Object>> transfers = new java.util.ArrayList<>();
    }

    /** Coins to the yuan: withdrawals list amounts in yuan and take coins. */
    public int coinsPerYuan = 10000;
    public long nextRecordId = 1;

    /** How many questions a user may answer a day, and the coins a right answer earns. */
    public int dailyAnswers = 50;
    public int answerReward = 10;
    /** Answers given, by answer id ("a_id"), each with the account and whether it was right. */
    public final Map<String, Object[]> answers = new HashMap<>();

    /**
     * The red packet video after an answer: its coins (doubled after a right answer), the coins
     * when the video brought no reward, the seconds until the next one, the ad placement, the
     * answers already rewarded and the video transactions already claimed, and ads shown.
     */
    public int videoReward = 30;
    public int compensation = 5;
    public int nextVideoSeconds = 60;
    public String rewardVideoCodeId = "reward-video";
    /** The splash ad placement in the config; none by default. */
    public String splashCodeId;
    public final java.util.Set<String> rewardedAnswers = new java.util.HashSet<>();
    public final java.util.Set<String> claimedTransactions = new java.util.HashSet<>();
    public int adsShown;

    /** The account a token belongs to, or null for a missing or unknown token. */
    public Account userOf(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** Uploaded images by id. */
    public final Map<String, byte[]> uploads = new HashMap<>();

    /** The WeChat and Alipay users by the one-time login codes their apps gave them (their own servers are not rebuilt). */
    public final Map<String, String> wechatCodes = new HashMap<>();
    public final Map<String, String> alipayCodes = new HashMap<>();

    /** The invite link each account's QR code image encodes, as the invite page got it. */
    public final Map<String, String> inviteLinks = new HashMap<>();

    /** The text of each image captcha, by its id. */
    public final Map<String, String> captchas = new HashMap<>();

    /** Device ids that asked for the config. */
    public final Map<String, Integer> configRequests = new HashMap<>();
}
