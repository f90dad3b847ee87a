/*
 * Connects AddWithdrawalModeActivity to its layout. The constructor finds each required view in
 * the given root, casts it to the field's type and stores it in the activity, and it routes clicks
 * on the QR image and the submit button to onViewClicked. unbind undoes this once, clearing the
 * activity's fields and both click listeners.
 */
package com.soltefen.user.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltefen.user.R;

public class AddWithdrawalModeActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private AddWithdrawalModeActivity target;

    /**
     * The two clickable views are kept here so unbind can remove their listeners after the
     * activity's own fields are cleared.
     */
    private View qrCodeView;
    private View submitView;

    @UiThread
    public AddWithdrawalModeActivity_ViewBinding(AddWithdrawalModeActivity target,
                                                 View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from source or the view has another type, naming
        // the quoted field in the message.
        target.rbtnWechat = Utils.findRequiredViewAsType(source,
                R.id.rbtn_wechat, "field 'rbtnWechat'", RadioButton.class);
        target.rbtnAlipay = Utils.findRequiredViewAsType(source,
                R.id.rbtn_alipay, "field 'rbtnAlipay'", RadioButton.class);
        target.rbtnBankCard = Utils.findRequiredViewAsType(source,
                R.id.rbtn_bank_card, "field 'rbtnBankCard'", RadioButton.class);
        target.rgWithdrawalType = Utils.findRequiredViewAsType(source,
                R.id.rg_withdrawal_type, "field 'rgWithdrawalType'", RadioGroup.class);
        target.etRealName = Utils.findRequiredViewAsType(source,
                R.id.et_real_name, "field 'etRealName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source,
                R.id.et_phone, "field 'etPhone'", EditText.class);
        target.llBankName = Utils.findRequiredViewAsType(source,
                R.id.ll_bank_name, "field 'llBankName'", LinearLayout.class);
        target.etBankName = Utils.findRequiredViewAsType(source,
                R.id.et_bank_name, "field 'etBankName'", EditText.class);
        target.llOpenBank = Utils.findRequiredViewAsType(source,
                R.id.ll_open_bank, "field 'llOpenBank'", LinearLayout.class);
        target.etOpenBank = Utils.findRequiredViewAsType(source,
                R.id.et_open_bank, "field 'etOpenBank'", EditText.class);
        target.llQrCode = Utils.findRequiredViewAsType(source,
                R.id.ll_qr_code, "field 'llQrCode'", LinearLayout.class);
        // The QR image is both a field and a click target, so it is found once, cast for the
        // field, and then given the listener.
        view = Utils.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrCode' and method 'onViewClicked'");
        target.ivQrCode = Utils.castView(view, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
        qrCodeView = view;
        // DebouncingOnClickListener ignores clicks that arrive before its reset has run on the
        // main thread, so a quick double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The submit button has no field; only its click is bound.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // this.target is cleared before anything else, so a repeated call fails at once with
        // IllegalStateException.
        AddWithdrawalModeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rbtnWechat = null;
        target.rbtnAlipay = null;
        target.rbtnBankCard = null;
        target.rgWithdrawalType = null;
        target.etRealName = null;
        target.etPhone = null;
        target.llBankName = null;
        target.etBankName = null;
        target.llOpenBank = null;
        target.etOpenBank = null;
        target.llQrCode = null;
        target.ivQrCode = null;

        // Removing the listeners stops the views from calling into the released activity.
        qrCodeView.setOnClickListener(null);
        this.qrCodeView = null;
        submitView.setOnClickListener(null);
        this.submitView = null;
    }
}
