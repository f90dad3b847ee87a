/*
 * Fills AdRewardVideoActivity's reward video service when ARouter's inject is called with that
 * activity. It casts the target directly, then builds the service route and casts the navigation
 * result to AdRewardVideoService.
 */
package com.soltefen.task.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import me.jessyan.armscomponent.commonservice.ads.service.AdRewardVideoService;

public class AdRewardVideoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up again on every inject call and stored in this field.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AdRewardVideoActivity substitute = (AdRewardVideoActivity)target;
    substitute.adRewardVideoService = (AdRewardVideoService) ARouter.getInstance().build("/service/AdRewardVideoService").navigation();
  }
}
