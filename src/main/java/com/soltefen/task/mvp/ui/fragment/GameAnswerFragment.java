/*
 * Shows the current question of the TaskFragment flow and submits the option the user taps. A
 * four-character title containing a question mark is spread over four character tiles; any other
 * title is shown as plain text. An optional image is shown and can be opened full size.
 * showAnswerInfo refreshes stamina and guess statistics and hides the question once today's
 * allowance is used. showAdResult reports a correct answer directly, or after a confirm dialog for
 * a wrong one.
 */
package com.soltefen.task.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.ArmsUtils;
import com.soltefen.task.R;
import com.soltefen.task.R2;
import com.soltefen.task.mvp.model.game.AnswerReward;
import com.soltefen.task.mvp.model.game.UserStats;
import com.soltefen.task.mvp.ui.adapter.QuestionOptionAdapter;
import com.soltefen.task.mvp.ui.dialog.AnswerFailDialog;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.utils.ImageLoader;
import me.jessyan.armscomponent.commonres.ui.ShowImagesActivity;
import me.jessyan.armscomponent.commonres.view.recyclerview.SpaceItemDecoration;

@Route(path = "/task/CyTaskFragment")
public class GameAnswerFragment extends TaskFragment {
    @BindView(R2.id.tv_question)
    TextView tvQuestion;
    @BindView(R2.id.rl_img_question)
    RelativeLayout rlImgQuestion;
    @BindView(R2.id.iv_question)
    ImageView ivQuestion;
    @BindView(R2.id.tv_redpacekt_progress)
    TextView tvRedpacektProgress;
    @BindView(R2.id.tv_current_strength)
    TextView tvCurrentStrength;
    @BindView(R2.id.tv_current_progress)
    TextView tvCurrentProgress;
    @BindView(R2.id.rv_options)
    RecyclerView rvOptions;
    @BindView(R2.id.ll_question_cy)
    LinearLayout llQuestionCy;
    @BindView(R2.id.tv_word_1)
    TextView tvWord1;
    @BindView(R2.id.tv_word_2)
    TextView tvWord2;
    @BindView(R2.id.tv_word_3)
    TextView tvWord3;
    @BindView(R2.id.tv_word_4)
    TextView tvWord4;

