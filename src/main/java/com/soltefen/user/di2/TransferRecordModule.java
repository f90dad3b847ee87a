/*
 * Dagger module for transfer records. It binds UserModel on the injected IRepositoryManager, an
 * empty mutable list, and an adapter built on that list. All three are FragmentScope rather than
 * ActivityScope, so it belongs to a fragment-scoped component.
 */
package com.soltefen.user.di2;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.TransferRecord;
import com.soltefen.user.mvp.ui.adapter.TransferRecordAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public class TransferRecordModule {
    @FragmentScope
    @Provides
    public UserModel provideUserModel(IRepositoryManager repositoryManager) {
        return new UserModel(repositoryManager);
    }

    /**
     * FragmentScope keeps this list to one instance per component, shared by the adapter binding
     * and any other consumer. Without the scope, each would receive its own empty ArrayList.
     */
    @FragmentScope
    @Provides
    public List<TransferRecord> provideTransferRecordList() {
        return new ArrayList<>();
    }

    /**
     * The list argument is drawn from the scoped binding above, so the adapter is constructed over
     * the component's single list.
     */
    @FragmentScope
    @Provides
    public TransferRecordAdapter provideTransferRecordAdapter(List<TransferRecord> list) {
        return new TransferRecordAdapter(list);
    }
}
