/*
 * Maps the fully qualified name of each ad service interface to a PROVIDER RouteMeta, so a service
 * can be found by its type as well as by path. The implementation classes and group "service" are
 * the same ones ARouter$$Group$$service registers by path. The path kept in each RouteMeta here is
 * mixed case, not lowercased.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.soltefen.ad_sigmob.component.service.AdBannerServiceImpl;
import com.soltefen.ad_sigmob.component.service.AdInterstitialFullServiceImpl;
import com.soltefen.ad_sigmob.component.service.AdRewardVideoServiceImpl;
import com.soltefen.ad_sigmob.component.service.AdSplashServiceImpl;

import java.util.Map;

/**
 * The ad module's providers by the service interface they implement, as arouter-compiler writes
 * them.
 */
public class ARouter$$Providers$$ad_sigmob implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("me.jessyan.armscomponent.commonservice.ads.service.AdBannerService", RouteMeta.build(RouteType.PROVIDER, AdBannerServiceImpl.class, "/service/AdBannerService", "service", null, -1, -2147483648));
    // The interface key is AdInterstitialService while the class and path use AdInterstitialFull,
    // so a lookup by that interface name reaches AdInterstitialFullServiceImpl.
    providers.put("me.jessyan.armscomponent.commonservice.ads.service.AdInterstitialService", RouteMeta.build(RouteType.PROVIDER, AdInterstitialFullServiceImpl.class, "/service/AdInterstitialFullService", "service", null, -1, -2147483648));
    providers.put("me.jessyan.armscomponent.commonservice.ads.service.AdRewardVideoService", RouteMeta.build(RouteType.PROVIDER, AdRewardVideoServiceImpl.class, "/service/AdRewardVideoService", "service", null, -1, -2147483648));
    providers.put("me.jessyan.armscomponent.commonservice.ads.service.AdSplashService", RouteMeta.build(RouteType.PROVIDER, AdSplashServiceImpl.class, "/service/AdSplashService", "service", null, -1, -2147483648));
  }
}
