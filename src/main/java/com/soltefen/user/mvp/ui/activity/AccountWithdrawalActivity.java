/*
 * Runs one withdrawal screen. It reads the withdrawal type and pay-password flag from the
 * launching Intent, asks the presenter for account data, and fills in the balance, ratio, amount
 * tags and account list when the presenter calls showData. The user picks an amount tag and an
 * account, and submitWithdrawal checks them in a fixed order before it sends the request, going
 * through a pay-password popup when payPasswordStatus is 1. Presenter callbacks for changed
 * accounts and submitted withdrawals, and an OK result from a started screen, each call
 * loadAccount again. withdrawalInfo, amountList, selectedAmount and selectedAccount are shared
 * state: showData and the click listeners write them, and submitWithdrawal reads them.
 */
package com.soltefen.user.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.soltefen.user.R;
import com.soltefen.user.R2;
import com.soltefen.user.di.DaggerAccountWithdrawalComponent;
import com.soltefen.user.mvp.contract.ProfileContract;
import com.soltefen.user.mvp.model.entity.WithdrawInfo;
import com.soltefen.user.mvp.model.entity.WithdrawalAccount;
import com.soltefen.user.mvp.model.entity.WithdrawalSourceBean;
import com.soltefen.user.mvp.presenter.AccountWithdrawalPresenter;
import com.soltefen.user.mvp.ui.adapter.WithdrawalAccountAdapter;
import com.soltefen.user.mvp.ui.view.dialog.RealNameDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.view.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.view.dialog.PublicConfirmDialog;
import me.jessyan.armscomponent.commonres.view.popup.PayPasswordPopup;
import me.jessyan.armscomponent.commonsdk.core.DeviceTokenManager;

/**
 * Registers the screen with ARouter under this path, so other modules can open it by path string.
 */
