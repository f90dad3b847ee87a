/*
 * Dagger module for the subordinate list. It binds UserModel on the injected IRepositoryManager,
 * an empty mutable List<UserReward>, and an adapter constructed on that list. All three bindings
 * are ActivityScope.
 */
package com.soltefen.user.di2;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.UserReward;
import com.soltefen.user.mvp.ui.adapter.SubordinateListAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public class SubordinateListModule {

    @ActivityScope
    @Provides
    public UserModel provideUserModel(IRepositoryManager repositoryManager) {
        return new UserModel(repositoryManager);
    }

    /**
     * ActivityScope makes this list a single instance per component, so the adapter below and any
     * other consumer receive the same object. Without the scope, each would get a distinct empty
     * ArrayList.
     */
    @ActivityScope
    @Provides
    public List<UserReward> provideSubordinateList() {
        return new ArrayList<>();
    }

    /**
     * The rewardList argument comes from the scoped binding above, so the adapter is built over
     * the component's shared list.
     */
    @ActivityScope
    @Provides
    public SubordinateListAdapter provideSubordinateListAdapter(List<UserReward> rewardList) {
        return new SubordinateListAdapter(rewardList);
    }
}
