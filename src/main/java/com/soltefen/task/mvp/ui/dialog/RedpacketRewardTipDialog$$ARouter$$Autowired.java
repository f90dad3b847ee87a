/*
 * Sets the ad banner field of a RedpacketRewardTipDialog by looking up the
 * "/service/AdBannerService" route through ARouter, as requested by the dialog's inject call in
 * onCreateView.
 */
package com.soltefen.task.mvp.ui.dialog;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import me.jessyan.armscomponent.commonservice.ads.service.AdBannerService;

public class RedpacketRewardTipDialog$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Any target other than a RedpacketRewardTipDialog makes this cast throw ClassCastException.
    RedpacketRewardTipDialog substitute = (RedpacketRewardTipDialog)target;
    substitute.adBannerService = (AdBannerService)ARouter.getInstance().build("/service/AdBannerService").navigation();
  }
}
