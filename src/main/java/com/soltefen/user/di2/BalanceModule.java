/*
 * Dagger module for a balance screen: it supplies a UserModel over the injected
 * IRepositoryManager, an empty list of RewardRecord, and a BalanceRecordAdapter that Dagger builds
 * on top of that list.
 */
package com.soltefen.user.di2;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.RewardRecord;
import com.soltefen.user.mvp.ui.adapter.BalanceRecordAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public class BalanceModule {

    /**
     * 提供模块的 {@link UserModel}
     */
    @Provides
    @ActivityScope
    public UserModel provideUserModel(IRepositoryManager manager) {
        return new UserModel(manager);
    }

    @Provides
    @ActivityScope
    public BalanceRecordAdapter provideBalanceRecordAdapter(List<RewardRecord> rewardRecords) {
        return new BalanceRecordAdapter(rewardRecords);
    }

    /**
     * Returns a fresh empty ArrayList; activity scoping makes Dagger hand this same list to the
     * adapter and to other injections of List<RewardRecord> in the component.
     */
    @Provides
    @ActivityScope
    public List<RewardRecord> provideBalanceRecords() {
        return new ArrayList<>();
    }
}
