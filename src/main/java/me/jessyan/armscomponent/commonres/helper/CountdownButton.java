package me.jessyan.armscomponent.commonres.helper;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

/**
 * A "get code" text button: while counting down it shows the seconds left and can't be tapped;
 * at the end, or when stopped, it shows its own text again.
 */
public class CountdownButton {
    private static final long MILLIS = 60_000;
    private final TextView button;
    private final CharSequence text;
    private CountDownTimer timer;

    public CountdownButton(TextView button) {
        this.button = button;
        this.text = button.getText();
    }

    public void setOnCountdownClickListener(View.OnClickListener listener) {
        button.setOnClickListener(listener);
    }

    public void startCountdown() {
        stopCountdown();
        button.setEnabled(false);
        timer = new CountDownTimer(MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                stopCountdown();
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
    }
}
