/*
 * Fills the atlas with the four activity routes of group "csj". Each is keyed by its mixed-case
 * path and built with the same path in lowercase. ARouter$$Root$$ad_sigmob maps "csj" to this
 * class, so these routes come from the ad module.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.soltefen.ad_sigmob.mvp.ui.activity.FullScreenVideoAdActivity;
import com.soltefen.ad_sigmob.mvp.ui.activity.LoadInterstitialFullActivity;
import com.soltefen.ad_sigmob.mvp.ui.activity.RedPacketRewardActivity;
import com.soltefen.ad_sigmob.mvp.ui.activity.SplashAdActivity;

import java.util.Map;

/**
 * The routes of group "csj", as arouter-compiler writes them.
 */
public class ARouter$$Group$$csj implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/csj/FullScreenVideoAdActivity", RouteMeta.build(RouteType.ACTIVITY, FullScreenVideoAdActivity.class, "/csj/fullscreenvideoadactivity", "csj", null, -1, -2147483648));
    // The key and stored path say PreLoadInterstitialFullActivity, but the class routed to is
    // LoadInterstitialFullActivity.
    atlas.put("/csj/PreLoadInterstitialFullActivity", RouteMeta.build(RouteType.ACTIVITY, LoadInterstitialFullActivity.class, "/csj/preloadinterstitialfullactivity", "csj", null, -1, -2147483648));
    atlas.put("/csj/RedPacketRewardActivity", RouteMeta.build(RouteType.ACTIVITY, RedPacketRewardActivity.class, "/csj/redpacketrewardactivity", "csj", null, -1, -2147483648));
    atlas.put("/csj/SplashAdActivity", RouteMeta.build(RouteType.ACTIVITY, SplashAdActivity.class, "/csj/splashadactivity", "csj", null, -1, -2147483648));
  }
}
