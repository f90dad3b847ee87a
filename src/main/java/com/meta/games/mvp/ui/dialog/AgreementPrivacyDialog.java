/*
 * Full-width, non-cancelable dialog that shows the privacy notice with the app name filled in. It
 * carries two links that open the service agreement and the privacy policy in WebviewActivity.
 * Callers register click listeners by view id before the view is created. onCreateView then
 * attaches each listener to the view with that id and passes the dialog back to it. The title and
 * button texts come from protected fields and are applied only when non-empty. Finally the
 * visibility flags decide which buttons appear.
 */
package com.meta.games.mvp.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.meta.games.R;

import me.jessyan.armscomponent.commonres.ui.WebviewActivity;

public class AgreementPrivacyDialog extends DialogFragment {
    private DialogFragment self;
    public Context context;
    private TextView titleView;
    private TextView messageView;
    private Button cancelButton;
    private Button confirmButton;
    protected String title;
    protected String message;
    private String privacyText = "感谢您使用 灵芝答题 ，在您使用本软件过程中，我们可能会对您的部分个人信息进行收集、使用和共享。请您仔细阅读《隐私协议》，并确定完全了解我对您个人信息的处理规则。如您同意《隐私协议》，请点击“同意”开始使用灵芝答题，我们会尽权力保护您的个人信息安全。";
    protected String confirmText;
    protected String cancelText;
    /**
     * Listeners are keyed by view id. Registering a second listener for the same id replaces the
     * first.
     */
    private SparseArray<OnDialogClickListener> clickListeners = new SparseArray<AgreementPrivacyDialog.OnDialogClickListener>();
    /**
     * By default only the confirm button is visible.
     */
    protected boolean showConfirm = true;
    protected boolean showCancel = false;

    /**
     * This must be called before onCreateView. Listeners added after the view exists are never
     * attached.
     */
    public AgreementPrivacyDialog setOnClickListener(int viewId, OnDialogClickListener listener) {
        clickListeners.put(viewId, listener);
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        self = this;
        context = getContext();
        View v = inflater.inflate(R.layout.dialog_agreement_privacy, container);
        titleView = v.findViewById(R.id.tv_title);
        messageView = v.findViewById(R.id.tv_message);
        cancelButton = v.findViewById(R.id.btn_cancel);
        confirmButton = v.findViewById(R.id.btn_confirm);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(message)) {
            // Any message set here is overwritten a few lines below by the privacy text.
            messageView.setText(message);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            confirmButton.setText(confirmText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
        }
        String appName = getString(R.string.public_app_name);
        // replaceAll takes a regex, but the pattern is plain text here, so every literal
        // occurrence of the name is replaced with public_app_name.
        privacyText = privacyText.replaceAll("灵芝答题",appName);
        messageView.setText(privacyText);

        confirmButton.setVisibility(showConfirm ? View.VISIBLE : View.GONE);
        cancelButton.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        int size = clickListeners.size();
        for (int i = 0; i < size; i++) {
            // ViewClickBinder registers itself on the view in its constructor, so the new object
            // is not kept. Every registered id must exist in this layout, because a missing view
            // would be null when the constructor calls setOnClickListener.
            new ViewClickBinder(self, v.findViewById(clickListeners.keyAt(i)), clickListeners.valueAt(i));
        }
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back and outside touches are ignored. The user can leave only through a button that has
        // a registered listener.
        setCancelable(false);
        v.findViewById(R.id.tv_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the service agreement in the in-app web view, using the given page title.
                WebviewActivity.start(context,"服务协议","https://service.example/app/index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=account.isuser");
            }
        });
        v.findViewById(R.id.tv_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The privacy page URL takes the game id from resources as a query value.
                WebviewActivity.start(context,"隐私协议","https://service.example/index/user/xieyi?gameid="+getString(R.string.public_game_id));
            }
        });
        return v;
    }

    @Override
    public void onResume() {
        // The window attributes are set here rather than in onCreateView because the dialog window
        // is sized once it exists. The width fills the screen and the height wraps the content.
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(lp);
        super.onResume();
    }
    /**
     * The type parameter lets a listener receive a specific view type. The call in ViewClickBinder
     * makes this an unchecked cast.
     */
    public interface OnDialogClickListener<V extends View> {
        void onClick(DialogFragment dialog, V view);
    }
    private static class ViewClickBinder implements View.OnClickListener {
        private final DialogFragment fragment;
        private final OnDialogClickListener listener;
        ViewClickBinder(DialogFragment fragment, View view, OnDialogClickListener listener) {
            this.fragment = fragment;
            this.listener = listener;
            view.setOnClickListener(this);
        }
        @SuppressWarnings("unchecked")
        @Override
        public final void onClick(View v) {
            // The listener is held as a raw type, so the view is passed unchecked, hence the
            // suppression.
            listener.onClick(fragment, v);
        }
    }
}
