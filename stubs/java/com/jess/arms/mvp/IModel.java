/* Stand-in for MVPArms (com.jess.arms): a presenter's model. */
package com.jess.arms.mvp;

public interface IModel {
    void onDestroy();
}