@Route(path = "/user/AccountWithdrawalActivity")
public class AccountWithdrawalActivity extends BaseActivity<AccountWithdrawalPresenter>
        implements ProfileContract.View2 {

    @BindView(R2.id.public_toolbar_title)
    TextView tvTitle;
    @BindView(R2.id.tv_balance)
    TextView tvBalance;
    @BindView(R2.id.tv_withdrawal_coin)
    TextView tvWithdrawalCoin;
    @BindView(R2.id.tv_real_money)
    TextView tvRealMoney;
    @BindView(R2.id.tv_subscription_ratio)
    TextView tvSubscriptionRatio;
    @BindView(R2.id.rv_withdrawal_type)
    RecyclerView rvWithdrawalType;
    @BindView(R2.id.tv_withdrawal_tip)
    TextView tvWithdrawalTip;
    @BindView(R2.id.web_withdrawal_tip)
    WebView webWithdrawalTip;
    @BindView(R2.id.btn_submit)
    Button btnSubmit;
    @BindView(R2.id.ll_withdrawal_amount)
    LinearLayout llWithdrawalAmount;
    @BindView(R2.id.tfl_withdrawal_amount)
    TagFlowLayout tflWithdrawalAmount;
    @BindView(R2.id.ll_withdrawal_type)
    LinearLayout llWithdrawalType;
    /**
     * Dagger fills this in setupActivityComponent. It holds the account rows shown in
     * rvWithdrawalType and tracks which row is highlighted.
     */
    @Inject
    WithdrawalAccountAdapter withdrawalAccountAdapter;

    /**
     * Set to this in initData and used as the Context for drawables, tag inflation and started
     * screens.
     */
    private Activity activity;
    private LoadingDialog loadingDialog;
    private PayPasswordPopup passwordDialog;

    /**
     * Read from the Intent. A value of 1 makes submitWithdrawal ask for a pay password, and the
     * value is also forwarded to AddWithdrawalModeActivity.
     */
    private int payPasswordStatus;
    /**
     * Read from the Intent. "red_com" and "push_com" each pick an icon and an amount list, and any
     * other value keeps the default coin amounts; the value is also sent with every submit.
     */
    private String withdrawalType;

    //提现信息
    private WithdrawInfo withdrawalInfo;
    private List<Integer> amountList;       //可选提现金额
    /**
     * Built in initData and searched for an entry whose type equals withdrawalType, which sets the
     * screen title.
     */
    private List<WithdrawalSourceBean> sourceList;
    /**
     * The account the withdrawal goes to. showData sets it to the first row, and a row tap
     * replaces it.
     */
    private WithdrawalAccount selectedAccount;
    /**
     * The chosen tag amount, where 0 means none is chosen. At submit it is checked against
     * getRealMoney and converted with the ratio.
     */
    private int selectedAmount;

    /**
     * Set to "system" in initData and passed unchanged to every submitWithdrawal request.
     */
    private String payChannel;

    /**
     * Puts both values under the keys that initData reads back, so the key strings must match in
     * both places.
     */
    public static void start(Context context, String withdrawalType, int payPasswordStatus) {
        Intent intent = new Intent(context, AccountWithdrawalActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("withdrawalType", withdrawalType);
        bundle.putInt("payPasswordStatus", payPasswordStatus);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view and fills the @Inject fields,
        // including withdrawalAccountAdapter, which initRecyclerView needs.
        DaggerAccountWithdrawalComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_account_withdrawal;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Stored first because initRecyclerView and the drawable lookups below use activity as
        // their Context.
        activity = this;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            payPasswordStatus = bundle.getInt("payPasswordStatus");
            withdrawalType = bundle.getString("withdrawalType");
            sourceList = createSourceList();
            for (WithdrawalSourceBean bean : sourceList){
                if (bean.getType().equals(withdrawalType)){
                    setTitle(bean.getTitle());
                    break;
                }
            }
        }
        initRecyclerView();
        initWebView();

        if (withdrawalType.equals("red_com")){
            Drawable drawable= ContextCompat.getDrawable(activity,R.mipmap.ic_redpacket);
            // setCompoundDrawables draws with the drawable's own bounds, which are empty until
            // set, so the bounds are sized to the drawable before the icon is put at the left of
            // the coin amount.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvWithdrawalCoin.setCompoundDrawables(drawable,null,null,null);
        }else if (withdrawalType.equals("push_com")){
            Drawable drawable= ContextCompat.getDrawable(activity,R.mipmap.ic_commission);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvWithdrawalCoin.setCompoundDrawables(drawable,null,null,null);
        }
        mPresenter.setAccountNo(withdrawalType);
        payChannel = "system";
        llWithdrawalType.setVisibility(View.VISIBLE);
    }

    private List<WithdrawalSourceBean> createSourceList(){
        List<WithdrawalSourceBean> list = new ArrayList<>();
        return list;
    }

    private void initWebView() {
        // Lets the tip WebView run JavaScript and start media playback without a user gesture.
        webWithdrawalTip.getSettings().setJavaScriptEnabled(true);
        webWithdrawalTip.getSettings().setMediaPlaybackRequiresUserGesture(false);
    }

    private void initRecyclerView() {
        int startLeft = getResources().getDimensionPixelSize(R.dimen.public_dp_4);
        ArmsUtils.configRecyclerView(rvWithdrawalType, new LinearLayoutManager(activity));
        rvWithdrawalType.setAdapter(withdrawalAccountAdapter);
        // A row tap records that account for submit and moves the adapter's highlight to it.
        withdrawalAccountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedAccount = (WithdrawalAccount) adapter.getItem(position);
                withdrawalAccountAdapter.setSelectedPosition(position);
            }
        });

        // A tap on a child view inside a row opens the delete confirmation for that row's account
        // id.
        withdrawalAccountAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                WithdrawalAccount account = (WithdrawalAccount) adapter.getItem(position);
                showDeleteAccountDialog(account.getId());
            }
        });
    }

    @OnClick({R2.id.btn_submit, R2.id.public_toolbar_title, R2.id.tv_add_withdrawal_type})
    public void onViewClicked(View view) {
        // The annotation uses R2 ids while this compares R ids; the binding class attaches this
        // handler to the same R.id views.
        int id = view.getId();
        if (id == R.id.btn_submit) {
            submitWithdrawal();
        } else if (id == R.id.public_toolbar_title) {
            // the title click has no action
        }else if (id == R.id.tv_add_withdrawal_type){
            // Adding an account needs the three channel status flags from the loaded info. Without
            // that info the user is told to retry and a reload is started.
            if (withdrawalInfo != null) {
                AddWithdrawalModeActivity.start(activity, payPasswordStatus, withdrawalInfo.getWithWeChatStatus(), withdrawalInfo.getWithAlipayStatus(), withdrawalInfo.getWithBankCardStatus());
            } else {
                showMessage("加载失败，请重试！！");
                mPresenter.loadAccount();
            }
        }
    }

    /**
     * Checks in this order: info is loaded, an amount is chosen when amount tags exist, real money
     * covers that amount, at least one account exists, an account is chosen, and real money is
     * positive. The first failed check shows a toast and stops.
     */
    private void submitWithdrawal() {
        if (withdrawalInfo == null){
            showMessage("加载失败，请重试！！");
            mPresenter.loadAccount();
            return;
        }

        // Without amount tags the whole balance is withdrawn, and no amount choice is required.
        int withMoney = withdrawalInfo.getBalance();
        if (amountList != null && amountList.size() > 0){
            if (selectedAmount == 0) {
                showMessage("请先选择提现金额");
                return;
            }

            if (withdrawalInfo.getRealMoney() < selectedAmount){
                showMessage("余额不足");
                return;
            }
            // Divides the chosen amount by the ratio string. For example, 50 with ratio "0.5"
            // gives 50 * 2.0 = 100. The float result is truncated to an int, and a ratio that is
            // not a number makes Float.valueOf throw NumberFormatException.
            withMoney = (int) (selectedAmount * (1.0f / Float.valueOf(withdrawalInfo.getSubscriptionRatio())));
        }

        List<WithdrawalAccount> withdrawalAccountList = withdrawalAccountAdapter.getData();
        if (withdrawalAccountList == null || withdrawalAccountList.size() == 0) {
            showMessage("请添加提现账号！！");
            // With no accounts yet, the user is sent straight to the add screen instead of only
            // being warned.
            AddWithdrawalModeActivity.start(activity, payPasswordStatus, withdrawalInfo.getWithWeChatStatus(), withdrawalInfo.getWithAlipayStatus(), withdrawalInfo.getWithBankCardStatus());
            return;
        }

        if (selectedAccount == null) {
            showMessage("请选择一个提现账号！！");
            return;
        }

        if (withdrawalInfo.getRealMoney() <= 0){
            showMessage("余额不足！！");
            return;
        }

        // Only status 1 asks for a password. The popup gets withMoney multiplied back by the
        // ratio, so the example above shows 100 * 0.5 = 50.
        if (payPasswordStatus == 1) {
            //验证支付密码
            showPasswordDialog(findViewById(R.id.btn_submit), withMoney * Float.valueOf(withdrawalInfo.getSubscriptionRatio()));
        } else {
            // Any other status submits directly with an empty password.
            mPresenter.submitWithdrawal(selectedAccount == null ? 0 : selectedAccount.getId(), withMoney, "", withdrawalType, payChannel);
        }
    }

    /**
     * The presenter calls this through the view contract. It opens the real-name dialog for the
     * selected account and sends the id, name and number the dialog returns to updateAccount.
     */
    @Override
    public void showError() {
        new RealNameDialog(selectedAccount).setOnSubmitListener(new RealNameDialog.OnSubmitListener() {
            @Override
            public void onSubmit(long id, String name, String number) {
                mPresenter.updateAccount(id, number, name);
            }
        })
                .show(getSupportFragmentManager(), "RealNameDialog");
    }

    /**
     * amount is the ratio-scaled figure to display. The password callback divides it by the ratio
     * again, so 50 with ratio "0.5" goes back to 100 before it is submitted.
     */
    private void showPasswordDialog(View anchorView, final float amount) {
        passwordDialog = new PayPasswordPopup(activity, "提示", "请输入您的支付密码", amount, new PayPasswordPopup.InputCompleteListener() {
            @Override
            public void onInputComplete(PopupWindow window, String password) {
                window.dismiss();
                mPresenter.submitWithdrawal(selectedAccount == null ? 0 : selectedAccount.getId(), (int) (amount * (1.0f / Float.valueOf(withdrawalInfo.getSubscriptionRatio()))), password, withdrawalType, payChannel);
            }
        });
        passwordDialog.show(anchorView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the withdrawal-record item to the toolbar menu.
        getMenuInflater().inflate(R.menu.menu_withdrawal_record, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.item_withdrawal_record) {
            ArmsUtils.startActivity(WithdrawalRecordActivity.class);
        } else if (id == android.R.id.home) {
            onBackPressed();
        }
        // Every item is reported as handled, including ids that neither branch matches.
        return true;
    }

    /**
     * Receives the loaded info and rebuilds the screen. It is the only place withdrawalInfo and
     * amountList are set, so the submit and add-account paths only show a retry toast until it has
     * run once.
     */
    @Override
    public void showData(final WithdrawInfo withdrawInfo) {
        //填充信息
        this.withdrawalInfo = withdrawInfo;
        tvBalance.setText(String.format("当前余额：%d", withdrawInfo.getBalance()));
        tvWithdrawalCoin.setText(String.valueOf(withdrawInfo.getWithMoney()));
        tvRealMoney.setText(String.valueOf(withdrawInfo.getRealMoney()));
        tvSubscriptionRatio.setText(String.format("当前提现比例：%s", withdrawInfo.getSubscriptionRatio()));

        // Coin amounts are the default list; "red_com" and "push_com" swap in the red-packet and
        // commission amounts.
        amountList = withdrawInfo.getWithCoinAmounts();
        if (withdrawalType.equals("red_com")){
            amountList = withdrawInfo.getWithRedpacketAmounts();
        }else if (withdrawalType.equals("push_com")){
            amountList = withdrawInfo.getWithCommissionAmounts();
        }

        // Reset so that an amount chosen before a reload does not carry over.
        selectedAmount = 0;
        if (amountList != null && amountList.size() > 0){
            llWithdrawalAmount.setVisibility(View.VISIBLE);
            // The tags and the click listener are only replaced when the new list is non-empty. If
            // a reload returns an empty list, the amount row is hidden instead.
            tflWithdrawalAmount.setAdapter(new TagAdapter<Integer>(amountList) {
                @Override
                public View getView(FlowLayout parent, int position, Integer amount) {
                    TextView tv = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_amount_tag_theme,
                            parent, false);
                    tv.setText(String.valueOf(amount));
                    return tv;
                }
            });

            tflWithdrawalAmount.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // The selection is kept in selectedAmount and is cleared on every reload.
                    int amount = amountList.get(position);
                    // Tapping the chosen amount again clears it: 100 then 100 leaves 0, while 100
                    // then 200 leaves 200. Returning true marks the tap as handled.
                    if (selectedAmount == amount){
                        selectedAmount = 0;
                    }else{
                        selectedAmount = amount;
                    }
                    return true;
                }
            });
        } else {
            llWithdrawalAmount.setVisibility(View.GONE);
        }

        List<WithdrawalAccount> withdrawalAccountList = withdrawInfo.getWithdrawalAccountList();
        // When the list has rows, the first row is preselected in both the adapter and
        // selectedAccount, so submit works without a tap.
        if (withdrawalAccountList != null && withdrawalAccountList.size() > 0) {
            withdrawalAccountAdapter.setSelectedPosition(0);
            selectedAccount = withdrawalAccountList.get(0);
        }
        // Replaces the rows the adapter shows, which submitWithdrawal reads back through getData.
        withdrawalAccountAdapter.setNewData(withdrawalAccountList);
    }

    @Override
    public void onAccountChanged() {
        mPresenter.loadAccount();
    }

    @Override
    public void onWithdrawalSubmitted() {
        DeviceTokenManager.sendEvent("withdrawal");
        mPresenter.loadAccount();
    }

    /**
     * Confirming dismisses the dialog and asks the presenter to remove the account by id;
     * cancelling only dismisses it.
     */
    private void showDeleteAccountDialog(final long id) {
        new PublicConfirmDialog()
                .setMessage("是否删除该提现账号？")
                .setPositiveButton("确认", new PublicConfirmDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(DialogFragment dialogFragment, View view) {
                        dialogFragment.dismiss();
                        mPresenter.removeAccount(id);
                    }
                })
                .setNegativeButton("取消", new PublicConfirmDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(DialogFragment dialogFragment, View view) {
                        dialogFragment.dismiss();
                    }
                })
                .show(getSupportFragmentManager(), "DelWithdrawalAccountDialog");
    }

    /**
     * Creates the dialog on first use and reuses it, so showLoading and hideLoading act on the
     * same instance.
     */
    private void toggleLoading(boolean show) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setTitle(R.string.public_loading);
        }

        if (show) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }
    @Override
    public void showLoading() {
        toggleLoading(true);
    }

    @Override
    public void hideLoading() {
        toggleLoading(false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Empty or null messages are dropped instead of showing a blank toast.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK leaves the data as it is; only RESULT_OK triggers a
        // reload.
        if (resultCode != RESULT_OK) {
            return;
        }

        mPresenter.loadAccount();
    }
}
