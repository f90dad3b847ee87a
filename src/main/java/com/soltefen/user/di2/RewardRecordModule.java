/*
 * Dagger module for the reward record screen. It binds UserModel on the injected
 * IRepositoryManager, an empty mutable record list, and an adapter built on that list. All three
 * are ActivityScope.
 */
package com.soltefen.user.di2;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.RewardRecord;
import com.soltefen.user.mvp.ui.adapter.RewardRecordAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public class RewardRecordModule {


    @ActivityScope
    @Provides
    public UserModel provideUserModel(IRepositoryManager repositoryManager) {
        return new UserModel(repositoryManager);
    }

    /**
     * Because this binding is ActivityScope, one list per component is shared between the adapter
     * binding and any other injection site. Unscoped, each would get its own empty ArrayList.
     */
    @ActivityScope
    @Provides
    public List<RewardRecord> provideRewardRecordList() {
        return new ArrayList<>();
    }

    /**
     * The list parameter is resolved through the scoped list binding above, so the adapter is
     * constructed over the component's single list instance.
     */
    @Provides
    @ActivityScope
    public RewardRecordAdapter provideRewardRecordAdapter(List<RewardRecord> list) {
        return new RewardRecordAdapter(list);
    }
}
