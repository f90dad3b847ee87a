/*
 * Sets the fields of SplashActivity that carry ARouter's @Autowired. inject casts its target to
 * SplashActivity, so any other object type throws ClassCastException. It then fills
 * adSplashService with the provider that ARouter builds for "/service/AdSplashService".
 */
package com.meta.games.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SplashActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SplashActivity substitute = (SplashActivity) target;
        // This path must match the name in the @Autowired annotation on the field, or the field
        // gets a different service.
        substitute.adSplashService = (me.jessyan.armscomponent.commonservice.ads.service.AdSplashService) ARouter.getInstance().build("/service/AdSplashService").navigation();
    }
}
