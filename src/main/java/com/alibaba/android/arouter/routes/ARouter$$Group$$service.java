/*
 * Registers the four ad services of group "service" as PROVIDER routes, so each path resolves to
 * an implementation class rather than a screen. The same four Impl classes appear in
 * ARouter$$Providers$$ad_sigmob, keyed there by interface name. Here they are keyed by path, and
 * the stored path is lowercased while that file keeps the mixed case.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.soltefen.ad_sigmob.component.service.AdBannerServiceImpl;
import com.soltefen.ad_sigmob.component.service.AdInterstitialFullServiceImpl;
import com.soltefen.ad_sigmob.component.service.AdRewardVideoServiceImpl;
import com.soltefen.ad_sigmob.component.service.AdSplashServiceImpl;

import java.util.Map;

/**
 * The routes of group "service", as arouter-compiler writes them.
 */
public class ARouter$$Group$$service implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/service/AdBannerService", RouteMeta.build(RouteType.PROVIDER, AdBannerServiceImpl.class, "/service/adbannerservice", "service", null, -1, -2147483648));
    // AdInterstitialFullServiceImpl is reached here by "/service/AdInterstitialFullService".
    atlas.put("/service/AdInterstitialFullService", RouteMeta.build(RouteType.PROVIDER, AdInterstitialFullServiceImpl.class, "/service/adinterstitialfullservice", "service", null, -1, -2147483648));
    atlas.put("/service/AdRewardVideoService", RouteMeta.build(RouteType.PROVIDER, AdRewardVideoServiceImpl.class, "/service/adrewardvideoservice", "service", null, -1, -2147483648));
    atlas.put("/service/AdSplashService", RouteMeta.build(RouteType.PROVIDER, AdSplashServiceImpl.class, "/service/adsplashservice", "service", null, -1, -2147483648));
  }
}
