/*
 * Fills Main1Activity's autowired fields when ARouter injects it. It looks up the serialization
 * service, then resolves the interstitial ad service by its route path and assigns it to
 * adService.
 */
package com.meta.games.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import me.jessyan.armscomponent.commonservice.ads.service.AdInterstitialService;

public class Main1Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    Main1Activity substitute = (Main1Activity)target;
    substitute.adService = (AdInterstitialService) ARouter.getInstance().build("/service/AdInterstitialFullService").navigation();
  }
}
