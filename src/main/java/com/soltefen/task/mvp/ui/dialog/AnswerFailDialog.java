/*
 * Full-screen, non-cancelable dialog that shows a missed question, with its image when it has one,
 * and the correct answer in bold. The question travels in the fragment arguments and is read in
 * onCreateView, which also wires the confirm button and styles the window; onStart then sets the
 * window animation. Confirm goes to the OnConfirmListener, which gets the dialog and is then in
 * charge of closing it.
 */
package com.soltefen.task.mvp.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.SpanUtils;
import com.soltefen.task.R;
import com.soltefen.task.mvp.model.game.TaskItem;

import me.jessyan.armscomponent.commonres.utils.ImageLoader;

public class AnswerFailDialog extends DialogFragment {
    private OnConfirmListener listener;
    private String tag = AnswerFailDialog.class.getSimpleName();
    public Context context;
    private DialogFragment dialog;
    private ImageView questionImage;
    private TextView questionText;
    private TextView correctAnswerText;
    private TaskItem question;

    /**
     * The no-argument form is the one the system uses to restore the dialog.
     */
    public AnswerFailDialog() {
    }

    /**
     * The question is kept in the arguments and read in onCreateView, so a restored dialog shows it
     * too.
     */
    public AnswerFailDialog(TaskItem question) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("question", question);
        setArguments(arguments);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialog = this;
        context = getContext();
        // requireArguments throws when no arguments were set, as with the no-argument constructor
        // used on its own, so callers build it with the TaskItem form.
        this.question = (TaskItem) requireArguments().getSerializable("question");
        View view = inflater.inflate(R.layout.dialog_answer_fail, container);
        questionImage = view.findViewById(R.id.iv_question);
        questionText = view.findViewById(R.id.tv_question);
        correctAnswerText = view.findViewById(R.id.tv_correct_answer);
        String question = this.question.getTitle();
        questionText.setText(question);
        // TextUtils.isEmpty treats a null URL as empty, so a question with no image hides the view
        // and skips the load.
        questionImage.setVisibility(TextUtils.isEmpty(this.question.getImageUrl()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(this.question.getImageUrl())) {
            ImageLoader.loadImage(context, this.question.getImageUrl(), false, questionImage);
        }
        // Only the appended answer is bold; the label before it keeps the normal weight.
        SpanUtils.with(correctAnswerText).append("正确答案: ").append(this.question.getCorrect()).setBold().create();
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, as in a restored dialog, the confirm button only closes it,
                // since the dialog is not cancelable.
                if (listener != null) {
                    // The dialog is not dismissed on this path, so a listener that does not
                    // dismiss it leaves it on screen.
                    listener.onConfirm(v, dialog);
                } else {
                    dismiss();
                }
            }
        });

        // 无Title
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        //主要是这句，去掉window的背景
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        // A translucent dark fill (alpha 0x5C of 0xFF) across the full-size window dims the screen
        // behind the content.
        getDialog().getWindow().getDecorView().setBackgroundColor(Color.parseColor("#5c050000"));
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applies the enter and exit animations from dialog_anim_style each time the dialog
        // starts.
        getDialog().getWindow().setWindowAnimations(R.style.dialog_anim_style);
    }

    public AnswerFailDialog setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnConfirmListener {
        void onConfirm(View view, DialogFragment dialog);
    }
}
