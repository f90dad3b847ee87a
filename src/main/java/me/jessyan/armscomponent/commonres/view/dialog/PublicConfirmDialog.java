/*
 * Builds a reusable confirm dialog fragment with an optional icon, a title, a message and a submit
 * and a cancel button. Callers configure it through chained setters before showing it. The values
 * sit in fields until onCreateView copies them into the inflated views, and title, message and
 * cancel visibility are also pushed straight to the views once those exist. Click handlers are
 * kept in a map keyed by view id and attached only while the view is built. Each handler is
 * wrapped so it receives this fragment along with the clicked view.
 */
package me.jessyan.armscomponent.commonres.view.dialog;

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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import me.jessyan.armscomponent.commonres.R;

public class PublicConfirmDialog extends DialogFragment {
    /**
     * Filled from getContext() in onCreateView, so it stays null until the view has been created;
     * subclasses read it inside click handlers.
     */
    public Context context;
    /**
     * Drawable resource id for the icon; 0 means no icon and leaves the icon view as the layout
     * declares it.
     */
    protected int iconRes;
    protected String title;
    protected String message;
    protected String positiveText;
    protected String negativeText;
    private DialogFragment dialogFragment;

    private ImageView iconView;
    private TextView titleView;
    private TextView messageView;
    private Button submitButton;
    private Button cancelButton;
    /**
     * Keyed by the id of the view the handler belongs to. A second handler for the same id
     * replaces the first: setPositiveButton followed by putButtonListener(R.id.btnSubmit, x)
     * leaves only x.
     */
    private SparseArray<OnButtonClickListener> buttonListeners = new SparseArray<>();

    /**
     * Cancel starts hidden and submit shown, so a plain dialog has one button until
     * setNegativeButton or setCancelVisible(true) is called.
     */
    protected boolean cancelVisible = false;
    protected boolean submitVisible = true;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialogFragment = this;
        context = getContext();
        View rootView = inflater.inflate(R.layout.public_confirm_dialog, container);
        titleView = rootView.findViewById(R.id.tvTitle);
        iconView = rootView.findViewById(R.id.iv_icon);
        messageView = rootView.findViewById(R.id.tvContent);
        cancelButton = rootView.findViewById(R.id.btnCancel);
        submitButton = rootView.findViewById(R.id.btnSubmit);
        if (iconRes != 0) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(iconRes);
        }
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }
        if (!TextUtils.isEmpty(positiveText)) {
            submitButton.setText(positiveText);
        }
        if (!TextUtils.isEmpty(negativeText)) {
            cancelButton.setText(negativeText);
        }

        submitButton.setVisibility(submitVisible ? View.VISIBLE: View.GONE);
        cancelButton.setVisibility(cancelVisible ? View.VISIBLE: View.GONE);
        // Each id must exist in the inflated layout, or findViewById returns null and the
        // wrapper's setOnClickListener call throws. The wrapper is not stored; the view holds it
        // as its click listener.
        for (int i = 0; i < buttonListeners.size(); i++) {
            new ButtonClickListener(dialogFragment, rootView.findViewById(buttonListeners.keyAt(i)), buttonListeners.valueAt(i));
        }
        // Requested here because a window feature must be set before the dialog receives its
        // content, which the fragment does after this method returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);    // 无标题

        return rootView;
    }

    @Override
    public void onResume() {
        // Runs on every resume, when the dialog window exists, and stretches it to full width with
        // its height fitting the content.
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(layoutParams);
        super.onResume();
    }

    public PublicConfirmDialog setTitle(String title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(this.title);
        }
        return this;
    }

    public PublicConfirmDialog setMessage(String message) {
        this.message = message;
        if (messageView != null) {
            messageView.setText(this.message);
        }
        return this;
    }

    /**
     * Stores the label, makes the submit button visible and registers the handler under its id;
     * all three are applied when onCreateView runs.
     */
    public PublicConfirmDialog setPositiveButton(String text, OnButtonClickListener listener) {
        positiveText = text;
        submitVisible = true;
        putButtonListener(R.id.btnSubmit, listener);
        return this;
    }

    public PublicConfirmDialog setNegativeButton(String text, OnButtonClickListener listener) {
        negativeText = text;
        cancelVisible = true;
        putButtonListener(R.id.btnCancel, listener);
        return this;
    }

    public void setCancelVisible(boolean visible) {
        cancelVisible = visible;
        if (cancelButton != null) {
            cancelButton.setVisibility(cancelVisible ? View.VISIBLE : View.GONE);
        }
    }

    public PublicConfirmDialog putButtonListener(@IdRes int id, OnButtonClickListener listener) {
        buttonListeners.put(id, listener);
        return this;
    }

    public interface OnButtonClickListener<V extends View> {
        void onClick(DialogFragment dialog, V v);
    }

    private static class ButtonClickListener implements View.OnClickListener {
        private final DialogFragment dialogFragment;
        private final OnButtonClickListener listener;

        ButtonClickListener(DialogFragment fragment, View view, OnButtonClickListener listener) {
            this.dialogFragment = fragment;
            this.listener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View v) {
            this.listener.onClick(dialogFragment, v);
        }
    }

}