    private QuestionOptionAdapter optionAdapter;
    /**
     * Holds the four character tiles in title order; initData must fill it before showQuestion
     * indexes it by character position.
     */
    private List<TextView> wordViews = new ArrayList<>();

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_task_cy, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The order of these adds fixes which tile shows which character of the title.
        wordViews.add(tvWord1);
        wordViews.add(tvWord2);
        wordViews.add(tvWord3);
        wordViews.add(tvWord4);
        initRefreshLayout();
    }

    /**
     * 初始化选项列表
     */
    private void initRefreshLayout() {
        int spWith = getResources().getDimensionPixelSize(R.dimen.public_dp_2);
        // Adds spacing from the public_dp_2 dimension between the option rows.
        rvOptions.addItemDecoration(new SpaceItemDecoration(spWith, 2));
        ArmsUtils.configRecyclerView(rvOptions, new LinearLayoutManager(mContext));
        // The adapter starts with no data; showQuestion supplies the options.
        optionAdapter = new QuestionOptionAdapter(R.layout.item_question_option_cy, null);
        rvOptions.setAdapter(optionAdapter);
        optionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                playAnswerSound();
                // Options are held as strings, and the tapped option's text is sent as the answer
                // for the current question.
                String answer = (String) adapter.getItem(position);
                mPresenter.submitAnswer(currentQuestion.getId(), answer);
            }
        });
    }

    @OnClick({R2.id.rl_img_question})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_img_question) {
            //显示大图
            if (currentQuestion != null) {
                // Opens the question image full size; with no current question the tap does
                // nothing.
                ShowImagesActivity.start(mContext, "", currentQuestion.getImageUrl());
            }
        }
    }

    @Override
    public void showAnswerInfo(UserStats userStats) {
        super.showAnswerInfo(userStats);
        // Remaining stamina is the daily allowance minus today's answers.
        tvCurrentStrength.setText(String.valueOf(userStats.getAnswerQty() - userStats.getTodayAnswerQty()));
        // Builds two lines of stats with the numbers enlarged and bold. Accuracy is formatted to
        // two decimals with a percent sign, so 66.666 becomes "66.67%".
        SpanUtils.with(tvCurrentProgress).append("已猜: ").append(String.valueOf(userStats.getGuessedQty()))
                .setFontSize(18, true).setBold().append("，猜对: ")
                .append(String.valueOf(userStats.getGuessRightQty())).setFontSize(18, true).setBold().appendLine()
                .append("正确率: ").append(String.format("%.2f%%", userStats.getGuessAccuracy()))
                .setFontSize(18, true).setBold().append("，连对: ")
                .append(String.valueOf(userStats.getKeepGuessRightQty())).setFontSize(18, true).setBold().create();
        // Once today's answers reach the allowance, the tiles are hidden, a message replaces the
        // question and the options are cleared, so nothing more can be tapped.
        if (userStats.getTodayAnswerQty() >= userStats.getAnswerQty()) {
            llQuestionCy.setVisibility(View.GONE);
            tvQuestion.setVisibility(View.VISIBLE);
            tvQuestion.setText("今日体力已用完！");
            optionAdapter.setNewData((List) null);
        }
    }

    @Override
    public void showAdResult(boolean success, AnswerReward answerInfo) {
        // A correct answer passes the coin reward and a zero red-packet reward.
        if (success) {
            //显示收获
            onAnswered(true, answerInfo.getCoinReward(), 0);
            onUnusedEvent(true, answerInfo.getAnswerId(), "答题成功");
        } else {
            // For a wrong answer the result is only reported after the user confirms the dialog,
            // which also dismisses it.
            new AnswerFailDialog(currentQuestion).setOnConfirmListener(new AnswerFailDialog.OnConfirmListener() {
                @Override
                public void onConfirm(View btn, DialogFragment dialog) {
                    dialog.dismiss();
                    onAnswered(false, answerInfo.getCoinReward(), 0);
                    onUnusedEvent(false, answerInfo.getAnswerId(), "幸运红包");
                }
            }).show(getChildFragmentManager(), "AnswerFailDialog");
        }
    }

    @Override
    public void showQuestion(int questionIndex) {
        super.showQuestion(questionIndex);
        if (currentQuestion != null) {
            String question = currentQuestion.getTitle();
            // Tiles are used only for titles of exactly four chars that contain an ASCII or
            // full-width question mark. For example, "ab?d" gives tiles a, b, ?, d with the third
            // one highlighted, while a five-char title is shown as plain text.
            if (question.length() == 4 && (question.contains("?") || question.contains("？"))) {
                llQuestionCy.setVisibility(View.VISIBLE);
                tvQuestion.setVisibility(View.GONE);
                // Character i of the title goes to word view i.
                for (int i = 0; i < question.length(); i++) {
                    String word = String.valueOf(question.charAt(i));
                    wordViews.get(i).setText(word);
                    // The tile holding the question mark gets the focused background; every other
                    // tile is reset to normal, since tiles are reused across questions.
                    if (word.equals("?") || word.equals("？")) {
                        wordViews.get(i).setBackgroundResource(R.mipmap.task_word_focused);
                    } else {
                        wordViews.get(i).setBackgroundResource(R.mipmap.task_word_normal);
                    }
                }
            } else {
                llQuestionCy.setVisibility(View.GONE);
                tvQuestion.setVisibility(View.VISIBLE);
                tvQuestion.setText(question);
            }
            // The image block is hidden when the URL is empty, and the image is loaded only when
            // there is one.
            rlImgQuestion.setVisibility(TextUtils.isEmpty(currentQuestion.getImageUrl()) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(currentQuestion.getImageUrl())) {
                ImageLoader.loadImage(mContext, currentQuestion.getImageUrl(), false, ivQuestion);
            }
            // Replaces the option list with the new question's options.
            optionAdapter.setNewData(currentQuestion.getOptions());
        }
    }
}
