/*
 * Declares the empty view contract that the reward-video presenter is typed on.
 */
package com.soltefen.ad_sigmob.mvp.contract;

import com.jess.arms.mvp.IView;

public interface RewardVideoContract {
    interface View2 extends IView {
    }
}
