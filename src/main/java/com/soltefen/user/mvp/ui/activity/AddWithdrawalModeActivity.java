/*
 * Collects a new withdrawal method (WeChat, Alipay or bank card) from the user, checks the form
 * and passes it to the presenter. A caller opens it through start with four status flags. initData
 * hides the types already added and switches between the bank fields and the QR-code field as the
 * radio choice changes. Tapping the QR image opens a picker, onActivityResult uploads the chosen
 * image through the presenter, and setQrCode stores the URL that WeChat and Alipay submissions
 * need. Submitting validates the form, asks for the pay password when one is set, then calls
 * submitWithdrawal; onAddSuccess returns RESULT_OK to the caller.
 */
package com.soltefen.user.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.user.R;
import com.soltefen.user.R2;
import com.soltefen.user.di.DaggerAddWithdrawalModeComponent;
import com.soltefen.user.mvp.contract.PasswordContract;
import com.soltefen.user.mvp.presenter.AddWithdrawalModePresenter;
import me.jessyan.armscomponent.commonres.utils.DownloadHelper;
import me.jessyan.armscomponent.commonres.utils.ImageLoader;
import me.jessyan.armscomponent.commonres.view.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.view.popup.PayPasswordPopup;
import me.jessyan.armscomponent.commonsdk.utils.FileUtils;

/**
 * <pre>
 *     desc   : 添加提现方式
 * </pre>
 */
public class AddWithdrawalModeActivity extends BaseActivity<AddWithdrawalModePresenter> implements PasswordContract.View2 {

    private static final String[] PHOTO_OPTIONS = {"拍摄", "从相册选择"};

    @BindView(R2.id.rbtn_wechat)
    RadioButton rbtnWechat;
    @BindView(R2.id.rbtn_alipay)
    RadioButton rbtnAlipay;
    @BindView(R2.id.rbtn_bank_card)
    RadioButton rbtnBankCard;
    @BindView(R2.id.rg_withdrawal_type)
    RadioGroup rgWithdrawalType;
    @BindView(R2.id.et_real_name)
    EditText etRealName;
    @BindView(R2.id.et_phone)
    EditText etPhone;
    @BindView(R2.id.ll_bank_name)
    LinearLayout llBankName;
    @BindView(R2.id.et_bank_name)
    EditText etBankName;
    @BindView(R2.id.ll_open_bank)
    LinearLayout llOpenBank;
    @BindView(R2.id.et_open_bank)
    EditText etOpenBank;
    @BindView(R2.id.ll_qr_code)
    LinearLayout llQrCode;
    @BindView(R2.id.iv_qr_code)
    ImageView ivQrCode;

    /**
     * Set to this activity in initData and used as the context for the image picker, image loading
     * and the password popup, so it is null before initData runs.
     */
    private FragmentActivity hostActivity;
    /**
     * Replaced by a new popup on each password prompt.
     */
    private PayPasswordPopup passwordDialog;

    /** 拍照的本地文件路径 */
    private String cameraFilePath;
    /** 收款码的网络地址 */
    private String qrCodeUrl;

    /**
     * Created on the first showLoading or hideLoading call and reused after that.
     */
    private LoadingDialog loadingDialog;
    /** 是否设置了支付密码 */
    private int payPasswordStatus;
    /** 是否已添加微信提现方式 */
    private int withWechatStatus;
    /** 是否已添加支付宝提现方式 */
    private int withAlipayStatus;
    /** 是否已添加银行卡提现方式 */
    private int withBankCardStatus;

