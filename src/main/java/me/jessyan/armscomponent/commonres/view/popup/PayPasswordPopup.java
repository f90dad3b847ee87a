/*
 * Shows a payment-password popup with an optional amount and an on-screen number keyboard. The
 * constructor inflates the layout and builds a CustomPopupWindow, handing it viewBinder to bind
 * the views, wire the keyboard and fill in title, message and amount. Keyboard taps edit the
 * password box directly. When its text reaches six characters, the completion listener receives
 * the popup and the password, and the popup stays open. show dims the host activity, and the
 * dismiss listener restores full opacity.
 */
package me.jessyan.armscomponent.commonres.view.popup;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.widget.CustomPopupWindow;

import java.util.Arrays;
import java.util.List;

import me.jessyan.armscomponent.commonres.R;
import me.jessyan.armscomponent.commonres.view.PwdEditText;
import me.jessyan.armscomponent.commonres.view.recyclerview.DividerGridItemDecoration;

/**
 * Pay password popup with amount and number keyboard
 */
public class PayPasswordPopup {
    private Context context;
    private CustomPopupWindow dialog;
    private String title;
    private String message;
    private float money;
    private InputCompleteListener inputListener;

    private TextView titleView;
    private PwdEditText passwordEdit;
    private LinearLayout moneyLayout;
    private TextView moneyView;
    private TextView messageView;
    private RecyclerView keyboardView;

    private RelativeLayout popupLayout;

    // -2: blank key, -1: delete key
    private Integer[] numbers = {1,2,3,4,5,6,7,8,9,-2,0,-1};

    public PayPasswordPopup(Context context, String title, String message, float money, InputCompleteListener listener) {
        this.context = context;
        this.title = title;
        this.message = message;
        this.money = money;
        this.inputListener = listener;

        View contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_password, null, false);
        // viewBinder and dismissListener are field initializers, which run before this constructor
        // body, so both are non-null when passed here.
        dialog = CustomPopupWindow.builder()
                .contentView(contentView)
                .animationStyle(R.style.public_dialog_inout_anim)
                .isWrap(true)
                .customListener(viewBinder)
                .build();
        dialog.setOnDismissListener(dismissListener);
    }

    private CustomPopupWindow.CustomPopupWindowListener viewBinder = new CustomPopupWindow.CustomPopupWindowListener() {
        @Override
        public void initPopupView(View contentView) {
            popupLayout         = (RelativeLayout) contentView.findViewById(R.id.view_popup_password);
            // Setting a listener, even a null one, makes the password panel clickable. Taps inside
            // it are then consumed instead of reaching popupLayout, whose click dismisses the
            // popup.
            contentView.findViewById(R.id.ll_pwd_edit).setOnClickListener(null);
            titleView           = contentView.findViewById(R.id.tv_title);
            messageView         = contentView.findViewById(R.id.tv_message);
            moneyView           = contentView.findViewById(R.id.tv_money);
            passwordEdit        = contentView.findViewById(R.id.et_pwd_edit);
            moneyLayout         = contentView.findViewById(R.id.ll_money);
            keyboardView        = contentView.findViewById(R.id.rv_number_keyboard);

            popupLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // notify the listener once 6 digits are entered
            passwordEdit.setOnTextChangeListener(new PwdEditText.OnTextChangeListener() {
                @Override
                public void onTextChange(String pwd) {
                    // Fires on every change that lands on exactly six characters, so deleting one
                    // digit and typing another reports completion again.
                    if (inputListener != null && pwd.length() == 6) {
                        inputListener.onInputComplete(dialog, pwd);
                    }
                }
            });
            // Disabled so text comes only from the on-screen keyboard, not from the system
            // keyboard.
            passwordEdit.setEnabled(false);

            keyboardView.addItemDecoration(new DividerGridItemDecoration(context));
            // Three columns turn the twelve keys into four rows: 1 2 3, 4 5 6, 7 8 9, then blank,
            // 0 and delete.
            com.jess.arms.utils.ArmsUtils.configRecyclerView(keyboardView, new GridLayoutManager(context, 3));
            titleView.setText(title);
            messageView.setText(message);
            // An amount of exactly 0 hides the amount row; any other amount is shown with two
            // decimals, so 12.5 becomes 12.50.
            if (money == 0) {
                moneyLayout.setVisibility(View.GONE);
            } else {
                moneyView.setText(String.format("%.2f", money));
            }
            NumberKeyboardAdapter keyboardAdapter = new NumberKeyboardAdapter(R.layout.public_item_number, Arrays.asList(numbers));
            keyboardView.setAdapter(keyboardAdapter);
            keyboardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Integer value = (Integer) adapter.getItem(position);
                    int pwdLength = passwordEdit.getText().length();
                    // -1 removes the last character when there is one, and digits 0 to 9 are
                    // appended at the end. The blank key -2 matches neither branch and does
                    // nothing.
                    if (value == -1) {    // delete
                        if (pwdLength != 0) {
                            passwordEdit.getText().delete(pwdLength-1, pwdLength);
                        }
                    } else if (value >= 0) {  // digit
                        passwordEdit.getText().insert(pwdLength, String.valueOf(value));
                    }
                }
            });
         }
    };

    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            setWindowAlpha(1.0F);
        }
    };

    //    0.0 ~ 1.0
    public void setWindowAlpha(float alpha) {
        // context must be an Activity; any other Context makes this cast throw ClassCastException.
        WindowManager.LayoutParams layoutParams = ((Activity) context).getWindow().getAttributes();
        layoutParams.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(layoutParams);
    }

    public void show(View layout) {
        // Dims the host window to 0.8 before showing; dismissListener sets it back to 1.0 however
        // the popup is closed.
        setWindowAlpha(0.8F);
        dialog.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.showAtLocation(layout, Gravity.CENTER, 0, 0);
    }

    public void setOnInputCompleteListener(InputCompleteListener listener) {
        this.inputListener = listener;
    }

    // adapter
    private class NumberKeyboardAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
        public NumberKeyboardAdapter(int layoutResId, @Nullable List<Integer> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Integer value) {
            // Maps key codes to labels: -2 shows an empty cell, -1 the delete label and any other
            // value its digit.
            if (value == -2){
                baseViewHolder.setText(R.id.tv_content, "");
            } else if (value == -1) {
                baseViewHolder.setText(R.id.tv_content, "删除");
            } else {
                baseViewHolder.setText(R.id.tv_content, String.valueOf(value));
            }
        }
    }


    // password input complete listener
    public interface InputCompleteListener {
        /**
         * Receives the popup so the caller can dismiss it once the password is handled.
         */
        void onInputComplete(PopupWindow popup, String passwrod);
    }
}
