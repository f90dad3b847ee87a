/*
 * A numeric password field capped at six characters that reports its whole text to one optional
 * listener after every change. The input type brings up a number keypad and masks the digits, the
 * length filter cuts typed or pasted text at TEXT_LENGTH, and the watcher forwards the result.
 */
package me.jessyan.armscomponent.commonres.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A pay password field of six digits, shown as dots; every change of the text is reported.
 */
public class PwdEditText extends AppCompatEditText {
    private static final int TEXT_LENGTH = 6;
    private OnTextChangeListener onTextChangeListener;

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Filters also apply to text set in code, so the listener never sees more than six
        // characters.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(TEXT_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs for every edit, including deletion down to an empty string; with no
                // listener set, the change is dropped.
                if (onTextChangeListener != null) onTextChangeListener.onTextChange(s.toString());
            }
        });
    }

    /**
     * Callers compare the reported text's length with this to tell when all six digits are in.
     */
    public int getTextLength() {
        return TEXT_LENGTH;
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.onTextChangeListener = listener;
    }

    public interface OnTextChangeListener {
        void onTextChange(String pwd);
    }
}