    /**
     * Opens the screen for a result with request code 1, passing each flag as an int extra;
     * initData reads them back under the same keys. A flag of 1 hides the matching type, and a
     * payPasswordStatus of 1 makes submission ask for the pay password. The caller gets RESULT_OK
     * only through onAddSuccess.
     */
    public static void start(Activity activity, int payPasswordStatus, int withWechatStatus,
                             int withAlipayStatus, int withBankCardStatus) {
        Intent intent = new Intent(activity, AddWithdrawalModeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("payPasswordStatus", payPasswordStatus);
        bundle.putInt("withWechatStatus", withWechatStatus);
        bundle.putInt("withAlipayStatus", withAlipayStatus);
        bundle.putInt("withBankCardStatus", withBankCardStatus);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAddWithdrawalModeComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_withdrawal_mode;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        hostActivity = this;
        // Without extras all four flags stay 0, every type stays visible and no button is checked
        // here.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            payPasswordStatus = bundle.getInt("payPasswordStatus", 0);
            withWechatStatus = bundle.getInt("withWechatStatus", 0);
            withAlipayStatus = bundle.getInt("withAlipayStatus", 0);
            withBankCardStatus = bundle.getInt("withBankCardStatus", 0);
            rbtnWechat.setVisibility(withWechatStatus == 1 ? View.GONE : View.VISIBLE);
            rbtnAlipay.setVisibility(withAlipayStatus == 1 ? View.GONE : View.VISIBLE);
            rbtnBankCard.setVisibility(withBankCardStatus == 1 ? View.GONE : View.VISIBLE);
            // Checking a button in a RadioGroup unchecks the others, so the last of these three
            // calls made with a status of 0 wins. With all flags 0, Alipay ends up checked; with
            // Alipay already added (1), WeChat does.
            rbtnBankCard.setChecked(withBankCardStatus == 0);
            rbtnWechat.setChecked(withWechatStatus == 0);
            rbtnAlipay.setChecked(withAlipayStatus == 0);
        }
        // Only the bank-card choice shows the bank name and opening bank rows and hides the
        // QR-code row; the other two choices do the reverse.
        rgWithdrawalType.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            llBankName.setVisibility(checkedId == R.id.rbtn_bank_card ? View.VISIBLE : View.GONE);
            llOpenBank.setVisibility(checkedId == R.id.rbtn_bank_card ? View.VISIBLE : View.GONE);
            llQrCode.setVisibility(checkedId == R.id.rbtn_bank_card ? View.GONE : View.VISIBLE);
        });
    }

    /**
     * Submit checks fields in a fixed order and stops at the first failure with a toast: real
     * name, account, then either bank name and opening bank for a bank card (focusing the empty
     * field) or an uploaded QR code for the others. Example: WeChat selected, name and account
     * filled, no image uploaded yet gives the QR-code toast and nothing is sent.
     */
    @OnClick({R2.id.iv_qr_code, R2.id.btn_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_qr_code) {
            DownloadHelper.openImagePicker(hostActivity);

        } else if (id == R.id.btn_submit) {
            if (TextUtils.isEmpty(etRealName.getText().toString())) {
                showMessage("真实姓名不能为空!");
                return;
            }
            if (TextUtils.isEmpty(etPhone.getText().toString())) {
                showMessage("收款账号不能为空!");
                return;
            }
            String bankName = etBankName.getText().toString();
            String openBank = etOpenBank.getText().toString();
            if (rgWithdrawalType.getCheckedRadioButtonId() == R.id.rbtn_bank_card) {
                if (TextUtils.isEmpty(bankName)) {
                    etBankName.requestFocus();
                    showMessage("银行名称不能为空!");
                    return;
                }
                if (TextUtils.isEmpty(openBank)) {
                    etOpenBank.requestFocus();
                    showMessage("开户行不能为空!");
                    return;
                }
            } else {
                // qrCodeUrl is set only in setQrCode, so a WeChat or Alipay method cannot be
                // submitted until an image upload has reported its URL.
                if (qrCodeUrl == null) {
                    showMessage("请添加收款码!");
                    return;
                }
            }
            // With a pay password set, submission waits for the popup; otherwise it goes out at
            // once with an empty password.
            if (payPasswordStatus == 1) {
                showPasswordDialog(view);
            } else {
                submitWithdrawal("");
            }
        }
    }

    /**
     * Reads the form again instead of reusing the values checked in onViewClicked, maps the
     * checked radio button to a type string and sends every field to the presenter. Bank name,
     * opening bank and qrCodeUrl are sent whatever the type, so qrCodeUrl can be null for a bank
     * card.
     */
    public void submitWithdrawal(String password) {
        String realName = etRealName.getText().toString();
        String phone = etPhone.getText().toString();
        String bankName = etBankName.getText().toString();
        String openBank = etOpenBank.getText().toString();
        String withdrawalType;
        int checkedId = rgWithdrawalType.getCheckedRadioButtonId();
        // Any id other than Alipay or WeChat, including -1 when no button is checked, falls
        // through to BANK.
        if (checkedId == R.id.rbtn_alipay) {
            // 支付宝
            withdrawalType = "ALIPAY";
        } else if (checkedId == R.id.rbtn_wechat) {
            // 微信
            withdrawalType = "WECHAT";
        } else {
            // 银行卡
            withdrawalType = "BANK";
        }
        mPresenter.addWithdrawalMode(withdrawalType, realName, phone, bankName, openBank, qrCodeUrl, password);
    }

    /**
     * Shows a new pay-password popup anchored to the clicked view; when input completes it
     * dismisses the popup and submits with the entered password.
     */
    private void showPasswordDialog(View parent) {
        passwordDialog = new PayPasswordPopup(hostActivity, "提示",
                "请输入您的支付密码", 0.0F, new PayPasswordPopup.InputCompleteListener() {
            @Override
            public void onInputComplete(PopupWindow window, String password) {
                window.dismiss();
                submitWithdrawal(password);
            }
        });
        passwordDialog.show(parent);
    }

    /**
     * Creates the dialog on first use with the shared loading title, then shows or dismisses that
     * single instance.
     */
    private void toggleLoadingDialog(boolean isShow) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setTitle(R.string.public_loading);
        }
        if (isShow) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        toggleLoadingDialog(true);
    }

    @Override
    public void hideLoading() {
        toggleLoadingDialog(false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Null or empty messages are dropped, so no blank toast appears.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results other than RESULT_OK are ignored. Request code 257 is a gallery pick whose Uri
        // is turned into a local file path before upload; 256 is a camera shot, uploaded from
        // cameraFilePath.
        super.onActivityResult(requestCode, resultCode, data);
        //回调成功
        if (Activity.RESULT_OK != resultCode) return;
        if (requestCode == 257) {
            // 从相册选择的图片
            Uri imageUri = DownloadHelper.getImageUri(hostActivity, data);
            // 获取图片的本地路径
            String imagePath = FileUtils.getPathFromUri(hostActivity, imageUri);
            mPresenter.uploadImage(imagePath);

        } else if (requestCode == 256) {
            // 拍照照片
            mPresenter.uploadImage(cameraFilePath);
        }
    }

    @Override
    public void setQrCode(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
        ImageLoader.load(hostActivity, qrCodeUrl, ivQrCode);
    }

    @Override
    public void onAddSuccess() {
        // RESULT_OK reaches the activity that called start.
        setResult(RESULT_OK);
        finish();
    }
}
