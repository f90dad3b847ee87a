/*
 * Fills AdInterstitialFullActivity's ad service when ARouter's inject is called with that
 * activity. The target is cast directly, so any other type throws ClassCastException. The service
 * is found by building its route path and casting whatever navigation returns to
 * AdInterstitialService.
 */
package com.soltefen.task.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import me.jessyan.armscomponent.commonservice.ads.service.AdInterstitialService;

public class AdInterstitialFullActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is looked up on every inject call and kept in this field.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AdInterstitialFullActivity substitute = (AdInterstitialFullActivity)target;
    substitute.adInterstitialService = (AdInterstitialService) ARouter.getInstance().build("/service/AdInterstitialFullService").navigation();
  }
}
