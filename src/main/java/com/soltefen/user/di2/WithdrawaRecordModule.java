/*
 * Dagger module for withdrawal records. It binds UserModel on the injected IRepositoryManager, an
 * empty mutable List<Item>, and an adapter constructed over that list. Each binding is
 * ActivityScope.
 */
package com.soltefen.user.di2;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.Item;
import com.soltefen.user.mvp.ui.adapter.WithdrawaRecordAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public class WithdrawaRecordModule {

    @ActivityScope
    @Provides
    public UserModel provideUserModel(IRepositoryManager repositoryManager) {
        return new UserModel(repositoryManager);
    }

    /**
     * ActivityScope limits this to one list per component, which the adapter binding and any other
     * consumer share. Unscoped, every injection would get its own empty ArrayList.
     */
    @ActivityScope
    @Provides
    public List<Item> provideWithdrawaRecordList() {
        return new ArrayList<>();
    }

    /**
     * The list argument is taken from the scoped binding above, so the adapter is constructed over
     * the component's single list.
     */
    @Provides
    @ActivityScope
    public WithdrawaRecordAdapter provideWithdrawaRecordAdapter(List<Item> list) {
        return new WithdrawaRecordAdapter(list);
    }

}
