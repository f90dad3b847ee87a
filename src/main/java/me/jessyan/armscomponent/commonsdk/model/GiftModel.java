/*
 * Model with no methods that passes a null repository manager to BaseModel.
 */
package me.jessyan.armscomponent.commonsdk.model;

import com.jess.arms.mvp.BaseModel;

public class GiftModel extends BaseModel {

    protected GiftModel() {
        super(null);
    }

}
