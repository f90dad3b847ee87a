/*
 * Screen that lets the user pick a game level from a three-column grid of levels 1 to 99 and
 * returns the choice to the caller. initData turns off pull refresh and load more, sets up the
 * grid, and builds GameLevelAdapter with the unlocked level from GameDataStore. Tapping a level at
 * or below that limit puts it in the result under the key level and finishes; tapping a locked
 * level does nothing.
 */
package com.soltefen.task.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.soltefen.task.R;
import com.soltefen.task.R2;
import com.soltefen.task.app.GameDataStore;
import com.soltefen.task.component.DaggerSelectLevelComponent;
import com.soltefen.task.mvp.contract.HomeContract;
import com.soltefen.task.mvp.presenter.SelectLevelPresenter;
import com.soltefen.task.mvp.ui.adapter.GameLevelAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.view.recyclerview.GridSpacingItemDecoration;

public class SelectLevelActivity extends BaseActivity<SelectLevelPresenter> implements HomeContract.View2 {

    /**
     * Both views are filled by SelectLevelActivity_ViewBinding before initData runs.
     */
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;


    private Context context;
    private GameLevelAdapter gameLevelAdapter;

    /**
     * Started with request code 1281, which the caller must match in onActivityResult to read the
     * level extra.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SelectLevelActivity.class);
        activity.startActivityForResult(intent, 1281);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter through Dagger, with this activity as the HomeContract.View2.
        DaggerSelectLevelComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.public_activity_list_white;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initRefresh();
        initRecyclerView();
    }

    private void initRefresh() {
        // Both gestures are turned off, so the layout is only a container for the list.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
    }

    private void initRecyclerView() {
        // Three columns with 4dp spacing that is not added at the outer edges (the false
        // argument). The 99 levels therefore fill 33 full rows.
        final int spanCount = 3;
        int horizontalSpacing = getResources().getDimensionPixelSize(R.dimen.public_dp_4);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, horizontalSpacing, false));

        ArmsUtils.configRecyclerView(recyclerView, new GridLayoutManager(context, spanCount));

        // Read once at setup, so a level unlocked while this screen is open only appears after it
        // is reopened.
        final int unlockLevel = GameDataStore.getInstance().getUnlockLevel();
        List<Integer> levelList = new ArrayList<>();
        // The loop stops before 100, giving levels 1 through 99.
        for (int i = 1; i < 100; i++) {
            levelList.add(i);
        }
        gameLevelAdapter = new GameLevelAdapter(unlockLevel, levelList);
        gameLevelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The level is put into the result under the key level. Levels above unlockLevel
                // are locked and are not returned.
                Integer level = (Integer) adapter.getItem(position);
                // Example: with unlockLevel 5, tapping level 6 returns here and the screen stays
                // open.
                if (level == null || level > unlockLevel) {
                    return;
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("level", level);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                killMyself();
            }
        });
        recyclerView.setAdapter(gameLevelAdapter);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws instead of showing a snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void hideLoading() {

    }
}
