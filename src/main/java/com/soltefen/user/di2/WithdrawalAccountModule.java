/*
 * Dagger module for withdrawal accounts. It binds UserModel on the injected IRepositoryManager, an
 * empty mutable List<WithdrawalAccount>, and an adapter built on that list. All three bindings are
 * ActivityScope, so a component of that scope holds one of each.
 */
package com.soltefen.user.di2;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.WithdrawalAccount;
import com.soltefen.user.mvp.ui.adapter.WithdrawalAccountAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public class WithdrawalAccountModule {


    @ActivityScope
    @Provides
    public UserModel provideUserModel(IRepositoryManager repositoryManager) {
        return new UserModel(repositoryManager);
    }

    /**
     * Being ActivityScope, this list is created once per component and shared by the adapter
     * binding and any other consumer. Without the scope, each injection would receive a separate
     * empty ArrayList.
     */
    @ActivityScope
    @Provides
    public List<WithdrawalAccount> provideWithdrawalAccountList() {
        return new ArrayList<>();
    }

    /**
     * The list parameter resolves through the scoped binding above, so the adapter is constructed
     * over the component's shared list instance.
     */
    @Provides
    @ActivityScope
    public WithdrawalAccountAdapter provideWithdrawalAccountAdapter(List<WithdrawalAccount> list) {
        return new WithdrawalAccountAdapter(list);
    }
}
