/* Stand-in API server (see ApiServer): the common endpoints (version check, app config). */
package standin;

import java.util.LinkedHashMap;
import java.util.Map;

final class Common {
    private Common() {
    }

    static void register(ApiServer server) {
        StringBuilder agreement = new StringBuilder("<html><head><title>用户协议与隐私政策</title></head><body><h3>用户协议与隐私政策</h3>");
        for (int i = 1; i <= 40; i++) {
            agreement.append("<p>第").append(i).append("条 本应用仅在提供服务所必需的范围内收集和使用您的信息。</p>");
        }
        server.page("/index/user/xieyi", agreement.append("</body></html>").toString());
        server.on("/api/auction/version/update", call -> {
            State state = call.state;
            Map<String, Object> version = new LinkedHashMap<>();
            version.put("version_code", state.versionCode);
            version.put("version_name", state.versionName);
            version.put("content", state.updateContent);
            version.put("update_status", state.updateStatus);
            version.put("download_url", call.base + "app-" + state.versionName + ".apk");
            return ApiServer.ok(version);
        });
        server.on("/api/auction/version/app", call -> {
            State state = call.state;
            String deviceId = call.get("device_id");
            if (deviceId.isEmpty()) return ApiServer.fail("device_id is required");
            state.configRequests.merge(deviceId, 1, Integer::sum);
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("app_end", state.appEnd);
            config.put("app_end_msg", state.appEndMessage);
            config.put("app_phb", 1);
            config.put("total_app_status", 1);
            config.put("check_code_type", state.operatorCodeCheck);
            config.put("csj_RewardVideoCodeId", state.rewardVideoCodeId);
            config.put("csj_splashCodeId", state.splashCodeId);
            config.put("wx_appid", state.wxAppId);
            config.put("csj_bannerCodeId", state.bannerCodeId);
            config.put("screen_advert", state.interstitialCodeId);
            config.put("banner_num", state.bannerNum);
            config.put("csj_appid", state.adAppId);
            config.put("app_remark", state.moreAppsRemark);
            config.put("login_remark", state.loginRemark);
            java.util.List<Map<String, Object>> levels = new java.util.ArrayList<>();
            state.memberLevels.forEach((id, name) -> levels.add(Map.of("id", id, "name", name)));
            config.put("register_list", levels);
            config.put("parent_code_type", state.superiorCodeCheck);
            config.put("AppID", state.riskAppId);
            config.put("license", state.riskLicense);
            config.put("zzcmAppId", state.analyticsAppId);
            return ApiServer.ok(config);
        });
    }
}
