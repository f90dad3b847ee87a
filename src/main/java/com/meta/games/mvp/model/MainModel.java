/*
 * Passes a repository manager to the base model and adds nothing of its own.
 */
package com.meta.games.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

public class MainModel extends BaseModel {

    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
