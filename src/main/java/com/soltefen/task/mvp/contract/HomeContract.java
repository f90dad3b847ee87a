/*
 * A view marker interface that extends IView and adds no methods.
 */
package com.soltefen.task.mvp.contract;

import com.jess.arms.mvp.IView;

public interface HomeContract {

    interface View2 extends IView {
    }


}
