/*
 * Screen that loads the coin balance on start and, on submit, checks the form before asking the
 * presenter for a transfer. initData calls fetchBalance, whose result comes back through
 * showExchangeData. The submit handler reads the edit texts fresh on every tap and checks the
 * recipient fields, then the amount, then the pay-password status passed in through start. Loading
 * and message callbacks come from the presenter through the View2 contract.
 */
package com.soltefen.user.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.user.R;
import com.soltefen.user.di.DaggerBalanceTransferComponent;
import com.soltefen.user.mvp.contract.ExchangeContract;
import com.soltefen.user.mvp.model.entity.BalanceInfo;
import com.soltefen.user.mvp.presenter.BalanceTransferPresenter;

import me.jessyan.armscomponent.commonres.view.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonsdk.utils.NumberUtils;

/**
 * Moves coins to another user, named by phone number and user name, with the pay password.
 */
public class BalanceTransferActivity extends BaseActivity<BalanceTransferPresenter> implements ExchangeContract.View2 {
    private LoadingDialog loadingDialog;

    /**
     * The status travels as an Intent extra. A value of 0, which is also the default when the
     * extra is missing, blocks every transfer with a set-password prompt.
     */
    public static void start(Context context, int payPasswordStatus) {
        context.startActivity(new Intent(context, BalanceTransferActivity.class).putExtra("payPasswordStatus", payPasswordStatus));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBalanceTransferComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_balance_transfer;
    }

    /**
     * Reads an EditText by id and trims it. It is called again at each use rather than cached, so
     * every check sees the field's current text.
     */
    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mPresenter.fetchBalance();
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            int coins;
            try {
                // The empty check is needed because isDigitsOnly is true for "". "12" gives 12,
                // while "1.5" or "-3" give 0. An all-digit value too big for an int, such as
                // "3000000000", throws, and the catch turns it into 0, which the coins check then
                // rejects.
                coins = TextUtils.isDigitsOnly(text(R.id.et_amount)) && !text(R.id.et_amount).isEmpty()
                        ? Integer.parseInt(text(R.id.et_amount)) : 0;
            } catch (NumberFormatException e) {
                coins = 0;
            }
            // The recipient is checked first, so an empty form reports the missing phone and name
            // before the amount.
            if (text(R.id.et_phone).isEmpty() || text(R.id.et_user_name).isEmpty()) {
                showMessage("请填写对方的手机号和用户名");
            } else if (coins <= 0) {
                showMessage("请输入转账金币数");
            } else if (getIntent().getIntExtra("payPasswordStatus", 0) == 0) {
                showMessage("请先设置支付密码");
            } else {
                // The "balance" source and the two empty strings are fixed arguments. The pay
                // password is sent exactly as typed after trimming, with no emptiness check here.
                mPresenter.transferBalance("balance", coins, text(R.id.et_phone), text(R.id.et_user_name), "",
                        text(R.id.et_pay_password), "");
            }
        });
    }

    @Override
    public void showExchangeData(BalanceInfo info) {
        ((TextView) findViewById(R.id.tv_balance)).setText(NumberUtils.formatCount(info.getCoinBalance()));
    }

    @Override
    public void showLoading() {
        // The dialog is created on the first show and reused afterwards.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // The null guard lets hideLoading run even if showLoading never did.
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        if (!TextUtils.isEmpty(message)) ToastUtils.showShort(message);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
