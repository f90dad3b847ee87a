/*
 * Shows a progress dialog whose message sits in an inflated text view; both setTitle overloads
 * write into that view, so callers change the loading text through the ordinary Dialog API rather
 * than a window title.
 */
package me.jessyan.armscomponent.commonres.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.jessyan.armscomponent.commonres.R;

/**
 * 加载中
 */
public class LoadingDialog extends Dialog {
    private TextView loadingText;

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.public_dialog_progress);
        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.public_dialog_porgress, null);
        loadingText = contentView.findViewById(R.id.txt_load);
        setContentView(contentView);
        // Touches outside the dialog do not close it; the back key keeps Dialog's default
        // behaviour.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void setTitle(int titleId) {
        loadingText.setText(titleId);
    }

    @Override
    public void setTitle(@Nullable CharSequence title) {
        loadingText.setText(title);
    }
}
