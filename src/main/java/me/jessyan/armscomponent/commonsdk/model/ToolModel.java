/*
 * Model with no methods of its own; it only hands the given repository manager up to BaseModel.
 */
package me.jessyan.armscomponent.commonsdk.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

public class ToolModel extends BaseModel {
    public ToolModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

}
