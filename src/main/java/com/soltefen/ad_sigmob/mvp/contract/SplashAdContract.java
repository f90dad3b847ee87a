/*
 * Declares the empty view contract that the splash-ad presenter is typed on.
 */
package com.soltefen.ad_sigmob.mvp.contract;

import com.jess.arms.mvp.IView;

public interface SplashAdContract {
    interface View2 extends IView {
    }
}
