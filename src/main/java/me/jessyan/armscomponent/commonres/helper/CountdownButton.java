/*
 * Ties a TextView to a CountDownTimer. startCountdown stops any running timer, disables the view,
 * applies the counting colour, then ticks each second. stopCountdown cancels the timer, restores
 * the text captured at construction, re-enables the view and applies the idle colour. The colours
 * live as an int pair in the view's tag, so without setColors no colour ever changes.
 */
package me.jessyan.armscomponent.commonres.helper;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * A countdown shown in a text view, such as a "get code" button or a game's time limit: while
 * counting it shows the seconds left and can't be tapped; at the end it tells the finish
 * listener, and at the end or when stopped it shows its own text again.
 */
public class CountdownButton {
    private final TextView button;
    /**
     * Captured once at construction, so stopping overwrites any text set on the view later.
     */
    private final CharSequence text;
    private long millis;
    private CountDownTimer timer;
    private OnFinishListener finishListener;

    public CountdownButton(TextView button) {
        // The default length is 60000 ms, which is 60 seconds.
        this(button, 60_000);
    }

    public CountdownButton(TextView button, long millis) {
        this.button = button;
        this.text = button.getText();
        this.millis = millis;
    }

    public void setOnCountdownClickListener(View.OnClickListener listener) {
        button.setOnClickListener(listener);
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.finishListener = listener;
    }

    /** The text colours while counting and after. */
    public void setColors(@ColorRes int countingColor, @ColorRes int idleColor) {
        // Resolves both resources to colour ints now and keeps them in the view's tag, replacing
        // any tag already there.
        button.setTag(new int[]{ContextCompat.getColor(button.getContext(), countingColor),
                ContextCompat.getColor(button.getContext(), idleColor)});
    }

    /**
     * Applies to the next startCountdown only; a running timer keeps its length.
     */
    public void setMillis(long millis) {
        this.millis = millis;
    }

    public void startCountdown() {
        // Stopping first means a second start restarts from full rather than running two timers on
        // the same view.
        stopCountdown();
        button.setEnabled(false);
        color(0);
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up so a partial second still counts: 59001 ms left shows "60s" and 58999
                // shows "59s".
                button.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Stops before calling the listener, so the listener sees the restored text and
                // enabled view and may start a new countdown.
                stopCountdown();
                if (finishListener != null) finishListener.onFinish();
            }
        }.start();
    }

    public void stopCountdown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        button.setText(text);
        button.setEnabled(true);
        color(1);
    }

    private void color(int index) {
        // Index 0 is the counting colour and 1 the idle colour. Without an int array in the tag,
        // the colour is left unchanged.
        if (button.getTag() instanceof int[]) button.setTextColor(((int[]) button.getTag())[index]);
    }

    public interface OnFinishListener {
        void onFinish();
    }
}
