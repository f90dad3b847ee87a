/*
 * Inflates the fragment_profit layout and has Dagger inject its ProfitPresenter through a
 * component built from the app component and this view. Messages go to a snackbar; initData and
 * the loading and close callbacks do nothing.
 */
package com.soltefen.task.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.task.R;
import com.soltefen.task.component.DaggerProfitComponent;
import com.soltefen.task.mvp.contract.ExchangeContract;
import com.soltefen.task.mvp.presenter.ProfitPresenter;

@Route(path = "/task/ProfitFragment")
public class ProfitFragment extends BaseFragment<ProfitPresenter> implements ExchangeContract.View2 {

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay.
     */
    public ProfitFragment() {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profit, container, false);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with the shared app component and this fragment as the view, then
        // injects into this fragment's fields.
        DaggerProfitComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here before it reaches the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void killMyself() {

    }
}
