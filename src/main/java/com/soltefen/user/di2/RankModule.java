/*
 * Dagger module for a ranking screen: it supplies a UserModel over the injected
 * IRepositoryManager, an empty List of Rank, and a RankListAdapter that Dagger builds from that
 * list.
 */
package com.soltefen.user.di2;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.Rank;
import com.soltefen.user.mvp.ui.adapter.RankListAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public class RankModule {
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
    public RankListAdapter provideRankListAdapter(List<Rank> ranks) {
        return new RankListAdapter(ranks);
    }

    /**
     * Returns a new empty ArrayList; activity scoping makes Dagger give the adapter and other
     * injections of List<Rank> in the component this one list.
     */
    @Provides
    @ActivityScope
    public List<Rank> provideRanks() {
        return new ArrayList<>();
    }
}
