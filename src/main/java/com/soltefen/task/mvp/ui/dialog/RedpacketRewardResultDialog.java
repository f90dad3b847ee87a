/*
 * Shows a full-screen reward result with coin and red packet amounts taken from the fragment
 * arguments, each line shown only for a positive amount, over a light image that spins once the
 * dialog starts. The two-argument constructor stores the amounts so onCreateView can read them
 * back after the fragment is recreated. As the dialog is not cancelable, the receive button is its
 * only exit: it hands the view and dialog to the listener, or closes the dialog itself when none
 * is set.
 */
package com.soltefen.task.mvp.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.soltefen.task.R;

public class RedpacketRewardResultDialog extends DialogFragment {
    private DialogFragment dialog;
    public Context context;

    private ImageView lightImage;

    private int redpacketReward;
    private int coinReward;


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialog = this;
        context = getContext();
        // requireArguments throws IllegalStateException when no arguments were set, as after the
        // no-argument constructor alone; a missing key reads as 0, which hides that line.
        coinReward = requireArguments().getInt("coinReward");
        redpacketReward = requireArguments().getInt("redpacketReward");
        View view = inflater.inflate(R.layout.dialog_redpacket_reward_result, container);

        lightImage = view.findViewById(R.id.iv_reward_light);


        // 获取金币控件
        final TextView coinRewardText = view.findViewById(R.id.tv_coin_reward);
        // An amount of 50 shows as "+ 50"; the text is set before the visibility check, and any
        // amount not above zero, negative included, is hidden below.
        coinRewardText.setText(String.format("+ %d", coinReward));

        // 获取红包控件
        final TextView redpacketRewardText = view.findViewById(R.id.tv_redpacket_reward);
        redpacketRewardText.setText(String.format("+ %d", redpacketReward));

        // 若金币奖励数量为 0 则隐藏
        coinRewardText.setVisibility(coinReward > 0 ? View.VISIBLE : View.GONE);

        // 若红包奖励数量为 0 则隐藏
        redpacketRewardText.setVisibility(redpacketReward > 0 ? View.VISIBLE : View.GONE);

        // 领取点击监听
        view.findViewById(R.id.btn_receive_reward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is passed along because the click does not dismiss it; without a
                // listener, as in a restored dialog, the click only closes it, as it is not
                // cancelable.
                if (listener != null) {
                    listener.onReceive(view, dialog);

                } else {
                    dismiss();
                }
            }
        });

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().getDecorView().setBackgroundColor(Color.parseColor("#5c050000"));

        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(layoutParams);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs after onCreateView, so lightImage is already bound here.
        getDialog().getWindow().setWindowAnimations(R.style.dialog_anim_style);

        // 背景动画
        RotateAnimation animation = new RotateAnimation(0f, 360f, 1, 0.5f, 1, 0.5f);
        // Pivot type 1 is Animation.RELATIVE_TO_SELF, so with 0.5f the light turns about its own
        // centre, one full turn every 3000 ms, repeated without end.
        animation.setDuration(3000);
        animation.setRepeatCount(RotateAnimation.INFINITE);
        lightImage.setAnimation(animation);
        animation.start();

    }

    private OnRewardReceiveListener listener;

    /**
     * The no-argument form is the one the system uses to restore the dialog.
     */
    public RedpacketRewardResultDialog() {
    }

    /**
     * The rewards are kept in the arguments, so a restored dialog shows them too.
     */
    public RedpacketRewardResultDialog(int coinReward, int redpacketReward) {
        // The keys must match those read in onCreateView; a mismatch reads back as 0 and hides
        // that line.
        Bundle arguments = new Bundle();
        arguments.putInt("coinReward", coinReward);
        arguments.putInt("redpacketReward", redpacketReward);
        setArguments(arguments);
    }

    /**
     * Returns this for chaining; the listener is held only in this field, not in the arguments.
     */
    public RedpacketRewardResultDialog setListener(OnRewardReceiveListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnRewardReceiveListener {
        /**
         * The dialog argument lets the implementation dismiss it once the reward is handled.
         */
        void onReceive(View view, DialogFragment dialog);
    }
}
