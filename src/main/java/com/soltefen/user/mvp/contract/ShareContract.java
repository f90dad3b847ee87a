/*
 * A single view callback receiving an InviteInfo, the type that UserModel.getQrCode returns.
 */
package com.soltefen.user.mvp.contract;

import com.jess.arms.mvp.IView;
import com.soltefen.user.mvp.model.entity.InviteInfo;

public interface ShareContract {
    interface View2 extends IView {

        void showQrCode(InviteInfo inviteInfo);
    }
}
