/*
 * View and model marker interfaces that extend the Arms MVP bases and add no methods.
 */
package com.soltefen.task.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface AdRewardContract {
    interface View2 extends IView {
    }

    interface Model extends IModel {
    }
}
