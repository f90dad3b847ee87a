/*
 * An Arms model built with no repository manager. It holds an injected Gson and Application, and
 * onDestroy clears both.
 */
package com.soltefen.task.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BaseModel;
import com.soltefen.task.mvp.contract.AdRewardContract;

import javax.inject.Inject;

@ActivityScope
public class AdRewardVideoModel extends BaseModel implements AdRewardContract.Model {
    protected AdRewardVideoModel() {
        super(null);
    }

    @Inject
    Gson gson;
    @Inject
    Application application;

    @Override
    public void onDestroy() {
        // Nulling the fields after the base teardown drops the model's Application reference once
        // it is destroyed.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
